/*
 * Shows hourly coal production and productivity for one piece of equipment as two line charts; the
 * equipment name comes from the fragment arguments. onCreateView builds a loading dialog and the
 * swipe-to-refresh layout. onViewCreated reads the preferences and the chart views and makes the
 * first loadData call. Swipe refresh and the retry dialog call loadData again with the same
 * equipment. loadData requests the hourly rows with the stored token and, on success, rebuilds
 * both charts from fresh entry lists, styling them alike except for colours and animation time.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwCCProdByHour;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductionByHourFragment extends Fragment{

    public LineChart prodChart,prodtyChart;
    /**
     * New lists on every loadData call, so points from an earlier load never mix with the new
     * ones.
     */
    public ArrayList<Entry> productionEntries, productivityEntries;
    public ArrayList<String> hourLabels;
    public LineDataSet productionDataSet, productivityDataSet;
    public LineData productionData, productivityData;
    /**
     * Set from the "equipment" argument, then reused by swipe refresh and retry.
     */
    public String selectedEquipment;
    public View rootView = null;
    public SwipeRefreshLayout refreshLayout;
    public SharedPreferences prefs;
    /**
     * Rows of the latest successful response, cleared and refilled in place.
     */
    public List<ClsDalsavioVwCCProdByHour> hourlyItems = new ArrayList<>();
    public AlertDialog.Builder dialogBuilder;
    /**
     * Built in onCreateView from the loading layout; shown at the start of loadData and dismissed
     * on every path that reaches the charts, the catch or onFailure.
     */
    public AlertDialog loadingDialog;
    public View loadingView;

    /**
     * Requires loadingDialog, prefs, refreshLayout and both charts, so it can only run after
     * onViewCreated has set them. Spaces are stripped from the equipment before it is sent as
     * s_equipment, so "A 1" is sent as "A1".
     */
    public void loadData(final String equipment){

        // The dialog can't be cancelled, so it stays until the response or the failure dismisses
        // it; the null drawable clears the window background behind the loading layout.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);
        productionEntries = new ArrayList<>();
        productivityEntries = new ArrayList<>();
        hourLabels = new ArrayList<>();
        HashMap<String, String> mapParam = new HashMap<>();
        mapParam.put("s_equipment",equipment.replace(" ", ""));

        ServiceDashboardKide.getRetrofit().getCoalProductionByHour(prefs.getString("token", ""), mapParam)
                .enqueue(new Callback<List<ClsDalsavioVwCCProdByHour>>() {
                    @Override
                    public void onResponse(Call<List<ClsDalsavioVwCCProdByHour>> call, Response<List<ClsDalsavioVwCCProdByHour>> response) {
                        // A response that arrives after the fragment has left its activity is
                        // ignored.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            hourlyItems.clear();
                            // A null body makes addAll throw, and the catch then shows the
                            // exception text.
                            hourlyItems.addAll(response.body());

                            // Row index i is the x value in both series and the index into
                            // hourLabels, so IndexAxisValueFormatter prints row i's hour under
                            // point i. For example, rows for hours 7, 8 and 9 become x 0, 1 and 2,
                            // labelled "7", "8" and "9".
                            for(int i=0; i<hourlyItems.size(); i++){
                                hourLabels.add(String.valueOf(hourlyItems.get(i).getJam()));
                                // Values are parsed from their text, so text that is not a number
                                // throws NumberFormatException and ends in the catch; BarEntry is
                                // a subclass of Entry, so a LineDataSet accepts it.
                                productionEntries.add(new BarEntry(i,Float.valueOf(hourlyItems.get(i).getProduksi().toString())));
                                productivityEntries.add(new BarEntry(i,Float.valueOf(hourlyItems.get(i).getProdty().toString())));
                            }

                            productionDataSet = new LineDataSet(productionEntries,"PRODUCTION");
                            productivityDataSet = new LineDataSet(productivityEntries,"PRODUCTIVITY");
                            productionDataSet.setColor(Color.rgb(36,58,123));
                            productivityDataSet.setColor(Color.rgb(227,218,1));

                            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                            dataSets.add(productionDataSet);
                            dataSets.add(productivityDataSet);
                            // Each chart gets its own LineData with a single series, so production
                            // and productivity are drawn on separate charts.
                            productionData = new LineData(productionDataSet);
                            productivityData = new LineData(productivityDataSet);
                            prodChart.setData(productionData);
                            prodtyChart.setData(productivityData);

                            // Both charts use the same hour labels, since their x values come from
                            // the same row indices.
                            prodChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(hourLabels));
                            prodtyChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(hourLabels));

                            productionData.setValueTextSize(13);
                            productivityData.setValueTextSize(13);
                            productionDataSet.setValueTextColor(Color.rgb(254,252,253));
                            productivityDataSet.setValueTextColor(Color.rgb(254,252,253));
                            // Production animates upward over 2000 ms and productivity over 1500
                            // ms.
                            prodChart.animateY(2000);
                            prodtyChart.animateY(1500);
                            prodChart.getDescription().setEnabled(false);
                            prodtyChart.getDescription().setEnabled(false);
                            // Adds 10 of padding at the top of each chart, above the plotted
                            // values.
                            prodChart.setExtraOffsets(0f,10f,0f,0f);
                            prodtyChart.setExtraOffsets(0f,10f,0f,0f);
                            productionDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                            productivityDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                            productionDataSet.setDrawFilled(true);
                            productivityDataSet.setDrawFilled(true);
                            productionDataSet.setFillColor(Color.rgb(36,58,123));
                            productivityDataSet.setFillColor(Color.rgb(227,218,1));
                            prodChart.setDrawGridBackground(false);
                            prodtyChart.setDrawGridBackground(false);

                            YAxis yAxisProd = prodChart.getAxisLeft();
                            // All four y axes start at 0, so the charts always include the zero
                            // line.
                            yAxisProd.setAxisMinimum(0f);
                            yAxisProd.setGridColor(Color.rgb(0,70,126));
                            yAxisProd.setTextColor(Color.rgb(0,70,126));

                            YAxis yAxisProdty = prodtyChart.getAxisLeft();
                            yAxisProdty.setAxisMinimum(0f);
                            yAxisProdty.setGridColor(Color.rgb(0,70,126));
                            yAxisProdty.setTextColor(Color.rgb(0,70,126));

                            YAxis yAxisProdR = prodChart.getAxisRight();
                            yAxisProdR.setAxisMinimum(0f);
                            yAxisProdR.setDrawLabels(true);
                            yAxisProdR.setGridColor(Color.rgb(0,70,126));
                            yAxisProdR.setTextColor(Color.rgb(0,70,126));

                            YAxis yAxisProdtyR = prodtyChart.getAxisRight();
                            yAxisProdtyR.setAxisMinimum(0f);
                            yAxisProdtyR.setDrawLabels(true);
                            yAxisProdtyR.setGridColor(Color.rgb(0,70,126));
                            yAxisProdtyR.setTextColor(Color.rgb(0,70,126));

                            XAxis xAxisProd = prodChart.getXAxis();
                            xAxisProd.setTextSize(13);
                            xAxisProd.setTextColor(Color.rgb(36,58,123));
                            xAxisProd.setDrawGridLines(true);
                            xAxisProd.setGridColor(Color.rgb(254,252,253));
                            // A granularity of 1 keeps the x axis on whole indices, so each label
                            // lines up with exactly one row.
                            xAxisProd.setGranularity(1f);

                            XAxis xAxisProdty = prodtyChart.getXAxis();
                            xAxisProdty.setTextSize(13);
                            xAxisProdty.setTextColor(Color.rgb(227,218,1));
                            xAxisProdty.setDrawGridLines(true);
                            xAxisProdty.setGridColor(Color.rgb(254,252,253));
                            xAxisProdty.setGranularity(1f);

                            // Stops the pull-to-refresh spinner and closes the loading dialog once
                            // both charts are set.
                            refreshLayout.setRefreshing(false);
                            loadingDialog.dismiss();

                        }
                        catch (Exception e){
                            // Any error while building the charts shows the exception text; the
                            // spinner and the loading dialog are closed as well.
                            refreshLayout.setRefreshing(false);
                            String message = e.toString();
                            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            dialog.setTopColorRes(R.color.rejected);
                            dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                            dialog.setTitle("Info");
                            dialog.setMessage(message);
                            dialog.setPositiveButton("Ok", null);
                            dialog.show();
                            loadingDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<List<ClsDalsavioVwCCProdByHour>> call, Throwable t) {
                        // The spinner stops even after the fragment has left its activity; the
                        // dialog below needs an activity.
                        refreshLayout.setRefreshing(false);
                        if (getActivity() == null) {
                            return;
                        }
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(getActivity(), com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.rejected);
                        dialog.setIcon(R.drawable.ic_sentiment_dissatisfied);
                        dialog.setTitle("Failled connecting server");
                        dialog.setMessage("Please check your internet connection!");
                        // "Try Again" calls loadData again for the same equipment through
                        // EquipmentRetryListener.
                        dialog.setPositiveButton("Try Again", new EquipmentRetryListener(ProductionByHourFragment.this));
                        dialog.setNegativeButton("Cancel", null);
                        dialog.show();
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //set alert dialog
        dialogBuilder = new AlertDialog.Builder(getActivity());
        // The loading layout is inflated without a parent because it becomes the dialog's content.
        LayoutInflater inflaterLoading = LayoutInflater.from(getActivity());
        loadingView = inflaterLoading.inflate(R.layout.dalsavio_loading_layout, null);
        dialogBuilder.setView(loadingView);
        loadingDialog = dialogBuilder.create();

        rootView = inflater.inflate(R.layout.fragment_dalsavio_cc_byhour, container, false);

        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        //set swipe colors
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial,
                R.color.human_resource,R.color.safety);
        //refresh button function
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the equipment already being shown.
                loadData(selectedEquipment);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        // Both charts are looked up in the activity's view hierarchy, not in rootView.
        prodChart = ((androidx.appcompat.app.AppCompatActivity) getActivity()).findViewById(R.id.prodbyhour);
        prodtyChart = ((androidx.appcompat.app.AppCompatActivity) getActivity()).findViewById(R.id.prodtybyhour);

        // Requires an "equipment" argument; the title becomes "PRODUCTION " followed by that name
        // in upper case.
        selectedEquipment = getArguments().getString("equipment");
        getActivity().setTitle("PRODUCTION "+selectedEquipment.toUpperCase());

        // First load; later ones come from swipe refresh or the retry button.
        loadData(selectedEquipment);
    }
}
