/*
 * Reacts to the action-taken choice on BacklogAction by recording the action code for the chosen
 * position. Position 0 hides the reason section and shows remarks. Any other position builds the
 * reason spinner from the local reason table for the maintenance's kind and preselects the stored
 * cancellation reason.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.omp.activity.BacklogAction;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;

import com.orm.SugarRecord;

import java.util.Iterator;
import java.util.List;

public class ReasonSelectListener implements AdapterView.OnItemSelectedListener {

    public final BacklogAction action;
    public ReasonSelectListener(BacklogAction action) {
        super();
        this.action = action;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Counts every selection event, including position 0; the count decides below whether
        // existing remarks are kept.
        action.pendingUploads++;
        // actionTakenCodes must line up with the spinner's entries position by position.
        action.actionTaken = action.actionTakenCodes.get(position);

        if (position != 0) {
            // Remarks survive only the first selection event. For example, a first event at count
            // 1 keeps them, and a later change at count 2 clears them.
            if (action.pendingUploads > 1) {
                action.remarksEditText.setText(null);
            }

            action.reasonLayout.setVisibility(View.VISIBLE);

            BacklogAction that = action;
            String query2 = "select*from TBLRREASONPENDINGMOBILE where typereasonpending = 'BACKLOG' and EGI = ?";
            List gs = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class, query2, String.valueOf(that.maintenanceKind));
            that.itemList.clear();
            // Index 0 is a placeholder, so reason descriptions start at index 1.
            that.itemList.add("- Pilih Reason -");

            Iterator<tbl_r_reason_pending_mobile> k = gs.iterator();

            while (k.hasNext()) {
                tbl_r_reason_pending_mobile reason = k.next();
                that.itemList.add(reason.getDesc_reason_pending());
            }

            ArrayAdapter<String> stringAdapter = new ArrayAdapter<>(that, R.layout.item_spinner, that.itemList);
            that.stringAdapter = stringAdapter;
            stringAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            that.reasonSpinner.setAdapter(stringAdapter);
            that.reasonSpinner.setOnItemSelectedListener(new app.maintenance.ui.ReasonItemSelectListener(that));
            // The stored value is matched as text, so it must equal a description exactly to be
            // found.
            int pos = that.itemList.indexOf(String.valueOf(that.cancel));
            that.reasonSpinner.setSelection(pos);
        } else {
            action.reasonLayout.setVisibility(View.GONE);
            action.remarksLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
