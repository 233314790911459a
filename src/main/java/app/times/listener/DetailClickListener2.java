package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

/**
 * Opens the detail view for the produksi detail captured when the listener was made.
 */
public class DetailClickListener2 implements View.OnClickListener {
    public final TimesListMyTimesheetNew activity;
    public final ClsTimesTProduksiDetail detail;

    public DetailClickListener2(TimesListMyTimesheetNew activity, ClsTimesTProduksiDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {

        // Goes through the static helper and passes the activity in as its context.
        TimesListMyTimesheetNew.openDetail(activity, detail);

    }
}
