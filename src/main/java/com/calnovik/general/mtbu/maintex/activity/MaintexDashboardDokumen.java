/*
 * A dashboard screen that binds its views, preferences and session check in onCreate, and the
 * other methods depend on that setup. getDataChart turns the three float fields into a three-bar
 * chart labelled from dataLegends. updateLabel formats the picked date for display and for the
 * server, then GetDataShift fetches shift records for that date and fills a spinner with the
 * distinct shift names. Selecting a shift calls getDataDashboardMaintex; when that call succeeds,
 * the no-data panel is hidden and the chart section is shown. setChart and setChartPIC build pie
 * charts whose slices follow a fixed slot order, with the last value passed separately to a
 * helper.
 */
package com.calnovik.general.mtbu.maintex.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.zaldano.ui.MenuHomeAdapter;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.general.mtbu.wos.model.ClsCloseLoopWo;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaintexDashboardDokumen extends AppCompatActivity {

    public BarChart chart ;
    /**
     * Bar entries behind chart; created in onCreate and refilled by each getDataChart call, so
     * getDataChart must not run before onCreate.
     */
    public ArrayList<BarEntry> dataIndex;
    public CustomSwipeToRefresh swipeRefresh;
    public LinearLayout lnr_master,lnr_wo_pic,lnr_wo;
    public RelativeLayout prgs_master,failled_connect,pickTgl,rlt_no_data_pic,rlt_tahun;
    public Button btn_try_again;
    /**
     * tanggalToTable holds the server-format date that updateLabel sets and GetDataShift sends
     * with the shift request.
     */
    public String distrik,now,tanggalToTable;
    public int i=1;

    public TextView nrp,name,tv_closed,tv_complete,tahun,area,wo_for;
    public PieChart wo_chart,wo_chart_pic;
    public EditText tgl,edt_tahun;
    public Spinner spn_shift;
    /**
     * X-axis labels, looked up by bar index through IndexAxisValueFormatter.
     */
    public ArrayList<String> dataLegends = new ArrayList<>();
    public Object[] mStringArray2;
    public RelativeLayout rlt_no_data;
    /**
     * Bar heights read by getDataChart for positions 0, 1 and 2; they start at zero, so every bar
     * is flat until something assigns them.
     */
    public float jumlahwo = 0,reject=0,complete = 0;
    public ImageButton bt_save;
    public MenuHomeAdapter adapterMenuElvavik;
    public RecyclerView recyclerView;
    public SessionChecker getToken;
    public SharedPreferences.Editor editor;

    public SharedPreferences pref;
    public Calendar myCalendar;

    public int pic_type = 0,loadMenuHome;

    public String header;
    public TextView tv_assign_pic,tv_reject_pic,tv_close_pic,tv_complete_pic,tv_waiting_assign,tv_takeup_pic,tv_expired,tv_pending,tv_in_progress;
    public TextView tv_reject,tv_waiting_approval,tv_waiting_start;
    /**
     * Rebuilds the bar chart from scratch on each call; any exception is logged and leaves the
     * chart as it was.
     */
    private void getDataChart() {
        try{
            dataLegends.add("");
            dataLegends.add("Reject");
            dataLegends.add("Complete");


            String jumlahwo = String.valueOf(500f);

            dataIndex.clear();
            // The this. qualifier picks the float field, not the local String jumlahwo declared
            // just above, so bar 0 uses the field's value.
            dataIndex.add(new BarEntry(0, this.jumlahwo));
            dataIndex.add(new BarEntry(1, this.reject));
            dataIndex.add(new BarEntry(2, this.complete));

            BarDataSet dataSet = new BarDataSet(dataIndex, "Index");

            BarData data = new BarData(dataSet);
            mStringArray2 = dataLegends.toArray();

            if (dataIndex.isEmpty()){
                chart.clear();
            }else{
                chart.setData(data);
            }

            chart.animateXY(1400, 1400);

            XAxis xAxis = chart.getXAxis();
            xAxis.setTextSize(8);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The formatter maps x value n to dataLegends.get(n); for example, bar 1 is labelled
            // with the second entry, "Reject".
            xAxis.setValueFormatter(new IndexAxisValueFormatter(dataLegends));
            // Three labels to match the three bars at x = 0, 1, 2.
            xAxis.setLabelCount(3);

            // Both value axes hide their labels; the numbers appear on the bars instead, in dark
            // grey at size 8.
            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisRight().setDrawLabels(false);

            chart.getLegend().setEnabled(false);
            Description desc = new Description();
            desc.setText("");
            chart.setDescription(desc);

            dataSet.setColors(ColorTemplate.JOYFUL_COLORS);
            data.setValueTextSize(8f);
            data.setValueTextColor(Color.DKGRAY);

            // Made visible only after data and styling are set, so a failure above never reveals a
            // half-built chart.
            chart.setVisibility(View.VISIBLE);
        } catch (Exception e){
            Log.e("Error", e.toString());
        }

    }

    /**
     * Fills the visible date field and the server date string from myCalendar, then reloads the
     * shifts for the new date.
     */
    private void updateLabel(){
        // Locale.US keeps the three-letter month abbreviation in English whatever the device
        // language is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        tgl.setText(sdf.format(myCalendar.getTime()));

        SimpleDateFormat sdfServer = new SimpleDateFormat("", Locale.US);
        tanggalToTable = sdfServer.format(myCalendar.getTime());

        // Called last so the request uses the tanggalToTable just computed.
        GetDataShift();
    }

    public void GetDataShift()
    {


        // Sends the stored token (empty string if absent) and the selected date; the result is a
        // list of work-order records that carry shift names.
        Call<List<ClsCloseLoopWo>> callDStatusWO = ApiContainer.createAuthService().readDataShiftWos(pref.getString("token", ""), tanggalToTable);
        callDStatusWO.enqueue(new Callback<List<ClsCloseLoopWo>>() {
            @Override
            public void onResponse(Call<List<ClsCloseLoopWo>> call, Response<List<ClsCloseLoopWo>> response) {
                // Non-2xx responses and failures are ignored, so the spinner keeps its previous
                // contents.
                if (response.isSuccessful()) {
                    try {
                        List<ClsCloseLoopWo> clsCloseLoopWoList = response.body();

                        // An empty list leaves the spinner's current adapter in place.
                        if(clsCloseLoopWoList.size()>0){

                            List<String> categories = new ArrayList<String>();
                            for (ClsCloseLoopWo clsCloseLoopWo : clsCloseLoopWoList) {

                                // Keeps first-seen order and drops repeats; for example, shifts A,
                                // B, A give the spinner entries [A, B].
                                if (!categories.contains(clsCloseLoopWo.getShift())){
                                    categories.add(clsCloseLoopWo.getShift());
                                }

                            }


                            ArrayAdapter<String> adapter = new ArrayAdapter<>(MaintexDashboardDokumen.this, R.layout.temp_item_spinner3, categories);

                            adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_shift.setAdapter(adapter);

                            // Android also reports the initial selection once the adapter is set,
                            // so the dashboard request normally runs once without any user action.
                            spn_shift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The selected position is not passed on, so every shift
                                        // choice triggers the same request.
                                        getDataDashboardMaintex();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                            });

                        }



                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<List<ClsCloseLoopWo>> call, Throwable t) {


            }
        });
    }


    public void getDataDashboardMaintex()
    {
                // Only the token is sent, so the result does not depend on the chosen date or
                // shift.
                Call<ClsMaintex> callDStatusWO = ApiContainer.createAuthService().GetDataDashboard(pref.getString("token", ""));
                callDStatusWO.enqueue(new Callback<ClsMaintex>() {
                    @Override
                    public void onResponse(Call<ClsMaintex> call, Response<ClsMaintex> response) {
                        if (response.isSuccessful()) {
                            try {
                                ClsMaintex cls = response.body();

                                // Success is shown purely by swapping visibility; the returned cls
                                // is not read into any view here.
                                rlt_no_data.setVisibility(View.GONE);
                                lnr_wo.setVisibility(View.VISIBLE);

                            } catch (Exception e) {

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ClsMaintex> call, Throwable t) {


                    }
                });

    }


    @Override
    public void onBackPressed() {
        // Back closes the activity directly.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_wos_closeloop);

        // Null when the launching intent carries no "header" extra.
        header = getIntent().getStringExtra("header");

        setupActionBar();

        chart = findViewById(R.id.ach_download_day);

        swipeRefresh = findViewById(R.id.swipeRefresh);

        // The refresh indicator cycles through these four colours.
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        // Must be assigned before GetDataShift or getDataDashboardMaintex run, since both read the
        // token from it.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE); // 0 - for private mode

        lnr_master = findViewById(R.id.lnr_master);
        prgs_master = findViewById(R.id.prgs_master);
        failled_connect = findViewById(R.id.failled_connect);
        btn_try_again = findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });


        // Created here because getDataChart clears and refills this list rather than creating it.
        dataIndex = new ArrayList<>();

        wo_chart = findViewById(R.id.wo_chart);
        nrp = findViewById(R.id.nrp);
        name = findViewById(R.id.name);
        wo_for = findViewById(R.id.wo_for);
        area = findViewById(R.id.area);


        tv_closed = findViewById(R.id.tv_closed);
        tv_complete = findViewById(R.id.tv_complete);

        rlt_no_data = findViewById(R.id.rlt_no_data);

        lnr_wo = findViewById(R.id.lnr_wo_chart);

        recyclerView = findViewById(R.id.rvMenuHome);
        // Nested scrolling is off, so the list scrolls together with its parent container.
        recyclerView.setNestedScrollingEnabled(false);


        getToken = new SessionChecker(this);
        // The session check runs after all views are bound.
        getToken.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a nine-slice pie: eight values go in slots 0–7 in the order of the parameters, and
     * pending is handed to the helper as slot 8, so each slice's colour is chosen by its position
     * in this order.
     */
    public void setChart(PieChart mPieChart, float waiting_assign,float rejected,float onwaiting_approval,float waiting_start,float onprocess,float complete,float closed,float cancel,float pending) {
        final int[] sliceColors = {
        };
        ArrayList<PieEntry> typeAmountsTop = new ArrayList<PieEntry>();



        typeAmountsTop.add(new PieEntry(waiting_assign, 0));
        typeAmountsTop.add(new PieEntry(rejected, 1));
        typeAmountsTop.add(new PieEntry(onwaiting_approval, 2));
        typeAmountsTop.add(new PieEntry(waiting_start, 3));
        typeAmountsTop.add(new PieEntry(onprocess, 4));
        typeAmountsTop.add(new PieEntry(complete, 5));
        typeAmountsTop.add(new PieEntry(closed, 6));
        typeAmountsTop.add(new PieEntry(cancel, 7));



        PieDataSet pieDataSetUtb = ViewUtils.addEntryAndCreatePieSet(typeAmountsTop,new PieEntry(pending,8),typeAmountsTop,"");

        ArrayList<Integer> parkingDataColors = new ArrayList<Integer>();

        // The loop body is empty; all work is in the update expression, where addAndSum receives
        // the colour for slot i, the colour list and the current index, and its return value
        // becomes the next i, stopping at 9.
        for (int i = 0; i < 9; i = ViewUtils.addAndSum(sliceColors[i],parkingDataColors,i,1)) {

        }
        pieDataSetUtb.setColors(parkingDataColors);

        PieData mPieDataUtb = ViewUtils.buildPieData(pieDataSetUtb, PieDataSet.ValuePosition.OUTSIDE_SLICE,0.5f,0.4f,pieDataSetUtb);

        // PercentFormatter tied to the chart adds a percent sign to labels when the chart has
        // percent values enabled.
        mPieDataUtb.setValueFormatter(new PercentFormatter(mPieChart));

        mPieDataUtb.setValueTextSize(11f);
        mPieDataUtb.setValueTextColor(Color.parseColor(""));

        mPieChart.setData(mPieDataUtb);


        // Redraw is requested right after new data is set so the chart does not keep showing its
        // old slices.
        mPieChart.invalidate();
        // 20-unit side offsets and 5-unit top and bottom offsets leave room for the labels drawn
        // outside the slices.
        mPieChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);
        ViewUtils.configurePieChart(mPieChart,true,false,true,false);
        mPieChart.setDrawHoleEnabled(true);

        mPieChart.animateXY(1400, 1400);


    }


    /**
     * Same pipeline as setChart, with five slots: four values in slots 0–3 and others passed to
     * the helper as slot 4.
     */
    public void setChartPIC(PieChart mPieChart, float close_today,float average_close,float petugas_inreview,float rejected,float others) {
        final int[] sliceColors = {
        };
        ArrayList<PieEntry> typeAmountsTop = new ArrayList<PieEntry>();



        typeAmountsTop.add(new PieEntry(close_today, 0));
        typeAmountsTop.add(new PieEntry(average_close, 1));
        typeAmountsTop.add(new PieEntry(petugas_inreview, 2));
        typeAmountsTop.add(new PieEntry(rejected, 3));




        PieDataSet pieDataSetUtb = ViewUtils.addEntryAndCreatePieSet(typeAmountsTop,new PieEntry(others,4),typeAmountsTop,"");

        ArrayList<Integer> parkingDataColors = new ArrayList<Integer>();

        // Runs until i reaches 5, one colour per slot in the same order as the entries.
        for (int i = 0; i < 5; i = ViewUtils.addAndSum(sliceColors[i],parkingDataColors,i,1)) {

        }
        pieDataSetUtb.setColors(parkingDataColors);

        PieData mPieDataUtb = ViewUtils.buildPieData(pieDataSetUtb, PieDataSet.ValuePosition.OUTSIDE_SLICE,0.5f,0.4f,pieDataSetUtb);

        mPieDataUtb.setValueFormatter(new PercentFormatter(mPieChart));

        mPieDataUtb.setValueTextSize(11f);
        mPieDataUtb.setValueTextColor(Color.parseColor(""));

        mPieChart.setData(mPieDataUtb);


        mPieChart.invalidate();
        mPieChart.setExtraOffsets(20.f, 5.f, 20.f, 5.f);
        ViewUtils.configurePieChart(mPieChart,true,false,true,false);
        mPieChart.setDrawHoleEnabled(true);

        mPieChart.animateXY(1400, 1400);


    }

    /**
     * Sets the fixed title only when the theme provides an action bar.
     */
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            String title = "Dashboard Closeloop IM-WOS";
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }
    }
}
