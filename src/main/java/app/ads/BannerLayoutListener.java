package app.ads;

import android.view.ViewTreeObserver;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

/** Loads the banner after the first layout pass, when the container width is known; only once. */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final AdBannerManager manager;

    public BannerLayoutListener(AdBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onGlobalLayout() {
        if (!manager.loadingFlag.getAndSet(true)) manager.loadAd();
    }
}
