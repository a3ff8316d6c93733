/*
 * Robolectric tests for the subscription screen. They use an InAppBillingService instance bound as
 * the store's billing service and a MockWebServer, reached through api.base.url, that answers
 * purchase checks. openWithStore registers the service, seeds one product with a monthly and a
 * yearly offer and builds the screen. await polls a condition, idling the main looper between
 * tries. The tests cover the missing-service path, an active plan, how the subscribed flag follows
 * backend answers and product results, and leaving the screen.
 */
package com.galdetro.vehicleverificationpakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.ui.ActivityHelper;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;

import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {
    private static final MockWebServer server = new MockWebServer();
    /**
     * An instance field, and JUnit creates a new instance for each test, so every test starts with
     * an empty store.
     */
    private final InAppBillingService store = new InAppBillingService();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private ActivityController<SubscriptionActivity> openWithStore() {
        ComponentName service = new ComponentName("com.android.vending", "Billing");
        // Built but not set up, because it is needed only for the package manager and application
        // used to register the service.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        shadowOf(host.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(host.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(host.getApplication()).setComponentNameAndServiceForBindService(service, store);
        // Offer tokens are "tm" for the monthly plan and "ty" for the yearly plan, so the second
        // plan row carries "ty".
        store.products.add(new ProductDetails("basic_sub", "Basic", "Ad-free",
                new SubscriptionOfferDetails("monthly", "tm", new PricingPhase("Rs 300", "P1M")),
                new SubscriptionOfferDetails("yearly", "ty", new PricingPhase("Rs 3000", "P1Y"))));
        return Robolectric.buildActivity(SubscriptionActivity.class).setup();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 500 times at 10 ms, about five seconds, and the final assertion fails the
        // test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static ViewGroup offers(SubscriptionActivity activity) {
        // Plan rows sit in a nested list inside the first product card.
        return activity.subscriptionRecyclerView.getChildAt(0).findViewById(R.id.base_plans_recycler_view);
    }

    @Test
    public void withoutBillingServiceTellsWhyAndOffersThePlayStore() {
        // No billing service is registered here, so billing cannot connect.
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.loading_subscription_options), shadowOf(dialog).getMessage());
        assertEquals(activity.getString(R.string.buy_subscription),
                ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        TextView status = activity.findViewById(R.id.subscription_error_text_view);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.billing_unavailable), status.getText().toString());
        View playStore = activity.findViewById(R.id.btnOpenPlayStore);
        assertEquals(View.VISIBLE, playStore.getVisibility());

        playStore.performClick();
        // The store button must start an activity for result with request code 155, and an OK
        // result must make the screen build a new BillingManager.
        ShadowActivity.IntentForResult playStorePage = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(155, playStorePage.requestCode);
        BillingManager before = activity.billingManager;
        shadowOf(activity).receiveResult(playStorePage.intent, Activity.RESULT_OK, null);
        assertNotSame(before, activity.billingManager);
    }

    @Test
    public void activePurchaseMarksItsPlanAndSetsTheFlagAndSelectingStartsTheFlow() throws Exception {
        store.purchases.add(new Purchase("{\"purchaseToken\":\"p1\"}"));
        // The backend reports p1 as active on basic_sub's monthly plan, so that row must read
        // current_subscription and hide its select button.
        server.enqueue(new MockResponse().setBody(
                "[{\"token\":\"p1\",\"isActive\":true,\"productId\":\"basic_sub\",\"planId\":\"monthly\"}]"));
        SubscriptionActivity activity = openWithStore().get();
        await(() -> activity.subscriptionRecyclerView.getChildCount() == 1 && activity.loadingDialog.isSubscribed());
        assertEquals(View.VISIBLE, activity.subscriptionRecyclerView.getVisibility());
        View current = offers(activity).getChildAt(0);
        assertEquals(activity.getString(R.string.current_subscription),
                ((TextView) current.findViewById(R.id.base_plan_meta)).getText().toString());
        assertEquals(View.GONE, current.findViewById(R.id.base_plan_select_button).getVisibility());

        // Selecting the yearly row must launch the purchase flow with that row's offer token.
        offers(activity).getChildAt(1).findViewById(R.id.base_plan_select_button).performClick();
        assertEquals("ty", store.launchedOfferToken);
    }

    @Test
    public void purchaseStateAndProductListRules() throws Exception {
        // The flag is set before opening so its clearing can be seen: with no purchase in the
        // store, the screen must set it false.
        new ActivityHelper(RuntimeEnvironment.getApplication()).setSubscribed(true); // before the first answer can come
        ActivityController<SubscriptionActivity> controller = openWithStore();
        SubscriptionActivity activity = controller.get();
        await(() -> activity.subscriptionRecyclerView.getChildCount() == 1 && !activity.loadingDialog.isSubscribed());
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, offers(activity).getChildAt(i).findViewById(R.id.base_plan_select_button).getVisibility());
        }
        // After the flag is forced true, a pause and resume must clear it again.
        activity.loadingDialog.setSubscribed(true);
        controller.pause().resume(); // purchases are checked again on return
        await(() -> !activity.loadingDialog.isSubscribed());

        activity.loadingDialog.setSubscribed(true);
        // A 500 answer while an updated purchase is handled must show a toast and leave the flag
        // false.
        server.enqueue(new MockResponse().setResponseCode(500));
        activity.onPurchasesUpdated(List.of(new Purchase("{\"purchaseToken\":\"p1\"}")));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.loadingDialog.isSubscribed());

        TextView status = activity.findViewById(R.id.subscription_error_text_view);
        // An empty list with code 0 shows no_subscription_options, and a null list with code 6
        // shows subscription_query_failed and hides the plan list.
        activity.onSubscriptionProductsAvailable(List.of(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.no_subscription_options), status.getText().toString());
        activity.onSubscriptionProductsAvailable(null, 6);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.subscription_query_failed), status.getText().toString());
        assertEquals(View.GONE, activity.subscriptionRecyclerView.getVisibility());
    }

    @Test
    public void upClosesTheDialogReturnsOkAndClosingEndsTheConnection() throws Exception {
        ActivityController<SubscriptionActivity> controller = openWithStore();
        SubscriptionActivity activity = controller.get();
        // Waits for the connection so the disconnect check at the end has something to prove.
        await(() -> activity.billingManager.isConnected());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Driving the lifecycle through destroy must end the billing connection.
        controller.pause().stop().destroy();
        assertFalse(activity.billingManager.isConnected());
    }
}
