package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for AdMob's InterstitialAdLoadCallback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
