/*
 * Handles a tap on an operator row in a picker. Based on the adapter's viewType, it copies the
 * operator's NRP, name and dept code into the fields of one screen, reached through that screen's
 * static instance, and then dismisses that screen's popup or dialog.
 */
package app.occ.adapter;

import android.view.View;

import com.calnovik.occ.activity.Occex;
import com.calnovik.occ.activity.OccexInsert;
import com.calnovik.occ.activity.OccInsert;
import com.calnovik.occ.activity.Occhd;
import com.calnovik.occ.activity.OcchdInsert;
import com.calnovik.occ.activity.Occio;
import com.calnovik.onepama.table.occ.tbl_operator;

public class OperatorItemClickListener implements View.OnClickListener {

    public final OperatorAdapter adapter;
    public final int position;

    public OperatorItemClickListener(OperatorAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // viewType maps 1 to OccInsert (the grader form), 2 to Occex, 3 to Occhd, 4 to Occio, 5 to OccexInsert and 6 to
        // OcchdInsert. Any other value does nothing.
        if(adapter.viewType == 1) {
            // Each branch reads the screen's static instance field, so that screen must have set
            // it before the tap; a null instance throws a NullPointerException on the first field
            // write.
            OccInsert occgr = OccInsert.instance;
            // position was captured when the row was bound and is looked up in visibleOperators at
            // tap time, so that list must still have a row at that index.
            tbl_operator operator = adapter.visibleOperators.get(position);
            occgr.edtNrp.setText(operator.getNrp());
            occgr.edtName.setText(operator.getName());
            occgr.tvDeptCode.setText(operator.getDept_code());
            occgr.operatorPopup.dismiss();
        } else if(adapter.viewType == 2) {
            Occex occex = Occex.instance;
            tbl_operator operator = adapter.visibleOperators.get(position);
            occex.nrpEdit.setText(operator.getNrp());
            occex.nameEdit.setText(operator.getName());
            occex.deptCodeEdit.setText(operator.getDept_code());
            occex.dataPopup.dismiss();
        } else if(adapter.viewType == 3) {
            Occhd occhd = Occhd.instance;
            tbl_operator operator = adapter.visibleOperators.get(position);
            occhd.nrpEdit.setText(operator.getNrp());
            occhd.nameEdit.setText(operator.getName());
            occhd.deptCodeEdit.setText(operator.getDept_code());
            occhd.operatorPopup.dismiss();
        } else if(adapter.viewType == 4) {
            Occio occio = Occio.instance;
            tbl_operator operator = adapter.visibleOperators.get(position);
            occio.operatorNrp.setText(operator.getNrp());
            occio.operatorName.setText(operator.getName());
            occio.operatorDept.setText(operator.getDept_code());
            occio.dialog.dismiss();
        } else if(adapter.viewType == 5) {
            OccexInsert occexInsert = OccexInsert.instance;
            tbl_operator operator = adapter.visibleOperators.get(position);
            occexInsert.operatorNrp.setText(operator.getNrp());
            occexInsert.operatorName.setText(operator.getName());
            occexInsert.operatorDept.setText(operator.getDept_code());
            occexInsert.dialog.dismiss();
        } else if(adapter.viewType == 6) {
            OcchdInsert occhdInsert = OcchdInsert.instance;
            tbl_operator operator = adapter.visibleOperators.get(position);
            occhdInsert.operatorNrp.setText(operator.getNrp());
            occhdInsert.operatorName.setText(operator.getName());
            occhdInsert.operatorDept.setText(operator.getDept_code());
            occhdInsert.dialog.dismiss();
        }
    }
}
