/*
 * Lists assessment reports from the get_fr_ak05 request in a RecyclerView, with pull-to-refresh, a
 * retry button and a search box that filters the loaded list on the device. loadReports is the
 * single fetch path: onCreate, onResume, swipe refresh and retry all call it. Its callback
 * replaces the reports field and builds a new ReportAdapter. The TextWatcher reads reports and
 * adapter, so it has no effect until a load has returned data. Each keystroke filters from the
 * full list, not from what is currently shown.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGet_fr_ak05;
import com.calnovik.ocel_lsp.model.ClsGet_fr_ak05Return;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.ReportAdapter;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportAssesment extends AppCompatActivity {

    public Button tryAgainButton;
    public String token,header;
    public SecurePreferences preferences;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public SwipeRefreshLayout swipeRefresh;

    //Aktifitas report
    public RecyclerView reportList;
    public EditText searchEdit;
    public TextView countText;

    /**
     * Null until a load returns at least one report; the search listener checks for that.
     */
    public ReportAdapter adapter;
    /**
     * The full unfiltered list from the last load with data. adapter.items points either at it or
     * at a filtered copy.
     */
    public List<ClsGet_fr_ak05> reports=new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_assesment);

        preferences = new SecurePreferences(ReportAssesment.this);
        token = preferences.getString("token");

        header=getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }


        //Set Layout Variable
        reportList=findViewById(R.id.rv_list_report);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        searchEdit=findViewById(R.id.edt_search);
        swipeRefresh=findViewById(R.id.swipeRefresh);
        countText=findViewById(R.id.tv_count);
        tryAgainButton=findViewById(R.id.btn_try_again);

        //recycling view
        reportList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        reportList.setHasFixedSize(true);

        // onResume calls it again, both right after onCreate and on every return to this screen.
        loadReports();



        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                String text=editable.toString();

                // Text typed before any adapter exists changes nothing here. loadReports picks it
                // up later by setting the text again.
                if(reports != null && adapter != null){
                    if(text.length() > 0){
                        // keep reports whose NRP, name or district code contains the search text
                        ArrayList<ClsGet_fr_ak05> filtered=new ArrayList<>();
                        // The filter reads reports rather than adapter.items, so deleting
                        // characters widens the result. For example, after typing ab, erasing b
                        // filters the full list by a.
                        for(ClsGet_fr_ak05 report : reports){
                            if(report.getNrp().toLowerCase().contains(text.toLowerCase())
                                    || report.getNama().toLowerCase().contains(text.toLowerCase())
                                    || report.getDstrct_code().toLowerCase().contains(text.toLowerCase())){
                                filtered.add(report);
                            }
                        }
                        adapter.items=filtered;
                        adapter.notifyDataSetChanged();
                    }else{
                        // Empty text shows the full list by sharing the same reference, not a
                        // copy.
                        adapter.items=reports;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadReports();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadReports();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() ==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadReports();
    }

    /**
     * Each call hides the list and shows progress first. Every reply or failure then leaves one of
     * the list, no-data or retry views visible.
     */
    public void loadReports(){
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        reportList.setVisibility(View.GONE);
        ServiceLSP.getClientLSP().get_fr_ak05(token).enqueue(new Callback<ClsGet_fr_ak05Return>() {
            @Override
            public void onResponse(Call<ClsGet_fr_ak05Return> call, final Response<ClsGet_fr_ak05Return> response) {
                if(response.isSuccessful()){
                    if(response.body() != null){
                        if(response.body().isStatus()){
                            // An empty list shows the no-data view and a zero count. The reports
                            // field and the adapter from any earlier load are left as they were.
                            if(response.body().getData().size() > 0){
                                reports=response.body().getData();
                                // A new adapter is made on each load, and a filter typed earlier is
                                // applied again to the new list.
                                adapter=new ReportAdapter(ReportAssesment.this,reports);
                                reportList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Setting the text to itself fires afterTextChanged, which filters
                                // the new list. setText moves the cursor, so the saved end
                                // position is put back: a cursor at 1 in ab returns to 1.
                                if(searchEdit.getText().length() > 0){
                                    int selection=searchEdit.getSelectionEnd();
                                    searchEdit.setText(searchEdit.getText().toString());
                                    searchEdit.setSelection(selection);
                                }
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.GONE);
                                reportList.setVisibility(View.VISIBLE);
                                // The shown count is the server's getCount value, not the size of
                                // the list or of the filtered view.
                                countText.setText(String.valueOf(response.body().getCount()));
                            }else{
                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                reportList.setVisibility(View.GONE);
                                countText.setText(String.valueOf(0));
                            }
                        }else{
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            reportList.setVisibility(View.GONE);
                            countText.setText(String.valueOf(0));
                            new SnackbarHelper(ReportAssesment.this,response.body().getRemarks(), "merah");

                        }
                    }else{
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        reportList.setVisibility(View.GONE);
                        countText.setText(String.valueOf(0));
                        new SnackbarHelper(ReportAssesment.this,"Gagal get Data Report Assesment", "merah");
                    }
                }else{
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    reportList.setVisibility(View.GONE);
                    countText.setText(String.valueOf(0));
                    new SnackbarHelper(ReportAssesment.this,"Gagal get Data Report Assesment", "merah");
                }
                // Runs after every branch of onResponse so the pull-to-refresh spinner stops
                // whatever the outcome.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsGet_fr_ak05Return> call, Throwable t) {
                // A transport failure leaves the count text from the previous reply unchanged,
                // while the error branches above reset it to 0.
                t.printStackTrace();
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                reportList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                new SnackbarHelper(ReportAssesment.this,"Gagal get Data Report Assesment", "merah");
            }
        });
    }


}
