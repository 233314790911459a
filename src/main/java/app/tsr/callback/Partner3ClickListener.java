package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the user list for the third partner; UserListCallback fills the field named "Partner3".
 */
public class Partner3ClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public Partner3ClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.getData(activity, "Partner3");
    }
}
