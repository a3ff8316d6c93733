package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for Material's MaterialAlertDialogBuilder: A holds the params, create() builds a
 * framework alert dialog from them.
 */
public final class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams A;

    public MaterialAlertDialogBuilder(Context context) {
        A = new AlertController.AlertParams(context);
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(A.a).setIcon(A.c).setTitle(A.e).setMessage(A.g)
                .setPositiveButton(A.h, A.i).setNeutralButton(A.j, A.k).setOnDismissListener(A.l)
                .create();
    }
}
