/*
 * Handles a tap on a DeviceResetAdapter row by asking for confirmation before anything is deleted.
 * onClick reads the row's nrp from the adapter's visibleItems at the stored position. It then
 * builds a two-button dialog on the HapusKewajibanPHD activity's static instance and gives that
 * nrp to a KewajibanDeleteListener on the positive button. The negative button carries no
 * listener.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.fleet.KewajibanDeleteListener;

public class DeleteKewajibanClickListener implements View.OnClickListener {
    public final DeviceResetAdapter adapter;
    public final int position;

    public DeleteKewajibanClickListener(DeviceResetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HapusKewajibanPHD activity = HapusKewajibanPHD.instance;
        // The position was fixed when the listener was made, so it must still index visibleItems
        // at the moment of the tap.
        String nrp = adapter.visibleItems.get(position).getNrp();

        // setup dialog
        final LovelyStandardDialog dialog = new LovelyStandardDialog(activity,
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        // With cancelable off, a back press or an outside tap does not close the dialog; only its
        // buttons can.
        dialog.setCancelable(false);

        // setup dialog title
        dialog.setTitle("Hapus Kewajiban PHD");

        // setup dialog message
        dialog.setMessage("Apakah anda yakin akan menghapus kewajiban nrp ini ?");

        // setup positive button
        dialog.setPositiveButton("Ya", new KewajibanDeleteListener(activity, nrp));

        // setup negative button
        dialog.setNegativeButton("Tidak", null);

        dialog.show();
    }
}
