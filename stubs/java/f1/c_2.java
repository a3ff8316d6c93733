package f1;

import android.app.Application;

/**
 * Stand-in for AndroidX's MultiDexApplication.
 */
public class c_2 extends Application {
}
