/*
 * Wraps the Play Billing client for subscription products and forwards results to the
 * BillingUpdatesListener given at construction. Each public billing operation first goes through
 * ensureBillingClientConnected, which reports readiness to a BillingSetupCallback, and only then
 * queries purchases or products or launches a purchase flow on the Activity held as context. Query
 * answers are handed to ManagerSetupCallback objects built with this manager, and raw product
 * details are turned into Subscription objects before reaching the listener. fetchPurchaseDetails
 * and handlePurchases send purchase tokens to a backend through Retrofit. Two flags,
 * isQueryPurchasesRunning and isPurchaseBeingHandled, drop overlapping calls, and
 * connectionRetryCount caps reconnection after disconnects.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p_2;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.LaravelApiService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.RetrofitClientInstance;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.requests.PurchaseListRequest;
import com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses.PurchaseDetailsResponse;

import i7.d0_2;
import i7.q_2;

import j2.e_2;
import j2.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import o2.r_2;
import o2.t_2;
import o2.u_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingManager {
    /**
     * Subscription.getTitle compares against this same literal to pick a fixed display title.
     */
    public static final String PREMIUM_SUBSCRIPTION_ID = "premium_sub";
    /**
     * The only product id that queryAvailableSubscriptions requests; Subscription.getTitle maps
     * the same literal to a fixed title.
     */
    public static final String BASIC_SUBSCRIPTION_ID = "basic_sub";
    private final String TAG = "BillingManager";
    /**
     * Set by queryPurchases and cleared only in handleQueryPurchasesResult, so a second call while
     * a query is outstanding returns at once without any callback.
     */
    private boolean isQueryPurchasesRunning = false;
    /**
     * Counts disconnects since the last successful setup: each onBillingServiceDisconnected adds
     * one and a setup with code 0 resets it. Once it reaches MAX_RETRY_COUNT,
     * ensureBillingClientConnected reports (false, -1) instead of binding again.
     */
    private int connectionRetryCount = 0;
    private final Context context;
    /**
     * Declared as BillingClient, but every internal method casts it to BillingClientImpl, so it must
     * stay the BillingClientImpl instance built in the constructor.
     */
    private final BillingClient billingClient;
    private final BillingUpdatesListener billingUpdatesListener;
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Guards handlePurchases: true from just before the backend call is enqueued until either
     * Retrofit callback runs, so calls in between are ignored and their callback is not called.
     */
    private boolean isPurchaseBeingHandled = false;
    /**
     * Builds the client with a ManagerSetupCallback as its purchase listener and starts connecting
     * immediately, so the listener's onBillingClientSetupFinished may fire before the constructor
     * returns (client already reports b() true) or later once binding completes. A null context
     * throws IllegalArgumentException before the client is built.
     */
    public BillingManager(Context context, BillingUpdatesListener listener) {
        this.context = context;
        this.billingUpdatesListener = listener;

        ManagerSetupCallback purchasesUpdatedListener = new ManagerSetupCallback(this);
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        this.billingClient = new BillingClientImpl(context, purchasesUpdatedListener);
        // The method reference fits BillingSetupCallback because onBillingClientSetupFinished has
        // the same (boolean, int) shape.
        this.ensureBillingClientConnected(listener::onBillingClientSetupFinished);
    }

    /**
     * These public static methods only forward to private handlers, letting code outside this
     * class reach them; the raw ArrayList is passed unchecked to a List<ProductDetails> parameter.
     */
    public static void dispatchProductDetailsResult(BillingManager manager, BillingResult billingResult, ArrayList productDetailsList) {
        manager.handleProductDetailsResult(billingResult, productDetailsList);
    }

    public static void dispatchPurchasesUpdated(BillingManager manager, BillingResult billingResult, List purchases) {
        manager.onPurchasesUpdated(billingResult, purchases);
    }

    public static void dispatchUpgradeDowngradeSetup(BillingManager manager, BillingFlowParams billingFlowParams, boolean isBillingClientReady, int responseCode) {
        manager.launchUpgradeFlowIfEnabled(billingFlowParams, isBillingClientReady, responseCode);
    }

    public static void dispatchQueryPurchasesSetup(BillingManager manager, boolean isBillingClientReady, int responseCode) {
        manager.querySubscriptionPurchasesWhenConnected(isBillingClientReady, responseCode);
    }

    public static void dispatchQueryPurchasesResult(BillingManager manager, BillingResult billingResult, List purchases) {
        manager.handleQueryPurchasesResult(billingResult, purchases);
    }

    public static void dispatchLaunchBillingFlowSetup(BillingManager manager, BillingFlowParams billingFlowParams, boolean isBillingClientReady, int responseCode) {
        manager.launchBillingFlowIfEnabled(billingFlowParams, isBillingClientReady, responseCode);
    }

    /**
     * Starts a subscription purchase query unless one is still pending; the ManagerSetupCallback
     * serves as the BillingSetupCallback for the connection step, and the running flag is cleared
     * in handleQueryPurchasesResult.
     */
    public void queryPurchases() {
        if (isQueryPurchasesRunning) return;
        isQueryPurchasesRunning = true;
        this.ensureBillingClientConnected(new ManagerSetupCallback(this));
    }

    /**
     * Returns quietly if the connection step failed. If b() is false it logs code 2 and reports
     * u_2.h at once; otherwise it hands the query to g(...) with a 30000 ms timeout and returns,
     * and only when g returns null does it log code 25 and report synchronously.
     */
    private void querySubscriptionPurchasesWhenConnected(boolean verified, int responseCode) {
        if (!verified) {
            return;
        }
        ManagerSetupCallback resultListener = new ManagerSetupCallback(this);
        BillingClientImpl deviceBilling = (BillingClientImpl) this.billingClient;
        e_2 billingLogger;
        BillingResult billingResult;
        int errorCode;
        if (!deviceBilling.b()) {
            billingLogger = deviceBilling.f;
            billingResult = u_2.h;
            errorCode = 2;
        } else if (TextUtils.isEmpty("subs")) {
            Log.isLoggable("BillingClient", Log.WARN);
            billingLogger = deviceBilling.f;
            billingResult = u_2.d;
            errorCode = 50;
        } else {
            // Runs the query in the background; a null result means it could not be scheduled
            if (deviceBilling.g(new r_2(deviceBilling, "subs", resultListener, 1), 30000L,
                    new j_2(deviceBilling, resultListener, 14), deviceBilling.d()) != null) {
                return;
            }
            // The failure result depends on field a: values 0 and 3 pick u_2.h, any other value
            // picks u_2.f.
            if (deviceBilling.a != 0 && deviceBilling.a != 3) {
                billingResult = u_2.f;
            } else {
                billingResult = u_2.h;
            }
            billingLogger = deviceBilling.f;
            errorCode = 25;
        }
        // The second argument 9 is the same on every path of this purchase query; the product
        // query uses 7 and connection setup uses 6.
        billingLogger.y(f_2.y(errorCode, 9, billingResult));
        // Every non-scheduled path still reports through the same listener, with i_2.C as the
        // purchase list, so the caller always gets exactly one answer.
        resultListener.onQueryPurchasesResponse(billingResult, com.google.android.gms.internal.play_billing.i_2.C);
    }

    public void queryProductDetails(QueryProductDetailsParams params) {
        // The lambda captures params, so the query runs with them whether the connection is
        // already up or completes later.
        ensureBillingClientConnected((isReady, responseCode) -> queryProductDetailsWhenConnected(params, isReady, responseCode));

    }

    /**
     * Mirrors the purchase query: b() false gives code 2 and u_2.h, field s_2 false gives code 20
     * and u_2.p, otherwise the query goes to g(...) and only a null return is reported here with
     * code 25. Each path that does not schedule calls onProductDetailsResponse with a new empty
     * ArrayList.
     */
    private void queryProductDetailsWhenConnected(QueryProductDetailsParams params, boolean isBillingClientConnected, int responseCode) {
        if (!isBillingClientConnected) {
            return;
        }
        ManagerSetupCallback resultListener = new ManagerSetupCallback(this);
        BillingClientImpl deviceBilling = (BillingClientImpl) this.billingClient;
        BillingResult billingResult;
        ArrayList productDetailsList;
        if (!deviceBilling.b()) {
            billingResult = u_2.h;
            deviceBilling.f.y(f_2.y(2, 7, billingResult));
            productDetailsList = new ArrayList<>();
        } else {
            if (deviceBilling.s_2) {
                // Runs the query in the background; a null result means it could not be scheduled
                if (deviceBilling.g(new r_2(deviceBilling, params, resultListener, 2), 30000L,
                        new j_2(deviceBilling, resultListener, 15), deviceBilling.d()) == null) {
                    BillingResult failureResult;
                    if (deviceBilling.a != 0 && deviceBilling.a != 3) {
                        failureResult = u_2.f;
                    } else {
                        failureResult = u_2.h;
                    }
                    deviceBilling.f.y(f_2.y(25, 7, failureResult));
                    resultListener.onProductDetailsResponse(failureResult, new ArrayList<>());
                }
                return;
            }
            Log.isLoggable("BillingClient", Log.WARN);
            billingResult = u_2.p;
            deviceBilling.f.y(f_2.y(20, 7, billingResult));
            productDetailsList = new ArrayList<>();
        }
        resultListener.onProductDetailsResponse(billingResult, productDetailsList);
    }

    /**
     * Builds one Subscription per product and one offer per element of productDetails.i, passing
     * sod.a as base plan id, the first pricing phase's a and b as price and billing period, and
     * sod.b as the offer token. A product whose i list is null or empty is dropped, so code 0 can
     * still yield an empty list. Example: one product with two entries in i gives one Subscription
     * holding two offers.
     */
    private void handleProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.a == 0) {
            List<Subscription> subscriptions = new ArrayList<>();

            for (ProductDetails productDetails : productDetailsList) {
                List<Subscription.SubscriptionOffer> offers = new ArrayList<>();

                // The offers list is still empty here, so the constructor's back-link loop does
                // nothing; each offer receives its Subscription through its own constructor
                // argument instead.
                Subscription subscription = new Subscription(
                        productDetails.c,
                        productDetails,
                        productDetails.e,
                        productDetails.f,
                        offers

                );
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetails.i;
                if(subscriptionOfferDetails!= null){
                    if(!subscriptionOfferDetails.isEmpty()) {
                        for (ProductDetails.SubscriptionOfferDetails sod : subscriptionOfferDetails) {
                            // Only index 0 of the pricing phases is read; later phases never reach
                            // the offer.
                            ArrayList<ProductDetails.PricingPhase> pricingPhases = sod.c.a;
                            // SubscriptionOffer is an inner class, so it needs the
                            // subscription.new form; the same object is also passed in and stored
                            // as the offer's subscription field.
                            Subscription.SubscriptionOffer offer = subscription.new SubscriptionOffer(
                                    subscription,
                                    sod.a,
                                    pricingPhases.get(0).a,
                                    pricingPhases.get(0).b,
                                    sod.b
                            );
                            subscription.getOffers().add(offer);
                        }
                        subscriptions.add(subscription);
                    }
                }

            }
            // Both branches pass billingResult.a; the list is null only when that code is not 0.
            billingUpdatesListener.onSubscriptionProductsAvailable(subscriptions, billingResult.a);
        } else {
            billingUpdatesListener.onSubscriptionProductsAvailable(null, billingResult.a);
        }
    }






    public void initiatePurchaseFlow(Subscription.SubscriptionOffer offer, String skuType) {
        launchBillingFlow(offer);
    }

    /**
     * Opens the Play Store's subscriptions page; an Activity gets the result as request code 155.
     */
    public void launchPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        // From an Activity the page starts for a result; any other Context has no task of its own,
        // so FLAG_ACTIVITY_NEW_TASK is required.
        if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 155);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Builds single-product BillingFlowParams from the offer's ProductDetails and offer token,
     * then launches the purchase screen once connected. A null ProductDetails or token ends in
     * NullPointerException before any connection attempt.
     */
    public void launchBillingFlow(Subscription.SubscriptionOffer offer) {
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(null);
        ProductDetails productDetails = offer.getProductDetails();
        paramsBuilder.z = productDetails;
        if (productDetails.a() != null) {
            paramsBuilder.A = productDetails.a().a;
        }
        String offerToken = offer.getSubscriptionToken();
        // Overwrites the value read from productDetails.a(), so the chosen offer's token is the
        // one sent.
        paramsBuilder.A = offerToken;
        if (paramsBuilder.z == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);

        // The singleton list means the flow always covers exactly one product.
        BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder(0);
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = Collections.singletonList(productDetailsParams);
        flowParamsBuilder.B = new ArrayList<>(productDetailsParamsList);
        BillingFlowParams billingFlowParams = flowParamsBuilder.a();

        // Mode 0 here versus 1 in upgradeDowngradeSubscription is the only difference between the
        // two ConditionalSetupCallback uses.
        this.ensureBillingClientConnected(new ConditionalSetupCallback(this, billingFlowParams, 0));
    }


    /**
     * Runs after the connection step; context must be an Activity or the cast throws
     * ClassCastException, so a manager built with an application Context cannot launch a purchase.
     */
    private void launchBillingFlowIfEnabled(BillingFlowParams billingFlowParams, boolean isBillingClientReady, int responseCode) {
        if (!isBillingClientReady) return;
        billingClient.c((Activity)this.context, billingFlowParams);
    }

    /**
     * Same launch as launchBillingFlowIfEnabled; the subscription-update settings travel inside
     * billingFlowParams.
     */
    private void launchUpgradeFlowIfEnabled(BillingFlowParams billingFlowParams, boolean isBillingClientReady, int responseCode) {
        if (!isBillingClientReady) return;
        billingClient.c((Activity)this.context, billingFlowParams);
    }


    /**
     * Clears the running flag on every result, success or not, and forwards the list only for code
     * 0; other codes end without a listener call.
     */
    private void handleQueryPurchasesResult(BillingResult result, List<Purchase> purchases) {
        isQueryPurchasesRunning = false;
        if (result.a == 0) {
            purchases.size();
            billingUpdatesListener.onPurchasesUpdated(purchases);
        }
    }

    /**
     * Calls callback with (true, 0) when b() already returns true. Otherwise it attempts a
     * connection only if field a is 0 or 3, and for any other a the callback is not called. An
     * attempt runs only while connectionRetryCount is below 3; the inline listener resets the
     * counter on code 0 and, on a disconnect, increments it and re-enters with the same callback.
     * Example: three disconnects with no successful setup between them raise the count to 3, and
     * the third re-entry reports (false, -1).
     */
    private void ensureBillingClientConnected(BillingSetupCallback callback) {
        if (this.billingClient.b()) {
            callback.onBillingSetupFinished(true, 0);
        } else if (((BillingClientImpl) this.billingClient).a == 0 ||
                ((BillingClientImpl) this.billingClient).a == 3) {
            // Maximum retries not reached

            if (connectionRetryCount < this.MAX_RETRY_COUNT) {

                BillingClientStateListener listener = new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult result) {
                        if (result.a == 0) {
                            connectionRetryCount = 0;
                            callback.onBillingSetupFinished(true, result.a);
                        } else {
                            callback.onBillingSetupFinished(false, result.a);
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        connectionRetryCount = connectionRetryCount + 1;
                        ensureBillingClientConnected(callback);
                    }
                };

                BillingClientImpl deviceBilling = (BillingClientImpl) this.billingClient;
                BillingResult executionResult;
                // Rechecked on the cast object: if b() is now true, a record with I(6) is logged
                // and the listener gets u_2.g.
                if (deviceBilling .b()) {
                    p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                    deviceBilling .f.z(f_2.I(6));
                    listener.onBillingSetupFinished(u_2.g);
                } else {
                    // Logged with category 6: 37 when a is 1, 38 when a is 3, 39 to 41 for the
                    // bind failures below, and the initial 1 only when the resolved service has
                    // null serviceInfo. So with a equal to 3, the value endConnection leaves, no
                    // bind is attempted and the listener gets u_2.h.
                    int responseCode = 1;
                    if (deviceBilling .a == 1) {
                        Log.isLoggable("BillingClient", Log.WARN);
                        executionResult = u_2.c;
                        responseCode = 37;
                    } else if (deviceBilling .a == 3) {
                        Log.isLoggable("BillingClient", Log.WARN);
                        executionResult = u_2.h;
                        responseCode = 38;
                    } else {
                        // Set to 1 before binding, so while binding is pending the outer check in
                        // ensureBillingClientConnected (a is 0 or 3) skips further attempts.
                        deviceBilling .a = 1;
                        p_2.d("BillingClient", "Starting in-app billing setup.");
                        // Must be assigned before bindService, which takes h as its connection
                        // object and as the object passed to unbindService in endConnection.
                        deviceBilling .h = new t_2(deviceBilling, listener);

                        // Bind to the Play Store billing service
                        Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        bindIntent.setPackage("com.android.vending");

                        // Asks the PackageManager for services answering the bind action inside
                        // the store package; only the first match is considered.
                        List<android.content.pm.ResolveInfo> queryResults = deviceBilling .e.getPackageManager().queryIntentServices(bindIntent, 0);
                        if (queryResults != null && !queryResults.isEmpty()) {
                            android.content.pm.ResolveInfo info = queryResults.get(0);
                            if (info.serviceInfo != null) {
                                String packageName = info.serviceInfo.packageName;
                                String serviceName = info.serviceInfo.name;
                                // The match is used only if it belongs to the store package and
                                // has a class name; otherwise code 40.
                                if ("com.android.vending".equals(packageName) && serviceName != null) {
                                    android.content.ComponentName componentName = new android.content.ComponentName(packageName, serviceName);
                                    Intent billingServiceIntent = new Intent(bindIntent);
                                    billingServiceIntent.setComponent(componentName);
                                    // Sends field b as the playBillingLibraryVersion extra with
                                    // the explicit component intent.
                                    billingServiceIntent.putExtra("playBillingLibraryVersion", deviceBilling .b);

                                    // On success nothing is reported here; the listener was
                                    // handed to the t_2 object.
                                    if (deviceBilling .e.bindService(billingServiceIntent, deviceBilling .h, Context.BIND_AUTO_CREATE)) {
                                        p_2.d("BillingClient", "Service was bonded successfully.");
                                        return;
                                    }
                                    Log.isLoggable("BillingClient", Log.WARN);

                                    responseCode = 39;
                                } else {
                                    Log.isLoggable("BillingClient", Log.WARN);

                                    responseCode = 40;
                                }
                            }
                        } else {
                            responseCode = 41;
                        }
                        // Every bind failure path reaches this reset, so a goes back to 0 and a
                        // later ensureBillingClientConnected call may try again.
                        deviceBilling .a = 0;
                        p_2.d("BillingClient", "Billing service unavailable on device.");

                        executionResult = u_2.b;
                    }
                    // Logs with the same record format as the query methods; the listener then
                    // applies its code check and passes the outcome on to callback.
                    deviceBilling .f.y(f_2.y(responseCode, 6, executionResult));
                    listener.onBillingSetupFinished(executionResult);
                }


            } else {
                // Retry limit reached; -1 is a local code, not one taken from a BillingResult.
                callback.onBillingSetupFinished(false, -1);
            }
        }
    }


    /**
     * Receives the constructor's setup outcome, purchase lists from both queries and purchase
     * updates, and converted products from handleProductDetailsResult.
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished(boolean success, int responseCode);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onSubscriptionProductsAvailable(List<Subscription> subscriptions, int responseCode);
    }

    /**
     * Forwards only for code 0 and a non-null list, to the same listener method as query results,
     * so the listener cannot tell the two sources apart.
     */
    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            purchases.size();
            billingUpdatesListener.onPurchasesUpdated(purchases);
        }
    }

    /**
     * Each returns true only when the answer of a(String) has code 0; neither goes through
     * ensureBillingClientConnected first.
     */
    public boolean ifProductDetailsSupported() {
        return this.billingClient.a("fff").a == 0;
    }

    public boolean ifSubscriptionsSupported() {
        return this.billingClient.a("subscriptions").a == 0;
    }


    /**
     * Requests details for BASIC_SUBSCRIPTION_ID alone with type subs; PREMIUM_SUBSCRIPTION_ID is
     * not included. With one product the empty-list and same-type checks cannot throw; they matter
     * only if more products are added to subscriptionList.
     */
    public void queryAvailableSubscriptions() {
        ArrayList<QueryProductDetailsParams.Product> subscriptionList = new ArrayList<>();

        QueryProductDetailsParams.Product.Builder productBuilder = new QueryProductDetailsParams.Product.Builder(null);
        productBuilder.y = BASIC_SUBSCRIPTION_ID;
        productBuilder.z = "subs";
        subscriptionList.add(new QueryProductDetailsParams.Product(productBuilder));

        QueryProductDetailsParams.Builder queryProductDetailsParams = new QueryProductDetailsParams.Builder(null);
        if (subscriptionList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (QueryProductDetailsParams.Product product : subscriptionList) {
            // play_pass_subs is left out of the type set, so it may sit beside one other type
            // without tripping the same-type check.
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryProductDetailsParams.z = com.google.android.gms.internal.play_billing.e_2.y(subscriptionList);
        queryProductDetails(new QueryProductDetailsParams(queryProductDetailsParams));
    }

    /**
     * True only when field a is exactly 2; the other methods test b() instead.
     */
    public boolean isConnected() {
        return ((BillingClientImpl) this.billingClient).a == 2;
    }

    /**
     * Does nothing unless b() returns true. Under y's monitor it sets t_2's A to null and z to
     * true, unbinds only when both h and g are set, calls shutdownNow on y, and sets a to 3 in
     * finally; exceptions are logged at most and not rethrown.
     */
    public void endConnection() {
        if (this.billingClient .b()) {
            BillingClientImpl deviceBilling = (BillingClientImpl) this.billingClient ;
            deviceBilling.f.z(f_2.I(12));

            try {
                if (deviceBilling .d != null) {
                    deviceBilling .d.G();
                }
                if (deviceBilling .h != null) {
                    t_2 serviceConnection = deviceBilling .h;
                    synchronized (serviceConnection.y) {
                        serviceConnection.A = null;
                        serviceConnection.z = true;
                    }
                }
                if (deviceBilling .h != null && deviceBilling .g != null) {
                    p_2.d("BillingClient", "Unbinding from service.");
                    deviceBilling .e.unbindService(deviceBilling .h);
                    deviceBilling .h = null;
                }
                deviceBilling .g = null;

                if (deviceBilling.y != null) {
                    deviceBilling.y.shutdownNow();
                    deviceBilling.y = null;
                }
            } catch (Exception e) {
                Log.isLoggable("BillingClient", Log.WARN);
            } finally {
                // Runs even after an exception, so a is 3 whenever b() was true on entry.
                deviceBilling.a = 3;
            }
        }
    }

    /**
     * Builds flow params for the offer at selectedOfferIndex plus update params carrying
     * purchaseToken with 1 in field b, then launches once connected. Returns silently when the
     * product has no offers; an index outside the list throws IndexOutOfBoundsException.
     */
    public void upgradeDowngradeSubscription(ProductDetails productDetails, int selectedOfferIndex, String purchaseToken) {
        if (productDetails.i == null || productDetails.i.isEmpty()) {
            return;
        }

        String offerToken = productDetails.i.get(selectedOfferIndex).b;

        BillingFlowParams.Builder flowParamsBuilder = new BillingFlowParams.Builder(0);
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(null);
        paramsBuilder.z = productDetails;
        if (productDetails.a() != null) {
            paramsBuilder.A = productDetails.a().a;
        }
        paramsBuilder.A = offerToken;
        if (paramsBuilder.z == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (offerToken == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        BillingFlowParams.ProductDetailsParams productDetailsParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);
        Object[] paramsArray = {productDetailsParams};
        o7.b_2.a(1, paramsArray);
        // The d0_2 returned by q_2.s is copied into a new ArrayList, just as launchBillingFlow
        // copies its singleton list.
        d0_2 productDetailsParamsList = q_2.s(1, paramsArray);
        flowParamsBuilder.B = new ArrayList<>(productDetailsParamsList);

        BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder(0);
        updateParamsBuilder.d = purchaseToken;
        updateParamsBuilder.b = 1;
        BillingFlowParams.SubscriptionUpdateParams updateParams = updateParamsBuilder.a();
        // Copies each field of the built update params into a fresh builder, because
        // flowParamsBuilder.D holds a builder rather than the built object.
        BillingFlowParams.SubscriptionUpdateParams.Builder copiedUpdateParams = new BillingFlowParams.SubscriptionUpdateParams.Builder(0);
        copiedUpdateParams.d = (String) updateParams.B;
        copiedUpdateParams.a = updateParams.z;
        copiedUpdateParams.b = updateParams.A;
        copiedUpdateParams.e = (String) updateParams.C;
        flowParamsBuilder.D = copiedUpdateParams;
        BillingFlowParams billingFlowParams = flowParamsBuilder.a();

        this.ensureBillingClientConnected(new ConditionalSetupCallback(this, billingFlowParams, 1));
    }

    /**
     * Asks the backend for one token's details; enqueue returns at once and the callback fires
     * later. Non-2xx codes and a null body both go to onError with errorBody() in the message; a
     * transport failure gives the throwable's message.
     */
    public void fetchPurchaseDetails(String purchaseToken, PurchaseDetailsCallback callback) {
        // A new service proxy is created on every call.
        LaravelApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(LaravelApiService.class);

        Call<PurchaseDetailsResponse> call = apiService.getPurchaseDetails(purchaseToken);

        call.enqueue(new Callback<PurchaseDetailsResponse>() {
            @Override
            public void onResponse(Call<PurchaseDetailsResponse> call, Response<PurchaseDetailsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("Error fetching purchase details: " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsResponse> call, Throwable t) {
                callback.onError("Network request failed: " + t.getMessage());
            }
        });
    }

    // Callback interface
    public interface PurchaseDetailsCallback {
        /**
         * Each request ends in exactly one of these two calls.
         */
        void onSuccess(PurchaseDetailsResponse purchaseDetails);
        void onError(String errorMessage);
    }

    /**
     * Sends all purchase tokens in one request and expects one response per purchase; a count
     * mismatch is reported as MISMATCHED_PURCHASES even on HTTP success. A call while one is
     * pending returns with no callback, and an empty list reports NO_PURCHASES_TO_HANDLE without a
     * network call.
     */
    public void handlePurchases(List<Purchase> purchases, PurchaseHandlerCallback purchaseHandlerCallback) {
        if (isPurchaseBeingHandled) return;

        if (purchases.isEmpty()) {
            purchaseHandlerCallback.onError("No purchases to handle", PurchaseHandleError.NO_PURCHASES_TO_HANDLE);
            return;
        }
        purchases.size();

        LaravelApiService apiService = RetrofitClientInstance.getRetrofitInstance().create(LaravelApiService.class);
        ArrayList<String> purchaseTokens = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Reads key token from purchase.c and falls back to key purchaseToken when token is
            // absent.
            purchaseTokens.add(purchase.c.optString("token", purchase.c.optString("purchaseToken")));
        }
        PurchaseListRequest request = new PurchaseListRequest(purchaseTokens);
        // Set only after the empty check and request building, so returning early never leaves the
        // flag stuck.
        isPurchaseBeingHandled = true;

        Call<List<PurchaseDetailsResponse>> call = apiService.handlePurchases(request);

        call.enqueue(new Callback<List<PurchaseDetailsResponse>>() {
            @Override
            public void onResponse(Call<List<PurchaseDetailsResponse>> call, Response<List<PurchaseDetailsResponse>> response) {
                // Cleared first in both callbacks, so a new call is accepted whatever the outcome.
                isPurchaseBeingHandled = false;
                if (response.isSuccessful() && response.body() != null) {
                    List<PurchaseDetailsResponse> purchaseDetailsList = response.body();

                    // Example: two purchases answered by one record give MISMATCHED_PURCHASES and
                    // no onSuccess.
                    if (purchaseDetailsList.size() != purchases.size()) {
                        purchaseHandlerCallback.onError("Number of responses does not match number of requests", PurchaseHandleError.MISMATCHED_PURCHASES);
                        return;
                    }

                    purchaseHandlerCallback.onSuccess(purchaseDetailsList);
                } else {
                    response.errorBody().toString();
                    purchaseHandlerCallback.onError(response.errorBody().toString(), PurchaseHandleError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<List<PurchaseDetailsResponse>> call, Throwable t) {
                isPurchaseBeingHandled = false;
                t.getMessage();
                purchaseHandlerCallback.onError(t.getMessage(), PurchaseHandleError.NETWORK_ERROR);
            }
        });
    }

    /**
     * One value per onError path in handlePurchases: empty input, count mismatch, non-2xx or null
     * body, and transport failure.
     */
    public enum PurchaseHandleError {
        NO_PURCHASES_TO_HANDLE,
        MISMATCHED_PURCHASES,
        SERVER_ERROR,
        NETWORK_ERROR
    }

    public interface PurchaseHandlerCallback {
        void onSuccess(List<PurchaseDetailsResponse> purchaseDetailsList);
        void onError(String errorMessage, PurchaseHandleError errorType);
    }

    /**
     * isReady is true only after code 0 or an existing connection; responseCode is -1 when retries
     * ran out.
     */
    public interface BillingSetupCallback {
        void onBillingSetupFinished(boolean isReady, int responseCode);
    }

}
