package o2;

import android.os.Binder;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's billing service, to be bound by a test: the store's products and
 * purchases (none until the test adds some) and the offer token of the last launched flow.
 */
public class q_2 extends Binder {
    public final List<m_2> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public String launchedOfferToken;
    private b_2 buyer;

    void launch(b_2 client, String offerToken) {
        buyer = client;
        launchedOfferToken = offerToken;
    }

    /** Completes the launched flow: the store owns the purchases and tells the client. */
    public void complete(List<Purchase> bought) {
        b_2 client = buyer;
        purchases.addAll(bought);
        client.d().post(() -> client.z.onPurchasesUpdated(u_2.g, bought));
    }
}
