package app.consentupdate;

import android.app.Activity;

import app.consent.ConsentCallback;

import com.google.android.ump.ConsentInformation;

/** After the consent update: no consent form is needed, so consent gathering ends here. */
public final class ConsentUpdateSuccessTask implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final ConsentCallback callback;

    public ConsentUpdateSuccessTask(Activity activity, int kind, ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        callback.b(null);
    }
}
