package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material's MaterialButton, on the framework Button.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
