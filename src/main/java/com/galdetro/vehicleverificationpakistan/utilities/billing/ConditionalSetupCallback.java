package com.galdetro.vehicleverificationpakistan.utilities.billing;

import com.android.billingclient.api.BillingFlowParams;

/**
 * One setup-finished callback serves two flows, chosen by the mode fixed at construction.
 */
public final class ConditionalSetupCallback implements BillingManager.BillingSetupCallback {
    public final int mode;
    public final BillingFlowParams listener;
    public final BillingManager manager;

    public ConditionalSetupCallback(BillingManager billingManager, BillingFlowParams listener, int mode) {
        this.mode = mode;
        this.manager = billingManager;
        this.listener = listener;
    }

    @Override
    public final void onBillingSetupFinished(boolean success, int responseCode) {
        int mode = this.mode;
        BillingFlowParams listener = this.listener;
        BillingManager billingManager = this.manager;
        // Mode 0 runs the launch-billing flow. Any other value, not just 1, runs the
        // upgrade/downgrade flow.
        switch (mode) {
            case 0:
                BillingManager.dispatchLaunchBillingFlowSetup(billingManager, listener, success, responseCode);
                return;
            default:
                BillingManager.dispatchUpgradeDowngradeSetup(billingManager, listener, success, responseCode);
                return;
        }
    }
}
