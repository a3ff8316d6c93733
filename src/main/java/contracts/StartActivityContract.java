/*
 * Uses a caller-built Intent unchanged as the launch intent and wraps the returned data Intent and
 * result code in an ActivityResult. Only these two operations work. Each other override throws
 * AbstractMethodError, so callers must use this contract only for launching and parsing.
 */
package contracts;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;

import ca.p0_2;

import da.y3_2;

import q.g_2;
import q.h_2;

public final class StartActivityContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // The cast runs before the context check, so a non-Intent input throws ClassCastException
        // even when the context is null.
        Intent intent = (Intent) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The caller's own Intent object is returned, not a copy, so any later change the caller
        // makes to it still shows up.
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // A null data Intent and any result code, such as RESULT_CANCELED, are wrapped as given
        // with no check.
        return new ActivityResult(intent, resultCode);
    }

    // The remaining operations are not implemented by this contract
    @Override
    public final void onThreadChanged(g_2 time, Thread other) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean canHandleCallback(h_2 oracle, q.d_2 arg, q.d_2 cont) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean isEquivalentResult(h_2 oracle, Object other, Object arg) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean isCompatibleState(h_2 oracle, g_2 from, g_2 to) {
        throw new AbstractMethodError();
    }

    @Override
    public final void onCancelled(int n) {
        throw new AbstractMethodError();
    }

    @Override
    public final void onFontChanged(Typeface typeface, boolean z) {
        throw new AbstractMethodError();
    }

    @Override
    public final p0_2 getSynchronousResult(y3_2 factory) {
        throw new AbstractMethodError();
    }

    @Override
    public final void onStateChanged(g_2 prev, g_2 next) {
        throw new AbstractMethodError();
    }
}
