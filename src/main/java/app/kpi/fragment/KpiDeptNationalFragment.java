/*
 * Lists KPI approval rows for the "no" argument, requested with the scope string "Nasional", with
 * a checkbox per row. onCreateView binds the layout, routes pull-to-refresh and the retry button
 * into loadData and builds an ApprovalAdapter over the approvals list, then triggers the first
 * load. loadData shows the progress layout and enqueues GetPlanKPIPreview. The callback replaces
 * approvals, builds the note text and leaves exactly one of the content, empty or failure layouts
 * visible. A checkbox change stores 1 or 0 on the row and tells the hosting KPISigning activity to
 * refresh, and allApproved checks that no "D" row is left unticked.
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
import com.calnovik.onepama.jiep.kpi_dept.activity.KPISigning;
import com.calnovik.onepama.jiep.kpi_dept.api.ServiceKPIDept;
import com.calnovik.onepama.jiep.kpi_dept.models.ClsKPIDept;

import app.kpi.adapter.ApprovalAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KpiDeptNationalFragment extends Fragment{
    public LinearLayout progressLayout, failedLayout, noDataLayout, contentLayout;
    public TextView failedCodeText, noteText, detailNoteText;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ApprovalAdapter adapter;
    /**
     * The "no" argument, passed to the server on each load.
     */
    public String number;
    public SecurePreferences prefs;
    /**
     * Shared by the adapter and allApproved; it is only cleared and refilled, never replaced, so
     * the adapter keeps pointing at current data.
     */
    public List<ClsKPIDept.ClsKPIApproval> approvals = new ArrayList<>();

    public KpiDeptNationalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kpi_dept, container, false);
        // Requires an arguments bundle containing "no"; getArguments() is used without a null
        // check.
        number = getArguments().getString("no");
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
        // Both refresh triggers go through loadData, which hides every result layout before
        // requesting again.
        swipeRefresh.setOnRefreshListener(this::loadData);
        tryAgainButton.setOnClickListener(v -> loadData());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);
        // Writes 1 when checked and 0 when unchecked to the row at the given position, then calls
        // updateApproveState; the host activity has to be a KPISigning for the cast to succeed.
        adapter = new ApprovalAdapter(getActivity(), approvals, (approval, position, isChecked) -> {
            approvals.get(position).setApprove(isChecked ? 1 : 0);
            ((KPISigning) getActivity()).updateApproveState();
        });
        recyclerView.setAdapter(adapter);

        // Kept after all view lookups and the adapter setup, since the load and its callback
        // depend on them.
        loadData();

        return view;
    }

    /**
     * Only rows with row type "D" are checked; any such row with approve 0 makes the result false.
     * With ("D", 1) and ("X", 0) the result is true, because the second row is not a "D" row. No
     * rows at all also gives true.
     */
    public boolean allApproved(){
        for (ClsKPIDept.ClsKPIApproval approval: approvals) {
            if (approval.getRow_type().equals("D") && approval.getApprove() == 0)
                return false;
        }
        return true;
    }

    /**
     * Depends on onCreateView having run, as it reads the views, prefs and number. Each branch of
     * the callback hides the progress layout and shows one result layout.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Uses the saved "token" preference, number and the literal scope "Nasional".
        Call<ClsKPIDept.ClsResponseKPI> call = ServiceKPIDept.getClientKPIDept().GetPlanKPIPreview(prefs.getString("token"), number, "Nasional");
        // asynchronous request; the result arrives in the callback below
        call.enqueue(new Callback<ClsKPIDept.ClsResponseKPI>() {
            @Override
            public void onResponse(Call<ClsKPIDept.ClsResponseKPI> call, Response<ClsKPIDept.ClsResponseKPI> response) {
                // Ends the refresh animation before any branching, so success and every failure
                // path stop it alike.
                swipeRefresh.setRefreshing(false);
                // Retrofit leaves the body null for non-2xx replies; that path reports
                // response.code() in the outer else.
                if (response.body() != null){
                    // A false status flag counts as failure and reports the fixed code 500.
                    if (response.body().isStatus()) {
                        // The refill discards the earlier rows and their approve values; only what
                        // the server sent now remains.
                        approvals.clear();
                        approvals.addAll(response.body().getData_header());
                        adapter.notifyDataSetChanged();
                        // Zero rows swaps the list for the no-data layout, while notes are still
                        // handled afterwards.
                        if (approvals.size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Each note's text plus a line break is combined with the running text
                        // through ViewUtils.newBuilder; an empty note list leaves the string
                        // empty, which hides the label.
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

                        // Always reassigned, so an empty result clears notes from a previous load.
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
                    // The real HTTP status is passed on here, unlike the fixed 500 above.
                    ApiContainer.setErrorCode(getActivity(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsKPIDept.ClsResponseKPI> call, Throwable t) {
                // Network or parsing failures end here with the fixed code 522; noDataLayout stays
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
