package app.ads;

import app.ui.ResultIntentLauncher;

import c4.l_2;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;

/** After the full-screen ad is dismissed: drop it and run the caller's launch. */
public final class InterstitialDismissCallback extends l_2 {
    private final AdFullScreenManager manager;
    private final ResultIntentLauncher launcher;

    public InterstitialDismissCallback(AdFullScreenManager manager, ResultIntentLauncher launcher) {
        this.manager = manager;
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissed() {
        manager.interstitialAd = null;
        launcher.launch();
    }
}
