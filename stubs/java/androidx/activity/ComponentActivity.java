package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ComponentActivity.
 */
public class ComponentActivity extends Activity {
}
