package w7;

import com.google.firebase.FirebaseApp;

/**
 * Stand-in for a Firebase component: a is its app, l the component it depends on.
 */
public final class d_2 {
    public final FirebaseApp a;
    public a8.d_2 l;

    public d_2(FirebaseApp app) {
        a = app;
    }
}
