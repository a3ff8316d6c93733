package o2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play Billing's service connection. A is the setup listener; z, set under y,
 * detaches it.
 */
public final class t_2 implements ServiceConnection {
    public final Object y = new Object();
    public boolean z;
    public c_2 A;
    private final b_2 client;

    public t_2(b_2 client, c_2 listener) {
        this.client = client;
        A = listener;
    }

    private c_2 listener() {
        synchronized (y) {
            return z ? null : A;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (listener() == null) return;
        client.g = (q_2) service;
        client.s_2 = true;
        client.a = 2;
        client.d().post(() -> {
            c_2 listener = listener();
            if (listener != null) listener.onBillingSetupFinished(u_2.g);
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c_2 listener = listener();
        if (listener == null) return;
        client.a = 0;
        client.g = null;
        listener.onBillingServiceDisconnected();
    }
}
