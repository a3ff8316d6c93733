package app.ads;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;

import m4.a_2;
import m4.b_2;

/** Keeps the loaded full-screen ad in its manager and ends the request. */
public final class InterstitialLoadCallback extends b_2 {
    private final AdFullScreenManager manager;

    public InterstitialLoadCallback(AdFullScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        manager.interstitialAd = ad;
        manager.adRequested = false;
    }
}
