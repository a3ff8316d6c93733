package com.google.android.gms.ads.interstitial;

/**
 * Stand-in for AdMob's InterstitialAdLoadCallback.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);
}
