/*
 * Closes the production picker popup. It refreshes the process spinner first, then dismisses
 * popupWindow and resets pickerActive to "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiDismissListener implements View.OnClickListener {
    public final TimesProduksi produksiActivity;

    public ProduksiDismissListener(TimesProduksi timesProduksi) {
        this.produksiActivity = timesProduksi;
    }

    @Override
    public void onClick(View view) {
        produksiActivity.refreshProsesSpinner();
        produksiActivity.popupWindow.dismiss();
        produksiActivity.pickerActive = "0";
    }
}
