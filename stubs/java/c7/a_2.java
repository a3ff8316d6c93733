package c7;

import android.content.Context;

/**
 * Stand-in for a Firebase client built on the application context.
 */
public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        a = context;
    }
}
