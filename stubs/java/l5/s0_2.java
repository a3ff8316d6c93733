package l5;

import android.content.Context;
import android.content.SharedPreferences;

import b2.j0_2;

/**
 * Stand-in for Google's UMP ConsentInformation: a.b holds the stored "consent_status" (0 unknown,
 * 1 not required, 2 required, 3 obtained), b runs the update, d flags that an update was requested
 * (guarded by c).
 */
public final class s0_2 {
    public final Store a;
    public final j0_2 b;
    public final Object c = new Object();
    public boolean d;

    public s0_2(Context context) {
        a = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
        b = new j0_2(a.b);
    }

    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences b) {
            this.b = b;
        }
    }
}
