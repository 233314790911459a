/*
 * Shows two line charts for one equipment, which comes from the "equipment" argument that
 * ProductionByEnumFragment sets when a bar is double-tapped. One chart plots getProduksi and the
 * other getProdty for each row, with the rows' getJam values as x-axis labels. onCreateView builds
 * the loading dialog, the layout and pull-to-refresh; onViewCreated then reads the preferences,
 * both charts and the equipment, and calls loadData, which needs all of these set first. loadData
 * resets three parallel lists and sends an asynchronous request, and its callback fills the lists
 * and styles both charts. Pull-to-refresh and the failure dialog's retry button call loadData
 * again with the stored equipment.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioTblObProduction;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.graphics.Color.rgb;

/**
 * This screen installs no gesture handling of its own, so the charts keep their default touch
 * behavior.
 */
public class ProductionByHourFragment2 extends Fragment {

    /**
     * Prepares the view-side state loadData needs before onViewCreated first calls it: the loading
     * dialog, the inflated layout and the refresh handler.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The loading dialog uses the same loading layout as the by-location screen. The layout is
        // given no parent because setView makes it the dialog's content.
        dialogBuilder     =   new AlertDialog.Builder(getActivity());
        loadingView       =   LayoutInflater.from(
                getActivity()).inflate(
                R.layout.dalsavio_loading_layout,
                null);
        dialogBuilder.setView(
                loadingView);
        // One dialog is made per view. Each loadData call shows it, and its callbacks dismiss it.
        progressDialog    =   dialogBuilder.create();
        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView          =   inflater.inflate(
                R.layout.fragment_dalsavio_ob_byhour,
                container,
                false);
        refreshLayout   =
                rootView.findViewById(
                        R.id.swipeRefresh);
        // The refresh spinner cycles through these four color resources.
        refreshLayout.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull reloads the stored equipment. The spinner is turned off by the
                        // callbacks, not here.
                        loadData(equipment);
                    }
                });
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences named "opage" supply the "token" that each request sends; they are read from
        // the application context.
        preferences =
                getActivity()
                        .getApplicationContext()
                        .getSharedPreferences(
                                "opage",
                                Context.MODE_PRIVATE
                        );
        // Both charts are looked up through the activity by id, so the views prodbyhour and
        // prodtybyhour must be reachable from the activity's hierarchy at this point.
        productionChart =
                (LineChart)
                        ( (AppCompatActivity)
                                getActivity() )
                                .findViewById(R.id.prodbyhour);
        productivityChart =
                (LineChart)
                        ( (AppCompatActivity)
                                getActivity() )
                                .findViewById(R.id.prodtybyhour);
        // Arguments must be set. A missing "equipment" key leaves the field null, and then the
        // toUpperCase call below throws.
        equipment  =
                getArguments().getString(
                        "equipment"
                );
        // The title is PRODUCTION, a space, then the upper-cased equipment label.
        getActivity()
                .setTitle(
                        new StringBuilder(
                                "PRODUCTION ")
                                .append(
                                        equipment.toUpperCase()
                                )
                                .toString()
                );
        // First load. It runs only after the preferences, both charts and the equipment are set.
        loadData(
                equipment
        );

    }

    /**
     * Fetches the rows for one equipment and redraws both charts. The parameter, not the field,
     * goes into the request; onViewCreated, pull-to-refresh and retry all pass the field.
     */
    public void loadData(
            String  equipment
    )
    {
        // Shown before the request. It is dismissed on the success and exception paths of
        // onResponse, and in onFailure once the activity check passes.
        progressDialog.show(
        );
        // Removing the window background leaves only the loading layout visible.
        progressDialog
                .getWindow()
                .setBackgroundDrawable(
                        null
                );
        // The dialog is not cancelable, so back presses and outside touches can't close it; only a
        // callback does.
        progressDialog.setCancelable(
                false
        );
        // Fresh lists are made on each load, so reloads replace the old points and labels rather
        // than adding to them. The loop fills all three lists at matching indexes.
        productionEntries =
                new ArrayList<>(
                );
        productivityEntries =
                new ArrayList<>(
                );
        hourLabels      =
                new ArrayList<>(
                );
        // The request has one key, "s_equipment", with spaces stripped; for example, "EX 12" is
        // sent as "EX12".
        HashMap<String, String> request = new HashMap<>();
        request.put("s_equipment",
                equipment.replace(" ", ""));
        // The call is asynchronous, and Retrofit on Android runs these callbacks on the main
        // thread. The stored token, or an empty string if none is stored, is sent with the
        // request.
        ServiceDashboardKide
                .getRetrofit(
                )
                .GetObproduksiByHour(
                        preferences.getString(
                                "token",
                                ""
                        ),
                        request
                )
                .enqueue(
                    new Callback<List<ClsDalsavioTblObProduction>>() {
                            @Override
                            public void onResponse(
                                    Call<List<ClsDalsavioTblObProduction>> call,
                                    Response<List<ClsDalsavioTblObProduction>> response
                            )
                            {
                                // When the fragment has no activity, the response is dropped
                                // before any view or dialog is touched.
                                if (getActivity() == null)
                                    return;
                                // Anything thrown while filling the lists or styling the charts
                                // goes to the catch block. This includes a null body and a value
                                // that doesn't parse as a number.
                                try{
                                // items is cleared and refilled from the body, so it holds only
                                // the last response. A null body makes addAll throw.
                                items.clear(
                                );
                                items.addAll(
                                        response.body()
                                );
                                // Row i becomes point i on both charts and label i on both x axes;
                                // for example, rows with getJam values 7, 8 and 9 give x = 0, 1, 2
                                // labeled "7", "8", "9".
                                for (
                                        int i = 0;
                                        i < items.size();
                                        i++
                                )
                                {
                                    // String.valueOf turns the getJam value into label text.
                                    hourLabels
                                            .add(
                                                    String.valueOf
                                                            (items.get(i).getJam()
                                                            )
                                            );
                                    // BarEntry objects are stored in the Entry lists and used as
                                    // line points. The y value is the getProduksi value printed
                                    // and parsed as a float; for example, "830.25" gives 830.25.
                                    // Text that isn't a number throws NumberFormatException, which
                                    // is caught below.
                                    productionEntries
                                            .add(
                                                    new BarEntry(
                                                            i,
                                                            Float.valueOf(
                                                                    items
                                                                            .get(i)
                                                                            .getProduksi(
                                                                            )
                                                                            .toString(
                                                                            )
                                                            )
                                                    )
                                            );
                                    // getProdty is parsed the same way, at the same x as the
                                    // production point for that row.
                                    productivityEntries
                                            .add(
                                                    new BarEntry(
                                                            i,
                                                            Float.valueOf(
                                                                    items
                                                                            .get(i)
                                                                            .getProdty(
                                                                            )
                                                                            .toString(
                                                                            )
                                                            )
                                                    )
                                            );
                                }
                                // These names appear in each chart's legend, which stays enabled.
                                productionDataSet       =
                                        new LineDataSet(
                                                productionEntries,
                                                "PRODUCTION"
                                        );
                                productivityDataSet       =
                                        new LineDataSet(
                                                productivityEntries,
                                                "PRODUCTIVITY"
                                        );
                                // Line colors are dark blue for production and yellow for
                                // productivity. The fills and x-axis label text below reuse them.
                                productionDataSet.setColor(rgb(
                                        36, 58, 123
                                ));
                                productivityDataSet.setColor(rgb(
                                        227, 218, 1
                                ));
                                ArrayList<ILineDataSet> dataSets
                                        = new ArrayList<>();
                                dataSets.add(
                                        productionDataSet
                                );
                                dataSets.add(
                                        productivityDataSet
                                );
                                // Each chart gets its own LineData holding one data set.
                                productionData       =
                                        new LineData(
                                                productionDataSet
                                        );
                                productivityData       =
                                        new LineData(
                                                productivityDataSet
                                        );

                                // The data is set before styling. The setter calls that follow
                                // change the same data set objects the charts already hold, and
                                // the animations below redraw with them.
                                productionChart.setData(
                                        productionData
                                );
                                productivityChart.setData(
                                        productivityData
                                );
                                // Both x axes map an x index to the same hourLabels list; for
                                // example, x = 1 shows hourLabels.get(1) on both charts.
                                productionChart.getXAxis(
                                )
                                        .setValueFormatter(
                                                new IndexAxisValueFormatter(
                                                        hourLabels
                                                )
                                        );
                                productivityChart.getXAxis(
                                )
                                        .setValueFormatter(
                                                new IndexAxisValueFormatter(
                                                        hourLabels
                                                )
                                        );
                                // Setting the text size on a LineData applies it to the data set
                                // that LineData holds.
                                productionData.setValueTextSize(
                                        13
                                );
                                productivityData.setValueTextSize(
                                        13
                                );
                                // Point values are drawn in near-white.
                                productionDataSet.setValueTextColor(
                                        rgb(
                                                254,
                                                252,
                                                253
                                        )
                                );
                                productivityDataSet.setValueTextColor(
                                        rgb(
                                                254,
                                                252,
                                                253
                                        )
                                );
                                // Production animates over 2000 milliseconds, and productivity
                                // over 1500.
                                productionChart.animateY(
                                        2000
                                );
                                productivityChart.animateY(
                                        1500
                                );
                                // The descriptions are hidden while the legends stay visible.
                                productionChart
                                        .getDescription()
                                        .setEnabled(
                                                false
                                        );
                                productivityChart
                                        .getDescription()
                                        .setEnabled(
                                                false
                                        );
                                // Adds 10 units of extra space above each plot.
                                productionChart.setExtraOffsets(
                                        0,
                                        10,
                                        0,
                                        0
                                );
                                productivityChart.setExtraOffsets(
                                        0,
                                        10,
                                        0,
                                        0
                                );
                                // Lines are drawn as smooth cubic curves through the points rather
                                // than straight segments.
                                productionDataSet.setMode(
                                        LineDataSet.Mode.CUBIC_BEZIER
                                );
                                productivityDataSet.setMode(
                                        LineDataSet.Mode.CUBIC_BEZIER
                                );
                                // The area under each line is filled in that line's own color.
                                productionDataSet.setDrawFilled(
                                        true
                                );
                                productivityDataSet.setDrawFilled(
                                        true
                                );
                                productionDataSet.setFillColor(rgb(
                                        36, 58, 123
                                ));
                                productivityDataSet.setFillColor(rgb(
                                        227, 218, 1
                                ));
                                // No shaded grid background is drawn behind either plot.
                                productionChart.setDrawGridBackground(
                                        false
                                );
                                productivityChart.setDrawGridBackground(
                                        false
                                );
                                // Both y axes of both charts start at zero and use the same dark
                                // blue grid and text, so the two charts read on a common base.
                                YAxis y_left_prod     =
                                        productionChart.getAxisLeft(
                                        );
                                y_left_prod.setAxisMinimum(
                                        0f
                                );
                                y_left_prod.setGridColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                y_left_prod.setTextColor(
                                        rgb(0,
                                                70,
                                                126
                                        )
                                );
                                YAxis y_left_pty    =
                                        productivityChart.getAxisLeft(
                                        );
                                y_left_pty.setAxisMinimum(
                                        0f
                                );
                                y_left_pty.setGridColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                y_left_pty.setTextColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                // The right axes also show labels, mirroring the left scale.
                                YAxis y_right_prod    =
                                        productionChart.getAxisRight(
                                        );
                                y_right_prod.setAxisMinimum(
                                        0f
                                );
                                y_right_prod.setDrawLabels(
                                        true
                                );
                                y_right_prod.setGridColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                y_right_prod.setTextColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                YAxis y_right_pty    =
                                        productivityChart.getAxisRight(
                                        );
                                y_right_pty.setAxisMinimum(
                                        0f
                                );
                                y_right_pty.setDrawLabels(
                                        true
                                );
                                y_right_pty.setGridColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                y_right_pty.setTextColor(
                                        rgb(
                                                0,
                                                70,
                                                126
                                        )
                                );
                                // Production x-axis labels are size 13, in the production line
                                // color, with near-white vertical grid lines.
                                XAxis x_prod     =
                                        productionChart.getXAxis(
                                        );
                                x_prod.setTextSize(
                                        13
                                );
                                x_prod.setTextColor(
                                        rgb(
                                                36,
                                                58,
                                                123
                                        )
                                );
                                x_prod.setDrawGridLines(
                                        true
                                );
                                x_prod.setGridColor(
                                        rgb(
                                                254,
                                                252,
                                                253
                                        )
                                );
                                // A granularity of 1 keeps labels on whole indexes, so each row
                                // gets one label and no label repeats between points.
                                x_prod.setGranularity(
                                        1f
                                );
                                // The productivity x axis matches, except its labels use the
                                // productivity color.
                                XAxis x_pty     =
                                        productivityChart.getXAxis(
                                        );
                                x_pty.setTextSize(
                                        13
                                );
                                x_pty.setTextColor(
                                        rgb(
                                                227,
                                                218,
                                                1
                                        )
                                );
                                x_pty.setDrawGridLines(
                                        true
                                );
                                x_pty.setGridColor(
                                        rgb(
                                                254,
                                                252,
                                                253
                                        )
                                );
                                x_pty.setGranularity(
                                        1f
                                );
                                // Success path: stop the spinner and close the loading dialog.
                                refreshLayout.setRefreshing(
                                        false
                                );
                                progressDialog.dismiss(
                                );
                                }

                            catch (
                                   Exception e
                            ){
                                // Exception path: stop the spinner, show the exception text and
                                // close the dialog. getActivity was already checked non-null at
                                // the top of onResponse.
                                refreshLayout.setRefreshing(
                                        false
                                );
                                new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                        .setTopColorRes(R.color.rejected)
                                        .setIcon(R.drawable.ic_sentiment_dissatisfied)
                                        .setTitle("Info")
                                        .setMessage(e.toString())
                                        .setPositiveButton("Ok", null)
                                        .show();
                                progressDialog.dismiss(
                                );
                                    }
                }

                // Request failure, for example with no network connection. It offers a retry
                // through ByHourRetryListener, which calls loadData with the stored equipment.
                @Override
                public void onFailure(Call<List<ClsDalsavioTblObProduction>> call, Throwable t)
                {
                    // The spinner is stopped before the activity check, so it is cleared even when
                    // the fragment is detached.
                    refreshLayout.setRefreshing(
                            false
                    );
                    // Without an activity no dialog can be built, so the method ends here.
                    if (getActivity() == null)
                        return;

                    // The Cancel button has no listener of its own.
                    new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                            .setTopColorRes(R.color.rejected)
                            .setIcon(R.drawable.ic_sentiment_dissatisfied)
                            .setTitle("Failled connecting server")
                            .setMessage("Please check your internet connection!")
                            .setPositiveButton("Try Again", new ByHourRetryListener(ProductionByHourFragment2.this))
                            .setNegativeButton("Cancel", null)
                            .show();
                    progressDialog.dismiss(
                    );

                }
        });
    }

