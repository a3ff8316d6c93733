package androidx.appcompat.app;

/**
 * Stand-in for AppCompat's ActionBar: Y sets home-as-up, Z shows home, on the framework bar.
 */
public final class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void Y(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void Z() {
        bar.setDisplayShowHomeEnabled(true);
    }
}
