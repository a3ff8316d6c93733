/*
 * Robolectric tests that drive BillingManager two ways: against a fake Play store service bound
 * through shadowed package and application objects, and against a MockWebServer swapped into
 * RetrofitClientInstance. The listener records setup results in heard, the latest subscription
 * list in subs and delivered purchases in bought. The HTTP tests record results in outcome
 * instead. Every asynchronous result is waited for with await, which idles the main looper so that
 * posted callbacks run.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.RetrofitClientInstance;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh activity,
     * store and set of recorded results.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The bind intent filter registered in connected() is attached to this component, so binding
     * to the billing service resolves to it.
     */
    final ComponentName service = new ComponentName("com.android.vending", "Billing");
    /**
     * Fake store service: tests fill its products list, read launchedOfferToken and deliver
     * purchases through complete().
     */
    final InAppBillingService store = new InAppBillingService();
    /**
     * One "success,code" entry per setup callback, so "true,0" means one successful connection
     * with code 0.
     */
    final List<String> heard = new ArrayList<>();
    List<Subscription> subs;
    List<Purchase> bought;
    /**
     * Volatile so that a callback that writes it from another thread is seen by await's polling
     * loop.
     */
    volatile String outcome;

    final BillingManager.BillingUpdatesListener listener = new BillingManager.BillingUpdatesListener() {
        public void onBillingClientSetupFinished(boolean success, int code) { heard.add(success + "," + code); }
        public void onPurchasesUpdated(List<Purchase> purchases) { bought = purchases; }
        public void onSubscriptionProductsAvailable(List<Subscription> s, int code) { subs = s; }
    };

    /**
     * Registers the service and its BIND intent filter so the bind intent resolves, and maps the
     * component to store so binding returns the fake. It then builds the manager and idles the
     * main looper so the posted connection callback has run before the test asserts on heard.
     */
    BillingManager connected() {
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(service, store);
        BillingManager manager = new BillingManager(activity, listener);
        ShadowLooper.idleMainLooper();
        return manager;
    }

    /**
     * Polls at most 1000 times, about 10 s, and idles the main looper on each round. If the
     * condition still fails after the last round, the final assertTrue fails the test instead of
     * hanging.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * With no arguments this builds "basic_sub" with no offers, the case the first test expects to
     * be dropped.
     */
    static ProductDetails basic(SubscriptionOfferDetails... offers) {
        return new ProductDetails("basic_sub", "Basic", "Ad-free", offers);
    }

    /**
     * The first query sees only an offerless product and expects an empty list. The second query
     * sees basic_sub with two offers and premium_sub with one, and expects only basic_sub back.
     * Its first offer's price and period come from the first phase, "Rs 300" and P1M shown as
     * "Monthly", not from the "Rs 0" weekly phase.
     */
    @Test
    public void storeProductsBecomeSubscriptionsAndProductsWithoutOffersAreLeftOut() throws Exception {
        store.products.add(basic());
        BillingManager manager = connected();
        assertEquals(List.of("true,0"), heard);
        manager.queryAvailableSubscriptions();
        await(() -> subs != null);
        assertTrue(subs.isEmpty());

        store.products.set(0, basic(new SubscriptionOfferDetails("monthly", "tm",
                        new PricingPhase("Rs 300", "P1M"), new PricingPhase("Rs 0", "P1W")),
                new SubscriptionOfferDetails("yearly", "ty", new PricingPhase("Rs 3000", "P1Y"))));
        store.products.add(new ProductDetails("premium_sub", "Premium", "More",
                new SubscriptionOfferDetails("m", "tp", new PricingPhase("Rs 1", "P1M"))));
        // Cleared so that await waits for the new callback instead of passing at once on the empty
        // list from the first query.
        subs = null;
        manager.queryAvailableSubscriptions();
        await(() -> subs != null);
        assertEquals(1, subs.size());
        Subscription.SubscriptionOffer first = subs.get(0).getOffers().get(0);
        assertEquals("basic_sub", subs.get(0).getProductId());
        assertEquals(2, subs.get(0).getOffers().size());
        assertEquals("Rs 300 Monthly tm", first.getPrice() + " " + first.getBillingPeriod() + " " + first.getSubscriptionToken());
    }

    /**
     * Launching the monthly offer passes its token "tm" to the store. Later,
     * upgradeDowngradeSubscription with index 1 is expected to launch the second offer's token
     * "ty".
     */
    @Test
    public void flowsLaunchWithTheOfferTokenAndPurchasesComeBack() throws Exception {
        BillingManager manager = connected();
        ProductDetails product = basic(
                new SubscriptionOfferDetails("monthly", "tm", new PricingPhase("Rs 300", "P1M")),
                new SubscriptionOfferDetails("yearly", "ty", new PricingPhase("Rs 3000", "P1Y")));
        Subscription sub = new Subscription("basic_sub", product, "Basic", "Ad-free", new ArrayList<>());
        manager.initiatePurchaseFlow(sub.new SubscriptionOffer(sub, "monthly", "Rs 300", "P1M", "tm"), BillingClient.SkuType.SUBS);
        assertEquals("tm", store.launchedOfferToken);
        // Launching a flow reports nothing; purchases reach the listener only after the store
        // completes them and the looper runs.
        assertNull(bought);
        List<Purchase> purchases = List.of(new Purchase("{\"purchaseToken\":\"p1\"}"));
        store.complete(purchases);
        ShadowLooper.idleMainLooper();
        assertEquals(purchases, bought);

        manager.upgradeDowngradeSubscription(product, 1, "p1");
        assertEquals("ty", store.launchedOfferToken);
    }

    @Test
    public void endConnectionClosesAndALaterCallIsRefused() throws Exception {
        store.products.add(basic(new SubscriptionOfferDetails("monthly", "tm", new PricingPhase("Rs 300", "P1M"))));
        BillingManager manager = connected();
        manager.endConnection();
        // billingClient is private, so reflection is used to check the client state after
        // endConnection and again after the refused query.
        Field client = BillingManager.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        assertEquals(3, ((BillingClientImpl) client.get(manager)).a);
        assertFalse(manager.isConnected());

        // Bound connections are counted before the query, so the last assertion proves the refused
        // query did not bind again.
        int bound = shadowOf(activity.getApplication()).getBoundServiceConnections().size();
        manager.queryAvailableSubscriptions();
        ShadowLooper.idleMainLooper();
        assertNull(subs);
        assertEquals(3, ((BillingClientImpl) client.get(manager)).a);
        assertEquals(bound, shadowOf(activity.getApplication()).getBoundServiceConnections().size());
    }

    /**
     * Each round disconnects the most recently bound connection. The first two disconnects add
     * nothing to heard; the third adds "false,-1".
     */
    @Test
    public void thirdDisconnectInARowReportsFailure() {
        connected();
        for (int i = 1; i <= 3; i++) {
            List<ServiceConnection> bound = shadowOf(activity.getApplication()).getBoundServiceConnections();
            bound.get(bound.size() - 1).onServiceDisconnected(service);
            assertEquals(i < 3 ? List.of("true,0") : List.of("true,0", "false,-1"), heard);
        }
    }

    /**
     * Replaces the static retrofit field with a copy based at the server's /api/ URL. newBuilder
     * keeps the rest of the existing configuration, so the manager's calls reach the
     * MockWebServer.
     */
    BillingManager withServer(MockWebServer server) throws Exception {
        Field field = RetrofitClientInstance.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        field.set(null, retrofit.newBuilder().baseUrl(server.url("/api/")).build());
        return new BillingManager(activity, listener);
    }

    /**
     * Clears outcome, maps success to "OK " plus the first record's token and an error to its enum
     * name, then waits for one of them.
     */
    String handle(BillingManager manager, List<Purchase> purchases) throws Exception {
        outcome = null;
        manager.handlePurchases(purchases, new BillingManager.PurchaseHandlerCallback() {
            public void onSuccess(List<PurchaseDetailsResponse> list) { outcome = "OK " + list.get(0).getToken(); }
            public void onError(String message, BillingManager.PurchaseHandleError error) { outcome = error.name(); }
        });
        await(() -> outcome != null);
        return outcome;
    }

    /**
     * Outcomes expected: an empty list gives NO_PURCHASES_TO_HANDLE, a record with the token gives
     * "OK p1", an empty array gives MISMATCHED_PURCHASES, HTTP 500 gives SERVER_ERROR and a
     * dropped connection gives NETWORK_ERROR.
     */
    @Test
    public void handlePurchasesReportsEachBackendOutcome() throws Exception {
        MockWebServer server = new MockWebServer();
        BillingManager manager = withServer(server);
        List<Purchase> one = List.of(new Purchase("{\"purchaseToken\":\"p1\"}"));
        assertEquals("NO_PURCHASES_TO_HANDLE", handle(manager, Collections.emptyList()));

        server.enqueue(new MockResponse().setBody("[{\"token\":\"p1\",\"isActive\":true}]"));
        assertEquals("OK p1", handle(manager, one));
        // Taken after the one successful call, so this is that call's request: a POST path
        // carrying app_id and a body listing the tokens.
        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest();
        assertEquals("/api/purchase/handle-multiple?app_id=YOUR_APP_ID", request.getPath());
        assertEquals("{\"purchaseTokens\":[\"p1\"]}", request.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("[]"));
        assertEquals("MISMATCHED_PURCHASES", handle(manager, one));
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("SERVER_ERROR", handle(manager, one));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals("NETWORK_ERROR", handle(manager, one));
        server.shutdown();
    }

    @Test
    public void fetchPurchaseDetailsReportsRecordOrError() throws Exception {
        MockWebServer server = new MockWebServer();
        BillingManager manager = withServer(server);
        // Both responses are queued up front and used in order: the first call gets the record
        // with planId "monthly", and the second gets a 404 whose error message must start with
        // "Error".
        server.enqueue(new MockResponse().setBody("{\"token\":\"p1\",\"planId\":\"monthly\"}"));
        server.enqueue(new MockResponse().setResponseCode(404));
        for (String expected : new String[] {"monthly", "Error"}) {
            outcome = null;
            manager.fetchPurchaseDetails("p1", new BillingManager.PurchaseDetailsCallback() {
                public void onSuccess(PurchaseDetailsResponse details) { outcome = details.getPlanId(); }
                public void onError(String message) { outcome = message; }
            });
            await(() -> outcome != null);
            // Passing outcome as the assertion message shows the actual text when the prefix check
            // fails.
            assertTrue(outcome, outcome.startsWith(expected));
        }
        server.shutdown();
    }
}
