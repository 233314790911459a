/*
 * Validates and posts a task letter feedback made of an assessment date and a reason. On click it
 * checks both fields and shows an error dialog for the first empty one. Otherwise it opens the
 * shared progress dialog and sends the request with the stored token, the exam code and the exam
 * type. TugasConfirmCallback then handles the reply and closes that progress dialog.
 */
package app.assessment.callbacks;

import android.view.View;
import android.widget.EditText;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

public class FeedbackSubmitClickListener implements View.OnClickListener{

    public final SuratPerintahTugas activity;

    public final EditText tanggalField, alasanField;

    public final String kodeUjian;

    public final int jenisUjian;

    public FeedbackSubmitClickListener(SuratPerintahTugas activity,
                                       EditText tanggalField, EditText alasanField, String kodeUjian, int jenisUjian) {
        this.activity = activity;
        this.tanggalField = tanggalField;
        this.alasanField = alasanField;
        this.kodeUjian = kodeUjian;
        this.jenisUjian = jenisUjian;
    }

    @Override
    public void onClick(View v) {
        // The date is checked before the reason, so when both are empty only the date message
        // appears.
        if (ViewUtils.textLength(tanggalField) < 1) {
            ApiContainer.showErrorDialog(activity, "Silahkan mengisi Tanggal Asesment terlebih dahulu.");
        } else if (ViewUtils.textLength(alasanField) < 1) {
            ApiContainer.showErrorDialog(activity, "Silahkan mengisi Alasan terlebih dahulu.");
        } else {
            String alasan = alasanField.getText().toString();
            String tanggal = tanggalField.getText().toString();
            // The progress dialog must be open before enqueue, because TugasConfirmCallback
            // dismisses it on every outcome.
            DateFormatter.showProgressDialog(activity, "Memproses Submit...");
            // The token is read from the secure preferences under the key "token" on each click.
            String token = new SecurePreferences(activity).getString("token");
            ServiceLSP.getClientLSP().post_feedback_tgl_ujian(token, kodeUjian, jenisUjian, alasan, tanggal)
                    .enqueue(new TugasConfirmCallback(activity));
        }
    }
}
