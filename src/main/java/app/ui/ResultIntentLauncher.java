package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.galdetro.vehicleverificationpakistan.Result;

/** Opens the Result screen with the intent (its extras) it holds. */
public final class ResultIntentLauncher {
    private final Activity activity;
    private final Intent intent;

    public ResultIntentLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public void launch() {
        activity.startActivity(intent.setClass(activity, Result.class));
    }
}
