package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentInformation, for its update listeners.
 */
public interface ConsentInformation {
    /**
     * Stand-in for UMP's OnConsentInfoUpdateSuccessListener.
     */
    interface OnConsentInfoUpdateSuccessListener {
        void a();
    }

    /**
     * Stand-in for UMP's OnConsentInfoUpdateFailureListener (error message, or null for none).
     */
    interface OnConsentInfoUpdateFailureListener {
        void b(String error);
    }
}
