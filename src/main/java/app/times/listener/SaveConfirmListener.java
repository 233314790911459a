package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

/**
 * The P2H forms' confirmation "Yes": saves the report (locally, then to the server).
 */
public class SaveConfirmListener implements View.OnClickListener {
    public final TimesP2HNewDay day;
    public final TimesP2H form;

    public SaveConfirmListener(TimesP2HNewDay day) {
        this.day = day;
        this.form = null;
    }

    public SaveConfirmListener(TimesP2H form) {
        this.day = null;
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        if (form != null) {
            TimesP2H.saveData(form);
        } else {
            TimesP2HNewDay.saveReport(day);
        }
    }
}
