/*
 * On click, posts a manual candidate proposal that pairs the chosen employee's NRP with the
 * screen's scheme code. The shared progress dialog is shown first.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsGetDataFormRegisterEmployee;

import app.auth.account.DateFormatter;

public class ManualCandidatePostClickListener implements View.OnClickListener{

    public final InputUsulanKandidat kandidat;

    public final ClsGetDataFormRegisterEmployee employee;

    public ManualCandidatePostClickListener(InputUsulanKandidat kandidat, ClsGetDataFormRegisterEmployee employee) {
        this.kandidat = kandidat;
        this.employee = employee;
    }

    @Override
    public void onClick(View v) {
        // Both values are read at click time, so any kodeSkema set on the screen after the
        // listener was built is still used.
        String nrp = employee.getNrp();
        String kodeSkema = kandidat.kodeSkema;
        DateFormatter.showProgressDialog(kandidat, "Submit Data...");
        // UsulanKandidatSubmitCallback is expected to dismiss the progress dialog shown just above.
        ServiceLSP.getClientLSP().manual_post_candidate(kandidat.securePreferences.getString("token"), nrp, kodeSkema)
                .enqueue(new UsulanKandidatSubmitCallback(kandidat));
    }
}
