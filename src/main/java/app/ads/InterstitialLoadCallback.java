/*
 * Receives a loaded interstitial from the ads library and stores it on the manager for later
 * showing. It also clears the manager's adRequested flag, which marks the request as finished.
 */
package app.ads;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the loaded full-screen ad in its manager and ends the request. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final AdFullScreenManager manager;

    public InterstitialLoadCallback(AdFullScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        manager.interstitialAd = ad;
        manager.adRequested = false;
    }
}
