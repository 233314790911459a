/*
 * Passes a button click to SettingHighrisk's static submit method, along with the screen given at
 * construction.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.SettingHighrisk;

public class SettingHighriskClickListener implements View.OnClickListener {

    public final SettingHighrisk highrisk;

    public SettingHighriskClickListener(SettingHighrisk highrisk) {
        this.highrisk = highrisk;
    }

    @Override
    public void onClick(View view) {
        SettingHighrisk.submit(highrisk);
    }
}
