/*
 * Reveals a banner manager's ad container when the ads library reports that the banner ad has
 * loaded.
 */
package app.ads;

import android.view.View;

import com.galdetro.vehicleverificationpakistan.utilities.admob.AdBannerManager;
import com.google.android.gms.ads.AdListener;

/** Shows the banner's container once its ad has loaded. */
public final class BannerAdListener extends AdListener {
    private final AdBannerManager manager;

    public BannerAdListener(AdBannerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded() {
        // Only visibility changes here; the container is read directly from the manager's field.
        manager.adContainer.setVisibility(View.VISIBLE);
    }
}
