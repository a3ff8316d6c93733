package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's AdRequest: a holds the extras its builder was given.
 */
public final class AdRequest {
    public final Bundle a;

    public AdRequest(Builder builder) {
        a = builder.a;
    }

    /**
     * Stand-in for AdMob's AdRequest.Builder: q(extras) adds the network extras bundle.
     */
    public static final class Builder {
        public Bundle a = new Bundle();

        public Builder q(Bundle extras) {
            a = extras;
            return this;
        }
    }
}
