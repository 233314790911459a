package app.core.main.times.ui.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;

/**
 * The drilling header form's unit popup, its check button: closes the popup, so that Back leaves the
 * form again (written from its caller, as the day form's own popup listeners do).
 */
public class PopupCheckListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDayDrilling drilling;

    public PopupCheckListener(TimesInputDataHeaderNewDayDrilling drilling) {
        this.drilling = drilling;
    }

    @Override
    public void onClick(View view) {
        drilling.popupWindow.dismiss();
        drilling.pickerState = "0";
    }
}
