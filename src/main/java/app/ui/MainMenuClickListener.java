/*
 * Dispatches the main screen's button clicks by code. Code 4 shares, 5 shows the rate dialog and 6
 * opens the subscription screen. Every other code is used as an index into REGION_SCREENS, so 0
 * opens Islamabad, 1 Punjab, 2 Sindh and 3 Kpk.
 */
package app.ui;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.galdetro.vehicleverificationpakistan.Islamabad;
import com.galdetro.vehicleverificationpakistan.Kpk;
import com.galdetro.vehicleverificationpakistan.MainActivity;
import com.galdetro.vehicleverificationpakistan.Punjab;
import com.galdetro.vehicleverificationpakistan.R;
import com.galdetro.vehicleverificationpakistan.Sindh;
import com.galdetro.vehicleverificationpakistan.SubscriptionActivity;

/**
 * The main screen's buttons: 0–3 open the region screens, 4 shares the app, 5 asks for a rating
 * and 6 opens the subscription screen.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * A button's code is its index here, so reordering the array changes which screen each button
     * opens. A code below 0 or above 6 reaches the default branch and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Class<?>[] REGION_SCREENS = {Islamabad.class, Punjab.class, Sindh.class, Kpk.class};
    public final MainActivity activity;
    public final int code;

    public MainMenuClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 4:
                // Shares as the options menu's Share item does.
                Menu menu = new PopupMenu(activity, view).getMenu();
                // The activity's own options menu is inflated into a throwaway popup menu, so the
                // share item exists and its selection handling runs without any menu being shown.
                activity.onCreateOptionsMenu(menu);
                activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
                break;
            case 5:
                activity.showRateDialog();
                break;
            case 6:
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, REGION_SCREENS[code]));
                break;
        }
    }
}
