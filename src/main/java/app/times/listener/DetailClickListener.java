/*
 * Click handler bound to one production detail row. A click passes the activity and that row to
 * the static TimesListMyTimesheetNewDay.deleteDayTimesheetHeader, so the delete acts on the item
 * captured at construction.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

public class DetailClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDay day;
    public final ClsTimesTProduksiDetail detail;

    public DetailClickListener(TimesListMyTimesheetNewDay timesListMyTimesheetNewDay, ClsTimesTProduksiDetail clsTimesTProduksiDetail) {
        this.day = timesListMyTimesheetNewDay;
        this.detail = clsTimesTProduksiDetail;
    }

    public void onClick(View view) {
        TimesListMyTimesheetNewDay.deleteDayTimesheetHeader(this.day, this.detail);
    }
}
