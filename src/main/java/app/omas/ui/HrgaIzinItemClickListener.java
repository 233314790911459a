/*
 * Opens the review screen for one leave request in a LeaveListAdapter and passes that request's
 * fields and the adapter's title as intent extras.
 */
package app.omas.ui;

import android.content.Intent;
import android.view.View;

import app.auth.account.DateFormatter;

import com.calnovik.omas.activity.HrgaPermohonanIzinMTBUReview;

public class HrgaIzinItemClickListener implements View.OnClickListener {
    public final LeaveListAdapter adapter;
    public final int position;

    public HrgaIzinItemClickListener(LeaveListAdapter leaveListAdapter, int position) {
        this.adapter = leaveListAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, HrgaPermohonanIzinMTBUReview.class);
        intent.putExtra("pid", adapter.items.get(position).getPid());
        intent.putExtra("kode", adapter.items.get(position).getKode());
        // The diagnosa field is sent under the keperluan key.
        intent.putExtra("keperluan", adapter.items.get(position).getDiagnosa());
        // Start and end values are parsed with yyyy-MM-dd'T'hh:mm:ss and passed on as dd-MMM-yyyy,
        // so only the date part reaches the review screen.
        intent.putExtra("awal", DateFormatter.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", adapter.items.get(position).getAwal()));
        intent.putExtra("akhir", DateFormatter.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MMM-yyyy", adapter.items.get(position).getAkhir()));
        intent.putExtra("", adapter.items.get(position).getSkd());
        intent.putExtra("", adapter.items.get(position).getNrp());
        intent.putExtra("nama", adapter.items.get(position).getNama());
        intent.putExtra("departemen", adapter.items.get(position).getDepartemen());
        intent.putExtra("jabatan", adapter.items.get(position).getJabatan());
        // Document status travels as statusdoc, separate from the adapter title sent as statuta.
        intent.putExtra("statusdoc", adapter.items.get(position).getStatus_doc());
        intent.putExtra("statuta", adapter.title);
        adapter.context.startActivity(intent);
    }
}
