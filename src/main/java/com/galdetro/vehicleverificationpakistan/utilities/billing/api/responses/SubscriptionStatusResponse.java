package com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses;

/**
 * Filled by Gson from subscription/checkStatus; keys match the field names.
 */
public class SubscriptionStatusResponse {
    private String token;
    private boolean isActive;

    public String getToken() {
        return token;
    }

    public boolean isActive() {
        return isActive;
    }
}
