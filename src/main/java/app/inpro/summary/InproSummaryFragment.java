/*
 * Loads the stored fault summaries for one person and shows them in a RecyclerView. The person
 * comes from the "s_nrp" fragment argument. A Sugar ORM query returns the matching rows, which are
 * copied field by field into new objects and handed to a SummaryFaultAdapter. The loading panel is
 * shown while this runs. The list then appears when rows are found, or the no-data panel when none
 * are.
 */
package app.inpro.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.SummaryFaultAdapter;
import app.text.ViewUtils;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_sum_fault;
import com.calnovik.onepama.table.inpro.tbl_inpro_summary_fault;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class InproSummaryFragment extends Fragment {

    public RecyclerView faultRecyclerView;

    public LinearLayout noDataLayout;

    public LinearLayout progressLayout;

    public LinearLayout failedConnectLayout;

    public SummaryFaultAdapter adapter;

    private List<tbl_inpro_sum_fault> faultList = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_inpro_summary, container, false);

        SecurePreferences prefs = new SecurePreferences(getActivity().getApplicationContext());

        noDataLayout = root.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = root.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = root.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        RelativeLayout masterLayout = root.findViewById(R.id.rlt_master);

        faultRecyclerView = root.findViewById(R.id.rv_fault);
        // The list is laid out at a fixed size and does not take part in nested scrolling with its
        // parent.
        faultRecyclerView.setNestedScrollingEnabled(false);
        faultRecyclerView.setHasFixedSize(true);

        faultRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The fragment must be created with an arguments bundle, because getArguments is read here
        // without a null check.
        String nrp = getArguments().getString("s_nrp");

        // Only the progress panel is visible before the query runs.
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        faultRecyclerView.setVisibility(View.GONE);

        // Sugar ORM fills "?" with nrp, so only rows whose NRP column equals that value are
        // returned.
        List<tbl_inpro_summary_fault> faultList = SugarRecord.find(
                tbl_inpro_summary_fault.class,
                "NRP = ?",
                nrp
        );

        // The count returned by ViewUtils.logListSize decides between showing the data and showing
        // the no-data panel.
        if (ViewUtils.logListSize(faultList, "INPRO : ") > 0) {
            List<tbl_inpro_summary_fault> sourceData = new ArrayList<>();
            for (tbl_inpro_summary_fault val : faultList) {

                // Each row is copied into a new object, so the adapter holds its own list built
                // from the query rows.
                tbl_inpro_summary_fault temp = new tbl_inpro_summary_fault();
                temp.setPid(val.getPid());
                temp.setNrp(val.getNrp());
                temp.setNama(val.getNama());
                temp.setDept(val.getDept());
                temp.setJabatan(val.getJabatan());
                temp.setCode(val.getCode());
                temp.setJumlah(val.getJumlah());
                temp.setError_message(val.getError_message());
                temp.setInsert_date(val.getInsert_date());
                temp.setDistrict(val.getDistrict());

                sourceData.add(temp);
            }
            // The adapter is set only when rows exist. An empty result leaves the RecyclerView
            // without an adapter and hidden.
            adapter = new SummaryFaultAdapter(getContext(), sourceData);
            faultRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progressLayout.setVisibility(View.GONE);
            faultRecyclerView.setVisibility(View.VISIBLE);
        } else {
            // With no rows, the no-data panel replaces the loading panel.
            progressLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

        progressLayout.setVisibility(View.GONE);

        return root;
    }
}
