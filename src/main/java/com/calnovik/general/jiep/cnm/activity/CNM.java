/*
 * Shows three pie charts of CNM records (monthly, daily, overspeed) for a selected period and
 * keeps the local SugarRecord tables in step with the server. syncAndLoad is the entry point for a
 * refresh. It uploads pending photos through the self-chaining uploadPhoto first, then getData
 * posts every status-2 record, replaces the four local tables with the reply, rebuilds the period
 * spinner and redraws the charts. fetchMaster runs separately and independently, replacing
 * history, category, operator and employee tables and enabling the new-CNM and report buttons. The
 * field period, set by the spinner, is the shared filter that every bind*Chart method reads.
 */
package com.calnovik.general.jiep.cnm.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.cnm.model.ClsCnm;
import com.calnovik.general.jiep.cnm.model.ClsCnmMaster;
import com.calnovik.general.jiep.cnm.model.ClsKategori;
import com.calnovik.general.jiep.cnm.model.ClsListUpload;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_cnc_daily;
import com.calnovik.onepama.table.general.tbl_cnc_monthly;
import com.calnovik.onepama.table.general.tbl_cnc_overspeed;
import com.calnovik.onepama.table.general.tbl_cnm_blank;
import com.calnovik.onepama.table.general.tbl_emp;
import com.calnovik.onepama.table.general.tbl_history_cnc;
import com.calnovik.onepama.table.general.tbl_kategori_cnc;
import com.calnovik.onepama.table.general.tbl_operator_cnc;
import com.calnovik.onepama.table.general.tbl_spn_periode_cnm;

