package app.core.common.meeting.mom.form;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;
import com.calnovik.general.jiep.strategic_management.activity.StrategicManagement;

/**
 * MomForm's district: the district picked becomes the MOM's; the department, division, minute taker and meeting
 * chosen for another district are cleared, and once a meeting code is chosen its lookups are asked for this
 * district (a level 1 meeting takes its department from the MOM setting, any other level from the district's list).
 */
public class DistrictSelectListener implements AdapterView.OnItemSelectedListener {

    public final MomForm form;

    public DistrictSelectListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        form.district = StrategicManagement.instance.dstrctCodes.get(position);
        form.clearDeptSelection();
        form.clearDivSelection();
        form.clearNotulenSelection();
        form.clearHeaderInputs();
        if (form.meetingCode != null && !form.meetingCode.isEmpty()) {
            if (form.levelCode == 1) {
                form.loadDivCodes(true);
            } else {
                form.loadDeptByDistrict();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
