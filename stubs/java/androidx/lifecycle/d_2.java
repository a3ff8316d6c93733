package androidx.lifecycle;

/**
 * Stand-in for AndroidX's DefaultLifecycleObserver: b create, f start, onResume, d pause, e stop,
 * a destroy.
 */
public interface d_2 extends LifecycleObserver {
    void b(r_2 owner);

    void f(r_2 owner);

    void onResume();

    void d(r_2 owner);

    void e(r_2 owner);

    void a(r_2 owner);
}
