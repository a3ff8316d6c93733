package com.galdetro.vehicleverificationpakistan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Date;

import l4.i0_2;

import ui.AppOpenContentCallback;
import ui.AppOpenLoadCallback;

/**
 * Observes the process lifecycle so onStart runs when the app comes to the foreground, and every
 * activity's lifecycle so it knows which activity an ad can be shown over.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    /**
     * Static, so it is shared by every instance. onStart checks it so a second ad is not shown
     * while one is on screen.
     */
    public static boolean isShowingAd;

    public final MyApplication myApplication;

    public Activity currentActivity;


    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a loaded ad is still fresh. An expired ad is replaced.
     */
    public final void loadAd() {
        /** No need to load two ads at the same time. */
        if (isAdAvailable()) {
            return;
        }

        AppOpenLoadCallback loadCallback =
                new AppOpenLoadCallback(this);

        /** Request an app open ad. */
        AdRequest request = new AdRequest(new AdRequest.Builder());

        // Precondition: currentActivity must be non-null. If onStart reaches here with no
        // activity, this throws and the catch in onStart swallows it.
        String unitId = currentActivity.getResources().getString(R.string.appopen_ad_unit_id);
        AppOpenAd.load(
                this.myApplication, unitId, request,
                loadCallback);
    }

    /** Checks whether a loaded ad exists and has not expired yet. */
    public final boolean isAdAvailable() {
        // The limit is 4 * 3,600,000 ms = 14,400,000 ms, which is four hours. An ad loaded at
        // loadTime counts as available only for that long.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4 * 3600000L);
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Any failure while showing or loading is caught here, so the foreground transition never
        // crashes on ads.
        try {
            /** Show the ad (if available) when the app moves to foreground. */
            if (currentActivity != null && !isShowingAd && isAdAvailable()) {
                AppOpenContentCallback fullScreenContentCallback =
                        new AppOpenContentCallback(0, this);

                /** Show the ad over the current activity. */
                try {
                    appOpenAd.a.V3(new ObjectWrapper(currentActivity), appOpenAd.b);
                } catch (RemoteException e) {
                    i0_2.h("#007 Could not call remote method.", e);
                }
                appOpenAd.b.y = fullScreenContentCallback;
            } else {
                loadAd();
            }
        }catch (final Exception e){
            try {
                e.printStackTrace();
            } catch (final Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * ActivityLifecycleCallbacks implementation
     */

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Tracks the most recently started or resumed activity as the one to show ads over.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        // Cleared only when the tracked activity is destroyed, so the screen still in front stays.
        if (currentActivity == activity) currentActivity = null;
    }

    @Override
    public final void onActivityPaused(final Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {

    }
}
