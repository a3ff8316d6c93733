/*
 * Handles clicks on the Islamabad screen by code. Code 0 runs the screen's verifier. Any other
 * code opens a date picker set to today, and when a date is picked, the same object writes it into
 * the registration date field.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.galdetro.vehicleverificationpakistan.Islamabad;

import java.util.Calendar;
import java.util.Locale;

/**
 * The Islamabad screen's clicks: 0 verifies, 1 picks the registration date into reg_date_input.
 */
public final class IslamabadClickHandler implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    public final Islamabad activity;
    public final int code;

    public IslamabadClickHandler(Islamabad activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            activity.verifier.verify();
            return;
        }
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(activity, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is zero-based, hence the +1: year 2019, month 0, day 5 becomes
        // 2019-01-05. Locale.US keeps the digits ASCII.
        activity.regDateInput.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
    }
}
