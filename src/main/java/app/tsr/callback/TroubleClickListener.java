package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the date picker for the trouble date (DateSetListener type "Trouble").
 */
public class TroubleClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public TroubleClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.showDateDialog(activity, "Trouble");
    }
}
