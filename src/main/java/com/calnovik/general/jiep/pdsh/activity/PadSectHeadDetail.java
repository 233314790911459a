package com.calnovik.general.jiep.pdsh.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.inspection.adapter.PadDetailAdapter;

import com.calnovik.general.jiep.pdsh.model.ClsPad;
import com.calnovik.general.jiep.pdsh.model.ClsPdshPad;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One section head of the PAD list (PadClickListener's "header" and "data"): its position and
 * department, and its scores per aspect of that district and month (ServicePDSH/GetPADDetail) in
 * PadDetailAdapter's rows.
 */
public class PadSectHeadDetail extends AppCompatActivity {
    public ClsPad pad;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public RecyclerView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pad_sect_head_detail);
        pad = (ClsPad) getIntent().getSerializableExtra("data");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }
        ((TextView) findViewById(R.id.tv_info1)).setText(pad.getPos_title());
        ((TextView) findViewById(R.id.tv_info2)).setText(pad.getDept_code() + " - " + pad.getDept_desc());
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        listView = findViewById(R.id.rv_list_data);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.btn_try_again).setOnClickListener(v -> GetData());
        GetData();
    }

    public void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ApiClient.getService().getPadDetail(new SecurePreferences(this).getString("token"), pad.getDstrct_code(), pad.getPeriod(), pad.getNrp())
                .enqueue(new Callback<ClsPdshPad.ClsGetPadDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsPdshPad.ClsGetPadDetail> call, @NonNull Response<ClsPdshPad.ClsGetPadDetail> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsPdshPad.ClsGetPadDetail body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                        } else if (!body.isStatus() || body.getPad_detail() == null) {
                            new SnackbarHelper(PadSectHeadDetail.this, body.getRemarks(), "merah");
                            failedLayout.setVisibility(View.VISIBLE);
                        } else {
                            listView.setAdapter(new PadDetailAdapter(PadSectHeadDetail.this, body.getPad_detail()));
                            noDataLayout.setVisibility(body.getPad_detail().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsPdshPad.ClsGetPadDetail> call, @NonNull Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
