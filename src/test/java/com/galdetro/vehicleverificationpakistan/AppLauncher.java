/*
 * Resolves the launcher activity named in the manifest, builds it through its full lifecycle, and
 * writes its visible text to standard output, followed by the text of any dialog still showing
 * over it.
 */
package com.galdetro.vehicleverificationpakistan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, the host's part only: the application and the launcher
 * activity come from the manifest, and what the first screen shows is printed. Not a test: the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager supplies the launch intent, so the screen is the manifest's launcher
        // activity, and the same intent is handed to buildActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Idling lets work posted during setup run before anything is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("Application " + app.getClass().getSimpleName() + ", screen " + screen.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth first and skips any view that is not VISIBLE along with all its
     * children. It prints TextViews and their subclasses, such as Button, only when their text is
     * non-empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
