/*
 * Shows one QR record in detail and lets the user approve or reject it with a note. onCreate reads
 * the record id from the "pid" extra, attaches four lists to their adapters, shows the loading
 * layout and requests the record; the reply goes to a DataQrCallback given this activity, and no
 * other code here fills the lists or the text views. The approve and reject buttons each ask for
 * confirmation and then call submitApproval, which posts an ApprovalQr. On success the screen sets
 * result 14 and finishes, which the list screens treat as a reload request.
 */
package com.calnovik.cdo.views.menu.qr;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.qr.AnggotaQR;
import com.calnovik.cdo.model.qr.ApprovalQr;
import com.calnovik.cdo.model.qr.Evaluasi;
import com.calnovik.cdo.model.qr.Intervensi;
import com.calnovik.cdo.model.qr.ResponseData;
import com.calnovik.onepama.cdo.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter2.AnggotaQrAdapter;
import app.adapter2.EvaluasiAfterAdapter;
import app.adapter2.IntervensiAdapter;
import app.adapter2.IntervensiDetailAdapter;
import ui.qr.callbacks.DataQrCallback;
import app.util.ApiContainer;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiSheDetailActivity extends AppCompatActivity {

    public SharedPreferences preferences;
    public MessageDialogHelper loadingDialog;
    public Toolbar toolbar;
    public TextView numberText, descText, categoryText, startText, changeObjectText;

    public Button approveButton, rejectButton;
    /**
     * Filled from the "pid" extra in onCreate, and sent back as PID_QUICK_RESPONSE_HEADER on
     * approval or rejection.
     */
    public String quickResponseHeaderId = "";
    public RecyclerView incidentRecycler, priorityRecycler,
            interventionRecycler, evaluationRecycler;
    /**
     * Each list is passed to its adapter by reference in onCreate. incidents and interventions
     * share the Intervensi type but feed different adapters.
     */
    public List<Intervensi> incidents = new ArrayList<>();
    public List<AnggotaQR> priorities = new ArrayList<>();
    public List<Intervensi> interventions = new ArrayList<>();
    public List<Evaluasi> evaluations = new ArrayList<>();
    public EvaluasiAfterAdapter evaluationAdapter;
    public IntervensiDetailAdapter interventionAdapter;
    public IntervensiAdapter incidentAdapter;
    public AnggotaQrAdapter priorityAdapter;
    public LinearLayout loadingLayout, failedLayout, noDataLayout, contentLayout;
    /**
     * Passed to setResult after a successful approval. QrTasklistActivity compares the result code
     * with 14, and ValidasiSheActivity compares the request code with 14.
     */
    public int refreshCode = 14;
    public EditText noteInput;

    /**
     * Builds the payload from the note text, the decision, the stored profile id and the record
     * id, then posts it. The blocking dialog shown first stays up until a callback branch
     * dismisses it, which stops a second submit while one is pending.
     */
    public void submitApproval(boolean approve) {
        loadingDialog.showMessage("Simpan", "Sedang Menyimpan Data");
        ApprovalQr approveData = new ApprovalQr();
        approveData.setNOTE_APPROVAL(noteInput.getText().toString());
        // Approve sends status "2" and reject sends "0". No other status value is produced here.
        if (approve) {
            approveData.setSTATUS_APPROVAL("2");
        } else{
            approveData.setSTATUS_APPROVAL("0");
        }
        // The profile id is stored as an int and sent as a string: "0" when none is saved.
        approveData.setProfileID(String.valueOf(preferences.getInt("profileCDO", 0)));
        approveData.setPID_QUICK_RESPONSE_HEADER(quickResponseHeaderId);

        ApiCDO.getClient().approvalQR(preferences.getString("token", ""), approveData).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // With a missing body, the generic system-error toast is shown and the screen
                // stays open, so the user can try again.
                if (response.body() == null) {
                    loadingDialog.dismiss();
                    Toast.makeText(ValidasiSheDetailActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("status", "status response = " + response.body().isStatus());
                Log.d("remarks", response.body().getRemarks());
                // On success the loading dialog is dismissed only inside the success dialog's
                // callback. setResult and finish therefore run after the user acknowledges the
                // server's remarks.
                if (response.body().isStatus()) {

                    ApiContainer.showSuccessWithCallback(ValidasiSheDetailActivity.this, response.body().getRemarks(), dialog -> {
                        loadingDialog.dismiss();
                        // Set before finish so that the calling screen's onActivityResult receives
                        // 14 and reloads.
                        setResult(refreshCode);
                        finish();
                    });


                } else {
                    // A false status shows the server's remarks. The screen and the typed note are
                    // kept for another attempt.
                    loadingDialog.dismiss();
                    Toast.makeText(ValidasiSheDetailActivity.this, response.body().getRemarks(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Network or conversion errors show the same generic message as a missing body,
                // and the dialog is closed.
                Log.d("error", t.toString());
                loadingDialog.dismiss();
                Toast.makeText(ValidasiSheDetailActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_she_qr);
        loadingDialog = new MessageDialogHelper(ValidasiSheDetailActivity.this);
        preferences = getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Precondition: the launching intent must carry extras, because getExtras() returns null
        // without them and this line would then throw. A missing "pid" key leaves the id null.
        quickResponseHeaderId = getIntent().getExtras().getString("pid");
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        numberText = findViewById(R.id.tvNomor);
        descText = findViewById(R.id.tvDesc);
        categoryText = findViewById(R.id.tvKategori);
        startText = findViewById(R.id.tvAwal);
        changeObjectText = findViewById(R.id.tvObjectPerubahan);
        incidentRecycler = findViewById(R.id.rvInsiden);
        priorityRecycler = findViewById(R.id.rvPrioritas);
        interventionRecycler = findViewById(R.id.rvIntervensi);
        evaluationRecycler = findViewById(R.id.rvEvaluasi);
        noteInput = findViewById(R.id.edtNote);
        toolbar = findViewById(R.id.toolbar);
        approveButton = findViewById(R.id.btnApprove);
        rejectButton = findViewById(R.id.btnReject);


        evaluationAdapter = new EvaluasiAfterAdapter(ValidasiSheDetailActivity.this, evaluations);
        interventionAdapter = new IntervensiDetailAdapter(ValidasiSheDetailActivity.this, interventions);
        incidentAdapter = new IntervensiAdapter(ValidasiSheDetailActivity.this, incidents);
        priorityAdapter = new AnggotaQrAdapter(ValidasiSheDetailActivity.this, priorities);
        RecyclerView.LayoutManager evaluationLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager interventionLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager incidentLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        RecyclerView.LayoutManager priorityLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Adapters and layout managers are all set before the data request at the end of onCreate,
        // so the callback can notify bound lists.
        incidentRecycler.setAdapter(incidentAdapter);
        evaluationRecycler.setAdapter(evaluationAdapter);
        interventionRecycler.setAdapter(interventionAdapter);
        priorityRecycler.setAdapter(priorityAdapter);
        priorityRecycler.setLayoutManager(priorityLM);
        interventionRecycler.setLayoutManager(interventionLM);
        incidentRecycler.setLayoutManager(incidentLM);
        evaluationRecycler.setLayoutManager(evaluationLM);
        toolbar = findViewById(R.id.toolbar);
        TextView tvTittle = findViewById(R.id.tvTittle);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));

        tvTittle.setText("Validasi SHE");
        // Recolours the status bar from a hex string, for this screen only.
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        // Only the loading layout shows until the record arrives. Content, failed and no-data stay
        // hidden.
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // The reply is handled by DataQrCallback, which gets this activity, rather than by an
        // inline callback like the list screens use.
        ApiCDO.getClient().GetDataQR(preferences.getString("token", ""), quickResponseHeaderId).enqueue(new DataQrCallback(ValidasiSheDetailActivity.this));

        approveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submitApproval(true) runs only when the user confirms. The cast picks the
                // listener type the lambda implements.
                ApiContainer.showYesNoDialog(ValidasiSheDetailActivity.this, "Apakah Anda Yakin", "Approve Sel ini ?", (SweetAlertDialog.OnSweetClickListener) dialog -> {
                    submitApproval(true);
                });
            }
        });


        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same confirmation flow as approve, but it submits status "0" through
                // submitApproval(false).
                ApiContainer.showYesNoDialog(ValidasiSheDetailActivity.this, "Apakah Anda Yakin", "Reject Sel ini ?", (SweetAlertDialog.OnSweetClickListener) dialog -> {
                    submitApproval(false);
                });
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow leaves without setting a result, so the list screens do not reload.
            finish();
        }
        return true;
    }


}
