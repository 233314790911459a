package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the user list for the second partner; UserListCallback fills the field named "Partner2".
 */
public class Partner2ClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public Partner2ClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.getData(activity, "Partner2");
    }
}
