/*
 * On click, reads the NRP of the row at the stored position and shows a yes/no dialog on the
 * ResetDeviceId screen. Only the positive button has a listener: a ResetDeviceConfirmListener
 * built with that screen and the NRP.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.ResetDeviceId;
import com.calnovik.onepama.general.R;

import app.fleet.ResetDeviceConfirmListener;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class ResetDeviceClickListener implements View.OnClickListener {

    public final DeviceIdAdapter adapter;
    public final int position;

    public ResetDeviceClickListener(DeviceIdAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // ResetDeviceId.instance is the dialog's context, so it must be set when the click
        // happens.
        ResetDeviceId source = ResetDeviceId.instance;

        // Read at click time from the adapter's current items at the stored position.
        String nrp = adapter.items.get(position).getNrp();

        LovelyStandardDialog messageDialog = new LovelyStandardDialog(source, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);

        // Not cancelable, so back or outside touches do not close it.
        messageDialog.setCancelable(false);
        messageDialog.setTitle("Reset Device ID");
        messageDialog.setMessage("Apakah anda yakin akan mereset device ini ?");
        messageDialog.setPositiveButton("Ya", new ResetDeviceConfirmListener(source,nrp));
        messageDialog.setNegativeButton("Tidak", null);
        messageDialog.show();
    }
}
