/*
 * Request body for the batch purchase endpoint. Gson writes the purchaseTokens field, which holds
 * the list reference exactly as it was passed in.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing.api.requests;

import java.util.List;

public class PurchaseListRequest {
    private List<String> purchaseTokens;

    public PurchaseListRequest(List<String> purchaseTokens) {
        this.purchaseTokens = purchaseTokens;
    }

    public List<String> getPurchaseTokens() {
        return purchaseTokens;
    }

    public void setPurchaseTokens(List<String> purchaseTokens) {
        this.purchaseTokens = purchaseTokens;
    }
}
