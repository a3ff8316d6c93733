package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' ObjectWrapper: wraps the object handed to a remote call.
 */
public final class ObjectWrapper {
    public ObjectWrapper(Object a) {
    }
}
