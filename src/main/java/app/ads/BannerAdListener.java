package app.ads;

import android.view.View;

import c4.c_2;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

/** Shows the banner's container once its ad has loaded. */
public final class BannerAdListener extends c_2 {
    private final AdBannerManager manager;

    public BannerAdListener(AdBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        manager.adContainer.setVisibility(View.VISIBLE);
    }
}
