/*
 * Click listener that starts a new submission by calling QuaneniaTransaksi.submitNewApd with the
 * activity given to its constructor.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class SubmitClick implements View.OnClickListener {
    private final QuaneniaTransaksi transaksi;

    public SubmitClick(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View v) {
        QuaneniaTransaksi.submitNewApd(transaksi);
    }
}
