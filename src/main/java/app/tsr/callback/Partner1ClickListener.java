package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the user list for the first partner; UserListCallback fills the field named "Partner1".
 */
public class Partner1ClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public Partner1ClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.getData(activity, "Partner1");
    }
}
