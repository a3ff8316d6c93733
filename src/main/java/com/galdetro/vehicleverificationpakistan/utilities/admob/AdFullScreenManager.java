/*
 * Preloads one interstitial ad and shows it on demand, or otherwise runs the caller's action
 * directly. The constructor and showAd read the same stored consent status as the banner manager
 * and call loadAd only for a status of 1 or 3. loadAd skips while a request is pending or an ad is
 * held, and passes this manager to InterstitialLoadCallback. showAd either shows the held ad and
 * gives the action to InterstitialDismissCallback, or launches the action at once and tries to
 * load for the next time. Subscribed users never load ads and always have the action launched
 * directly.
 */
package com.galdetro.vehicleverificationpakistan.utilities.admob;

import androidx.lifecycle.LifecycleOwner;

import app.ads.InterstitialLoadCallback;
import app.ui.ActivityHelper;
import app.ui.ResultIntentLauncher;

import com.google.android.gms.ads.AdRequest;

import app.ads.InterstitialDismissCallback;

import androidx.appcompat.app.AppCompatActivity;

import l5.s0_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdFullScreenManager extends AdManagerBase {

    public final String adUnitId;
    public boolean adRequested;
    public final ActivityHelper adsDisabledChecker;
    /**
     * showAd shows this ad when it is non-null, and loadAd skips while it is set.
     */
    public InterstitialAd interstitialAd;

    public AdFullScreenManager(AppCompatActivity lifecycleOwner, AppCompatActivity activity, String adUnitId) {
        super(lifecycleOwner, activity);
        this.adUnitId = adUnitId;
        adsDisabledChecker = new ActivityHelper(activity);
        // For subscribed users, both the consent read and the preload are skipped.
        if (adsDisabledChecker.isSubscribed()) return;

        s0_2 consentInfo = consentManager.consentInformation;
        boolean updateRequested;
        synchronized (consentInfo.c) {
            updateRequested = consentInfo.d;
        }
        int consentStatus = updateRequested ? consentInfo.a.b.getInt("consent_status", 0) : 0;
        boolean canRequestAds =
                consentStatus == 1 || consentStatus == 3;
        if (canRequestAds) loadAd();
    }

    /** loads full screen ad to memory */
    @Override
    public final void loadAd() {
        if (adsDisabledChecker.isSubscribed())
            return; // App is subscribed. disable ads
        // adRequested is set before InterstitialAd.load, so repeated calls while that load is
        // pending return here.
        if (adRequested || (interstitialAd != null)) return;
        adRequested = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this);
        InterstitialAd.load(activity, adUnitId, adRequest, adLoadCallback);
    }

    public final void showAd(ResultIntentLauncher callback) {
        if (adsDisabledChecker.isSubscribed()) {
            callback.launch();
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The caller's action is handed to the dismiss callback instead of being launched
            // here.
            interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this, callback));
        } else {
            s0_2 consentInfo = consentManager.consentInformation;
            boolean updateRequested;
            synchronized (consentInfo.c) {
                updateRequested = consentInfo.d;
            }
            int consentStatus = updateRequested ? consentInfo.a.b.getInt("consent_status", 0) : 0;
            boolean canRequestAds =
                    consentStatus == 1 || consentStatus == 3;
            if (canRequestAds) {
                loadAd();
            }
            // With no ad held, the action runs immediately, whether or not a new load was started.
            callback.launch();
        }
    }

    /**
     * These empty overrides replace the base defaults, so lifecycle events do nothing for
     * interstitials.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}
}
