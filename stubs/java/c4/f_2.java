package c4;

import android.os.Bundle;

import f.w_2;

/**
 * Stand-in for AdMob's AdRequest: a holds the extras its builder was given.
 */
public final class f_2 {
    public final Bundle a;

    public f_2(w_2 builder) {
        a = builder.a;
    }
}
