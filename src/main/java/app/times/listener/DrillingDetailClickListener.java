/*
 * Binds one drilling timesheet detail row to a click that passes the activity and that detail to
 * the static deleteProductionHeader. The detail is captured at construction, so each row needs its
 * own listener instance.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDayDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

public class DrillingDetailClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDayDrilling drilling;
    public final ClsTimesTProduksiDetail detail;

    public DrillingDetailClickListener(TimesListMyTimesheetNewDayDrilling dayFragment, ClsTimesTProduksiDetail clsTimesTProduksiDetail) {
        drilling = dayFragment;
        detail = clsTimesTProduksiDetail;
    }

    @Override
    public void onClick(View view) {
        TimesListMyTimesheetNewDayDrilling.deleteProductionHeader(drilling, detail);
    }
}
