/*
 * Shows the previous day's performance figures as two bar charts plus progress bars and labels,
 * all filled from one Retrofit call. onCreateView builds the loading dialog, opens the "opage"
 * preferences and wires pull-to-refresh to loadData, and onViewCreated finds both charts and makes
 * the first loadData call. A successful response is bound by bindObChart, bindCcChart and
 * bindProgress in that order. bindProgress then starts PaProgressRunnable and UaProgressRunnable,
 * which animate two bars on background threads through the shared progress counter and handler.
 */
package dalsavio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.calnovik.onepama.R;
import com.calnovik.onepama.kide.dashboard.api.ServiceDashboardKide;
import com.calnovik.onepama.kide.dashboard.model.ClsDalsavioVwYesterDay;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class YesterdayFragment extends Fragment {

    public ArrayList<String> labels;
    /**
     * Created with the fragment; the progress runnables post bar updates to it so setProgress runs
     * on this handler's thread, not on their own.
     */
    public Handler handler = new Handler();
    /**
     * Shared by PaProgressRunnable and UaProgressRunnable: both add to it and compare it with
     * their own target, so while both run it climbs by the sum of their steps.
     */
    public int progress = 0;
    public ProgressBar paProgress, speedProgress, distanceProgress, cycleProgress, uaProgress;
    /**
     * Rounded PA and UA values from the last response; each runnable loops until progress reaches
     * its own target.
     */
    public int paTarget;
    public int uaTarget;
    public View rootView=null, loadingView;
    public SwipeRefreshLayout swipeRefresh;
    public SharedPreferences prefs;
    public AlertDialog.Builder loadingBuilder;
    public AlertDialog loadingDialog;
    public ArrayList<BarEntry> prodEntries;
    public BarChart obChart;
    public BarDataSet prodSet;
    public ArrayList<BarEntry> prodtyEntries;
    public BarDataSet prodtySet;
    public BarData barData;
    public BarChart ccChart;
    public GestureDetector gestureDetector;

    /**
     * Forwards touches on the root view to gestureDetector; while that is null the touch is
     * reported as not handled.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector != null && gestureDetector.onTouchEvent(event);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        // Built here because loadData, called from onViewCreated and from pull-to-refresh, shows
        // it straight away.
        loadingBuilder = new AlertDialog.Builder(getActivity());
        loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.dalsavio_loading_layout, null);
        loadingBuilder.setView(loadingView);
        loadingDialog = loadingBuilder.create();
        rootView = inflater.inflate(R.layout.fragment_dalsavio_yesterday, container, false);
        Context context = getContext();
        rootView.setOnTouchListener(touchListener);



        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);




        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(
                R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety
        );

        // A pull reloads everything; the spinner is turned off again in the response and failure
        // callbacks.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadData();
                    }
                }
        );

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("PAMA KIDE DASHBOARD");


        // Looked up through the activity, not rootView. The chart binders use these fields, so
        // they must be set before loadData's response arrives.
        obChart = getActivity().findViewById(R.id.prodobyesterday);
        ccChart = getActivity().findViewById(R.id.prodccyesterday);


        loadData();
    }

    /**
     * Shows the blocking loading dialog, then queues the request with the saved token. Binding and
     * cleanup happen later in the callbacks, so this returns before any data arrives.
     */
    public final void loadData() {
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(null);
        loadingDialog.setCancelable(false);

        String token = prefs.getString("token", "");
        ServiceDashboardKide.getRetrofit()
                .GetYesterdayPerformance(token)
                .enqueue(new Callback<ClsDalsavioVwYesterDay>() {
                    @Override
                    public void onResponse(Call<ClsDalsavioVwYesterDay> call, Response<ClsDalsavioVwYesterDay> response) {
                        // A response that arrives after the fragment is detached is dropped before
                        // any view is touched.
                        if (getActivity() == null) {
                            return;
                        }
                        try {
                            // Retrofit gives a null body for non-success responses; the binders
                            // then throw, which lands in the catch below. Text that Float.valueOf
                            // cannot parse ends up there the same way.
                            ClsDalsavioVwYesterDay data = response.body();
                            // Order matters: bindCcChart overwrites the entry, data set and
                            // barData fields written by bindObChart, so afterwards those fields
                            // hold the CC data.
                            bindObChart(YesterdayFragment.this, data);
                            bindCcChart(YesterdayFragment.this, data);
                            bindProgress(YesterdayFragment.this, data);
                            swipeRefresh.setRefreshing(false);
                            loadingDialog.dismiss();

                        } catch (Exception ex) {
                            LovelyStandardDialog alert = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            alert.setTopColorRes(R.color.rejected);
                            alert.setIcon(R.drawable.ic_sentiment_dissatisfied);
                            alert.setTitle("Info");
                            alert.setMessage("Something Error....!!!");
                            alert.setPositiveButton("Ok", null);
                            alert.show();
                            swipeRefresh.setRefreshing(false);
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsDalsavioVwYesterDay> call, Throwable thr) {
                        // The spinner is stopped before the detached check, so it resets even when
                        // no dialog can be shown.
                        swipeRefresh.setRefreshing(false);
                        if (getActivity() == null) {
                            return;
                        }

                        LovelyStandardDialog alert = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        alert.setTopColorRes(R.color.rejected);
                        alert.setIcon(R.drawable.ic_sentiment_dissatisfied);
                        alert.setTitle("Failled connecting server");
                        alert.setMessage("Please check your internet connection!");
                        alert.setPositiveButton("Try Again", new RetryYesterdayListener(YesterdayFragment.this));
                        alert.setNegativeButton("Cancel", null);
                        alert.show();
                        loadingDialog.dismiss();
                    }
                });

    }

    public static void refresh(YesterdayFragment fragment){
        fragment.loadData();
    }

    /**
     * Fills five labels and three static bars from the response, then starts the two animated
     * bars. Every view is found through the activity, which onResponse checks first.
     */
    public static void bindProgress(YesterdayFragment fragment, ClsDalsavioVwYesterDay yesterday) {

        TextView paText = fragment.getActivity().findViewById(R.id.txt_paloader);
        TextView uaText = fragment.getActivity().findViewById(R.id.txt_ualoader);
        TextView speedText = fragment.getActivity().findViewById(R.id.txt_speed);
        TextView distanceText = fragment.getActivity().findViewById(R.id.txt_distance);
        TextView cycleText = fragment.getActivity().findViewById(R.id.txt_cycle);

        fragment.speedProgress = fragment.getActivity().findViewById(R.id.pg_speed);
        fragment.distanceProgress = fragment.getActivity().findViewById(R.id.pg_distance);
        fragment.cycleProgress = fragment.getActivity().findViewById(R.id.pg_cycle);

        paText.setText("" + yesterday.getPa().toString()+" %");
        uaText.setText("" + yesterday.getUa().toString()+" %");
        speedText.setText(" SPEED (" + yesterday.getSpeed().toString() + " KM/H)");
        distanceText.setText(" DISTANCE (" + yesterday.getDistance().toString() + " KM)");
        cycleText.setText(" CYCLE TIME (" + yesterday.getCycletime().toString() + " SECOND)");


        // Targets are rounded to whole numbers: a getPa_int of 87.6 gives 88, and the PA loop
        // stops at the first step at or above it.
        fragment.paTarget = (int) Math.round(yesterday.getPa_int());
        fragment.uaTarget = (int) Math.round(yesterday.getUa_int());


        fragment.speedProgress.setProgress((int) Math.round(yesterday.getSpeed_int()));
        fragment.distanceProgress.setProgress((int) Math.round(yesterday.getDistance_int()));
        fragment.cycleProgress.setProgress((int) Math.round(yesterday.getCycletime_int()));




        // Assigned before the thread starts, because the runnable reads this field in every posted
        // update.
        fragment.paProgress = fragment.getActivity().findViewById(R.id.pg_paloader);
        new Thread(new PaProgressRunnable(fragment)).start();



        fragment.uaProgress = fragment.getActivity().findViewById(R.id.pg_ualoader);
        // Both threads run at once on the same counter, and this method does not reset it between
        // loads.
        new Thread(new UaProgressRunnable(fragment)).start();





    }


    /**
     * Draws OB production and productivity as two single-entry data sets at x 1 and x 2, so they
     * appear as two separately coloured bars with their values printed above them.
     */
    public static void bindObChart(YesterdayFragment fragment, ClsDalsavioVwYesterDay yesterday) {

        fragment.prodEntries = new ArrayList<>();
        fragment.prodtyEntries = new ArrayList<>();
        fragment.labels = new ArrayList<String>();
        fragment.labels.add("");


        // Values pass through toString and Float.valueOf, so 1234.5 becomes 1234.5f and
        // non-numeric text throws NumberFormatException.
        fragment.prodEntries.add(new BarEntry(1f, Float.valueOf(yesterday.getProduksi_ob().toString())));
        fragment.prodtyEntries.add(new BarEntry(2f, Float.valueOf(yesterday.getProdty_ob().toString())));

        fragment.prodSet = new BarDataSet(fragment.prodEntries, "prod");
        fragment.prodtySet = new BarDataSet(fragment.prodtyEntries, "prodty");

        fragment.prodSet.setColor(Color.rgb(78, 120, 0));
        fragment.prodtySet.setColor(Color.rgb(128, 0, 0));


        fragment.prodSet.setValueTextSize(14f);
        fragment.prodtySet.setValueTextSize(14f);

        fragment.prodSet.setValueTextColor(Color.rgb(0, 96, 96));
        fragment.prodtySet.setValueTextColor(Color.rgb(0, 96, 96));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        dataSets.add(fragment.prodSet);


        dataSets.add(fragment.prodtySet);
        fragment.barData = new BarData(dataSets);

        fragment.obChart.getXAxis().setEnabled(false);
        fragment.obChart.setData(fragment.barData);

        fragment.obChart.animateY(1000);
        fragment.obChart.setTouchEnabled(true);
        fragment.obChart.setDoubleTapToZoomEnabled(false);


        // An empty description hides the chart's default description label.
        Description desc = new Description();
        desc.setText("");
        fragment.obChart.setDescription(desc);

        YAxis yl = fragment.obChart.getAxisLeft();
        // Both Y axes start at zero, so the two bars share one baseline.
        yl.setAxisMinimum(0f);
        yl.setGridColor(Color.rgb(0, 70, 126));

        YAxis yr = fragment.obChart.getAxisRight();
        yr.setAxisMinimum(0f);
        yr.setGridColor(Color.rgb(0, 70, 126));

        XAxis x = fragment.obChart.getXAxis();
        x.setDrawGridLines(true);
        x.setGridColor(Color.rgb(0, 70, 126));


        fragment.obChart.setDrawGridBackground(false);


    }


    /**
     * Same layout as bindObChart, but for CC production and productivity and with value text at 16
     * instead of 14. It writes the same fragment fields, replacing the OB entries and sets.
     */
    public static void bindCcChart(YesterdayFragment fragment, ClsDalsavioVwYesterDay yesterday) {

        fragment.prodEntries = new ArrayList<>();
        fragment.prodtyEntries = new ArrayList<>();
        fragment.labels = new ArrayList<String>();
        fragment.labels.add("");


        fragment.prodEntries.add(new BarEntry(1f, Float.valueOf(yesterday.getProduksi_cc().toString())));
        fragment.prodtyEntries.add(new BarEntry(2f,Float.valueOf( yesterday.getProdty_cc().toString())));

        fragment.prodSet = new BarDataSet(fragment.prodEntries, "prod");
        fragment.prodtySet = new BarDataSet(fragment.prodtyEntries, "prodty");

        fragment.prodSet.setColor(Color.rgb(78, 120, 0));
        fragment.prodtySet.setColor(Color.rgb(128, 0, 0));


        fragment.prodSet.setValueTextSize(16f);
        fragment.prodtySet.setValueTextSize(16f);

        fragment.prodSet.setValueTextColor(Color.rgb(0, 96, 96));
        fragment.prodtySet.setValueTextColor(Color.rgb(0, 96, 96));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();

        dataSets.add(fragment.prodSet);


        dataSets.add(fragment.prodtySet);
        fragment.barData = new BarData(dataSets);


        fragment.ccChart.getXAxis().setEnabled(false);
        fragment.ccChart.setData(fragment.barData);

        fragment.ccChart.animateY(1000);
        fragment.ccChart.setTouchEnabled(true);
        fragment.ccChart.setDoubleTapToZoomEnabled(false);


        Description desc = new Description();
        desc.setText("");
        fragment.ccChart.setDescription(desc);

        YAxis yl = fragment.ccChart.getAxisLeft();
        yl.setAxisMinimum(0f);
        yl.setGridColor(Color.rgb(0, 70, 126));

        YAxis yr = fragment.ccChart.getAxisRight();
        yr.setAxisMinimum(0f);
        yr.setGridColor(Color.rgb(0, 70, 126));

        XAxis x = fragment.ccChart.getXAxis();
        x.setDrawGridLines(true);
        x.setGridColor(Color.rgb(0, 70, 126));


        fragment.ccChart.setDrawGridBackground(false);


    }


}
