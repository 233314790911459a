/*
 * Handles a period spinner selection by storing the chosen period's field value in WoAchievement,
 * incrementing periodReady and calling loadWhenReady. periodes must be index-aligned with the
 * spinner's items, since position indexes it directly.
 */
package app.garrolio.approval;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.road_maintenance.activity.WoAchievement;

public class WoAchievementFieldListener implements AdapterView.OnItemSelectedListener {

    public final WoAchievement achievement;

    public WoAchievementFieldListener(WoAchievement achievement) {
        this.achievement = achievement;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        achievement.selectedPeriode = achievement.periodes.get(position).getField_value();
        String selectedDiStr = achievement.periodNames.get(position);

        achievement.periodReady++;
        achievement.loadWhenReady();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
