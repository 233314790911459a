/*
 * Click listener that dismisses the activity's leaderPopup. The popup is read only at click time,
 * so it must already be assigned on QuaneniaTransaksi by then.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class DismissDialogClick implements View.OnClickListener {

    public final QuaneniaTransaksi activity;

    public DismissDialogClick(QuaneniaTransaksi quaneniaTransaksi) {
        activity = quaneniaTransaksi;
    }

    @Override
    public void onClick(View v) {
        activity.leaderPopup.dismiss();
    }
}
