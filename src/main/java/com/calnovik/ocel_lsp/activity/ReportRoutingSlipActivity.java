/*
 * Fetches a routing report for one batch and shows its process rows and member rows in two
 * RecyclerViews. onCreate reads the token from SecurePreferences and the batch and flex extras,
 * picks which of the two list containers is visible from flex, attaches layout managers and then
 * calls getData. getData switches among four exclusive states (progress, content, no data, failed)
 * before and after the asynchronous request, and the retry button re-enters it through
 * refreshData. Both lists are filled on every successful load whatever the flex mode; flex only
 * decides which container is on screen.
 */
package com.calnovik.ocel_lsp.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsReportRouting;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.ReportMemberAdapter;
import app.lsp.adapter.ReportRoutingAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportRoutingSlipActivity extends AppCompatActivity {
    public String token, batchId;
    /**
     * Read from the flex extra: 1 shows ll_header, any other value, including the default 0, shows
     * ll_sub_header.
     */
    public int flexMode = 0;
    public SecurePreferences spref;

    public RelativeLayout prgs_master, failled_connect, no_data;
    public LinearLayout ll_header, ll_sub_header, rlt_master;
    public Button btn_try_again;
    public TextView tv_kode_member;

    /**
     * Both lists are replaced by the lists in the response on each successful load, not appended
     * to.
     */
    public List<ClsReportRouting.DataProse> dataProseList = new ArrayList<>();
    public List<ClsReportRouting.Member> memberList = new ArrayList<>();

    public RecyclerView rv_list_header, rv_list_sub_header;
    public ReportRoutingAdapter reportHeaderAdapter;
    public ReportMemberAdapter reportSubHeaderAdapter;

    /*Request Data API*/
    public final void getData(){
        // Every call, including retries, starts from the progress state with the other three
        // layouts hidden, so each branch of the callback only has to reveal its own layout.
        prgs_master.setVisibility(View.VISIBLE);
        rlt_master.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);

        ServiceLSP.getClientLSP()
                .getReport(token,
                        batchId).enqueue(new Callback<ClsReportRouting>() {
            @Override
            public void onResponse(Call<ClsReportRouting> call, Response<ClsReportRouting> response) {
                prgs_master.setVisibility(View.GONE);

                if(response.isSuccessful()) {
                    // An empty body skips the status read and reaches the no-data branch below.
                    if(response.body() == null || response.body().isStatus()) {
                        if(response.body() != null) {
                            dataProseList = response.body().getData_proses();
                            memberList = response.body().getMember();

                            // no_data and failled_connect are still hidden from the reset at the
                            // top of getData, so only the content container needs showing. A new
                            // adapter is created and attached on every load, and its list field is
                            // assigned directly before notifying.
                            rlt_master.setVisibility(View.VISIBLE);
                            reportHeaderAdapter = new ReportRoutingAdapter(ReportRoutingSlipActivity.this);
                            rv_list_header.setAdapter(reportHeaderAdapter);
                            reportHeaderAdapter.dataList = dataProseList;
                            reportHeaderAdapter.notifyDataSetChanged();

                            reportHeaderAdapter.notifyDataSetChanged();

                            reportSubHeaderAdapter = new ReportMemberAdapter(ReportRoutingSlipActivity.this);
                            rv_list_sub_header.setAdapter(reportSubHeaderAdapter);
                            reportSubHeaderAdapter.memberList = memberList;
                            reportSubHeaderAdapter.notifyDataSetChanged();

                            reportSubHeaderAdapter.notifyDataSetChanged();
                        }else {
                            rlt_master.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            failled_connect.setVisibility(View.GONE);
                        }
                    }else {
                        // A body whose status flag is false is treated as a failure, not as empty
                        // data.
                        rlt_master.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.VISIBLE);
                    }

                }else {
                    // A non-2xx HTTP status shows the same failed layout as a network error.
                    rlt_master.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsReportRouting> call, Throwable t) {
                // Called for transport errors or when the response cannot be processed; progress
                // is hidden and only the failed layout is shown.
                prgs_master.setVisibility(View.GONE);
                rlt_master.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() afterwards closes the screen even when super hands the press to a registered
        // back callback instead of finishing.
        super.onBackPressed();

        ReportRoutingSlipActivity.this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_routing_slip);

        spref = new SecurePreferences(this);
        token = spref.getString("token");

        no_data = findViewById(R.id.no_data);

        /*Grab Extra Data*/
        batchId = getIntent().getStringExtra("batch");
        // A missing flex extra defaults to 0, which selects the sub-header layout below.
        flexMode = getIntent().getIntExtra("flex",0);

        /*Init Element*/
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        rv_list_header = findViewById(R.id.rv_list_header);
        rv_list_sub_header = findViewById(R.id.rv_list_sub_header);
        rlt_master = findViewById(R.id.rlt_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        ll_header = findViewById(R.id.ll_header);
        ll_sub_header = findViewById(R.id.ll_sub_header);

        /*Init Texxt*/
        tv_kode_member = findViewById(R.id.tv_kode_member);
        // Shows the batch id as given in the intent; a missing batch extra appears as the text
        // null through string concatenation.
        tv_kode_member.setText(
                "Data Member Batch : " + batchId
        );

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Detail Data Routing Slip");
        }

        /*Configure Layout*/
        if(flexMode == 1) {
            ll_header.setVisibility(View.VISIBLE);
            ll_sub_header.setVisibility(View.GONE);
        }else {
            ll_header.setVisibility(View.GONE);
            ll_sub_header.setVisibility(View.VISIBLE);
        }


        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses getData, which resets the layouts to the progress state before
                // requesting again.
                refreshData(ReportRoutingSlipActivity.this);
            }
        });

        // Each RecyclerView gets its own LinearLayoutManager, since one manager instance cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_list_header.setLayoutManager(layoutManager);

        /*Configure RecycleView*/
        rv_list_header.setHasFixedSize(true);
        rv_list_sub_header.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_list_sub_header.setHasFixedSize(true);

        // The request is started last so that every view the callback touches has already been
        // found and configured.
        getData();
    }

    /**
     * Static entry used by the retry listener; it only forwards to getData on the given activity.
     */
    public static void refreshData(ReportRoutingSlipActivity activity) {
        activity.getData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
         * Menghandle Back Button Toolbar Menu
         * */

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
