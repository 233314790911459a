package app.core.common.meeting.mom.form;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.ListGeneral;
import com.calnovik.general.jiep.strategic_management.activity.MomForm;

/**
 * MomForm's pick of the minute taker (notulen): the employees of the setting's notulen department in the district, in ListGeneral ("mom_notulen"); the row picked comes back to the form's
 * onActivityResult as "data".
 */
public class NrpPickListener implements View.OnClickListener {

    public final MomForm form;

    public NrpPickListener(MomForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(form, ListGeneral.class);
        intent.putExtra("header", "Notulen");
        intent.putExtra("type_api", "mom_notulen");
        intent.putExtra("dstrct_code", form.district);
        intent.putExtra("dept_code", form.notulenDeptHidden);
        form.startActivityForResult(intent, form.employeeRequest);
    }
}
