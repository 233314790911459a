/*
 * Handles a tap on an operator row: it writes the operator's NRP and name into the edit fields of
 * the static BelneTraCultureActivity.instance and dismisses that activity's operator popup, so
 * that instance must be set when the click happens.
 */
package app.belnetra.adapter;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCultureActivity;
import com.calnovik.belnetra.model.ClsGetDataOperator;

public class OperatorSelectListener implements View.OnClickListener {
    public final ClsGetDataOperator operator;

    public OperatorSelectListener(OperatorAdapter adapter, ClsGetDataOperator operator) {
        this.operator = operator;
    }

    @Override
    public void onClick(View view) {
        BelneTraCultureActivity activity = BelneTraCultureActivity.instance;
        activity.nrpOperatorEdit.setText(operator.getNrp());
        activity.namaOperatorEdit.setText(operator.getName());
        activity.operatorPopup.dismiss();
    }
}
