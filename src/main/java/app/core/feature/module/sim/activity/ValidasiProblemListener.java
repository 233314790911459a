package app.core.feature.module.sim.activity;

import android.text.TextUtils;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

/**
 * Fills the problem, cause and action fields from one picked comment, its value "problem;cause;action".
 */
public class ValidasiProblemListener implements ItemClickListener {
    public final SimValidasiInput activity;

    public ValidasiProblemListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
        dialog.popupWindow.dismiss();
        if (!TextUtils.isEmpty(item.getValue())) {
            String[] parts = item.getValue().split(";", -1);
            activity.edtProblem.setText(parts[0]);
            activity.edtCause.setText(parts.length > 1 ? parts[1] : "");
            activity.edtAction.setText(parts.length > 2 ? parts[2] : "");
        }
    }
}
