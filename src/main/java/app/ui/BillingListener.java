/*
 * Connects the application's BillingManager to the stored subscribed flag. When setup succeeds, it
 * queries purchases. Updated purchases go to handlePurchases with this object as the result
 * callback, and onSuccess or onError then write the flag through the application's ActivityHelper.
 * Callbacks about available products are ignored.
 */
package app.ui;

import com.android.billingclient.api.Purchase;
import com.galdetro.vehicleverificationpakistan.MyApplication;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;
import com.galdetro.vehicleverificationpakistan.utilities.billing.Subscription;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;

import java.util.List;

/**
 * App-wide billing listener: once billing is set up it asks for the user's purchases, and the
 * backend's answer about them sets ActivityHelper's subscribed flag.
 */
public final class BillingListener implements BillingManager.BillingUpdatesListener, BillingManager.PurchaseHandlerCallback {
    public final MyApplication application;

    public BillingListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onBillingClientSetupFinished(boolean success, int responseCode) {
        // A failed setup makes no query and leaves the stored flag unchanged.
        if (success) application.billingManager.queryPurchases();
    }

    @Override
    public final void onPurchasesUpdated(List<Purchase> purchases) {
        application.billingManager.handlePurchases(purchases, this);
    }

    @Override
    public final void onSubscriptionProductsAvailable(List<Subscription> subscriptions, int responseCode) {
    }

    @Override
    public final void onSuccess(List<PurchaseDetailsResponse> purchaseDetailsList) {
        boolean active = false;
        for (PurchaseDetailsResponse details : purchaseDetailsList) {
            // The result is ORed across all entries, so one active purchase is enough: inactive
            // then active gives true, and an empty list gives false.
            active |= details.isActive();
        }
        application.helper.setSubscribed(active);
    }

    @Override
    public final void onError(String errorMessage, BillingManager.PurchaseHandleError errorType) {
        // Other error types leave the stored flag as it was, so a failed check does not mark the
        // user unsubscribed.
        if (errorType == BillingManager.PurchaseHandleError.NO_PURCHASES_TO_HANDLE) {
            application.helper.setSubscribed(false);
        }
    }
}
