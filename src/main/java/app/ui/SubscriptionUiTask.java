/*
 * A Runnable that applies one subscription screen update, chosen by code. Codes 1 and 2 close the
 * loading dialog and show a status message, with showStatus's last argument true for 1 and false
 * for 2. Code 3 only closes the dialog, and code 0 only sets shouldRefreshPurchases. Any other
 * code fills the list from subscriptionProducts.
 */
package app.ui;

import android.view.View;

import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.SubscriptionActivity;

/**
 * The subscription screen's updates: 0 purchases arrived, 1 the product query failed, 2 there are
 * no products, 3 the purchase check is done, 4 the list shows the products and the current plan.
 */
public final class SubscriptionUiTask implements Runnable {
    public final SubscriptionActivity activity;
    public final int code;

    public SubscriptionUiTask(SubscriptionActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                activity.shouldRefreshPurchases = true;
                break;
            case 1:
                activity.loadingDialog.postToUiThread();
                activity.showStatus(View.VISIBLE, activity.getString(R.string.subscription_query_failed), true);
                break;
            case 2:
                activity.loadingDialog.postToUiThread();
                activity.showStatus(View.VISIBLE, activity.getString(R.string.no_subscription_options), false);
                break;
            case 3:
                activity.loadingDialog.postToUiThread();
                break;
            default:
                // The adapter's data is replaced before notifyDataSetChanged so the list redraws
                // with the new products. This branch hides the status view but leaves the loading
                // dialog alone.
                activity.subscriptionAdapter.setSubscriptions(activity.subscriptionProducts);
                activity.subscriptionAdapter.notifyDataSetChanged();
                activity.showStatus(View.GONE, null, true);
                break;
        }
    }
}
