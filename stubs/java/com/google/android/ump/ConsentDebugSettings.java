package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMP's ConsentDebugSettings: the test device ids.
 */
public final class ConsentDebugSettings {
    public final List<String> testDeviceIds;

    ConsentDebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    /**
     * Stand-in for UMP's ConsentDebugSettings.Builder: e the test device ids, a() builds.
     */
    public static final class Builder {
        public final List<String> e = new ArrayList<>();

        public Builder(Context context) {
        }

        public ConsentDebugSettings a() {
            return new ConsentDebugSettings(new ArrayList<>(e));
        }
    }
}
