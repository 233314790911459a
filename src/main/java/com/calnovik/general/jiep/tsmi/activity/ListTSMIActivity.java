/*
 * Shows a list fetched from the service with a token read from the "opage" shared preferences,
 * switching among four panels: progress, reconnect, no data and content. onResume starts the
 * request, so the list loads when the screen first appears and again each time it returns to the
 * foreground, while the try-again button repeats it on demand. The back button opens TSMIWebView
 * and closes this screen.
 */
package com.calnovik.general.jiep.tsmi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.tsmi.model.ClsListTSMIReturn;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.main.base.module.tsmi.adapter.TsmiListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListTSMIActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout progressLayout , failedConnectLayout , noDataLayout , contentLayout;

    public TsmiListAdapter tsmiAdapter;
    public Button tryAgainButton , backDashboardButton;
    /**
     * Plain shared preferences named "opage"; getData reads "token" from it, with null as the
     * default when the key is absent.
     */
    public SharedPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_submit_success layout, which must contain every view id looked up
        // below.
        setContentView(R.layout.activity_submit_success);
        setTitle("List TSMI");

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        contentLayout = findViewById(R.id.rlt_content);
        tryAgainButton = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rcv_listTsmi);
        backDashboardButton = findViewById(R.id.btn_back_dashboard);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Retry calls the same getData as onResume, so it first resets the panels to the progress
        // state.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListTSMIActivity.this.getData();
            }
        });

        backDashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ListTSMIActivity.this , TSMIWebView.class));
                finish();
            }
        });

    }

    /**
     * Each call shows only the progress panel until a callback arrives; every callback path then
     * leaves exactly one of the four panels visible.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // A missing token is passed on to the request as null.
        String token = preferences.getString("token",null);
        Call<ClsListTSMIReturn> call = ApiClient.getService().getListTsmi(token);
        call.enqueue(new Callback<ClsListTSMIReturn>() {
            @Override
            public void onResponse(Call<ClsListTSMIReturn> call, Response<ClsListTSMIReturn> response) {

                if (response.isSuccessful()) {
                    ClsListTSMIReturn rListTSMI = response.body();
                    // When the body is null, the reconnect panel is shown so the user can try
                    // again.
                    if (rListTSMI != null) {

                        // Null data and an empty list both go to the no-data panel.
                        if (rListTSMI.getData() != null && rListTSMI.getData().size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            List<ClsListTSMIReturn.ClsItemTSMI> listTsmi = rListTSMI.getData();
                            // A fresh adapter per response replaces any rows shown by an earlier
                            // load, such as one from a previous resume.
                            tsmiAdapter = new TsmiListAdapter(listTsmi, ListTSMIActivity.this);

                            recyclerView.setAdapter(tsmiAdapter);
                            tsmiAdapter.notifyDataSetChanged();
                        }
                        else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    }
                }
                else {
                    // An HTTP error shows the reconnect panel with its try-again button and hides
                    // the other panels.
                    ApiContainer.showInfoMessage(ListTSMIActivity.this, "Load data fail, try again later!");
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsListTSMIReturn> call, Throwable t) {
                t.printStackTrace();
                // Transport failures and empty bodies show the reconnect panel with its try-again button.
                failedConnectLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
}
