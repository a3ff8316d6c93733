package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's MobileAds: a(context, listener) initialises nothing and reports done later
 * on the main looper.
 */
public final class MobileAds {
    public interface InitListener {
        void a();
    }

    public static void a(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
