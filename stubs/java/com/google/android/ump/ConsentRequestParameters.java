package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentRequestParameters: c the debug settings.
 */
public final class ConsentRequestParameters {
    public final ConsentDebugSettings c;

    public ConsentRequestParameters(Builder builder) {
        c = builder.c;
    }

    /**
     * Stand-in for UMP's ConsentRequestParameters.Builder: c the debug settings.
     */
    public static final class Builder {
        public ConsentDebugSettings c;
    }
}
