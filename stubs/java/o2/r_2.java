package o2;

import com.galdetro.vehicleverificationpakistan.utilities.billing.ManagerSetupCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's query task: mode 1 the purchases of a type, mode 2 the details of
 * the o_2 products, read from the bound store and delivered on the main looper.
 */
public final class r_2 implements Callable<Object> {
    private final b_2 client;
    private final Object query;
    private final ManagerSetupCallback listener;
    private final int mode;

    public r_2(b_2 client, Object query, ManagerSetupCallback listener, int mode) {
        this.client = client;
        this.query = query;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Object call() {
        q_2 store = client.g;
        if (mode == 1) {
            ArrayList found = new ArrayList<>(store.purchases);
            client.d().post(() -> listener.b(u_2.g, found));
            return null;
        }
        ArrayList<m_2> found = new ArrayList<>();
        for (Object product : ((o_2) query).a) {
            for (m_2 details : store.products) {
                if (details.c.equals(((n_2) product).a)) found.add(details);
            }
        }
        client.d().post(() -> listener.a(u_2.g, found));
        return null;
    }
}
