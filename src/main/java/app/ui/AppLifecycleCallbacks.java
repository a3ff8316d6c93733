/*
 * Tracks the foreground activity in the application's currentActivity field. Each start or resume
 * stores that activity, and destroying the stored activity clears the field; the other lifecycle
 * callbacks do nothing. The object only receives these calls once it is registered with the
 * application.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.galdetro.vehicleverificationpakistan.MyApplication;

/**
 * Keeps the application's currentActivity on the activity that last started or resumed.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public AppLifecycleCallbacks(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Setting the field on start as well as on resume means it points at a visible activity
        // even before that activity resumes.
        application.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is still the stored one, so a
        // newer activity that has already started is kept.
        if (application.currentActivity == activity) application.currentActivity = null;
    }
}
