/*
 * Wraps a Context for screen code. It reads and writes a subscribed flag in the private "app"
 * preferences and shows a progress dialog. postToUiThread later dismisses that dialog, and the
 * dialog field links the two calls.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Screen helper: the app-wide subscribed flag and a progress dialog. */
public final class ActivityHelper {
    public final Context context;
    public final Activity activity;
    private ProgressDialog dialog;

    public ActivityHelper(Context context) {
        this.context = context;
        activity = context instanceof Activity ? (Activity) context : null;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public boolean isSubscribed() {
        return prefs().getBoolean("subscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following isSubscribed already sees the new value.
        prefs().edit().putBoolean("subscribed", subscribed).apply();
    }

    public void showProgressDialog(String message) {
        dialog = ProgressDialog.show(activity, null, message);
    }

    /**
     * Callable from any thread because the dismissal is posted to the main looper. With no dialog
     * shown yet, the posted task does nothing.
     */
    public void postToUiThread() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) dialog.dismiss();
        });
    }
}
