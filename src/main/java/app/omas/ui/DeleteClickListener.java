/*
 * Asks the user to confirm deleting one timesheet row from the offline day list. Only the row's
 * production code is copied into a new detail object, which is handed to
 * TimesheetDetailClickListener as the Yes handler; the No button has no handler of its own.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.TimesListMyTimesheetNewDayOffline;
import com.calnovik.omas.model.ClsTimesTProduksiDetailOffline;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class DeleteClickListener implements View.OnClickListener {
    public final TimesheetAdapter adapter;
    public final int position;

    public DeleteClickListener(TimesheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The object passed to the Yes handler holds just the production code, read from the row
        // at this listener's position when the click happens.
        final ClsTimesTProduksiDetailOffline timeSheetDetailOffline = new ClsTimesTProduksiDetailOffline();
        timeSheetDetailOffline.setProduksiKode(adapter.items.get(position).getProduksiKode());
        // The dialog is built on the list activity's static instance rather than on the clicked
        // view's context.
        TimesListMyTimesheetNewDayOffline act = TimesListMyTimesheetNewDayOffline.instance;
        LovelyStandardDialog dialog = new LovelyStandardDialog(act, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        dialog.setPositiveButton("Yes", new TimesheetDetailClickListener(act, timeSheetDetailOffline));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }
}
