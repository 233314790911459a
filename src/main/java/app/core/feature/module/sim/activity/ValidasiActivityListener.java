package app.core.feature.module.sim.activity;

import android.text.TextUtils;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

/**
 * Fills the JDI activity and its detail from one picked activity, its value "activity;detail".
 */
public class ValidasiActivityListener implements ItemClickListener {
    public final SimValidasiInput activity;

    public ValidasiActivityListener(SimValidasiInput activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
        dialog.popupWindow.dismiss();
        if (!TextUtils.isEmpty(item.getValue())) {
            String[] parts = item.getValue().split(";", -1);
            activity.edtActivity.setText(parts[0]);
            activity.edtDetailAct.setText(parts.length > 1 ? parts[1] : "");
        }
    }
}
