/*
 * Shows a checklist of KPI approval rows for the "no" argument, fetched with the scope string
 * "Distrik", and lets the user tick each row. onCreateView binds the views, hooks pull-to-refresh
 * and the retry button to loadData, and wires an ApprovalAdapter over the shared approvals list
 * before starting the first load. loadData puts the screen into its progress state and enqueues a
 * GetPlanKPIPreview request. Its callback fills approvals and the note text, then reveals exactly
 * one of the content, empty or failure layouts. Ticking a row writes 1 or 0 into it and asks the
 * hosting KPISigning activity to update, and allApproved reports whether every "D" row is ticked.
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

public class KpiDeptDistrictFragment extends Fragment{
    public LinearLayout progressLayout, failedLayout, noDataLayout, contentLayout;
    public TextView failedCodeText, noteText, detailNoteText;
    public Button tryAgainButton;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ApprovalAdapter adapter;
    /**
     * Value of the "no" argument, sent with every load.
     */
    public String number;
    public SecurePreferences prefs;
    /**
     * Rows from the last successful load, read by both the adapter and allApproved; loadData
     * refills this list in place and never reassigns it, so the instance handed to the adapter
     * stays the one being updated.
     */
    public List<ClsKPIDept.ClsKPIApproval> approvals = new ArrayList<>();

    public KpiDeptDistrictFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kpi_dept, container, false);
        // The fragment must be created with an arguments bundle that holds "no", since
        // getArguments() is dereferenced directly here.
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
        // Pull-to-refresh and the retry button share loadData, so every reload first resets the
        // screen to its progress state.
        swipeRefresh.setOnRefreshListener(this::loadData);
        tryAgainButton.setOnClickListener(v -> loadData());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);
        // The listener gets the row's index in approvals and stores 1 for checked or 0 for
        // unchecked on that row before notifying the host; the host activity must be a KPISigning,
        // or the cast throws ClassCastException.
        adapter = new ApprovalAdapter(getActivity(), approvals, (approval, position, isChecked) -> {
            approvals.get(position).setApprove(isChecked ? 1 : 0);
            ((KPISigning) getActivity()).updateApproveState();
        });
        recyclerView.setAdapter(adapter);

        // Runs last because loadData and its callback use every view field and the adapter
        // assigned above.
        loadData();

        return view;
    }

    /**
     * Returns false at the first row whose row type is "D" and whose approve value is 0, and rows
     * of any other type are ignored. For rows ("H", 0), ("D", 1), ("D", 0) the loop skips the
     * first, passes the second and returns false at the third. An empty list returns true.
     */
    public boolean allApproved(){
        for (ClsKPIDept.ClsKPIApproval approval: approvals) {
            if (approval.getRow_type().equals("D") && approval.getApprove() == 0)
                return false;
        }
        return true;
    }

    /**
     * Must run after onCreateView, because it reads the bound views, prefs and number. Because it
     * starts with only the progress layout showing, each callback branch only has to reveal its
     * own layout.
     */
    public final void loadData() {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        // Sends the stored "token" value, number and the literal scope "Distrik".
        Call<ClsKPIDept.ClsResponseKPI> call = ServiceKPIDept.getClientKPIDept().GetPlanKPIPreview(prefs.getString("token"), number, "Distrik");
        // asynchronous request; the result arrives in the callback below
        call.enqueue(new Callback<ClsKPIDept.ClsResponseKPI>() {
            @Override
            public void onResponse(Call<ClsKPIDept.ClsResponseKPI> call, Response<ClsKPIDept.ClsResponseKPI> response) {
                // Stopping the spinner first, in both callbacks, means no outcome leaves a
                // pull-to-refresh spinning.
                swipeRefresh.setRefreshing(false);
                // Retrofit gives a null body for non-2xx responses, so that case goes to the outer
                // else and reports the real HTTP code.
                if (response.body() != null){
                    // A body whose status flag is false is also shown as a failure, with the fixed
                    // code 500 rather than the HTTP code.
                    if (response.body().isStatus()) {
                        // Clearing before adding drops the previous load's rows, and any ticks
                        // made on them, in favour of the server's.
                        approvals.clear();
                        approvals.addAll(response.body().getData_header());
                        adapter.notifyDataSetChanged();
                        // An empty header list shows the no-data layout instead of the list; the
                        // notes below are still processed.
                        if (approvals.size() > 0) {
                            contentLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            contentLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // The loop feeds the text gathered so far, each note's text and a line
                        // break through ViewUtils.newBuilder; with no notes the string stays empty
                        // and the label below is hidden.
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

                        // Set even when empty, so text from an earlier load does not linger.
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
                    // Passes the actual HTTP status code so the failure text reflects the server's
                    // reply.
                    ApiContainer.setErrorCode(getActivity(), response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsKPIDept.ClsResponseKPI> call, Throwable t) {
                // Network or conversion errors land here and show the fixed code 522; noDataLayout
                // was already hidden at the start of loadData, so only the failure layout remains.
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
