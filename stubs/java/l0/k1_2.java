package l0;

import android.app.Activity;

import b2.j0_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * Stand-in for UMP's consent information update: with no consent server it stores consent_status
 * 1 ("not required") and reports success.
 */
public final class k1_2 implements Runnable {
    private final j0_2 runner;
    private final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;

    public k1_2(j0_2 runner, Activity activity, ConsentRequestParameters params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind) {
        this.runner = runner;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        runner.a.edit().putInt("consent_status", 1).commit();
        onSuccess.a();
    }
}
