/*
 * Handles district spinner selections on the CnmDhSh activity, choosing between uploadPending and
 * refreshCounts by comparing the chosen code with the one remembered in prefs under
 * "cnmdhs_distrik".
 */
package pdsh.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.CnmDhSh;

public class CnmDhShDistrictListener implements AdapterView.OnItemSelectedListener {
    public final CnmDhSh sh;

    public CnmDhShDistrictListener(CnmDhSh activity) {
        this.sh = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.sh.districtCode = this.sh.districts.get(i);
        if (TextUtils.isEmpty(this.sh.prefs.getString("cnmdhs_distrik")) || !this.sh.prefs.getString("cnmdhs_distrik").equals(this.sh.districtCode)) {
            CnmDhSh.uploadPending(this.sh);
        } else {
            this.sh.refreshCounts();
        }
        // The code is saved only after the comparison, so the check above sees the previous
        // district and the next identical pick takes the refreshCounts path.
        this.sh.prefs.putString2("cnmdhs_distrik", this.sh.districtCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
