/*
 * Click listener, used as the OK button of the RUSAK notice, that shows the rusak panel, detail
 * and note views with the action layout, and hides both kehilangan layouts on QuaneniaTransaksi.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class ResetFieldsClick implements View.OnClickListener {
    private final QuaneniaTransaksi transaksi;

    public ResetFieldsClick(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.rusakPanel.setVisibility(View.VISIBLE);
        transaksi.rusakDetailLayout.setVisibility(View.VISIBLE);
        transaksi.rusakNoteLayout.setVisibility(View.VISIBLE);
        transaksi.actionLayout.setVisibility(View.VISIBLE);
        transaksi.kehilanganLayout.setVisibility(View.GONE);
        transaksi.kehilanganDetailLayout.setVisibility(View.GONE);
    }
}
