package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController, for its AlertParams: a context, c icon, e title,
 * g message, h/i positive text and listener, j/k neutral text and listener, l dismiss listener.
 */
public final class AlertController {
    public static final class AlertParams {
        public Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public DialogInterface.OnDismissListener l;

        public AlertParams(Context context) {
            a = context;
        }
    }
}
