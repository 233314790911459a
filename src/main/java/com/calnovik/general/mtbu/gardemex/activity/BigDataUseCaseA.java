/*
 * Shows a dashboard of work-order bar charts and opens detail screens, each given the update time
 * shown on screen. onCreate binds the views and enqueues three token-authenticated API calls whose
 * callbacks receive this activity. It also creates the entry and label lists that the charts are
 * drawn from. A swipe refresh clears those lists and charts and starts three loaders. Each
 * loader's onPostExecute starts a matching task, whose onPostExecute runs on the main thread,
 * fills the shared lists from public fields such as finishCount, rejectReasons and updateTime, and
 * configures its chart. This class reads those fields but never assigns them, so until other code
 * sets them they hold 0 or null.
 */
package com.calnovik.general.mtbu.gardemex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.general.model.ClassItem;
import com.calnovik.general.model.ClsChartReject;
import com.calnovik.general.model.ListChart;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.gardemex.summarycallback.ChartWoCallback;
import app.gardemex.summarycallback.RejectChartCallback;
import app.gardemex.summarycallback.SumRealtimeCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONObject;

public class BigDataUseCaseA extends AppCompatActivity {
    public ImageButton processButton, rejectButton, hangButton,historyButton;
    public BarChart finishingChart, rejectReasonChart,statusWoChart,successChart,responseLeadtimeChart;
    /**
     * Bar entries per chart, shared between onCreate, the refresh listener and the tasks; a task
     * appends and the refresh clears, so each refresh starts a chart from zero bars.
     */
    public ArrayList<BarEntry> finishingEntries, rejectReasonEntries, statusWoEntries,successEntries,
            responseLeadtimeEntries;
    /**
     * Only spareLabels is created here; the other label lists are created in onCreate, so using
     * them before onCreate has run throws NullPointerException.
     */
    public ArrayList<String> finishingLabels, rejectReasonLabels, statusWoLabels,spareLabels = new ArrayList<String>(),
            successLabels, responseLeadtimeLabels;
    /**
     * Each task's doInBackground parses its string with JSONObject; a null or malformed value
     * throws, the exception is swallowed, and onPostExecute still runs and draws from the fields.
     */
    public String finishingJson, rejectReasonJson, statusWoJson, successJson, responseLeadtimeJson;
    public TextView jamText,successRateText;
    public SwipeRefreshLayout refreshLayout;
    public SharedPreferences prefs;

    public String loaderPayload;

    /**
     * A fraction multiplied by 100 for display; with "#.##", 0.875 shows as "87.5%".
     */
    public double successRate;
    /**
     * Characters 11 to 15 are shown, so a value laid out as "yyyy-MM-dd HH:mm:ss" yields "HH:mm";
     * a null or shorter value makes StatusWoTask throw at that point.
     */
    public String updateTime;

    /**
     * One bar per element, labelled by getRemark() and as tall as getJml(); if this is null,
     * RejectReasonTask fails into its catch before drawing.
     */
    public List<ClsChartReject> rejectReasons;

    /**
     * Copies of the label lists, taken each time a chart is drawn.
     */
    public Object[] finishingLabelArray, rejectReasonLabelArray, statusWoLabelArray,successLabelArray, responseLeadtimeLabelArray;

    /**
     * Bar heights for the finishing and status charts; statusFinishCount is separate from
     * finishCount and feeds the fourth status bar.
     */
    public int finishCount, progressCount, arrivedCount, acceptCount, rejectCount, statusFinishCount;
    public float responseValue, leadtimeValue;

    private Calendar cal = Calendar.getInstance();

