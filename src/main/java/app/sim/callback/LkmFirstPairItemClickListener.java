/*
 * Handles a choice in a ListDialog by closing its popup and splitting the item's value on ';' to
 * fill the activity and detail-activity fields.
 */
package app.sim.callback;

import android.text.TextUtils;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.caroline.listener.ItemClickListener;

public class LkmFirstPairItemClickListener implements ItemClickListener {

    public final SimLKMInput activity;

    public LkmFirstPairItemClickListener(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ListDialog dialog, ClsItemGeneral item) {
        dialog.popupWindow.dismiss();

        // For a null or empty value the popup is only closed. For "A;B", edtActivity gets A and
        // edtDetailAct gets B; anything after a second ';' is ignored.
        if (!TextUtils.isEmpty(item.getValue())) {
            // value holds two parts separated by ';'
            String[] splittedValue = item.getValue().split(";");
            activity.edtActivity.setText(splittedValue[0]);
            activity.edtDetailAct.setText(splittedValue[1]);
        }
    }
}
