/*
 * Shows the subscription products that the billing layer offers in a vertical list, and starts a
 * purchase when the user picks one. onCreate shows a progress dialog and creates a BillingManager
 * with this activity as its listener. The listener callbacks feed each other: products that arrive
 * are stored and then purchases are queried, and updated purchases go to handlePurchases with a
 * PurchaseResultHandler. UI changes from these callbacks are posted with runOnUiThread as small
 * task objects that receive this activity. applySubscriptionState pushes the resulting subscribed
 * state into the loading-dialog helper and the adapter.
 */
package com.galdetro.vehicleverificationpakistan;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.VectorEnabledTintResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityHelper;
import app.ui.PurchaseResultHandler;
import app.ui.SubscriptionResultTask;
import app.ui.SubscriptionUiTask;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.button.MaterialButton;
import com.galdetro.vehicleverificationpakistan.utilities.billing.BillingManager;
import com.galdetro.vehicleverificationpakistan.utilities.billing.SubscriptionAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Subscription Activity.
 */
public class SubscriptionActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener {

    public static final int NO_ERROR = 0;
    public RecyclerView subscriptionRecyclerView;
    public Toolbar toolbar;
    public ActivityHelper loadingDialog;
    public SubscriptionAdapter subscriptionAdapter;
    public BillingManager billingManager;
    /**
     * Raw list of the products from the last non-empty delivery to
     * onSubscriptionProductsAvailable. It is cleared on every non-null delivery, so an empty
     * delivery leaves it empty.
     */
    public final ArrayList subscriptionProducts = new ArrayList<>();
    /**
     * Only read in onResume. It starts false, so resuming queries no purchases until something
     * sets it to true.
     */
    public boolean shouldRefreshPurchases = false;

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized after
     *                           previously being shut down then this Bundle contains the data it most
     *                           recently supplied in {@link #onSaveInstanceState}.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VectorEnabledTintResources.c = true;

        setContentView(R.layout.activity_subscription);

        toolbar = findViewById(R.id.toolbar);
        loadingDialog = new ActivityHelper(this);

        subscriptionRecyclerView = findViewById(R.id.subscription_recycler_view);
        subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The click callback receives the chosen product and ignores null. It reads the
        // billingManager field at click time, so it uses whichever manager was assigned last,
        // including one recreated in onActivityResult.
        subscriptionAdapter = new SubscriptionAdapter(this, subscriptionProduct -> {
            if (subscriptionProduct != null) {
                billingManager.initiatePurchaseFlow(subscriptionProduct, BillingClient.SkuType.SUBS);
            }
        });
        subscriptionRecyclerView.setAdapter(subscriptionAdapter);

        // Show waiting progress dialog while loading subscription products and while loading purchases
        loadingDialog.showProgressDialog(getResources().getString(R.string.loading_subscription_options));

        // This activity is passed twice, once as the context and once as the
        // BillingUpdatesListener, so billing results come back through the overridden callbacks
        // below.
        billingManager = new BillingManager(this, this);

        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.buy_subscription);

        // getSupportActionBar can return null. Any exception from enabling the up button is
        // swallowed, so the screen still opens without the button.
        try {
            //noinspection ConstantConditions
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception ignored) {
        }

