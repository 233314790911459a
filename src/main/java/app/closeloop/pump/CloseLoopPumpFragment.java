package app.closeloop.pump;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ids.activity.CloseLoop;
import com.calnovik.ids.api.ServiceIDS;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.ids.R;
import com.calnovik.onepama.table.ids.tbl_t_dewatering_sump_water_balance_mtbu;
import com.calnovik.onepama.table.ids.tbl_vw_summary_sump_water_balance_mtbu;

import java.util.List;

import app.closeloop.adapter.SumpAdapter;
import app.closeloop.adapter.SumpListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Water Balance" tab of CloseLoop: the sump water-balance problems, as the role in
 * CloseLoop.posTitle sees them. A mine infrastructure engineer gets the summary of all open
 * problems to validate (assign or close); pit service and plant get the sumps assigned to them to
 * solve; anyone else sees the open problems with who has taken them up. The list is loaded again
 * when a problem screen opened from it returns RESULT_OK (CloseLoop hands its results to its
 * fragments).
 */
public class CloseLoopPumpFragment extends Fragment {
    public RecyclerView problemList;
    public RelativeLayout loadingLayout, failedLayout, noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_close_loop_problem, container, false);
        problemList = view.findViewById(R.id.rv_problem);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        noDataLayout = view.findViewById(R.id.no_data);
        Button retryButton = view.findViewById(R.id.btn_retry);
        problemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        retryButton.setOnClickListener(v -> loadProblems());
        loadProblems();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && problemList != null) {
            loadProblems();
        }
    }

    public void loadProblems() {
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        problemList.setVisibility(View.GONE);

        String token = new SecurePreferences(getActivity()).getString("token");
        ServiceIDS.InterfaceIDS service = ServiceIDS.getClientIDS();
        String role = CloseLoop.posTitle.toLowerCase();
        if (role.contains("mine infrastructure")) {
            service.getSummaryWaterBalanceMtbu(token).enqueue(new ListCallback<tbl_vw_summary_sump_water_balance_mtbu>() {
                @Override
                RecyclerView.Adapter adapterFor(List<tbl_vw_summary_sump_water_balance_mtbu> rows) {
                    return new SumpListAdapter(getActivity(), rows, true);
                }
            });
        } else if (role.contains("pit")) {
            service.getSumpWaterBalancePSVMtbu(token).enqueue(new ListCallback<tbl_t_dewatering_sump_water_balance_mtbu>() {
                @Override
                RecyclerView.Adapter adapterFor(List<tbl_t_dewatering_sump_water_balance_mtbu> rows) {
                    return new SumpAdapter(getActivity(), rows);
                }
            });
        } else if (role.contains("plant")) {
            service.getSumpWaterBalancePlantMtbu(token).enqueue(new ListCallback<tbl_t_dewatering_sump_water_balance_mtbu>() {
                @Override
                RecyclerView.Adapter adapterFor(List<tbl_t_dewatering_sump_water_balance_mtbu> rows) {
                    return new SumpAdapter(getActivity(), rows);
                }
            });
        } else {
            service.getSumpWaterBalanceNotOkMtbu(token).enqueue(new ListCallback<tbl_t_dewatering_sump_water_balance_mtbu>() {
                @Override
                RecyclerView.Adapter adapterFor(List<tbl_t_dewatering_sump_water_balance_mtbu> rows) {
                    return new SumpListAdapter(getActivity(), rows);
                }
            });
        }
    }

    /**
     * Shows the rows of a list answer, the no-data panel for an empty one, and the failed panel
     * (with its retry button) for a refused or failed call.
     */
    abstract class ListCallback<T> implements Callback<List<T>> {
        abstract RecyclerView.Adapter adapterFor(List<T> rows);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            if (!isAdded()) return;
            loadingLayout.setVisibility(View.GONE);
            if (!response.isSuccessful() || response.body() == null) {
                failedLayout.setVisibility(View.VISIBLE);
            } else if (response.body().isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                problemList.setAdapter(adapterFor(response.body()));
                problemList.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            if (!isAdded()) return;
            t.printStackTrace();
            loadingLayout.setVisibility(View.GONE);
            failedLayout.setVisibility(View.VISIBLE);
        }
    }
}
