package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;
import com.calnovik.tsrmobile.api.ServiceTSR;

/**
 * Click handler that loads the location list for the create screen.
 */
public class LocationClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public LocationClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadDialog.showMessage("Mohon Tunggu", "Mengambil Data...");
        ServiceTSR.getClientTsr().GetLocation(activity.prefs.getString("token")).enqueue(new LocationListCallback(activity));
    }
}
