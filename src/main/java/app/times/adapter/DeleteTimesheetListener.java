/*
 * Asks the user to confirm before a timesheet row's record is passed on. A click reads the
 * produksi kode of the row at the bound position and wraps it in a new ClsTimesTProduksiDetail. It
 * then shows a Yes/No dialog on the TimesListMyTimesheet screen, and the Yes button hands that
 * detail to DeleteTimesheetConfirmation.
 */
package app.times.adapter;

import android.view.View;

import app.times.listener.DeleteTimesheetConfirmation;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class DeleteTimesheetListener implements View.OnClickListener {
    public final TimesVwHeaderAdapter adapter;
    public final int position;

    public DeleteTimesheetListener(TimesVwHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the produksi kode is copied into the detail. Position is looked up in adapter.items
        // at click time, so it indexes whatever list the adapter holds at that moment.
        ClsTimesTProduksiDetail mData = new ClsTimesTProduksiDetail();
        mData.setProduksiKode(adapter.items.get(position).getProduksiKode());

        // The dialog is built on the static activity instance, not on v's context, so that
        // instance must be set while this row can be clicked.
        TimesListMyTimesheet timesheet = TimesListMyTimesheet.instance;
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(timesheet, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        messageDialog.setPositiveButton("Yes", new DeleteTimesheetConfirmation(timesheet, mData));
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }
}
