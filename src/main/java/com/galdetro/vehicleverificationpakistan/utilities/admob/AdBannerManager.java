/*
 * Places a banner ad in a given container, sized to the container, and follows the lifecycle of
 * the owner passed to the base class. The constructor registers a global layout listener on the
 * container. loadAd clears the container, builds an AdView sized by getAdSize, and issues a
 * request, marking adRequested so that later calls return early. Loading is gated on the consent
 * status stored by the shared ConsentManager and is skipped for subscribed users. When consent is
 * required, the IAB TCF strings in the default SharedPreferences decide whether the npa extra is
 * added. The resume, pause and destroy hooks forward to the AdView or tear down the container.
 */
package com.galdetro.vehicleverificationpakistan.utilities.admob;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.ads.BannerAdListener;
import app.ads.BannerLayoutListener;
import app.privacy.ConsentManager;
import app.ui.ActivityHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import l5.s0_2;

public class AdBannerManager extends AdManagerBase {

    public final FrameLayout adContainer;
    public final String adUnitId;
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);
    /**
     * Set just before the request is made. loadAd returns at once while it is true.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public final ActivityHelper adsDisabledChecker;
    public final String adType;
    public AdView adView;

    public AdBannerManager(LifecycleOwner lifecycleOwner, Activity activity, FrameLayout adContainer, String adUnitId) {
        super(lifecycleOwner, activity);
        this.adContainer = adContainer;
        this.adUnitId = adUnitId;
        adsDisabledChecker = new ActivityHelper(activity);
        adType = "banner";
        // getAdSize reads the container width, which is zero until layout. The listener is given
        // this manager so that it can react to layout passes.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new BannerLayoutListener(this));
    }

    @Override
    public final void loadAd() {
        s0_2 consentInfo = consentManager.consentInformation;
        boolean updateRequested;
        // The flag is read under its lock. When it is false, the stored status is treated as 0.
        synchronized (consentInfo.c) {
            updateRequested = consentInfo.d;
        }
        // Ads are requested only for a stored status of 1 or 3. Any other value, including the
        // default 0, skips loading entirely.
        int consentStatus = updateRequested ? consentInfo.a.b.getInt("consent_status", 0) : 0;
        boolean canRequestAds =
                consentStatus == 1 || consentStatus == 3;

        if (canRequestAds) {
            if (adRequested.get()) return;

            if (adContainer == null) {
                return;
            }
            // Earlier views are removed before the subscription check, so a subscribed user ends
            // up with an empty, hidden container.
            adContainer.removeAllViews();

            if (adsDisabledChecker.isSubscribed()) {
                adContainer.setVisibility(View.GONE);
                return;
            }

            // Create an AdView.
            adView = new AdView(activity);
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(getAdSize());
            adContainer.addView(adView);

            // Start loading the ad in the background.
            Bundle extras = new Bundle();
            if (adType.equals("collapsible")) {
                extras.putString("collapsible", "bottom");
            }

            // Outside the consent-required case, the extras carry no npa key.
            if (consentManager.isConsentRequired()) {
                Context context = adsDisabledChecker.activity;

                /* Check if required consent is granted or not*/
                final String PURPOSE_CONSENT = "IABTCF_PurposeConsents";
                final String VENDOR_CONSENTS = "IABTCF_VendorConsents";
                final String VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests";
                final String PURPOSE_LEGITIMATE_INTERESTS = "IABTCF_PurposeLegitimateInterests";
                final int VENDOR = 755;

                // A missing TCF key yields an empty string.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                String purposeConsent = prefs.getString(PURPOSE_CONSENT, "");
                String vendorConsent = prefs.getString(VENDOR_CONSENTS, "");
                String vendorLI = prefs.getString(VENDOR_LEGITIMATE_INTERESTS, "");
                String purposeLI = prefs.getString(PURPOSE_LEGITIMATE_INTERESTS, "");

                // The vendor's consent and legitimate-interest bits are read once and reused for
                // every purpose below.
                boolean vendorConsentGiven = ConsentManager.isBitSet(VENDOR, vendorConsent);
                boolean vendorLegitimateInterestGiven = ConsentManager.isBitSet(VENDOR, vendorLI);

                List<Integer> purposeIds = new ArrayList<>();
                purposeIds.add(1);
                purposeIds.add(3);
                purposeIds.add(4);

                // All required purposes and the vendor need consent
                boolean purposeConsentGiven = vendorConsentGiven;
                for (Integer item : purposeIds) {
                    if (!ConsentManager.isBitSet(item, purposeConsent)) {
                        purposeConsentGiven = false;
                        break;
                    }
                }

                // Stays false when purpose consent failed, so the npa extra is added in that case.
                boolean purposeLegitimateInterestGiven = false;

                // check if purpose consent is given
                if (purposeConsentGiven) {
                    // Initialize array to store whether each purpose is granted
                    List<Integer> purposeIdsLegitimateInterest = new ArrayList<>();
                    purposeIdsLegitimateInterest.add(2);
                    purposeIdsLegitimateInterest.add(7);
                    purposeIdsLegitimateInterest.add(9);
                    purposeIdsLegitimateInterest.add(10);
                    boolean[] purposeGranted = new boolean[purposeIdsLegitimateInterest.size()];

                    // Check consent for each purpose
                    for (int i = 0; i < purposeIdsLegitimateInterest.size(); i++) {
                        final int purposeId = purposeIdsLegitimateInterest.get(i);
                        final boolean hasLegitimateInterest =
                                ConsentManager.isBitSet(purposeId, purposeLI) && vendorLegitimateInterestGiven;
                        final boolean hasConsent =
                                ConsentManager.isBitSet(purposeId, purposeConsent) && vendorConsentGiven;
                        purposeGranted[i] = hasLegitimateInterest || hasConsent;
                    }

                    // Check if required purposes (2 to 10) are granted
                    purposeLegitimateInterestGiven = true;
                    // All four purposes must pass; a single failure makes the result false.
                    for (boolean granted : purposeGranted) {
                        if (!granted) {
                            purposeLegitimateInterestGiven = false;
                            break;
                        }
                    }
                }
                boolean canRequestPersonalisedAds = purposeLegitimateInterestGiven;

                // npa set to "1" asks AdMob for non-personalised ads.
                if (!canRequestPersonalisedAds) extras.putString("npa", "1");
            }

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.q(extras);

            AdRequest adRequest = new AdRequest(builder);

            // The flag is set before the request call, so a repeated loadAd during this request
            // returns at the adRequested check.
            adRequested.set(true);
            adView.b(adRequest);

            adView.setAdListener(new BannerAdListener(this));
        }
    }

    /**
     * The width in dp is the container width, or the screen width before layout, minus 18 dp on
     * each side. For example, at density 2.0 with a 720 px container, decorations is 36 px and
     * widthDp is (720 - 72) / 2 = 324.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        int decorations = (int) (18 * density);
        int widthDp = (int) ((widthPixels - decorations * 2) / density);


        // Screen height in dp, or -1 when the display metrics are not available
        Context context = activity;
        // The height comes from the application context's resources when available. If the
        // resources, metrics or configuration are missing, it becomes -1.
        Resources resources = (context.getApplicationContext() != null ? context.getApplicationContext()
                : context).getResources();
        int screenHeightDp;
        DisplayMetrics displayMetrics;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }

        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.k;
        } else {
            // The height follows width bands, capped at the smaller of 90 and 15% of the screen
            // height, then raised to at least 50. For example, widthDp 324 on a 700 dp screen
            // gives round(324 / 320 * 50) = 51 and a cap of min(90, 105) = 90, so the size is 324
            // x 51.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            if (widthDp > 655) {
                height = Math.round(widthDp / 728.0F * 90.0F);
            } else if (widthDp > 632) {
                height = 81;
            } else if (widthDp > 526) {
                height = Math.round(widthDp / 468.0F * 60.0F);
            } else if (widthDp > 432) {
                height = 68;
            } else {
                height = Math.round(widthDp / 320.0F * 50.0F);
            }
            adSize = new AdSize(widthDp, Math.max(Math.min(height, maxHeight), 50));
        }
        adSize.d = true;
        return adSize;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // The subscription is checked again on every resume, so a user who subscribes elsewhere
        // loses the banner on return. If there is no AdView yet, loadAd runs and may make the
        // first request if consent now allows it.
        if (adsDisabledChecker.isSubscribed()) {
            if (adContainer != null) {
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
            }
            if (adView != null) adView.a();
        } else {
            if (adView != null) {
                adView.d();
            } else loadAd();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Clears and hides the container before handling the AdView, so nothing stays visible
        // after destroy.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
        if (adView != null) adView.a();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        if (adView != null) adView.c();
    }
}