    /**
     * Root view from onCreateView; the refresh layout is found inside it.
     */
    public
    View
            rootView                   =   null;
    /**
     * Loading dialog shown during each request.
     */
    public
    AlertDialog
            progressDialog             ;
    public
    View
            loadingView                ;
    public
    AlertDialog
            .Builder dialogBuilder     ;
    /**
     * Pull-to-refresh container. Its spinner is cleared on the success and exception paths and at
     * the start of onFailure.
     */
    public
    SwipeRefreshLayout
            refreshLayout              ;
    /**
     * Source of the request token.
     */
    public
    SharedPreferences
            preferences                ;
    /**
     * Chart for getProduksi values, found by id prodbyhour.
     */
    public
    LineChart
            productionChart            ;
    /**
     * Chart for getProdty values, found by id prodtybyhour.
     */
    public
    LineChart
            productivityChart          ;
    /**
     * Replaced on every successful load, as are the other data set and data fields.
     */
    public
    LineDataSet
            productionDataSet          ;
    public
    LineDataSet
            productivityDataSet        ;
    public
    LineData
            productionData             ;
    public
    LineData
            productivityData           ;
    /**
     * Rows of the latest response. The list is cleared and refilled on each response that reaches
     * the try block.
     */
    public
    List<ClsDalsavioTblObProduction>
            items                      =
            new ArrayList<>();
    /**
     * Production points, with x equal to the row index.
     */
    public
    ArrayList<Entry>
            productionEntries          ;
    /**
     * Productivity points at the same x values as the production points.
     */
    public
    ArrayList<Entry>
            productivityEntries        ;
    /**
     * Label text for each row, shared by both x-axis formatters.
     */
    public
    ArrayList<String>
            hourLabels                 ;
    /**
     * The equipment from the "equipment" argument. Pull-to-refresh and the retry listener reuse
     * it.
     */
    public
    String
            equipment                   ;


}
