package app.ui;

import android.content.DialogInterface;

/**
 * Dismiss listener of the main screen's dialogs (1 disclaimer, 0 rate); closing needs no work.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public MainDismissListener(int code) {
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
