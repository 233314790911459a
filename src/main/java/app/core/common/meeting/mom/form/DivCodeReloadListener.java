package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's reload icon: asks for the MOM setting (GetMOMSetting) again; for a level 1 meeting it gives the department as well.
 */
public class DivCodeReloadListener implements View.OnClickListener {

    public final MomForm form;

    public DivCodeReloadListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.loadDivCodes(form.levelCode == 1);
    }
}
