package androidx.lifecycle;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner: ON_START when the app's first started activity
 * starts, ON_STOP when the last one stops. AppCompatActivity reports its starts and stops here.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private int started;

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (started++ == 0) registry.dispatch(Lifecycle.Event.ON_START);
    }

    public void activityStopped() {
        if (--started == 0) registry.dispatch(Lifecycle.Event.ON_STOP);
    }
}
