/*
 * Shows the Islamabad verification screen. It builds a form object keyed "islamabad", wires the
 * verify button and the registration-date field to one click-handler class, and loads a banner ad.
 * The form is resumed on every onResume, and its request queue, when one exists, is called on
 * every onStop.
 */
package com.galdetro.vehicleverificationpakistan;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityHelper;
import app.ui.IslamabadClickHandler;
import app.ui.VerificationForm;

public class Islamabad extends AppCompatActivity{
    /**
     * Code handed to the verify button's handler. The registration-date field's handler is built
     * with 1 instead, so one handler class serves both views.
     */
    public static final int DEFAULT_VALUE=0;
    public Toolbar toolbar;
    public VerificationForm verifier;
    public TextInputEditText regDateInput;
    public Button verifyButton;
    public ActivityHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islamabad);

        /** Get views. */
        toolbar = findViewById(R.id.toolbar);

        verifyButton = findViewById(R.id.verifyBtn);
        regDateInput = findViewById(R.id.reg_date_input);

        /** Utility activity helper. */
        helper=new ActivityHelper(this);

        verifier=new VerificationForm(this,"islamabad");

        /** Set Toolbar formatting. */
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.vehicle_verifications_of_islamabad);
        // Errors while setting up the up arrow are swallowed, and the screen then simply has no
        // back arrow.
        try{
            /** Add back navigation. */
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (final Exception e){
        }

        /** Set click listeners. */
        verifyButton.setOnClickListener(new IslamabadClickHandler(this,Islamabad.DEFAULT_VALUE));
        regDateInput.setOnClickListener(new IslamabadClickHandler(this,1));

        /** Handles banner ad loading. */
        new AdBannerManager(
                this,Islamabad.this,
                findViewById(R.id.ad_view_container),
                getString(R.string.banner_ad_unit_id));
    }

    /**
     * Handles activity back button click.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Up in the toolbar behaves like the system back button, and returning true marks the
        // event handled.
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
        // The queue may be null, so it is checked before d() is called on it.
        if (verifier.requestQueue != null) {
            verifier.requestQueue.d();
        }
    }

}
