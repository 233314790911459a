package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the user list for the supervisor (pengawas); UserListCallback fills the field named "Pengawas".
 */
public class SupervisorClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public SupervisorClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.getData(activity, "Pengawas");
    }
}
