/*
 * Closes the submit dialog held by GetFrakElevenForm when the attached view is clicked. It expects
 * the form's submitDialog to be set.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.GetFrakElevenForm;

public class DismissDialogClickListener implements View.OnClickListener {
    public final GetFrakElevenForm form;

    public DismissDialogClickListener(GetFrakElevenForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.submitDialog.dismiss();
    }
}
