/*
 * Shows one day's work-order summary as two bar charts, status counts and response versus lead
 * time, plus a success-rate percentage. The date lives in kalender and its label; it starts at
 * yesterday and changes through a date picker or is re-read from the label on swipe refresh, and
 * every path stores it in dateParam as yyyyMMdd before calling getDetail. getDetail enqueues the
 * request with the saved token, copies the response numbers into fields, then starts
 * DetailLoadTask, whose onPostExecute starts ChartPopulateTask, whose onPostExecute draws both
 * charts from those fields on the UI thread. The fields must therefore be set before the task
 * chain starts, and the entry and label lists are shared by all redraws.
 */
package com.calnovik.general.mtbu.gardemex.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.model.ClassItem;
import com.calnovik.general.mtbu.gardemex.model.ClsBigdataWOSUMDaily;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class BigdataAWOHistory extends AppCompatActivity {

    /**
     * chartStatusWO shows the four status counts and chartTime the two time values, both redrawn
     * by ChartPopulateTask.
     */
    public BarChart chartStatusWO, chartTime;
    public SwipeRefreshLayout refreshHistory;
    public SharedPreferences prefs;
    public TextView btnTanggal, txtSuccessHistory;
    public String searchKey;
    public ArrayList<BarEntry>  valueSummary;
    /**
     * valueSummaryD (x 0 to 3) and valueSummaryE (x 0 to 1) are the entries the charts are drawn
     * from, and lableListD and lableListE hold the matching axis labels.
     */
    public ArrayList<BarEntry>  valueSummaryD;
    public ArrayList<BarEntry>  valueSummaryE;
    public ArrayList<BarEntry>  valueSummaryF;
    public ArrayList<BarEntry> valueSummaryG;
    public ArrayList<String> lableList;
    public ArrayList<String> lableListD;
    public ArrayList<String> lableListE;
    public ArrayList<String> lableListF;
    public ArrayList<String> lableListG;
    public ImageButton ibtnTanggal;
    /**
     * Holds the selected date; it starts at the current moment and is moved back one day in
     * onCreate, is written by the date picker, and is re-parsed from btnTanggal on refresh.
     */
    public Calendar kalender = Calendar.getInstance();
    /**
     * Date sent to the summary endpoint as eight digits, year then month then day, zero-padded; it
     * is set before each getDetail call.
     */
    public String dateParam;
    /**
     * Arrived through ResponseAlt hold the numbers from the last successful response and are read
     * later by ChartPopulateTask; Response and ResponseAlt both come from getResponsetime.
     */
    public int Arrived;
    public int Accept;
    public int Reject;
    public int Finish;
    public float Response;
    public float Leadtime;
    public double Successrate;
    public float ResponseAlt;
    public Object[] lableFinish;
    public Object[] lableTime;
    public String jsonSource;
    /**
     * Applies a picked date: it updates kalender and its label, empties the lists and charts,
     * recomputes dateParam and requests that day's summary.
     */
    public DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based, as Calendar.MONTH expects, so it is stored without
            // adjustment.
            kalender.set(Calendar.YEAR, year);
            kalender.set(Calendar.MONTH, monthOfYear);
            kalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd MMM yyyy";
            String myFormatMaster = "yyyyMMdd";
            // The label uses "dd MMM yyyy" with Locale.US, the same pattern and locale that the
            // refresh handler parses, so the label text can be turned back into a date.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            SimpleDateFormat sdfMaster = new SimpleDateFormat(myFormatMaster, Locale.US);

            ViewUtils.setFormattedDateView(kalender, sdf, btnTanggal);

            valueSummary.clear();
            valueSummaryD.clear();
            valueSummaryE.clear();
            valueSummaryF.clear();
            valueSummaryG.clear();
            // Clearing the charts now means the previous day's bars are not shown while the new
            // request is pending, and they stay empty if that request fails.
            chartStatusWO.clear();
            chartTime.clear();
            lableList.clear();
            lableListD.clear();
            lableListE.clear();
            lableListF.clear();
            lableListG.clear();

            HashMap<String, String> map = new HashMap<>();
            map.put("opR_NRP", sdfMaster.format(kalender.getTime()));
            map.put("opR_NAMA", sdfMaster.format(kalender.getTime()));
            dateParam = sdfMaster.format(kalender.getTime());
            getDetail();
            // This only stops the swipe spinner; the request started by getDetail carries on in
            // the background.
            refreshHistory.setRefreshing(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prom_activity_bigdata_awohistory);

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null){
            ViewUtils.configureActionBarWithTitle(
                    actionBar,
                    true,
                    true,
                    "Bigdata WO IM-Pocket");
        }

        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        final Context context = getApplicationContext();

        txtSuccessHistory = findViewById(R.id.txtSuccessHistory);
        refreshHistory = findViewById(R.id.refreshHistory);
        BarChart chartFinishing = findViewById(R.id.chartFinishing);
        chartStatusWO = findViewById(R.id.chartStatusWO);
        chartTime = findViewById(R.id.chartTime);
        btnTanggal = findViewById(R.id.btnTanggal);
        ibtnTanggal = findViewById(R.id.ibtnTanggal);

        valueSummary =  new  ArrayList<BarEntry>();
        valueSummaryD =  new  ArrayList<BarEntry>();
        valueSummaryE = new  ArrayList<BarEntry>();
        valueSummaryF = new  ArrayList<BarEntry>();
        valueSummaryG = new  ArrayList<BarEntry>();
        lableList =  ViewUtils.emptyList();
        lableListD = new  ArrayList<String>();
        lableListE = new  ArrayList<String>();
        lableListF = new  ArrayList<String>();
        lableListG = new  ArrayList<String>();

        HashMap<String, String> map = new HashMap<>();
        String myFormat = "dd MMM yyyy";
        String myFormatMaster = "yyyyMMdd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdfMaster = new SimpleDateFormat(myFormatMaster, Locale.US);
        // Calendar.add rolls across month and year boundaries, so on the first of a month the
        // default becomes the last day of the previous month.
        kalender.add(Calendar.DATE, -1);
        ViewUtils.setFormattedDateView(kalender, sdf, btnTanggal);

        map.put("opR_NRP", sdfMaster.format(kalender.getTime()));
        map.put("opR_NAMA", sdfMaster.format(kalender.getTime()));
        dateParam = sdfMaster.format(kalender.getTime());
        getDetail();

        ibtnTanggal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens at the date in kalender; Calendar.MONTH is zero-based, which is
                // what DatePickerDialog expects.
                new DatePickerDialog(BigdataAWOHistory.this,
                        date, kalender
                        .get(Calendar.YEAR), kalender.get(Calendar.MONTH),
                        kalender.get(Calendar.DAY_OF_MONTH)).show();
            }

        });
        refreshHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If the label text does not parse as "dd MMM yyyy", parse throws, the exception
                // is swallowed and no request is made.
                try {
                    // The same reset as the date listener, after which the date shown on the label
                    // is reloaded.
                    valueSummary.clear();
                    valueSummaryD.clear();
                    valueSummaryE.clear();
                    valueSummaryF.clear();
                    valueSummaryG.clear();
                    chartStatusWO.clear();
                    chartTime.clear();
                    lableList.clear();
                    lableListD.clear();
                    lableListE.clear();
                    lableListF.clear();
                    lableListG.clear();

                    HashMap<String, String> map = new HashMap<>();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    SimpleDateFormat sdfMaster = new SimpleDateFormat("yyyyMMdd", Locale.US);

                    // Parses the displayed "dd MMM yyyy" text back into kalender.
                    kalender.setTime(sdf.parse(btnTanggal.getText().toString()));

                    map.put("opR_NRP", sdfMaster.format(kalender.getTime()));

                    map.put("opR_NAMA", sdfMaster.format(kalender.getTime()));
                    dateParam = sdfMaster.format(kalender.getTime());
                    getDetail();
                } catch (Exception x) {
                    //no action
                }

                // Outside the try block, so the spinner stops even when parsing failed.
                refreshHistory.setRefreshing(false);
            }
        });

        chartStatusWO.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                chartStatusWO.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chartStatusWO.getXAxis()).toString();

                HashMap<String, String> pv = new HashMap<>();

                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                SimpleDateFormat sdfMaster = new SimpleDateFormat("yyyyMMdd", Locale.US);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // A second request for the same dateParam; each success redraws, and the lists are cleared
        // before refilling, so a redraw replaces the bars rather than adding to them.
        getDetail();
    }



    public final void getDetail(){
        // dateParam must already be set; a missing token is sent as an empty string.
        Call<ClsBigdataWOSUMDaily> call = ApiContainer.createAuthService().GetBigdataWOHangSUM(prefs.getString("token", ""), dateParam);
        call.enqueue(new Callback<ClsBigdataWOSUMDaily>() {
            @Override
            public void onResponse(Call<ClsBigdataWOSUMDaily> call, Response<ClsBigdataWOSUMDaily> response) {
                // A non-2xx status changes nothing here, so fields and charts keep their previous
                // state.
                if(response.isSuccessful()){
                    ClsBigdataWOSUMDaily dataResponse = response.body();
                    // A null body or a failing getter throws inside this try block, which swallows
                    // it, so no fields change and no charts are drawn.
                    try {
                        Arrived = dataResponse.getArrived();
                        Accept = dataResponse.getAccept();
                        Reject = dataResponse.getReject();
                        Finish = dataResponse.getFinish();
                        Response = dataResponse.getResponsetime();
                        Leadtime = dataResponse.getLeadtime();
                        Successrate = dataResponse.getSuccessrate();
                        ResponseAlt = dataResponse.getResponsetime();

                        HashMap<String, String> map = new HashMap<>();

                        // An AsyncTask instance can run only once, so each response gets a new
                        // task; execute is called here on the main thread, where the callback
                        // runs.
                        DetailLoadTask detailLoadTask = new DetailLoadTask();
                        detailLoadTask.execute(map, null, null);
                    }catch (Exception x) {

                    }
                }
            }

            @Override
            public void onFailure(Call<ClsBigdataWOSUMDaily> call, Throwable t) {
                // Transport failures are only logged; charts and fields keep whatever they held
                // before.
                Log.d("df", "df");
            }

        });
    }


    /**
     * Its background step does no work and returns null; its real role is onPostExecute, which
     * runs on the UI thread and starts ChartPopulateTask.
     */
    public class DetailLoadTask extends AsyncTask<Map, String, Void> {

        @Override
        public Void doInBackground(Map... maps) {
            String url = searchKey;

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void ses) {
            // Started from onPostExecute, so execute is called on the UI thread.
            ChartPopulateTask chartPopulateTask = new ChartPopulateTask();
            chartPopulateTask.execute();
            super.onPostExecute(ses);
        }

    }

    /**
     * All drawing happens in onPostExecute from the shared fields; the ClassItem result is not
     * used there.
     */
    public class ChartPopulateTask extends AsyncTask<Void, String, ClassItem> {

        public ClassItem item = null;

        @Override
        public ClassItem doInBackground(Void... voids) {

            // Any exception here is swallowed and item stays null, which onPostExecute does not
            // read.
            try {
                JSONObject jsonResponse = new JSONObject(jsonSource);//=====tampung response
            } catch (Exception x) {

            }
            return item;
        }

        /**
         * Draws from fields set in getDetail; the entry and label lists are cleared first so
         * extra entries do not stack up.
         */
        @Override
        public void onPostExecute(ClassItem classItem) {


            // "#.##" keeps at most two decimals and drops trailing zeros.
            DecimalFormat df = new DecimalFormat("#.##");

            // One try block covers both charts, so an exception while building the first leaves
            // the second unchanged and is not reported.
            try {
                lableListD.clear();
                valueSummaryD.clear();
                lableListE.clear();
                valueSummaryE.clear();
                lableListD.add("Arrived");
                lableListD.add("Accept");
                lableListD.add("Reject");
                lableListD.add("Finish");

                // x positions 0 to 3 match the indexes of lableListD, so the index formatter
                // labels each bar, for example x 2 shows "Reject".
                valueSummaryD.add(new BarEntry(0, Arrived));
                valueSummaryD.add(new BarEntry(1, Accept));
                valueSummaryD.add(new BarEntry(2, Reject));
                valueSummaryD.add(new BarEntry(3, Finish));

                BarDataSet BarDataSet = new BarDataSet(valueSummaryD, "Index");
                BarData BardData = new BarData(BarDataSet);


                lableFinish = lableListD.toArray();

                if (valueSummaryD.isEmpty()) {
                    chartStatusWO.clear();
                } else {
                    chartStatusWO.setData(BardData);
                }


                // Each redraw replays the animation on both axes.
                chartStatusWO.animateXY(1400, 1400);

                XAxis xAxis = chartStatusWO.getXAxis();

                xAxis.setTextSize(8f);

                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(lableListD));
                // Four labels, one per status bar.
                xAxis.setLabelCount(4);

                // Axis scale labels are hidden; the bar values are shown instead through the value
                // text settings further down.
                chartStatusWO.getAxisLeft().setDrawLabels(false);
                chartStatusWO.getAxisRight().setDrawLabels(false);
                chartStatusWO.getLegend().setEnabled(false);

                Description description = new Description();
                description.setText("");
                chartStatusWO.setDescription(description);

                BarDataSet.setColors(ColorTemplate.JOYFUL_COLORS);

                BardData.setValueTextSize(8);
                BardData.setValueTextColor(Color.DKGRAY);

                // Successrate is treated as a fraction and scaled to percent, for example 0.5
                // becomes 50 and shows "50%", and 0.1234 becomes 12.34 and shows "12.34%".
                txtSuccessHistory.setText(df.format(Successrate * 100) + "%");
                lableListE.add("Response");
                lableListE.add("Leadtime");

                // Response and Leadtime are drawn on one shared scale at x 0 and 1, labelled from
                // lableListE.
                valueSummaryE.add(new BarEntry(0, Response));
                valueSummaryE.add(new BarEntry(1, Leadtime));


                BarDataSet BarDataSetE = new BarDataSet(valueSummaryE, "Index");
                BarData BardDataE = new BarData(BarDataSetE);


                lableTime = lableListE.toArray();

                if (valueSummaryE.isEmpty()) {
                    chartTime.clear();
                } else {
                    chartTime.setData(BardDataE);
                }


                chartTime.animateXY(1500, 1500);

                XAxis xAxisrate = chartTime.getXAxis();

                xAxisrate.setTextSize(8f);

                xAxisrate.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxisrate.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(lableListE));
                // Two labels, one per time bar.
                xAxisrate.setLabelCount(2);

                chartTime.getAxisLeft().setDrawLabels(false);
                chartTime.getAxisRight().setDrawLabels(false);
                chartTime.getLegend().setEnabled(false);

                Description description2 = new Description();
                description.setText("");
                chartTime.setDescription(description);

                // The time chart uses a different colour set from the status chart.
                BarDataSetE.setColors(ColorTemplate.MATERIAL_COLORS);

                BardDataE.setValueTextSize(8);
                BardDataE.setValueTextColor(Color.DKGRAY);

            } catch (Exception x) {

            }
        }
    }
}
