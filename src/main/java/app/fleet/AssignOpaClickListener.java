/*
 * Click handler that passes a button press on to FormAssignOPA's static fetchAssignment, handing
 * over the form activity it was built with.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

public class AssignOpaClickListener implements View.OnClickListener {
    public final FormAssignOPA opa;

    public AssignOpaClickListener(FormAssignOPA opa) {
        this.opa = opa;
    }

    @Override
    public void onClick(View v) {
        FormAssignOPA.fetchAssignment(opa);
    }
}
