package com.calnovik.general.jiep.zaldara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_detail;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

/**
 * A sparepart replaced during a preventive job, picked from the technician's stock synced by the
 * module (tbl_zaldara_sparepart) with its quantity and reason, kept as a detail of the checklist
 * row (extra "header", the row's header id, at "position") waiting for the sync (detail_status 2).
 * Opened with position -1 from the detail's manual input, the part goes under the job's own
 * OTHER header (made once per job). The job's parts kept under that header are listed.
 */
public class ZaldaraPreventiveDetailSparepart extends AppCompatActivity {

    public String headerId, pidJobTask, breakdownId;
    public int position;
    public Spinner sparepartSpinner;
    public EditText qtyEdit, reasonEdit;
    public Button saveButton;
    public ListView replacedList;
    public List<tbl_zaldara_sparepart> spareparts = new ArrayList<>();
    public List<String> replaced = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_preventive_detail_sparepart);
        pidJobTask = ApiContainer.nullToBlank(getIntent().getStringExtra("pid_job_task"));
        breakdownId = ApiContainer.nullToBlank(getIntent().getStringExtra("breakdown_id"));
        position = getIntent().getIntExtra("position", -1);
        headerId = position < 0 ? otherHeaderId() : ApiContainer.nullToBlank(getIntent().getStringExtra("header"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Penggantian Sparepart");
        }

        sparepartSpinner = findViewById(R.id.sp_sparepart);
        qtyEdit = findViewById(R.id.edt_qty);
        reasonEdit = findViewById(R.id.edt_alasan);
        saveButton = findViewById(R.id.btn_simpan);
        replacedList = findViewById(R.id.lv_sparepart_replaced);

        spareparts = SugarRecord.findWithQuery(tbl_zaldara_sparepart.class, "select * from tblzaldarasparepart where quantity > 0 order by sparepartname");
        List<String> names = new ArrayList<>();
        for (tbl_zaldara_sparepart part : spareparts) names.add(part.getSparepart_name() + " (" + part.getQuantity() + ")");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sparepartSpinner.setAdapter(adapter);

        saveButton.setOnClickListener(v -> save());
        showReplaced();
    }

    /** The job's OTHER header: the one kept already, or a new one kept for the sync. */
    public String otherHeaderId() {
        List<tbl_zaldara_preventive_trans_header> others = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans_header.class,
                "select * from tblzaldarapreventivetransheader where idmasterchecklist like 'OTHER%' and pidjobtask = ? and breakdownid = ?", pidJobTask, breakdownId);
        if (!others.isEmpty()) return others.get(0).getHeader_id();
        tbl_zaldara_preventive_trans_header other = new tbl_zaldara_preventive_trans_header();
        other.setHeader_id(UUID.randomUUID().toString() + ApiContainer.formatNow("yyyyMMddHHmmss"));
        other.setId_master_checklist("OTHER-" + pidJobTask);
        other.setPid_job_task(pidJobTask);
        other.setBreakdown_id(breakdownId);
        other.setItem_isian("Penggantian sparepart");
        other.setTipe_isian("other");
        other.setKeterangan("sesuai");
        other.setSesuai(1);
        other.setHeader_status(2);
        other.save();
        return other.getHeader_id();
    }

    /** Needs a part, a quantity from 1 up to the stock and a reason; a kept part closes the screen with the row's position. */
    public void save() {
        int index = sparepartSpinner.getSelectedItemPosition();
        String qtyText = qtyEdit.getText().toString().trim();
        String reason = reasonEdit.getText().toString().trim();
        if (index < 0 || index >= spareparts.size() || TextUtils.isEmpty(qtyText) || TextUtils.isEmpty(reason)) {
            new SnackbarHelper(this, "Lengkapi sparepart, jumlah dan alasan penggantian", "merah");
            return;
        }
        tbl_zaldara_sparepart part = spareparts.get(index);
        int qty;
        try {
            qty = Integer.parseInt(qtyText);
        } catch (NumberFormatException e) {
            qty = 0;
        }
        if (qty < 1 || qty > part.getQuantity()) {
            new SnackbarHelper(this, "Jumlah harus 1 sampai " + part.getQuantity(), "merah");
            return;
        }
        tbl_zaldara_preventive_trans_detail detail = new tbl_zaldara_preventive_trans_detail();
        detail.setHeader_id(headerId);
        detail.setDetail_id(UUID.randomUUID().toString());
        detail.setSparepart_id(part.getSparepart_id());
        detail.setSparepart(part.getSparepart_name());
        detail.setQty_replace(qty);
        detail.setReason_for_replacement(reason);
        detail.setDetail_status(2);
        List<tbl_zaldara_preventive_trans> jobs = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class,
                "select * from tblzaldarapreventivetrans where pidjobtask = ? and breakdownid = ?", pidJobTask, breakdownId);
        detail.setDetail_fromschedule(!jobs.isEmpty() && jobs.get(0).isIs_fromschedule());
        detail.save();

        Intent result = new Intent();
        result.putExtra("position", position);
        setResult(RESULT_OK, result);
        finish();
    }

    public void showReplaced() {
        replaced.clear();
        for (tbl_zaldara_preventive_trans_detail detail : SugarRecord.findWithQuery(tbl_zaldara_preventive_trans_detail.class,
                "select * from tblzaldarapreventivetransdetail where headerid = ?", headerId)) {
            replaced.add(detail.getSparepart() + " x" + detail.getQty_replace() + " - " + detail.getReason_for_replacement());
        }
        replacedList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, replaced));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
