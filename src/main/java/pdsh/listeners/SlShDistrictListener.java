/*
 * Handles district spinner selections on SlSh: a code that differs from the one stored under
 * "slsh_distrik", or no stored code, calls startSync, and a matching code calls loadSummary.
 */
package pdsh.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.SlSh;

public class SlShDistrictListener implements AdapterView.OnItemSelectedListener {
    public final SlSh sh;

    public SlShDistrictListener(SlSh activity) {
        this.sh = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.sh.districtCode = this.sh.districts.get(i);
        if (TextUtils.isEmpty(this.sh.prefs.getString("slsh_distrik")) || !this.sh.prefs.getString("slsh_distrik").equals(this.sh.districtCode)) {
            SlSh.startSync(this.sh);
        } else {
            this.sh.loadSummary();
        }
        // The code is saved only after the comparison, so the check above sees the previous
        // district and the next identical pick takes the loadSummary path.
        this.sh.prefs.putString2("slsh_distrik", this.sh.districtCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