    /**
     * Created in onCreate and cancelled in onDestroy, which stops the background thread a
     * java.util.Timer starts.
     */
    public Timer refreshTimer = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigdatausecasea);
        // The "token" stored here is sent with every API request; if it is absent an empty string
        // is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null)
            ViewUtils.configureActionBarWithTitle(actionbar, true, true, "Bigdata WO IM-Pocket");

        processButton =findViewById(R.id.btnProcess) ;
        rejectButton = findViewById(R.id.btnReject);
        hangButton = findViewById(R.id.btnHang);
        successRateText = findViewById(R.id.txtSuccess);
        historyButton = findViewById(R.id.btnHistory);

        jamText = findViewById(R.id.user_profile_short_biso1);

        refreshLayout = findViewById(R.id.refresh);

        historyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BigDataUseCaseA.this, BigdataAWOHistory.class);
                // The label is set as "Update Jam : " plus five characters, so substring(12) keeps
                // the space at index 12 and the time. For example, "Update Jam : 08:30" passes "
                // 08:30". Before StatusWoTask has set it, the layout's "Update Jam : -" passes
                // " -"; a text shorter than 12 characters would pass an empty value.
                i.putExtra("jam",jamExtra());
                startActivity(i);
            }
        });

        // The refresh rebuilds only the finishing, reject-reason, status and response/leadtime
        // charts; the success chart is cleared but no refill is started for it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without clearing, each refresh would append another set of bars at the same x
                // positions as the old ones.
                finishingEntries.clear();
                rejectReasonEntries.clear();
                statusWoEntries.clear();
                successEntries.clear();
                responseLeadtimeEntries.clear();

                // Clearing the charts stops stale bars from showing while the loaders run.
                finishingChart.clear();
                rejectReasonChart.clear();
                statusWoChart.clear();
                successChart.clear();
                responseLeadtimeChart.clear();

                rejectReasonLabels.clear();
                spareLabels.clear();
                statusWoLabels.clear();
                successLabels.clear();
                responseLeadtimeLabels.clear();

                // The loaders accept this map but do not read it.
                Map<String,String> params = new HashMap<String,String>();

                new BigDataUseCaseA.FinishingLoader().execute(params,null,null);
                new BigDataUseCaseA.RejectReasonLoader().execute(params,null,null);
                new BigDataUseCaseA.StatusWoLoader().execute(params,null,null);

                // The spinner is hidden as soon as the loaders are started, not when the charts
                // finish drawing.
                refreshLayout.setRefreshing(false);
            }
        });

        // The process, reject and hang buttons follow the same pattern as the history button, each
        // passing the displayed time under the key "jam".
        processButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BigDataUseCaseA.this, BigdataAWOProcessActivity.class);
                i.putExtra("jam",jamExtra());
                startActivity(i);
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BigDataUseCaseA.this, BigdataAWORejectActivity.class);
                i.putExtra("jam",jamExtra());
                startActivity(i);
            }
        });

        hangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BigDataUseCaseA.this, BigdataAWOHangActivity.class);
                i.putExtra("jam",jamExtra());
                startActivity(i);
            }
        });


        // The charts are looked up after the listeners are set, which works because the listeners
        // only run later, after onCreate returns.
        finishingChart = findViewById(R.id.chartFinishing);
        rejectReasonChart = findViewById(R.id.chartRejectReason);
        statusWoChart = findViewById(R.id.chartStatusWO);
        successChart = findViewById(R.id.chartSuccess);
        responseLeadtimeChart = findViewById(R.id.chartTime);

        // Each callback receives this activity so that it can act on it when the response arrives.
        ApiContainer.createAuthService().getSumRealtime(prefs.getString("token","")).enqueue(new SumRealtimeCallback(this));
        ApiContainer.createAuthService().getWoProcessSum(prefs.getString("token","")).enqueue(new ChartWoCallback(this));
        ApiContainer.createAuthService().getRejectSum(prefs.getString("token","")).enqueue(new RejectChartCallback(this));

        finishingEntries = new ArrayList<>();
        rejectReasonEntries = new ArrayList<>();
        statusWoEntries = new ArrayList<>();
        successEntries = new ArrayList<>();
        responseLeadtimeEntries = new ArrayList<>();

        finishingLabels = new ArrayList<>();
        rejectReasonLabels = ViewUtils.emptyList();
        statusWoLabels = new ArrayList<>();
        successLabels = new ArrayList<>();
        responseLeadtimeLabels = new ArrayList<>();

        // On a fresh instance refreshTimer is null here, so a new Timer is created; an existing
        // one would only be cancelled.
        if(refreshTimer != null){
            refreshTimer.cancel();
        }else{
            refreshTimer = new Timer();
        }
        Handler handler = new Handler();
    }

    /**
     * Shared by all four navigation buttons so that each target activity gets the same value.
     */
    private String jamExtra() {
        String text = jamText.getText().toString();
        return text.length() >= 12 ? text.substring(12) : "";
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before onCreate reached the timer setup.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Does no background work; it exists to start FinishingTask from onPostExecute on the main
     * thread.
     */
    public class FinishingLoader extends AsyncTask<Map<String,String>, Void, Void> {
        @Override
        public Void doInBackground(Map<String,String>... params) {
            // No query is run; the loader only chains to the chart task.
            String payload = loaderPayload;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            new BigDataUseCaseA.FinishingTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Draws two bars, Finish and Progress, from finishCount and progressCount; the task's result
     * is always the null field.
     */
    public class FinishingTask extends AsyncTask<Void,Void,ListChart> {
        public ListChart result = null;

        @Override
        public ListChart doInBackground(Void... params) {
            JSONObject json = null;

            try {
                json = new JSONObject(finishingJson);
            } catch (Exception e) {

            }

            return result;
        }

        @Override
        public void onPostExecute(ListChart result) {

            DecimalFormat df = new DecimalFormat("#.##");

            try {

                // Label index and x value line up: the label at index 0 names the bar at x 0. With
                // finishCount 12 and progressCount 5, the chart shows bars of 12 and 5 labelled
                // Finish and Progress.
                finishingLabels.add("Finish");
                finishingLabels.add("Progress");

                finishingEntries.add(new BarEntry(0, finishCount ));
                finishingEntries.add(new BarEntry(1, progressCount));

                BarDataSet dataSet = new BarDataSet(finishingEntries, "Index");
                BarData data = new BarData(dataSet);

                finishingLabelArray = finishingLabels.toArray();

                // Both entries were just added, so the setData branch is the one taken here.
                if(finishingEntries.isEmpty()){
                    finishingChart.clear();
                }else{
                    finishingChart.setData(data);
                }

                finishingChart.animateXY(1400, 1400);

                XAxis xAxis = finishingChart.getXAxis();
                xAxis.setTextSize(8);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter turns each x value into the label at that index.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(finishingLabels));

                xAxis.setLabelCount(2);

                // The value text on each bar carries the numbers, so the axis labels, legend and
                // description are hidden.
                finishingChart.getAxisLeft().setDrawLabels(false);
                finishingChart.getAxisRight().setDrawLabels(false);
                finishingChart.getLegend().setEnabled(false);
                finishingChart.getDescription().setEnabled(false);

                dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(13);
                data.setValueTextColor(Color.DKGRAY);

            } catch (Exception e) {

            }

        }
    }

    /**
     * Like FinishingLoader, it only starts RejectReasonTask once its empty background step
     * finishes.
     */
    public class RejectReasonLoader extends AsyncTask<Map<String,String>, Void, Void> {
        @Override
        public Void doInBackground(Map<String,String>... params) {
            // No query is run; the loader only chains to the chart task.
            String payload = loaderPayload;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            new BigDataUseCaseA.RejectReasonTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Draws one bar per element of rejectReasons; the number of bars and labels follows the list
     * size.
     */
    public class RejectReasonTask extends AsyncTask<Void,Void,ArrayList<ListChart>> {

        public ArrayList<ListChart> result = null;

        @Override
        public ArrayList<ListChart> doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = new JSONObject(rejectReasonJson);
            } catch (Exception e) {
               
            }
            return result;
        }

        @Override
        public void onPostExecute(ArrayList<ListChart> result) {

            DecimalFormat df = new DecimalFormat("#.##");

            try {

                // The labels are filled before the entries, from the same list, so label i belongs
                // to the bar at x i. For reasons A with 3 and B with 5, the bars are (0,3) and
                // (1,5), labelled A and B.
                for(int i = 0; i < rejectReasons.size(); i++){
                    rejectReasonLabels.add(rejectReasons.get(i).getRemark());
                }

                for(int i = 0; i < rejectReasons.size(); i++){
                    rejectReasonEntries.add(new BarEntry(i , rejectReasons.get(i).getJml()));
                }

                BarDataSet dataSet = new BarDataSet(rejectReasonEntries, "Index");
                BarData data = new BarData(dataSet);

                rejectReasonLabelArray = rejectReasonLabels.toArray();

                // An empty rejectReasons leaves no entries, so the chart is cleared and shows its
                // no-data state instead of an empty axis.
                if(rejectReasonEntries.isEmpty()){
                    rejectReasonChart.clear();
                }else{
                    rejectReasonChart.setData(data);
                }

                rejectReasonChart.animateXY(1400, 1400);

                XAxis xAxis = rejectReasonChart.getXAxis();

                rejectReasonChart.getAxisLeft().setDrawLabels(false);
                rejectReasonChart.getAxisRight().setDrawLabels(false);
                rejectReasonChart.getLegend().setEnabled(false);
                rejectReasonChart.getDescription().setEnabled(false);

                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextSize(8);
                // This asks for one axis label per reason, so each bar can show its remark.
                xAxis.setLabelCount(rejectReasons.size());

                xAxis.setValueFormatter(new IndexAxisValueFormatter(rejectReasonLabels));

                rejectReasonChart.getAxisLeft().setDrawLabels(false);
                rejectReasonChart.getAxisRight().setDrawLabels(false);

                // An empty description hides the default chart description text. The finishing
                // chart gets the same object and replays its animation here.
                Description description = new Description();
                description.setText("");
                finishingChart.setDescription(description);
                finishingChart.animateXY(1400,1400);

                rejectReasonChart.setDescription(description);
                rejectReasonChart.animateXY(1400,1400);

                dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
                data.setValueTextSize(13);
                data.setValueTextColor(Color.DKGRAY);

            } catch (Exception e) {
                // Any failure in drawing, including a null rejectReasons, ends here and is logged
                // under this tag.
                Log.d("AsyncLoLoginDetails", e.getMessage());
            }
        }
    }

    /**
     * Like FinishingLoader, it only starts StatusWoTask once its empty background step finishes.
     */
    public class StatusWoLoader extends AsyncTask<Map<String,String>, Void, Void> {
        @Override
        public Void doInBackground(Map<String,String>... params) {
            // No query is run; the loader only chains to the chart task.
            String payload = loaderPayload;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            new BigDataUseCaseA.StatusWoTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Draws the four-bar status chart, then sets the update-time and success-rate texts, then
     * draws the response/leadtime chart. A throw at any step skips everything after it.
     */
    public class StatusWoTask extends AsyncTask<Void,Void,ClassItem> {

        public ClassItem result = null;

        @Override
        public ClassItem doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = new JSONObject(statusWoJson);
            } catch (Exception e) {

            }

            return result;
        }

        @Override
        public void onPostExecute(ClassItem result) {

            DecimalFormat df = new DecimalFormat("#.##");

            try {

                // Labels 0 to 3 match the entries at x 0 to 3 below, in the order Arrived, Accept,
                // Reject, Finish.
                statusWoLabels.add("Arrived");
                statusWoLabels.add("Accept");
                statusWoLabels.add("Reject");
                statusWoLabels.add("Finish");

                statusWoEntries.add(new BarEntry(0, arrivedCount ));
                statusWoEntries.add(new BarEntry(1, acceptCount));
                statusWoEntries.add(new BarEntry(2, rejectCount));
                statusWoEntries.add(new BarEntry(3, statusFinishCount));

                BarDataSet dataSet = new BarDataSet(statusWoEntries, "Index");
                BarData data = new BarData(dataSet);

                statusWoLabelArray = statusWoLabels.toArray();

                if(statusWoEntries.isEmpty()){
                    statusWoChart.clear();
                }else{
                    statusWoChart.setData(data);
                }

                statusWoChart.animateXY(1400, 1400);

                XAxis xAxis = statusWoChart.getXAxis();
                xAxis.setTextSize(8);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(statusWoLabels));

                xAxis.setLabelCount(4);

                statusWoChart.getAxisLeft().setDrawLabels(false);
                statusWoChart.getAxisRight().setDrawLabels(false);
                statusWoChart.getLegend().setEnabled(false);
                Description description = new Description();
                description.setText("");
                statusWoChart.setDescription(description);

                dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
                data.setValueTextSize(8);
                data.setValueTextColor(Color.DKGRAY);

                // This is the text jamExtra later cuts at index 12, so the prefix length here and
                // there must stay in step.
                jamText.setText("Update Jam : "+updateTime.substring(11, 16));
                // With the "#.##" pattern, 0.9567 becomes 95.67, shown as "95.67%".
                successRateText.setText(df.format(successRate*100.0)+"%");

                // The response/leadtime chart is built inside this task, so a refresh redraws it
                // without starting ResponseLeadtimeTask.
                responseLeadtimeLabels.add("Response");
                responseLeadtimeLabels.add("Leadtime");

                responseLeadtimeEntries.add(new BarEntry(0, responseValue ));
                responseLeadtimeEntries.add(new BarEntry(1, leadtimeValue));

                // dataSet and data are reassigned, so the styling calls further down apply to the
                // response/leadtime chart.
                dataSet = new BarDataSet(responseLeadtimeEntries, "Index");
                data = new BarData(dataSet);

                responseLeadtimeLabelArray = responseLeadtimeLabels.toArray();

                if(responseLeadtimeEntries.isEmpty()){
                    responseLeadtimeChart.clear();
                }else{
                    responseLeadtimeChart.setData(data);
                }

                responseLeadtimeChart.animateXY(1500, 1500);

                xAxis = responseLeadtimeChart.getXAxis();
                xAxis.setTextSize(8);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(responseLeadtimeLabels));

                xAxis.setLabelCount(2);

                responseLeadtimeChart.getAxisLeft().setDrawLabels(false);
                responseLeadtimeChart.getAxisRight().setDrawLabels(false);
                responseLeadtimeChart.getLegend().setEnabled(false);
                // The status chart's empty description is reused here.
                new Description();
                description.setText("");
                responseLeadtimeChart.setDescription(description);

                dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                data.setValueTextSize(8);
                data.setValueTextColor(Color.DKGRAY);

            } catch (Exception e) {

            }

        }
    }

    /**
     * Like FinishingLoader, it only starts SuccessRateTask once its empty background step
     * finishes.
     */
    public class SuccessRateLoader extends AsyncTask<Map<String,String>, Void, Void> {
        @Override
        public Void doInBackground(Map<String,String>... params) {
            // No query is run; the loader only chains to the chart task.
            String payload = loaderPayload;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            new BigDataUseCaseA.SuccessRateTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Sets the percentage text and draws a single bar in the success chart.
     */
    public class SuccessRateTask extends AsyncTask<Void,Void,ClassItem> {

        public ClassItem result = null;

        @Override
        public ClassItem doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = new JSONObject(successJson);
            } catch (Exception e) {

            }

            return result;
        }

        @Override
        public void onPostExecute(ClassItem result) {

            // "#" rounds to a whole number, so 0.956 gives 95.6, shown as "96%", unlike the two
            // decimals set by StatusWoTask.
            DecimalFormat df = new DecimalFormat("#");

            try {

                // Clearing leaves exactly one label however often the task runs.
                successLabels.clear();
                successLabels.add("Success Rate(%)");
                successRateText.setText(df.format(successRate*100.0)+"%");

                // The bar height is a fixed constant, not taken from successRate.
                successEntries.add(new BarEntry(0, 400 ));
                BarDataSet dataSet = new BarDataSet(successEntries, "Index");
                BarData data = new BarData(dataSet);

                successLabelArray = successLabels.toArray();

                if(successEntries.isEmpty()){
                    successChart.clear();
                }else{
                    successChart.setData(data);
                }

                successChart.animateXY(1400, 1400);

                XAxis xAxis = successChart.getXAxis();
                xAxis.setTextSize(8);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(successLabels));

                xAxis.setLabelCount(0);

                successChart.getAxisLeft().setDrawLabels(false);
                successChart.getAxisRight().setDrawLabels(false);
                successChart.getLegend().setEnabled(false);
                Description description = new Description();
                description.setText("");
                successChart.setDescription(description);

                dataSet.setColors(ColorTemplate.PASTEL_COLORS);
                data.setValueTextSize(8);
                data.setValueTextColor(Color.DKGRAY);

            } catch (Exception e) {

            }

        }
    }

    /**
     * Like FinishingLoader, it only starts ResponseLeadtimeTask once its empty background step
     * finishes.
     */
    public class ResponseLeadtimeLoader extends AsyncTask<Map<String,String>, Void, Void> {
        @Override
        public Void doInBackground(Map<String,String>... params) {
            // No query is run; the loader only chains to the chart task.
            String payload = loaderPayload;
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void result) {
            new BigDataUseCaseA.ResponseLeadtimeTask().execute();
            super.onPostExecute(result);
        }
    }

    /**
     * Redraws only the response/leadtime chart, using the same fields and steps as the second half
     * of StatusWoTask.
     */
    public class ResponseLeadtimeTask extends AsyncTask<Void,Void,ClassItem> {

        public ClassItem result = null;

        @Override
        public ClassItem doInBackground(Void... params) {
            JSONObject json = null;
            try {
                json = new JSONObject(responseLeadtimeJson);
            } catch (Exception e) {

            }

            return result;
        }

        @Override
        public void onPostExecute(ClassItem result) {

            DecimalFormat df = new DecimalFormat("#.##");

            try {

                // Response is at x 0 and Leadtime at x 1; with responseValue 2.5 and leadtimeValue
                // 4, the bars read 2.5 and 4.
                responseLeadtimeLabels.add("Response");
                responseLeadtimeLabels.add("Leadtime");

                responseLeadtimeEntries.add(new BarEntry(0, responseValue ));
                responseLeadtimeEntries.add(new BarEntry(1, leadtimeValue));

                BarDataSet dataSet = new BarDataSet(responseLeadtimeEntries, "Index");
                BarData data = new BarData(dataSet);

                responseLeadtimeLabelArray = responseLeadtimeLabels.toArray();

                if(responseLeadtimeEntries.isEmpty()){
                    responseLeadtimeChart.clear();
                }else{
                    responseLeadtimeChart.setData(data);
                }

                responseLeadtimeChart.animateXY(1500, 1500);

                XAxis xAxis = responseLeadtimeChart.getXAxis();
                xAxis.setTextSize(8);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(responseLeadtimeLabels));

                // There are two labels to match the two bars.
                xAxis.setLabelCount(2);

                responseLeadtimeChart.getAxisLeft().setDrawLabels(false);
                responseLeadtimeChart.getAxisRight().setDrawLabels(false);
                responseLeadtimeChart.getLegend().setEnabled(false);
                Description description = new Description();
                description.setText("");
                responseLeadtimeChart.setDescription(description);

                dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
                data.setValueTextSize(8);
                data.setValueTextColor(Color.DKGRAY);


            } catch (Exception e) {

            }

        }
    }


}
