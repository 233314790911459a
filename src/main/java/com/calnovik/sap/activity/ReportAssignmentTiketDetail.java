/*
 * Shows the assignment-ticket detail for one pic on one date as two lists, a behaviour list and a
 * road list, both filled from a single GetAssignmentTicket response. onCreate reads the intent
 * extras, binds the views and attaches a PencapaianDetailAdapter to each RecyclerView, then calls
 * loadData. loadData must run after that setup because it uses the layouts, prefs and both
 * adapters. It shows the loading state and enqueues the request, and the callback leaves exactly
 * one of the data or failed layouts visible. The retry button goes back to loadData through
 * reload.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sap.adapter.PencapaianDetailAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAssignmentTiketDetail extends AppCompatActivity {
    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public RelativeLayout dataLayout;
    public RecyclerView behaviourList, roadList;
    public TextView picText, statusCodeText;
    public Button retryButton;
    public SecurePreferences prefs;
    /**
     * These are filled from the extras "header", "tanggal", "pic" and "name". Only date and pic
     * are sent with the request.
     */
    public String header, date, pic, name;
    public PencapaianDetailAdapter behaviourAdapter, roadAdapter;
    /**
     * Both lists are handed to the adapters in onCreate. loadData refills these same objects in
     * place with clear and addAll rather than assigning new lists.
     */
    public List<ClsSAPReport.ClsReportPencapaianDetail> behaviourItems = new ArrayList<>(), roadItems = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        // SplitCompat.installActivity runs after super.attachBaseContext so that this activity can
        // reach code and resources from Play split installs.
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * This is the retry entry point and only runs loadData on the given instance, so a null
     * argument throws NullPointerException.
     */
    public static void reload(ReportAssignmentTiketDetail context) {
        context.loadData();
    }

    public final void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The token is read from SecurePreferences on every call. pic and date are sent as they
        // stand, which is null if the extra was missing.
        Call<ResponseSAPReport> call = ServiceSAP.getClientSAP().GetAssignmentTicket(prefs.getString("token"), pic, date);
        call.enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {

                // Retrofit delivers this callback on the Android main thread, so views can be
                // changed directly. body() is null for an unsuccessful HTTP status.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);

                        // There is no empty check here, unlike ReportDepartment. Two empty lists
                        // still show dataLayout with empty RecyclerViews.
                        behaviourItems.clear();
                        behaviourItems.addAll(response.body().getWoBehaviour());

                        roadItems.clear();
                        roadItems.addAll(response.body().getWoRoad());

                        dataLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        behaviourAdapter.notifyDataSetChanged();
                        roadAdapter.notifyDataSetChanged();

                    } else {
                        // A body whose status is false is shown with the fixed code 500, whatever
                        // HTTP status carried it.
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ReportAssignmentTiketDetail.this, 500, statusCodeText);
                    }
                } else {
                    // When the body is null, the code passed on is the HTTP status code
                    // instead of a fixed value.
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(ReportAssignmentTiketDetail.this, response.raw().code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                // Any error that reaches onFailure is shown with the fixed code 522, and the
                // Throwable is not inspected.
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(ReportAssignmentTiketDetail.this, 522, statusCodeText);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao_report_assignment_tiket_detail);
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        date = getIntent().getStringExtra("tanggal");
        pic = getIntent().getStringExtra("pic");
        name = getIntent().getStringExtra("name");

        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        dataLayout = findViewById(R.id.list_data);
        behaviourList = findViewById(R.id.rv_1);
        roadList = findViewById(R.id.rv_2);
        picText = findViewById(R.id.tv_pic);
        statusCodeText = findViewById(R.id.tv_status_code);

        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ReportAssignmentTiketDetail.this);
            }
        });

        final TextView tvJenis = findViewById(R.id.tv_jenis);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager lla = new LinearLayoutManager(ReportAssignmentTiketDetail.this, RecyclerView.VERTICAL, false);
        behaviourList.setLayoutManager(lla);
        behaviourList.setHasFixedSize(true);

        behaviourAdapter = new PencapaianDetailAdapter(this, behaviourItems);
        behaviourList.setAdapter(behaviourAdapter);

        lla = new LinearLayoutManager(ReportAssignmentTiketDetail.this, RecyclerView.VERTICAL, false);
        roadList.setLayoutManager(lla);
        roadList.setHasFixedSize(true);

        roadAdapter = new PencapaianDetailAdapter(this, roadItems);
        roadList.setAdapter(roadAdapter);

        // String concatenation turns a null extra into the text "null". For example, name "X" with
        // pic missing shows "X - null".
        picText.setText(name + " - " + pic);

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        // This runs last, once the views, prefs and both adapters exist, because the callback uses
        // all of them.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Home is the up arrow enabled above, and it closes the screen. The item is still passed
        // to super, and super's return value is returned.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
