package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

/**
 * Refreshes the process spinner before closing the popup, then marks it as closed.
 */
public class ProduksiDismissListener3 implements View.OnClickListener {
    public final TimesProduksi produksi;

    public ProduksiDismissListener3(TimesProduksi produksi){
        this.produksi = produksi;
    }

    @Override
    public void onClick(View view) {
        produksi.refreshProsesSpinner();
        produksi.popupWindow.dismiss();
        // "0" means no picker is open.
        produksi.pickerActive = "0";
    }
}
