package androidx.lifecycle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for AndroidX's ProcessLifecycleOwner: ON_START when the app's first started activity
 * starts, ON_STOP when the last one stops. AppCompatActivity reports its starts and stops here.
 */
public final class ProcessLifecycleOwner implements r_2 {
    public static final ProcessLifecycleOwner G = new ProcessLifecycleOwner();
    public final t_2 D = new t_2(this);
    private int started;

    @Override
    public t_2 h() {
        return D;
    }

    public void activityStarted() {
        if (started++ == 0) D.dispatch(Lifecycle.Event.ON_START);
    }

    public void activityStopped() {
        if (--started == 0) D.dispatch(Lifecycle.Event.ON_STOP);
    }
}
