/*
 * Handles the district spinner on the incident screen. It stores the picked district in
 * distrikCode. It then either rebuilds the periods from local data or starts a server sync.
 * Finally it records the pick under the preference key weekly_cnm_distrik, so the next selection
 * is compared against it.
 */
package app.flds.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmGLIncident;

public class GlIncidentDistrictListener implements AdapterView.OnItemSelectedListener {

    public final CnmGLIncident incident;
    /**
     * When this is 1, every selection syncs, even if the district matches the stored one.
     */
    public final int selection;

    public GlIncidentDistrictListener(CnmGLIncident incident, int selection) {
        this.incident = incident;
        this.selection = selection;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.incident.distrikCode = this.incident.districtNames.get(position);
        // Same district as last time: reuse local data, otherwise sync again
        if(!TextUtils.isEmpty(this.incident.preferences.getString("weekly_cnm_distrik"))) {
            if(this.incident.preferences.getString("weekly_cnm_distrik").equals(this.incident.distrikCode) && selection != 1) {
                CnmGLIncident.initPeriods(this.incident);
            } else {
                this.incident.startSync();
            }
        } else {
            this.incident.startSync();
        }
        // This is written after the branch, so the comparison above sees the previous district and
        // not the one just picked.
        this.incident.preferences.putString2("weekly_cnm_distrik", this.incident.distrikCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
