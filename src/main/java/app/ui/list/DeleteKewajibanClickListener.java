package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.HapusKewajibanPHD;
import com.calnovik.onepama.general.R;

import app.dialog.MessageDialog;
import app.fleet.KewajibanDeleteListener;

/**
 * Asks for confirmation before removing the obligation tied to one row's nrp.
 */
public class DeleteKewajibanClickListener implements View.OnClickListener {
    public final DeviceResetAdapter adapter;
    public final int position;

    public DeleteKewajibanClickListener(DeviceResetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The dialog is attached to the static activity instance, which must be live.
        HapusKewajibanPHD activity = HapusKewajibanPHD.instance;
        // The nrp is read from the visible list, so the position must index the filtered items.
        String nrp = adapter.visibleItems.get(position).getNrp();

        // setup dialog
        final MessageDialog dialog = new MessageDialog(activity,
                MessageDialog.DialogOrientation.HORIZONTAL);
        dialog.setHeaderColor(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        // The dialog cannot be dismissed by back or an outside tap; one of the two buttons must be
        // chosen.
        dialog.dialog.setCancelable(false);

        // setup dialog title
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText("Hapus Kewajiban PHD");

        // setup dialog message
        dialog.messageView.setVisibility(View.VISIBLE);
        dialog.messageView.setText("Apakah anda yakin akan menghapus kewajiban nrp ini ?");

        // setup positive button
        dialog.setPositiveButton("Ya", new KewajibanDeleteListener(activity, nrp));

        // setup negative button
        dialog.setNegativeButton("Tidak", null);

        dialog.show();
    }
}
