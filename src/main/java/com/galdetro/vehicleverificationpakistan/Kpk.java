/*
 * Shows the KPK verification screen. It builds a form object keyed "kpk", hands the verify button
 * to the shared click-handler class with code 5, and loads a banner ad. It also fills the
 * registration-city field with a fixed list of district names for auto-completion. The form is
 * resumed on each onResume, and its request queue, if present, is called on each onStop.
 */
package com.galdetro.vehicleverificationpakistan;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityHelper;
import app.ui.VerificationForm;
import app.ui.VerifyClickHandler;

public class Kpk extends AppCompatActivity{
    public Toolbar toolbar;
    public VerificationForm verifier;
    public Button verifyButton;
    public ActivityHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpk);

        /** Get views. */
        toolbar = findViewById(R.id.toolbar);
        verifyButton = findViewById(R.id.verifyBtn);

        /** Utility activity helper. */
        helper=new ActivityHelper(this);


        verifier = new VerificationForm(this,"kpk");

        /** Set Toolbar formatting. */
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.vehicle_verifications_of_kpk);
        // A failure while setting up the up arrow is ignored rather than crashing the screen.
        try{
            /** Add back navigation. */
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (final Exception e){
        }

        /** Set click listeners. */
        verifyButton.setOnClickListener(new VerifyClickHandler(5, this));

        /** Handles banner ad loading. */
        new AdBannerManager(
                this, Kpk.this,
                findViewById(R.id.ad_view_container),
                getString(R.string.banner_ad_unit_id));

        // The names appear in the order listed here, since the adapter does not sort them, and the
        // dropdown filters them against what the user types.
        final String[] regCodes= {"Abbottabad", "Bajaur", "Bannu", "Battagram", "Buner", "Charsadda", "Chitral",
                "Dera Ismail Khan", "Dir", "Ghizar", "Hangu", "Haripur", "Harnoy", "Karak", "khyber", "Kohat",
                "Kohistan", "Kurram", "Lakki Marwat", "Lower Dir (PATA)", "Malakand (PATA)", "Mansehra", "Mardan",
                "Mohmand", "North Waziristan", "Nowshera", "Orakzai", "Peshawar", "PESH", "Shangla", "Swabi", "Swat",
                "South Waziristan", "Tank", "Tor Ghar", "Upper Dir"};
        // Each suggestion row is inflated from kpk_city_list_item, which must have a TextView as
        // its root for this ArrayAdapter constructor.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,R.layout.kpk_city_list_item,regCodes);
        final AutoCompleteTextView regCodeInput = findViewById(R.id.reg_city_input);
        regCodeInput.setAdapter(arrayAdapter);
    }

    /**
     * Handles activity back button click.
     */
    @Override
    public final boolean onSupportNavigateUp() {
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
        // The queue can be null, so it is checked before d() is called on it.
        if (verifier.requestQueue != null) {
            verifier.requestQueue.d();
        }
    }

}
