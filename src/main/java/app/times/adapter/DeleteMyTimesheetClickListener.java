/*
 * Handles a tap on a timesheet header row's delete control by asking for confirmation before
 * anything is deleted. Only the row's produksi code is copied into a new ClsTimesTProduksiDetail.
 * That model goes to TimesheetHeaderDeleteListener as the Yes action, so the header is removed
 * only after the user confirms.
 */
package app.times.adapter;

import android.view.View;

import app.times.listener.TimesheetHeaderDeleteListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

public class DeleteMyTimesheetClickListener implements View.OnClickListener {

    public final MyTimesheetHeaderAdapter adapter;
    public final int position;

    public DeleteMyTimesheetClickListener(MyTimesheetHeaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ClsTimesTProduksiDetail itemModel = new ClsTimesTProduksiDetail();
        // The position is the one captured when the row was bound, so it indexes adapter.headers
        // as it stood then; if the list changes before the tap, it can name another header or fall
        // out of range.
        itemModel.setProduksiKode(adapter.headers.get(position).getProduksiKode());

        // The dialog is hosted by the static currentInstance of TimesListMyTimesheetNew, so that
        // screen must have set it before any row is tapped.
        TimesListMyTimesheetNew fm = TimesListMyTimesheetNew.currentInstance;

        LovelyStandardDialog dialog = new LovelyStandardDialog(fm, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.colorPrimary);

        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        dialog.setTitle("Confirmation");

        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new TimesheetHeaderDeleteListener(TimesListMyTimesheetNew.currentInstance, itemModel));
        dialog.setNegativeButton("", null);

        dialog.show();
    }
}
