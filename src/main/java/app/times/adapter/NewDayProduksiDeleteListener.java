/*
 * Asks for confirmation before deleting a row of MyTimesheetAdapter. It shows a dialog on the
 * current TimesListMyTimesheetNewDay screen, and that dialog's Yes button is handled by a
 * DetailClickListener.
 */
package app.times.adapter;

import android.view.View;

import app.times.listener.DetailClickListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;

public class NewDayProduksiDeleteListener implements View.OnClickListener {
    public final MyTimesheetAdapter adapter;
    public final int position;

    public NewDayProduksiDeleteListener(MyTimesheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // Only the production code of the row at the stored position is copied into a new detail
        // object, and no other field of it is set here. The row is read from filteredItems when
        // the delete control is tapped.
        final ClsTimesTProduksiDetail item = new ClsTimesTProduksiDetail();
        item.setProduksiKode(adapter.filteredItems.get(position).getProduksiKode());

        final TimesListMyTimesheetNewDay activity = TimesListMyTimesheetNewDay.currentInstance;
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

        dialog.setTitle("Confirmation");
        dialog.setMessage("Apakah anda yakin ingin menghapus data ini?");

        dialog.setPositiveButton("Yes", new DetailClickListener(activity, item));
        dialog.setNegativeButton("", null);
        dialog.show();
    }
}
