/*
 * Handles a district spinner selection by storing the chosen district name in WoAchievement,
 * incrementing districtReady and calling the same loadWhenReady that the period listener calls.
 */
package app.garrolio.approval;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.road_maintenance.activity.WoAchievement;

public class WoAchievementItemListener implements AdapterView.OnItemSelectedListener {

    public final WoAchievement achievement;

    public WoAchievementItemListener(WoAchievement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        achievement.selectedDistrict = achievement.districtNames.get(position);
        achievement.districtReady++;

        achievement.loadWhenReady();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
