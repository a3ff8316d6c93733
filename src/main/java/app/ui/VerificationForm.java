/*
 * Drives a region screen's verification. verify adds the region and each filled field as query
 * parameters to the shared Retrofit base URL, shows a progress dialog and hands the URL to a
 * RequestQueue made on first use, with this form as the listener. onResponse closes the dialog,
 * then either shows the interstitial, which opens Result with the body, or shows a toast. resume
 * calls the queue's b when a queue exists and closes any open dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.RetrofitClientInstance;

import okhttp3.HttpUrl;

/**
 * The form behind the region screens: reads the screen's fields, asks the backend for the vehicle
 * and, on a record, shows the full-screen ad and then the Result screen.
 */
public final class VerificationForm implements RequestQueue.Listener {
    /**
     * Optional fields of a screen and the query names they are sent under.
     */
    private static final int[] EXTRA_FIELDS = {R.id.reg_date_input, R.id.reg_city_input};
    /**
     * Parallel to EXTRA_FIELDS: index i names the query parameter for field i, so both arrays must
     * keep the same order and length.
     */
    private static final String[] EXTRA_NAMES = {"date", "district"};
    public final Activity activity;
    public final String regionKey;
    public final ActivityHelper helper;
    public final AdFullScreenManager fullScreenAd;
    public RequestQueue requestQueue;

    public VerificationForm(Activity activity, String regionKey) {
        this.activity = activity;
        this.regionKey = regionKey;
        helper = new ActivityHelper(activity);
        // The activity must be an AppCompatActivity; any other Activity throws ClassCastException
        // here.
        fullScreenAd = new AdFullScreenManager((AppCompatActivity) activity, (AppCompatActivity) activity,
                activity.getString(R.string.interstitial_ad_unit_id));
    }

    public void resume() {
        if (requestQueue != null) requestQueue.b();
        helper.postToUiThread();
    }

    public void verify() {
        HttpUrl.Builder url = RetrofitClientInstance.getRetrofitInstance().baseUrl().newBuilder()
                .addPathSegments("vehicle/verify").addQueryParameter("region", regionKey);
        // The registration number is required on every screen, unlike the extra fields.
        boolean complete = add(url, "reg", activity.findViewById(R.id.reg_no_input));
        for (int i = 0; i < EXTRA_FIELDS.length; i++) {
            EditText field = activity.findViewById(EXTRA_FIELDS[i]);
            // Fields missing from a screen's layout are skipped, but present ones must be filled.
            // Using &= rather than && lets every empty field get its error, not just the first.
            if (field != null) complete &= add(url, EXTRA_NAMES[i], field);
        }
        // Any empty field stops here, before a dialog or request is made.
        if (!complete) return;
        if (requestQueue == null) requestQueue = new RequestQueue();
        helper.showProgressDialog(activity.getString(R.string.verifying));
        // For region key x and registration "AB 1", the URL ends in
        // vehicle/verify?region=x&reg=AB%201, because HttpUrl encodes the space.
        requestQueue.a(url.build().toString(), this);
    }

    /**
     * Adds the field's trimmed text to the query; an empty field is flagged instead.
     */
    private boolean add(HttpUrl.Builder url, String name, EditText field) {
        // Trimming makes a field of only spaces count as empty.
        String value = field.getText().toString().trim();
        if (value.isEmpty()) {
            field.setError(activity.getString(R.string.required_field));
            return false;
        }
        url.addQueryParameter(name, value);
        return true;
    }

    @Override
    public void onResponse(int status, String body) {
        // The dialog is closed on every response, before branching on the status.
        helper.postToUiThread();
        if (status == 200) {
            fullScreenAd.showAd(new ResultIntentLauncher(activity, new Intent().putExtra("RESULT", body)));
        } else {
            // 404 is shown as no record found; every other status that is not 200 shows the
            // general network error.
            Toast.makeText(activity, status == 404 ? R.string.no_record_found : R.string.network_error,
                    Toast.LENGTH_LONG).show();
        }
    }
}
