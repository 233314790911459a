package com.calnovik.general.jiep.zaldara.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.CustomSpinner;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.orm.SugarRecord;

import java.util.List;

import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import app.zaldara.listeners.CancelPreventiveClickListener;
import app.zaldara.listeners.MaintenanceSpinnerListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The cancel of a preventive job (opened by ZaldaraPreventiveDetail's cancel with the job's
 * pid_job_task and breakdown_id): the reason picked in the spinner (MaintenanceSpinnerListener
 * keeps it) is needed; the job is kept closed as cancelled (result "Cancel", the reason as its
 * remarks, the photo "trx_cancel.jpg" that the preventive sync does not upload) waiting for the
 * sync (status 2), and the dialog's OK goes back to the preventive list, which syncs it.
 */
public class CencelPreventiveMaintenance extends AppCompatActivity {

    public CustomSpinner transactionTypeSpinner;
    public String cancelReason = "";
    public Button submitButton;
    public String pidJobTask, breakdownId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_cancel_preventive);
        pidJobTask = ApiContainer.nullToBlank(getIntent().getStringExtra("pid_job_task"));
        breakdownId = ApiContainer.nullToBlank(getIntent().getStringExtra("breakdown_id"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Cancel Preventive");
        }

        transactionTypeSpinner = findViewById(R.id.sp_alasan_cancel);
        submitButton = findViewById(R.id.btn_submit_cancel);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.zaldara_preventive_cancel_reasons));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        transactionTypeSpinner.setAdapter(adapter);
        transactionTypeSpinner.setOnClickListener(new MaintenanceSpinnerListener(this));
        submitButton.setOnClickListener(v -> submit());
    }

    /** No reason picked: nothing is kept. */
    public void submit() {
        if (TextUtils.isEmpty(cancelReason)) {
            new SnackbarHelper(this, "Pilih alasan pembatalan", "merah");
            return;
        }
        List<tbl_zaldara_preventive_trans> jobs = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class,
                "select * from tblzaldarapreventivetrans where pidjobtask = ? and breakdownid = ?", pidJobTask, breakdownId);
        if (jobs.isEmpty()) {
            new SnackbarHelper(this, "Job tidak ditemukan", "merah");
            return;
        }
        tbl_zaldara_preventive_trans job = jobs.get(0);
        job.setProcess_status(7);
        job.setIs_started(3);
        // Closed with the result "Cancel"; its photo is the name the preventive sync skips uploading.
        job.setBreakdown_resut_status(2);
        job.setResult_name("Cancel");
        job.setCurrent_status("cancel");
        job.setOutstanding_reason(cancelReason);
        job.setIs_finished(0);
        job.setFinish_maintenace(ApiContainer.currentTimestamp());
        job.setPreventive_photopath("trx_cancel.jpg");
        job.setStatus(2);
        job.save();

        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText("Berhasil");
        dialog.setContentText("Preventive dibatalkan: " + cancelReason);
        dialog.setConfirmText("OK");
        dialog.setCancelable(false);
        dialog.setConfirmClickListener(new CancelPreventiveClickListener(this));
        dialog.show();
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
