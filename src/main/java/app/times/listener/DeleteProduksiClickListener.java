package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;

/**
 * The "Yes" of a header's delete question in My Timesheet (DeleteProduksiClickListener2): deletes
 * the header by its produksi code through the list screen.
 */
public class DeleteProduksiClickListener implements View.OnClickListener {
    public final TimesListMyTimesheetNewDay activity;
    public final ClsTimesTProduksiDetail item;

    public DeleteProduksiClickListener(TimesListMyTimesheetNewDay activity, ClsTimesTProduksiDetail item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TimesListMyTimesheetNewDay.deleteDayTimesheetHeader(activity, item);
    }
}
