/*
 * On click, closes the popupWindow of the TimesProduksi screen and sets its pickerActive field
 * back to the string "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ResetClickListener implements View.OnClickListener {
    public final TimesProduksi produksi;

    public ResetClickListener(TimesProduksi produksi) {
        this.produksi = produksi;
    }

    @Override
    public void onClick(View v) {

        produksi.popupWindow.dismiss();
        produksi.pickerActive = "0";

    }
}
