/*
 * Closes the TimesProduksi picker popup. refreshProsesSpinner runs first, then the window is
 * dismissed and pickerActive is set to "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class SourcePickDismissListener implements View.OnClickListener {
    public final TimesProduksi produksi;

    public SourcePickDismissListener(TimesProduksi produksi){
        this.produksi = produksi;
    }

    @Override
    public void onClick(View view) {
        produksi.refreshProsesSpinner();
        produksi.popupWindow.dismiss();
        produksi.pickerActive = "0";
    }
}
