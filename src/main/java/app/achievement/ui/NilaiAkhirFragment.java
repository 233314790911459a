/*
 * Shows the final score of one record, chosen by the "pid_ippa" extra of the host activity's
 * intent, as a summary block plus three lists: performance, merit and eligibility. onCreateView
 * binds the views and gives each RecyclerView a linear layout manager, then calls loadData. The
 * retry button and swipe-to-refresh call loadData again. loadData switches the screen to loading,
 * sends an asynchronous request with the token and pid_user stored in the "opage" preferences, and
 * in the callback shows the error panel, the empty panel, or the content with a placeholder for
 * each empty list.
 */
package app.achievement.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.lantato.adapter.MeritEligibilityAdapter;
import app.lantato.adapter.PerformanceAdapter;

import com.calnovik.general.jiep.nilai_ippa.model.ClsMeritEligibility;
import com.calnovik.general.jiep.nilai_ippa.model.ClsNilaiAkhir;
import com.calnovik.general.jiep.nilai_ippa.model.ClsPerformance;
import com.calnovik.general.jiep.nilai_ippa.model.ClsSummary;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class NilaiAkhirFragment extends Fragment {

    /**
     * Preferences named "opage". loadData reads "token" and "pid_user" from it, and a missing key
     * yields an empty string rather than null.
     */
    public SharedPreferences opage;
    /**
     * Key of the record to show, copied from the host activity's intent. It is null when the extra
     * is absent and is sent to the request as it is.
     */
    public String pid_ippa;

    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView rv_performance, rv_merit, rv_eligibility;
    public PerformanceAdapter performanceAdapter;
    public MeritEligibilityAdapter meritAdapter, eligibilityAdapter;

    /**
     * State panels that loadData switches: failled_connect for a failed request, prgs_master while
     * loading, no_data when all three lists are empty, and rlt_master for content.
     */
    public RelativeLayout failled_connect, prgs_master, no_data, rlt_master;

    public TextView score_akhir, predikat_akhir, karyawan, atasan;

    /**
     * Placeholders, one per list. Each is shown in place of its list when that list comes back
     * empty while the other lists still render.
     */
    public LinearLayout lnr_performance_n, lnr_merit_n, lnr_eligibility_n;

    public Button btn_try_again;

    /**
     * Created each time the view is created. Its session check runs only after the first loadData
     * call has been queued.
     */
    public SessionChecker progressHelper;

    /**
     * Resets the screen to loading by hiding every panel, placeholder and list and showing only
     * the progress panel. A retry or refresh therefore never leaves the previous response's lists
     * or placeholders visible while the new request is pending.
     */
    public void loadData() {
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
        rlt_master.setVisibility(View.GONE);
        lnr_performance_n.setVisibility(View.GONE);
        lnr_merit_n.setVisibility(View.GONE);
        lnr_eligibility_n.setVisibility(View.GONE);
        rv_performance.setVisibility(View.GONE);
        rv_merit.setVisibility(View.GONE);
        rv_eligibility.setVisibility(View.GONE);

        // Asynchronous call: the callbacks below run later, so this method returns while the
        // progress panel is still visible.
        ApiClient.getApiService().getNilaiIPPADetailNA(opage.getString("token", ""), opage.getString("pid_user", ""), pid_ippa)
                .enqueue(new Callback<ClsNilaiAkhir>() {
                    @Override
                    public void onFailure(Call<ClsNilaiAkhir> call, Throwable t) {
                        // Network or conversion failure. Showing the retry panel and stopping the
                        // swipe spinner here keeps the refresh indicator from spinning forever.
                        failled_connect.setVisibility(View.VISIBLE);
                        prgs_master.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(Call<ClsNilaiAkhir> call, Response<ClsNilaiAkhir> response) {
                        // Only a successful (2xx) status reaches the parsing branch; any other
                        // status is shown like a connection failure.
                        if(response.isSuccessful()) {
                            ClsNilaiAkhir result = response.body();
                            List<ClsPerformance> performance = result.getPerformance();
                            List<ClsMeritEligibility> merit = result.getMerit();
                            List<ClsMeritEligibility> eligibility = result.getEligibility();
                            ClsSummary sum = result.getSummary();

                            // The summary is filled in before the emptiness check, so score, grade
                            // and names appear even when every list is empty.
                            score_akhir.setText(String.valueOf(sum.getScore_akhir()));
                            predikat_akhir.setText(sum.getPredikat_akhir());
                            karyawan.setText(sum.getEmp_name());
                            atasan.setText(sum.getAtasan_name());

                            // The empty panel appears only when all three lists are empty. For
                            // example, sizes 0, 2 and 0 take the else branch: the merit list
                            // shows, along with the placeholders for performance and eligibility.
                            if(performance.size() <= 0 && merit.size() <= 0 && eligibility.size() <= 0) {
                                prgs_master.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            } else {
                                if(performance.size() > 0) {
                                    // Each load builds a new adapter rather than updating the old
                                    // one, so the list reflects only the latest response.
                                    performanceAdapter = new PerformanceAdapter(getActivity(), performance);
                                    rv_performance.setAdapter(performanceAdapter);
                                    performanceAdapter.notifyDataSetChanged();
                                    rv_performance.setVisibility(View.VISIBLE);
                                } else {
                                    lnr_performance_n.setVisibility(View.VISIBLE);
                                }

                                if(merit.size() > 0) {
                                    meritAdapter = new MeritEligibilityAdapter(getActivity(), merit);
                                    rv_merit.setAdapter(meritAdapter);
                                    meritAdapter.notifyDataSetChanged();
                                    rv_merit.setVisibility(View.VISIBLE);
                                } else {
                                    lnr_merit_n.setVisibility(View.VISIBLE);
                                }

                                if(eligibility.size() > 0) {
                                    eligibilityAdapter = new MeritEligibilityAdapter(getActivity(), eligibility);
                                    rv_eligibility.setAdapter(eligibilityAdapter);
                                    eligibilityAdapter.notifyDataSetChanged();
                                    rv_eligibility.setVisibility(View.VISIBLE);
                                } else {
                                    lnr_eligibility_n.setVisibility(View.VISIBLE);
                                }

                                // The content panel becomes visible whenever at least one of the
                                // three lists has items.
                                rlt_master.setVisibility(View.VISIBLE);
                            }

                            // Shared by the empty and the content outcomes: hide progress and stop
                            // the refresh spinner.
                            prgs_master.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            failled_connect.setVisibility(View.VISIBLE);
                            prgs_master.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_nilai_akhir, container, false);

        // Preferences and pid_ippa are assigned before loadData is called below, because the
        // request reads both.
        opage = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        pid_ippa = getActivity().getIntent().getStringExtra("pid_ippa");

        score_akhir = v.findViewById(R.id.score_akhir);
        predikat_akhir = v.findViewById(R.id.predikat_akhir);
        karyawan = v.findViewById(R.id.karyawan);
        atasan = v.findViewById(R.id.atasan);

        lnr_performance_n = v.findViewById(R.id.lnr_performance_n);
        lnr_merit_n = v.findViewById(R.id.lnr_merit_n);
        lnr_eligibility_n = v.findViewById(R.id.lnr_eligibility_n);

        swipeRefreshLayout = v.findViewById(R.id.swipeRefresh);

        failled_connect = v.findViewById(R.id.failled_connect);
        prgs_master = v.findViewById(R.id.prgs_master);
        no_data = v.findViewById(R.id.no_data);
        rlt_master = v.findViewById(R.id.rlt_master);

        btn_try_again = v.findViewById(R.id.btn_try_again);

        rv_performance = v.findViewById(R.id.rv_performance);
        rv_merit = v.findViewById(R.id.rv_merit);
        rv_eligibility = v.findViewById(R.id.rv_eligibility);
        // Nested scrolling is switched off on each list, so none of them takes part in nested
        // scroll handling with its parent.
        rv_performance.setNestedScrollingEnabled(false);
        rv_merit.setNestedScrollingEnabled(false);
        rv_eligibility.setNestedScrollingEnabled(false);
        // Tells each list that changes to its items do not change the list's own size.
        rv_performance.setHasFixedSize(true);
        rv_merit.setHasFixedSize(true);
        rv_eligibility.setHasFixedSize(true);
        LinearLayoutManager performanceLayoutManager = new LinearLayoutManager(getActivity());
        rv_performance.setLayoutManager(performanceLayoutManager);
        LinearLayoutManager meritLayoutManager = new LinearLayoutManager(getActivity());
        rv_merit.setLayoutManager(meritLayoutManager);
        LinearLayoutManager eligibilityLayoutManager = new LinearLayoutManager(getActivity());
        rv_eligibility.setLayoutManager(eligibilityLayoutManager);

        // The first load starts as soon as the views are bound; the retry button and the swipe
        // gesture below reuse the same method.
        loadData();

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Four colors that the refresh spinner cycles through.
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        progressHelper = new SessionChecker(getActivity());
        progressHelper.checkSessionExpired();

        return v;
    }
}
