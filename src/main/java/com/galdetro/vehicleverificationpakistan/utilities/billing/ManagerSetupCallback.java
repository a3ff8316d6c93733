/*
 * Turns billing client callbacks into calls on BillingManager's static dispatchers, passing the
 * wrapped manager first. This lets one instance serve setup completion, purchase queries, product
 * detail lookups and purchase updates. It keeps no state besides the manager and does no work of
 * its own, so each method passes its arguments on unchanged.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingResult;

public final class ManagerSetupCallback implements BillingManager.BillingSetupCallback {

    public final BillingManager manager;

    public ManagerSetupCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingSetupFinished(boolean success, int responseCode) {
        BillingManager.dispatchQueryPurchasesSetup(this.manager, success, responseCode);
    }

    public final void onQueryPurchasesResponse(BillingResult result, List purchases) {
        BillingManager.dispatchQueryPurchasesResult(this.manager, result, purchases);
    }

    public final void onProductDetailsResponse(BillingResult result, ArrayList productDetailsList) {
        BillingManager.dispatchProductDetailsResult(this.manager, result, productDetailsList);
    }

    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        BillingManager.dispatchPurchasesUpdated(this.manager, result, purchases);
    }
}
