package androidx.appcompat.app;

/**
 * Stand-in for AppCompat's ActionBar, on the framework bar.
 */
public final class ActionBar {
    /**
     * Wraps the framework bar here; AppCompat's ActionBar is an abstract class with its own
     * implementations.
     */
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
