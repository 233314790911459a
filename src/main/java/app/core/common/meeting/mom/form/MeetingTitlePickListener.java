package app.core.common.meeting.mom.form;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.ListGeneral;
import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's pick of the meeting: the district's meetings of the period (presensi mobile), in ListGeneral ("mom_presensi"); the row picked comes back to the form's
 * onActivityResult as "data".
 */
public class MeetingTitlePickListener implements View.OnClickListener {

    public final MomForm form;

    public MeetingTitlePickListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(form, ListGeneral.class);
        intent.putExtra("header", "Meeting");
        intent.putExtra("type_api", "mom_presensi");
        intent.putExtra("dstrct_code", form.district);
        intent.putExtra("periode", form.period);
        form.startActivityForResult(intent, form.presenceRequest);
    }
}
