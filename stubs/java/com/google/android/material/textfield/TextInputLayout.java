package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Material's TextInputLayout, on the framework LinearLayout.
 */
public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
