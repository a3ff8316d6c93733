/*
 * A RecyclerView adapter that lists subscription base-plan offers and marks the one whose product
 * ID and base plan ID match the IDs given at construction as the current subscription. setOffers
 * appends offers and records the index of the first matching offer, which getSelectedOffer later
 * returns. Each view holder gets the adapter's own offers list and the listener set at the moment
 * it is created, so setBasePlanSelectedListener must run before rows are created for clicks to
 * reach it. Subscribe buttons report the offer at the row's adapter position, and the manage
 * button opens the Play Store subscription page.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdetro.vehicleverificationpakistan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BasePlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BasePlanAdapter";
    private final Context context;
    private final String currentSubscribedProductId;
    private final String currentSubscribedPlanId;
    private List<Subscription.SubscriptionOffer> offers = new ArrayList<>();
    private OnBasePlanSelectedListener basePlanSelectedListener;
    /**
     * Index of the offer matching the current subscription, or -1 if none has matched yet; only
     * setOffers changes it.
     */
    private int selectedPosition = -1;

    public BasePlanAdapter(Context context, String currentSubscribedProductId,
                           String currentSubscribedPlanId) {
        this.context = context;
        this.currentSubscribedProductId = currentSubscribedProductId;
        this.currentSubscribedPlanId = currentSubscribedPlanId;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BasePlanViewHolder) holder, position);
    }

    /**
     * Recycled holders may still show the current-plan layout from an earlier row, so it is hidden
     * first and shown again only on a match.
     */
    public void onBindViewHolder(@NonNull BasePlanViewHolder holder, int position) {
        Subscription.SubscriptionOffer offer = offers.get(position);
        holder.manageSubscriptionLayout.setVisibility(View.GONE);
        // Objects.equals does not throw on null and treats two null IDs as equal.
        if (Objects.equals(offer.getSubscription().getProductId(), currentSubscribedProductId) &&
                Objects.equals(offer.getBasePlanId(), currentSubscribedPlanId)) {
            holder.manageSubscriptionLayout.setVisibility(View.VISIBLE);
            holder.planMeta.setText(context.getString(R.string.current_subscription));
            holder.subscribeBtn.setVisibility(View.GONE);
        } else
            holder.subscribeBtn.setVisibility(View.VISIBLE);

        holder.priceView.setText(offer.getPrice());
        holder.billingPeriodView.setText(offer.getBillingPeriod());
    }

    @NonNull
    @Override
    public BasePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_base_plan, parent, false);
        // The holder keeps a reference to the same offers list, so later setOffers calls are
        // visible to its click handler, but a listener set after this call is not.
        return new BasePlanViewHolder(context, view, offers, basePlanSelectedListener);
    }

    /**
     * Returns null when no offer has matched the current subscription.
     */
    public Subscription.SubscriptionOffer getSelectedOffer() {
        if (selectedPosition != -1)
            return offers.get(selectedPosition);
        return null;
    }

    public void setBasePlanSelectedListener(OnBasePlanSelectedListener basePlanSelectedListener) {
        this.basePlanSelectedListener = basePlanSelectedListener;
    }

    /**
     * Offers are appended, not replaced, and i indexes the passed list, so selectedPosition points
     * at the same offer in the adapter list only if that list was empty before the call. If
     * nothing matches, the previous selectedPosition is kept.
     */
    public void setOffers(List<Subscription.SubscriptionOffer> offers) {
        this.offers.addAll(offers);
        for (int i = 0; i < offers.size(); i++) {
            Subscription.SubscriptionOffer offer = offers.get(i);
            if (Objects.equals(offer.getSubscription().getProductId(), currentSubscribedProductId) &&
                    Objects.equals(offer.getBasePlanId(), currentSubscribedPlanId)) {
                selectedPosition = i;
                break;
            }
        }
        // Rebinds every row, because the appended offers and the current-plan row can sit anywhere
        // in the list.
        notifyDataSetChanged();
    }

    /**
     * Receives the offer whose subscribe button was tapped.
     */
    public interface OnBasePlanSelectedListener {
        void onBasePlanSelected(Subscription.SubscriptionOffer selectedOffer);
    }

    public static class BasePlanViewHolder extends RecyclerView.ViewHolder {
        Button subscribeBtn;
        TextView priceView;
        TextView billingPeriodView;
        TextView planMeta;
        LinearLayout manageSubscriptionLayout;
        Button manageSubscriptionBtn;

        public BasePlanViewHolder(Context context, @NonNull View itemView,
                                  List<Subscription.SubscriptionOffer> allOffers,
                                  OnBasePlanSelectedListener listener) {
            super(itemView);
            subscribeBtn = itemView.findViewById(R.id.base_plan_select_button);
            priceView = itemView.findViewById(R.id.base_plan_price);
            billingPeriodView = itemView.findViewById(R.id.base_plan_billing_period);
            planMeta = itemView.findViewById(R.id.base_plan_meta);
            manageSubscriptionLayout = itemView.findViewById(R.id.manage_subscription_layout);
            manageSubscriptionBtn = itemView.findViewById(R.id.manage_subscription_button);

            subscribeBtn.setOnClickListener(v -> {
                if (listener != null) {
                    // The position can be NO_POSITION while the row is being removed or the layout
                    // is pending, and it must not be used as a list index then.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        listener.onBasePlanSelected(allOffers.get(position));
                }
            });

            manageSubscriptionBtn.setOnClickListener(v -> {
                try {
                    // Try to open Google Play Store with the subscription management page
                    Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?package="
                            + context.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Limits the intent to the Play Store app, so startActivity throws
                    // ActivityNotFoundException when that app is missing, rather than opening the
                    // link elsewhere.
                    intent.setPackage("com.android.vending");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If Google Play is not installed, show a toast message
                    Toast.makeText(context, "Google Play Store not found", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
