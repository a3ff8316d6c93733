package o2;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.vending.billing.InAppBillingService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.ManagerSetupCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's query task: mode 1 the purchases of a type, mode 2 the details of
 * the QueryProductDetailsParams products, read from the bound store and delivered on the main
 * looper.
 */
public final class r_2 implements Callable<Object> {
    private final BillingClientImpl client;
    private final Object query;
    private final ManagerSetupCallback listener;
    private final int mode;

    public r_2(BillingClientImpl client, Object query, ManagerSetupCallback listener, int mode) {
        this.client = client;
        this.query = query;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() {
        InAppBillingService store = client.g;
        // Returns every stored purchase and ignores the queried type; Play Billing returns only
        // purchases of that type.
        if (mode == 1) {
            ArrayList found = new ArrayList<>(store.purchases);
            client.d().post(() -> listener.onQueryPurchasesResponse(u_2.g, found));
            return null;
        }
        ArrayList<ProductDetails> found = new ArrayList<>();
        for (Object product : ((QueryProductDetailsParams) query).a) {
            for (ProductDetails details : store.products) {
                // Matches by id alone and ignores the product type, which Play Billing also
                // queries by.
                if (details.c.equals(((QueryProductDetailsParams.Product) product).a)) found.add(details);
            }
        }
        client.d().post(() -> listener.onProductDetailsResponse(u_2.g, found));
        return null;
    }
}
