package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp: g(Context) initialises the default app, c() returns it,
 * b(Class) gives its single component of that class, h() checks the app is usable.
 */
public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp g(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    public static synchronized FirebaseApp c() {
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
