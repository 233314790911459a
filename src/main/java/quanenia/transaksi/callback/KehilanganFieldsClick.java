/*
 * Click listener, used as the OK button of the KEHILANGAN notice, that hides the three rusak views
 * and shows both kehilangan layouts together with the action layout on QuaneniaTransaksi.
 */
package quanenia.transaksi.callback;

import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class KehilanganFieldsClick implements View.OnClickListener {
    private final QuaneniaTransaksi transaksi;

    public KehilanganFieldsClick(QuaneniaTransaksi transaksi) {
        this.transaksi = transaksi;
    }

    @Override
    public void onClick(View view) {
        transaksi.rusakPanel.setVisibility(View.GONE);
        transaksi.rusakDetailLayout.setVisibility(View.GONE);
        transaksi.rusakNoteLayout.setVisibility(View.GONE);
        transaksi.kehilanganLayout.setVisibility(View.VISIBLE);
        transaksi.kehilanganDetailLayout.setVisibility(View.VISIBLE);
        transaksi.actionLayout.setVisibility(View.VISIBLE);
    }
}
