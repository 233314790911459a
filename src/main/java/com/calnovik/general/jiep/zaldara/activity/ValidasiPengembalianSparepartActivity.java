package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnGetRequestedSparepart;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.zaldara.adapter.SparepartAdapter;
import app.zaldara.listeners.SparepartReturnSubmitClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The GL's validation of one technician's sparepart return (opened from the return tab of
 * SparepartManagementActivity with the extras pid_submission and technician_nrp): lists the parts of the return,
 * Validasi posts the submission (SparepartReturnSubmitClickListener), success goes back to sparepart management.
 */
public class ValidasiPengembalianSparepartActivity extends AppCompatActivity {
    public String token, technicianNrp, pidSubmission;
    public List<ClsZaldaraGetRequestedSparepart> items = new ArrayList<>();
    public View failedConnectLayout, noDataLayout, progressLayout, contentLayout;
    public Button validateButton;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_sparepart_zaldara);
        setTitle("Validasi Pengembalian Sparepart");
        token = getSharedPreferences("opage", Context.MODE_PRIVATE).getString("token", "");
        technicianNrp = getIntent().getStringExtra("technician_nrp");
        pidSubmission = getIntent().getStringExtra("pid_submission");
        ((TextView) findViewById(R.id.tv_technician_nrp)).setText(technicianNrp);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.lnr_content);
        recyclerView = findViewById(R.id.rv_sparepart);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        validateButton = findViewById(R.id.btn_validasi);
        validateButton.setOnClickListener(new SparepartReturnSubmitClickListener(this));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadData());
        loadData();
    }

    /** Shows one of progress, content, no data or failed connection for the parts the technician returns. */
    public void loadData() {
        show(progressLayout);
        ApiContainer.getZaldaraApi().getValidatedSparepart(token, technicianNrp).enqueue(new Callback<ClsZaldaraReturnGetRequestedSparepart>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnGetRequestedSparepart> call, Response<ClsZaldaraReturnGetRequestedSparepart> response) {
                if (!response.isSuccessful() || response.body() == null || !response.body().isStatus()) {
                    show(failedConnectLayout);
                    return;
                }
                items = response.body().getData();
                recyclerView.setAdapter(new SparepartAdapter(ValidasiPengembalianSparepartActivity.this, items));
                show(items.isEmpty() ? noDataLayout : contentLayout);
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnGetRequestedSparepart> call, Throwable t) {
                t.printStackTrace();
                show(failedConnectLayout);
            }
        });
    }

    public void show(View state) {
        for (View v : new View[]{failedConnectLayout, noDataLayout, progressLayout, contentLayout}) {
            v.setVisibility(v == state ? View.VISIBLE : View.GONE);
        }
        validateButton.setVisibility(state == contentLayout ? View.VISIBLE : View.GONE);
    }

    public void showFailedDialog(Context context, String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        ViewUtils.bindIconRow(dialog, R.color.rejected, R.color.rejected, R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(message);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }
}
