package c4;

/**
 * Stand-in for AdMob's AdListener (banner events).
 */
public abstract class c_2 {
    public void onAdLoaded() {
    }
}
