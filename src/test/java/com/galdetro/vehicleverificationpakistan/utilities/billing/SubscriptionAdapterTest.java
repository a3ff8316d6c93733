/*
 * Binds SubscriptionAdapter into the stub RecyclerView, which creates and binds every row as soon
 * as setAdapter is called, so the test can read rows directly. It checks titles and descriptions,
 * one nested row per offer, how the current plan is marked, the Play subscriptions link and the
 * offer handed on when a select button is clicked.
 */
package com.galdetro.vehicleverificationpakistan.utilities.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdetro.vehicleverificationpakistan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionAdapterTest {
    @Test
    public void bindsProductsWithOffersMarksCurrentPlanAndHandsOnSelection() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No product details are passed, so binding these rows must not depend on them.
        Subscription basic = new Subscription("basic_sub", null, "basic", "Ad-free", new ArrayList<>());
        basic.getOffers().add(basic.new SubscriptionOffer(basic, "monthly", "Rs 300", "P1M", "t1"));
        basic.getOffers().add(basic.new SubscriptionOffer(basic, "yearly", "Rs 3000", "P1Y", "t2"));
        // premium_sub has no offers but is still expected to get a row, the second child titled
        // "Premium Subscription".
        Subscription premium = new Subscription("premium_sub", null, "premium", "More", new ArrayList<>());
        List<Subscription.SubscriptionOffer> picked = new ArrayList<>();

        // picked::add is the selection callback, so picked records every offer the adapter hands
        // on.
        SubscriptionAdapter adapter = new SubscriptionAdapter(activity, picked::add);
        // basic_sub's monthly plan is current, so its row shows the current-subscription text and
        // the manage layout and hides the select button.
        adapter.setCurrentSubscription("basic_sub", "monthly");
        adapter.setSubscriptions(Arrays.asList(basic, premium));
        RecyclerView list = new RecyclerView(activity);
        list.setAdapter(adapter);

        assertEquals(2, list.getChildCount());
        View basicRow = list.getChildAt(0);
        // The raw title "basic" is shown capitalised with " Subscription" added.
        assertEquals("Basic Subscription", text(basicRow, R.id.subscription_title));
        assertEquals("Ad-free", text(basicRow, R.id.subscription_description));
        assertEquals("Premium Subscription", text(list.getChildAt(1), R.id.subscription_title));
        ViewGroup offers = basicRow.findViewById(R.id.base_plans_recycler_view);
        assertEquals(2, offers.getChildCount());

        View current = offers.getChildAt(0);
        assertEquals("Rs 300", text(current, R.id.base_plan_price));
        assertEquals("Monthly", text(current, R.id.base_plan_billing_period));
        assertEquals(activity.getString(R.string.current_subscription), text(current, R.id.base_plan_meta));
        assertEquals(View.VISIBLE, current.findViewById(R.id.manage_subscription_layout).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.base_plan_select_button).getVisibility());
        // The manage button starts a view of the Play subscriptions page for this app's package,
        // read back from the shadow activity.
        current.findViewById(R.id.manage_subscription_button).performClick();
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        View other = offers.getChildAt(1);
        // P1Y is shown as "Annual", just as P1M is shown as "Monthly" above.
        assertEquals("Annual", text(other, R.id.base_plan_billing_period));
        assertEquals(View.GONE, other.findViewById(R.id.manage_subscription_layout).getVisibility());
        other.findViewById(R.id.base_plan_select_button).performClick();
        assertEquals(1, picked.size());
        // assertSame requires the adapter to hand on the very offer object in the list, not a
        // copy.
        assertSame(basic.getOffers().get(1), picked.get(0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
