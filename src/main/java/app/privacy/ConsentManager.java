package app.privacy;

import android.content.Context;

import l5.s0_2;

/** The app's one holder of the consent information. */
public final class ConsentManager {
    public static ConsentManager instance;
    public final s0_2 consentInformation;

    public ConsentManager(Context context) {
        consentInformation = new s0_2(context);
    }

    /** True when consent applies to this user: status required (2) or obtained (3). */
    public boolean isConsentRequired() {
        return consentInformation.a.b.getInt("consent_status", 0) >= 2;
    }

    /** Bit n (from 1) of an IAB TCF string of '0'/'1'; out of range is not set. */
    public static boolean isBitSet(int n, String bits) {
        return n >= 1 && n <= bits.length() && bits.charAt(n - 1) == '1';
    }
}
