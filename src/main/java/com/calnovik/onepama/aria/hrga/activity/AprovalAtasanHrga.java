/*
 * Shows a list of approval details fetched from the HRGA service, switching between progress,
 * list, empty and failure views. onCreate binds the views, uses the header extra as the action bar
 * title and starts loadApproval. The try-again button calls loadApproval again. loadApproval shows
 * the progress view and enqueues the request with the stored token, and its callbacks choose which
 * view to show from the outcome.
 */
package com.calnovik.onepama.aria.hrga.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.api.ServiceHrga;
import com.calnovik.onepama.aria.hrga.model.ClsGetDetailAprovalHRGA;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.talrevio.adapter.AprovalAtasanAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AprovalAtasanHrga extends AppCompatActivity {

    public SecurePreferences securePrefs;
    public String header;
    /**
     * Holds the most recently created instance; it is overwritten on every onCreate and
     * cleared when that instance is destroyed.
     */
    public static AprovalAtasanHrga instance;

    public RecyclerView approvalList;
    public RelativeLayout masterLayout;
    public LinearLayout noDataLayout, progressLayout, failedLayout;
    public Button tryAgainButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Lets this activity use code and resources from on-demand split modules through Play Core
        // SplitCompat; it runs after the base context is attached.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aproval_hrga);
        instance = this;

        approvalList = findViewById(R.id.rv_approval);
        masterLayout = findViewById(R.id.rlt_master);
        noDataLayout = findViewById(R.id.lnr_no_data);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);

        securePrefs = new SecurePreferences(AprovalAtasanHrga.this);
        securePrefs.getString("username");

        // May be null when the intent lacks the extra; it is only used as the action bar title.
        header = getIntent().getStringExtra("header");

        //Untuk membuat action / app bar yang ketika di klik akan kembali ke layar sebelumnya
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        loadApproval();

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadApproval();
            }
        });
    }

    public void loadApproval(){
        // Resets to the loading state on every call, including retries from tryAgainButton.
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        // The request runs asynchronously, and Retrofit on Android delivers both callbacks on the
        // main thread, so they update views directly.
        Call<ClsGetDetailAprovalHRGA> call = ServiceHrga.getClientHrga().getAprovalDetailHrga(securePrefs.getString("token"), "header", "");
        call.enqueue(new Callback<ClsGetDetailAprovalHRGA>() {
            @Override
            public void onResponse(Call<ClsGetDetailAprovalHRGA> call, Response<ClsGetDetailAprovalHRGA> response) {
                if(response.isSuccessful()){
                    List<ClsGetDetailAprovalHRGA> aprovalList = response.body().getApproval_dtl();

                    // An empty list shows the no-data view instead of the list.
                    if( aprovalList.size() > 0){
                        approvalList.setHasFixedSize(true);
                        approvalList.setLayoutManager(new LinearLayoutManager(AprovalAtasanHrga.this));
                        // Each successful load builds a new adapter over the returned list and
                        // replaces the previous one.
                        RecyclerView.Adapter<AprovalAtasanAdapter.AprovalAtasanViewHolder> approvalAdapter = new AprovalAtasanAdapter(AprovalAtasanHrga.this , aprovalList);
                        approvalList.setAdapter(approvalAdapter);
                        approvalAdapter.notifyDataSetChanged();

                        masterLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                    }
                    else{
                        masterLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A non-success HTTP status is handled like a network failure: the failed view
                    // with its try-again button is shown.
                    masterLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<ClsGetDetailAprovalHRGA> call, Throwable t) {
                masterLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if no newer instance has replaced it, so destroying an
        // old instance leaves a newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == android.R.id.home){
            // The home/up arrow closes this screen; the event still goes on to the superclass.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
