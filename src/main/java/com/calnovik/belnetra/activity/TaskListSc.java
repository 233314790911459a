package com.calnovik.belnetra.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.belnetra.adapter.ScNewAdapter;

import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsOprScNew;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.belnetra.tbl_param_sc;
import com.calnovik.onepama.table.belnetra.tbl_sc_new;
import com.orm.SugarRecord;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The safety-culture task list of the menu's "Penilaian Safety Culture Operator": fetches the
 * operator assessments (getDataSc) with their questions, keeps both in the phone's tables
 * (tbl_sc_new, tbl_param_sc, which BelneTraScNew reads) and lists the assessments; an open row
 * opens BelneTraScNew, a closed one BelneTraScNewClose (ScNewAdapter). Reloaded on each return.
 */
public class TaskListSc extends AppCompatActivity {

    public SecurePreferences preferences;
    public RecyclerView scList;
    public RelativeLayout progressLayout, failedLayout, noDataLayout;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list_sc);
        setTitle(getIntent().getStringExtra("header"));
        preferences = new SecurePreferences(this);
        scList = findViewById(R.id.rv_sc);
        scList.setLayoutManager(new LinearLayoutManager(this));
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        Button tryAgain = findViewById(R.id.btn_try_again);
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        ServiceBelneTra.getRetrofit().getDataSc(preferences.getString("token")).enqueue(new Callback<ClsOprScNew>() {
            @Override
            public void onResponse(Call<ClsOprScNew> call, Response<ClsOprScNew> response) {
                progressLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                SugarRecord.deleteAll(tbl_sc_new.class);
                SugarRecord.deleteAll(tbl_param_sc.class);
                if (response.body().getDatasc() != null) SugarRecord.saveInTx(response.body().getDatasc());
                if (response.body().getParamsc() != null) SugarRecord.saveInTx(response.body().getParamsc());
                showList();
            }

            @Override
            public void onFailure(Call<ClsOprScNew> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void showList() {
        List<tbl_sc_new> rows = SugarRecord.findWithQuery(tbl_sc_new.class, "select * from TBLSCNEW order by status, NAMAOPERATOR");
        noDataLayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        scList.setAdapter(new ScNewAdapter(this, rows));
    }
}
