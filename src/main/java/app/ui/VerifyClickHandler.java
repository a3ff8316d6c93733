/*
 * Routes a verify button click to the verifier of the screen it belongs to. Code 5 casts the
 * activity to Kpk and code 6 to Punjab; any other code treats it as Sindh.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.galdetro.vehicleverificationpakistan.Kpk;
import com.galdetro.vehicleverificationpakistan.Punjab;
import com.galdetro.vehicleverificationpakistan.Sindh;

/**
 * The verify button of the Kpk (5), Punjab (6) and Sindh (7) screens.
 */
public final class VerifyClickHandler implements View.OnClickListener {
    public final int code;
    public final Activity activity;

    public VerifyClickHandler(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The code and the activity must match; a code whose screen class differs from the
        // activity throws ClassCastException in the cast.
        switch (code) {
            case 5:
                ((Kpk) activity).verifier.verify();
                break;
            case 6:
                ((Punjab) activity).verifier.verify();
                break;
            default:
                ((Sindh) activity).verifier.verify();
                break;
        }
    }
}
