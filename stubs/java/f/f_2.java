package f;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController.AlertParams: a context, c icon, e title, g message,
 * h/i positive text and listener, j/k neutral text and listener, l dismiss listener.
 */
public final class f_2 {
    public Context a;
    public int c;
    public CharSequence e;
    public CharSequence g;
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    public DialogInterface.OnDismissListener l;

    public f_2(Context context) {
        a = context;
    }
}
