package com.calnovik.general.mtbu.tcal.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.tcal.model.ClsRetListAlat;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.tcal.adapter.RetListAdapter;
import app.tcal.callback.MesinCuringListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;

/**
 * The tyres of the curing machines: the tyres in repair (ServiceRet/ReadListData, the one list of them that the
 * service gives) with their stand and last activity, filled by MesinCuringListCallback; a row's work order opens
 * its steps (RetListDataDetail). Written from MesinCuringListCallback, which names its views and adapter.
 */
public class RetMyMesinCuringActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public RecyclerView menuList;
    public RetListAdapter adapter;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retmyjob);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Mesin Curing");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        menuList = findViewById(R.id.menuftw);
        menuList.setLayoutManager(ViewUtils.configureLinearLayoutManager(menuList, true, RecyclerView.VERTICAL, false));
        menuList.setNestedScrollingEnabled(true);

        ((TextView) findViewById(R.id.txt_r_nama)).setText(prefs.getString("username", ""));
        ((TextView) findViewById(R.id.txt_r_nrp)).setText(prefs.getString("pid_user", ""));
        ((TextView) findViewById(R.id.txtLokasi)).setText(prefs.getString("district", ""));

        loadJobs();
    }

    /** Shows the progress alone and asks for the jobs again. */
    public void loadJobs() {
        noDataLayout.setVisibility(View.GONE);
        menuList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsRetListAlat>> call = ApiContainer.createAuthService().getListRetAlat(prefs.getString("token", ""));
        call.enqueue(new MesinCuringListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
