/*
 * Lists breakdowns for a date range, shift, crew and unit fetched from the Zaldara API, and
 * refreshes the locally stored technician list through Sugar ORM. Filter fields and the static
 * instance are public, so the assign callback can reread them and reload after an assignment.
 * loadBreakdowns switches between four views (progress, list, no data, failed connection), and
 * every callback path leaves exactly one of them visible. The two static helpers build the result
 * dialogs used by the callback.
 */
package app.zaldara.repair;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zaldara.adapter.AssignTechnicianListAdapter;
import app.util.ApiContainer;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.zaldara.activity.AssignTechnicianActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAReturnBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AssignTechnicianFragment extends Fragment {
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public RelativeLayout failedConnectLayout;

    public RelativeLayout progressLayout;
    public SwipeRefreshLayout swipeRefresh;

    public View rootView = null;
    public SharedPreferences prefs;
    public SecurePreferences pref;
    public AssignTechnicianListAdapter rcAdapter;

    /**
     * The default window runs from one month before now to now, formatted as yyyy-MM-dd. It is
     * fixed when the fragment object is constructed, not each time a load runs.
     */
    public String startDate = ApiContainer.formatDateMonthsOffset("yyyy-MM-dd", -1);
    public String endDate = ApiContainer.formatNow("yyyy-MM-dd");


    /**
     * These stay null until set from outside. Reload paths use them only when both are non-null;
     * otherwise startDate and endDate are used.
     */
    public String filterStartDate = null;
    public String filterEndDate = null;

    public int filterShift = 0;
    public int filterCrew = 0;
    public String filterUnit = null;
    public List<ClsZALDARABreakdownList> breakdowns = new ArrayList<>();
    public List<tbl_zaldara_tecnician> tecnecianList = new ArrayList<>();

    /**
     * Set in onCreateView, so it always points at the most recently created view of this fragment.
     */
    public static AssignTechnicianFragment instance = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zaldara_preventive_maintenance, container,false);

        // prefs and pref are only assigned when attached, yet pref is read unconditionally below,
        // so this method needs an attached activity.
        if(getActivity() != null){
            prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
            pref = new SecurePreferences(getActivity());
        }

        instance = this;

        // MAIN
        recyclerView = rootView.findViewById(R.id.recyclerView);
        RelativeLayout rl_master = rootView.findViewById(R.id.rlt_master);
        RelativeLayout rl_header = rootView.findViewById(R.id.header);

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        Button tryAgainButton = rootView.findViewById(R.id.btn_try_again);
        noDataLayout = rootView.findViewById(R.id.no_data);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));

        String token = pref.getString("token");

        // The first load passes filterCrew (initially 0), whereas the unfiltered swipe refresh
        // passes crew 1.
        loadBreakdowns(token, startDate, endDate, filterShift, filterCrew, filterUnit);

        loadTechnicians();


        // A swipe reloads breakdowns only. The technician list is fetched at creation and again
        // after an assignment, not on refresh.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String token = null;
                if(filterStartDate != null && filterEndDate != null) {
                    token = pref.getString("token");
                    loadBreakdowns(token, filterStartDate, filterEndDate, filterShift, filterCrew, filterUnit);
                } else {
                    token = pref.getString("token");
                    loadBreakdowns(token, startDate, endDate, filterShift, 1, filterUnit);
                }
            }
        });

        // Retry follows the same filter-or-default choice as the swipe refresh, but its default
        // branch passes filterCrew instead of 1.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = pref.getString("token");
                if(filterStartDate != null && filterEndDate != null) {
                    loadBreakdowns(token, filterStartDate, filterEndDate, filterShift, filterCrew, filterUnit);
                } else {
                    loadBreakdowns(token, startDate, endDate, filterShift, filterCrew, filterUnit);
                }
            }
        });

        return rootView;
    }

    /**
     * Parameters are passed straight to the API, so callers choose between filter values and
     * defaults. The progress view is shown before the request, and every outcome also stops the
     * refresh spinner.
     */
    public void loadBreakdowns(String token, String startDate, String endDate, int shift, int crew, String unit){
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.getZaldaraApi().getBreakdownData(
                token, startDate, endDate, shift, crew, unit
        ).enqueue(new Callback<ClsZALDARAReturnBreakdown>() {
            @Override
            public void onResponse(Call<ClsZALDARAReturnBreakdown> call, Response<ClsZALDARAReturnBreakdown> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // A non-empty list replaces the breakdowns field and a new adapter is
                        // built on every load. An empty list shows the no-data view.
                        if (response.body().getData().size() > 0) {
                            breakdowns = response.body().getData();
                            // The item handler comes from the static AssignTechnicianActivity
                            // instance, so that activity must have been created before any
                            // response arrives.
                            rcAdapter = new AssignTechnicianListAdapter(
                                            getActivity(),
                                            breakdowns,
                                            AssignTechnicianActivity.instance.itemHandler, 0
                            );

                            recyclerView.setAdapter(rcAdapter);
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
                        // A 2xx response without a body is shown as "no data", not as a connection
                        // failure.
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Any non-2xx status shows the same failed-connection view as a network
                    // failure, which offers the retry button.
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
                swipeRefresh.setRefreshing(false);

            }

            @Override
            public void onFailure(Call<ClsZALDARAReturnBreakdown> call, Throwable t) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches technicians for the district stored in prefs, sending "" when none is stored. On a
     * 2xx response, all local tbl_zaldara_tecnician rows are deleted and the server list is saved
     * in one transaction.
     */
    public final void loadTechnicians(){
        String token = pref.getString("token");

        ApiContainer.getZaldaraApi().getTechnicianData(
                token,
                prefs.getString("district", "")
        ).enqueue(new Callback<ClsZaldaraReturnTecnician>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnTecnician> call, Response<ClsZaldaraReturnTecnician> response) {
                if(response.isSuccessful()) {
                    ClsZaldaraReturnTecnician respons = response.body();

                    // Replace the locally stored technicians with the fresh list
                    SugarRecord.deleteAll(tbl_zaldara_tecnician.class);

                    // The field and the stored rows end up holding the same list the server
                    // returned.
                    tecnecianList = respons.getData();
                    SugarRecord.saveInTx(tecnecianList);
                }
                // Also stops the spinner, since this request can finish after the breakdown load
                // has already done so.
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnTecnician> call, Throwable t) {
                // On failure the previously stored technicians are left untouched.
                t.getMessage();
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Builds a failure dialog with the rejected colour and a single Cancel button with no
     * listener. The caller's text goes in the message; the title is always "Failed".
     */
    public static void showFailedDialog(Context context, String message){
        AbsLovelyDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.rejected)
                .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
                .setTitle("Failed").setMessage(message);
        ((LovelyStandardDialog) dialog).setNegativeButton("Cancel", null);
        ((LovelyStandardDialog) dialog).show();
    }

    /**
     * Builds a success dialog in the primary colour with a single OK button, titled
     * "Confirmation".
     */
    public static void showSuccessDialog(Context context, String message){
        AbsLovelyDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
               .setTopColorRes(R.color.colorPrimary)
               .setButtonsColorRes(R.color.colorPrimary)
               .setIcon(R.drawable.temp_ic_true_saving)
               .setTitle("Confirmation").setMessage(message);
        ((LovelyStandardDialog) dialog).setPositiveButton("OK", null);
        ((LovelyStandardDialog) dialog).show();
    }

}
