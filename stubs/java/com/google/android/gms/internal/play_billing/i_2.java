package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play Billing's empty immutable list C.
 */
public final class i_2 {
    public static final List C = Collections.emptyList();
}
