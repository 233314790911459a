/*
 * Click handler that dismisses the popup window of TimesProduksi and then sets the activity's
 * pickerActive string to "0".
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiDismissClickListener implements View.OnClickListener
{
    public final TimesProduksi produksi;

    public ProduksiDismissClickListener(TimesProduksi timesProduksi) {
        this.produksi = timesProduksi;
    }

    @Override
    public void onClick(View view) {
        this.produksi.popupWindow.dismiss();
        this.produksi.pickerActive = "0";
    }
}
