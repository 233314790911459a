/*
 * Sets up the manpower trendline screen: it inflates its layout, runs the session check, and binds
 * the state layouts, a line chart, a combined chart and its label. It fills the period spinner
 * with MMM yyyy text built from the ManpowerMonitoring instance's yyyyMM codes. No request is made
 * here; the spinner's PamaEmcoSiteSelectListener receives this fragment and can reach every public
 * field, including the views, prefs and selectedPeriod.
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
import com.calnovik.general.jiep.manpower_monitoring.model.ClsTrendlinePamaManpower;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class TrendlinePamaManpowerFragment extends Fragment {
    /**
     * Only used for the session check when the view is created.
     */
    public SessionChecker apiClient;
    public SharedPreferences prefs;

    public LinearLayout progressLayout, failedLayout, contentLayout;
    public Spinner periodSpinner;

    public LineChart pamaChart;
    public TextView siteManpowerText;
    public CombinedChart siteManpowerChart;

    public ArrayAdapter<String> periodAdapter;
    /**
     * Display strings in MMM yyyy form wrapped directly by periodAdapter, so spinner positions
     * index this list.
     */
    public List<String> periods = new ArrayList<String>();
    public String selectedPeriod = "";

    public List<ClsTrendlinePamaManpower.PamaManpowerMTD> pamaManpowerList = new ArrayList<ClsTrendlinePamaManpower.PamaManpowerMTD>();
    public List<ClsTrendlinePamaManpower.SiteManpowerMTD> siteManpowerList = new ArrayList<ClsTrendlinePamaManpower.SiteManpowerMTD>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_trendline_pama_manpower, viewGroup, false);

        // PREFERENCES
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // API CLIENT
        apiClient = new SessionChecker(getActivity());
        // Checks the session once per created view, before the spinner listener is attached.
        apiClient.checkSessionExpired();

        // STATE LAYOUTS
        progressLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        contentLayout = view.findViewById(R.id.lnr_master);

        LinearLayout lnrHeader = view.findViewById(R.id.lnr_header);
        periodSpinner = view.findViewById(R.id.spn_periode);
        Button tryAgainButton = view.findViewById(R.id.btn_try_again);
        pamaChart = view.findViewById(R.id.lc_pama_manpower_mtd_chart);
        siteManpowerText = view.findViewById(R.id.tv_site_manpower_mtd);
        siteManpowerChart = view.findViewById(R.id.lc_site_manpower_mtd_chart);

        // Requires the ManpowerMonitoring instance to hold its period codes before this view is
        // created.
        List<String> periodList = ManpowerMonitoring.instance.periods;

        // Clearing first keeps a recreated view from listing each period twice.
        periods.clear();
        for (String period : periodList) {
            // Each code such as 202403 becomes Mar 2024 with an English locale.
            periods.add(DateFormatter.format("yyyyMM", "MMM yyyy", period));
        }

        periodAdapter = new ArrayAdapter<String>(getActivity(), R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        // Attached last, after the adapter, so its first selection callback finds the list and
        // views already set.
        periodSpinner.setOnItemSelectedListener(new PamaEmcoSiteSelectListener(this));

        return view;
    }


}
