/*
 * Reacts to the action spinner on the FUI screen by recording the chosen action code. Any entry
 * but the first shows the reason section and reloads its spinner from local pending-reason rows;
 * the first entry hides that section and shows remarks. Each loadReasons call builds a fresh
 * adapter and FuiSelectionListener.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omp.activity.FUIAction;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;

import com.orm.SugarRecord;

import java.util.List;

public class ReasonSpinnerListener implements AdapterView.OnItemSelectedListener {
    private final FUIAction fuiAction;

    public ReasonSpinnerListener(FUIAction fuiAction) {
        this.fuiAction = fuiAction;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
        // actionCodes must line up with the spinner entries, because the position indexes it
        // directly.
        fuiAction.actionTaken = fuiAction.actionCodes.get(position);
        if (position != 0) {
            fuiAction.reasonLayout.setVisibility(View.VISIBLE);
            loadReasons(fuiAction);
        } else {
            fuiAction.reasonLayout.setVisibility(View.GONE);
            fuiAction.remarksLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    private void loadReasons(FUIAction fuiAction){
        String query = "select*from TBLRREASONPENDINGMOBILE where typereasonpending = 'FUI' and EGI = ?";

        // Rows are filtered to the FUI reason type and to the screen's maintenanceKey as text.
        List<tbl_r_reason_pending_mobile> reasonData = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class, query, String.valueOf(fuiAction.maintenanceKey));
        fuiAction.reasonList.clear();
        // The placeholder sits at index 0, so real reasons start at index 1, and picking position
        // 0 stores the placeholder text as cancelRemark.
        fuiAction.reasonList.add("- Pilih Reason -");

        for (tbl_r_reason_pending_mobile row : reasonData) {
            fuiAction.reasonList.add(row.getDesc_reason_pending());
        }

        fuiAction.reasonAdapter = new ArrayAdapter<>(fuiAction, R.layout.item_spinner, fuiAction.reasonList);
        fuiAction.reasonAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        fuiAction.reasonSpinner.setAdapter(fuiAction.reasonAdapter);
        fuiAction.reasonSpinner.setOnItemSelectedListener(new FuiSelectionListener(fuiAction));
        // The initial selection is found by matching cancelCode's text against the reason
        // descriptions.
        int spinnerPosition = fuiAction.reasonList.indexOf(String.valueOf(fuiAction.cancelCode));
        fuiAction.reasonSpinner.setSelection(spinnerPosition);
    }
}