        // setStatusBarColor exists only from API 21, hence the version check. The
        // system-bar-background flag must be set for the colour to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw the status bar background in the app's color
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.magenta_700));
        }

        findViewById(R.id.btnOpenPlayStore)
                .setOnClickListener(view -> {
                    // A local BillingManager is created only to open the Play Store. It shadows
                    // the field, which stays unchanged.
                    BillingManager billingManager = new BillingManager(this, this);
                    billingManager.launchPlayStore();
                });
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation reuses onBackPressed, so it also posts the dialog cleanup and returns
        // RESULT_OK.
        this.onBackPressed();
        return true;
    }

    /**
     * visibility applies to the error text, and the list, info text and usage note get the
     * opposite. For example, showStatus(View.VISIBLE, msg, true) hides the list and shows msg with
     * the Play Store button, while showStatus(View.GONE, null, false) brings back the list and
     * leaves the button and the text as they were.
     */
    public final void showStatus(int visibility, String status, boolean showBuyButton) {
        TextView textView = findViewById(R.id.subscription_error_text_view);
        TextView infoTextView = findViewById(R.id.subscription_info_text_view);
        MaterialButton openPlayStoreButton = findViewById(R.id.btnOpenPlayStore);
        TextView usageNote = findViewById(R.id.subscription_usage_note);
        textView.setVisibility(visibility);
        subscriptionRecyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        infoTextView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        usageNote.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (showBuyButton) openPlayStoreButton.setVisibility(visibility);
        if (status != null) textView.setText(status);
    }

    @Override
    public final void onBillingClientSetupFinished(boolean success, final int responseCode) {
        // runOnUiThread runs the task at once if the caller is already on the main thread, and
        // queues it otherwise.
        runOnUiThread(new SubscriptionResultTask(this, responseCode, success));
    }

    /**
     * Static, so callers can apply the state to a given activity. The state counts as subscribed
     * only when the flag is true and both sku and token are non-null; otherwise the current
     * subscription is cleared with nulls. UI task 4 is posted only when the adapter exists, while
     * task 3 is always posted.
     */
    public static void applySubscriptionState(SubscriptionActivity activity, boolean subscribed, String sku, String purchaseToken) {
        activity.runOnUiThread(new SubscriptionUiTask(activity, 3));

        if (activity.subscriptionAdapter != null) {
            if (subscribed && (sku != null) && (purchaseToken != null)) {
                // The flag is stored through an ActivityHelper, the same type whose isSubscribed
                // the ad managers check before loading ads.
                activity.loadingDialog.setSubscribed(true);
                activity.subscriptionAdapter.setCurrentSubscription(sku, purchaseToken);
            } else {
                activity.loadingDialog.setSubscribed(false);
                activity.subscriptionAdapter.setCurrentSubscription(null, null);
            }
            activity.runOnUiThread(new SubscriptionUiTask(activity, 4));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The purchase query needs both an existing manager and shouldRefreshPurchases set to
        // true.
        if (billingManager != null) {
            // Query active purchases on resume to display updated purchase data
            if (shouldRefreshPurchases) {
                billingManager.queryPurchases();
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(final List purchases) {
        // UI task 0 is posted before the list is handed on. purchases must be non-null, because
        // size() is called on it.
        runOnUiThread(new SubscriptionUiTask(this, 0));
        purchases.size();
        billingManager.handlePurchases(purchases, new PurchaseResultHandler(this));
    }

    @Override
    public final void onSubscriptionProductsAvailable(List products, final int responseCode) {
        // There are three outcomes. A null list posts task 1. An empty list clears the stored
        // products and posts task 2. A non-empty list replaces the stored products and then
        // queries purchases.
        if (products == null) runOnUiThread(new SubscriptionUiTask(this, 1));
        else {
            products.size();
            subscriptionProducts.clear();
            if (products.size() == 0) {
                runOnUiThread(new SubscriptionUiTask(this, 2));
            } else {
                subscriptionProducts.addAll(products);
                // Get purchases
                billingManager.queryPurchases();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 155 makes the activity create a new BillingManager, which replaces the
        // field.
        if (requestCode == 155) {
            billingManager = new BillingManager(this, this);
        }
    }

    @Override
    public final void onDestroy() {
        // Assumes that onCreate has run, since loadingDialog and billingManager are used without
        // null checks.
        loadingDialog.postToUiThread();
        billingManager.endConnection();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        loadingDialog.postToUiThread();
        // The result is set to RESULT_OK with an empty intent before finishing, so the caller gets
        // the same result whether or not a purchase happened.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
        super.onBackPressed();
    }
}
