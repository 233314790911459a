/*
 * Shows one production bar per shovel for the value passed in the "egi" argument, and opens an
 * hourly breakdown when a bar is double-tapped. onCreateView builds the loading dialog and
 * pull-to-refresh, and onViewCreated reads preferences, the chart and the argument before the
 * first load. loadProduction sends the request, and its callback refills the shared list, labels
 * and entries and redraws the chart. The chart's touch listener passes events to a gesture
 * detector whose double tap highlights a bar, and the selection listener then swaps in
 * ProductionByHourFragment.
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
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProdByEgi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductionByEgiFragment extends Fragment {
    /**
     * Axis labels for the bars, rebuilt on each load so that label i names the bar at x = i.
     */
    public ArrayList<String> labels;
    public BarChart chart;
    public View rootView = null;
    public SharedPreferences prefs;
    public String egi;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Reused across loads; each response clears it and then refills it, so it only holds the
     * latest result.
     */
    public List<ClsDalsavioVwCCProdByEgi> shovelProductions = new ArrayList<>();
    public GestureDetector gestureDetector;
    public BarDataSet dataSet;
    public BarData barData;
    /**
     * Bar entries whose x is the row index and y the parsed production value, kept aligned with
     * labels.
     */
    public ArrayList<BarEntry> entries;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog loadingDialog;
    public View loadingView;

    /**
     * The detector this listener uses is created in loadProduction just before the listener is
     * attached, so it always exists when a touch arrives.
     */
    public View.OnTouchListener chartTouchListener = new View.OnTouchListener(){
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    // A double tap selects the tapped bar and opens the detail of its shovel.
    public class ChartGestureListener  extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent ev) {
            // A new selection listener is set on every double tap; only the last one set is
            // active.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The IndexAxisValueFormatter turns the bar index back into its shovel label,
                    // e.g. x = 2 gives labels.get(2).
                    String shovel = chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis());
                    String nilai = chart.getXAxis().getValueFormatter().getFormattedValue(e.getY(), chart.getXAxis());
                    // Only bars with a non-zero production value open the detail.
                    if (e.getY() != 0f) {
                        Bundle bundle = new Bundle();
                        bundle.putString("equipment", shovel);
                        ProductionByHourFragment fragment2 = new ProductionByHourFragment();
                        fragment2.setArguments(bundle);
                        FragmentManager fragManager = getFragmentManager();
                        FragmentTransaction fm = fragManager.beginTransaction();
                        fm.replace(R.id.dalsavio_frame_container, fragment2);
                        // Added to the back stack so Back returns to this chart instead of leaving
                        // the screen.
                        fm.addToBackStack(null);
                        fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        fm.commit();
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Tap highlighting is off (see setHighlightPerTapEnabled below), so this manual
            // highlight with callListener set to true is what fires onValueSelected for the bar
            // under the finger.
            chart.highlightValue(chart.getHighlightByTouchPoint(ev.getX(), ev.getY()), true);
            return true;
        }
    }

    public final void loadProduction(String egi){
        // The dialog stays up and cannot be cancelled until a success, error or failure branch
        // dismisses it.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);

        entries = new ArrayList<>();
        labels = new ArrayList<>();
        HashMap<String, String> mKillDialogParams = new HashMap<>();
        // Spaces are stripped before sending, e.g. "A B" is sent as "AB".
        mKillDialogParams.put("s_egi", egi.replace(" ", ""));
        // The token comes from the "opage" preferences loaded in onViewCreated, so this must not
        // run before that; a missing token is sent as an empty string.
        Call<List<ClsDalsavioVwCCProdByEgi>> mKillDialogCall = ServiceDashboardKide.getRetrofit().getCoalProductionByEgiDetail(prefs.getString("token",""), mKillDialogParams);
        mKillDialogCall.enqueue(new Callback<List<ClsDalsavioVwCCProdByEgi>>(){
            @Override
            public void onResponse(Call<List<ClsDalsavioVwCCProdByEgi>> mCall, Response<List<ClsDalsavioVwCCProdByEgi>> mResponse) {
                try{
                    shovelProductions.clear();
                    // A null body makes addAll throw a NullPointerException, which the catch below
                    // shows as an info dialog.
                    shovelProductions.addAll(mResponse.body());
                    if (shovelProductions != null || shovelProductions.toString() != "") {
                        for (int i = 0; i < shovelProductions.size(); i++) {
                            labels.add(shovelProductions.get(i).getShovel());
                            // Production is read through toString and parsed as a float; text that
                            // does not parse throws NumberFormatException and ends in the catch
                            // dialog.
                            entries.add(new BarEntry(i, Float.valueOf(shovelProductions.get(i).getProduksi().toString())));
                        }
                    }

                    dataSet = new BarDataSet(entries, "Produksi By Shovel");
                    barData = new BarData(dataSet);

                    dataSet.setValueTextSize(14f);
                    dataSet.setValueTextColor(Color.rgb(254,252,253));
                    // The formatter is replaced on each load so index labels match the new
                    // entries.
                    chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                    chart.setData(barData);
                    chart.animateY(1500);

                    chart.setTouchEnabled(true);
                    chart.setDoubleTapToZoomEnabled(false);
                    // Single taps select nothing; selection happens only through the double-tap
                    // gesture.
                    chart.setHighlightPerTapEnabled(false);
                    chart.getLegend().setEnabled(false);
                    chart.getDescription().setEnabled(false);
                    chart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");
                    chart.setExtraOffsets(0f, 15f, 0f, 0f); // Waktu Data Valuenya Muncul

                    int colorOrange = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int colorBlue = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
                    int colorOrange2 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                    int colorGreen = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
                    int colorRed = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);

                    int colorBlueOther = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
                    int colorPurple = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                    int colorGreenOther = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                    int colorRedOther = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                    int colorOrange2Other = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

                    // Five start/end gradient pairs; the data set picks them by bar index modulo
                    // their count, so the sixth bar reuses the first pair.
                    List<GradientColor> gradientColors = new ArrayList<>();
                    gradientColors.add(new GradientColor(colorOrange, colorBlueOther));
                    gradientColors.add(new GradientColor(colorBlue, colorPurple));
                    gradientColors.add(new GradientColor(colorOrange2, colorGreenOther));
                    gradientColors.add(new GradientColor(colorGreen, colorRedOther));
                    gradientColors.add(new GradientColor(colorRed, colorOrange2Other));
                    dataSet.setGradientColors(gradientColors);

                    final YAxis LeftAxis = chart.getAxisLeft();
                    // Both Y axes start at zero so bar heights are comparable to the origin.
                    LeftAxis.setAxisMinimum(0f);
                    LeftAxis.setGridColor(Color.rgb(0, 70, 126));
                    LeftAxis.setTextColor(Color.rgb(0, 70, 126));

                    YAxis rightAxis = chart.getAxisRight();
                    rightAxis.setAxisMinimum(0f);
                    rightAxis.setGridColor(Color.rgb(0, 70, 126));
                    rightAxis.setTextColor(Color.rgb(0, 70, 126));
                    rightAxis.setDrawLabels(true);

                    XAxis xAxis = chart.getXAxis();
                    xAxis.setTextSize(14f);
                    xAxis.setTextColor(Color.rgb(254,252,253));
                    xAxis.setDrawGridLines(true);
                    xAxis.setGridColor(Color.rgb(254,252,253));
                    xAxis.setPosition(XAxis.XAxisPosition.TOP);
                    // A granularity of 1 keeps one label per integer index and stops repeated
                    // labels when zoomed.
                    xAxis.setGranularity(1f);

                    chart.setDrawGridBackground(false);
                    // Ends the pull-to-refresh spinner, which onRefresh starts by calling
                    // loadProduction.
                    swipeRefresh.setRefreshing(false);
                    chart.invalidate();

                    loadingDialog.dismiss();
                }catch (Exception e){
                    swipeRefresh.setRefreshing(false);
                    // With the fragment detached there is no activity to host a dialog, so it
                    // returns early, after the spinner stops but before dismissing the loading
                    // dialog.
                    if (getActivity() == null) {
                        return;
                    }
                    LovelyStandardDialog infoDialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    infoDialog.setTopColorRes(R.color.rejected);
                    infoDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                    infoDialog.setTitle("Info");
                    infoDialog.setMessage(e.toString());
                    infoDialog.setPositiveButton("Ok", null);
                    infoDialog.show();
                    loadingDialog.dismiss();
                }
            }
            @Override
            public void onFailure(Call<List<ClsDalsavioVwCCProdByEgi>> mCall, Throwable t) {
                swipeRefresh.setRefreshing(false);
                if (getActivity() == null) {
                    return;
                }
                LovelyStandardDialog failureDialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                failureDialog.setTopColorRes(R.color.rejected);
                failureDialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                failureDialog.setTitle("Failled connecting server");
                failureDialog.setMessage("Please check your internet connection!");
                failureDialog.setPositiveButton("Try Again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the egi field, which onViewCreated sets from the arguments.
                        loadProduction(ProductionByEgiFragment.this.egi);
                    }
                });
                failureDialog.setNegativeButton("Cancel", null);
                failureDialog.show();
                loadingDialog.dismiss();
            }
        });
        // Created after the request is queued but on the same thread, so it is ready before any
        // callback or touch can use it.
        gestureDetector = new GestureDetector(getActivity(), new ChartGestureListener());
        chart.setOnTouchListener(chartTouchListener);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup mContainer, Bundle mSavedInstance) {
        // The loading dialog is built before the layout is inflated and shows a custom layout.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();
        rootView=mInflater.inflate(R.layout.fragment_dalsavio_cc_byenum, mContainer, false);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Refreshing reloads the same egi; the callbacks stop the spinner.
                loadProduction(egi);
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // The chart is looked up in the activity, not in rootView, so the activity's layout must
        // contain it once this view is attached.
        chart = ((AppCompatActivity) getActivity()).findViewById(R.id.ccprodbyenum);
        // Throws if the fragment was created without arguments or without an "egi" entry, because
        // getString then returns null and toUpperCase is called on it.
        egi = getArguments().getString("egi");
        getActivity().setTitle("PRODUCTION "+egi.toUpperCase());
        // The first load happens here, after prefs, chart and egi are set, since loadProduction
        // needs all three.
        loadProduction(egi);
    }
}
