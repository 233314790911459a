/*
 * Asks the user to confirm deleting one timesheet row of a TimesheetAdapter. On Yes, it hands a
 * DrillingDetailClickListener the drilling list activity and a ClsTimesTProduksiDetail carrying
 * that row's production code. The dialog is built on the static
 * TimesListMyTimesheetNewDayDrilling.instance rather than the adapter's context, so that activity
 * must have set its instance before any click.
 */
package app.times.adapter;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDayDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

import app.times.listener.DrillingDetailClickListener;

public class DeleteConfirmListener implements View.OnClickListener {
    public final TimesheetAdapter holder;
    public final int position;

    public DeleteConfirmListener(TimesheetAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only the production code is copied into the parameter; no other field of the row is set.
        ClsTimesTProduksiDetail parameter = new ClsTimesTProduksiDetail();
        parameter.setProduksiKode(holder.items.get(position).getProduksiKode());

        TimesListMyTimesheetNewDayDrilling activity = TimesListMyTimesheetNewDayDrilling.instance;
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");
        // Nothing is acted on until Yes is pressed; the message asks whether the user is sure
        // about deleting this data.
        dialog.setPositiveButton("Yes", new DrillingDetailClickListener(activity, parameter));
        dialog.setNegativeButton("", null);
        dialog.show();
    }
}
