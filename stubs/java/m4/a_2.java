package m4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c4.f_2;
import c4.l_2;

/**
 * Stand-in for AdMob's InterstitialAd: a(...) loads one without network and hands it over later on
 * the main looper; c(activity) shows it, and the shown ad is dismissed at once, reaching the
 * callback set by b(...) by then.
 */
public final class a_2 {
    private l_2 callback;

    public static void a(Activity activity, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new a_2()));
    }

    public void b(l_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            callback.onAdShowed();
            callback.onAdDismissed();
        });
    }
}
