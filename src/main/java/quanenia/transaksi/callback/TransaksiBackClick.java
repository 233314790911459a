/*
 * Click listener that closes the QuaneniaTransaksi screen by calling finish on the activity passed
 * to its constructor.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class TransaksiBackClick implements View.OnClickListener {
    private final QuaneniaTransaksi transaksi;

    public TransaksiBackClick(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.finish();
    }
}
