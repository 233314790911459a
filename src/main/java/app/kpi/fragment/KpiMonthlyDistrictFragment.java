/*
 * Shows the monthly KPI rows for the "no" and "bulan" arguments, fetched with the scope "Distrik",
 * each with a checkbox. onCreateView reads the arguments, binds the views, links pull-to-refresh
 * and the retry button to loadData and wraps monthlyRows in a MonthlyAdapter before the first
 * load. loadData shows progress and enqueues GetActualKPIPreview, whose callback refills
 * monthlyRows from the monthly list, gathers the notes and reveals exactly one of the content,
 * empty or failure layouts. Toggling a row stores 1 or 0 on it and asks the hosting KPIMonthly
 * activity to update its approve button, while allApproved reports whether every "D" row is
 * ticked.
 */
package app.kpi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.kpi_dept.activity.KPIMonthly;
import com.calnovik.onepama.jiep.kpi_dept.api.ServiceKPIDept;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.kpi.adapter.MonthlyAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KpiMonthlyDistrictFragment extends Fragment{
    public LinearLayout progressLayout, failedLayout, noDataLayout, contentLayout;
    public TextView failedCodeText, noteText, detailNoteText;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public MonthlyAdapter adapter;
    /**
     * number holds the "no" argument and month the "bulan" argument; both are sent on every load.
     */
    public String number, month;
    public SecurePreferences prefs;
    /**
     * Read by the adapter and allApproved, and refilled in place by loadData so the adapter's list
     * instance stays current.
     */
    public List<ClsKPIDept.ClsKPIMonthly> monthlyRows = new ArrayList<>();

    public KpiMonthlyDistrictFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kpi_monthly, container, false);
        // An arguments bundle is required; "no" and "bulan" are read from it here without a null
        // check on the bundle.
        number = getArguments().getString("no");
        String year = getArguments().getString("tahun");
        month = getArguments().getString("bulan");
        prefs = new SecurePreferences(getActivity());
        getActivity();
        progressLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        contentLayout = view.findViewById(R.id.lnr_master);

        failedCodeText = view.findViewById(R.id.tv_failed_code);
        tryAgainButton = view.findViewById(R.id.btn_try_again);

        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        detailNoteText = view.findViewById(R.id.tv_detail_note);

        Button approveButton = view.findViewById(R.id.btn_approve);
        noteText = view.findViewById(R.id.tv_note);

        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        swipeRefresh.setDistanceToTriggerSync(500);
        // Refresh and retry both re-enter loadData, which first returns the screen to its progress
        // state.
        swipeRefresh.setOnRefreshListener(this::loadData);
        tryAgainButton.setOnClickListener(v -> loadData());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);
        // The callback position indexes monthlyRows; checked stores 1 and unchecked stores 0, then
        // the host's updateApproveButton runs, so the host must be a KPIMonthly or the cast throws
        // ClassCastException.
        adapter = new MonthlyAdapter(getActivity(), monthlyRows, (monthly, position, isChecked) -> {
            monthlyRows.get(position).setApprove(isChecked ? 1 : 0);
            ((KPIMonthly) getActivity()).updateApproveButton();
        });
        recyclerView.setAdapter(adapter);

        // Started only after the adapter and all views exist, because the callback touches them.
        loadData();

        return view;
    }

    /**
     * False as soon as a row of type "D" has approve 0; rows of other types never affect the
     * result. For ("D", 1), ("D", 1) it returns true, and for ("D", 0) it returns false at once.
     * No rows gives true.
     */
    public boolean allApproved(){
        for (ClsKPIDept.ClsKPIMonthly monthly: monthlyRows) {
            if (monthly.getRow_type().equals("D") && monthly.getApprove() == 0)
                return false;
        }
        return true;
    }

    /**
     * Needs onCreateView to have bound the views and read number, month and prefs. Every layout
     * except progress is hidden here, so later branches only need to show their own.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Sends the stored "token", number, the literal scope "Distrik" and month.
        Call<ClsKPIDept.ClsResponseKPI> call = ServiceKPIDept.getClientKPIDept().GetActualKPIPreview(prefs.getString("token"), number, "Distrik", month);
        // asynchronous request; the result arrives in the callback below
        call.enqueue(new Callback<ClsKPIDept.ClsResponseKPI>() {
            @Override
            public void onResponse(Call<ClsKPIDept.ClsResponseKPI> call, Response<ClsKPIDept.ClsResponseKPI> response) {
                // Called first in both callbacks, so the refresh indicator stops on success and on
                // every failure.
                swipeRefresh.setRefreshing(false);
                // A null body, which Retrofit returns for non-2xx responses, falls to the outer
                // else with the HTTP code.
                if (response.body() != null){
                    // A false status flag is reported with the fixed code 500.
                    if (response.body().isStatus()) {
                        // The old rows and any approve values set on them are dropped before the
                        // server's monthly rows are added.
                        monthlyRows.clear();
                        monthlyRows.addAll(response.body().getKpi_monthly());
                        adapter.notifyDataSetChanged();
                        // No rows shows the no-data layout; notes are still collected below.
                        if (monthlyRows.size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Each note's text and a line break join the accumulated text through
                        // ViewUtils.newBuilder; with no notes the string remains empty and the
                        // label is hidden.
                        String note = "";
                        for (ClsKPIDept.ClsKPINote n : response.body().getData_note()
                        ) {
                            note = ViewUtils.newBuilder(note).append(n.getNote()).append("\n").toString();
                        }

                        // The note label is shown only when this load returned notes, and hidden
                        // otherwise.
                        if (!TextUtils.isEmpty(note))
                            noteText.setVisibility(View.VISIBLE);
                        else
                            noteText.setVisibility(View.GONE);

                        // Assigned even when empty so an earlier load's notes are cleared.
                        detailNoteText.setText(note);

                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.GONE);
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(getActivity(), 500, failedCodeText);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    // Reports the actual HTTP status of the reply.
                    ApiContainer.setErrorCode(getActivity(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsKPIDept.ClsResponseKPI> call, Throwable t) {
                // Network or conversion errors show the fixed code 522; the no-data layout stays
                // hidden from the start of loadData.
                swipeRefresh.setRefreshing(false);
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                int code = 522;
                ApiContainer.setErrorCode(getActivity(), code, failedCodeText);
            }
        });
    }
}
