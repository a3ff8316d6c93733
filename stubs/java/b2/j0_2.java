package b2;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for UMP's consent update runner: a the consent store, d the executor (the main looper).
 */
public final class j0_2 {
    public final SharedPreferences a;
    public final Executor d = new Handler(Looper.getMainLooper())::post;

    public j0_2(SharedPreferences a) {
        this.a = a;
    }
}
