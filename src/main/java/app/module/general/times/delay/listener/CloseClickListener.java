package app.module.general.times.delay.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesDelay;

/** The close button of the delay code picker: closes the popup and lets back work again. */
public class CloseClickListener implements View.OnClickListener {
    public final TimesDelay timesDelay;

    public CloseClickListener(TimesDelay timesDelay) {
        this.timesDelay = timesDelay;
    }

    @Override
    public void onClick(View view) {
        timesDelay.popupWindow.dismiss();
        timesDelay.backBlocked = "0";
    }
}
