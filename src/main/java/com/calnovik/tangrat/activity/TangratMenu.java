/*
 * Builds a menu screen of module tiles and shows or hides each tile according to access flags
 * fetched from the server with the stored login token. onCreate binds every view and wires each
 * tile to open its screen. It then calls loadAccess, which the swipe-to-refresh gesture and
 * onResume call again. loadAccess moves the screen between three layouts: loading while the
 * request runs, content after a successful response, and a failed-connect layout otherwise.
 * Pressing back asks for confirmation before the activity finishes.
 */
package com.calnovik.tangrat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.tangrat.R;
import com.calnovik.tangrat.api.ServiceTangrat;
import com.calnovik.tangrat.model.ClsAkses;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.ModuleLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TangratMenu extends AppCompatActivity{
    /**
     * Module tiles, each bound in onCreate; loadAccess sets each one to VISIBLE or GONE from the
     * matching access flag, so all of them must be bound before the first call.
     */
    public View assesmentView;
    public View dashboardView;
    public View rapidView;
    public View historyView;
    public View updateHasilView;
    public View karantinaView;
    public View outstandingKarantinaView;
    public View dailyPositifView;

    public SecurePreferences preferences;
    /**
     * loadAccess switches among these three panels, so only one of them is shown at a time.
     */
    public RelativeLayout loadingLayout, failedConnectLayout, contentLayout;
    public SwipeRefreshLayout swipe_refresh;

    /**
     * Installs this activity with Play Core SplitCompat so it can use code and resources from a
     * dynamically delivered module; it runs right after the base context is attached.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Fetches the access flags for the stored token and applies them to the tiles; it needs
     * onCreate to have bound every layout and tile first. Before the request it shows only the
     * loading panel, so the failure callback leaves the content hidden without hiding it again.
     */
    public final void loadAccess(){
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        final String token = preferences.getString("token");

        ServiceTangrat.InterfaceBrcb serviceTangrat = ServiceTangrat.getRetrofit();
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, which lets them change views directly.
        serviceTangrat.getAkses(token).enqueue(new Callback<ClsAkses>() {
            @Override
            public void onResponse(Call<ClsAkses> call, Response<ClsAkses> response) {
                // A success status alone decides that the content panel is shown, even if reading
                // the flags below fails.
                if(response.isSuccessful()){
                    try{
                        ClsAkses clsAkses = response.body();
                        // Each flag maps to exactly one tile: true shows it and false removes it
                        // from the layout.
                        if (clsAkses.getDashboard()){
                            dashboardView.setVisibility(View.VISIBLE);
                        }else {
                            dashboardView.setVisibility(View.GONE);
                        }

                        if (clsAkses.getAssesment()){
                            assesmentView.setVisibility(View.VISIBLE);
                        }else {
                            assesmentView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getDaily_positif()){
                            dailyPositifView.setVisibility(View.VISIBLE);
                        }else {
                            dailyPositifView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getHistory_assement()){
                            historyView.setVisibility(View.VISIBLE);
                        }else {
                            historyView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getAbsen_rapid()){
                            rapidView.setVisibility(View.VISIBLE);
                        }else {
                            rapidView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getUpdate_hasil_rapid()){
                            updateHasilView.setVisibility(View.VISIBLE);
                        }else {
                            updateHasilView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getKarantina()){
                            karantinaView.setVisibility(View.VISIBLE);
                        }else {
                            karantinaView.setVisibility(View.GONE);
                        }
                        if (clsAkses.getOutstanding_karantina()){
                            outstandingKarantinaView.setVisibility(View.VISIBLE);
                        }else {
                            outstandingKarantinaView.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        Log.d("", "" + e.getMessage());
                    }

                    contentLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    // Every outcome stops the refresh spinner so the pull gesture can be used
                    // again.
                    swipe_refresh.setRefreshing(false);

                } else {
                    // A non-success HTTP status is handled like a connection failure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    swipe_refresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsAkses> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipe_refresh.setRefreshing(false);
                Log.d("",String.valueOf(t.getMessage()));
            }
        });
    }
    @Override
    public void onBackPressed() {

        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog
                .setTitle("Exit application")
                .setMessage("Are you sure you want quit from Assesment Covid-19?")
                .setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton("", null)
                .show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preferences must exist before any loadAccess call, because loadAccess reads the
        // token from them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tangrat_menu);
        setTitle("Tanggap Darurat Covid 19");

        preferences = new SecurePreferences(this);

        String token = preferences.getString("token");

        loadingLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        contentLayout = findViewById(R.id.rlt_master);
        swipe_refresh = findViewById(R.id.swipeRefresh);

        // Each tile's click opens its screen with a "header" extra that sets the text that screen
        // receives.
        assesmentView = findViewById(R.id.rlt_assesment);
        assesmentView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TangratMenu.this, TangratAssesment.class);

                intent.putExtra("header", "Form Assesment Covid-19");
                startActivity(intent);
            }
        });
        dashboardView = findViewById(R.id.rlt_dashboard);
        dashboardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TangratMenu.this, DashboardCovid.class);

                intent.putExtra("header", "Dashboard Covid-19 BRCB");
                startActivity(intent);
            }
        });
        dailyPositifView = findViewById(R.id.rlt_harian);
        dailyPositifView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TangratMenu.this, KesehatanHarianPositif.class);

                intent.putExtra("header", "Monitoring Kesehatan Karyawan Karantina");
                startActivity(intent);
            }
        });
        historyView = findViewById(R.id.rlt_history);
        historyView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(TangratMenu.this, TangratHistory.class);

                intent.putExtra("header", "History Pengisian Covid-19");
                startActivity(intent);
            }
        });

        rapidView = findViewById(R.id.rlt_rapid);
        rapidView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(TangratMenu.this, TangratQrCode.class);

                intent.putExtra("header", "Rapid Barcode");
                startActivity(intent);
            }
        });

        updateHasilView = findViewById(R.id.rlt_update);
        updateHasilView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(TangratMenu.this, TangratUpdateHasilRapid.class);

                intent.putExtra("header", "Tasklist Update Hasil");
                startActivity(intent);
            }
        });
        karantinaView = findViewById(R.id.rlt_karantina);
        karantinaView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Starts the quarantine module through ModuleLauncher by its class name, then
                // finishes this menu so it is not left on the back stack behind it.
                new ModuleLauncher(TangratMenu.this,"com.calnovik.karvid.activity.KarvidMenu");
                finish();
            }
        });

        outstandingKarantinaView = findViewById(R.id.rlt_outstanding_karantina);
        outstandingKarantinaView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(TangratMenu.this, OutstandingKarantina.class);

                intent.putExtra("header", "Rapid Barcode");
                startActivity(intent);
            }
        });
        swipe_refresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        // A pull-to-refresh reloads the access flags and resets the panels through loadAccess.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccess();
            }
        });

        // The first access request; onResume follows onCreate and calls loadAccess again, so a
        // fresh start sends the request from both.
        loadAccess();
    }
    @Override
    public void onResume() {
        // Reloads the flags each time the menu comes back to the foreground, for example after
        // returning from one of the launched screens.
        super.onResume();
        loadAccess();
    }
}
