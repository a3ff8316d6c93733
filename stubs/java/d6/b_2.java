package d6;

import android.app.AlertDialog;
import android.content.Context;

import f.f_2;

/**
 * Stand-in for Material's MaterialAlertDialogBuilder: A holds the params, d() builds a framework
 * alert dialog from them.
 */
public final class b_2 {
    public final f_2 A;

    public b_2(Context context) {
        A = new f_2(context);
    }

    public AlertDialog d() {
        return new AlertDialog.Builder(A.a).setIcon(A.c).setTitle(A.e).setMessage(A.g)
                .setPositiveButton(A.h, A.i).setNeutralButton(A.j, A.k).setOnDismissListener(A.l)
                .create();
    }
}
