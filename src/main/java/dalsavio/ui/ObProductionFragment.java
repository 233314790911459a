/*
 * Draws production per region as a bar chart and lets the user drill into one region.
 * loadProduction shows a loading dialog and requests the list with the saved token through
 * Retrofit. In the callback it rebuilds the entries, labels and total, styles the chart and sets
 * the summary text; a failure offers a retry dialog. It runs from onViewCreated, from
 * swipe-to-refresh and from the retry button, and each run installs a fresh gesture detector. A
 * double tap highlights the bar under the finger, and the selection listener then opens
 * ProductionByEnumFragment for that region.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObProduction;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ObProductionFragment extends Fragment{

    public BarChart barChart;
    /**
     * Filled in step by the response callback: entry i has x = i and label i is its region, which
     * is how the x axis and the double-tap handler turn a bar index back into a region name.
     */
    public ArrayList<BarEntry> barEntries;
    public ArrayList<String> regionLabels;
    public BarDataSet barDataSet;
    public BarData barData;

    public SharedPreferences prefs;
    public View rootView = null;
    /**
     * Holds the last response; it is cleared before refilling so a refresh does not append
     * duplicates.
     */
    public List<ClsDalsavioVwObProduction> obProductions = new ArrayList<>();
    /**
     * Replaced by each loadProduction call and read by touchListener, which forwards chart touches
     * to it.
     */
    public GestureDetector gestureDetector;
    public TextView summaryText;
    /**
     * Sum of total_prod over the last response, reset to zero before each sum and shown in
     * summaryText.
     */
    public Double totalProduction = 0.0;

    public View loadingView;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog loadingDialog;
    public SwipeRefreshLayout refreshLayout;

    /* --------------------------------- Charting ------------------------------- */
    public final void loadProduction(){
        // Made non-cancelable so the back key cannot hide it while the request runs; the success
        // and error branches below dismiss it.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);

        // New lists on each run, so the new chart data shares no entries with the previous chart.
        barEntries = new ArrayList<>();
        regionLabels = new ArrayList<>();

        // enqueue returns at once and the callbacks below run later, after loadProduction has
        // already set up the gesture detector.
        Call<List<ClsDalsavioVwObProduction>> productions = ServiceDashboardKide.getRetrofit().GetObProduksiByLokasi(prefs.getString("token", ""));
        productions.enqueue(new Callback<List<ClsDalsavioVwObProduction>>() {
            @Override
            public void onResponse(Call<List<ClsDalsavioVwObProduction>> call, Response<List<ClsDalsavioVwObProduction>> response) {
                // The fragment may be detached by the time the reply arrives; without an activity
                // the colour lookups and dialogs below have no context, so the reply is dropped.
                if (getActivity() == null) {
                    return;
                }
                try{
                    obProductions.clear();
                    // A null body, as on an error status, makes addAll throw, which lands in the
                    // catch block and shows the generic warning instead of a chart.
                    obProductions.addAll(response.body());
                    totalProduction = 0.0;
                    for (int i = 0; i < obProductions.size(); i++) {
                        regionLabels.add(obProductions.get(i).getRegion());
                        // The chart gets a float parsed from the value's string form, while the
                        // value itself goes into the Double total. Example: 120.5 and 80.25 give
                        // bars at x 0 and 1 and a total of 200.75.
                        float total_prod = Float.valueOf(obProductions.get(i).getTotal_prod().toString());
                        barEntries.add(new BarEntry(i, total_prod));
                        totalProduction = totalProduction + obProductions.get(i).getTotal_prod();
                    }

                    // The dataset label never appears, because the legend is disabled further
                    // down.
                    barDataSet = new BarDataSet(barEntries,"Produksi By Lokasi");
                    barData = new BarData(barDataSet);

                    //style chart
                    barDataSet.setValueTextSize(14);
                    // Bar value text uses a near-white colour, the same one used for the x-axis
                    // labels and grid below.
                    barDataSet.setValueTextColor(Color.rgb(254,252,253));
                    //lokasi text
                    XAxis lokasi = barChart.getXAxis();
                    //put value from region label
                    lokasi.setValueFormatter(new IndexAxisValueFormatter(regionLabels));
                    barChart.setData(barData);
                    barChart.animateY(1500);
                    barChart.setTouchEnabled(true);

                    // Double tap is used by the gesture detector to select a bar, so chart zoom
                    // on double tap and selection on a single tap are turned off.
                    barChart.setDoubleTapToZoomEnabled(false);
                    barChart.setHighlightPerTapEnabled(false);

                    // hide legend and desc
                    barChart.getLegend().setEnabled(false);
                    barChart.getDescription().setEnabled(false);

                    // no data text
                    barChart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");

                    // Extra top padding of 15 leaves room for the x labels, which are drawn above
                    // the chart.
                    barChart.setExtraOffsets(0,15,0,0);

                    //gradients color
                    int barColor1 = ContextCompat.getColor(getActivity(),android.R.color.holo_orange_light);
                    int barColor2 = ContextCompat.getColor(getActivity(),android.R.color.holo_blue_light);
                    int barColor3 = ContextCompat.getColor(getActivity(),android.R.color.holo_orange_light);
                    int barColor4 = ContextCompat.getColor(getActivity(),android.R.color.holo_green_light);
                    int barColor5 = ContextCompat.getColor(getActivity(),android.R.color.holo_red_light);

                    int startColor1 = ContextCompat.getColor(getActivity(),android.R.color.holo_blue_dark);
                    int startColor2 = ContextCompat.getColor(getActivity(),android.R.color.holo_purple);
                    int startColor3 = ContextCompat.getColor(getActivity(),android.R.color.holo_green_dark);
                    int startColor4 = ContextCompat.getColor(getActivity(),android.R.color.holo_red_dark);
                    int startColor5 = ContextCompat.getColor(getActivity(),android.R.color.holo_orange_dark);
                    // Five gradients, each pairing a light and a dark holo colour. The dataset
                    // picks them by bar index and cycles past five, so a sixth bar reuses the
                    // first gradient.
                    ArrayList<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(barColor1,startColor1));
                    gradientColors.add(new GradientColor(barColor2,startColor2));
                    gradientColors.add(new GradientColor(barColor3,startColor3));
                    gradientColors.add(new GradientColor(barColor4,startColor4));
                    gradientColors.add(new GradientColor(barColor5,startColor5));
                    barDataSet.setGradientColors(gradientColors);

                    //y left
                    YAxis yl = barChart.getAxisLeft();
                    // Both y axes start at zero, so bar heights are compared from a common base.
                    yl.setAxisMinimum(0);
                    yl.setGridColor(Color.rgb(0,70,126));
                    yl.setTextColor(Color.rgb(0,70,126));
                    //y right
                    YAxis yr = barChart.getAxisRight();
                    yr.setAxisMinimum(0);
                    yr.setTextColor(Color.rgb(0,70,126));
                    yr.setGridColor(Color.rgb(0,70,126));
                    yr.setDrawLabels(true);
                    //x text
                    XAxis x = barChart.getXAxis();
                    x.setTextSize(14);
                    x.setTextColor(Color.rgb(254,252,253));
                    //x grid
                    x.setDrawGridLines(true);
                    x.setGridColor(Color.rgb(254,252,253));
                    //position x
                    x.setPosition(XAxis.XAxisPosition.TOP);
                    // Granularity 1 keeps x labels on whole indices, so each label lines up with
                    // one bar and no fractional index repeats a region name.
                    x.setGranularity(1f);

                    barChart.setDrawGridBackground(false);

                    // Stops the swipe spinner whether or not this run came from a swipe.
                    refreshLayout.setRefreshing(false);
                    // "##.##" keeps all integer digits and at most two decimals: 200.75 shows as
                    // "200.75", 1234.567 as "1234.57" and 12.0 as "12".
                    summaryText.setText(" Total : "+new DecimalFormat("##.##").format(totalProduction).toString()+" BCM");
                    loadingDialog.dismiss();
                }catch (Exception ignored) {
                    refreshLayout.setRefreshing(false);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog warning = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    warning.setTopColorRes(R.color.rejected);
                    warning.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    warning.setTitle("Info");
                    warning.setMessage("Something went wrong");
                    warning.setPositiveButton("Ok", null);
                    warning.show();
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<List<ClsDalsavioVwObProduction>> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                com.yarolegovich.lovelydialog.LovelyStandardDialog warning = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                warning.setTopColorRes(R.color.rejected);
                warning.setIcon(R.drawable.ic_sentiment_dissatisfied);
                warning.setTitle("Failled connecting server");
                warning.setMessage("Please check your internet connection!");
                warning.setPositiveButton("Try Again", new ObProductionRetryListener(ObProductionFragment.this));
                warning.setNegativeButton("Cancel", null);
                warning.show();
                loadingDialog.dismiss();
            }
        });
        // Set up right after enqueue, and each run replaces the previous detector and chart touch
        // listener.
        gestureDetector = new GestureDetector(getActivity(), new DoubleTapListener());
        barChart.setOnTouchListener(touchListener);
    }

    /**
     * Shared by the swipe listener and ObProductionRetryListener; it reruns the full load, dialog
     * included.
     */
    public static void refresh(ObProductionFragment fragment) {
        fragment.loadProduction();
    }

    /**
     * Reads the gestureDetector field at touch time, so it uses the detector from the latest
     * loadProduction.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    /* Double Tap
    * selects the tapped bar and opens the detail of its location */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener{
        /**
         * Each double tap installs a new selection listener and then highlights the bar under the
         * touch point.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The same IndexAxisValueFormatter turns the bar's x index back into its
                    // region name, e.g. the bar at x 2 yields regionLabels[2].
                    String lokasi = barChart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barChart.getXAxis());
                    String double_text = barChart.getXAxis().getValueFormatter().getFormattedValue(e.getY(), barChart.getXAxis());
                    // The bar's y value itself is checked, so bars with no production are skipped.
                    if (e.getY() != 0f){
                        // The region name, under the key "lokasi", is the only argument passed to
                        // ProductionByEnumFragment.
                        Fragment prod_by_enum = new ProductionByEnumFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("lokasi", lokasi);
                        prod_by_enum.setArguments(bundle);
                        FragmentManager fragmentManager = getFragmentManager();
                        // Adding the replace to the back stack lets back return here; the view is
                        // then recreated and onViewCreated loads the data again.
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                                .replace(R.id.dalsavio_frame_container, prod_by_enum)
                                .addToBackStack(null)
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                        fragmentTransaction.commit();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Passing true makes the chart call the listener installed above, so the tap itself
            // drives navigation. A touch off any bar gives a null highlight, which calls the empty
            // onNothingSelected instead.
            barChart.highlightValue(barChart.getHighlightByTouchPoint(e.getX(), e.getY()), true);

            return true;
        }
    }
    /* end Double Tap */

    /* ----------------------------- End Charting ------------------------------- */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built here because onViewCreated calls loadProduction, which shows the dialog straight
        // away.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();

        rootView = inflater.inflate(R.layout.fragment_dalsavio_ob_bylokasi, container, false);
        // Touches on the root view go through the same listener as the chart.
        rootView.setOnTouchListener(touchListener);
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reruns the whole load; the success and error branches stop the spinner.
                ObProductionFragment.refresh(ObProductionFragment.this);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("OB PRODUCTION");
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        barChart = ((AppCompatActivity) getActivity()).findViewById(R.id.prodbylokasi);
        summaryText = getActivity().findViewById(R.id.txt_summaryob);

        // Runs on every view creation, including after returning from the detail screen.
        loadProduction();
    }

}
