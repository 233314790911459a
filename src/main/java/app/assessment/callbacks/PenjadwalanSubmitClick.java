/*
 * Validates the scheduling form, then builds a ClsPenjadwalanKandidatUsulan from the assessor
 * chosen on the screen, the candidate and proposal ids, an optional test date and the selected
 * TUK. It sends this with the screen's token and passes the reply to PenjadwalanSubmitCallback.
 */
package app.assessment.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.Penjadwalan;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsPenjadwalanKandidatUsulan;

public class PenjadwalanSubmitClick implements View.OnClickListener {

    public final Penjadwalan penjadwalan;
    public final EditText tanggalInput;
    public final Spinner tukSpinner;
    public final String nrpKandidat, pidUsulan;

    public PenjadwalanSubmitClick(Penjadwalan penjadwalan, EditText tanggalInput, Spinner tukSpinner, String nrpKandidat, String pidUsulan) {
        this.penjadwalan = penjadwalan;
        this.tanggalInput = tanggalInput;
        this.tukSpinner = tukSpinner;
        this.nrpKandidat = nrpKandidat;
        this.pidUsulan = pidUsulan;
    }

    @Override
    public void onClick(View view) {
        // Fails only when the date is empty and no name is selected; either one alone passes. For
        // example, an empty date with a selected name goes on to the TUK check.
        if (ViewUtils.textLength(tanggalInput) < 1 && penjadwalan.selectedNama == null) {
            ApiContainer.showErrorDialog(penjadwalan, "Silahkan mengisi Tanggal Welneza atau Pilih Sertifikator");
        } else if (ViewUtils.spinnerEqualsIgnoreCase(tukSpinner, "Pilih TUK")) {
            ApiContainer.showErrorDialog(penjadwalan, "Silahkan Pilih TUK");
        } else {
            ClsPenjadwalanKandidatUsulan post = new ClsPenjadwalanKandidatUsulan();
            // The assessor id comes from the screen's selectedNrp, not from this listener.
            post.setNrp_asesor(penjadwalan.selectedNrp);
            post.setNrp_kandidat(nrpKandidat);
            post.setPid_usulan(pidUsulan);
            // An empty date field is sent as null rather than as an empty string.
            if (ViewUtils.textLength(tanggalInput) < 1) {
                post.setTgl_tes(null);
            } else {
                post.setTgl_tes(tanggalInput.getText().toString());
            }
            post.setTuk(tukSpinner.getSelectedItem().toString());

            // The progress dialog is shown just before enqueueing; PenjadwalanSubmitCallback
            // dismisses it.
            DateFormatter.showProgress(penjadwalan, "Mohon tunggu", "Submitting...");
            ServiceLSP.getClientLSP().post_update_penjadwalan_kandidat(penjadwalan.token, post).enqueue(new PenjadwalanSubmitCallback(penjadwalan));
        }
    }
}
