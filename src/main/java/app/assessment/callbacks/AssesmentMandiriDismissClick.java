/*
 * Click listener that closes the dialog held by the AssesmentMandiri screen it was built with.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.AssesmentMandiri;

public class AssesmentMandiriDismissClick implements View.OnClickListener {
    public final AssesmentMandiri mandiri;

    public AssesmentMandiriDismissClick(AssesmentMandiri mandiri) {
        this.mandiri = mandiri;
    }

    @Override
    public void onClick(View view) {
        mandiri.dialog.dismiss();
    }
}
