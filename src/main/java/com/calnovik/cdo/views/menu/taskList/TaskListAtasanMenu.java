/*
 * Shows the counts of outstanding registration and risalah approvals for the current profile, and
 * attaches click listeners to the two cards. getData sends the token and profileCDO from the
 * "opage" preferences to getOutstandingApproval and shows the progress layout while it waits. When
 * the reply arrives it shows either the detail layout with both counts or the failure layout with
 * a retry button. The title depends on profileCDO, and any activity result with request code 4
 * runs getData again so the counts are reloaded.
 */
package com.calnovik.cdo.views.menu.taskList;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.calnovik.cdo.api.ApiCDO;
import com.calnovik.cdo.model.tasklist.OutstandingApprovalResponse;
import com.calnovik.onepama.cdo.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import app.tasklist.callback.ApprovalCardClickListener;
import app.tasklist.callback.RegistrationCardClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListAtasanMenu extends AppCompatActivity {

    public CardView approvalCard, registrationCard;
    public Toolbar toolbar;
    public SharedPreferences preferences;
    public TextView titleText, risalahCountText, registrationCountText;
    public LinearLayout progressLayout, failedLayout, detailLayout;
    public Button retryButton;
    /**
     * onActivityResult compares the incoming request code with this value, and only results for
     * code 4 reload the counts.
     */
    public int requestCode = 4;
    /**
     * getData fills these from the server strings. registrationCount is assigned before
     * risalahCount is parsed, so if only the second parse fails it already holds the new value
     * while the failure layout shows.
     */
    public int risalahCount = 0, registrationCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list_atasan_menu);

        approvalCard = findViewById(R.id.cvApprovalSell);
        registrationCard = findViewById(R.id.cvRegistrasiSel);
        toolbar = findViewById(R.id.toolbar);
        retryButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        LinearLayout noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        detailLayout = findViewById(R.id.lDetail);
        registrationCountText = findViewById(R.id.numberReg);
        risalahCountText = findViewById(R.id.numberApp);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        SecurePreferences securePreferences = new SecurePreferences(this);
        titleText = findViewById(R.id.tvTittle);

        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        registrationCard.setOnClickListener(new RegistrationCardClickListener(this));
        approvalCard.setOnClickListener(new ApprovalCardClickListener(this));


        // profileCDO is 0 when absent, so only the stored values 2 and 6 get a specific title; 0
        // or any other number falls through to the plain "Tasklist".
        if (preferences.getInt("profileCDO", 0) == 2) {
            titleText.setText("Tasklist Atasan");
        } else if (preferences.getInt("profileCDO", 0) == 6) {
            titleText.setText("Tasklist User");
        } else {
            titleText.setText("Tasklist");
        }

        // The request is asynchronous, so the action bar setup below runs first and the callbacks
        // arrive later on the main thread.
        getData();


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_white_cdo));
        getWindow().setStatusBarColor(Color.parseColor("#4472c4"));

        // Retry sends the same request again; the failure layout stays visible until a
        // successful reply hides it.
        retryButton.setOnClickListener(view -> getData());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar home arrow is handled; returning true for every id marks all items as
        // consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

    /**
     * Shows the progress layout and enqueues the request; missing preferences send an empty token
     * and profile 0. Nothing hides the failure or detail layout here, so the callbacks alone
     * decide what is visible after each call.
     */
    public void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        ApiCDO.getClient().getOutstandingApproval(
                preferences.getString("token", ""),
                preferences.getInt("profileCDO", 0)
                )
                .enqueue(new Callback<OutstandingApprovalResponse>() {
                    @Override
                    public void onResponse(Call<OutstandingApprovalResponse> call, Response<OutstandingApprovalResponse> response) {
                        // Both counts come as strings and are parsed to int; an error status, a
                        // missing body or a non-numeric value shows the failure layout instead.
                        try {
                            // Throwing NumberFormatException sends a non-2xx status or an absent
                            // body through the same catch as a bad count. Integer.parseInt also
                            // throws it for a null string, so "5" parses while null or "5 items"
                            // ends in the failure layout.
                            if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                                throw new NumberFormatException("No data");
                            }
                            registrationCount = Integer.parseInt(response.body().getData().getAPPROVAL_REGIS_SEL());
                            risalahCount = Integer.parseInt(response.body().getData().getAPPROVAL_RISALAH_SEL());
                        } catch (NumberFormatException e) {
                            failedLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            Log.d("Error Tasklist Menu", e.toString());
                            return;
                        }
                        // The views show the server strings exactly as received; parsing only
                        // confirmed that they are plain integers.
                        risalahCountText.setText(response.body().getData().getAPPROVAL_RISALAH_SEL());
                        registrationCountText.setText(response.body().getData().getAPPROVAL_REGIS_SEL());

                        detailLayout.setVisibility(View.VISIBLE);
                        failedLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<OutstandingApprovalResponse> call, Throwable t) {
                        failedLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Log.d("Error Tasklist Menu", t.toString());
                    }
                });
    }

    /**
     * The result code is not checked, so any result for request code 4, including RESULT_CANCELED,
     * reloads the counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            getData();
        }
    }
}
