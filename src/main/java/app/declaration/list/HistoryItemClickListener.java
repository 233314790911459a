/*
 * Opens the HistoryDetail screen for one tapped history row, passing its form number, date,
 * description, receipt amount and formatted cost as intent extras.
 */
package app.declaration.list;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.brcb.gardanor.activity.HistoryDetail;
import com.calnovik.onepama.brcb.gardanor.model.ClsListHistory;

public class HistoryItemClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final ClsListHistory history;

    public HistoryItemClickListener(HistoryAdapter adapter, ClsListHistory history) {
        this.adapter = adapter;
        this.history = history;
    }

    @Override
    public void onClick(View v) {
        Intent historyDetail=new Intent(adapter.context,HistoryDetail.class);
        historyDetail.putExtra("",history.getNo_form());
        historyDetail.putExtra("tanggal", history.getTgl_noi());
        historyDetail.putExtra("keterangan", history.getKeterangan());
        // getJml_kwitansi is converted with toString here and again in the log call, so it must
        // not be null.
        historyDetail.putExtra("kwitansi", history.getJml_kwitansi().toString());
        // Uses the formatter the adapter built while binding this row, so the cost text matches
        // the list.
        historyDetail.putExtra("biaya", adapter.currencyFormat.format(history.getJml_biaya().floatValue()));
        Log.i("",history.getJml_kwitansi().toString());
        adapter.context.startActivity(historyDetail);
    }

}
