package com.google.android.gms.internal.ads;

/**
 * Stand-in for AndroidX activity's ActivityResultContract.SynchronousResult, the type that
 * createSynchronousResult returns (always null here); nothing uses its members.
 */
public final class jj1 {
}
