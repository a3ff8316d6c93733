package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for AndroidX's LifecycleRegistry: a(observer) adds an observer, and each event the
 * owner dispatches reaches d_2 observers by their methods and others by @OnLifecycleEvent.
 */
public class t_2 {
    private final r_2 owner;
    private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

    public t_2(r_2 owner) {
        this.owner = owner;
    }

    public void a(LifecycleObserver observer) {
        observers.add(observer);
    }

    public void dispatch(Lifecycle.Event event) {
        for (LifecycleObserver observer : observers) {
            if (observer instanceof d_2) {
                d_2 o = (d_2) observer;
                switch (event) {
                    case ON_CREATE: o.b(owner); break;
                    case ON_START: o.f(owner); break;
                    case ON_RESUME: o.onResume(); break;
                    case ON_PAUSE: o.d(owner); break;
                    case ON_STOP: o.e(owner); break;
                    case ON_DESTROY: o.a(owner); break;
                    default: break;
                }
                continue;
            }
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                if (on != null && on.value() == event) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
