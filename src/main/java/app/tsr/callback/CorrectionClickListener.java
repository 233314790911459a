package app.tsr.callback;

import android.view.View;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * Opens the date picker for the correction date (DateSetListener type "Correction").
 */
public class CorrectionClickListener implements View.OnClickListener {
    public final TsrCreateActivity activity;

    public CorrectionClickListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TsrCreateActivity.showDateDialog(activity, "Correction");
    }
}
