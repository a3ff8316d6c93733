package m4;

/**
 * Stand-in for AdMob's InterstitialAdLoadCallback.
 */
public abstract class b_2 {
    public abstract void onAdLoaded(a_2 ad);
}
