package androidx.multidex;

import android.app.Application;

/**
 * Stand-in for AndroidX's MultiDexApplication.
 */
public class MultiDexApplication extends Application {
}
