package app.ui;

import android.content.DialogInterface;

/**
 * Dismiss listener of the main screen's dialogs (1 disclaimer, 0 rate); closing needs no work.
 */
public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final int code;

    public MainDismissListener(int code) {
        this.code = code;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
