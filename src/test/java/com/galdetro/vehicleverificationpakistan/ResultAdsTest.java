/*
 * Tests for the Result screen and the ads around it. They cover how a record's JSON is laid out,
 * when the banner appears and goes, how IABTCF consent strings decide non-personalised requests,
 * the interstitial shown before Result, and the app-open ad's load, show and reload cycle.
 */
package com.galdetro.vehicleverificationpakistan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.privacy.ConsentManager;
import app.ui.ActivityHelper;
import app.ui.ResultIntentLauncher;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;
import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ResultAdsTest {
    /**
     * Owner pairs are [value, label], and the middle pair's value is a single space so the test
     * can check how a blank value is shown.
     */
    static final String JSON = "{\"o\":[[\"Ali Khan\",\"Name\"],[\" \",\"CNIC\"],[\"Lahore\",\"City\"]],"
            + "\"v\":[[\"Civic\",\"Model\"]],\"a\":\"punjab\",\"reg\":\"LEA-1234\"}";

    @Before
    public void reset() {
        // Clears the static instance so that no test sees a consent manager left over from
        // another.
        ConsentManager.instance = null;
    }

    /**
     * Passes the JSON as the "RESULT" extra, or no extra when json is null, and returns the
     * controller so a test can drive later lifecycle steps.
     */
    static ActivityController<Result> open(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Result.class);
        if (json != null) intent.putExtra("RESULT", json);
        return Robolectric.buildActivity(Result.class, intent).setup();
    }

    /**
     * Every TextView child adds its text and any other child adds "-", each followed by "|".
     */
    static String rows(Result a, int id) {
        ViewGroup list = a.findViewById(id);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            s.append(v instanceof TextView ? ((TextView) v).getText() : "-").append('|');
        }
        return s.toString();
    }

    @Test
    public void resultShowsHeadingAndRows() {
        Result a = open(JSON).get();
        assertEquals("Vehicle LEA-1234 registered in Punjab",
                ((TextView) a.findViewById(R.id.resultHeading)).getText().toString());
        // Each pair shows its label before its value, the blank-valued CNIC pair adds no text, and
        // a single non-text child sits between the two shown pairs.
        assertEquals("Name|Ali Khan|-|City|Lahore|", rows(a, R.id.ownerLinearLayout));
        assertEquals("Model|Civic|", rows(a, R.id.vehicleLinearLayout));
        ViewGroup toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());

        // A missing extra and a truncated JSON must both make Result finish, and the truncated one
        // must add no owner rows.
        assertTrue(open(null).get().isFinishing());
        Result bad = open("{\"o\":[[\"x\",").get();
        assertTrue(bad.isFinishing());
        assertEquals("", rows(bad, R.id.ownerLinearLayout));
    }

    @Test
    public void bannerShowsThenGoesWhenSubscribedOrDestroyed() {
        ActivityController<Result> c = open(JSON);
        idleMainLooper();
        FrameLayout box = c.get().findViewById(R.id.ad_view_container);
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Subscribing followed by a pause and resume must remove the AdView and hide its
        // container.
        new ActivityHelper(c.get()).setSubscribed(true);
        c.pause().resume();
        assertEquals(0, box.getChildCount());
        assertEquals(View.GONE, box.getVisibility());

        // The flag is cleared again so that the next Result shows a banner, which destroy must
        // then remove.
        new ActivityHelper(c.get()).setSubscribed(false);
        c = open(JSON);
        idleMainLooper();
        box = c.get().findViewById(R.id.ad_view_container);
        assertEquals(1, box.getChildCount());
        c.destroy();
        assertEquals(0, box.getChildCount());
        assertEquals(View.GONE, box.getVisibility());
    }

    /**
     * Stores the four IABTCF strings, writes a consent_status value, loads a banner and returns
     * the request's "npa" extra, which is null when no extra was added.
     */
    static String npa(Result a, String purposes, String purposeLi, String vendors) {
        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", purposeLi)
                .putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_VendorLegitimateInterests", "1".repeat(755)).commit();
        AdBannerManager m = new AdBannerManager(a, a, new FrameLayout(a), "unit");
        ConsentManager.instance.consentInformation.a.b.edit().putInt("consent_status", 3).commit();
        m.loadAd();
        return ((AdView) m.adView).request.a.getString("npa");
    }

    @Test
    public void consentBitsDecideNonPersonalisedRequests() {
        Result a = open(JSON).get();
        String all = "1".repeat(755);
        // Cases two and three differ only in the ninth character of the legitimate-interests
        // string, and that change alone yields "1". Case four sets every purpose bit but uses a
        // vendor string one character shorter, which also yields "1".
        assertNull(npa(a, "1111111111", "0000000000", all));
        assertNull(npa(a, "1011110100", "0100001011", all));
        assertEquals("1", npa(a, "1011110100", "0100001001", all));
        assertEquals("1", npa(a, "1111111111", "1111111111", "1".repeat(754)));
    }

    @Test
    public void fullScreenAdRunsBeforeResult() {
        Result a = open(JSON).get();
        AdFullScreenManager m = new AdFullScreenManager(a, a, "unit");
        idleMainLooper();
        assertNotNull(m.interstitialAd);
        ResultIntentLauncher launcher = new ResultIntentLauncher(a, new Intent().putExtra("RESULT", JSON));
        // With an ad loaded, Result must not start at once; it starts only after idling, carries
        // the same extra, and the used ad is dropped.
        m.showAd(launcher);
        assertNull(shadowOf(a).getNextStartedActivity());
        idleMainLooper();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(Result.class.getName(), started.getComponent().getClassName());
        assertEquals(JSON, started.getStringExtra("RESULT"));
        assertNull(m.interstitialAd);

        // With no ad loaded, Result starts at once, and idling then loads a new ad.
        m.showAd(launcher);
        assertNotNull(shadowOf(a).getNextStartedActivity());
        idleMainLooper();
        assertNotNull(m.interstitialAd);

        // When subscribed, Result starts at once and the loaded ad stays unused.
        new ActivityHelper(a).setSubscribed(true);
        m.showAd(launcher);
        assertNotNull(shadowOf(a).getNextStartedActivity());
        assertNotNull(m.interstitialAd);
    }

    /**
     * Sends ON_START to the process lifecycle, the event that marks the app coming to the
     * foreground, then idles so the callbacks run.
     */
    static void foreground() {
        ProcessLifecycleOwner.get().getLifecycle().dispatch(Lifecycle.Event.ON_START);
        idleMainLooper();
    }

    @Test
    public void appOpenAdLoadsThenShowsWhileFresh() {
        AppOpenManager m = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Disclaimer.class).setup();
        foreground();
        AppOpenAd first = m.appOpenAd;
        assertNotNull(first);
        // A second foreground with a fresh ad must show that ad, load a replacement and leave
        // isShowingAd false afterwards.
        foreground();
        assertNotNull(first.b.y);
        assertNotSame(first, m.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);

        AppOpenAd stale = m.appOpenAd;
        // Subtracting 4 × 3,600,000 ms moves the load time four hours back, so the next foreground
        // must load a new ad and must not show the stale one.
        m.loadTime -= 4 * 3600000L;
        assertFalse(m.isAdAvailable());
        foreground();
        assertNull(stale.b.y);
        assertNotSame(stale, m.appOpenAd);
    }
}
