package app.ui;

import com.google.android.gms.ads.MobileAds;

/** Ads initialisation needs no follow-up. */
public final class EmptyAdCallback implements MobileAds.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
    }
}
