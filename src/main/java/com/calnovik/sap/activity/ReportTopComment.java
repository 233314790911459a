/*
 * Lists the top-comment report entries for a period. onCreate reads the header, month and year
 * extras and attaches a TopCommentAdapter over commentItems to a vertical RecyclerView, then calls
 * loadData; the try-again button also calls loadData. loadData switches to the progress layout and
 * requests the report with the stored token, year and month. The callback replaces the contents of
 * commentItems and shows the list, the no-data layout, or the failed-connection layout. On the
 * failed-connection path it hands a status code and statusCodeText to ApiContainer.setErrorCode.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sap.adapter.TopCommentAdapter;
import app.util.ApiContainer;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.sap.R;
import com.calnovik.sap.api.ServiceSAP;
import com.calnovik.sap.models.ClsSAPReport;
import com.calnovik.sap.models.ResponseSAPReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportTopComment extends AppCompatActivity {

    public String header, month, year;
    public RelativeLayout listDataLayout;
    public LinearLayout noDataLayout, progressLayout, failedConnectLayout;
    public TextView periodText, statusCodeText;
    public Button tryAgainButton;
    public RecyclerView recyclerView;

    public SecurePreferences preferences;
    public TopCommentAdapter adapter;
    /**
     * The adapter keeps a reference to this exact list, so loadData updates it with clear and
     * addAll instead of replacing the field.
     */
    public List<ClsSAPReport.ClsReportTopComment> commentItems = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes code and resources from an on-demand split module available to this activity
        // before onCreate runs.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sap_report_comment);

        // Has to exist before loadData, which reads the token from it.
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        month = getIntent().getStringExtra("bulan");
        year = getIntent().getStringExtra("tahun");
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        listDataLayout = findViewById(R.id.list_data);
        recyclerView = findViewById(R.id.recyclerView);
        periodText = findViewById(R.id.tv_periode);
        statusCodeText = findViewById(R.id.tv_status_code);

        tryAgainButton = findViewById(R.id.btn_try_again);
        // Retry calls loadData again, which hides every state layout except progress before the
        // new request is sent.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        // Builds "Periode <month> <year>" from the extras; an absent extra is appended as the text
        // null.
        periodText.setText(new StringBuilder("Periode ").append(month).append(" ").append(year).toString());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Promises the RecyclerView that item changes never resize it, so updates do not relayout
        // the view itself.
        recyclerView.setHasFixedSize(true);
        // Created before loadData because the success callback notifies this adapter.
        adapter = new TopCommentAdapter(this, commentItems);
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Every call starts a separate request with no cancelling of an earlier one, so whichever
     * callback arrives last sets the visible state.
     */
    public final void loadData(){
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        listDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The token, year and month are sent as three separate arguments; month is the same extra
        // used in the period label.
        Call<ResponseSAPReport> call = ServiceSAP.getClientSAP().GetReportTopComment(preferences.getString("token"),
                year, month);
        call.enqueue(new Callback<ResponseSAPReport>() {
            @Override
            public void onResponse(Call<ResponseSAPReport> call, Response<ResponseSAPReport> response) {
                if (response.body() != null){
                    // A successful status can still carry zero entries, which shows the no-data
                    // layout rather than the error layout.
                    if (response.body().isStatus()) {
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        // Clearing before addAll keeps a retry from duplicating rows; for example,
                        // four old entries and one new entry leave one.
                        commentItems.clear();
                        commentItems.addAll(response.body().getReportTopComment());
                        if (commentItems.size() > 0){
                            listDataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            // notifyDataSetChanged runs only in the non-empty case; an empty
                            // result hides the list layout instead.
                            adapter.notifyDataSetChanged();
                        }else{
                            listDataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // A false status takes the error path with the fixed code 500 and
                        // statusCodeText, instead of showing no-data.
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        listDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(ReportTopComment.this, 500, statusCodeText);
                    }

                }else{
                    // Retrofit returns a null body for a non-2xx reply, so the actual HTTP code is
                    // read from the raw response; a 503 reply passes 503.
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    listDataLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(ReportTopComment.this, response.raw().code(), statusCodeText);
                }

            }

            @Override
            public void onFailure(Call<ResponseSAPReport> call, Throwable t) {
                // Runs when the request could not complete or its response could not be processed;
                // with no HTTP status available, the fixed code 522 is passed.
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                listDataLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(ReportTopComment.this, 522, statusCodeText);
            }
        });
    }
}
