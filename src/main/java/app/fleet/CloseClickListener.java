/*
 * Click handler that finishes the FormAssignOPA activity it holds; AssignOpaSubmitCallback
 * attaches it to its success dialog's Ok button.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FormAssignOPA;

public class CloseClickListener implements View.OnClickListener {
    public final FormAssignOPA opa;

    public CloseClickListener(FormAssignOPA opa) {
        this.opa = opa;
    }

    @Override
    public void onClick(View v) {
        opa.finish();
    }
}
