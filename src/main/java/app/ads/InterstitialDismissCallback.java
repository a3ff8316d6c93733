/*
 * When the ads library reports that a full-screen ad was dismissed, this callback clears the
 * manager's stored interstitial and then runs the held launcher, which opens the Result screen.
 */
package app.ads;

import app.ui.ResultIntentLauncher;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdFullScreenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/** After the full-screen ad is dismissed: drop it and run the caller's launch. */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    private final AdFullScreenManager manager;
    private final ResultIntentLauncher launcher;

    public InterstitialDismissCallback(AdFullScreenManager manager, ResultIntentLauncher launcher) {
        this.manager = manager;
        this.launcher = launcher;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The dismissed ad is dropped before launching, so the manager no longer holds an ad that
        // has already been shown.
        manager.interstitialAd = null;
        launcher.launch();
    }
}
