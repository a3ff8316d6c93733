/*
 * Turns the backend's purchase check into the subscription screen's state. Every outcome ends in
 * exactly one applySubscriptionState call: success passes the first active purchase's product and
 * plan ids, while an all-inactive or empty list, or any error, passes false with null ids. Only
 * onError can add a message, as a long toast.
 */
package app.ui;

import android.widget.Toast;

import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.SubscriptionActivity;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;

import java.util.List;

/**
 * The backend's answer about the user's purchases: the first active one is the current plan; none,
 * or an error, leaves the user unsubscribed, and an error says so.
 */
public final class PurchaseResultHandler implements BillingManager.PurchaseHandlerCallback {
    public final SubscriptionActivity activity;

    public PurchaseResultHandler(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List<PurchaseDetailsResponse> purchaseDetailsList) {
        for (PurchaseDetailsResponse details : purchaseDetailsList) {
            if (details.isActive()) {
                SubscriptionActivity.applySubscriptionState(activity, true, details.getProductId(), details.getPlanId());
                // Returning here ignores later active entries and skips the unsubscribed call
                // below.
                return;
            }
        }
        SubscriptionActivity.applySubscriptionState(activity, false, null, null);
    }

    @Override
    public final void onError(String errorMessage, BillingManager.PurchaseHandleError errorType) {
        SubscriptionActivity.applySubscriptionState(activity, false, null, null);
        // NO_PURCHASES_TO_HANDLE only means nothing was bought, so it sets the unsubscribed state
        // silently; every other error also tells the user.
        if (errorType != BillingManager.PurchaseHandleError.NO_PURCHASES_TO_HANDLE) {
            // Posted with runOnUiThread because a Toast must be shown on the main thread, and this
            // callback is not bound to it.
            activity.runOnUiThread(() -> Toast.makeText(activity,
                    activity.getString(R.string.purchase_check_failed, errorMessage), Toast.LENGTH_LONG).show());
        }
    }
}
