/*
 * Shows the top three entries of four ranked lists, best and worst MP and best and worst Emco, for
 * a period chosen from a spinner. onCreateView binds the views and fills the spinner with periods
 * converted from yyyyMM codes to MMM yyyy text. It then attaches HcMetricsPeriodListener, which
 * sets selectedPeriod and calls loadData; the retry button also calls loadData. loadData shows the
 * progress layout and queues one rank request, and its callback ends with either the content
 * layout or the failed layout visible.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.manpower_monitoring.activity.ManpowerMonitoring;
import com.calnovik.general.jiep.manpower_monitoring.model.ClsHcMetricsDashboardMain;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.auth.account.AlertHelper;
import app.hc.dashboard.adapter.EmcoRankAdapter;
import app.hc.dashboard.adapter.EmcoWorstRankAdapter;
import app.hc.dashboard.adapter.MpAltRankAdapter;
import app.hc.dashboard.adapter.MpRankAdapter;
import app.util.DateFormatter;

import app.data.remote.api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class HcMetricsRankFragment extends Fragment {
    /**
     * Only used for the session check in onCreateView; rank requests go through the static
     * ApiClient service instead.
     */
    public SessionChecker apiClient;
    /**
     * Opened in onCreateView; loadData reads the token entry from it and sends an empty string
     * when none is stored.
     */
    public SharedPreferences prefs;

    /**
     * While the fragment is attached, a finished load hides progress and shows content on success
     * or failed otherwise.
     */
    public LinearLayout progressLayout, failedLayout, contentLayout;
    public Spinner periodSpinner;
    public ArrayAdapter<String> periodAdapter;

    // RANK LISTS
    public RecyclerView mpBestView, mpWorstView, emcoBestView, emcoWorstView;
    public MpRankAdapter mpBestAdapter;
    public MpAltRankAdapter mpWorstAdapter;
    public EmcoRankAdapter emcoBestAdapter;
    public EmcoWorstRankAdapter emcoWorstAdapter;
    /**
     * No-data views shown in place of a list when the response returns that list empty.
     */
    public View mpBestEmpty;
    public View mpWorstEmpty;
    public View emcoBestEmpty;
    public View emcoWorstEmpty;
    public Button retryButton;

    /**
     * Display strings in MMM yyyy form; the spinner adapter wraps this same list, so spinner
     * positions index it directly.
     */
    public List<String> periods = new ArrayList<String>();

    /**
     * Replaced by the response lists on each successful load; only the first three of each reach
     * an adapter.
     */
    public List<ClsHcMetricsDashboardMain.MP> mpBest = new ArrayList<ClsHcMetricsDashboardMain.MP>();
    public List<ClsHcMetricsDashboardMain.MP> mpWorst = new ArrayList<ClsHcMetricsDashboardMain.MP>();
    public List<ClsHcMetricsDashboardMain.Emco> emcoBest = new ArrayList<ClsHcMetricsDashboardMain.Emco>();
    public List<ClsHcMetricsDashboardMain.Emco> emcoWorst = new ArrayList<ClsHcMetricsDashboardMain.Emco>();

    /**
     * Holds the display form picked in the spinner, such as Mar 2024; loadData converts it back to
     * yyyyMM before sending.
     */
    public String selectedPeriod = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_hc_metrics_rank, viewGroup, false);

        // PREFERENCES
        prefs = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        // API CLIENT
        apiClient = new SessionChecker(getActivity());
        // Runs the session check once per created view, before the spinner can trigger any rank
        // request.
        apiClient.checkSessionExpired();

        // STATE LAYOUTS
        progressLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        contentLayout = view.findViewById(R.id.lnr_master);

        LinearLayout lnrHeader = view.findViewById(R.id.lnr_header);
        View vHeader = view.findViewById(R.id.v_header);

        mpBestEmpty = view.findViewById(R.id.v_no_data_mp_best);
        mpWorstEmpty = view.findViewById(R.id.v_no_data_mp_worst);
        emcoBestEmpty = view.findViewById(R.id.v_no_data_emco_best);
        emcoWorstEmpty = view.findViewById(R.id.v_no_data_emco_worst);

        periodSpinner = view.findViewById(R.id.spn_periode);
        final Spinner districtSpinner = view.findViewById(R.id.spn_distrik);
        final TextView districtLabel = view.findViewById(R.id.tv_distrik);
        retryButton = view.findViewById(R.id.btn_try_again);

        // MP BEST
        mpBestView = view.findViewById(R.id.rv_mp_best);
        // Nested scrolling is off so this list does not scroll on its own inside the page. Each
        // list gets its own LinearLayoutManager because one manager cannot be attached to two
        // RecyclerViews.
        mpBestView.setHasFixedSize(true);
        mpBestView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mpBestView.setLayoutManager(llm);

        // MP WORST
        mpWorstView = view.findViewById(R.id.rv_mp_worst);
        mpWorstView.setHasFixedSize(true);
        mpWorstView.setNestedScrollingEnabled(false);
        LinearLayoutManager llmw = new LinearLayoutManager(getActivity());
        mpWorstView.setLayoutManager(llmw);

        // EMCO BEST
        emcoBestView = view.findViewById(R.id.rv_emco_best);
        emcoBestView.setHasFixedSize(true);
        emcoBestView.setNestedScrollingEnabled(false);
        LinearLayoutManager llmeb = new LinearLayoutManager(getActivity());
        emcoBestView.setLayoutManager(llmeb);

        // EMCO WORST
        emcoWorstView = view.findViewById(R.id.rv_emco_worst);
        emcoWorstView.setHasFixedSize(true);
        emcoWorstView.setNestedScrollingEnabled(false);
        LinearLayoutManager llmew = new LinearLayoutManager(getActivity());
        emcoWorstView.setLayoutManager(llmew);

        // Retry repeats the request for the period already in selectedPeriod.
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                loadData();
            }
        });

        // Period codes come from the static ManpowerMonitoring instance, so that activity must
        // hold them before this view is created.
        List<String> periodList = ManpowerMonitoring.instance.periods;

        // Cleared first because the fragment object can outlive its view; a rebuilt view would
        // otherwise append the periods again.
        periods.clear();
        for (String period : periodList) {
            // Turns each yyyyMM code into MMM yyyy text, for example 202403 into Mar 2024 with an
            // English locale.
            periods.add(DateFormatter.format("yyyyMM", "MMM yyyy", period));
        }

        // Backed by periods itself, so spinner position n is periods.get(n).
        periodAdapter = new ArrayAdapter<String>(getActivity(), R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item2);
        periodSpinner.setAdapter(periodAdapter);
        // A Spinner reports its initial selection once laid out, so this listener triggers the
        // first load with the first period. With no periods, no load starts.
        periodSpinner.setOnItemSelectedListener(new HcMetricsPeriodListener(this));
        return view;
    }

    /**
     * Switches to the loading state, then queues an asynchronous rank request; the result views
     * are updated in the callbacks, not here.
     */
    public void loadData() {
        // SHOW LOADING STATE VIEW
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);

        // API SERVICE
        Call<ClsHcMetricsDashboardMain.Return> call = ApiClient.getService().getRank(
                prefs.getString("token",""),
                DateFormatter.format("MMM yyyy", "yyyyMM", selectedPeriod),
                "ALL"
        );

        // The request sends the stored token, selectedPeriod converted back from MMM yyyy to
        // yyyyMM (Mar 2024 becomes 202403), and the fixed value ALL. Retrofit runs it in the
        // background and calls back on the main thread.
        call.enqueue(new Callback<ClsHcMetricsDashboardMain.Return>() {
            @Override
            public void onResponse(Call<ClsHcMetricsDashboardMain.Return> call, Response<ClsHcMetricsDashboardMain.Return> response) {
                // The reply can arrive after the fragment is detached; stopping here avoids
                // building adapters when getActivity() returns null.
                if (getActivity() == null) return;
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ClsHcMetricsDashboardMain.Return body = response.body();

                    // A successful HTTP reply can still carry a false status, which is handled
                    // like a failure and shows the server remarks.
                    if (body.isStatus()) {
                        contentLayout.setVisibility(View.VISIBLE);
                        // The four fields are replaced by the response lists, not merged.
                        mpBest = body.getMp_best();
                        mpWorst = body.getMp_worst();
                        emcoBest = body.getEmco_best();
                        emcoWorst = body.getEmco_worst();

                        // MP BEST
                        List<ClsHcMetricsDashboardMain.MP> firstra = mpBest;
                        // An empty list hides its RecyclerView and shows its no-data view instead.
                        if (firstra.size() > 0){
                            // TAKE FIRST 3
                            ArrayList<ClsHcMetricsDashboardMain.MP> aksijos = new ArrayList<ClsHcMetricsDashboardMain.MP>();
                            // Caps the count at three: a list of 7 gives 3 rows, a list of 2 gives
                            // 2.
                            int aksijosSize = (firstra.size() > 3 ? 3 : firstra.size());
                            for (int i = 0; i < aksijosSize; i++) aksijos.add(firstra.get(i));

                            // A new adapter is built on every load with the trimmed copy, so the
                            // adapter holds at most three rows.
                            mpBestAdapter = new MpRankAdapter(getActivity(), aksijos);
                            mpBestView.setAdapter(mpBestAdapter);
                            mpBestAdapter.notifyDataSetChanged();
                            mpBestView.setVisibility(View.VISIBLE);
                            mpBestEmpty.setVisibility(View.GONE);
                        }
                        else {
                            mpBestView.setVisibility(View.GONE);
                            mpBestEmpty.setVisibility(View.VISIBLE);
                        }

                        // MP WORST
                        firstra = mpWorst;
                        // Same trimming as the best list, but the rows go to MpAltRankAdapter.
                        if (firstra.size() > 0){
                            // TAKE FIRST 3
                            ArrayList<ClsHcMetricsDashboardMain.MP> aksijos = new ArrayList<ClsHcMetricsDashboardMain.MP>();
                            int aksijosSize = (firstra.size() > 3 ? 3 : firstra.size());
                            for (int i = 0; i < aksijosSize; i++) aksijos.add(firstra.get(i));

                            mpWorstAdapter = new MpAltRankAdapter(getActivity(), aksijos);
                            mpWorstView.setAdapter(mpWorstAdapter);
                            mpWorstAdapter.notifyDataSetChanged();
                            mpWorstView.setVisibility(View.VISIBLE);
                            mpWorstEmpty.setVisibility(View.GONE);
                        }
                        else {
                            mpWorstView.setVisibility(View.GONE);
                            mpWorstEmpty.setVisibility(View.VISIBLE);
                        }

                        // EMCO BEST
                        List<ClsHcMetricsDashboardMain.Emco> firstraEmco = emcoBest;
                        // Emco lists follow the same top-three and empty-list rules, each with its
                        // own adapter.
                        if (firstraEmco.size() > 0){
                            // TAKE FIRST 3
                            ArrayList<ClsHcMetricsDashboardMain.Emco> aksijosEmco = new ArrayList<ClsHcMetricsDashboardMain.Emco>();
                            int aksijosSize = (firstraEmco.size() > 3 ? 3 : firstraEmco.size());
                            for (int i = 0; i < aksijosSize; i++) aksijosEmco.add(firstraEmco.get(i));

                            emcoBestAdapter = new EmcoRankAdapter(getActivity(), aksijosEmco);
                            emcoBestView.setAdapter(emcoBestAdapter);
                            emcoBestAdapter.notifyDataSetChanged();
                            emcoBestView.setVisibility(View.VISIBLE);
                            emcoBestEmpty.setVisibility(View.GONE);
                        }
                        else {
                            emcoBestView.setVisibility(View.GONE);
                            emcoBestEmpty.setVisibility(View.VISIBLE);
                        }

                        // EMCO WORST
                        firstraEmco = emcoWorst;
                        // Worst Emco rows use EmcoWorstRankAdapter; the rest mirrors the block
                        // above.
                        if (firstraEmco.size() > 0){
                            // TAKE FIRST 3
                            ArrayList<ClsHcMetricsDashboardMain.Emco> aksijosEmco = new ArrayList<ClsHcMetricsDashboardMain.Emco>();
                            int aksijosSize = (firstraEmco.size() > 3 ? 3 : firstraEmco.size());
                            for (int i = 0; i < aksijosSize; i++) aksijosEmco.add(firstraEmco.get(i));

                            emcoWorstAdapter = new EmcoWorstRankAdapter(getActivity(), aksijosEmco);
                            emcoWorstView.setAdapter(emcoWorstAdapter);
                            emcoWorstAdapter.notifyDataSetChanged();
                            emcoWorstView.setVisibility(View.VISIBLE);
                            emcoWorstEmpty.setVisibility(View.GONE);
                        }
                        else {
                            emcoWorstView.setVisibility(View.GONE);
                            emcoWorstEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        // Shows the server remarks through AlertHelper with the style argument
                        // merah, and offers retry through the failed layout.
                        AlertHelper alertHelper = new AlertHelper(getActivity(), body.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // A non-2xx HTTP status shows the failed layout; content stays hidden, as
                    // loadData left it.
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsHcMetricsDashboardMain.Return> call, Throwable t) {
                // Network or conversion errors land here; both progress and content end hidden,
                // leaving the retry button reachable.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
