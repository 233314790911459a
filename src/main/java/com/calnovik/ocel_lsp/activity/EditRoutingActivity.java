/*
 * Lets the user review and edit the routing rows of one batch and send them back. The batch
 * arrives as JSON under the "data" extra and is parsed with Gson into a ClsRoutingSlip.Datum; its
 * batch id, status, date and certificate total fill the header. getData fetches the rows for that
 * batch id into routingData and hands the same list to a new EditRoutingAdapter. After a
 * confirmation dialog, submitRouting posts routingData and EditRoutingCallback handles the reply.
 * The static reloadData and submitRouting take the activity as a parameter and work on its fields.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsEditRouting;
import com.calnovik.ocel_lsp.model.ClsRoutingSlip;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ApiContainer;
import app.assessment.callbacks.EditRoutingCallback;
import app.lsp.adapter.EditRoutingAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRoutingActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout loadingLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;
    public Button retryButton;
    public Button saveButton;
    public TextView batchView;
    public TextView statusView;
    public TextView dateView;
    public TextView certificateView;
    public LinearLayout bodyLayout;
    public TableLayout tableLayout;

    public String token;
    public SecurePreferences preferences;
    public EditRoutingAdapter adapter;
    public String batchId;
    /**
     * Raw JSON from the intent, kept as received.
     */
    public String dataJson;
    public Calendar calendarStart;
    public Calendar calendarEnd;

    /**
     * Rows fetched by getData; this same list object is what submitRouting posts.
     */
    public List<ClsEditRouting.Datum> routingData = new ArrayList<>();
    /**
     * An inner-class instance needs an enclosing ClsRoutingSlip; onCreate replaces it with the
     * object parsed from the intent.
     */
    public ClsRoutingSlip.Datum routingDatum = new ClsRoutingSlip().new Datum();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_routing);
        preferences = new SecurePreferences(this);
        token = preferences.getString("token");

        this.dataJson = getIntent().getStringExtra("data");
        // The JSON must describe a ClsRoutingSlip.Datum, because its batch id keys both the action
        // bar title and the fetch.
        this.routingDatum = new Gson().fromJson(dataJson, ClsRoutingSlip.Datum.class);

        noDataLayout    = findViewById(R.id.no_data);
        loadingLayout   = findViewById(R.id.prgs_master);
        failedLayout    = findViewById(R.id.failled_connect);
        recyclerView    = findViewById(R.id.rv_list_edt);
        retryButton     = findViewById(R.id.btn_try_again);
        saveButton      = findViewById(R.id.btn_save);
        batchView       = findViewById(R.id.tv_batch);
        statusView      = findViewById(R.id.tv_proses);
        dateView        = findViewById(R.id.tv_date);
        certificateView = findViewById(R.id.tv_sertifikat);
        bodyLayout      = findViewById(R.id.lnr_body);
        tableLayout     = findViewById(R.id.tbl_data);

        batchId = routingDatum.getBatch_id();
        // Batch id and status joined by " - ", e.g. "B01 - OPEN".
        batchView.setText(routingDatum.getBatch_id()+ " - " +routingDatum.getStatus());
        dateView.setText(routingDatum.getStatus_date());
        statusView.setText(routingDatum.getLastStatus());
        // Converted with String.valueOf so setText receives text.
        certificateView.setText(String.valueOf(routingDatum.getTotal_sertifikat()));

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(EditRoutingActivity.this);
            }
        });

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(batchId);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(EditRoutingActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);

        // Nothing is posted until the user confirms with "Ya" in the dialog.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showProblemBanner(EditRoutingActivity.this, "Konfirmasi","Apakah Anda yakin bahwa tanggal yang diinputkan sudah benar","Ya", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitRouting(EditRoutingActivity.this);
                    }
                });
            }
        });
        // The fetch runs last, after every view and listener above is in place.
        getData();
    }

    /**
     * Shows only the loading view, then fetches rows for the batch. Each reply hides loading and
     * shows the body with the table, the empty view, or the failed view.
     */
    public final void getData(){
        loadingLayout.setVisibility(View.VISIBLE);
        bodyLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        tableLayout.setVisibility(View.GONE);

        ServiceLSP.getClientLSP().getEditRouting(token, routingDatum.getBatch_id()).enqueue(new Callback<ClsEditRouting>() {
            @Override
            public void onResponse(Call<ClsEditRouting> call, Response<ClsEditRouting> response) {
                loadingLayout.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    // A successful HTTP code with an empty body goes to the failure branch.
                    if (response.body() != null && response.body().isStatus()){
                        // status true with null data means the batch has no rows, so the empty
                        // view is shown instead of the failed view.
                        if (response.body().getData() != null){
                            bodyLayout.setVisibility(View.VISIBLE);
                            tableLayout.setVisibility(View.VISIBLE);
                            // clear empties the previous list object, which the previous adapter
                            // also holds, before the field is pointed at the new list.
                            routingData.clear();
                            routingData = response.body().getData();
                            // A fresh adapter is built on each load. items is set to routingData
                            // itself, not a copy, so the list the adapter holds is the one
                            // submitRouting sends.
                            adapter = new EditRoutingAdapter(EditRoutingActivity.this);
                            recyclerView.setAdapter(adapter);
                            adapter.items = routingData;
                            adapter.notifyDataSetChanged();
                            adapter.notifyDataSetChanged();
                        }else {
                            bodyLayout.setVisibility(View.GONE);
                            tableLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                        }
                    }else {
                        bodyLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        tableLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    bodyLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    tableLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsEditRouting> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
                bodyLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                tableLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Static entry point used by the retry button; it refetches the batch rows.
     */
    public static void reloadData(EditRoutingActivity activity){
        activity.getData();
    }

    /**
     * Shows the loading view in place of the body while the whole routingData list is posted;
     * EditRoutingCallback receives the reply.
     */
    public static void submitRouting(EditRoutingActivity activity){
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.bodyLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().PostEditRouting(activity.token, activity.routingData).enqueue(new EditRoutingCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            EditRoutingActivity.this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EditRoutingActivity.this.finish();
    }
}
