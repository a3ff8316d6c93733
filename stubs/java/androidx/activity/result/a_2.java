package androidx.activity.result;

import android.content.Intent;

/**
 * Stand-in for AndroidX's ActivityResult: a result code and the returned intent.
 */
public final class a_2 {
    public final Intent data;
    public final int resultCode;

    public a_2(final Intent data, final int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }
}
