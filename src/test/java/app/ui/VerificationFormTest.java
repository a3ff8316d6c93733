/*
 * Robolectric tests for the four regional verification screens. One MockWebServer serves as the
 * backend for the whole class, and its "/api/" URL goes into the api.base.url system property
 * before any screen is built, so requests the screens send reach it. The tests cover each screen's
 * layout and up navigation, field errors raised without any request, and one verification run
 * through a success, a 404 and a stopped server.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.Toolbar;

import com.galdetro.vehicleverificationpakistan.Islamabad;
import com.galdetro.vehicleverificationpakistan.Kpk;
import com.galdetro.vehicleverificationpakistan.Punjab;
import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.Result;
import com.galdetro.vehicleverificationpakistan.Sindh;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationFormTest {
    /**
     * Static, so the queued responses and the request count are shared by every test in the class.
     */
    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void screensOpenWithTitleFieldsAndBannerPlaceAndGoBackUp() {
        // Parallel arrays: index i of one matches index i of the other, and the field checks below
        // rely on the order Islamabad, Punjab, Sindh, Kpk.
        Class<?>[] screens = {Islamabad.class, Punjab.class, Sindh.class, Kpk.class};
        int[] titles = {R.string.vehicle_verifications_of_islamabad, R.string.vehicle_verifications_of_punjab,
                R.string.vehicle_verifications_of_sindh, R.string.vehicle_verifications_of_kpk};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            Toolbar toolbar = screen.findViewById(R.id.toolbar);
            assertEquals(screen.getString(titles[i]), toolbar.getTitle().toString());
            assertNotNull(screen.findViewById(R.id.reg_no_input));
            assertNotNull(screen.findViewById(R.id.verifyBtn));
            assertNotNull(screen.findViewById(R.id.ad_view_container));
            // Of the four screens, only Islamabad (i == 0) has a registration-date field and only
            // Kpk (i == 3) has a district field; each check fails on a missing or an extra field.
            assertEquals(i == 0, screen.findViewById(R.id.reg_date_input) != null);
            assertEquals(i == 3, screen.findViewById(R.id.reg_city_input) != null);
            ShadowLooper.idleMainLooper();
            // Every ImageButton child of the toolbar is clicked, and the navigation (up) button is
            // one of them, so the screen must then be finishing.
            for (int c = 0; c < toolbar.getChildCount(); c++) {
                if (toolbar.getChildAt(c) instanceof ImageButton) toolbar.getChildAt(c).performClick();
            }
            assertTrue(screen.isFinishing());
        }
        Kpk kpk = Robolectric.buildActivity(Kpk.class).setup().get();
        // The Kpk district list has 36 entries: "Abbottabad" at index 0, "PESH" at 28 and "Upper
        // Dir" at 35.
        ListAdapter districts = ((AutoCompleteTextView) kpk.findViewById(R.id.reg_city_input)).getAdapter();
        assertEquals(36, districts.getCount());
        assertEquals("Abbottabad", districts.getItem(0));
        assertEquals("PESH", districts.getItem(28));
        assertEquals("Upper Dir", districts.getItem(35));
    }

    @Test
    public void emptyRequiredFieldsAreFlaggedAndNothingIsSent() {
        // The count is taken first so the final check shows that none of the three rejected clicks
        // reached the server.
        int before = server.getRequestCount();
        Punjab punjab = Robolectric.buildActivity(Punjab.class).setup().get();
        punjab.findViewById(R.id.verifyBtn).performClick();
        assertNotNull(((EditText) punjab.findViewById(R.id.reg_no_input)).getError());

        // Islamabad has a number but no date, so only the date field may be flagged.
        Islamabad islamabad = Robolectric.buildActivity(Islamabad.class).setup().get();
        ((EditText) islamabad.findViewById(R.id.reg_no_input)).setText("ABC-123");
        islamabad.findViewById(R.id.verifyBtn).performClick();
        assertNull(((EditText) islamabad.findViewById(R.id.reg_no_input)).getError());
        assertNotNull(islamabad.regDateInput.getError());

        // Kpk has a number but no district, so the district field must be flagged.
        Kpk kpk = Robolectric.buildActivity(Kpk.class).setup().get();
        ((EditText) kpk.findViewById(R.id.reg_no_input)).setText("A-4411");
        kpk.findViewById(R.id.verifyBtn).performClick();
        assertNotNull(((EditText) kpk.findViewById(R.id.reg_city_input)).getError());
        ShadowLooper.idleMainLooper();
        assertEquals(before, server.getRequestCount());

        islamabad.regDateInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the field must read
        // "2019-05-14".
        picker.updateDate(2019, 4, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2019-05-14", islamabad.regDateInput.getText().toString());
    }

    @Test
    public void verifyShowsRecordThroughAdOrSaysNoRecordOrNoNetwork() throws Exception {
        // The test expects this body to be passed unchanged to Result as the "RESULT" extra.
        String record = "{\"o\":[[\"Khalid Khan\",\"Owner Name\"]],\"v\":[[\"Honda\",\"Make\"]],\"a\":\"kpk\",\"reg\":\"A-4411\"}";
        Kpk kpk = Robolectric.buildActivity(Kpk.class).setup().get();
        // The spaces and lower case in the number show how input is sent: the expected path has
        // "a-4411", trimmed with its case kept, and the district exactly as typed.
        ShadowLooper.idleMainLooper();
        ((EditText) kpk.findViewById(R.id.reg_no_input)).setText(" a-4411 ");
        ((EditText) kpk.findViewById(R.id.reg_city_input)).setText("Peshawar");

        server.enqueue(new MockResponse().setBody(record));
        kpk.findViewById(R.id.verifyBtn).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Waits up to five seconds for the request the screen sends in the background.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/vehicle/verify?region=kpk&reg=a-4411&district=Peshawar", request.getPath());
        Intent started = awaitStarted(kpk);
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(record, started.getStringExtra("RESULT"));
        assertFalse(progress.isShowing());

        // A 404 must produce the no_record_found toast and must not open Result.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"error\":\"No record found\"}"));
        kpk.findViewById(R.id.verifyBtn).performClick();
        assertEquals(kpk.getString(R.string.no_record_found), awaitToast());

        // With the server stopped every connection fails, so the screen must show network_error,
        // stay open and start nothing.
        server.shutdown(); // no backend from here on
        kpk.findViewById(R.id.verifyBtn).performClick();
        assertEquals(kpk.getString(R.string.network_error), awaitToast());
        assertFalse(kpk.isFinishing());
        assertNull(shadowOf(kpk).getNextStartedActivity());
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, and idles the main looper each
     * round so that callbacks posted from the network thread run.
     */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started");
    }

    private static String awaitToast() throws InterruptedException {
        // Clears the toast record first so that a toast from an earlier step cannot end the wait,
        // then polls the same way as awaitStarted.
        ShadowToast.reset();
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
            Thread.sleep(50);
        }
        throw new AssertionError("no message");
    }
}
