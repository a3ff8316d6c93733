package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for AndroidX's ComponentActivity.
 */
public class m_2 extends Activity {
}
