/*
 * Holds one purchase record from the backend, either returned alone by the details lookup or as
 * one element of the batch response. Gson fills the fields from JSON by field name, so renaming a
 * field changes which JSON key it reads. Expiry time and acknowledgement state stay as raw strings
 * that callers must parse themselves. Every field has a setter, so instances are mutable.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing.api.responses;

public class PurchaseDetailsResponse {
    private String token;
    private boolean success;
    private String productId;
    private String planId;
    /**
     * The JSON key is isActive, matching this field, even though the accessors are named
     * isActive() and setActive().
     */
    private boolean isActive;
    private String linkedToken;
    private String acknowledgementState;
    private String expiryTime;

    /**
     * Gson sets fields by reflection and does not call this constructor, which serves only for
     * building instances by hand.
     */
    public PurchaseDetailsResponse(String token, boolean success, String productId, String planId, boolean isActive, String linkedToken, String acknowledgementState, String expiryTime) {
        this.token = token;
        this.success = success;
        this.productId = productId;
        this.planId = planId;
        this.isActive = isActive;
        this.linkedToken = linkedToken;
        this.acknowledgementState = acknowledgementState;
        this.expiryTime = expiryTime;
    }

    public String getAcknowledgementState() {
        return acknowledgementState;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getLinkedToken() {
        return linkedToken;
    }

    public String getPlanId() {
        return planId;
    }

    public String getProductId() {
        return productId;
    }

    public String getToken() {
        return token;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAcknowledgementState(String acknowledgementState) {
        this.acknowledgementState = acknowledgementState;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setLinkedToken(String linkedToken) {
        this.linkedToken = linkedToken;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
