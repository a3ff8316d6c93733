/*
 * Shows subscription products in a RecyclerView, where each row has a title, a description and its
 * own nested vertical list of offers driven by a BasePlanAdapter. The caller sets the current
 * product and plan ids and the subscription list. Any offer tapped in a nested list reaches the
 * listener given at construction. Neither setter notifies the RecyclerView, so the caller has to
 * call a notify method afterwards for rows to change.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdetro.vehicleverificationpakistan.R;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder> {

    private final Context context;
    private final OnSubscriptionSelectedListener listener;
    private final String TAG = "SubscriptionAdapter";
    private final List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Both ids start null and are read only when a row is bound, so they affect only rows bound
     * after setCurrentSubscription.
     */
    private String currentSubscribedProductId = null;
    private String currentSubscribedPlanId = null;

    public SubscriptionAdapter(Context context, OnSubscriptionSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Callback interface for handling subscription selection
    public interface OnSubscriptionSelectedListener {
        void onSubscriptionOfferSelected(Subscription.SubscriptionOffer selectedOffer);
    }

    @Override
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_subscription, parent, false);
        return new SubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        Subscription subscription = subscriptions.get(position);
        // A null entry is skipped, so a recycled holder keeps the views of the last row bound to
        // it.
        if (subscription == null) return;

            // Set the title and description for the subscription
            holder.titleView.setText(subscription.getTitle());
        holder.descriptionView.setText(subscription.getDescription());

            // Setup a nested RecyclerView to display all base plans for this subscription
            BasePlanAdapter basePlanAdapter = new BasePlanAdapter(context, currentSubscribedProductId, currentSubscribedPlanId);
        basePlanAdapter.setBasePlanSelectedListener(this::handleOfferSelected);
        holder.nestedRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        holder.nestedRecyclerView.setAdapter(basePlanAdapter);

            // Set the offers
            basePlanAdapter.setOffers(subscription.getOffers());
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    // Handles when a user selects a subscription offer
    private void handleOfferSelected(Subscription.SubscriptionOffer selectedOffer) {
        // Null offers from a nested list are dropped and never reach the listener.
        if (selectedOffer != null) {
            selectedOffer.getBasePlanId();
            listener.onSubscriptionOfferSelected(selectedOffer); // Notify parent of selection
        }
    }

    public void setCurrentSubscription(String productId, String planId)
    {
        currentSubscribedProductId = productId;
        currentSubscribedPlanId = planId;
    }

    // Update the list of subscriptions
    public void setSubscriptions(List<Subscription> subscriptionList) {
        // A null or empty list is ignored and the old rows stay, so this method cannot clear the
        // list. Otherwise the contents are replaced, not appended to.
        if (subscriptionList == null || subscriptionList.isEmpty()) return;
        subscriptions.clear();
            subscriptions.addAll(subscriptionList);
    }

    // ViewHolder class for each subscription
    public static class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        RecyclerView nestedRecyclerView;

        public SubscriptionViewHolder(View itemView) {
            super(itemView);
                // Bind UI elements
                titleView = itemView.findViewById(R.id.subscription_title);
            descriptionView = itemView.findViewById(R.id.subscription_description);
            nestedRecyclerView = itemView.findViewById(R.id.base_plans_recycler_view);
            nestedRecyclerView.setNestedScrollingEnabled(false); // Prevent nested scrolling inside another RecyclerView
        }
    }
}
