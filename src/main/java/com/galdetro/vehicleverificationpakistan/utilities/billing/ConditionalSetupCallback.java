/*
 * Holds a pending billing flow until billing setup finishes, then hands the setup outcome and the
 * stored flow parameters to one of two static BillingManager dispatchers, chosen by an integer
 * mode.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import com.android.billingclient.api.BillingFlowParams;

public final class ConditionalSetupCallback implements BillingManager.BillingSetupCallback {
    public final int mode;
    public final BillingFlowParams billingFlowParams;
    public final BillingManager manager;

    public ConditionalSetupCallback(BillingManager billingManager, BillingFlowParams billingFlowParams, int mode) {
        this.mode = mode;
        this.manager = billingManager;
        this.billingFlowParams = billingFlowParams;
    }

    @Override
    public final void onBillingSetupFinished(boolean success, int responseCode) {
        // Mode 0 goes to the launch-flow dispatcher, and every other value, including negatives,
        // goes to the upgrade/downgrade dispatcher.
        switch (mode) {
            case 0:
                BillingManager.dispatchLaunchBillingFlowSetup(manager, billingFlowParams, success, responseCode);
                return;
            default:
                BillingManager.dispatchUpgradeDowngradeSetup(manager, billingFlowParams, success, responseCode);
                return;
        }
    }
}
