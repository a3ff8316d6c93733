package o7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp: g(Context) initialises the default app, c() returns it,
 * b(Class) gives its single component of that class, h() checks the app is usable.
 */
public final class g_2 {
    private static g_2 instance;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private g_2(Context context) {
        this.context = context;
    }

    public static synchronized g_2 g(Context context) {
        if (instance == null) instance = new g_2(context.getApplicationContext());
        return instance;
    }

    public static synchronized g_2 c() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public synchronized Object b(Class<?> type) {
        return components.computeIfAbsent(type, key -> {
            try {
                return key == w7.d_2.class ? new w7.d_2(this) : key.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        });
    }

    public void h() {
        if (context == null) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
