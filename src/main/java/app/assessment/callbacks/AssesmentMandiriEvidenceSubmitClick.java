/*
 * Click listener that submits the evidence answers collected on the AssesmentMandiri screen for
 * one evidence id, using the screen's token. The reply goes to SubmitEvidenceCallback.
 */
package app.assessment.callbacks;

import android.view.View;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.AssesmentMandiri;
import com.calnovik.ocel_lsp.api.ServiceLSP;

public class AssesmentMandiriEvidenceSubmitClick implements View.OnClickListener{

    public final AssesmentMandiri mandiri;
    public final String evidenceId;

    public AssesmentMandiriEvidenceSubmitClick(AssesmentMandiri mandiri, String evidenceId) {
        this.mandiri = mandiri;
        this.evidenceId = evidenceId;
    }

    @Override
    public void onClick(View v) {
        // With no answers collected, nothing is sent and no loading indicator appears; the user
        // only sees a message asking them to choose evidence first.
        if (mandiri.evidenceAnswers.size() > 0) {
            DateFormatter.showLoading(mandiri, "Submit Evidence");
            ServiceLSP.getClientLSP().post_some_evidence(mandiri.token, mandiri.evidenceAnswers, evidenceId).enqueue(new SubmitEvidenceCallback(mandiri));
        } else {
            ApiContainer.showTitledMessage(mandiri, "Submit Evidence", "Silahkan Pilih Evidence terlebih dahulu sebelum submit");
        }
    }
}
