package app.ui;

import android.net.Uri;

/**
 * Where the privacy policy is published.
 */
public final class PrivacyPolicy {
    public static final Uri privacyPolicyUri = Uri.parse("https://apps.example/privacy-policy");
}
