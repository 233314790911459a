package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

/**
 * The P2H form's confirmation "Yes": saves the report (locally, then to the server).
 */
public class SaveConfirmListener implements View.OnClickListener {
    public final TimesP2HNewDay day;

    public SaveConfirmListener(TimesP2HNewDay day) {
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        TimesP2HNewDay.saveReport(day);
    }
}
