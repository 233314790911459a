package app.core.common.meeting.mom.form;

import android.view.View;

import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's reload icon: asks for the meeting code list (GetMOMType) again.
 */
public class MeetingCodeReloadListener implements View.OnClickListener {

    public final MomForm form;

    public MeetingCodeReloadListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.loadMeetingCodes();
    }
}
