package app.zaldara.repair;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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

import com.calnovik.general.jiep.zaldara.activity.AssignJobOrderNightActivity;
import com.calnovik.general.jiep.zaldara.model.ClsSubmitAssignNight;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARABreakdownList;
import com.calnovik.general.jiep.zaldara.model.ClsZALDARAReturnBreakdown;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnTecnician;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_tecnician;
import com.orm.SugarRecord;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiContainer;
import app.zaldara.adapter.BreakdownListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Breakdown tab of the night job order assignment (AssignJobOrderNightActivity): the district's night breakdowns of
 * the status asked (get_nightbd_data) between the chosen dates (startDate/endDate, kept null until chosen; else the
 * default month startFilter..endFilter), searched by filterText. A tap on a row dispatches it by the screen's list
 * type (BreakdownListAdapter's BreakdownItemClickListener): 1 (Task) assigns it to a technician of the district,
 * 2 (Assign) cancels the assignment; 3 (Closed) opens the closed job's detail (CloseJODetailActivity).
 */
public class BreakdownActionDispatcher extends Fragment {
    public static BreakdownActionDispatcher instance;

    public String filterText;
    public String startDate, endDate;
    public String startFilter = ApiContainer.formatDateMonthsOffset("yyyy-MM-dd", -1);
    public String endFilter = ApiContainer.formatNow("yyyy-MM-dd");
    public int jobType = 0;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout progressLayout, failedConnectLayout, noDataLayout;
    public BreakdownListAdapter adapter;
    public List<ClsZALDARABreakdownList> breakdowns = new ArrayList<>();
    public SharedPreferences prefs;
    public SecurePreferences securePreferences;
    public String token, lastStart, lastEnd, lastFilter;
    public int lastType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zaldara_breakdown_maintenance, container, false);
        instance = this;
        prefs = getActivity().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(getActivity());
        token = securePreferences.getString("token");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        progressLayout = rootView.findViewById(R.id.prgs_master);
        failedConnectLayout = rootView.findViewById(R.id.failled_connect);
        noDataLayout = rootView.findViewById(R.id.no_data);
        Button tryAgain = rootView.findViewById(R.id.btn_try_again);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        tryAgain.setOnClickListener(v -> dispatch(token, lastStart, lastEnd, jobType, lastType, lastFilter));
        swipeRefresh.setOnRefreshListener(() -> dispatch(token, lastStart, lastEnd, jobType, lastType, lastFilter));
        dispatch(token, startDate, endDate, jobType, 0, filterText);
        loadTechnicians();
        return rootView;
    }

    /** The list type of the screen's bottom tab (1 Task, 2 Assign, 3 Closed). */
    public int listType() {
        return AssignJobOrderNightActivity.instance != null ? AssignJobOrderNightActivity.instance.jobStatus : 1;
    }

    /** Loads the night breakdowns of that status and type; without both dates, the default month. */
    public void dispatch(String token, String start, String end, int status, int type, String filter) {
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) {
            start = startFilter;
            end = endFilter;
        }
        lastStart = start;
        lastEnd = end;
        lastType = type;
        lastFilter = filter;
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ApiContainer.getZaldaraApi().getNightBreakdownData(token, start, end, status, type, filter).enqueue(new Callback<ClsZALDARAReturnBreakdown>() {
            @Override
            public void onResponse(Call<ClsZALDARAReturnBreakdown> call, Response<ClsZALDARAReturnBreakdown> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    return;
                }
                breakdowns = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                // the rows with their plan and act dates; a tap comes back through BreakdownItemClickListener
                adapter = new BreakdownListAdapter(getActivity(), breakdowns, listType(), 0);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(breakdowns.isEmpty() ? View.GONE : View.VISIBLE);
                noDataLayout.setVisibility(breakdowns.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ClsZALDARAReturnBreakdown> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Replaces the local technician table with the district's technicians. */
    public void loadTechnicians() {
        ApiContainer.getZaldaraApi().getTechnicianData(token, prefs.getString("district", "")).enqueue(new Callback<ClsZaldaraReturnTecnician>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnTecnician> call, Response<ClsZaldaraReturnTecnician> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    SugarRecord.deleteAll(tbl_zaldara_tecnician.class);
                    SugarRecord.saveInTx(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnTecnician> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * A tap on the night breakdown at position (its unit for the dialogs): list type 1 picks the technician to assign
     * it to, 2 asks to cancel its assignment; others do nothing.
     */
    public void dispatch(int listType, int position, String unit) {
        ClsZALDARABreakdownList job = breakdowns.get(position);
        ClsSubmitAssignNight submit = new ClsSubmitAssignNight();
        submit.pid_job_task = job.getPid_job_task();
        submit.breakdown_id = job.getBreakdown_id();
        submit.gl_nrpp = prefs.getString("username", "");
        submit.submit_date = ApiContainer.currentTimestamp();
        if (listType == 1) {
            final List<tbl_zaldara_tecnician> technicians = SugarRecord.listAll(tbl_zaldara_tecnician.class);
            String[] names = new String[technicians.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = technicians.get(i).getEmployee_name() + " (" + technicians.get(i).getEmployee_id() + ")";
            }
            new AlertDialog.Builder(getActivity()).setTitle("Assign " + unit).setItems(names, (dialog, which) -> {
                submit.technician_nrpp = technicians.get(which).getEmployee_id();
                send(ApiContainer.getZaldaraApi().postAssignNightBreakdown(token, submit), "Assign Technician");
            }).setNegativeButton("Cancel", null).show();
        } else if (listType == 2) {
            submit.technician_nrpp = job.getTechnician_nrpp();
            LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.colorPrimary);
            dialog.setButtonsColorRes(R.color.colorPrimary);
            dialog.setIcon(R.drawable.temp_ic_true_saving);
            dialog.setTitle("Confirmation");
            dialog.setMessage("Batalkan assign " + unit + " ke " + job.getPelaksana() + "?");
            dialog.setPositiveButton("Ya", v -> send(ApiContainer.getZaldaraApi().postCancelNightBreakdown(token, submit), "Cancel Assign"));
            dialog.setNegativeButton("Tidak", null);
            dialog.show();
        }
    }

    /** Sends an assignment or its cancel; the outcome's dialog, and the list again on success. */
    public void send(Call<ClsZaldaraReturnValue> call, String action) {
        ProgressDialog progress = new ProgressDialog(getActivity());
        progress.setMessage("Loading....");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
        call.enqueue(new Callback<ClsZaldaraReturnValue>() {
            @Override
            public void onResponse(Call<ClsZaldaraReturnValue> call, Response<ClsZaldaraReturnValue> response) {
                progress.dismiss();
                if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                    AssignTechnicianFragment.showSuccessDialog(getActivity(), action + " Berhasil");
                    dispatch(token, lastStart, lastEnd, jobType, lastType, lastFilter);
                } else {
                    AssignTechnicianFragment.showFailedDialog(getActivity(), response.body() != null && response.body().getRemarks() != null
                            ? response.body().getRemarks() : action + " Gagal");
                }
            }

            @Override
            public void onFailure(Call<ClsZaldaraReturnValue> call, Throwable t) {
                progress.dismiss();
                AssignTechnicianFragment.showFailedDialog(getActivity(), action + " Gagal");
            }
        });
    }
}
