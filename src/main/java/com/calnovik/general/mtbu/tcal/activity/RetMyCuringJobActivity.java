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

import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.tcal.adapter.BookingDetailAdapter;
import app.tcal.callback.MyCuringJobListCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;

/**
 * A work order's curing step (RetJobClickListener opens it with the step's pid, noinspeksi, worepair, nourut and
 * langkah): the tyre's damage spots (ServiceRet/ReadListLuka) in BookingDetailAdapter's rows, filled by
 * MyCuringJobListCallback; a row's scan button scans the step in (RetBarcode). Written from MyCuringJobListCallback,
 * which names its views and adapter, and RetJobClickListener.
 */
public class RetMyCuringJobActivity extends AppCompatActivity {

    public SharedPreferences prefs;
    public RecyclerView menuList;
    public BookingDetailAdapter adapter;
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public String pid, noInspeksi, woRepair, noUrut, langkah;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retmyjob);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        pid = getIntent().getStringExtra("pid");
        noInspeksi = getIntent().getStringExtra("noinspeksi");
        woRepair = getIntent().getStringExtra("worepair");
        noUrut = getIntent().getStringExtra("nourut");
        langkah = getIntent().getStringExtra("langkah");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Curing Job");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        menuList = findViewById(R.id.menuftw);
        menuList.setLayoutManager(ViewUtils.configureLinearLayoutManager(menuList, true, RecyclerView.VERTICAL, false));

        ((TextView) findViewById(R.id.txt_r_nama)).setText(woRepair);
        ((TextView) findViewById(R.id.txt_r_nrp)).setText(noInspeksi);
        ((TextView) findViewById(R.id.txtStatusFtg)).setText(ViewUtils.newBuilder("Langkah ").append(noUrut).append(": ").append(langkah).toString());

        noDataLayout.setVisibility(View.GONE);
        menuList.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsRetListLuka>> call = ApiContainer.createAuthService().readListLuka(prefs.getString("token", ""));
        call.enqueue(new MyCuringJobListCallback(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
