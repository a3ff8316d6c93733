package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Stand-in for AdMob's AppOpenAd: load(...) loads one without network and hands it over later on
 * the main looper; a.V3 shows it, and the shown ad is dismissed at once, reaching b.y as set by
 * then.
 */
public final class AppOpenAd {
    public final Remote a = new Remote();
    public final Content b = new Content();

    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);
    }

    public static final class Content {
        public FullScreenContentCallback y;
    }

    public static final class Remote {
        public void V3(ObjectWrapper activity, Content content) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (content.y == null) return;
                content.y.onAdShowedFullScreenContent();
                content.y.onAdDismissedFullScreenContent();
            });
        }
    }
}
