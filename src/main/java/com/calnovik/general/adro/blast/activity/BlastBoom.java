package com.calnovik.general.adro.blast.activity;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.jalvafen.adapter.BlastcodeAdapter;
import app.util.ApiClient;
import jalvafen.aksesoris.ui.AccessSaveCallback;

import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.general.adro.blast.model.ClsJalvafenItemAksesoris;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.table.general.tbl_jalvafen_access;
import com.calnovik.onepama.table.general.tbl_m_jalvafen_item_aksesoris;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The blasting module's home, written from its callers (BlastcodeAdapter, AccessSaveCallback and the
 * Jalvafen screens that return to it with the header "Ai-Blast"): the district's blast codes
 * (ServiceBlast/GetBlastcode) with their four steps ticked, a row opening JalvafenTaskDialog. Each load
 * replaces the caller's access rights (GetAccessGroup, kept by AccessSaveCallback in tbl_jalvafen_access,
 * which decide the dialog's tasks) and the district's accessory list (GetAksesoris, kept in
 * tbl_m_jalvafen_item_aksesoris for the accessory form).
 */
public class BlastBoom extends AppCompatActivity {

    public SharedPreferences prefs;
    public RecyclerView blastcodeList;
    public RelativeLayout loadingLayout, failedLayout, emptyLayout;
    public CustomSwipeToRefresh swipeRefresh;
    public Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blast_boom);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        blastcodeList = findViewById(R.id.rv_blastcode);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        emptyLayout = findViewById(R.id.relax);
        swipeRefresh = findViewById(R.id.srl);
        retryButton = findViewById(R.id.btn_try_again);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
                loadData();
            }
        });

        loadData();
    }

    public void loadData() {
        String token = prefs.getString("token", "");
        String district = prefs.getString("district", "");

        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);

        SugarRecord.deleteAll(tbl_jalvafen_access.class);
        ApiClient.createService().getAccessGroup(token, district, prefs.getString("username", ""))
                .enqueue(new AccessSaveCallback(this));

        ApiClient.createService().getAksesoris(token, district).enqueue(new Callback<List<ClsJalvafenItemAksesoris>>() {
            @Override
            public void onResponse(Call<List<ClsJalvafenItemAksesoris>> call, Response<List<ClsJalvafenItemAksesoris>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    SugarRecord.deleteAll(tbl_m_jalvafen_item_aksesoris.class);
                    for (ClsJalvafenItemAksesoris item : response.body()) {
                        tbl_m_jalvafen_item_aksesoris row = new tbl_m_jalvafen_item_aksesoris();
                        row.setPid(item.getPid());
                        row.setAksesoris(item.getAksesoris());
                        row.setTipe(item.getTipe());
                        row.setSupplier(item.getSupplier());
                        row.save();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsJalvafenItemAksesoris>> call, Throwable t) {
            }
        });

        ApiClient.createService().getBlastcode(token, district).enqueue(new Callback<List<ClsJalvafenBlastcode>>() {
            @Override
            public void onResponse(Call<List<ClsJalvafenBlastcode>> call, Response<List<ClsJalvafenBlastcode>> response) {
                loadingLayout.setVisibility(View.GONE);
                if (!response.isSuccessful() || response.body() == null) {
                    failedLayout.setVisibility(View.VISIBLE);
                } else if (response.body().isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    blastcodeList.setLayoutManager(new LinearLayoutManager(BlastBoom.this));
                    blastcodeList.setAdapter(new BlastcodeAdapter(BlastBoom.this, BlastBoom.this, response.body()));
                    swipeRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsJalvafenBlastcode>> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The access rights could not be had: Try Again loads the screen again. */
    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        dialog.setNegativeButton("Cancel", null);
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