import app.text.ViewUtils;
import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.documents.ConnectionChecker;
import com.github.mikephil.charting.formatter.PercentFormatter;
import app.data.remote.api.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CNM extends AppCompatActivity {

    public CustomSwipeToRefresh swipeRefresh;
    public Toolbar toolbar;
    public Button tryAgainButton, newCnmButton, reportButton;
    public RelativeLayout contentLayout, progressLayout, failedLayout;
    public PieChart monthlyChart, dailyChart, overspeedChart;
    public TextView syncTimeText, doneMonthlyText, notYetMonthlyText, totalMonthlyText, doneDailyText,
            notYetDailyText, totalDailyText, doneOverspeedText, notYetOverspeedText, totalOverspeedText;
    /**
     * The first color is used for the not-yet slice and the second for the done slice, because
     * each chart adds the not-yet entry first.
     */
    public final int[] colors = new int[]{Color.parseColor("#EA5164"), Color.parseColor("#46C490")};
    /**
     * period holds a raw spinner value in "yyyyMM" form; the chart queries use it as a LIKE
     * prefix, so it must be set before the charts give period-specific counts.
     */
    public String period, header;
    public SharedPreferences prefs;
    public Spinner periodSpinner;
    public LinearLayout noDataMonthlyLayout, pcMonthlyLayout, noDataDailyLayout, pcDailyLayout, noDataOverspeedLayout, pcOverspeedLayout;

    /**
     * Kept as float so the percentage division in the bind methods is floating point; with ints, 1
     * / 3 would truncate to 0 before the multiplication by 100.
     */
    public float doneMonthly = 0, notYetMonthly = 0, doneDaily = 0, notYetDaily = 0, doneOverspeed = 0, notYetOverspeed = 0;

    /**
     * Raw "yyyyMM" period values, index-aligned with the formatted labels in the spinner adapter,
     * so a spinner position maps straight back to a value here.
     */
    public List<String> periodList = new ArrayList<>();
    public ArrayAdapter<String> periodAdapter;
    public ConnectionChecker connectionChecker;

    public SessionChecker sessionChecker;

    /**
     * Sends all local records with status 2 to the sync endpoint, then treats the response as the
     * new full contents of the local tables. It is reached from syncAndLoad either directly or
     * after the last photo upload, so it runs only after photos for those records have been sent.
     */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        syncTimeText.setVisibility(View.GONE);

        // Only status-2 rows are posted; the same filter picks the records whose photos
        // syncAndLoad uploads.
        List<tbl_cnc_monthly> cnc = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where status = 2");

        List<tbl_cnc_daily> cncdaily = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where status = 2");

        List<tbl_cnc_overspeed> cncspeeding= SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from TBLCNCOVERSPEED where status = 2");

        List<tbl_cnm_blank> cncblank = SugarRecord.findWithQuery(tbl_cnm_blank.class, "select * from TBLCNMBLANK where status = 2");

        // The four lists go out in one request object, and the reply uses the same type so the
        // same getters read the server's copy back.
        ClsCnm classCnm = new ClsCnm();
        classCnm.setCnc(cnc);
        classCnm.setCnc_mtd(cncdaily);
        classCnm.setCnc_speed(cncspeeding);
        classCnm.setCnc_blank(cncblank);

        // The saved token goes in as the first argument; if it is absent an empty string is sent
        // instead.
        Call<ClsCnm> call = ApiClient.getService().
                syncCncEnchNew(prefs.getString("token", ""), classCnm);

        call.enqueue(new Callback<ClsCnm>() {
            @Override
            public void onResponse(Call<ClsCnm> call, Response<ClsCnm> response) {
                if (response.isSuccessful()) {
                    ClsCnm cnm = response.body();

                    periodList.clear();
                    // The list is replaced by the server's period list rather than filled in
                    // place, so the earlier clear() only affects the old instance.
                    periodList = cnm.getSpinner();

                    // Periods are also stored locally so onResume can rebuild the spinner without
                    // a network call.
                    SugarRecord.deleteAll(tbl_spn_periode_cnm.class);

                    for(int i = 0 ; i < periodList.size() ;i++){
                        tbl_spn_periode_cnm tbl_spn_periode_cnm = new tbl_spn_periode_cnm();
                        tbl_spn_periode_cnm.setSpinner(periodList.get(i));
                        tbl_spn_periode_cnm.save();
                    }

                    // Rebuilds the adapter from the fresh periodList; the spinner's selection
                    // listener then sets period and redraws the charts.
                    setupPeriodSpinner();

                    /*---MONTHLY---*/
                    List<tbl_cnc_monthly> cncmonthly = cnm.getCnc();
                    // Each table is wiped and refilled from the reply, so local rows not returned
                    // by the server are dropped, including the status-2 rows just sent.
                    SugarRecord.deleteAll(tbl_cnc_monthly.class);
                    SugarRecord.saveInTx(cncmonthly);
                    /*---MONTHLY---*/

                    /*---DAILY---*/
                    List<tbl_cnc_daily> cncdaily = cnm.getCnc_mtd();
                    SugarRecord.deleteAll(tbl_cnc_daily.class);
                    SugarRecord.saveInTx(cncdaily);
                    /*---DAILY---*/

                    /*---OVERSPEED---*/
                    List<tbl_cnc_overspeed> speed = cnm.getCnc_speed();
                    SugarRecord.deleteAll(tbl_cnc_overspeed.class);
                    SugarRecord.saveInTx(speed);
                    /*---OVERSPEED---*/

                    /*---BLANK---*/
                    List<tbl_cnm_blank> cnmlist = cnm.getCnc_blank();
                    SugarRecord.deleteAll(tbl_cnm_blank.class);
                    SugarRecord.saveInTx(cnmlist);
                    /*---BLANK---*/

                    bindMonthlyChart();
                    bindDailyChart();
                    bindOverspeedChart();

                    // The sync time is stored in "dd/MM/yyyy HH:mm" form under the key onResume
                    // checks to decide whether cached data can be shown.
                    SharedPreferences.Editor editor = prefs.edit();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
                    Date date = new Date();
                    editor.putString("tgl_sync_cnm", formatter.format(date));
                    editor.apply();

                    syncTimeText.setText(prefs.getString("tgl_sync_cnm", ""));
                    syncTimeText.setVisibility(View.VISIBLE);

                    progressLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                } else {
                    // A non-2xx reply leaves the local tables untouched and shows the failed
                    // layout, whose retry button calls syncAndLoad again.
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    swipeRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ClsCnm> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fills the monthly pie from tbl_cnc_monthly for the current period. Status 0 counts as not
     * yet and status 1 or 2 as done. If no row matches the period, it only swaps in the no-data
     * layout.
     */
    public void bindMonthlyChart() {
        // Grouping by nrp makes each count the number of distinct nrp values rather than raw rows.
        String query = "select * from TBLCNCMONTHLY where periode like ? group by nrp";
        if (SugarRecord.findWithQuery(tbl_cnc_monthly.class, query, period + "%").size() > 0) {
            noDataMonthlyLayout.setVisibility(View.GONE);
            pcMonthlyLayout.setVisibility(View.VISIBLE);
            // The done and not-yet lists use the same period prefix and grouping as the existence
            // check, so their sizes are comparable.
            List<tbl_cnc_monthly> listApproved = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where status in (1,2) and periode like ? group by nrp", period + "%");
            List<tbl_cnc_monthly> listReject = SugarRecord.findWithQuery(tbl_cnc_monthly.class,
                    "select * from TBLCNCMONTHLY where status = 0 and periode like ? group by nrp", period + "%");
            doneMonthly = listApproved.size();
            notYetMonthly = listReject.size();
            // Each share is its count over the sum, times 100. For example, 3 done and 1 not yet
            // give 75 and 25, and 2 and 1 give about 66.67 and 33.33.
            float percentApproved = (doneMonthly / (doneMonthly + notYetMonthly)) * (float) 100;
            float percentReject = (notYetMonthly / (doneMonthly + notYetMonthly)) * (float) 100;

            ViewUtils.setListSizeText(listApproved, doneMonthlyText);
            notYetMonthlyText.setText(String.valueOf(listReject.size()));
            totalMonthlyText.setText(String.valueOf(listApproved.size() + listReject.size()));

            // "#.##" keeps up to two decimals and drops trailing zeros, so 75.0 prints as "75" and
            // 66.666 as "66.67".
            DecimalFormat format = new DecimalFormat("#.##");
            String[] legendName = new String[]{
                    format.format(percentReject) + "%",
                    format.format(percentApproved) + "%",
            };

            // The entry order fixes slice indexes: 0 is the not-yet share and 1 is the done share.
            // The click listener below relies on this order.
            List<PieEntry> dataEntries = new ArrayList<>();
            dataEntries.add(new PieEntry(percentReject, 0));
            dataEntries.add(new PieEntry(percentApproved, 1));
            List<String> legendList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                legendList.add(legendName[j]);
            }
            // The two colors are applied in list order, so the first color paints slice 0 and the
            // second paints slice 1.
            PieDataSet dataSet = new PieDataSet(dataEntries, "CNM Monthly");
            List<Integer> colorList = new ArrayList<>();
            for (int color : colors) {
                colorList.add(color);
            }
            dataSet.setColors(colorList);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLinePart1Length(0.5F);
            dataSet.setValueLinePart2Length(0.4F);
            PieData pieData = new PieData(dataSet);
            // With setUsePercentValues(true) below, the chart turns the entries into percentages
            // of the total and PercentFormatter adds the percent sign to slice labels.
            pieData.setValueFormatter(new PercentFormatter(monthlyChart));
            pieData.setValueTextSize(11.0F);
            pieData.setValueTextColor(getResources().getColor(com.calnovik.onepama.R.color.black));
            monthlyChart.setData(pieData);
            monthlyChart.invalidate();
            monthlyChart.setExtraOffsets(10.0F, 10.0F, 10.0F, 10.0F);
            monthlyChart.setRotationEnabled(true);
            monthlyChart.getDescription().setEnabled(false);
            monthlyChart.setUsePercentValues(true);
            monthlyChart.getLegend().setEnabled(false);
            monthlyChart.setDrawHoleEnabled(true);
            monthlyChart.animateXY(1400, 1400);
            // Tapping a slice opens CNCOperator with the slice index, the current period and a
            // flag naming the table. Here the flag is "cnc" for the monthly data.
            monthlyChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // For a pie chart the highlight's x is the slice index, so p is 0 for the
                    // not-yet slice and 1 for the done slice.
                    int p = (int) h.getX();
                    Intent intent = new Intent(CNM.this, CNCOperator.class);
                    // The same index is sent as both position and status, so the opened screen
                    // receives 0 or 1 in each.
                    intent.putExtra("position", p);
                    intent.putExtra("status", p);
                    intent.putExtra("periode", period);
                    intent.putExtra("flag", "cnc");
                    startActivity(intent);
                }

                @Override
                public void onNothingSelected() {

                }
            });

        } else {
            noDataMonthlyLayout.setVisibility(View.VISIBLE);
            pcMonthlyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as bindMonthlyChart but over tbl_cnc_daily, filtered by recommendationdate. The
     * tap flag is "cncmtd".
     */
    public void bindDailyChart() {
        // Unlike the monthly query there is no grouping, so counts here are raw rows.
        String query = "select * from TBLCNCDAILY where recommendationdate like ?" ;
        if (SugarRecord.findWithQuery(tbl_cnc_daily.class, query, period + "%").size() > 0) {
            noDataDailyLayout.setVisibility(View.GONE);
            pcDailyLayout.setVisibility(View.VISIBLE);
            // A record with a status outside 0, 1 and 2 passes the existence check but is counted
            // in neither list, so the total shown can be less than the matching rows.
            List<tbl_cnc_daily> listApproved = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where status in (1,2) and recommendationdate like ?", period + "%");
            List<tbl_cnc_daily> listReject = SugarRecord.findWithQuery(tbl_cnc_daily.class,
                    "select * from TBLCNCDAILY where status = 0 and recommendationdate like ?", period + "%");
            doneDaily = listApproved.size();
            notYetDaily = listReject.size();
            float percentApproved = (doneDaily / (doneDaily + notYetDaily)) * (float) 100;
            float percentReject = (notYetDaily / (doneDaily + notYetDaily)) * (float) 100;
            ViewUtils.setListSizeText(listApproved, doneDailyText);
            notYetDailyText.setText(String.valueOf(listReject.size()));
            totalDailyText.setText(String.valueOf(listApproved.size() + listReject.size()));
            DecimalFormat format = new DecimalFormat("#.##");
            String[] legendName = new String[]{
                    format.format(percentReject) + "%",
                    format.format(percentApproved) + "%",
            };
            List<PieEntry> dataEntries = new ArrayList<>();
            dataEntries.add(new PieEntry(percentReject, 0));
            dataEntries.add(new PieEntry(percentApproved, 1));
            List<String> legendList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                legendList.add(legendName[j]);
            }

            PieDataSet dataSet = new PieDataSet(dataEntries, "CNM Daily");
            List<Integer> colorList = new ArrayList<>();
            for (int color : colors) {
                colorList.add(color);
            }
            dataSet.setColors(colorList);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLinePart1Length(0.5F);
            dataSet.setValueLinePart2Length(0.4F);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter(dailyChart));
            pieData.setValueTextSize(11.0F);
            pieData.setValueTextColor(getResources().getColor(com.calnovik.onepama.R.color.black));
            dailyChart.setData(pieData);
            dailyChart.invalidate();
            dailyChart.setExtraOffsets(10.0F, 10.0F, 10.0F, 10.0F);
            dailyChart.setRotationEnabled(true);
            dailyChart.getDescription().setEnabled(false);
            dailyChart.setUsePercentValues(true);
            dailyChart.getLegend().setEnabled(false);
            dailyChart.setDrawHoleEnabled(true);
            dailyChart.animateXY(1400, 1400);
            dailyChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    int p = (int) h.getX();
                    Intent intent = new Intent(CNM.this, CNCOperator.class);
                    intent.putExtra("position", p);
                    intent.putExtra("status", p);
                    intent.putExtra("periode", period);
                    intent.putExtra("flag", "cncmtd");
                    startActivity(intent);
                }

                @Override
                public void onNothingSelected() {

                }
            });

        } else {
            noDataDailyLayout.setVisibility(View.VISIBLE);
            pcDailyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as bindDailyChart over tbl_cnc_overspeed; rows are counted ungrouped and the tap
     * flag is "cncoverspeed".
     */
    public void bindOverspeedChart() {
        String query = "select * from tblcncoverspeed where recommendationdate like ?" ;
        // The table name is lowercase here; SQLite table names are case-insensitive, so this hits
        // the same table as the uppercase queries elsewhere.
        if (SugarRecord.findWithQuery(tbl_cnc_overspeed.class, query, period + "%").size() > 0) {
            noDataOverspeedLayout.setVisibility(View.GONE);
            pcOverspeedLayout.setVisibility(View.VISIBLE);
            List<tbl_cnc_overspeed> listApproved = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where status in (1,2) and recommendationdate like ?", period + "%");
            List<tbl_cnc_overspeed> listReject = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from tblcncoverspeed where status = 0 and recommendationdate like ?", period + "%");
            doneOverspeed = listApproved.size();
            notYetOverspeed = listReject.size();
            float percentApproved = (doneOverspeed / (doneOverspeed + notYetOverspeed)) * (float) 100;
            float percentReject = (notYetOverspeed / (doneOverspeed + notYetOverspeed)) * (float) 100;
            ViewUtils.setListSizeText(listApproved, doneOverspeedText);
            notYetOverspeedText.setText(String.valueOf(listReject.size()));
            totalOverspeedText.setText(String.valueOf(listApproved.size() + listReject.size()));
            DecimalFormat format = new DecimalFormat("#.##");
            String[] legendName = new String[]{
                    format.format(percentReject) + "%",
                    format.format(percentApproved) + "%",
            };
            List<PieEntry> dataEntries = new ArrayList<>();
            dataEntries.add(new PieEntry(percentReject, 0));
            dataEntries.add(new PieEntry(percentApproved, 1));
            List<String> legendList = new ArrayList<>();
            for (int j = 0; j < 2; j++) {
                legendList.add(legendName[j]);
            }
            PieDataSet dataSet = new PieDataSet(dataEntries, "CNM Over Speed");
            List<Integer> colorList = new ArrayList<>();
            for (int color : colors) {
                colorList.add(color);
            }
            dataSet.setColors(colorList);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setValueLinePart1Length(0.5F);
            dataSet.setValueLinePart2Length(0.4F);
            PieData pieData = new PieData(dataSet);
            pieData.setValueFormatter(new PercentFormatter(overspeedChart));
            pieData.setValueTextSize(11.0F);
            pieData.setValueTextColor(getResources().getColor(com.calnovik.onepama.R.color.black));
            overspeedChart.setData(pieData);
            overspeedChart.invalidate();
            overspeedChart.setExtraOffsets(10.0F, 10.0F, 10.0F, 10.0F);
            overspeedChart.setRotationEnabled(true);
            overspeedChart.getDescription().setEnabled(false);
            overspeedChart.setUsePercentValues(true);
            overspeedChart.getLegend().setEnabled(false);
            overspeedChart.setDrawHoleEnabled(true);
            overspeedChart.animateXY(1400, 1400);
            overspeedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    int p = (int) h.getX();
                    Intent intent = new Intent(CNM.this, CNCOperator.class);
                    intent.putExtra("position", p);
                    intent.putExtra("status", p);
                    intent.putExtra("periode", period);
                    intent.putExtra("flag", "cncoverspeed");
                    startActivity(intent);
                }

                @Override
                public void onNothingSelected() {

                }
            });

        } else {
            noDataOverspeedLayout.setVisibility(View.VISIBLE);
            pcOverspeedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter each time it is called, showing each period in "MMMM yyyy" form, and
     * re-registers the selection listener.
     */
    public void setupPeriodSpinner() {
        List<String> periodSpinnerList = new ArrayList<>();
        for (String period : periodList) {
            // Only the displayed label is reformatted; periodList keeps the raw "yyyyMM" value
            // used by the queries.
            periodSpinnerList.add(DateFormatter.convertDateFormat("yyyyMM", "MMMM yyyy", period));
        }
        periodAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner2, periodSpinnerList);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        // Setting an adapter leads to a selection callback for the first item, so a rebuild also
        // resets period to the first entry and redraws the charts.
        periodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes periodList directly, which works because both lists were built
                // in the same order.
                period = periodList.get(position);
                bindMonthlyChart();
                bindDailyChart();
                bindOverspeedChart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds views and listeners, sets the button state from the connection check and starts
     * fetchMaster. Data loading itself happens in onResume, which follows onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnm);

        toolbar = findViewById(R.id.toolbar);
        header = getIntent().getStringExtra("header");
        setSupportActionBar(toolbar);

        // The same preferences file supplies the API token and the last sync time throughout the
        // class.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        swipeRefresh = findViewById(R.id.swipeRefresh);
        contentLayout = findViewById(R.id.rlt_master);
        progressLayout = findViewById(R.id.prgs_master);
        failedLayout = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        periodSpinner = findViewById(R.id.spn_periode);
        noDataMonthlyLayout = findViewById(R.id.lnr_no_data_monthly);
        pcMonthlyLayout = findViewById(R.id.lnr_pc_monthly);
        noDataDailyLayout = findViewById(R.id.lnr_no_data_daily);
        pcDailyLayout = findViewById(R.id.lnr_pc_daily);
        noDataOverspeedLayout = findViewById(R.id.lnr_no_data_overspeed);
        pcOverspeedLayout = findViewById(R.id.lnr_pc_overspeed);
        monthlyChart = findViewById(R.id.pc_monthly);
        dailyChart = findViewById(R.id.pc_daily);
        overspeedChart = findViewById(R.id.pc_overspeed);
        syncTimeText = findViewById(R.id.tv_tgl_sync);
        doneMonthlyText = findViewById(R.id.tv_done_monthly);
        notYetMonthlyText = findViewById(R.id.tv_not_yet_monthly);
        totalMonthlyText = findViewById(R.id.tv_total_monthly);
        doneDailyText = findViewById(R.id.tv_done_daily);
        notYetDailyText = findViewById(R.id.tv_not_yet_daily);
        totalDailyText = findViewById(R.id.tv_total_daily);
        doneOverspeedText = findViewById(R.id.tv_done_overspeed);
        notYetOverspeedText = findViewById(R.id.tv_not_yet_overspeed);
        totalOverspeedText = findViewById(R.id.tv_total_overspeed);

        newCnmButton = findViewById(R.id.btn_new_cnm);
        reportButton = findViewById(R.id.btn_report_cnm);


        // The two buttons start enabled only when isConnected() reports false. Otherwise they wait
        // for fetchMaster to succeed, which turns them on.
        connectionChecker = new ConnectionChecker(CNM.this);
        if (connectionChecker.isConnected() == false) {
            newCnmButton.setEnabled(true);
            reportButton.setEnabled(true);
        } else {
            newCnmButton.setEnabled(false);
            reportButton.setEnabled(false);
        }

        // Retry and pull-to-refresh both reload the CNM data and the master data. They go
        // through syncAndLoad, so pending photos are uploaded before the data is reloaded.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncAndLoad();
                fetchMaster();

            }

        });

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                syncAndLoad();
                fetchMaster();

            }
        });

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CNM.this, reportCnMActivity.class);
                startActivity(intent);

            }
        });
        newCnmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CNM.this, CreateCnmActivity.class);
                startActivity(intent);

            }
        });

        // Runs after all listeners are set, so the session check happens once the screen is fully
        // wired.
        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();

        // Master data loads independently of the CNM sync, and its callback only enables buttons,
        // so the two requests can finish in either order.
        fetchMaster();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_refresh, menu);
        return true;
    }

    /**
     * The sync menu item runs syncAndLoad only; unlike retry and pull-to-refresh, it does not
     * reload master data.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.sync) {
            syncAndLoad();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen. It reloads master data, then either redraws the charts
     * from local tables or starts a full sync.
     */
    @Override
    public void onResume() {
        super.onResume();
        connectionChecker = new ConnectionChecker(CNM.this);
        // This fires again after onCreate's call, so the first open sends two master requests.
        fetchMaster();

        // Local rendering needs a previous successful sync, which is what writing "tgl_sync_cnm"
        // in getData marks. On first use there is no cache, so syncAndLoad always runs.
        if (prefs.contains("tgl_sync_cnm")){
            if (connectionChecker.isConnected() == false) {
                syncTimeText.setText(prefs.getString("tgl_sync_cnm", ""));
                syncTimeText.setVisibility(View.VISIBLE);
                /*---BUILD PERIOD SPINNER---*/
                periodList.clear();
                // Rebuilds periodList from the periods saved by the last getData, keeping their
                // stored order.
                List<tbl_spn_periode_cnm> tbl_spn_periode_cnms = SugarRecord.listAll(tbl_spn_periode_cnm.class);
                for(tbl_spn_periode_cnm tbl_spn_periode_cnm : tbl_spn_periode_cnms) {
                    periodList.add(tbl_spn_periode_cnm.getSpinner());
                }
                setupPeriodSpinner();
                /*---BUILD PERIOD SPINNER---*/

                bindMonthlyChart();
                bindDailyChart();
                bindOverspeedChart();
            } else {
                // With a connection reported, the cache is ignored and a full upload-then-sync
                // runs instead.
                syncAndLoad();
            }
        }else{
            syncAndLoad();
        }
    }

    /**
     * Gathers status-2 records from all four tables, queues each one that names a photo, and
     * either starts the photo chain or goes straight to getData. The key stored with each photo
     * tells uploadPhoto which endpoint to use.
     */
    public final void syncAndLoad() {
        List<ClsListUpload> uploadList = new ArrayList<>();
        // These queries use the same status-2 filter as getData, so the photos uploaded belong to
        // the records getData then posts.
        List<tbl_cnc_monthly> monthList = SugarRecord.findWithQuery(tbl_cnc_monthly.class, "select * from TBLCNCMONTHLY where status = 2");

        List<tbl_cnc_daily> daily = SugarRecord.findWithQuery(tbl_cnc_daily.class, "select * from TBLCNCDAILY where status = 2");

        List<tbl_cnc_overspeed> speeding = SugarRecord.findWithQuery(tbl_cnc_overspeed.class, "select * from TBLCNCOVERSPEED where status = 2");

        List<tbl_cnm_blank> blank = SugarRecord.findWithQuery(tbl_cnm_blank.class, "select * from TBLCNMBLANK where status = 2");

        // Records with an empty photo name are skipped, so only records that name a file are
        // queued.
        for (tbl_cnc_monthly cnc_monthly : monthList) {
            if (!cnc_monthly.getFile_photo().isEmpty()) {
                ClsListUpload listUpload = new ClsListUpload();
                listUpload.setFilename(cnc_monthly.getFile_photo());
                listUpload.setKeyData("monthly");
                uploadList.add(listUpload);
            }
        }

        for (tbl_cnc_daily cncd_daily : daily) {
            if (!cncd_daily.getFile_photo().isEmpty()) {
                ClsListUpload listUpload = new ClsListUpload();
                listUpload.setFilename(cncd_daily.getFile_photo());
                listUpload.setKeyData("daily");
                uploadList.add(listUpload);
            }
        }

        for (tbl_cnc_overspeed cnc_speed : speeding) {
            if (!cnc_speed.getFile_photo().isEmpty()) {
                ClsListUpload listUpload = new ClsListUpload();
                listUpload.setFilename(cnc_speed.getFile_photo());
                listUpload.setKeyData("over");
                uploadList.add(listUpload);
            }
        }

        for (tbl_cnm_blank cnm_blank : blank) {
            if (!cnm_blank.getFile_photo().isEmpty()) {
                ClsListUpload listUpload = new ClsListUpload();
                listUpload.setFilename(cnm_blank.getFile_photo());
                listUpload.setKeyData("blank");
                uploadList.add(listUpload);
            }
        }

        // The dialog is non-cancelable and is dismissed only by uploadPhoto, on completion or on
        // an error.
        if(uploadList.size() > 0){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading ...");
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            // show() must run before this lookup, because the dialog's views exist only once it
            // has been shown.
            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // The chain starts at index 0; each successful or skipped photo calls uploadPhoto
            // again with the next index.
            uploadPhoto(uploadList, 0);

        } else {
            // With nothing to upload, the data sync runs at once and no dialog is shown.
            getData();
        }
    }

