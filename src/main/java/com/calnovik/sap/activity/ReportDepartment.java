/*
 * Shows one department's monthly ticket report as a single list fed by GetReportDepartemen.
 * onCreate reads seven string extras, binds the views and sets the title, department and month
 * labels. It then attaches a DepartemenAdapter to the RecyclerView and finally calls loadData.
 * loadData shows the loading layout and enqueues the request with the stored token and those
 * extras. Its callback then shows the list, the no-data layout, or the failed layout with an error
 * code. The retry button reruns loadData through reload.
 */
package com.calnovik.sap.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sap.adapter.DepartemenAdapter;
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

public class ReportDepartment extends AppCompatActivity {

    public LinearLayout noDataLayout, loadingLayout, failedLayout;
    public RelativeLayout dataLayout;
    public RecyclerView ticketList;
    public TextView monthText, departmentText, statusCodeText;
    public Button retryButton;
    public SecurePreferences prefs;
    /**
     * All seven come from intent extras in onCreate. All except header are sent unchanged as
     * request parameters, and department is also shown as a label.
     */
    public String header, year, month, department, status, district, code;
    public DepartemenAdapter adapter;
    /**
     * This list is given to the adapter once in onCreate and refilled in place by loadData, so the
     * adapter and the field share one object.
     */
    public List<ClsSAPReport.ClsReportDepartemen> items = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat needs the base context that super.attachBaseContext sets, so it must come
        // after that call.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    public final void loadData() {
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // After the token the service takes department, year, month, code, status and district, in
        // that order. This differs from the order in which onCreate reads the extras, so a swap
        // here would send the wrong values.
        Call<ResponseSAPReport> call = ServiceSAP.getClientSAP().GetReportDepartemen(prefs.getString("token"), department, year, month, code, status, district);
        call.enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                // Retrofit runs this on the main thread. body() is null when the HTTP status was
                // not successful, and that case falls to the last branch.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        items.clear();
                        items.addAll(response.body().getReportDepartment());
                        // A successful but empty result shows noDataLayout instead of an empty
                        // list. The adapter is notified only when there are rows. With zero rows
                        // the RecyclerView stays hidden, so it does not matter that it was not
                        // refreshed.
                        if (items.size() > 0) {
                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        // A false status is shown with the fixed code 500, regardless of the HTTP
                        // status.
                        ApiContainer.setErrorCode(ReportDepartment.this, 500, statusCodeText);
                    }
                } else {
                    // Without a body the HTTP status code of the raw response is shown.
                    noDataLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(ReportDepartment.this, response.raw().code(), statusCodeText);
                }
            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                // Network failures and failures to convert the response end up here and are shown
                // with the fixed code 522.
                ApiContainer.setErrorCode(ReportDepartment.this, 522, statusCodeText);
            }
        });
    }

    /**
     * This is called by the retry button and only runs loadData on the given instance.
     */
    public static void reload(ReportDepartment context) {
        context.loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_department);
        prefs = new SecurePreferences(this);

        header = getIntent().getStringExtra("header");
        // getStringExtra returns null for a missing key. That null is then sent as a request
        // parameter or shown in a label.
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");
        district = getIntent().getStringExtra("distrik");
        department = getIntent().getStringExtra("dept");
        code = getIntent().getStringExtra("code");
        status = getIntent().getStringExtra("status");

        noDataLayout = findViewById(R.id.no_data);
        loadingLayout = findViewById(R.id.prgs_master);
        LinearLayout namaDepartemenLayout = findViewById(R.id.lnr_nama_departemen);
        LinearLayout tableHeadLayout = findViewById(R.id.lnr_tabel_head);
        LinearLayout noDataAssignmentLayout = findViewById(R.id.lnr_no_data_Assignment);
        ImageView iconNoData = findViewById(R.id.icon_no_data);
        failedLayout = findViewById(R.id.failled_connect);
        dataLayout = findViewById(R.id.list_data);
        departmentText = findViewById(R.id.tv_departemen);
        monthText = findViewById(R.id.tv_bulan_laporan);
        statusCodeText = findViewById(R.id.tv_status_code);
        ticketList = findViewById(R.id.rvDetailTicket);
        retryButton = findViewById(R.id.btn_try_again);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(ReportDepartment.this);
            }
        });

        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(header);
        }

        departmentText.setText(department);
        // For example, month "05" with the year extra missing gives "Bulan 05 null", because
        // StringBuilder.append writes "null" for a null String.
        monthText.setText(new StringBuilder("Bulan ").append(month).append(" ").append(year).toString());

        ticketList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the list's own size.
        ticketList.setHasFixedSize(true);

        adapter = new DepartemenAdapter(ReportDepartment.this, items);
        ticketList.setAdapter(adapter);

        // This is called only after the views and the adapter are set, because loadData and its
        // callback use them.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // The home button closes the screen. The item still goes to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
