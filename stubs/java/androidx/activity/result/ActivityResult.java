package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResult: a result code and the returned intent.
 */
public final class ActivityResult {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(final Intent data, final int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
