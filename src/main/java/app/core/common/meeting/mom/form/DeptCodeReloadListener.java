package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's reload icon: asks for the district's department list (GetDeptCode) again.
 */
public class DeptCodeReloadListener implements View.OnClickListener {

    public final MomForm form;

    public DeptCodeReloadListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.loadDeptByDistrict();
    }
}
