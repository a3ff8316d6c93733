package ui;

import com.galdetro.vehicleverificationpakistan.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Marks the app-open ad as showing; once dismissed, drops it and loads the next. */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public AppOpenContentCallback(int kind, AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
