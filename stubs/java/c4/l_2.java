package c4;

/**
 * Stand-in for AdMob's FullScreenContentCallback.
 */
public abstract class l_2 {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }
}
