/*
 * Sets up a trendline screen holding several line and combined charts and a period spinner.
 * onCreateView reads preferences and stores the progress, failure and content layouts and the
 * charts in public fields. It fills the spinner with periods from ManpowerMonitoring.instance,
 * converted from yyyyMM to MMM yyyy. A TrendlinePeriodListener built with this fragment receives
 * period picks and can reach these public fields.
 */
package app.manpower.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaEmco;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class TrendlinePamaEmcoFragment extends TrendlineChartFragment {
    public SessionChecker loader;
    public SharedPreferences prefs;

    public LinearLayout progressLayout;
    public LinearLayout failedConnectLayout;
    public LinearLayout masterLayout;

    public Spinner periodSpinner;

    public ArrayAdapter<String> periodAdapter;

    public List<String> periodList = new ArrayList<>();
    /**
     * Starts as an empty string rather than null.
     */
    public String selectedPeriod = "";

    public LineChart mtdAchChart;
    public LineChart mtdAchTotalChart;
    public TextView mtdSiteLabel;
    public CombinedChart mtdSiteChart;
    public LineChart ytdChart;
    public TextView ytdSiteLabel;
    public CombinedChart ytdSiteChart;

    /**
     * These lists are public and created empty, so any class given this fragment can read or
     * replace them before data arrives.
     */
    public List<ClsTrendlinePamaEmco.PamaEmcoAll> pamaEmcoAllList = new ArrayList<>();
    public List<ClsTrendlinePamaEmco.PamaEmco> pamaEmcoList = new ArrayList<>();
    public List<ClsTrendlinePamaEmco.PamaEmco> pamaEmcoSiteList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trendline_pama_emco, container, false);

        // Uses the same preference file name as ManpowerDashboardFragment.
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        loader = new SessionChecker(getActivity());
        loader.checkSessionExpired();

        progressLayout = v.findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = v.findViewById(R.id.lnr_failed_connect);
        masterLayout = v.findViewById(R.id.lnr_master);
        LinearLayout headerLayout = v.findViewById(R.id.lnr_header);

        periodSpinner = v.findViewById(R.id.spn_periode);
        Button retryButton = v.findViewById(R.id.btn_try_again);

        mtdAchChart = v.findViewById(R.id.lc_pama_emco_mtd_ach_chart);
        mtdAchTotalChart = v.findViewById(R.id.lc_pama_emco_mtd_ach_total_chart);
        mtdSiteLabel = v.findViewById(R.id.tv_emco_mtd_site_chart);
        mtdSiteChart = v.findViewById(R.id.lc_emco_mtd_site_chart);
        ytdChart = v.findViewById(R.id.lc_pama_emco_ytd_chart);
        ytdSiteLabel = v.findViewById(R.id.tv_site_emco_ytd_chart);
        ytdSiteChart = v.findViewById(R.id.lc_site_emco_ytd_chart);


        // Periods arrive as yyyyMM strings and are shown as MMM yyyy. periodList is cleared first,
        // so a recreated view does not append a second copy.
        List<String> periods = ManpowerMonitoring.instance.periods;
        // format date
        periodList.clear();
        for(String period : periods) {
            periodList.add(DateFormatter.convertPeriod("yyyyMM", "MMM yyyy", period));
        }
        // The adapter wraps periodList itself, so a spinner position is also an index into that
        // list.
        periodAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner3, periodList);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new TrendlinePeriodListener(this));

        return v;
    }
}
