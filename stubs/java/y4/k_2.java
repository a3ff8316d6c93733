package y4;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMP's ConsentDebugSettings.Builder: e the test device ids, a() builds.
 */
public final class k_2 {
    public final List<String> e = new ArrayList<>();

    public k_2(Activity activity) {
    }

    public List<String> a() {
        return new ArrayList<>(e);
    }
}
