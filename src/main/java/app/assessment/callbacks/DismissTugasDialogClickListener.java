/*
 * Click handler that closes the task letter screen's feedback dialog. The dialog is read from the
 * screen each time the handler runs.
 */
package app.assessment.callbacks;

import android.view.View;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;

public class DismissTugasDialogClickListener implements View.OnClickListener{

    public final SuratPerintahTugas tugas;

    public DismissTugasDialogClickListener(SuratPerintahTugas tugas) {
        this.tugas = tugas;
    }

    @Override
    public void onClick(View v) {
        tugas.feedbackDialog.dismiss();
    }
}
