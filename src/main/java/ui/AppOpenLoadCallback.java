package ui;

import com.galdetro.vehicleverificationpakistan.AppOpenManager;
import com.google.android.gms.internal.ads.kb_2;

import java.util.Date;

/** Keeps the loaded app-open ad and its load time in the manager. */
public final class AppOpenLoadCallback extends kb_2.LoadCallback {
    private final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(kb_2 ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }
}
