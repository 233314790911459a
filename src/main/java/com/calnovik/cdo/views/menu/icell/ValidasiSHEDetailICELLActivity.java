/*
 * Shows one record chosen by the "pid" intent extra, lets the user mark it valid or invalid with a
 * note, and sends that decision to the server. onCreate binds the views and list adapters, shows
 * only the progress panel, and starts the detail request, whose response goes to
 * SheValidationDetailCallback, which is given this activity. Each button opens a yes/no dialog,
 * and confirming calls submitApproval with a fixed status string. That request carries the note,
 * the status, the stored profile id, the pid and the stored token. On success the activity hands
 * resultCode to its caller and closes; on any failure it dismisses the progress dialog and shows a
 * toast.
 */
package com.calnovik.cdo.views.menu.icell;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.MessageDialogHelper;
import app.adapter2.ActionAdapter;
import app.adapter2.AnggotaQrAdapter;
import app.adapter2.ResultCellEditAdapter;
import cdo.home.callbacks.icell.SheValidationDetailCallback;
import app.util.ApiContainer;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.icell.ActionICell;
import com.calnovik.cdo.model.icell.ResultCell;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.qr.ApprovalQr;
import com.calnovik.cdo.model.qr.ResponseData;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ValidasiSHEDetailICELLActivity extends AppCompatActivity {
    /**
     * Read from the launching intent and used by both the detail request and the approval request,
     * so it has to be set before either one starts.
     */
    public String pidIcell;
    public LinearLayout noDataLayout, progressLayout, failedConnectLayout, contentLayout;
    public TextView nrpText, namaText, kategoriText, tanggalText, nomorText, descText, potensiText, objekLabel;
    public RecyclerView objekRecycler, lakukanRecycler, perilakuRecycler;
    public SharedPreferences prefs;
    public Button validButton, invalidButton;
    public EditText noteInput;
    /**
     * These lists are created empty when the object is built, so the adapters made in onCreate
     * start with no rows.
     */
    public List<AnggotaQR> anggotaList = new ArrayList<>();
    public AnggotaQrAdapter anggotaAdapter;
    public ActionAdapter actionAdapter;
    public ResultCellEditAdapter resultAdapter;
    public MessageDialogHelper progressDialog;
    public Toolbar toolbar;
    public List<ActionICell> actionList = new ArrayList<>();
    public List<ResultCell> resultList = new ArrayList<>();
    /**
     * Passed to setResult only after the server reports a successful save, so the caller can tell
     * a saved decision apart from a plain back navigation.
     */
    public int resultCode = 14;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_shedetail);
        // Expects the launching intent to carry a "pid" string extra.
        Bundle extras = getIntent().getExtras();
        pidIcell = extras.getString("pid");
        // Holds the "token" used to authorise both requests and the "profileCDO" id sent with the
        // approval.
        prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        Log.d("PID_ICELL", "ini [od " + pidIcell);

        // These three state panels are looked up through the com.calnovik.onepama R class, not
        // this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);

        progressDialog = new MessageDialogHelper(ValidasiSHEDetailICELLActivity.this);

        validButton = findViewById(R.id.btnValid);
        invalidButton = findViewById(R.id.btnInvalid);
        RecyclerView insidenRecycler = findViewById(R.id.rvInsiden);
        perilakuRecycler = findViewById(R.id.rvPerilaku);
        objekRecycler = findViewById(R.id.rvObjek);
        lakukanRecycler = findViewById(R.id.rvLakukan);

        tanggalText = findViewById(R.id.tvTanggal);
        nomorText = findViewById(R.id.tvNomor);
        descText = findViewById(R.id.tvDesc);
        potensiText = findViewById(R.id.tvPotensi);
        kategoriText = findViewById(R.id.tvKategori);
        nrpText = findViewById(R.id.tvNrp);
        namaText = findViewById(R.id.tvNama);
        objekLabel = findViewById(R.id.tvObjek);
        noteInput = findViewById(R.id.edtNote);

        anggotaAdapter = new AnggotaQrAdapter(ValidasiSHEDetailICELLActivity.this, anggotaList);
        // Objects are laid out two per row in a vertical grid.
        GridLayoutManager manager = new GridLayoutManager(ValidasiSHEDetailICELLActivity.this, 2, LinearLayoutManager.VERTICAL, false);
        objekRecycler.setAdapter(anggotaAdapter);
        objekRecycler.setLayoutManager(manager);

        actionAdapter = new ActionAdapter(ValidasiSHEDetailICELLActivity.this, actionList, false);
        resultAdapter = new ResultCellEditAdapter(ValidasiSHEDetailICELLActivity.this, resultList, false);
        LinearLayoutManager manager2 = new LinearLayoutManager(ValidasiSHEDetailICELLActivity.this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager3 = new LinearLayoutManager(ValidasiSHEDetailICELLActivity.this, LinearLayoutManager.VERTICAL, false);
        lakukanRecycler.setAdapter(actionAdapter);
        lakukanRecycler.setLayoutManager(manager3);
        perilakuRecycler.setLayoutManager(manager2);
        perilakuRecycler.setAdapter(resultAdapter);

        toolbar = findViewById(R.id.toolbar);
        TextView tittleToolbar = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        tittleToolbar.setText("Validasi SHE");
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        // Only the progress panel is visible until the detail request answers; the callback gets
        // this activity, so it can reach these public layouts.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Sends an empty token when none is stored; enqueue returns at once and the result arrives
        // later on the callback.
        ApiCDO.getClient().GetDataICell(prefs.getString("token", ""), pidIcell).enqueue(new SheValidationDetailCallback(this));
        // Confirming this dialog submits status "2"; cancelling it sends nothing.
        validButton.setOnClickListener(v -> {
            ApiContainer.showYesNoDialog(ValidasiSHEDetailICELLActivity.this,
                    "Apakah Anda Yakin ?",
                    "Valid Sel ini ?",
                    dialog -> {
                        submitApproval("2");
                    }
            );
        });
        // Confirming this dialog submits status "0".
        invalidButton.setOnClickListener(v -> {
            ApiContainer.showYesNoDialog(ValidasiSHEDetailICELLActivity.this,
                    "Apakah Anda Yakin ?",
                    "Approve Sel ini ?",
                    dialog -> {
                        submitApproval("0");
                    }
            );
        });
    }

    /**
     * Builds an ApprovalQr from the current note text, stsApp, the stored profile id and pidIcell,
     * then posts it asynchronously; the progress dialog opened here is dismissed on every outcome
     * of the callback.
     */
    public void submitApproval(String stsApp) {
        progressDialog.showMessage("Simpan", "Sedang Menyimpan Data");
        ApprovalQr approvalReq = new ApprovalQr();
        approvalReq.setNOTE_APPROVAL(noteInput.getText().toString());
        approvalReq.setSTATUS_APPROVAL(stsApp);
        //Profile ID SHE
        approvalReq.setProfileID(String.valueOf(prefs.getInt("profileCDO", 0)));

        approvalReq.setPID_ICELL(pidIcell);
        Call<ResponseData> call = ApiCDO.getClient().ApprovalICell(prefs.getString("token", ""), approvalReq);
        call.enqueue(new Callback<ResponseData>() {

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                Log.d("error", t.toString());
                progressDialog.dismiss();
                Toast.makeText(ValidasiSHEDetailICELLActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseData> call, final Response<ResponseData> response) {
                // Retrofit leaves body() null for non-2xx replies, so the HTTP code goes into the
                // message instead; for example, a 500 reply shows "Gagal Menyimpan Data (500)".
                if (response.body() == null) {
                    progressDialog.dismiss();
                    Toast.makeText(ValidasiSHEDetailICELLActivity.this, "Gagal Menyimpan Data (" + response.code() + ")", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.d("status", "status response = " + response.body().isStatus());
                Log.d("remarks", response.body().getRemarks());
                // On a successful save the progress dialog stays open until the user closes the
                // success dialog, which then dismisses it, sets the result and finishes.
                if (response.body().isStatus()) {
                    ApiContainer.showSuccessWithCallback(ValidasiSHEDetailICELLActivity.this,
                            response.body().getRemarks(),
                            dialog -> {
                                progressDialog.dismiss();
                                // setResult must run before finish so the result reaches the
                                // caller.
                                setResult(resultCode);
                                finish();
                            }
                    );
                } else {
                    // The server reported failure, so the activity stays open with the note kept,
                    // and the user can try again.
                    progressDialog.dismiss();
                    Toast.makeText(ValidasiSHEDetailICELLActivity.this, response.body().getRemarks(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow closes the screen, but the method returns true for every
        // item, so all menu selections count as handled here.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

}
