/*
 * Shows a menu of five entries, each opening another activity with a "header" extra, and shows or
 * hides each entry from an access response. onCreate binds the loading, error and content layouts,
 * attaches MenuRefreshListener to the swipe layout, wires the clicks and then calls loadAccess.
 * setupMenuClicks has to run first because the access callback sets visibility on the menu views
 * it assigns. loadAccess shows the loading state, enqueues the request with the stored token, and
 * on reply switches to content or error and stops the refresh spinner.
 */
package com.calnovik.belnetra.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.belnetra.R;
import com.calnovik.belnetra.api.ServiceBelneTra;
import com.calnovik.belnetra.model.ClsGetFilterAkses;

import app.belnetra.callback.MenuRefreshListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BelneTraMenu extends AppCompatActivity {

    public SecurePreferences preferences;
    public View cultureMenu, msmMenu, cnmMenu, immMenu, reportMenu ;
    public RelativeLayout contentLayout, loadingLayout, errorLayout;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opr_survei_menu);
        setTitle("Opr Observation");

        preferences = new SecurePreferences(this);
        String token = preferences.getString("token");

        loadingLayout = findViewById(R.id.prgs_master);
        errorLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        refreshLayout = findViewById(R.id.swipeRefresh);
        // The spinner cycles through these four colours while a refresh is running.
        refreshLayout.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        // The listener receives this activity, so a pull-to-refresh can reach it; reloadAccess is
        // the static way to rerun loadAccess.
        refreshLayout.setOnRefreshListener(new MenuRefreshListener(this));

        setupMenuClicks();
        loadAccess();

    }


    // 1. menu definition section..
    public final void setupMenuClicks() {
        // Each menu view is looked up and stored in its field here; the loadAccess callback
        // dereferences these fields, so they must be set before it runs.
        cultureMenu = findViewById(R.id.rlt_culture);
        cultureMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "header" extra gives the target activity its title text.
                Intent newActivity = new Intent(BelneTraMenu.this, TaskListSc.class);
                newActivity.putExtra("header","Penilaian Safety Culture Operator");
                startActivity(newActivity);
            }
        });

        cnmMenu = findViewById(R.id.rlt_cnm);
        cnmMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActivity = new Intent(BelneTraMenu.this, TakslistDataCnm.class);
                newActivity.putExtra("header","Feedback CNM");
                startActivity(newActivity);
            }
        });

        msmMenu = findViewById(R.id.rlt_msm);
        msmMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActivity = new Intent(BelneTraMenu.this, BelneTraMsmActivity.class);
                newActivity.putExtra("header","Resume Pelaksanaan MSM");
                startActivity(newActivity);
            }
        });
        immMenu = findViewById(R.id.rlt_imm);

        immMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActivity = new Intent(BelneTraMenu.this, BelneTraImmActivity.class);
                newActivity.putExtra("header","Form Instruktur Mitra Meeting (IMM)");
                startActivity(newActivity);
            }
        });

        reportMenu = findViewById(R.id.rlt_report_opr);
        reportMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newActivity = new Intent(BelneTraMenu.this, BelneTraDownloadData.class);
                newActivity.putExtra("header","Download Rekap Data");
                startActivity(newActivity);
            }
        });


    }

    /**
     * Forwards to loadAccess on the given instance, so each call resets the layouts and sends a
     * new request.
     */
    public static void reloadAccess(BelneTraMenu context) {
        context.loadAccess();
    }

    // 2. visibility custom menu...

    public final void loadAccess() {
        // Every call, including refreshes, hides the content and error layouts and shows loading
        // until the reply arrives.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Call<ClsGetFilterAkses> call = ServiceBelneTra.getRetrofit().GetFilterAkses(preferences.getString("token"));
        call.enqueue(new Callback<ClsGetFilterAkses>() {
            @Override
            public void onResponse(Call<ClsGetFilterAkses> call, Response<ClsGetFilterAkses> response) {
                if (response.isSuccessful()) {
                   // Any exception here, such as a null body, is logged and the content is still
                   // shown: entries already handled keep their new visibility, and later entries
                   // keep their previous state.
                   try {
                       ClsGetFilterAkses body = response.body();
                       if (body.getSafety_culture()) {
                           cultureMenu.setVisibility(View.VISIBLE);
                       } else {
                           cultureMenu.setVisibility(View.GONE);
                       }

                       if (body.getCnm()) {
                           cnmMenu.setVisibility(View.VISIBLE);
                       } else {
                           cnmMenu.setVisibility(View.GONE);
                       }

                       if (body.getMsm()) {
                           msmMenu.setVisibility(View.VISIBLE);
                       } else {
                           msmMenu.setVisibility(View.GONE);
                       }

                       if (body.getImm()){
                           immMenu.setVisibility(View.VISIBLE);
                       } else {
                           immMenu.setVisibility(View.GONE);
                       }

                       if (body.getDownload_data()) {
                           reportMenu.setVisibility(View.VISIBLE);
                       } else {
                           reportMenu.setVisibility(View.GONE);
                       }
                   } catch (Exception e){
                       Log.e("", String.valueOf(e.getMessage()), e);
                   }

                    // Runs after the try block, so a successful HTTP status always ends in the
                    // content state and stops the refresh spinner.
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                } else {
                    // A non-2xx status shows the error layout and keeps the menu hidden.
                    errorLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsGetFilterAkses> call, Throwable t) {
                // Network or conversion failure: contentLayout is not touched here and stays
                // hidden from the start of loadAccess.
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                Log.d("", String.valueOf(t.getMessage()));
            }

        });
    }
}
