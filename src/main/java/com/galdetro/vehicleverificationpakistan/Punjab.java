/*
 * Shows the Punjab verification screen. It builds a form object keyed "punjab", hands the verify
 * button to the shared click-handler class with code 6, and loads a banner ad into the ad
 * container. The form is resumed on each onResume, and its request queue, when not null, is called
 * on each onStop.
 */
package com.galdetro.vehicleverificationpakistan;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityHelper;
import app.ui.VerificationForm;
import app.ui.VerifyClickHandler;

public class Punjab extends AppCompatActivity {
    public Toolbar toolbar;
    public VerificationForm verifier;
    public Button verifyButton;
    public ActivityHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punjab);

        /** Get views. */
        toolbar = findViewById(R.id.toolbar);
        verifyButton = findViewById(R.id.verifyBtn);

        /** Utility activity helper. */
        helper=new ActivityHelper(this);

        /* Initialize helper classes. */
        verifier = new VerificationForm(this, "punjab");

        /** Set Toolbar formatting. */
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.vehicle_verifications_of_punjab);
        // Errors while setting up the up arrow are swallowed, leaving the screen without it.
        try{
            /** Add back navigation. */
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (final Exception e){
        }

        /** Set click listeners. */
        verifyButton.setOnClickListener(new VerifyClickHandler(6, this));

        /** Handles banner ad loading. */
        new AdBannerManager(
                this, Punjab.this,
                findViewById(R.id.ad_view_container),
                getString(R.string.banner_ad_unit_id));
    }

    /**
     * Handles activity back button click.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Up in the toolbar does what the system back button does, and true marks the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        verifier.resume();
    }


    @Override
    public final void onStop() {
        super.onStop();
        // The queue may not exist, so it is checked for null first.
        if (verifier.requestQueue != null) {
            verifier.requestQueue.d();
        }
    }

}
