package androidx.lifecycle;

/**
 * Stand-in for AndroidX's LifecycleOwner: h() hands out the owner's lifecycle registry.
 */
public interface r_2 {
    t_2 h();
}
