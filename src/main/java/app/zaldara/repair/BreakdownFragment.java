/*
 * Shows breakdown records fetched from the Zaldara API for a date range in a RecyclerView,
 * switching among the progress, list, no-data and failed-connection layouts. onCreateView binds
 * the views, starts a breakdown load for the default range and starts a technician download. Swipe
 * refresh and the retry button reload with startDate and endDate when both are set, and with the
 * default range otherwise. onResume reloads with the default range. Each successful technician
 * download replaces the local Sugar technician table. Static helpers show dialogs and post a
 * cancel-assignment request whose reply goes to CancelAssignCallback.
 */
package app.zaldara.repair;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.jiep.zaldara.activity.AssignTechnicianActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAReturnBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;
import com.calnovik.general.jiep.zaldara.model.ClsCancelAssignJobs;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;

import app.zaldara.adapter.AssignTechnicianListAdapter;
import app.util.ApiContainer;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.orm.SugarRecord;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class BreakdownFragment extends Fragment {
    public View rootView = null;
    /**
     * startDate and endDate stay null until other code sets them; while either one is null,
     * refresh and retry fall back to yesterdayDate and todayDate.
     */
    public String startDate, endDate, filter;
    /**
     * DismissClickListener and PopupToggleClickListener both read popup, so it must be assigned
     * before their click handlers run.
     */
    public PopupWindow popup;
    /**
     * page and limit are passed unchanged to getBreakdownData on every load.
     */
    public int page = 0, limit = 0;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public AssignTechnicianListAdapter adapter;
    public SharedPreferences preferences;
    public SecurePreferences securePreferences;
    public List<ClsZALDARABreakdownList> breakdownList = new ArrayList<>();
    public List<tbl_zaldara_tecnician> technicianList = new ArrayList<>();
    /**
     * Holds the fragment from the most recent onCreateView call and is overwritten each time a
     * view is created.
     */
    public static BreakdownFragment instance;
    public RelativeLayout progressLayout, failedConnectLayout, headerLayout, noDataLayout;
    /**
     * Default range: yesterdayDate comes from ApiContainer.formatDateMonthsOffset with an offset
     * of -1 and todayDate from formatNow, both in yyyy-MM-dd. Both are computed once, when the
     * fragment object is built, so a fragment kept alive past midnight keeps its old dates.
     */
    public String yesterdayDate = ApiContainer.formatDateMonthsOffset("yyyy-MM-dd", -1), todayDate = ApiContainer.formatNow("yyyy-MM-dd");

    /**
     * Shows a spinner dialog, then posts postData to cancelBreakdownAssignment with the token from
     * the fragment's SecurePreferences. The dialog is handed to CancelAssignCallback along with
     * the fragment, and that callback handles the reply. securePreferences must already be set,
     * which happens in onCreateView when an activity is attached.
     */
    public static void submitCancelAssignJobs(BreakdownFragment fragment, ClsCancelAssignJobs postData) {
        ProgressDialog dialog = new ProgressDialog(fragment.getContext());
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The ProgressBar is looked up after show() because the dialog builds its views when it is
        // first shown.
        ProgressBar bar = dialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        ApiContainer.getZaldaraApi().cancelBreakdownAssignment(fragment.securePreferences.getString("token"), postData)
                .enqueue(new CancelAssignCallback(fragment, dialog));
    }

    /**
     * Red-topped failure dialog whose only button, Cancel, just closes it. It is static and needs
     * only a Context.
     */
    public static void showFailedDialog(Context context, String alertMessage) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failed");
        dialog.setMessage(alertMessage);
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    /**
     * The listener parameter is shown as the dialog's message text, and the OK button only closes
     * the dialog.
     */
    public void showConfirmationDialog(Context context, String listener) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(R.drawable.temp_ic_true_saving);
        dialog.setTitle("Confirmation");
        dialog.setMessage(listener);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zaldara_breakdown_maintenance, container, false);
        // Preferences are set only when the fragment is attached to an activity, yet the calls
        // below use securePreferences unconditionally.
        if (getActivity() != null) {
            preferences = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            securePreferences = new SecurePreferences(getActivity());
        }

        instance = this;
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout rltMaster = rootView.findViewById(R.id.rlt_master);
        headerLayout = rootView.findViewById(R.id.header);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        Button btnTryAgain = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The two requests run in parallel, and the breakdown list does not wait for the
        // technicians. Both callbacks call setRefreshing(false), so the refresh spinner stops at
        // whichever response arrives first.
        loadBreakdowns(securePreferences.getString("token"), yesterdayDate, todayDate, page, limit, filter);
        loadTechnicians();

        // Refresh and retry share the same range choice: an explicit range only when both dates
        // are non-null.
        swipeRefresh.setOnRefreshListener(() -> {
            if (startDate != null && endDate != null) {
                loadBreakdowns(securePreferences.getString("token"), startDate, endDate, page, limit, filter);
            } else {
                loadBreakdowns(securePreferences.getString("token"), yesterdayDate, todayDate, page, limit, filter);
            }
        });

        btnTryAgain.setOnClickListener(v -> {
            if (startDate != null && endDate != null) {
                loadBreakdowns(securePreferences.getString("token"), startDate, endDate, page, limit, filter);
            } else {
                loadBreakdowns(securePreferences.getString("token"), yesterdayDate, todayDate, page, limit, filter);
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always uses the default range, even when startDate and endDate are set. On
        // first display onResume follows onCreateView, so two breakdown requests are made.
        loadBreakdowns(securePreferences.getString("token"), yesterdayDate, todayDate, page, limit, filter);
    }

    /**
     * Hides every state view and shows progress before the request. When the request returns,
     * exactly one of the list, no-data or failed-connection layouts becomes visible. The
     * parameters shadow the fields of the same names, so the caller chooses the range.
     */
    public void loadBreakdowns(String token, String startDate, String endDate, int page, int limit, String filter) {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.getZaldaraApi().getBreakdownData(token, startDate, endDate, page, limit, filter).enqueue(new Callback<ClsZALDARAReturnBreakdown>() {
            @Override
            public void onResponse(@NonNull Call<ClsZALDARAReturnBreakdown> call, @NonNull Response<ClsZALDARAReturnBreakdown> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A successful response with a non-empty data list replaces breakdownList.
                        // An empty list and a null body both show the no-data layout.
                        if (response.body().getData().size() > 0) {
                            breakdownList = response.body().getData();
                            // The adapter takes its technicians from
                            // AssignTechnicianActivity.instance, not from technicianList, so that
                            // activity's static instance must exist when a non-empty response
                            // arrives.
                            adapter = new AssignTechnicianListAdapter(getActivity(), breakdownList, AssignTechnicianActivity.instance.technicianData, 1);
                            recyclerView.setAdapter(adapter);

                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                        }
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx HTTP response shows the failed-connection layout, the same as a
                    // network failure, so the retry button is offered in both cases.
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<ClsZALDARAReturnBreakdown> call, @NonNull Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);

                swipeRefresh.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }

    public final void loadTechnicians() {
        // The district comes from the plain SharedPreferences key "district" and defaults to an
        // empty string.
        ApiContainer.getZaldaraApi().getTechnicianData(securePreferences.getString("token"), preferences.getString("district", "")).enqueue(new Callback<ClsZaldaraReturnTecnician>() {
            @Override
            public void onResponse(@NonNull Call<ClsZaldaraReturnTecnician> call, @NonNull Response<ClsZaldaraReturnTecnician> response) {
                if (response.isSuccessful()) {
                    ClsZaldaraReturnTecnician responseData = response.body();
                    // The table is cleared and then refilled inside one transaction, so the stored
                    // technicians match the last successful response. After a failure or a non-2xx
                    // response the table is left untouched.
                    SugarRecord.deleteAll(tbl_zaldara_tecnician.class);
                    technicianList = responseData.getData();
                    SugarRecord.saveInTx(technicianList);
                }
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(@NonNull Call<ClsZaldaraReturnTecnician> call, @NonNull Throwable t) {
                t.getMessage();

                swipeRefresh.setRefreshing(false);
            }
        });
    }

}
