package com.calnovik.general.mtbu.wos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.wos.callback.ApprvUnitLocCallback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DH's decision on one expired WO that waits for the DH's approval (in no file of the first commit; written from
 * its callers): WosListExpired's rows (WosApprvAdapter, through WosApprvClickListener, which closes the list) open it
 * with the WO's extras (header/nowo, priority "area - priority", detail, activity, status, remarkdh, statusaps,
 * tanggal, unit, remark, prior, listfoto, shift, latwo, lonwo, area; its estwh, volume and material go under the code's
 * hidden key "" and are not read), and ApprvUnitLocCallback keeps the MTBU units' actual locations, which the screen
 * asks for behind a progress dialog when it opens, in {@link #unitLocations}. The DH types a remark (required) and
 * approves or rejects: the WO goes as one ClsWosListApprv row (approval1stat "1" or "0", approval1remark) to ApiService's
 * updateWosListApproval (ServiceWos/UpdateWosListApproval), the call that the DH's approval list WosListApprActivity
 * sends; kept: the server's remarks, whose Ok closes the screen; refused: the remarks, the screen stays.
 */
public class WosApprvActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public String header, nowo, tanggal, shift, statusAps;
    public List<ClsWosUnitActLoc> unitLocations = new ArrayList<>();
    public TextView priorityText, detailText, activityText, statusText, remarkDhText, dateText, unitText, remarkText, areaText;
    public EditText remarkEdit;
    public Button approveButton, rejectButton;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_apprv);
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        Intent intent = getIntent();
        header = intent.getStringExtra("header");
        nowo = intent.getStringExtra("nowo");
        tanggal = intent.getStringExtra("tanggal");
        shift = intent.getStringExtra("shift");
        statusAps = intent.getStringExtra("statusaps");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(header);
        }
        priorityText = findViewById(R.id.txt_apprv_priority);
        detailText = findViewById(R.id.txt_apprv_detail);
        activityText = findViewById(R.id.txt_apprv_activity);
        statusText = findViewById(R.id.txt_apprv_status);
        remarkDhText = findViewById(R.id.txt_apprv_remark_dh);
        dateText = findViewById(R.id.txt_apprv_tanggal);
        unitText = findViewById(R.id.txt_apprv_unit);
        remarkText = findViewById(R.id.txt_apprv_remark);
        areaText = findViewById(R.id.txt_apprv_area);
        remarkEdit = findViewById(R.id.edt_apprv_remark);
        approveButton = findViewById(R.id.btn_apprv_approve);
        rejectButton = findViewById(R.id.btn_apprv_reject);

        priorityText.setText(intent.getStringExtra("priority"));
        detailText.setText(intent.getStringExtra("detail"));
        activityText.setText(intent.getStringExtra("activity"));
        statusText.setText(intent.getStringExtra("status"));
        remarkDhText.setText(intent.getStringExtra("remarkdh"));
        dateText.setText(tanggal + " - " + shift);
        unitText.setText(intent.getStringExtra("unit"));
        remarkText.setText(intent.getStringExtra("remark"));
        areaText.setText(intent.getStringExtra("area"));

        approveButton.setOnClickListener(v -> decide("1", "Approve WO ini ?"));
        rejectButton.setOnClickListener(v -> decide("0", "Reject WO ini ?"));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiContainer.createAuthService().WosGetUnitLocActual(prefs.getString("token", ""), "MTBU")
                .enqueue(new ApprvUnitLocCallback(this, progressDialog));
    }

    /** A remark is required; then the decision is confirmed and sent. */
    public void decide(final String decision, String question) {
        if (remarkEdit.getText().toString().trim().isEmpty()) {
            info("Silakan isi Keterangan !", false);
            return;
        }
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setTitle("Confirmation");
        dialog.setMessage(question);
        dialog.setPositiveButton("Yes", v -> send(decision));
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    /** The WO as one row of the DH's approval list, with the decision and the remark typed. */
    public void send(String decision) {
        ClsWosListApprv row = new ClsWosListApprv();
        row.setNowo(nowo);
        row.setTanggal(tanggal);
        row.setShift(shift);
        row.setApproval1stat(decision);
        row.setApproval1remark(remarkEdit.getText().toString().trim());
        ApiContainer.createAuthService().updateWosListApproval(prefs.getString("token", ""), Collections.singletonList(row))
                .enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        ReturnValue result = response.body();
                        if (response.isSuccessful() && result != null) info(result.getRemarks(), result.isStatus());
                        else info("Gagal terhubung ke server", false);
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        info("Gagal terhubung ke server", false);
                    }
                });
    }

    /** The answer's remarks; a kept decision's Ok closes the screen. */
    public void info(String message, final boolean kept) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(kept ? R.color.approved : R.color.rejected);
        dialog.setCancelable(false);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", v -> {
            if (kept) finish();
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
