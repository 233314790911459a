/*
 * Fetches coal production per EGI from the dashboard service and draws it as a bar chart with a
 * total underneath. It reloads on swipe or on the retry button of the failure dialog. onCreateView
 * builds the loading dialog and swipe layout, and onViewCreated reads the stored preferences,
 * finds the chart and starts the first load, so both must run before loadCoalProduction. Each
 * response rebuilds the labels, entries and total, restyles the chart and sets its data. A double
 * tap, caught by a GestureDetector attached after every load, selects the bar under the finger
 * and, when its value is nonzero, swaps in ProductionByEgiFragment for that EGI.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProduction;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CoalProductionFragment extends Fragment {

    public BarChart chart;
    /**
     * Bar entries and their EGI labels share indexes: the bar at x = i carries the production of
     * productions.get(i) and is labeled labels.get(i).
     */
    public ArrayList<BarEntry> entries;
    public ArrayList<String> labels;
    public BarDataSet dataSet;
    public BarData barData;
    public TextView summaryText;
    public View rootView = null;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Sum of every production value in the latest response, reset to zero before each rebuild.
     */
    public Double totalProduction = 0.0;
    /**
     * Kept as one list instance; each successful load clears it and refills it from the response
     * body.
     */
    public List<ClsDalsavioVwCCProduction> productions = new ArrayList<>();
    /**
     * Set in onViewCreated; supplies the token sent with every request.
     */
    public SharedPreferences prefs;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog loadingDialog;
    public View loadingView ;
    public CoalProductionFragment() { }

    /**
     * Created anew by every loadCoalProduction call, and null until the first load starts.
     */
    public GestureDetector gestureDetector;

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // When the detector reports an event as handled, the chart's own touch handling does
            // not receive it.
            return gestureDetector.onTouchEvent(event);
        }
    };

    /**
     * Turns a double tap into a bar selection, since single-tap highlighting is switched off on
     * the chart.
     */
    public class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(final MotionEvent event) {
            // The value listener is set on each double tap, and the tapped bar is then selected
            // so its detail opens at once.
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry d, Highlight h) {

                    // The x-axis formatter is the IndexAxisValueFormatter set in onResponse, so
                    // the bar's x index maps back to its EGI label; for example, a bar at x = 2
                    // yields labels.get(2).
                    String location = chart.getXAxis().getValueFormatter()
                            .getFormattedValue(d.getX(), chart.getXAxis());
                    String value = chart.getXAxis().getValueFormatter()
                            .getFormattedValue(d.getY(), chart.getXAxis());

                    // Only bars with production open the detail view.
                    if (d.getY() != 0f) {
                        // The EGI label travels to the detail fragment under the key "egi".
                        Fragment se = new ProductionByEgiFragment();
                        Bundle args = new Bundle();
                        args.putString("egi", location);
                        se.setArguments(args);
                        FragmentTransaction buff = getFragmentManager().beginTransaction();
                        buff.replace(R.id.dalsavio_frame_container, se);
                        // Adding to the back stack lets the back button return to this chart.
                        buff.addToBackStack(null);
                        buff.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        buff.commit();
                    }
                }

                //saat unselect
                @Override
                public void onNothingSelected() {

                }
            });
            // Passing true makes the chart call the listener just set, which is what triggers the
            // navigation.
            chart.highlightValue(chart.getHighlightByTouchPoint(event.getX(), event.getY()), true);
            // Returning true marks the double tap as consumed.
            return true;
        }

    }


    // inflate layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The loading dialog is built here so it exists before onViewCreated starts the first
        // load.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout,null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();
        rootView = inflater.inflate(R.layout.fragment_dalsavio_cc_byegi, container, false);

        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe-to-refresh runs the same load as the first display; the spinner is stopped
                // on every response and failure path.
                refresh(CoalProductionFragment.this);
            }
        });
        return rootView;
    }

    /**
     * Shared entry point for reloading, used by the swipe listener and by RetryClickListener.
     */
    public static void refresh(CoalProductionFragment fragment) {
        fragment.loadCoalProduction();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The preferences file "opage" holds the token read when requesting; a missing token is
        // sent as an empty string.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        //component view
        chart = (BarChart) ((AppCompatActivity) getActivity()).findViewById(R.id.ccprodbyegi);
        summaryText = getActivity().findViewById(R.id.txt_summaryegi);
        // tool bar
        getActivity().setTitle("COAL PRODUCTION");

        // The first load runs only after prefs and the chart are set, since the request and its
        // callback need both.
        loadCoalProduction();

    }

    //api connection
    public final void loadCoalProduction() {

        // The dialog is shown before its window background is cleared and is made non-cancelable
        // so the user waits for the response; each path in onResponse and onFailure dismisses it.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);

        // The request is asynchronous; the callback below runs later, possibly after the fragment
        // has detached.
        ServiceDashboardKide.getRetrofit().getCoalProductionByEGI(prefs.getString("token", ""))
                .enqueue(new Callback<List<ClsDalsavioVwCCProduction>>() {
            @Override
            public void onResponse(Call<List<ClsDalsavioVwCCProduction>> call, Response<List<ClsDalsavioVwCCProduction>> response) {

                // A detached fragment has no activity for colors or dialogs, so only the loading
                // dialog is closed.
                if (getActivity() == null) {
                    loadingDialog.dismiss();
                    return;
                }
                // A non-2xx response gives a null body, which is handled by the else branch.
                if (response.body() != null && response.body().size() > 0) {
                    // Fresh label and entry lists and a zeroed total keep a refresh from appending
                    // to the previous bars.
                    labels = new ArrayList<String>();
                    entries = new ArrayList<BarEntry>();
                    totalProduction = 0.0;
                    productions.clear();
                    productions.addAll(response.body());

                    try {

                        if (productions != null || productions.toString() != "") {
                            for (int i = 0; i < productions.size(); i++) {
                                labels.add(productions.get(i).getEgi());
                                // Each production value goes through its string form into a float
                                // for the bar; a null value throws here and ends up in the catch
                                // below.
                                entries.add(new BarEntry(i, Float.valueOf(
                                        productions.get(i).getProduksi().toString()).floatValue()));
                                // The total adds the unconverted values: for example, 120.5 and 80
                                // give 200.5, shown as "Total Produksi : 200.5 Ton".
                                totalProduction += productions.get(i).getProduksi();

                            }

                        }

                        int startColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                        int startColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
                        int startColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                        int startColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
                        int startColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);

                        int endColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
                        int endColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                        int endColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                        int endColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                        int endColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);

                        // Five gradients; the chart library picks a bar's gradient by its index
                        // modulo the list size, so the sixth bar (index 5) reuses the first
                        // gradient.
                        List<GradientColor> gradientColors = new ArrayList<>();
                        gradientColors.add(new GradientColor(startColor1, endColor1));
                        gradientColors.add(new GradientColor(startColor2, endColor2));
                        gradientColors.add(new GradientColor(startColor3, endColor3));
                        gradientColors.add(new GradientColor(startColor4, endColor4));
                        gradientColors.add(new GradientColor(startColor5, endColor5));
                        //set pattern data
                        dataSet = new BarDataSet(entries, "Coal By EGI");
                        barData = new BarData(dataSet);

                        dataSet.setValueTextSize(14f);
                        dataSet.setValueTextColor(Color.rgb(254, 252, 253));

                        dataSet.setGradientColors(gradientColors);

                        // Bars grow upward over 1500 ms when the data is drawn.
                        chart.animateY(1500);
                        // hide Description Label
                        chart.getDescription().setEnabled(false);
                        //set interaksi
                        chart.setTouchEnabled(true);
                        // Double-tap zoom and per-tap highlighting are off so that only
                        // ChartGestureListener reacts to taps.
                        chart.setDoubleTapToZoomEnabled(false);
                        chart.setHighlightPerTapEnabled(false);
                        //disable legend
                        chart.getLegend().setEnabled(false);
                        // Text the chart shows when it has no data, as after chart.clear().
                        chart.setNoDataText("Progress Data Sync Kide - HO ( Try Again Later )");

                        // padding text
                        chart.setExtraTopOffset(10f);
                        // left label
                        YAxis leftAxis = chart.getAxisLeft();
                        leftAxis.setAxisMinimum(0f);
                        // The maximum is the tallest bar plus 100.
                        leftAxis.setAxisMaximum(dataSet.getYMax() + 100f);
                        leftAxis.setGridColor(Color.rgb(0, 70, 126));
                        leftAxis.setTextColor(Color.rgb(0, 70, 126));
                        // right label
                        YAxis rightAxis = chart.getAxisRight();
                        rightAxis.setAxisMinimum(0f);
                        // The right axis gets the same range as the left so both scales line up; a
                        // tallest bar of 850 gives 0 to 950 on each.
                        rightAxis.setAxisMaximum(dataSet.getYMax() + 100f);
                        rightAxis.setTextColor(Color.rgb(0, 70, 126));
                        rightAxis.setGridColor(Color.rgb(0, 70, 126));
                        rightAxis.setDrawLabels(true);
                        // bottom labols
                        XAxis xAx = chart.getXAxis();
                        xAx.setTextSize(14);
                        xAx.setTextColor(Color.rgb(254, 252, 253));
                        xAx.setDrawGridLines(true);
                        xAx.setGridColor(Color.rgb(254, 252, 253));
                        xAx.setPosition(XAxis.XAxisPosition.TOP);

                        // Granularity 1 keeps one x label per bar index, with no labels between
                        // bars.
                        xAx.setGranularity(1.0f);
                        if (entries.isEmpty()) {
                            chart.clear();
                        } else {

                            chart.setDrawGridBackground(false);
                            // The formatter is set before the data so the labels match the new
                            // bars on this draw.
                            chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
                            chart.setData(barData);
                            // Forces a redraw with the new data.
                            chart.invalidate();
                        }

                        // Shows the total as a plain number, without scientific notation.
                        summaryText.setText("Total Produksi : " +  BigDecimal.valueOf(totalProduction).toPlainString() + " Ton");

                        refreshLayout.setRefreshing(false);
                        loadingDialog.dismiss();

                    } catch (Exception e) {
                        // Any exception while building the chart is shown as its text in an info
                        // dialog, and the spinner and loading dialog are still closed.
                        showDialogIfo(e.toString());
                        refreshLayout.setRefreshing(false);
                        loadingDialog.dismiss();

                    }
                } else {
                    // Reached when the body is null or an empty list.
                    showDialogIfo("Data Kosong");
                    refreshLayout.setRefreshing(false);
                    loadingDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<List<ClsDalsavioVwCCProduction>> call, Throwable t) {
                // getActivity is null if the fragment detached before the failure arrived, and
                // building the dialog would then fail, so no dialog is shown then.
                refreshLayout.setRefreshing(false);
                if (getActivity() == null) {
                    loadingDialog.dismiss();
                    return;
                }
                // Retrofit calls onFailure for network errors and for unexpected exceptions while
                // creating the request or processing the response.
                LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(),
                        LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                dialog.setTitle("Failled connecting server");
                dialog.setMessage("Please check your internet connection!");
                // Try Again runs loadCoalProduction again through refresh, which shows the loading
                // dialog anew.
                dialog.setPositiveButton("Try Again", new RetryClickListener(
                        CoalProductionFragment.this));
                // The loading dialog is dismissed here, and refreshLayout is reset above.
                dialog.setNegativeButton("Cancel", null);
                dialog.show();
                loadingDialog.dismiss();
            }
        });

        // a double tap on the chart opens the detail of the selected EGI
        gestureDetector = new GestureDetector(getActivity(), new ChartGestureListener());
        chart.setOnTouchListener(touchListener);
    }

    /**
     * Needs an attached activity; callers reach it only after the getActivity check in onResponse.
     */
    public void showDialogIfo(String msgdialog) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(),
                LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msgdialog);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


}
