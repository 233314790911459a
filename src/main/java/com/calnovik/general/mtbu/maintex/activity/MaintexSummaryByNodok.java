package com.calnovik.general.mtbu.maintex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.maintex.adapter.AdapterSummary;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One document's maintenance by date (ReadListDokByNodok) with each one's status, opened from a row of
 * MaintexSummaryByDeptMgtSystem with the document's "nodok" and "namadok".
 */
public class MaintexSummaryByNodok extends AppCompatActivity {

    public SharedPreferences pref;
    public String nodok;
    public String namadok;
    public TextView tv_nodok;
    public TextView tv_namadok;
    public RecyclerView rv_summary;
    public AdapterSummary adapter;
    public RelativeLayout no_data;
    public RelativeLayout prgs_master;
    public RelativeLayout failled_connect;
    public Button btn_try_again;
    public SessionChecker getToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintex_summary);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        nodok = getIntent().getStringExtra("nodok");
        namadok = getIntent().getStringExtra("namadok");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Summary Dokumen");
        }

        findViewById(R.id.lnr_filter).setVisibility(View.GONE);
        tv_nodok = findViewById(R.id.tvnodok);
        tv_namadok = findViewById(R.id.tvnamadok);
        tv_nodok.setText(nodok);
        tv_namadok.setText(namadok);
        findViewById(R.id.lnr_dokumen).setVisibility(View.VISIBLE);
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(v -> readDocument());
        rv_summary = findViewById(R.id.rv_summary);
        rv_summary.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        getToken = new SessionChecker(this);
        getToken.checkSessionExpired();
        readDocument();
    }

    /** The document's maintenance, each with its date and status. */
    public void readDocument() {
        no_data.setVisibility(View.GONE);
        rv_summary.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        ApiContainer.createAuthService().readMaintexDocsByNo(pref.getString("token", ""), nodok)
                .enqueue(new Callback<List<ClsMaintex>>() {
                    @Override
                    public void onResponse(Call<List<ClsMaintex>> call, Response<List<ClsMaintex>> response) {
                        prgs_master.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            failled_connect.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<ClsMaintex> list = response.body();
                        adapter = new AdapterSummary(MaintexSummaryByNodok.this, list, "nodok", null);
                        rv_summary.setAdapter(adapter);
                        rv_summary.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                        no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<List<ClsMaintex>> call, Throwable t) {
                        prgs_master.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
