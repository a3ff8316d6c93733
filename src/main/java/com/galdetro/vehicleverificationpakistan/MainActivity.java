/*
 * Runs the home screen. On create it performs app-component setup, wires every entry button to one
 * click-listener class built with its own index, loads a banner ad, and on first launch shows a
 * disclaimer dialog. The options menu opens the disclaimer screen, the privacy policy, a share
 * chooser or a rate dialog. Dialog buttons and dismissal go to shared listener classes, with an
 * integer that separates the rate dialog from the first-launch one.
 */
package com.galdetro.vehicleverificationpakistan;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import c7.a_2;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;

import j2.l_2;

import com.google.firebase.FirebaseApp;

import app.ui.ActivityHelper;
import app.ui.MainDialogClickListener;
import app.ui.MainDismissListener;
import app.ui.MainMenuClickListener;
import app.ui.NoOpDialogClickListener;
import app.ui.PrivacyPolicy;

import w7.d_2;

public class MainActivity extends AppCompatActivity{
    public static final int DEFAULT_FLAG=0;
    public ActivityHelper helper;
    public Button removeAdsButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /** Initialize the app component and resolve its dependency. */
        FirebaseApp.g(this);
        d_2 component = (d_2) FirebaseApp.c().b(d_2.class);
        component.a.h();
        component.l = (a8.d_2) component.a.b(a8.d_2.class);
        helper=new ActivityHelper(MainActivity.this);
        /** Set toolbar and add navigation. */
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        removeAdsButton=findViewById(R.id.removeAdsBtn);

        // Falls back to the activity itself when no application context is returned, so the
        // constructor below never receives null.
        Context appCtx = getApplicationContext();
        if (appCtx == null){
            appCtx = this;
        }
        a_2 billingClientConnection = new a_2(appCtx);
        new l_2(billingClientConnection);

        /* Set click listeners. */
        findViewById(R.id.islamabad).setOnClickListener(new MainMenuClickListener(this, 0));
        // Every entry button shares MainMenuClickListener. Indexes run from 0 for Islamabad to 3
        // for KPK, then 4 for share, 5 for rate and 6 for remove ads.
        findViewById(R.id.punjab).setOnClickListener(new MainMenuClickListener(MainActivity.this, 1));
        findViewById(R.id.sindh).setOnClickListener(new MainMenuClickListener(MainActivity.this, 2));
        findViewById(R.id.kpk).setOnClickListener(new MainMenuClickListener(MainActivity.this, 3));
        findViewById(R.id.share_btn).setOnClickListener(new MainMenuClickListener(MainActivity.this, 4));
        findViewById(R.id.rate_btn).setOnClickListener(new MainMenuClickListener(MainActivity.this, 5));
        removeAdsButton.setOnClickListener(new MainMenuClickListener(this,6));

        new AdBannerManager(
                MainActivity.this, MainActivity.this,
                findViewById(R.id.ads_banner_place_holder),
                getString(R.string.banner_ad_unit_id));
        /** Check if info dialog has previously been shown. */
        SharedPreferences infoFile = getSharedPreferences(
                "info_shown", Context.MODE_PRIVATE);
        // The flag is only read in this class. An absent key counts as false, so a fresh install
        // shows the dialog, and it keeps appearing until true is stored under dialogShown in
        // info_shown.
        boolean infoShown = infoFile.getBoolean(
                        "dialogShown", false);

        if(!infoShown)  {
            /** Create alertDialog. */
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

            /** Configure and show alertDialog. */
            AlertController.AlertParams params = builder.A;
            // The builder's parameter object is filled field by field with resource text, the
            // launcher icon and listeners, and then the dialog is created and shown at once.
            params.e = params.a.getText(R.string.action_disclaimer);
            params.c = R.mipmap.ic_launcher;
            params.g = params.a.getText(R.string.disclaimer_msg);
            params.h = params.a.getText(R.string.ok);
            // Index 1 here marks the first-launch dialog, while showRateDialog passes 0 to the
            // same listener classes.
            params.i = new MainDialogClickListener(MainActivity.this,1);
            params.l = new MainDismissListener(1);
            builder.create().show();

        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        /** Inflate the menu; this adds items to the action bar if it is present. */
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        /** Handle action bar item clicks here. */
        int id = item.getItemId();

        Intent intent=null;
        // The disclaimer, privacy-policy and share items return true as soon as they act, which
        // marks the selection as handled.
        if (id == R.id.action_disclaimer) {
            intent = new Intent(MainActivity.this, Disclaimer.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_privacy_policy) {
            // Opens the privacy-policy URI with ACTION_VIEW, so whichever app handles that URI
            // shows it.
            intent = new Intent(Intent.ACTION_VIEW, PrivacyPolicy.privacyPolicyUri);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_share) {
            // Any error while building or starting the share chooser is swallowed, and the item
            // still counts as handled.
            try{
                String messageBody="\n" +
                        "Download FREE App to Verify Vehicle Number in Pakistan\n" +
                        "\n" +
                        "https://play.google.com/store/apps/details?id=com.example.vehicleverificationpakistan \n" +
                        "\n";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Online Vehicle Verification Pakistan");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via:"));
            }catch (final Exception e){
            }
            return true;
        }
        else if (id == R.id.action_rate) {
            // After the dialog is shown this branch falls through, so super's result is what gets
            // returned for the rate item.
            showRateDialog();
        }
        // Unmatched ids go to the default handling, which decides the return value.
        return super.onOptionsItemSelected(item);
    }

    public final void showRateDialog(){

        /** Create alertDialog. */
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        /** Configure and show alertDialog. */
        AlertController.AlertParams params = builder.A;
        // The rate dialog gets a positive button tied to MainDialogClickListener with 0, a second
        // button labelled from rate_btn_nut whose listener does nothing, and a dismiss listener
        // also built with 0.
        params.e = params.a.getText(R.string.rate_app_title);
        params.g = params.a.getText(R.string.rate_app_message);
        params.h = params.a.getText(R.string.rate_btn_pos);
        params.i = new MainDialogClickListener(MainActivity.this,0);
        params.j = params.a.getText(R.string.rate_btn_nut);
        params.k = new NoOpDialogClickListener();
        params.l = new MainDismissListener(0);
        builder.create().show();

    }
}
