package o2;

/**
 * Stand-in for Play Billing's BillingClientStateListener.
 */
public interface c_2 {
    void onBillingSetupFinished(i_2 result);

    void onBillingServiceDisconnected();
}
