/*
 * Reloads the fault list of InproMisOperationActivity each time an operator is picked in a
 * selector. The chosen entry from the activity's nrpNames list is cut down to the part before its
 * first hyphen and used as the NRP filter on the local VHMS fault table. The matching rows are
 * copied into a new VhmsFaultAdapter. Every read happens synchronously inside the selection
 * callback, and the loading, no-data and list views are toggled the same way as in
 * FaultListFragment.
 */
package app.inpro.summary;

import android.view.View;
import android.widget.AdapterView;

import app.inpro.adapter.VhmsFaultAdapter;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import com.calnovik.inpro.activity.InproMisOperationActivity;
import com.calnovik.onepama.table.inpro.tbl_inpro_vhms_fault;

import java.util.ArrayList;
import java.util.List;

public class MisOperationSelectListener implements AdapterView.OnItemSelectedListener {

    public final InproMisOperationActivity activity;

    public MisOperationSelectListener(InproMisOperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes nrpNames directly, so that list must be in the same order as the items
        // in the selector's adapter.
        String operator = activity.nrpNames.get(position);
        activity.failedLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.faultList.setVisibility(View.GONE);
        List<tbl_inpro_vhms_fault> result = SugarRecord.find(
                tbl_inpro_vhms_fault.class,
                "NRP = ?", operator.split("-")[0]);
        if (ViewUtils.logListSize(result, "INPRO : ") > 0) {
            ArrayList<tbl_inpro_vhms_fault> faults = new ArrayList<>();
            for (tbl_inpro_vhms_fault item : result) {
                // Each match is rebuilt into a new instance with the same 21 fields as the copy
                // loop in FaultListFragment, so both loops need the same change when the table
                // gains a column.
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
            activity.reportAdapter = new VhmsFaultAdapter(activity, faults);
            activity.faultList.setAdapter(activity.reportAdapter);
            activity.reportAdapter.notifyDataSetChanged();
            activity.loadingLayout.setVisibility(View.GONE);
            activity.faultList.setVisibility(View.VISIBLE);
        } else {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
