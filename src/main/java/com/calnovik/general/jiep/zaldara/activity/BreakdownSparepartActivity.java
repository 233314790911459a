package com.calnovik.general.jiep.zaldara.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.zaldara.model.ClsZALDARAPart;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.zaldara.adapter.PartAdapter;
import app.zaldara.listeners.BreakdownSparepartCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * The sparepart preparation of the technician's breakdowns ("Persiapan Sparepart"): the parts
 * prepared for him (BreakdownSparepartCallback shows them), which Ambil takes into his stock.
 */
public class BreakdownSparepartActivity extends AppCompatActivity {
    public List<ClsZALDARAPart> parts;
    public PartAdapter presenter;
    public RecyclerView sparepartList;
    public RelativeLayout failedConnectLayout, noDataLayout, loadingLayout, contentLayout;
    public Button ambilButton;
    public String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaldara_breakdown_sparepart);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Persiapan Sparepart");
        }
        SharedPreferences prefs = getSharedPreferences("opage", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");

        sparepartList = findViewById(R.id.rv_sparepart);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.rlt_content);
        ambilButton = findViewById(R.id.btn_ambil);
        sparepartList.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btn_try_again).setOnClickListener(v -> loadParts());
        ambilButton.setOnClickListener(v -> takeParts());
        loadParts();
    }

    public void loadParts() {
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ambilButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        ApiContainer.getZaldaraApi().getAvailableSpareparts(token).enqueue(new BreakdownSparepartCallback(this));
    }

    /** Takes the prepared parts; the answer's message is shown and the list is loaded again. */
    public void takeParts() {
        ambilButton.setEnabled(false);
        ApiContainer.getZaldaraApi().postSubmissionSparepart(token).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                ambilButton.setEnabled(true);
                boolean taken = response.isSuccessful() && response.body() != null && response.body().status;
                String message = response.body() != null && response.body().message != null ? response.body().message : "Ambil sparepart gagal.";
                showResult(taken, message);
                loadParts();
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ambilButton.setEnabled(true);
                showResult(false, "Ambil sparepart gagal.");
            }
        });
    }

    public void showResult(boolean taken, String message) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(taken ? R.color.colorPrimary : R.color.rejected);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(taken ? R.drawable.temp_ic_true_saving : R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(taken ? "Success" : "Failed");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
