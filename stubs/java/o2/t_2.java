/*
 * On connect, stores the service in the client and posts setup-finished; on disconnect, clears it
 * and notifies; both stop once z, read under y, detaches the listener.
 */
package o2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.vending.billing.InAppBillingService;

/**
 * Stand-in for Play Billing's service connection. A is the setup listener; z, set under y,
 * detaches it.
 */
public final class t_2 implements ServiceConnection {
    public final Object y = new Object();
    public boolean z;
    public BillingClientStateListener A;
    private final BillingClientImpl client;

    public t_2(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        A = listener;
    }

    private BillingClientStateListener listener() {
        synchronized (y) {
            return z ? null : A;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (listener() == null) return;
        client.g = (InAppBillingService) service;
        client.s_2 = true;
        client.a = 2;
        client.d().post(() -> {
            BillingClientStateListener listener = listener();
            if (listener != null) listener.onBillingSetupFinished(u_2.g);
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingClientStateListener listener = listener();
        if (listener == null) return;
        client.a = 0;
        client.g = null;
        listener.onBillingServiceDisconnected();
    }
}
