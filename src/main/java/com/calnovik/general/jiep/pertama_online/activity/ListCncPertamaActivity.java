package com.calnovik.general.jiep.pertama_online.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.pertama_online.model.ClsListDetailCnc;
import com.calnovik.general.jiep.pertama_online.model.ClsListSubOrdinatCnc;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import app.data.remote.api.ApiClient;
import app.subordinate.list.CncListAdapter;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One expert's CnC entries (ServicePertama/GetListCNC by PID_IDP_TENAGA_AHLI), for the subordinate row
 * passed as "data" (or the IDP's "pid_idp_tenaga_ahli" alone, after a technical IDP submit): a row opens it in FormCnCActivity to edit, its delete icon removes it
 * (CncDeleteClickListener, then retryLoad), the add button opens an empty form. The list is read again
 * whenever the screen comes back.
 */
public class ListCncPertamaActivity extends AppCompatActivity {

    public SecurePreferences session;
    public ClsListSubOrdinatCnc.Datum subordinate;
    /** The expert's PID_IDP_TENAGA_AHLI, which the form and the delete carry. */
    public String pid;
    public RecyclerView cncList;
    public LinearLayout progressLayout, failedLayout, noDataLayout;
    public CncListAdapter adapter;

    public static void retryLoad(ListCncPertamaActivity activity) {
        activity.loadCnc();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cnc_pertama);
        session = new SecurePreferences(this);
        String row = getIntent().getStringExtra("data");
        // ListRekomendasiTeknikalActivity opens it after an IDP submit with the IDP's pid alone
        subordinate = row != null ? new Gson().fromJson(row, ClsListSubOrdinatCnc.Datum.class) : new ClsListSubOrdinatCnc().new Datum();
        pid = row != null ? subordinate.getpID_IDP_TENAGA_AHLI() : getIntent().getStringExtra("pid_idp_tenaga_ahli");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(subordinate.getnAMA());
        }
        ((TextView) findViewById(R.id.tv_nrp)).setText(subordinate.getnRP());
        ((TextView) findViewById(R.id.tv_posisi)).setText(subordinate.getpOSITION_DESC());
        cncList = findViewById(R.id.rv_cnc);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        noDataLayout = findViewById(R.id.lnr_no_data);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(v -> retryLoad(this));
        FloatingActionButton addButton = findViewById(R.id.fab_add_new);
        addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, FormCnCActivity.class);
            intent.putExtra("status", 1);
            intent.putExtra("pid", pid);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCnc();
    }

    public final void loadCnc() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        cncList.setVisibility(View.GONE);
        ApiClient.getService().getListCNC(session.getString("token"), pid).enqueue(new Callback<ClsListDetailCnc>() {
            @Override
            public void onResponse(Call<ClsListDetailCnc> call, Response<ClsListDetailCnc> response) {
                progressLayout.setVisibility(View.GONE);
                ClsListDetailCnc body = response.body();
                if (!response.isSuccessful() || body == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorDialog(ListCncPertamaActivity.this, response.message());
                } else if (!body.isStatus()) {
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorDialog(ListCncPertamaActivity.this, body.getRemarks());
                } else if (body.getData() != null && body.getData().size() > 0) {
                    cncList.setVisibility(View.VISIBLE);
                    cncList.setLayoutManager(new LinearLayoutManager(ListCncPertamaActivity.this));
                    adapter = new CncListAdapter(ListCncPertamaActivity.this, body.getData());
                    cncList.setAdapter(adapter);
                } else {
                    adapter = null;
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsListDetailCnc> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(ListCncPertamaActivity.this, t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
