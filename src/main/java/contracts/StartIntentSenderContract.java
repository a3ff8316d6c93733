/*
 * Builds the launch Intent for an IntentSenderRequest and wraps the returned data Intent and
 * result code in an ActivityResult. Only these two overrides do any work. Every other one throws
 * AbstractMethodError, so this contract must be used only for launching and parsing results.
 */
package contracts;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import ca.p0_2;

import da.y3_2;

import q.g_2;
import q.h_2;

/**
 * Wraps an IntentSenderRequest in an intent with a fixed action string, stored under one fixed
 * extra key.
 */
public final class StartIntentSenderContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(ComponentActivity context, Object input) {
        // An input that is not an IntentSenderRequest fails this cast with ClassCastException
        // before the context is checked.
        IntentSenderRequest intentSenderRequest = (IntentSenderRequest) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The request is stored as a Parcelable extra. Whatever component handles this action must
        // read it back under exactly the same key string, or it will find nothing.
        Intent intent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
        // Throws if the built Intent is null. The string is only the message used when the check
        // fails.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // The data Intent may be null, and the result code is kept exactly as given, with no
        // mapping of cancelled or failed results.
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
