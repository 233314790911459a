/*
 * Click handler that closes the production screen's picker. It refreshes the process spinner,
 * dismisses the popup and resets pickerActive to "0", in that order.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class MaterialPickDismissListener implements View.OnClickListener {
    public final TimesProduksi timesProduksi;

    public MaterialPickDismissListener(TimesProduksi timesProduksi) {
        this.timesProduksi = timesProduksi;
    }

    public void onClick(View view) {
        this.timesProduksi.refreshProsesSpinner();
        this.timesProduksi.popupWindow.dismiss();
        this.timesProduksi.pickerActive = "0";
    }
}
