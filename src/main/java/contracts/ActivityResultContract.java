/*
 * Abstract base for contracts that turn an input into a launch Intent and turn a returned Intent
 * plus result code into an output object. Only createSynchronousResult has a body: it checks the
 * context and returns null, so no result is ever produced without launching. All the other
 * operations are abstract and left to subclasses.
 */
package contracts;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;

import ca.p0_2;

import com.google.android.gms.internal.ads.jj1;

import da.y3_2;

import q.g_2;
import q.h_2;

public abstract class ActivityResultContract {
    public ActivityResultContract() {}

    /**
     * The int argument is ignored, and this constructor behaves the same as the no-argument one.
     */
    public ActivityResultContract(int i) {}

    public jj1 createSynchronousResult(ComponentActivity context, Object input) {
        // A null context throws here, before the null result is returned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
    public abstract void onThreadChanged(g_2 time, Thread other);
    public abstract boolean canHandleCallback(h_2 oracle, q.d_2 arg, q.d_2 cont);
    public abstract boolean isEquivalentResult(h_2 oracle, Object other, Object arg);
    public abstract boolean isCompatibleState(h_2 oracle, g_2 from, g_2 to);
    public abstract Intent createIntent(ComponentActivity context, Object input);
    public abstract void onCancelled(int n);
    public abstract void onFontChanged(Typeface typeface, boolean z);
    public abstract Object parseResult(Intent data, int n);
    public abstract p0_2 getSynchronousResult(y3_2 factory);
    public abstract void onStateChanged(g_2 prev, g_2 next);
}
