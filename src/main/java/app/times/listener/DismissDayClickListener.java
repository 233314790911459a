/*
 * Closes the day form's unit popup and resets popupState to "0", so the state field matches a
 * popup that is no longer shown.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

public class DismissDayClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDay day;

    public DismissDayClickListener(TimesInputDataHeaderNewDay dayFragment) {
        day = dayFragment;
    }

    @Override
    public void onClick(View view) {
        day.unitPopup.dismiss();
        day.popupState = "0";
    }
}
