/*
 * Shows a pull-to-refresh list of pending EEP or EPP approvals, with DateFormatter.menuType
 * choosing which, and submits EEP approvals. onViewCreated binds the views and wires swipe, retry
 * and submit to getData and submitApproval. onCreateView reads the permission flag that getData
 * later passes to each adapter. onResume zeroes the owning activity's count and reloads. getData
 * shows only the loading panel, then its Retrofit callback swaps that for the list, the no-data
 * panel or the failed panel and reports the item count. submitApproval posts the pids of eepItems
 * and hands the reply to SubmitCallback, which reloads on success or offers a retry.
 */
package app.zalvilio.evaluation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.auth.account.DateFormatter;
import otms.evaluation.adapter.EepApprovalAdapter;
import otms.evaluation.adapter.EppApprovalAdapter;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EEPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.activity.EPPListActivity;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsBaseApproval;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEEPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.ClsEPPReturn;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEEPAprvTemp;
import com.calnovik.onepama.jiep.otms_evaluation.model.modelEPPAprvTemp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class ApprovalFragment extends Fragment {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public RelativeLayout dataLayout;
    public Button retryButton;
    public Button submitButton;
    public SecurePreferences prefs;
    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public EepApprovalAdapter eepAdapter;
    public EppApprovalAdapter eppAdapter;
    /**
     * Read from the arguments in onCreateView, which runs before onViewCreated, and handed to each
     * adapter that getData builds.
     */
    public boolean isAllowed;

    /**
     * The list is replaced by the server's list on each non-empty EEP load rather than copied
     * into; submitApproval takes its pids from whatever this holds at that moment.
     */
    public List<modelEEPAprvTemp> eepItems = new ArrayList<>();
    public List<modelEPPAprvTemp> eppItems = new ArrayList<>();
    /**
     * Scratch list that is rebuilt on every submit.
     */
    public List<String> selectedPids = new ArrayList<>();

    public ApprovalFragment() {
    }

    /**
     * Runs after onCreateView has inflated fragment_approve, so each findViewById here must
     * resolve in that layout. getData touches all of these fields, so it must not run before this
     * method.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Holds the token that is sent as the Authorization header on every call made here.
        prefs = new SecurePreferences(getActivity());
        loadingLayout = view.findViewById(R.id.lnr_prgs_master);
        failedLayout = view.findViewById(R.id.lnr_failed_connect);
        noDataLayout = view.findViewById(R.id.lnr_no_data);
        dataLayout = view.findViewById(R.id.list_data);
        retryButton = view.findViewById(R.id.btn_try_again);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        submitButton = view.findViewById(R.id.btn_submit);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Declares that the list's own size does not depend on adapter contents, so RecyclerView
        // can skip a relayout when items change.
        recyclerView.setHasFixedSize(true);
        ViewUtils.setNoAnimator(recyclerView);

        refreshLayout.setColorSchemeResources(R.color.colorIconRed,
                R.color.colorIconGreen, R.color.colorIconBlue, R.color.colorIconYellow);
        // The user must pull 500 pixels before the refresh listener fires.
        refreshLayout.setDistanceToTriggerSync(500);
        // Both getData callbacks stop the spinner, whichever way the load ends.
        refreshLayout.setOnRefreshListener(() -> {
            getData();
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(ApprovalFragment.this);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApproval(ApprovalFragment.this);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws if the fragment was created without arguments; "isALlow" (the key the list
        // activities put) defaults to false when missing.
        isAllowed = getArguments().getBoolean("isALlow");

        return inflater.inflate(R.layout.fragment_approve, container, false);
    }

    /**
     * Runs each time the fragment comes back to the foreground, so the list is fetched again after
     * returning from another screen. The count is zeroed first so a stale number is not shown
     * while loading.
     */
    @Override
    public void onResume() {
        super.onResume();

        setApprovalCount(0);
        getData();
    }

    /**
     * Static entry point used by the retry button and by SubmitCallback; it only delegates to
     * getData on the given fragment.
     */
    public static void reloadData(ApprovalFragment fragment) {
        fragment.getData();
    }

    /**
     * Does nothing when eepItems is empty. Otherwise it shows the progress dialog that
     * SubmitCallback later dismisses, rebuilds selectedPids from the pid of each item in eepItems
     * in list order, and posts them with the stored token. Example: loaded items with pids a, b
     * and c send [a, b, c].
     */
    public static void submitApproval(ApprovalFragment fragment) {
        if (fragment.eepItems.size() > 0) {
            DateFormatter.showProgress(fragment.getActivity(), fragment.getResources().getString(R.string.please_wait), fragment.getResources().getString(R.string.submit_data));
            // Cleared because the same list is reused, and a retry from SubmitCallback calls this
            // method again; without the clear, pids would be sent twice.
            fragment.selectedPids.clear();

            for (ClsBaseApproval itm : fragment.eepItems) {
                fragment.selectedPids.add(itm.getPid());
            }

            DateFormatter.getOtmsApi()
                    .submitEepApproval(fragment.prefs.getString("token"), fragment.selectedPids)
                    .enqueue(new SubmitCallback(fragment));
        }
    }

    /**
     * Reports the count to whichever list activity matches menuType, through that activity's
     * static instance. When the instance is null, the count is dropped.
     */
    public final void setApprovalCount(int loadCount) {
        if (DateFormatter.menuType.equals("EEP")) {
            if (EEPListActivity.instance != null) EEPListActivity.instance.setCountApprove(loadCount);
        } else {
            if (EPPListActivity.instance != null) EPPListActivity.instance.setCountApprove(loadCount);
        }
    }

    /**
     * Callers must have run onViewCreated first, since this touches the bound views. The UI is set
     * to loading-only first, so a panel from the previous result never stays visible. Retrofit
     * delivers these callbacks on the main thread, which makes the view changes inside them
     * allowed.
     */
    public final void getData() {
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);

        if (DateFormatter.menuType.equals("EEP")) {
            DateFormatter.getOtmsApi()
                    .getListEep(prefs.getString("token"))
                    .enqueue(new Callback<ClsEEPReturn>() {
                        @Override
                        public void onResponse(@NonNull Call<ClsEEPReturn> call, @NonNull final Response<ClsEEPReturn> response) {
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);

                            // isSuccessful is checked first, so body() is only read for a 2xx
                            // reply; isStatus is the server's own success flag. A non-2xx reply or
                            // a false status shows the failed panel and leaves the count
                            // unchanged.
                            if (response.isSuccessful() && response.body().isStatus()) {
                                if (response.body().getData_approve().size() > 0) {
                                    submitButton.setVisibility(View.VISIBLE);
                                    eepItems = response.body().getData_approve();
                                    dataLayout.setVisibility(View.VISIBLE);
                                    // A fresh adapter is built over the new list on every load
                                    // rather than the old one being updated.
                                    eepAdapter = new EepApprovalAdapter(getActivity(), eepItems, isAllowed);

                                    recyclerView.setAdapter(eepAdapter);
                                    eepAdapter.notifyDataSetChanged();
                                    // Example: five pending approvals pass a count of 5 to
                                    // EEPListActivity.
                                    setApprovalCount(response.body().getData_approve().size());
                                } else {
                                    // An empty list shows the no-data panel and zeros the count;
                                    // the submit button stays hidden, as it was hidden at the
                                    // start of getData.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    setApprovalCount(0);
                                }
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ClsEEPReturn> call, @NonNull final Throwable throwable) {
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            DateFormatter.getOtmsApi()
                    .getListEpp(prefs.getString("token"))
                    .enqueue(new Callback<ClsEPPReturn>() {
                        @Override
                        public void onResponse(@NonNull Call<ClsEPPReturn> call, @NonNull Response<ClsEPPReturn> response) {
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);

                            if (response.isSuccessful() && response.body().isStatus()) {
                                if (response.body().getData_approve().size() > 0) {
                                    // The submit button stays hidden on this path, as getData hid
                                    // it at the start.
                                    dataLayout.setVisibility(View.VISIBLE);
                                    eppItems = response.body().getData_approve();
                                    eppAdapter = new EppApprovalAdapter(getActivity(), eppItems, isAllowed);
                                    recyclerView.setAdapter(eppAdapter);
                                    eppAdapter.notifyDataSetChanged();
                                    setApprovalCount(response.body().getData_approve().size());
                                } else {
                                    setApprovalCount(0);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                failedLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ClsEPPReturn> call, @NonNull final Throwable throwable) {
                            loadingLayout.setVisibility(View.GONE);
                            refreshLayout.setRefreshing(false);
                            failedLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }
}
