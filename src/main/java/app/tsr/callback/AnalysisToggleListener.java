package app.tsr.callback;

import android.view.View;
import android.widget.CompoundButton;

import com.calnovik.tsrmobile.activity.TsrCreateActivity;

/**
 * The "controllable" switch of the analysis: when it is on, the cause (penyebab) row is shown;
 * when it is off the row is hidden.
 */
public class AnalysisToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TsrCreateActivity activity;

    public AnalysisToggleListener(TsrCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.lnr_penyebab.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
