package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

import app.util.ApiContainer;

/**
 * Opens the sub component list of the chosen component; like the component-section list it needs a
 * component to have been chosen first.
 */
public class SubComponentClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public SubComponentClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.componentcode.isEmpty()) {
            ApiContainer.showTitledDialog(activity, "Info", "Mohon pilih Component terlebih dahulu !");
        } else {
            activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
            ServiceTSR.getClientTsr().GetRefSubComponent(activity.prefs.getString("token"), activity.componentcode).enqueue(new SubComponentCallback(activity));
        }
    }
}
