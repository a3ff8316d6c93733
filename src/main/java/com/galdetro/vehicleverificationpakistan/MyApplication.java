/*
 * Sets up process-wide state at launch. It creates a helper, starts the Mobile Ads SDK with a
 * callback, registers an activity-lifecycle callback, creates the app-open ad manager, and builds
 * the billing manager with a listener bound to this application.
 */
package com.galdetro.vehicleverificationpakistan;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;

import androidx.multidex.MultiDexApplication;

import app.ui.ActivityHelper;
import app.ui.AppLifecycleCallbacks;
import app.ui.BillingListener;
import app.ui.EmptyAdCallback;

public class MyApplication extends MultiDexApplication {
    public static final int DEFAULT_FLAG=0;
    public Activity currentActivity;
    public BillingManager billingManager;
    public ActivityHelper helper;
    public boolean adsInitialized=false;
    @Override
    public final void onCreate() {
        super.onCreate();

        helper=new ActivityHelper(this);
        MobileAds.initialize(this, new EmptyAdCallback());
        AppLifecycleCallbacks appLifecycleCallbacks= new AppLifecycleCallbacks(this);
        this.registerActivityLifecycleCallbacks(appLifecycleCallbacks);
        // The instance is not stored. Its constructor registers it for activity and process
        // lifecycle events, and those registrations keep it reachable.
        new AppOpenManager(MyApplication.this);

        billingManager= new BillingManager(this,new BillingListener(MyApplication.this));
    }


}
