package f;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's ActionBar: Y sets home-as-up, Z shows home, on the framework bar.
 */
public final class b_2 {
    private final ActionBar bar;

    public b_2(ActionBar bar) {
        this.bar = bar;
    }

    public void Y(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void Z() {
        bar.setDisplayShowHomeEnabled(true);
    }
}
