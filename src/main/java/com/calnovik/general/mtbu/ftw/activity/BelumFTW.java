/*
 * Shows a list of ClsBelumFTW records fetched with the stored token. It switches among a progress
 * panel, the list, an empty-list section and a connection-failure panel. onCreate reads the
 * "opage" preferences and the "header" extra, sets up the action bar and RecyclerView, runs the
 * session check and calls getData. Swipe-to-refresh and the retry button each call getData again.
 * getData hides every panel except the progress one before each request, and its Retrofit
 * callbacks decide which panel becomes visible and stop the swipe spinner.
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

import app.SessionChecker;
import app.ui.list.BelumFtwAdapter2;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.model.ClsBelumFTW;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelumFTW extends AppCompatActivity  {
    public LinearLayout lnr_section_n;
    public RelativeLayout prgs_master,failled_connect;
    public RecyclerView rv_section;
    public Button btn_try_again;
    public SharedPreferences pref;
    public String header,district;
    public CustomSwipeToRefresh swipeRefresh;
    public BelumFtwAdapter2 adapter;
    public SessionChecker getToken;

    /**
     * Resets the screen to the loading state, then queues the request asynchronously; only the
     * callbacks change visibility afterwards, so calling this again simply reloads.
     */
    private void getData(){
        lnr_section_n.setVisibility(View.GONE);
        rv_section.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        // A missing token falls back to an empty string, which is still sent as the token
        // argument.
        Call<List<ClsBelumFTW>> call = ApiContainer.createAuthService().getDataBelumFTW(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsBelumFTW>>() {
            @Override
            public void onResponse(Call<List<ClsBelumFTW>> call, Response<List<ClsBelumFTW>> response) {
                if (response.isSuccessful()) {
                    swipeRefresh.setRefreshing(false);
                    prgs_master.setVisibility(View.GONE);
                    try {
                        List<ClsBelumFTW> iList = response.body();
                        // With a null body the progress panel is already hidden and neither the
                        // list, the empty section nor the failure panel is shown.
                        if (iList!=null){

                            // A fresh adapter is built on each successful load with the new list,
                            // replacing the previous one rather than updating it.
                            if (iList.size() > 0) {
                                adapter = new BelumFtwAdapter2(iList, new BelumFtwAdapter2.BelumFtwListener() {
                                });
                                lnr_section_n.setVisibility(View.GONE);
                                rv_section.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                rv_section.setVisibility(View.VISIBLE);
                            }else{
                                lnr_section_n.setVisibility(View.VISIBLE);
                                rv_section.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    lnr_section_n.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                    prgs_master.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsBelumFTW>> call, Throwable t) {
                lnr_section_n.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_belum_ftw);

        // The same preferences file supplies the token used by getData.
        pref= getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        header= getIntent().getStringExtra("header");
        district=pref.getString("district", "");
        // Called after header is read, because the action bar title is taken from it.
        setupActionBar();

        lnr_section_n=findViewById(R.id.lnr_section_n);
        failled_connect=findViewById(R.id.failled_connect);
        prgs_master =findViewById(R.id.prgs_master);
        btn_try_again =findViewById(R.id.btn_try_again);
        rv_section=findViewById(R.id.rv_section);
        rv_section.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_section.setLayoutManager(linearLayoutManager);
        rv_section.setNestedScrollingEnabled(false);

        getToken=new SessionChecker(this);
        getToken.checkSessionExpired();

        // The request is only queued here, and its callbacks run later on the main thread after
        // onCreate returns, so swipeRefresh below is assigned before any callback calls
        // setRefreshing.
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen; the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(header);
        }
    }
}
