package androidx.appcompat.widget;

/**
 * Stand-in for AppCompat's vector-drawable switch (c).
 */
public final class VectorEnabledTintResources {
    public static boolean c;
}
