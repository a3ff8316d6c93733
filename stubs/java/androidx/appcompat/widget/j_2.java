package androidx.appcompat.widget;

import com.android.billingclient.api.BillingClientImpl;
import com.galdetro.vehicleverificationpakistan.utilities.billing.ManagerSetupCallback;

import java.util.ArrayList;

import o2.u_2;

/**
 * Stand-in for Play Billing's query timeout: mode 14 reports a purchases query, 15 a product
 * details query as failed with an empty list.
 */
public final class j_2 implements Runnable {
    private final ManagerSetupCallback listener;
    private final int mode;

    public j_2(BillingClientImpl client, ManagerSetupCallback listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 14) listener.onQueryPurchasesResponse(u_2.h, new ArrayList<>());
        else listener.onProductDetailsResponse(u_2.h, new ArrayList<>());
    }
}
