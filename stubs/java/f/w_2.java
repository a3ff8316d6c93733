package f;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest.Builder: q(extras) adds the network extras bundle.
 */
public final class w_2 {
    public Bundle a = new Bundle();

    public w_2 q(Bundle extras) {
        a = extras;
        return this;
    }
}
