package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;

/**
 * Ok listener of the saved dialog: closes the form.
 */
public class BaffingFormOkListener implements View.OnClickListener {
    public final RetBaffingForm activity;

    public BaffingFormOkListener(RetBaffingForm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
