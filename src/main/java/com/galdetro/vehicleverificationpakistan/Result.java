/*
 * Shows a verification result passed as JSON text in the intent extra "RESULT". Owner rows from
 * "o" and vehicle rows from "v" are added as label and value views to two layouts, with spacers
 * between rows. A heading is formatted from "reg" and from "a" with its first letter capitalized.
 * If the extras are missing or parsing fails the activity finishes, but the banner ad is still
 * requested because onCreate carries on after finish().
 */
package com.galdetro.vehicleverificationpakistan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.ActivityHelper;

public class Result extends AppCompatActivity {
    public Toolbar toolbar;
    public ActivityHelper helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        /** Get views. */
        toolbar = findViewById(R.id.toolbar);

        /* Utility activity helper. */
        helper =new ActivityHelper(this);

        /** Set Toolbar formatting. */
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.vehicle_verification_result);
        try{
            /** Add back navigation. */
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }catch (final Exception e){
        }

        /** Get bundle. */
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            /** Get result. */
            String resultTxt = bundle.getString("RESULT");

            /** Get heading view. */
            TextView ownerHeading = findViewById(R.id.resultHeading);

            // A missing or malformed "RESULT", a missing key, or a non-array row throws, and the
            // screen finishes, as it does with no extras.
            try {
                /** Parse JSON response. */
                JSONObject resultJson = new JSONObject(resultTxt);
                // Both "o" and "v" must be arrays and "a" and "reg" must be present. A missing key
                // throws JSONException, which the catch below handles.
                JSONArray owner = resultJson.getJSONArray("o");
                JSONArray vehicle = resultJson.getJSONArray("v");
                String am = resultJson.getString("a");
                String resultRegNo = resultJson.getString("reg");

                LinearLayout ownerLinearLayout = findViewById(R.id.ownerLinearLayout);
                LinearLayout vehicleLinearLayout = findViewById(R.id.vehicleLinearLayout);

                for (int i = 0; i < owner.length(); i++) {
                    // Each row is itself an array holding the value at index 0 and the attribute
                    // name at index 1, and both are trimmed.
                    JSONArray temp = (JSONArray) owner.get(i);
                    String attName = temp.get(1).toString().trim();
                    String attVal = temp.get(0).toString().trim();

                    // Rows whose trimmed value is empty are dropped, so no label is ever shown
                    // without a value.
                    if (attVal.isEmpty())
                        continue;

                    // The spacer test uses the row's index in the full array. With 3 rows, rows 0
                    // and 1 get a spacer and row 2 does not.
                    boolean shouldAddSpacer = (i < owner.length() - 1);
                    addRow(ownerLinearLayout, attName, attVal, shouldAddSpacer);
                }

                for (int i = 0; i < vehicle.length(); i++) {
                    JSONArray temp = (JSONArray) (vehicle.get(i));
                    String attName = temp.get(1).toString().trim();
                    String attVal = temp.get(0).toString().trim();

                    if (attVal.isEmpty())
                        continue;
                    // If current item is not last, add a spacer after it.
                    boolean shouldAddSpacer = (i < vehicle.length() - 1);
                    addRow(vehicleLinearLayout, attName, attVal, shouldAddSpacer);
                }
                /** Capitalize the first letter. */
                String capitalizedAm;
                // Only the first character changes, so "kpk" becomes "Kpk", and an empty string
                // stays empty.
                if (am == null || am.isEmpty()) {
                    capitalizedAm = "";
                } else {
                    StringBuilder builder = new StringBuilder(am);
                    builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
                    capitalizedAm = builder.toString();
                }
                // The heading resource takes two format arguments: the registration number first,
                // then the capitalized text.
                ownerHeading.setText(getResources()
                        .getString(R.string.result_heading,
                                resultRegNo,
                                capitalizedAm
                        ));
            } catch (final Exception e) {
                // finish() only schedules closing, so the rest of onCreate, including the banner
                // setup, still runs.
                finish();
            }
        }else{
            /** Finish instead of showing error. */
            finish();
        }

        /** Handles banner ad loading. */
        new AdBannerManager(
                this, Result.this,
                findViewById(R.id.ad_view_container),
                getString(R.string.banner_ad_unit_id));
    }
    @Override
    public final boolean onSupportNavigateUp() {
        // Toolbar up works as the back button, and true marks the event handled.
        onBackPressed();
        return true;
    }

    /**
     * Adds a row to a linear layout.
     * @param rootLayout - root linear layout (to add items to).
     * @param attName - attribute name.
     * @param attVal - attribute value.
     * @param shouldAddSpacer - should add spacer at end of done.
     */
    public final void addRow(LinearLayout rootLayout, String attName, String attVal, boolean shouldAddSpacer){
        // Views inflated with a null parent lose their XML layout attributes, so addView gives
        // them the container's default layout params.
        View attNameTextView = getLayoutInflater().inflate(R.layout.result_label_textview,null);
        ((TextView) attNameTextView).setText(attName);
        View attValTextView = getLayoutInflater().inflate(R.layout.result_value_textview,null);
        ((TextView) attValTextView).setText(attVal);
        rootLayout.addView(attNameTextView);
        rootLayout.addView(attValTextView);
        if (shouldAddSpacer) {
            // The height is 2 raw pixels, while the margins are 8 dp scaled by screen density. At
            // density 2.0 that gives 16 px above and below the spacer.
            int height = 2;
            int topAndBottomMargin = (int) (8 * helper.context.getResources().getDisplayMetrics().density);
            View spacer = getLayoutInflater().inflate(R.layout.spacer, null);
            LinearLayout.LayoutParams layoutParamsSpacer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParamsSpacer.setMargins(0, topAndBottomMargin, 0, topAndBottomMargin);
            rootLayout.addView(spacer, layoutParamsSpacer);
        }
    }
}
