package w7;

import o7.g_2;

/**
 * Stand-in for a Firebase component: a is its app, l the component it depends on.
 */
public final class d_2 {
    public final g_2 a;
    public a8.d_2 l;

    public d_2(g_2 app) {
        a = app;
    }
}
