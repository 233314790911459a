/*
 * Confirms and then deletes one inspection row of an InspeksiAdapter list. A tap shows a
 * LovelyStandardDialog with two buttons. Only the positive button acts: it hands the inspection's
 * PID to the hosting ListInspeksiActivity, which does the deletion.
 */
package app.list.adapter;

import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.ListInspeksiActivity;
import com.calnovik.general.model.ClsInspeksi;
import com.calnovik.onepama.general.R;

public class DeleteInspeksiClickListener implements View.OnClickListener {

    public final InspeksiAdapter adapter;
    public final ClsInspeksi inspeksi;

    public DeleteInspeksiClickListener(InspeksiAdapter adapter, ClsInspeksi inspeksi) {
        this.adapter = adapter;
        this.inspeksi = inspeksi;
    }

    @Override
    public void onClick(View view) {
        // Asks for confirmation before deleting the inspection
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Konfirmasi");
        dialog.setMessage("Apakah anda yakin ingin menghapus data?");
        // The adapter's context must be a ListInspeksiActivity, or the cast in this handler throws
        // ClassCastException when the button is pressed.
        dialog.setPositiveButton("Ya", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListInspeksiActivity) adapter.context).deleteInspeksi(inspeksi.getPID());
            }
        });
        // A null listener gives the negative button no action of its own.
        dialog.setNegativeButton("Tidak", null);
        dialog.show();
    }
}
