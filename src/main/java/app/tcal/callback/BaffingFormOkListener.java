package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;

/**
 * Ok listener that ignores its argument and does nothing on click.
 */
public class BaffingFormOkListener implements View.OnClickListener {
    public BaffingFormOkListener(RetBaffingForm activity) {

    }

    @Override
    public void onClick(View v) {

    }
}
