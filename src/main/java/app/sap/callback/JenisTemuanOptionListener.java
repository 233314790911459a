package app.sap.callback;

import android.content.Intent;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.sap.activity.CreateSAP;
import com.calnovik.sap.activity.SAPMobile;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

/**
 * SAPMobile's finding kind sheet (SAPMobile.showJenisTemuanOptions): the kind picked opens a new ticket of that kind,
 * CreateSAP, with the kind's text in "jenis".
 */
public class JenisTemuanOptionListener implements BottomOptionListener {
    public final SAPMobile activity;

    public JenisTemuanOptionListener(SAPMobile activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int selectedPosition) {
        dialog.dismiss();
        Intent intent = new Intent(activity, CreateSAP.class);
        intent.putExtra("header", "Buat Tiket");
        intent.putExtra("jenis", option.getText());
        activity.startActivity(intent);
    }
}
