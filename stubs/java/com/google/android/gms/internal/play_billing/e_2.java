package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's immutable list copy.
 */
public final class e_2 {
    public static List y(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
