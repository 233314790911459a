package app.core.common.meeting.mom.form;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.ListGeneral;
import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's pick of the detail's PIC: the district's employees, in ListGeneral ("mom_pic"); the row picked comes back to the form's
 * onActivityResult as "data".
 */
public class PicPickListener implements View.OnClickListener {

    public final MomForm form;

    public PicPickListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(form, ListGeneral.class);
        intent.putExtra("header", "PIC");
        intent.putExtra("type_api", "mom_pic");
        intent.putExtra("dstrct_code", form.district);
        form.startActivityForResult(intent, form.picRequest);
    }
}
