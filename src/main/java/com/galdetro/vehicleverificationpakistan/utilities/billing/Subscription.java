/*
 * Holds display data for one subscription product and its purchasable offers, built by
 * BillingManager.handleProductDetailsResult from Play product details. Each SubscriptionOffer is
 * an inner instance that links back to its Subscription and reads ProductDetails through it, which
 * BillingManager.launchBillingFlow uses to build the purchase. getTitle and getBillingPeriod
 * replace stored strings with fixed English labels for known ids and periods when read.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import java.util.List;
import java.util.Objects;

import com.android.billingclient.api.ProductDetails;

public class Subscription {
    private String productId;
    private ProductDetails productDetails;
    private String title;
    private String description;
    private List<SubscriptionOffer> offers;

    // Constructor, Getters, and Setters


    public Subscription(String productId, ProductDetails productDetails, String title, String description, List<SubscriptionOffer> offers) {
        this.productId = productId;
        this.productDetails = productDetails;
        this.title = title;
        this.description = description;
        this.offers = offers;

        for (SubscriptionOffer offer : this.offers) {
            offer.setSubscription(this);
        }
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public String getDescription() {
        return description;
    }

    public List<SubscriptionOffer> getOffers() {
        return offers;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Rewrites the stored title for the two known ids on every read, so a setTitle value for those
     * ids is replaced; other ids keep their title.
     */
    public String getTitle() {
        if (Objects.equals(this.getProductId(), "basic_sub"))
            title = "Basic Subscription";
        else if (Objects.equals(this.getProductId(), "premium_sub")) {
            title = "Premium Subscription";
        }
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOffers(List<SubscriptionOffer> offers) {
        this.offers = offers;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Inner rather than static, so it can only be created with an enclosing Subscription.
     */
    public class SubscriptionOffer {
        private String basePlanId;
        private String price;
        private String billingPeriod;
        private Subscription subscription;
        private String subscriptionToken;

        public SubscriptionOffer(Subscription subscription, String basePlanId, String price, String billingPeriod, String subscriptionToken) {
            this.subscription = subscription;
            this.basePlanId = basePlanId;
            this.price = price;
            this.billingPeriod = billingPeriod;  // Set the billingPeriod field
            this.subscriptionToken = subscriptionToken;


        }

        public String getBasePlanId() {
            return basePlanId;
        }

        /**
         * Maps ISO 8601 periods P1M and P1Y, in any case, to Monthly and Annual and stores the
         * label, so later reads return it unchanged; other periods such as P3M pass through. A
         * null period throws NullPointerException.
         */
        public String getBillingPeriod() {
               if(Objects.equals(billingPeriod.toUpperCase(), "P1M")) {
                   billingPeriod = "Monthly";
               } else if (Objects.equals(billingPeriod.toUpperCase(), "P1Y")) {
                   billingPeriod = "Annual";
               }
            return billingPeriod;
        }

        /**
         * Reads through the subscription link, so setSubscription changes which product
         * launchBillingFlow buys.
         */
        public ProductDetails getProductDetails() {
            return subscription.getProductDetails();
        }

        public String getPrice() {
            return price;
        }

        public Subscription getSubscription() {
            return subscription;
        }

        public String getSubscriptionToken() {
            return subscriptionToken;
        }

        public void setBasePlanId(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public void setBillingPeriod(String billingPeriod) {
            this.billingPeriod = billingPeriod;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSubscription(Subscription subscription) {
            this.subscription = subscription;
        }

        public void setSubscriptionToken(String subscriptionToken) {
            this.subscriptionToken = subscriptionToken;
        }

    }
}
