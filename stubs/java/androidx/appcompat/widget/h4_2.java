package androidx.appcompat.widget;

/**
 * Stand-in for AppCompat's vector-drawable switch (c).
 */
public final class h4_2 {
    public static boolean c;
}
