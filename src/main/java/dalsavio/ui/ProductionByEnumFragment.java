/*
 * Shows a bar chart of production per equipment for one location, taken from the "lokasi" fragment
 * argument, and opens an hourly detail screen when a bar is double-tapped. onCreateView builds the
 * loading dialog, the layout and pull-to-refresh. onViewCreated then reads the preferences, the
 * chart and the location, and calls loadData, which needs all of these set first. loadData resets
 * the label and entry lists and sends an asynchronous request; its callback fills those lists and
 * styles the chart. Every callback path stops the refresh spinner and dismisses the loading
 * dialog. Pull-to-refresh and the retry button of the failure dialog both call loadData again with
 * the stored location.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwObProdByEnum;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.graphics.Color.rgb;
import static androidx.core.content.ContextCompat.getColor;

/**
 * Most fields start null and are set during the lifecycle: the dialog, root view and refresh
 * layout in onCreateView, the preferences, chart and location in onViewCreated, and the lists and
 * gestureDetector in loadData.
 */
public class ProductionByEnumFragment extends Fragment {

    /**
     * Builds the view-side state that loadData touches, before onViewCreated first calls it: the
     * loading dialog, the inflated layout and the swipe-to-refresh handler.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        dialogBuilder     =   new AlertDialog.Builder(
                getActivity()
        );
        // The loading layout gets no parent because setView makes it the dialog's content rather
        // than part of the fragment's view tree.
        loadingView       =   LayoutInflater.from(
                getActivity()
        ).inflate(
                R.layout.dalsavio_loading_layout,
                null
        );
        dialogBuilder.setView(
                loadingView
        );
        // One dialog is created per view and reused by every loadData call, which shows it at the
        // start and dismisses it in each callback.
        progressDialog    =   dialogBuilder.create();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView  =   inflater.inflate(
                R.layout.fragment_dalsavio_ob_byenum,
                container,
                false);
        // The root view forwards touches to gestureDetector through touchListener. That field is
        // assigned at the end of loadData, so loadData has to have run before touches reach it.
        rootView.setOnTouchListener(
                touchListener
        );
        refreshLayout   =
                rootView.findViewById(
                        R.id.swipeRefresh);
        // The refresh spinner cycles through these four color resources while it is showing.
        refreshLayout.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        refreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the same location. The spinner is turned off by loadData's
                // callbacks, not here.
                loadData(location);
            }
        });
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences named "opage" hold the "token" value that loadData sends with each request;
        // they are read from the application context.
        preferences =
                getActivity()
                        .getApplicationContext()
                        .getSharedPreferences(
                                "opage",
                                Context.MODE_PRIVATE
                        );
        // The chart is looked up through the activity rather than rootView, so the view with id
        // prodlokasi must be reachable from the activity's hierarchy when this runs.
        chart =
                (BarChart)
                        ( (AppCompatActivity)
                                getActivity() )
                                .findViewById(R.id.prodlokasi);
        // The location comes from the "lokasi" argument, so arguments must be set. A missing key
        // leaves location null, and then toUpperCase below throws.
        location  =
                getArguments().getString(
                        "lokasi"
                );
        // The title is the text PRODUCTION with the upper-cased location appended directly after
        // it; for example, "pit 1" becomes "PRODUCTIONPIT 1".
        getActivity()
                .setTitle(
                        new StringBuilder(
                        "PRODUCTION")
                        .append(
                                location.toUpperCase()
                        )
                        .toString()
                );
        // First load. It runs only after the preferences, chart and location are set, because
        // loadData reads all three.
        loadData(
                location
        );

    }

    // Loads the production per equipment of the given location and fills the bar chart.

    public final void loadData(
            String    lokasi
    )
    {
        // The dialog is shown before the request is sent and is dismissed on the success,
        // exception and failure paths of the callback.
        progressDialog.show(
        );
        // Removing the window background leaves only the inflated loading layout visible.
        progressDialog
                .getWindow()
                .setBackgroundDrawable(
                        null
                );
        // Back presses and outside touches can't close the dialog, so only a callback ends the
        // loading state.
        progressDialog.setCancelable(
                false
        );
        // New lists are made on every call, so a reload replaces the previous bars and labels
        // instead of adding to them. The callback fills both lists at matching indexes.
        entries       =
                new ArrayList<>(
                );
        labels      =
                new ArrayList<>(
                );
        // The request carries one key, "s_lokasi", with every space removed from the location; for
        // example, "PIT 1" is sent as "PIT1".
        HashMap<String, String> request = new HashMap<>();
        request.put("s_lokasi",
                    lokasi.replace(" ", ""));
        // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
        // thread, so they may touch views. The token is read fresh on each call and is an empty
        // string when none is stored.
        ServiceDashboardKide
                .getRetrofit(
                )
                .GetObproduksiByEnum(
                        preferences.getString(
                                "token",
                                ""
                        ),
                        request
                )
                .enqueue(
                new Callback<List<ClsDalsavioVwObProdByEnum>>(
                ) {
                    @Override
                    public void onResponse(
                            Call<List<ClsDalsavioVwObProdByEnum>> call,
                            Response<List<ClsDalsavioVwObProdByEnum>> response
                    )
                    {
                        // Any exception while building the chart falls to the catch block below,
                        // which still stops the spinner and dismisses the dialog. Examples are a
                        // null body, a value that doesn't parse as a number, or a null chart.
                        try
                        {
                            // items is reused between loads: it is cleared and then refilled with
                            // the response body. A null body makes addAll throw, and the catch
                            // block handles it.
                            items.clear(
                            );
                            items.addAll(
                                    response.body()
                            );

                            // One bar is made per item. Index i is both the bar's x value and the
                            // position of its label; for example, three items give x = 0, 1, 2
                            // with labels at positions 0, 1, 2.
                            for (
                                    int i = 0;
                                    i < items.size();
                                    i++
                            )
                            {
                                labels.add(
                                        items
                                                .get(i)
                                                .getEquipment(
                                                )
                                );
                                // The geTtotal_prod value is turned into text and parsed as a
                                // float; for example, a value printing as "1250.5" gives a bar of
                                // height 1250.5. Text that isn't a number throws
                                // NumberFormatException, which is caught below.
                                entries
                                        .add(
                                                new BarEntry(
                                                        i,
                                                        Float.valueOf(
                                                                items
                                                                        .get(i)
                                                                        .geTtotal_prod(
                                                                        )
                                                                        .toString(
                                                                        )
                                                        )
                                                )
                                        );
                            }

                            // This data set label never shows on screen, because the legend is
                            // disabled further down.
                            dataSet       =
                                    new BarDataSet(
                                            entries,
                                            "Produksi By Shovel"
                                    );
                            data        =
                                    new BarData(
                                            dataSet
                                    );
                            // Each bar's value is drawn as near-white text of size 14.
                            dataSet.setValueTextSize(
                                    14
                            );
                            dataSet.setValueTextColor(
                                    rgb(
                                            254,
                                            252,
                                            253
                                    )
                            );
                            // The index formatter turns an x value into the label at that
                            // position; for example, x = 2 shows labels.get(2). DoubleTapListener
                            // uses the same formatter to get the equipment name of a tapped bar.
                            chart.getXAxis(
                            )
                                    .setValueFormatter(
                                            new IndexAxisValueFormatter(
                                                    labels
                                            )
                                    );
                            chart.setData(
                                    data
                            );
                            // The bars grow upward over 1500 milliseconds.
                            chart.animateY(
                                    1500
                            );
                            // Touch stays on for dragging and for DoubleTapListener. Single-tap
                            // highlighting and double-tap zoom are off, so a double tap only runs
                            // the detail navigation.
                            chart.setTouchEnabled(
                                    true
                            );
                            chart.setDoubleTapToZoomEnabled(
                                    false
                            );
                            chart.setHighlightPerTapEnabled(
                                    false
                            );
                            // The legend and description are hidden, so only the bars, their
                            // values and the axis labels show.
                            chart.getLegend()
                                    .setEnabled(
                                            false
                                    );
                            chart.getDescription()
                                    .setEnabled(
                                            false
                                    );
                            // This text appears only while the chart has no data to draw.
                            chart.setNoDataText(
                                    "Progress Data Sync Kide - HO ( Try Again Later )"
                            );
                            // Adds 15 units of extra space above the plot, where the x-axis labels
                            // are drawn once the axis is placed at TOP below.
                            chart.setExtraOffsets(
                                    0,
                                    15,
                                    0,
                                    0
                            );
                            // Ten theme colors are combined into five start/end gradient pairs.
                            final int color1   = getColor(
                                    getActivity(), android.R.color.holo_orange_light
                            );
                            final int color2   = getColor(
                                    getActivity(), android.R.color.holo_blue_light
                            );
                            final int color3   = getColor(
                                    getActivity(), android.R.color.holo_orange_light
                            );
                            final int color4   = getColor(
                                    getActivity(), android.R.color.holo_green_light
                            );
                            final int color5   = getColor(
                                    getActivity(), android.R.color.holo_red_light
                            );
                            final int color6   = getColor(
                                    getActivity(), android.R.color.holo_blue_dark
                            );
                            final int color7   = getColor(
                                    getActivity(), android.R.color.holo_purple
                            );
                            final int color8   = getColor(
                                    getActivity(), android.R.color.holo_green_dark
                            );
                            final int color9   = getColor(
                                    getActivity(), android.R.color.holo_red_dark
                            );
                            final int color10   = getColor(
                                    getActivity(), android.R.color.holo_orange_dark
                            );
                            final List<GradientColor>
                                    mGradientColor = new ArrayList<>(
                                    );

                            mGradientColor.add(
                                    new GradientColor(
                                            color1,
                                            color6
                                    )
                            );
                            mGradientColor.add(
                                    new GradientColor(
                                            color2,
                                            color7
                                    )
                            );
                            mGradientColor.add(
                                    new GradientColor(
                                            color3,
                                            color8
                                    )
                            );
                            mGradientColor.add(
                                    new GradientColor(
                                            color4,
                                            color9
                                    )
                            );
                            mGradientColor.add(
                                    new GradientColor(
                                            color5,
                                            color10
                                    )
                            );
                            // The data set cycles through the five gradient pairs by bar index, so
                            // the bar at index 5 uses the first pair again (5 mod 5 = 0).
                            dataSet.setGradientColors(
                                    mGradientColor
                            );
                            // Both y axes start at zero, so bar heights are measured from a common
                            // base. They share the same dark blue grid and text color.
                            YAxis y_left     =
                                    chart.getAxisLeft(
                                    );
                            y_left.setAxisMinimum(
                                    0f
                            );
                            y_left.setGridColor(
                                    rgb(
                                            0,
                                            70,
                                            126
                                    )
                            );
                            y_left.setTextColor(
                                    rgb(0,
                                            70,
                                            126
                                    )
                            );
                            YAxis y_right    =
                                    chart.getAxisRight(
                                    );
                            y_right.setAxisMinimum(
                                    0f
                            );
                            y_right.setGridColor(
                                    rgb(
                                            0,
                                            70,
                                            126
                                    )
                            );
                            y_right.setTextColor(
                                    rgb(
                                            0,
                                            70,
                                            126
                                    )
                            );
                            // The right axis shows labels too, mirroring the left scale.
                            y_right.setDrawLabels(
                                    true
                            );
                            XAxis x_top     =
                                    chart.getXAxis(
                                    );
                            x_top.setTextSize(
                                    14
                            );
                            x_top.setTextColor(
                                    rgb(254,
                                            252,
                                            253
                                    )
                            );
                            x_top.setDrawGridLines(
                                    true
                            );
                            x_top.setGridColor(
                                    rgb(
                                            254,
                                            252,
                                            253
                                    )
                            );
                            // The equipment labels sit above the bars.
                            x_top
                                    .setPosition(
                                            com.github.mikephil.charting.components.XAxis.XAxisPosition.TOP
                                    );
                            // A granularity of 1 keeps axis labels on whole indexes, so each bar
                            // gets exactly one label and no label repeats at fractional x values.
                            x_top.setGranularity(
                                    1f
                            );
                            chart.setDrawGridBackground(
                                    false
                            );
                            // Success path: stop the pull-to-refresh spinner and close the loading
                            // dialog.
                            refreshLayout.
                                    setRefreshing(
                                            false
                                    );
                            progressDialog.dismiss(
                            );
                        }

                        catch (
                                Exception e
                        )
                        {
                            // Error path inside a response: the spinner is stopped and the
                            // exception's text becomes the dialog message.
                            refreshLayout.setRefreshing(
                                    false
                            );
                            // The dialog needs an activity, so it is skipped when the fragment is
                            // no longer attached. The loading dialog is dismissed either way.
                            if (getActivity() != null)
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

                    // Called when the request itself fails, for example with no network
                    // connection. The dialog offers a retry, which calls loadData again with the
                    // stored location through ByEnumRetryListener.
                    @Override
                    public void onFailure(Call<List<ClsDalsavioVwObProdByEnum>> call, Throwable t)
                    {
                            refreshLayout.setRefreshing(
                                    false
                            );

                            // Shown only while an activity exists. The Cancel button has no
                            // listener of its own.
                            if (getActivity() != null)
                            new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                    .setTopColorRes(R.color.rejected)
                                    .setIcon(R.drawable.ic_sentiment_dissatisfied)
                                    .setTitle("Failled connecting server")
                                    .setMessage("Please check your internet connection!")
                                    .setPositiveButton("Try Again", new ByEnumRetryListener(ProductionByEnumFragment.this))
                                    .setNegativeButton("Cancel", null)
                                    .show();
                            progressDialog.dismiss(
                            );

                    }
                }
        );
        // Each load makes a new detector. touchListener reads this field at touch time, so it
        // always uses the latest one. This line runs right after enqueue, before the response
        // arrives.
        gestureDetector = new GestureDetector(getActivity(), new DoubleTapListener());
        // The chart gets the same touch listener. onTouch returns the detector's result, so events
        // the detector doesn't consume still reach the chart's own touch handling.
        chart.setOnTouchListener(touchListener);
    }

    /**
     * A double tap selects the tapped bar and opens its detail.
     */
    public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener
    {
        /**
         * A double tap first registers the selection listener, then highlights the bar under the
         * finger with callListener set to true, so the listener runs for that bar. If the chart
         * finds no bar near the touch point, the highlight is null, the chart reports nothing
         * selected, and nothing happens. Returning true consumes the double-tap event.
         */
        @Override
        public boolean onDoubleTap
                (MotionEvent event)
        {
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h)
                {
                    // The tapped bar's x index is formatted through the index formatter, which
                    // gives its equipment label; for example, x = 1 yields labels.get(1).
                    String vs   =
                            chart.getXAxis()
                                    .getValueFormatter()
                                    .getFormattedValue(
                                            e.getX(),
                                            chart.getXAxis());
                    String label   =
                            chart.getXAxis()
                                    .getValueFormatter()
                                    .getFormattedValue(
                                            e.getY(),
                                            chart
                                                    .getXAxis());

                    // Only bars with production open the detail.
                    if (e.getY() != 0f)
                    {
                        // The detail fragment reads this label from its "equipment" argument in
                        // onViewCreated.
                        Fragment fragment = new ProductionByHourFragment2();
                        Bundle bundle     = new Bundle();
                        bundle.putString("equipment", vs);
                        fragment.setArguments(bundle);
                        // The detail replaces the content of the frame container and is added to
                        // the back stack, so Back returns here. This fragment's view is then
                        // recreated, which runs onViewCreated and loads the data again.
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.dalsavio_frame_container, fragment);
                        transaction.addToBackStack(null);
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        transaction.commit();
                    }
                }

