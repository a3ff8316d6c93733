/*
 * Shows the disclaimer screen. It loads the disclaimer layout, installs its toolbar as the action
 * bar with the disclaimer title, and lets the up arrow act like the back button.
 */
package com.galdetro.vehicleverificationpakistan;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

public class Disclaimer extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.action_disclaimer);
        // Any failure here is ignored, so the screen opens without the up arrow instead of
        // crashing.
        try{

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (final Exception e){
        }

    }
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }
}
