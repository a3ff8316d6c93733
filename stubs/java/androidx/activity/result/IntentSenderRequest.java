package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for AndroidX's IntentSenderRequest.
 */
public final class IntentSenderRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing in this stub, unlike AndroidX, which parcels the IntentSender, fill-in intent
     * and flags.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
    }
}
