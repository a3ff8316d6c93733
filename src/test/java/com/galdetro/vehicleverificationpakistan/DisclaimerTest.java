/*
 * Checks that the disclaimer screen shows its title in the toolbar and the disclaimer text in
 * exactly one view, and that it finishes when the up button is pressed.
 */
package com.galdetro.vehicleverificationpakistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {
    @Test
    public void showsTitledTextAndGoesBackThroughUpArrow() {
        Disclaimer activity = Robolectric.buildActivity(Disclaimer.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.action_disclaimer), toolbar.getTitle().toString());
        ArrayList<View> texts = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the message, so a count of 1
        // means no second view shows it.
        activity.getWindow().getDecorView().findViewsWithText(texts,
                activity.getText(R.string.disclaimer_msg), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());

        ShadowLooper.idleMainLooper();
        // Every ImageButton child is clicked, and the toolbar's navigation button is one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }
}
