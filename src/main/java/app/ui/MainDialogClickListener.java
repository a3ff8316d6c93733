/*
 * Runs the positive action of the main screen's dialogs, chosen by code. Code 1 stores dialogShown
 * as true in the info_shown preferences. Any other code opens this app's store listing so the user
 * can rate it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galdetro.vehicleverificationpakistan.MainActivity;

/**
 * Positive button of the main screen's dialogs: 1 records that the disclaimer was seen, 0 opens
 * the app's store page to rate it.
 */
public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public MainDialogClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (code == 1) {
            // apply saves in the background; other code can check this flag to see that the
            // disclaimer was accepted.
            activity.getSharedPreferences("info_shown", Context.MODE_PRIVATE).edit()
                    .putBoolean("dialogShown", true).apply();
            return;
        }
        // The package name identifies the app's listing in both store links below.
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market scheme; the same listing then opens as a web
            // page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
