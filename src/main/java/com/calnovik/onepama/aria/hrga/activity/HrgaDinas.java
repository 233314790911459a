/*
 * Lists the letters returned by GetSuratDinas for the saved token in a RecyclerView, with
 * progress, failure and empty-state panels. onCreate binds the views, points the retry button and
 * the swipe refresh at loadDinas, and loads once. Each load ends in one of three states: the list,
 * the no-data panel or the failure panel.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.talrevio.adapter.SuratDinasProgressAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaDinas;
import com.calnovik.onepama.helper.SecurePreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HrgaDinas extends AppCompatActivity {
    public SecurePreferences prefs;
    public RecyclerView rvDinas;
    public SuratDinasProgressAdapter adapter;
    public LinearLayout lnrPrgsMaster,lnrFailedConnect,lnrNoData;
    public SwipeRefreshLayout swipeRefresh;
    public Button btnTryAgain;
    public String header;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hrga_dinas);
        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
        lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
        lnrNoData = findViewById(R.id.lnr_no_data);
        btnTryAgain = findViewById(R.id.btn_try_again);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        rvDinas = findViewById(R.id.rv_hrga_dinas);

        //Tombol coba kembali
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDinas();
            }
        });

        //klik refresh
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDinas();
                // The indicator is cleared at once, not when the request ends; lnrPrgsMaster shows
                // the load instead.
                swipeRefresh.setRefreshing(false);
            }
        });

        // The list loads only here, not on resume, so later updates need a swipe or a retry.
        loadDinas();

    }

    /**
     * rvDinas is not hidden at the start, so a previously shown list stays under the progress
     * panel until the reply decides its visibility.
     */
    public final void loadDinas(){
        lnrPrgsMaster.setVisibility(View.VISIBLE);
        lnrFailedConnect.setVisibility(View.GONE);
        lnrNoData.setVisibility(View.GONE);


        ServiceHrga.getClientHrga().GetSuratDinas(prefs.getString("token")).enqueue(new Callback<ClsHrgaDinas>() {
            @Override
            public void onResponse(Call<ClsHrgaDinas> call, Response<ClsHrgaDinas> response) {
                if (response.isSuccessful()) {
                    try {
                        lnrPrgsMaster.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.GONE);
                        lnrNoData.setVisibility(View.GONE);
                        // A null body or data list throws and is caught below, showing the failure
                        // panel instead of the no-data panel.
                        if(response.body().getData().size() > 0){
                            // A new adapter is built on each successful non-empty load.
                            adapter = new SuratDinasProgressAdapter(HrgaDinas.this, response.body().getData());
                            adapter.notifyDataSetChanged();
                            rvDinas.setAdapter(adapter);
                            rvDinas.setVisibility(View.VISIBLE);
                            rvDinas.setLayoutManager(new LinearLayoutManager(HrgaDinas.this));
                        }else{
                            rvDinas.setVisibility(View.GONE);
                            lnrNoData.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception ex) {
                        lnrPrgsMaster.setVisibility(View.GONE);
                        lnrFailedConnect.setVisibility(View.VISIBLE);
                        lnrNoData.setVisibility(View.GONE);
                    }
                } else {
                    lnrPrgsMaster.setVisibility(View.GONE);
                    lnrFailedConnect.setVisibility(View.VISIBLE);
                    lnrNoData.setVisibility(View.GONE);
                }
            }

            // Runs on network or conversion errors, leaving only the failure panel with its retry
            // button.
            @Override
            public void onFailure(Call<ClsHrgaDinas> call, Throwable t) {

                lnrPrgsMaster.setVisibility(View.GONE);
                lnrFailedConnect.setVisibility(View.VISIBLE);
                lnrNoData.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up navigation just finishes this activity.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
