/*
 * Shared base for the ad managers. It registers itself as a lifecycle observer of the given owner,
 * gets the process-wide ConsentManager, and immediately requests a consent information update. The
 * request carries debug settings that add the device id from the testID string resource. Success
 * and failure go to a ConsentUpdateSuccessTask and a ConsentCallback, both wrapping this manager's
 * ConsentCallback. Subclasses override loadAd and the resume, pause and destroy hooks, while
 * create, start and stop are final no-ops.
 */
package com.galdetro.vehicleverificationpakistan.utilities.admob;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.consent.ConsentCallback;
import app.consentupdate.ConsentUpdateSuccessTask;
import app.privacy.ConsentManager;

import b2.j0_2;

import com.galdetro.vehicleverificationpakistan.R;

import com.google.android.ump.ConsentRequestParameters;

import java.util.concurrent.atomic.AtomicBoolean;

import l0.k1_2;

import l5.s0_2;

import com.google.android.ump.ConsentDebugSettings;

public abstract class AdManagerBase implements DefaultLifecycleObserver {

    public final AtomicBoolean adInitialized = new AtomicBoolean(false);
    public final Activity activity;
    public ConsentManager consentManager;

    public AdManagerBase(LifecycleOwner lifecycleOwner, Activity activity) {
        this.activity = activity;
        lifecycleOwner.getLifecycle().addObserver(this);

        // Always use application context to create consent object
        Context context = activity.getApplicationContext();
        // The singleton is created lazily from the application context, so it does not keep the
        // activity alive, and later managers reuse it.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context); // Singleton Object
        }
        consentManager = ConsentManager.instance;
        // This one callback, tied to this manager, is wrapped by both the success path and the
        // failure path below.
        ConsentCallback consentCallback = new ConsentCallback(this);

        // Register the test device and request a consent information update
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(activity);
        String testDeviceId = activity.getString(R.string.testID);
        debugSettingsBuilder.e.add(testDeviceId);
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.c = debugSettingsBuilder.a();
        ConsentRequestParameters requestParams = new ConsentRequestParameters(paramsBuilder);
        s0_2 consentInfo = consentManager.consentInformation;
        ConsentUpdateSuccessTask onSuccess = new ConsentUpdateSuccessTask(activity, 16, consentCallback);
        ConsentCallback onFailure = new ConsentCallback(consentCallback);
        // The flag is set under its lock before the update is queued. Until it is set, the
        // subclasses treat the stored consent status as 0.
        synchronized (consentInfo.c) {
            consentInfo.d = true;
        }
        j0_2 executorHolder = consentInfo.b;
        executorHolder.d.execute(new k1_2(executorHolder, activity, requestParams, onSuccess, onFailure, 3));
    }

    // Write specific implementations in sub-classes
    public void loadAd() {}

    /**
     * Final, so subclasses cannot react to create, start or stop; only resume, pause and destroy
     * stay open to them.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public void onResume(LifecycleOwner owner) {}

    @Override
    public void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public void onPause(LifecycleOwner owner) {}
}