//    {*--------FETCH MASTER DATA--------*}

    public final void fetchMaster() {

        // Fire-and-forget request: failures are silent and leave the previous master tables and
        // button states as they were.
        Call<ClsCnmMaster> call = ApiClient.getService()
                .getMasterCnm(prefs.getString("token", ""));

        call.enqueue(new Callback<ClsCnmMaster>() {
            @Override
            public void onResponse(Call<ClsCnmMaster> call, Response<ClsCnmMaster> response) {
                // Each block below wipes a table and refills it from the reply, so each master
                // table holds only the latest server copy.
                if (response.isSuccessful()) {
                    ClsCnmMaster master = response.body();
                    if (master != null) {

                        //--GET DATA HISTORY OF CNM--

                        List<tbl_history_cnc> history = master.getHistory();
                        SugarRecord.deleteAll(tbl_history_cnc.class);
                        SugarRecord.saveInTx(history);

                        //--GET DATA KATEGORI CNM--

                        List<ClsKategori> categories = new ArrayList<>();
                        List<ClsKategori.Detail> details = new ArrayList<>();
                        List<tbl_kategori_cnc> cnmTemp = new ArrayList<>();

                        // Categories are stored flat: only the details are saved, each carrying
                        // its own category name, pid, active flag and sort value.
                        SugarRecord.deleteAll(tbl_kategori_cnc.class);
                        categories.addAll(master.getKategori());

                        // The details from every category are joined in category order before
                        // conversion.
                        for (int i = 0; i < categories.size(); i++) {
                            details.addAll(categories.get(i).getDetail());
                        }

                        for (int i = 0; i < details.size(); i++) {
                            tbl_kategori_cnc temp = new tbl_kategori_cnc();
                            temp.setKategori(details.get(i).getKategori());
                            temp.setKategori_detail(details.get(i).getKategori_detail());
                            temp.setPid(details.get(i).getPid());
                            temp.setIs_active(details.get(i).isIs_active());
                            temp.setSort(details.get(i).getSort());
                            cnmTemp.add(temp);
                        }
                        SugarRecord.saveInTx(cnmTemp);

                        //--GET DATA EMPLOYEE OPERATOR--

                        List<tbl_operator_cnc> operator = master.getCnc_operator();
                        SugarRecord.deleteAll(tbl_operator_cnc.class);
                        SugarRecord.saveInTx(operator);

                        //--GET DATA EMPLOYEE--

                        tbl_emp employee = master.getData_emp();
                        SugarRecord.deleteAll(tbl_emp.class);
                        SugarRecord.saveInTx(employee);

                        // A successful master load enables the buttons even when onCreate disabled
                        // them.
                        newCnmButton.setEnabled(true);
                        reportButton.setEnabled(true);
                    }
                }
            }

            @Override
            public void onFailure(Call<ClsCnmMaster> call, Throwable t) {
            }
        });
    }

    /**
     * Set only when syncAndLoad has photos to upload; uploadPhoto dismisses it through this shared
     * field.
     */
    public ProgressDialog progressDialog;

    // Uploads at most five pending photos, one after another, then reloads the data.
    public final void uploadPhoto(List<ClsListUpload> data, int i) {
        // Index i walks the list up to min(size, 5). Any photos past the fifth stay untouched for
        // a later sync, because their records are still status 2 locally until getData replaces
        // the tables.
        File file;
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (i < Math.min(data.size(), 5)) {
            // On API 30 the photo is read from the app-specific Pictures folder and compressed
            // first. The uncompressed original is kept until the upload succeeds, and is then
            // deleted along with the compressed copy. Other API levels read the file directly from
            // the public Pictures/1Pama/CnM folder.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                // compressImage receives the original's path and returns the path of the file
                // actually uploaded.
                File oldPhoto = new File(getExternalFilesDir(null), "/Pictures/"+data.get(i).getFilename());
                String newPhoto = ApiContainer.compressImage(oldPhoto.getAbsolutePath(), this);
                file = new File(newPhoto);
            } else {
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/1Pama/CnM/" + data.get(i).getFilename());
            }
            // A missing file produces no request and the chain moves on to the next photo.
            if (file.exists()) {
                // ViewUtils.createFilePart receives the parts list and a multipart body built from
                // the file; parts is later sent as the upload payload. Its return value becomes
                // the media type of the token body, whose content is the saved token.
                RequestBody tokenBody = RequestBody.create(ViewUtils.createFilePart(file, "files",
                        RequestBody.create(MediaType.parse("multipart/form-data"), file), parts, "text/plain"),
                        prefs.getString("token", ""));

                // Exactly one branch matches, because syncAndLoad only produces the keys
                // "monthly", "daily", "over" and "blank".
                Call<ReturnValue> result = null;

                if (data.get(i).getKeyData().equals("monthly")){
                    result = ApiClient.getUploadService().UploadCnc(tokenBody, parts);
                }else if(data.get(i).getKeyData().equals("daily")){
                    result = ApiClient.getUploadService().UploadCncMtd(tokenBody, parts);
                }else if(data.get(i).getKeyData().equals("over")){
                    result = ApiClient.getUploadService().UploadCncSpeed(tokenBody, parts);
                }else if(data.get(i).getKeyData().equals("blank")){
                    result = ApiClient.getUploadService().uploadCncBlank(tokenBody, parts);
                }
                // The next upload starts only inside this callback, so photos go one at a time and
                // in list order.
                result.enqueue(new Callback<ReturnValue>() {
                    @Override
                    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                        ReturnValue value = response.body();
                        if (response.isSuccessful()) {
                            // An HTTP success whose body reports a false status stops the chain
                            // and shows the server's remarks; no reload happens.
                            if (value.isStatus()){
                                file.delete();
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                                    new File(getExternalFilesDir(null), "/Pictures/"+data.get(i).getFilename()).delete();
                                }
                                uploadPhoto(data, i + 1);
                            } else {
                                // On any failure the chain stops without calling getData. The
                                // records keep status 2 and their photos remain, so the next sync
                                // retries them.
                                progressDialog.dismiss();
                                swipeRefresh.setRefreshing(false);
                                showInfo(value.getRemarks());
                            }
                        } else {
                            progressDialog.dismiss();
                            swipeRefresh.setRefreshing(false);
                            showInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ReturnValue> call, Throwable t) {
                        // A network failure ends the chain the same way as a server error, with
                        // the same generic message.
                        progressDialog.dismiss();
                        swipeRefresh.setRefreshing(false);
                        showInfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                });
            } else {
                // A missing file is skipped without a request. For example, with three queued
                // photos where the second is missing, indexes 0, 1 and 2 still all advance, and
                // the chain ends at 3.
                uploadPhoto(data, i + 1);
            }
            return;
        }
        // i reaches here equal to min(size, 5), which is at least 1 because syncAndLoad starts the
        // chain only for a non-empty list. The dialog is therefore showing and getData runs after
        // the last upload.
        if (i > 0) {
            progressDialog.dismiss();
            getData();
        }
    }

    /**
     * Shows a message in a dialog with a single OK button.
     */
    public void showInfo(String message) {
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(
                CNM.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Info");
        messageDialog.setMessage(message);
        // A null listener means OK only closes the dialog and runs nothing else.
        messageDialog.setPositiveButton("Ok", null);
        messageDialog.show();
    }

}
