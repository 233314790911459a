/*
 * Shows one locally stored transaction for review. It reads the "PID" extra from the launching
 * intent, copies the matching header row's fields into the text fields, and lists the detail rows
 * whose PIDTRANS equals that PID in a vertical RecyclerView through TransDetailAdapter. Everything
 * is loaded once in onCreate from the SugarRecord database, with no network access.
 */
package com.calnovik.evnetra.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.evnetra.R;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans;
import com.calnovik.onepama.table.evnetra.tbl_t_evnetra_trans_detail;

import com.orm.SugarRecord;
import evnetra.adapter.TransDetailAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EvnetraReviewDraft extends AppCompatActivity {

    public RecyclerView rvListData;
    /**
     * Key of the transaction on screen, taken from the intent. It is the single query argument for
     * both the header lookup and the detail lookup, so the two always refer to the same
     * transaction.
     */
    public String pid;

    public EditText edtInspectionDate, edtNrpObserver, edtNrpGl, edtNamaGl, edtPosisiGl;

    public TransDetailAdapter adapter;
    /**
     * Starts empty but is replaced in onCreate by the query result, and the adapter is handed that
     * same list reference.
     */
    public List<tbl_t_evnetra_trans_detail> details = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evnetra_review);
        getSupportActionBar().setTitle("Review Penilaian");

        edtInspectionDate = findViewById(R.id.edt_inspection_date);
        edtNrpObserver = findViewById(R.id.edt_nrp_instruktur);
        edtNrpGl = findViewById(R.id.edt_nrp_gl);
        edtNamaGl = findViewById(R.id.edt_nama_gl);
        edtPosisiGl = findViewById(R.id.edt_posisi_gl);
        EditText edtNilaiOji = findViewById(R.id.edt_nilai_oji);

        Calendar calendar = Calendar.getInstance();

        rvListData = findViewById(R.id.rv_list_data);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes need no full relayout.
        rvListData.setHasFixedSize(true);

        rvListData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        pid = getIntent().getStringExtra("PID");

        // Fill the header fields from the locally stored transaction
        for (tbl_t_evnetra_trans header : SugarRecord.find(tbl_t_evnetra_trans.class, "PID = ?", pid)) {
            // If several header rows share this PID, each pass overwrites the fields and the last
            // row returned wins. If there is none, the fields keep their layout defaults.
            edtInspectionDate.setText(header.getTANGGAL());
            edtNrpGl.setText(header.getNRP_GL());
            edtNrpObserver.setText(header.getNRP_OBSERVER());
            edtNamaGl.setText(header.getNAMA_GL());
            edtPosisiGl.setText(header.getPOSISI_GL());

        }

        // Detail rows are tied to the header only through the PIDTRANS column holding the same pid
        // value.
        details = SugarRecord.find(tbl_t_evnetra_trans_detail.class, "PIDTRANS = ?", pid);
        adapter = new TransDetailAdapter(getApplicationContext(), details);
        rvListData.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
