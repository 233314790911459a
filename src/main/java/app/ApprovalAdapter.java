package app;

import android.view.View;

import com.calnovik.general.SettingOperatorPrimary;

/**
 * The "Yes" of SettingOperatorPrimary's confirmation: sends the unit and operator the form holds.
 */
public class ApprovalAdapter implements View.OnClickListener {
    public final SettingOperatorPrimary activity;

    public ApprovalAdapter(SettingOperatorPrimary activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingOperatorPrimary.submitOperator(activity);
    }
}
