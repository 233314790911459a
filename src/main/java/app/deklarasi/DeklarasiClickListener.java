/*
 * Opens the declaration detail screen for a tapped row. The row's form number, date, note, receipt
 * count as text and amount are passed as intent extras, with the amount formatted by the adapter's
 * currencyFormat. The activity is started from the adapter's context.
 */
package app.deklarasi;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiDetailDeklarasiActivity;
import com.calnovik.hcnoi.model.ClsListDeklarasi;

public class DeklarasiClickListener implements View.OnClickListener {

    private final DeklarasiAdapter adapter;
    private final ClsListDeklarasi deklarasi;

    public DeklarasiClickListener(DeklarasiAdapter adapter, ClsListDeklarasi deklarasi) {
        this.adapter = adapter;
        this.deklarasi = deklarasi;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HcnoiDetailDeklarasiActivity.class);
        intent.putExtra("",deklarasi.getNo_form());
        intent.putExtra("tanggal",deklarasi.getTgl_noi());
        intent.putExtra("keterangan",deklarasi.getKeterangan());
        intent.putExtra("kwitansi",deklarasi.getJml_kwitansi().toString());
        // currencyFormat is set during binding, which has already run for any row the user can
        // tap.
        intent.putExtra("biaya",adapter.currencyFormat.format(deklarasi.getJml_biaya().floatValue()));
        // The receipt count is logged as the same text that was put into the intent.
        Log.i("",deklarasi.getJml_kwitansi().toString());
        adapter.context.startActivity(intent);
    }
}
