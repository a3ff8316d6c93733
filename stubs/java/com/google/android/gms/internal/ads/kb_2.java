package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c4.f_2;
import c4.l_2;

import f5.b_2;

/**
 * Stand-in for AdMob's AppOpenAd: a(...) loads one without network and hands it over later on the
 * main looper; a.V3 shows it, and the shown ad is dismissed at once, reaching b.y as set by then.
 */
public final class kb_2 {
    public final Remote a = new Remote();
    public final Content b = new Content();

    public static void a(Context context, String adUnitId, f_2 request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new kb_2()));
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(kb_2 ad);
    }

    public static final class Content {
        public l_2 y;
    }

    public static final class Remote {
        public void V3(b_2 activity, Content content) throws RemoteException {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (content.y == null) return;
                content.y.onAdShowed();
                content.y.onAdDismissed();
            });
        }
    }
}
