/*
 * Robolectric tests for the home screen: the one-time disclaimer dialog, the region, share, rate
 * and remove-ads buttons, the options menu, and the app-wide billing check that sets the
 * subscribed flag. The shared helpers check the share chooser and the rate dialog, so the button
 * test and the menu test assert the same outcomes.
 */
package com.galdetro.vehicleverificationpakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import app.ui.BillingListener;
import app.ui.PrivacyPolicy;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Idles after setup so that anything posted during startup has run before the caller inspects
     * dialogs or intents.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Each call removes and returns the earliest started intent not yet taken, so callers must
     * check intents in the order they were started.
     */
    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShares(MainActivity activity) {
        // A share must go out as a chooser that wraps the share intent, and that intent's text
        // must carry the download message.
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download FREE App to Verify Vehicle Number"));
    }

    private static void assertRateDialog(MainActivity activity) {
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The neutral button must only close the dialog and start nothing.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(rate.isShowing());
        assertNull(next(activity));
        // The dialog is reopened directly because the neutral press closed it, and the positive
        // button must open this package's market URI.
        activity.showRateDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + activity.getPackageName(), next(activity).getDataString());
    }

    @Test
    public void disclaimerShowsOnFirstLaunchOnlyUntilItsOkIsPressed() {
        launch();
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        disclaimer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clears the record of the last dialog, so the null check below shows that the second
        // launch opened no dialog.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonsLeadToTheirScreensShareRateAndSubscription() {
        MainActivity activity = launch();
        // The button at index i must start the screen at index i.
        int[] regions = {R.id.islamabad, R.id.punjab, R.id.sindh, R.id.kpk};
        Class<?>[] screens = {Islamabad.class, Punjab.class, Sindh.class, Kpk.class};
        for (int i = 0; i < regions.length; i++) {
            activity.findViewById(regions[i]).performClick();
            assertEquals(screens[i].getName(), next(activity).getComponent().getClassName());
        }
        activity.findViewById(R.id.share_btn).performClick();
        assertShares(activity);
        activity.findViewById(R.id.rate_btn).performClick();
        assertRateDialog(activity);
        activity.findViewById(R.id.removeAdsBtn).performClick();
        assertEquals(SubscriptionActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void menuOpensDisclaimerPrivacyPolicyShareAndRate() {
        MainActivity activity = launch();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_disclaimer));
        assertEquals(Disclaimer.class.getName(), next(activity).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.action_privacy_policy);
        assertEquals(PrivacyPolicy.privacyPolicyUri, next(activity).getData());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertShares(activity);
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        assertRateDialog(activity);
    }

    @Test
    public void appWideBillingTurnsTheBackendAnswerIntoTheSubscribedFlag() throws Exception {
        // This server belongs to this test only, and its URL is set before the BillingManager is
        // built so that the purchase check reaches it.
        MockWebServer server = new MockWebServer();
        System.setProperty("api.base.url", server.url("/api/").toString());
        server.enqueue(new MockResponse().setBody("[{\"token\":\"p1\",\"isActive\":true}]"));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The flag starts false, so a later true can only come from this billing flow.
        assertFalse(app.helper.isSubscribed());
        InAppBillingService store = new InAppBillingService();
        store.purchases.add(new Purchase("{\"purchaseToken\":\"p1\"}"));
        // A service registered under this component with the BIND action and bound to the store
        // instance lets the billing connection see purchase p1.
        ComponentName service = new ComponentName("com.android.vending", "Billing");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, store);
        app.billingManager = new BillingManager(app, new BillingListener(app));
        // Polls up to 500 times at 10 ms, about five seconds, until the backend's isActive answer
        // for token p1 has set the flag.
        for (int i = 0; i < 500 && !app.helper.isSubscribed(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(app.helper.isSubscribed());
        assertEquals("/api/purchase/handle-multiple?app_id=YOUR_APP_ID", server.takeRequest().getPath());
        server.shutdown();
    }
}
