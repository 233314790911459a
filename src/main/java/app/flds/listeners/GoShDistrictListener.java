/*
 * Handles the district spinner on the GoSh screen. The pick is stored in dstrctCode and compared
 * with the district saved under gosh_cnm_distrik. If they match, the periods are rebuilt from
 * local data; otherwise syncWithServer runs. The new pick is then saved for the next comparison.
 */
package app.flds.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShCnm;

public class GoShDistrictListener implements AdapterView.OnItemSelectedListener {

    public final GoShCnm cnm;
    /**
     * A value of 1 forces syncWithServer on every selection, even when the district is unchanged.
     */
    public final int selection;

    public GoShDistrictListener(GoShCnm cnm, int selection) {
        this.cnm = cnm;
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.cnm.dstrctCode = this.cnm.districts.get(position);
        // Same district as last time: reuse local data, otherwise sync again
        if(!TextUtils.isEmpty(this.cnm.preferences.getString("gosh_cnm_distrik"))) {
            if(this.cnm.preferences.getString("gosh_cnm_distrik").equals(this.cnm.dstrctCode) && selection != 1) {
                GoShCnm.initPeriods(this.cnm);
            } else {
                this.cnm.syncWithServer();
            }
        } else {
            this.cnm.syncWithServer();
        }
        // This is saved only after the decision above, so the check compares against the previous
        // pick.
        this.cnm.preferences.putString2("gosh_cnm_distrik", this.cnm.dstrctCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
