/*
 * Lists CSR detail records for the site and GpID values held by FilterHelper, reloading them each
 * time the fragment resumes. onCreateView binds the views and attaches one adapter to the shared
 * mModelCsrDetail list. onResume, a swipe and the retry button all call getData, which fetches the
 * task list and switches among the progress, empty, list and failure panels. Results are ordered
 * with CreatedDateComparator before the adapter is notified.
 */
package csr.ui.fragment;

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

import com.calnovik.general.jiep.csr.model.ClsCSRReturn;
import com.calnovik.general.jiep.csr.model.FilterHelper;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import csr.kondusivitas.adapter.CsrDetailAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CsrTaskListFragment extends Fragment {
    public SecurePreferences prf;
    public FilterHelper filterHelper;

    public CsrDetailAdapter adapter;
    public RecyclerView rcv_csr;
    public RelativeLayout prgs_master, failled_connect, no_data;
    public SwipeRefreshLayout swLayout;
    public Button retry_btn;
    public List<ClsCSRReturn.ModelCsrDetail> mModelCsrDetail = new ArrayList<>();

    /**
     * Clears the list and shows only the progress view before the request. Each callback path
     * hides the progress view first and ends by stopping the swipe indicator.
     */
    public void getData() {
        mModelCsrDetail.clear();
        no_data.setVisibility(View.GONE);
        rcv_csr.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);
        prgs_master.setVisibility(View.VISIBLE);

        // Site and GpID are read from filterHelper at call time and are not cached in this
        // fragment, so each refresh uses whatever FilterHelper currently returns.
        ApiClient.getService().getTaskList(prf.getString("token"),
                filterHelper.getSite(),
                filterHelper.getGpID()).enqueue(new retrofit2.Callback<ClsCSRReturn>() {
            @Override
            public void onResponse(retrofit2.Call<ClsCSRReturn> call, retrofit2.Response<ClsCSRReturn> response) {
                prgs_master.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    // A successful response must carry a non-null body and data list, since both
                    // are dereferenced here without checks.
                    int totalData = response.body().data.size();
                    if (totalData > 0) {
                        // Items replace the contents of the list the adapter holds, then are sorted
                        // in place before the adapter is notified.
                        mModelCsrDetail.clear();
                        for (ClsCSRReturn.ModelCsrDetail csrDetail : response.body().data)
                            mModelCsrDetail.add(csrDetail);

                        // Sorting happens in place on the adapter's own list, so the single notify
                        // call afterwards shows the final order.
                        Collections.sort(mModelCsrDetail, new CreatedDateComparator());

                        adapter.notifyDataSetChanged();
                        no_data.setVisibility(View.GONE);
                        rcv_csr.setVisibility(View.VISIBLE);
                        failled_connect.setVisibility(View.GONE);
                        swLayout.setRefreshing(false);
                    } else {
                        no_data.setVisibility(View.VISIBLE);
                        rcv_csr.setVisibility(View.GONE);
                        failled_connect.setVisibility(View.GONE);
                        swLayout.setRefreshing(false);
                    }
                } else {
                    // An unsuccessful HTTP status and a network failure end in the same failure
                    // panel, from which retry_btn calls getData again.
                    no_data.setVisibility(View.GONE);
                    rcv_csr.setVisibility(View.GONE);
                    failled_connect.setVisibility(View.VISIBLE);
                    swLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClsCSRReturn> call, Throwable t) {
                prgs_master.setVisibility(View.GONE);
                no_data.setVisibility(View.GONE);
                rcv_csr.setVisibility(View.GONE);
                failled_connect.setVisibility(View.VISIBLE);
                swLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_c_s_r_task_list, container, false);
        // prf and filterHelper are created only while attached to an activity. getData, triggered
        // from onResume, uses both without null checks.
        if (getActivity() != null) {
            prf = new com.calnovik.onepama.helper.SecurePreferences(getActivity());
            filterHelper = new FilterHelper(getActivity());
        }

        rcv_csr = root.findViewById(R.id.rcv_condusivitas);

        RelativeLayout rlt_content = root.findViewById(R.id.rlt_content);

        swLayout = root.findViewById(R.id.swp_layout);
        prgs_master = root.findViewById(R.id.prgs_master);
        failled_connect = root.findViewById(R.id.failled_connect);
        retry_btn = root.findViewById(R.id.btn_try_again);
        no_data = root.findViewById(R.id.no_data);

        rcv_csr.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        // The "takeup" mode string is passed to the shared adapter here, whereas the filter screen
        // passes an empty string.
        adapter = new CsrDetailAdapter(mModelCsrDetail, getActivity(), "takeup");
        rcv_csr.setAdapter(adapter);
        swLayout.setOnRefreshListener(() -> getData());
        retry_btn.setOnClickListener(v -> getData());

        return root;
    }

    @Override
    public void onResume() {
        // Fetching in onResume rather than onCreateView reloads the list on first display, since
        // onResume follows view creation, and again whenever the user returns to this screen.
        getData();
        super.onResume();
    }

    // Sorts newest entries first
    public class CreatedDateComparator implements Comparator<ClsCSRReturn.ModelCsrDetail> {
        @Override
        public int compare(ClsCSRReturn.ModelCsrDetail o1, ClsCSRReturn.ModelCsrDetail o2) {
            // Swapping the operands reverses the natural order of created_date_log. If B compares
            // greater than A, compare(A, B) returns a positive value, so B is placed before A.
            return o2.created_date_log.compareTo(o1.created_date_log);
        }
    }
}
