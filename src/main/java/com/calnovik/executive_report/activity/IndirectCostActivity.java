/*
 * Shows an indirect-cost report screen that first loads filter choices (district, period, week)
 * from a remote service, then, on filter, starts five report requests at once. getDataMaster swaps
 * between progress, failure and content layouts and fills the three spinners from one parameter
 * response. The filter button resets five completion flags, shows a progress dialog and hands this
 * activity to one callback per request. dismissLoadingIfDone closes the dialog only when all five
 * flags are true, so the dialog spans the whole batch rather than any one request.
 */
package com.calnovik.executive_report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import h.x.f.report.ReportTableAdapter;
import app.executive.callback.AchEwgpCallback;
import app.executive.callback.ConsoleMtdCallback;
import app.executive.callback.ConsolePerCoaCallback;
import app.executive.callback.ConsoleYtdCallback;
import app.executive.callback.EarlyWarningCallback;
import app.auth.account.DateFormatter;

import com.calnovik.executive_report.api.ServiceExPo;
import com.calnovik.executive_report.model.ClsParam;
import com.calnovik.onepama.executive_report.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndirectCostActivity extends AppCompatActivity {
    /**
     * Completion flags, one per report request; the filter click sets all five to false before
     * starting the requests, and dismissLoadingIfDone needs all five true.
     */
    public boolean mtdDone, ytdDone,ewgpDone,perCoaDone,earlyWarningDone;
    public SecurePreferences securePreferences;
    /**
     * Week columns hold a percent, plan, actual and outlook text view for each of weeks 1 to 4.
     */
    public TextView percentWeek1, week1Plan, week1Actual, week1Outlook, percentWeek2, week2Plan, week2Actual, week2Outlook;
    public TextView percentWeek3, week3Plan, week3Actual, week3Outlook, percentWeek4, week4Plan, week4Actual, week4Outlook;
    public TextView percentOutlook, outlookPlan, outlookActual, headerConsole, headerYtd, ytdCurrent, ytdLast, headerMtd, mtdCurrent, mtdLast;
    public TextView ytdDevCurrent, ytdDevPast, devCurrent, devLast;
    /**
     * Placeholder labels shown when a section has no rows; the filter click hides them all before
     * new results arrive.
     */
    public TextView noDataMtd, noDataYtd,noDataEwgp, noDataCoa;
    /**
     * Each list is set up in onCreate with a vertical LinearLayoutManager, so items stack top to
     * bottom.
     */
    public RecyclerView consoleRecycler, ewgpRecycler,ytdRecycler,mtdRecycler;
    public ImageView backImage;
    public Button filterButton;
    public ScrollView contentScroll;
    public Spinner distrikSpinner, periodeSpinner, weekSpinner;
    /**
     * Table adapters are public fields, so any holder of this activity can reach them.
     */
    public ReportTableAdapter mtdAdapter, ytdAdapter, perCoaAdapter, ewgpAdapter;
    public LinearLayout progressLayout, failedLayout;
    public Button tryAgainButton;

    /**
     * Loads the filter parameters; callers must have bound the three layouts and spinners first,
     * because the method uses them right away.
     */
    public final void getDataMaster() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentScroll.setVisibility(View.GONE);

        // The request runs asynchronously with the stored token; until it answers, only the
        // progress layout is visible.
        ServiceExPo.getClientExPo().GetParam(securePreferences.getString("token")).enqueue(new Callback<ClsParam>()
        {
            @Override
            public void onResponse(Call<ClsParam> call, Response<ClsParam> response) {
                progressLayout.setVisibility(View.GONE);
                // Content is shown only when the HTTP call succeeded and the body's status flag is
                // true; any other answer falls through to the failure layout.
                if(response.isSuccessful() && response.body().isStatus()){
                    contentScroll.setVisibility(View.VISIBLE);

                    // Each spinner shows one string per item, in the order the response lists
                    // them; for example, a response with two districts gives a two-entry district
                    // spinner in that order.
                    List<String> distrikList = new ArrayList<>();
                    for (ClsParam.ClsDistrik distrik : response.body().getDistrik()) {
                        distrikList.add(distrik.getDstrct_code());
                    }
                    // Setting a new adapter replaces any earlier list, so a retry rebuilds the
                    // choices rather than appending to them.
                    distrikSpinner.setAdapter(new ArrayAdapter<>(IndirectCostActivity.this,
                            com.calnovik.onepama.R.layout.support_simple_spinner_dropdown_item, distrikList));

                    List<String> periodeList = new ArrayList<>();
                    for (ClsParam.ClsPeriod period : response.body().getPeriode()) {
                        periodeList.add(period.getPeriode());
                    }
                    periodeSpinner.setAdapter(new ArrayAdapter<>(IndirectCostActivity.this,
                            com.calnovik.onepama.R.layout.support_simple_spinner_dropdown_item, periodeList));

                    List<String> weekList = new ArrayList<>();
                    for (ClsParam.Clsweek week : response.body().getWeek()) {
                        weekList.add(week.getWeeks_by_eng());
                    }
                    weekSpinner.setAdapter(new ArrayAdapter<>(IndirectCostActivity.this,
                            com.calnovik.onepama.R.layout.support_simple_spinner_dropdown_item, weekList));
                } else {
                    // The failure layout holds the try-again button, which calls getDataMaster
                    // again.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsParam> call, Throwable e) {
                // A network or conversion failure ends in the same visible state as an
                // unsuccessful response: progress hidden, failure shown, content still hidden.
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indirect_cost);

        // The token used by every request in this screen is read from these preferences under the
        // key "token" at the moment each request is made.
        securePreferences = new SecurePreferences(IndirectCostActivity.this);

        // Progress, failure and try-again views come from the shared resource package, while the
        // report views come from this module's R.
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        distrikSpinner = findViewById(R.id.spn_distrik);
        periodeSpinner = findViewById(R.id.spn_periode);
        weekSpinner = findViewById(R.id.spn_week);
        percentWeek1 = findViewById(R.id.precent_week1);
        week1Plan = findViewById(R.id.txv_w1_p);
        week1Actual = findViewById(R.id.txv_w1_a);
        week1Outlook = findViewById(R.id.txv_w1_o);
        percentWeek2 = findViewById(R.id.precent_week2);
        week2Plan = findViewById(R.id.txv_w2_p);
        week2Actual = findViewById(R.id.txv_w2_a);
        week2Outlook = findViewById(R.id.txv_w2_o);
        percentWeek3 = findViewById(R.id.precent_week3);
        week3Plan = findViewById(R.id.txv_w3_p);
        week3Actual = findViewById(R.id.txv_w3_a);
        week3Outlook = findViewById(R.id.txv_w3_o);
        percentWeek4 = findViewById(R.id.precent_week4);
        week4Plan = findViewById(R.id.txv_w4_p);
        week4Actual = findViewById(R.id.txv_w4_a);
        week4Outlook = findViewById(R.id.txv_w4_o);
        percentOutlook = findViewById(R.id.txv_precent_outlook);
        outlookActual = findViewById(R.id.txv_outlook_a);
        outlookPlan = findViewById(R.id.txv_outlook_p);
        headerConsole = findViewById(R.id.txv_header_console);
        headerYtd = findViewById(R.id.txv_header_ytd);
        ytdCurrent = findViewById(R.id.txv_ytd_current);
        ytdLast = findViewById(R.id.txv_ytd_last);
        headerMtd = findViewById(R.id.txv_header_mtd);
        mtdCurrent = findViewById(R.id.txv_mtd_current);
        mtdLast = findViewById(R.id.txv_mtd_last);
        mtdRecycler = findViewById(R.id.rcv_mtd);
        ewgpRecycler = findViewById(R.id.rcv_ewgp);
        consoleRecycler = findViewById(R.id.rcv_console);
        ytdRecycler = findViewById(R.id.rcv_ytd);
        filterButton = findViewById(R.id.btn_filter);
        devCurrent = findViewById(R.id.txv_dev_current);
        devLast = findViewById(R.id.txv_dev_last);
        ytdDevCurrent = findViewById(R.id.txv_ytd_dev_current);
        ytdDevPast = findViewById(R.id.txv_ytd_dev_past);
        contentScroll = findViewById(R.id.scv_content);
        backImage = findViewById(R.id.imv_back);
        noDataEwgp = findViewById(R.id.txv_no_data_ewgp);
        noDataCoa = findViewById(R.id.txv_no_data_coa);
        noDataYtd = findViewById(R.id.txv_no_data_ytd);
        noDataMtd = findViewById(R.id.txv_no_data_mtd);

        // The back arrow simply finishes the activity; no request is cancelled here.
        backImage.setOnClickListener(v -> IndirectCostActivity.this.finish());

        // setHasFixedSize tells each list that changes to its items do not change the list's own
        // size.
        consoleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        consoleRecycler.setHasFixedSize(true);
        consoleRecycler.setItemAnimator(new DefaultItemAnimator());

        ewgpRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ewgpRecycler.setHasFixedSize(true);
        ewgpRecycler.setItemAnimator(new DefaultItemAnimator());

        ytdRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ytdRecycler.setHasFixedSize(true);
        ytdRecycler.setItemAnimator(new DefaultItemAnimator());

        mtdRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mtdRecycler.setHasFixedSize(true);
        mtdRecycler.setItemAnimator(new DefaultItemAnimator());

        // Retrying repeats the whole parameter load, including the progress, failure and content
        // visibility reset.
        tryAgainButton.setOnClickListener(v -> getDataMaster());

        /*
         * update header on show Console per Coa, Mtd, and Ytd headers
         */
        periodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also reports the initial selection after getDataMaster sets the adapter,
                // so the headers show the first period without user action; for a selected period
                // P the console header reads "Achievement Console Per CoA P".
                String period = periodeSpinner.getSelectedItem().toString();
                headerConsole.setText("Achievement Console Per CoA " + period);
                headerYtd.setText("Achievement Console YTD " + period);
                headerMtd.setText("Achievement Console MTD " + period);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Do nothing...
            }
        });

        /*
         * On Filter Click, load the report data for the selected filter
         */
        filterButton.setOnClickListener(v -> {
            // The dialog opened here is closed only through dismissLoadingIfDone.
            DateFormatter.showProgress(IndirectCostActivity.this, IndirectCostActivity.this.getResources().getString(com.calnovik.onepama.R.string.please_wait), IndirectCostActivity.this.getResources().getString(com.calnovik.onepama.R.string.LOADING));
            // Flags must be cleared before any request is enqueued, so answers from an earlier
            // filter cannot count toward this batch.
            mtdDone = false;
            ytdDone = false;
            ewgpDone = false;
            perCoaDone = false;
            earlyWarningDone = false;
            // Hiding the no-data labels first keeps a previous filter's empty state from showing
            // over new results.
            noDataMtd.setVisibility(View.GONE);
            noDataYtd.setVisibility(View.GONE);
            noDataCoa.setVisibility(View.GONE);
            noDataEwgp.setVisibility(View.GONE);

            // The three filter values are read once, so all five requests use the same district,
            // period and week even if a spinner changes mid-batch.
            String distrik = distrikSpinner.getSelectedItem().toString();
            String periode = periodeSpinner.getSelectedItem().toString();
            String week = weekSpinner.getSelectedItem().toString();

            // All five requests are started without waiting for one another; each gets its own
            // callback built with this activity, and the order of their answers is not fixed.
            ServiceExPo.getClientExPo()
                    .GetEarlyWarning(securePreferences.getString("token"), distrik, periode, week)
                    .enqueue(new EarlyWarningCallback(IndirectCostActivity.this));
            ServiceExPo.getClientExPo()
                    .GetAchEwgp(securePreferences.getString("token"), distrik, periode, week)
                    .enqueue(new AchEwgpCallback(IndirectCostActivity.this));

            ServiceExPo.getClientExPo()
                    .GetConsolePerCoa(securePreferences.getString("token"), distrik, periode, week)
                    .enqueue(new ConsolePerCoaCallback(IndirectCostActivity.this));

            ServiceExPo.getClientExPo()
                    .GetConsoleYtd(securePreferences.getString("token"), distrik, periode, week)
                    .enqueue(new ConsoleYtdCallback(IndirectCostActivity.this));

            ServiceExPo.getClientExPo()
                    .GetConsoleMtd(securePreferences.getString("token"), distrik, periode, week)
                    .enqueue(new ConsoleMtdCallback(IndirectCostActivity.this));
        });

        // The parameter load starts last, after every view and listener is in place, so its answer
        // always finds bound views.
        getDataMaster();
    }

    /**
     * Static helper that takes the activity explicitly. If any flag is still false, for example
     * four requests done and one pending, it returns and the dialog stays open.
     */
    public static void dismissLoadingIfDone(IndirectCostActivity activity) {
        if (activity.mtdDone && activity.ytdDone && activity.ewgpDone && activity.perCoaDone && activity.earlyWarningDone) {
            //progress Dismiss
            try {
                // Any exception from dismissing the shared dialog is swallowed, so a second call
                // after all flags are true does not crash the screen.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
                // do nothing...
            }

        }
    }
}
