package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's AdView (banner): b(request) loads without network and reports onAdLoaded
 * later on the main looper to the listener set by then; a() destroys, c() pauses, d() resumes.
 */
public class AdView extends FrameLayout {
    public AdRequest request;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void b(AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded();
        });
    }

    public void a() {
        listener = null;
    }

    public void c() {
    }

    public void d() {
    }
}
