/*
 * Handles the district spinner on the weekly screen. The pick goes into dstrctCode. If it equals
 * the district saved under weekly_cnm_distrik, the period spinner is rebuilt from local data;
 * otherwise syncWithServer runs. The pick is then saved. GlIncidentDistrictListener writes the
 * same preference key, so a pick on either screen is what the other compares against.
 */
package app.flds.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmWeekly;

public class WeeklyDistrictListener implements AdapterView.OnItemSelectedListener {

    public final CnmWeekly weekly;
    /**
     * When this is 1, every selection calls syncWithServer, even for an unchanged district.
     */
    public final int selection;

    public WeeklyDistrictListener(CnmWeekly weekly, int selection) {
        this.weekly = weekly;
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.weekly.dstrctCode = this.weekly.districts.get(position);
        // Same district as last time: reuse local data, otherwise sync again
        if(!TextUtils.isEmpty(this.weekly.prefs.getString("weekly_cnm_distrik"))) {
            if(this.weekly.prefs.getString("weekly_cnm_distrik").equals(this.weekly.dstrctCode) && selection != 1) {
                CnmWeekly.initPeriodSpinner(this.weekly);
            } else {
                this.weekly.syncWithServer();
            }
        } else {
            this.weekly.syncWithServer();
        }
        // The key is written after the check, so the check always compares with the previous pick.
        this.weekly.prefs.putString2("weekly_cnm_distrik", this.weekly.dstrctCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
