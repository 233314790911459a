/*
 * Bottom-sheet option handler on SAPMobile that closes the sheet and opens CreateSAP. The "jenis"
 * extra carries the chosen option's text rather than its position.
 */
package app.sap.callback;

import android.content.Intent;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.activity.SAPMobile;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

public class SapOptionSelector implements BottomOptionListener {
    public final SAPMobile activity;

    public SapOptionSelector(SAPMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog bottomOptionDialog, ClsBottomOption option, int position) {
        bottomOptionDialog.dismiss();
        Intent intent = new Intent(activity, CreateSAP.class);
        intent.putExtra("jenis", option.getText());
        activity.startActivity(intent);
    }
}
