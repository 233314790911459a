/*
 * Click handler that closes the candidate screen's submit dialog. The dialog is read from the
 * screen at click time, not when the listener is built.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.InputUsulanKandidat;

public class CandidateDismissClickListener implements View.OnClickListener {

    public final InputUsulanKandidat kandidat;

    public CandidateDismissClickListener(InputUsulanKandidat kandidat) {
        this.kandidat = kandidat;
    }

    @Override
    public void onClick(View v) {
        kandidat.submitDialog.dismiss();
    }

}
