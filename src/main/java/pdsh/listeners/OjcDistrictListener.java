/*
 * Handles district spinner selections on the Ojc activity: a code that differs from the one stored
 * under "ojc_distrik", or no stored code, triggers loadMaster, and a matching code triggers
 * loadByPeriode.
 */
package pdsh.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.Ojc;

public class OjcDistrictListener implements AdapterView.OnItemSelectedListener {
    public final Ojc ojc;

    public OjcDistrictListener(Ojc activity) {
        this.ojc = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.ojc.districtCode = this.ojc.districts.get(i);
        if (TextUtils.isEmpty(this.ojc.prefs.getString("ojc_distrik")) || !this.ojc.prefs.getString("ojc_distrik").equals(this.ojc.districtCode)) {
            this.ojc.loadMaster();
        } else {
            this.ojc.loadByPeriode();
        }
        // The code is saved only after the check, so the comparison above always sees the prior
        // selection.
        this.ojc.prefs.putString2("ojc_distrik", this.ojc.districtCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