                // Empty on purpose: a double tap that selects nothing leaves the screen as it is.
                @Override
                public void onNothingSelected() {

                }
            });
            chart.highlightValue(chart.getHighlightByTouchPoint(event.getX(), event.getY()), true);
            return true;
        }
    }


    /**
     * Shared by rootView and the chart. It hands every event to whatever gestureDetector holds at
     * that moment.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener()
    {

        @Override
        public boolean onTouch(View v, MotionEvent event) { return gestureDetector.onTouchEvent(
                event
        ); }
    };

    /**
     * Created in loadData with a DoubleTapListener; it is null until the first load.
     */
    public GestureDetector
            gestureDetector          ;
    public View
            rootView                  =
            null;
    /**
     * Loading dialog shown during each request.
     */
    public AlertDialog
            progressDialog           ;
    public AlertDialog.Builder
            dialogBuilder            ;
    public View
            loadingView              ;
    public BarChart
            chart                    ;
    /**
     * Source of the request token.
     */
    public SharedPreferences
            preferences              ;
    /**
     * Pull-to-refresh container. Its spinner is cleared on the success, exception and failure
     * paths.
     */
    public SwipeRefreshLayout
            refreshLayout            ;
    /**
     * The location from the "lokasi" argument. Pull-to-refresh and the retry listener reuse it.
     */
    public String
            location                  ;
    /**
     * Rows of the latest response. The list is cleared and refilled on each response, so it holds
     * only the last load.
     */
    public List<ClsDalsavioVwObProdByEnum>
            items                    =
            new ArrayList<>();
    public BarData
            data                     ;
    public BarDataSet
            dataSet                  ;
    /**
     * Bars built from items, with x equal to the item index.
     */
    public ArrayList<BarEntry>
            entries               ;
    /**
     * Labels indexed like entries. The x-axis formatter and the double-tap lookup both read them.
     */
    public ArrayList<String>
            labels              ;
}
