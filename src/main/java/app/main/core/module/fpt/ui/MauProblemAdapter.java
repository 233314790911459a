package app.main.core.module.fpt.ui;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.PredatorSettingFleetSubstandard;

/**
 * Written from its caller: the "Yes" of PredatorSettingFleetSubstandard's confirmation, which sends the
 * form (the picked fleet and the remark) through the screen's submitSetting.
 */
public class MauProblemAdapter implements View.OnClickListener {
    public final PredatorSettingFleetSubstandard activity;

    public MauProblemAdapter(PredatorSettingFleetSubstandard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PredatorSettingFleetSubstandard.submitSetting(activity);
    }
}
