/*
 * Shows, in a RecyclerView, the locally stored VHMS fault rows whose NRP column matches the value
 * passed in the fragment arguments. onCreateView binds the state layouts and the list, reads that
 * value once and calls loadFaults straight away. The retry button calls loadFaults again with the
 * same captured value. loadFaults reads the Sugar ORM table synchronously on the calling thread,
 * copies each row into a new object and sets a fresh adapter. The progress panel shows while it
 * queries, and then either the list or the no-data panel replaces it.
 */
package app.inpro.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.VhmsFaultAdapter;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.ArrayList;
import java.util.List;

public class FaultListFragment extends Fragment {

    /**
     * These views are assigned in onCreateView, and loadFaults uses all of them, so it must not
     * run before the view has been created.
     */
    public LinearLayout noDataLayout, progressLayout, failedLayout;
    public Button retryButton;
    public RecyclerView faultList;
    /**
     * A new instance replaces this on every load; it is not updated in place.
     */
    public VhmsFaultAdapter adapter;


    public FaultListFragment() {
        new ArrayList<>();
    }

    /**
     * Every state view is reset first, so a retry starts from the progress state whatever the
     * previous outcome was.
     */
    public void loadFaults(String nrp) {
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        faultList.setVisibility(View.GONE);
        // The query is parameterised, so nrp is bound as a value rather than spliced into the SQL;
        // a value that matches no row gives an empty list and the no-data branch.
        List<tbl_inpro_vhms_fault> result = SugarRecord.find(
                tbl_inpro_vhms_fault.class,
                "NRP = ?", nrp);
        // Only a positive count builds the list; a count of zero falls to the no-data branch.
        if (ViewUtils.logListSize(result, "INPRO : ") > 0) {
            ArrayList<tbl_inpro_vhms_fault> faults = new ArrayList<>();
            for (tbl_inpro_vhms_fault item : result) {
                // Each row is rebuilt into a new instance, field by field, 21 fields in all; a
                // column added to the table must also be copied here, or the adapter will see it
                // unset.
                tbl_inpro_vhms_fault report = new tbl_inpro_vhms_fault();
                report.setPid(item.getPid());
                report.setNrp(item.getNrp());
                report.setNama(item.getNama());
                report.setDept(item.getDept());
                report.setNo_unit(item.getNo_unit());
                report.setSn_unit(item.getSn_unit());
                report.setShift(item.getShift());
                report.setCalendar(item.getCalendar());
                report.setCode(item.getCode());
                report.setPeriode(item.getPeriode());
                report.setWeek(item.getWeek());
                report.setFromtime(item.getFromtime());
                report.setTotime(item.getTotime());
                report.setCount(item.getCount());
                report.setError_message(item.getError_message());
                report.setPos_latitude(item.getPos_latitude());
                report.setPos_longitude(item.getPos_longitude());
                report.setRoad_name(item.getRoad_name());
                report.setLoc(item.getLoc());
                report.setDate_insert(item.getDate_insert());
                report.setDistrict(item.getDistrict());
                faults.add(report);
            }
            // The adapter is built with getContext, so loading relies on the fragment being
            // attached at that point.
            adapter = new VhmsFaultAdapter(getContext(), faults);
            faultList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progressLayout.setVisibility(View.GONE);
            faultList.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_inpro_list_miss_operation, container,
                false);

        new SecurePreferences(getActivity().getApplicationContext());

        noDataLayout =  v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout =  v.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout =  v.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton =  v.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        final RelativeLayout master = v.findViewById(R.id.rlt_master);

        faultList = v.findViewById(R.id.rv_fault);
        faultList.setNestedScrollingEnabled(false);
        faultList.setHasFixedSize(true);
        faultList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The arguments must carry the s_nrp key. The value is kept final so that the retry
        // listener reloads the same operator.
        Bundle bundle = this.getArguments();
        final String nrp = bundle.getString("s_nrp");
        loadFaults(nrp);

        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadFaults(nrp);
                    }
                }
        );

        return v;
    }
}
