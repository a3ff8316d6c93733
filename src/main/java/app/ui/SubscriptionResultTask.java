package app.ui;

import android.view.View;

import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.SubscriptionActivity;

/**
 * The subscription screen's billing setup result: once connected it asks for the subscription
 * products; otherwise it closes the progress dialog and tells why, with the Play Store button.
 */
public final class SubscriptionResultTask implements Runnable {
    public final SubscriptionActivity activity;
    public final int responseCode;
    public final boolean success;

    public SubscriptionResultTask(SubscriptionActivity activity, int responseCode, boolean success) {
        this.activity = activity;
        this.responseCode = responseCode;
        this.success = success;
    }

    @Override
    public final void run() {
        if (success) {
            activity.billingManager.queryAvailableSubscriptions();
            return;
        }
        activity.loadingDialog.postToUiThread();
        activity.showStatus(View.VISIBLE, responseCode == 3 ? activity.getString(R.string.billing_unavailable)
                : activity.getString(R.string.billing_error, responseCode), true);
    }
}
