/*
 * Click listener that calls ClusterGraderSetting.submitGrader with the screen it holds on each
 * click.
 */
package app;

import android.view.View;

import com.calnovik.general.ClusterGraderSetting;

public class SettingClickListener implements View.OnClickListener {
    public final ClusterGraderSetting setting;
    public SettingClickListener(ClusterGraderSetting setting){
        this.setting = setting;
    }
    @Override
    public void onClick(View v) {
        ClusterGraderSetting.submitGrader(setting);

    }
}
