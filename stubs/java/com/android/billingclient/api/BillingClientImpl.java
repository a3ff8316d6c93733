package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.vending.billing.InAppBillingService;
import com.galdetro.vehicleverificationpakistan.utilities.billing.ManagerSetupCallback;

import j2.e_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import o2.h_2;
import o2.t_2;
import o2.u_2;

/**
 * Stand-in for Play Billing's BillingClientImpl. State a: 0 disconnected, 1 connecting,
 * 2 connected, 3 closed. g is the bound store (InAppBillingService), set by the connection h; queries run on y.
 */
public final class BillingClientImpl extends BillingClient {
    public volatile int a;
    public final String b = "stand-in";
    public h_2 d = new h_2();
    public final Context e;
    public final e_2 f = new e_2();
    public volatile InAppBillingService g;
    public t_2 h;
    public ExecutorService y;
    public volatile boolean s_2;
    public final ManagerSetupCallback z;

    public BillingClientImpl(Context context, ManagerSetupCallback purchasesUpdatedListener) {
        e = context;
        z = purchasesUpdatedListener;
    }

    @Override
    public BillingResult a(String feature) {
        return b() ? u_2.g : u_2.h;
    }

    @Override
    public boolean b() {
        return a == 2 && g != null;
    }

    /** Starts the store's flow for the first product's offer; purchases arrive only via the store. */
    @Override
    public BillingResult c(Activity activity, BillingFlowParams params) {
        if (!b()) return u_2.h;
        g.launch(this, ((BillingFlowParams.ProductDetailsParams) params.a.get(0)).b);
        return u_2.g;
    }

    public Handler d() {
        return d;
    }

    /** Runs task on y; onTimeout runs on handler unless it finished within timeout ms. */
    public Future g(Callable task, long timeout, Runnable onTimeout, Handler handler) {
        try {
            if (y == null) y = Executors.newSingleThreadExecutor();
            Future future = y.submit(task);
            handler.postDelayed(() -> {
                if (future.cancel(true)) onTimeout.run();
            }, timeout);
            return future;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
