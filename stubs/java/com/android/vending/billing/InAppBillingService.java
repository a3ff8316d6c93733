package com.android.vending.billing;

import android.os.Binder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import o2.u_2;

/**
 * Stand-in for the Play Store's billing service, to be bound by a test: the store's products and
 * purchases (none until the test adds some) and the offer token of the last launched flow.
 */
public class InAppBillingService extends Binder {
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public String launchedOfferToken;
    private BillingClientImpl buyer;

    public void launch(BillingClientImpl client, String offerToken) {
        buyer = client;
        launchedOfferToken = offerToken;
    }

    /** Completes the launched flow: the store owns the purchases and tells the client. */
    public void complete(List<Purchase> bought) {
        BillingClientImpl client = buyer;
        purchases.addAll(bought);
        client.d().post(() -> client.z.onPurchasesUpdated(u_2.g, bought));
    }
}
