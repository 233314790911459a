/*
 * Lists the subcontractor companies that the auth service returns for the stored token. onCreate
 * reads the preferences and the header extra, binds the views and loads at once; swipe-to-refresh
 * and the retry button reload through the same GetData. GetData hides the container, list, empty
 * and error views and shows progress; its callback then shows the container with either the list
 * or the empty view, or the error view. Every response and failure ends by hiding progress and
 * stopping the refresh spinner.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.CompanyListAdapter;
import app.util.ApiContainer;

import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWSubconListPerusahaan extends AppCompatActivity {

    public RecyclerView rv_perusahaan;
    public RelativeLayout  failled_connect, prgs_master;
    public LinearLayout  lnr_no_data, lnr_list_perusahaan;
    public Button btn_try_again;
    public String header;
    public SharedPreferences pref;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Runs on create, on pull-to-refresh and on retry; each run starts from the loading state so
     * nothing from the previous outcome stays visible.
     */
    public void GetData() {
        lnr_no_data.setVisibility(View.GONE);
        lnr_list_perusahaan.setVisibility(View.GONE);
        rv_perusahaan.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Only the token is sent, read from the "opage" preferences that onCreate opens before the
        // first call.
        Call<List<ClsFTWSubconListPerusahaan>> call = ApiContainer.createAuthService().getSubconCompanies(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                if (response.isSuccessful()) {
                    // The container turns visible on any successful status before the body is
                    // checked, so the empty view also shows inside it.
                    lnr_list_perusahaan.setVisibility(View.VISIBLE);
                    List<ClsFTWSubconListPerusahaan> lAll = response.body();
                    // A null body leaves both list and empty view hidden; only the container stays
                    // visible once progress stops.
                    if (lAll != null) {
                        if (lAll.size() > 0) {
                            // The listener is an anonymous CompanyClickListener with an empty
                            // body, so row taps rely on what CompanyClickListener itself provides.
                            CompanyListAdapter lAdapter = new CompanyListAdapter(lAll, new CompanyListAdapter.CompanyClickListener() {
                            });
                            // A new adapter per load replaces the previous rows wholesale.
                            rv_perusahaan.setAdapter(lAdapter);
                            rv_perusahaan.setVisibility(View.VISIBLE);
                        } else {
                            // A successful empty array, e.g. [], lands here.
                            lnr_no_data.setVisibility(View.VISIBLE);
                            rv_perusahaan.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A non-2xx status hides the whole container and shows the error view with its
                    // retry button.
                    failled_connect.setVisibility(View.VISIBLE);
                    lnr_list_perusahaan.setVisibility(View.GONE);
                }
                // Shared by both branches so progress and the spinner end on every response.
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                // Network or conversion failures show the same error view as a bad status.
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                lnr_list_perusahaan.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftwsubcon_list_perusahaan);
        pref = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        setupActionBar();

        lnr_no_data = findViewById(R.id.lnr_no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        lnr_list_perusahaan = findViewById(R.id.lnr_list_perusahaan);

        rv_perusahaan = findViewById(R.id.rv_pkh);
        rv_perusahaan.setHasFixedSize(true);
        rv_perusahaan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_perusahaan.setNestedScrollingEnabled(false);

        // Called before swipeRefresh is bound; the callback can only run on the main thread after
        // onCreate returns, so the field is set by then.
        GetData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Scheme colors for animation
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetData();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });



        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });
        // setOnClickListener replaces the listener set before it, so this is the one the button
        // keeps; each calls GetData the same way.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetData();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The title is the "header" extra; with no action bar nothing is set.
     */
    public void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
