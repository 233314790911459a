/*
 * Handles a tap on a ResetDeviceAdapter row by asking for confirmation of the null-date deletion
 * for that row's nrp. It reads the nrp from the adapter's items at the stored position. It then
 * shows a LovelyStandardDialog on the static HapusTanggalNull instance, with AlertHelper, given
 * that activity and the nrp, attached to the positive button.
 */
package app.fpt.adapter;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.HapusTanggalNull;
import com.calnovik.onepama.general.R;

import app.fleet.AlertHelper;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class HapusTanggalClickListener implements View.OnClickListener {
    public final ResetDeviceAdapter adapter;
    public final int position;


    public HapusTanggalClickListener(ResetDeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }



    @Override
    public void onClick(View v) {
        // The position was captured at bind time and indexes whatever list the adapter's items
        // field holds when the tap happens.
        String uid = adapter.items.get(position).getNrp();

        LovelyStandardDialog messageDialog = new LovelyStandardDialog(HapusTanggalNull.instance, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.approved);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
        // With cancelable off, back presses and outside taps do not dismiss the dialog, so the
        // user has to pick a button.
        messageDialog.setCancelable(false);
        messageDialog.setTitle("Hapus Tanggal Null FTW");
        messageDialog.setMessage("Apakah anda yakin akan menghapus tanggal null nrp " + uid + " ?");

        messageDialog.setPositiveButton("", new AlertHelper(HapusTanggalNull.instance, uid));


        messageDialog.setNegativeButton("Tidak", null);

        messageDialog.show();
    }

}
