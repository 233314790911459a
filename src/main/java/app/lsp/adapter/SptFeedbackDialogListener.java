/*
 * Opens the feedback dialog for an assignment letter row on SuratPerintahTugas.instance, where the
 * user picks an assessment date and writes a reason. The dialog and a new Calendar are stored on
 * that activity, so the date picker, submit and dismiss listeners built here work through the
 * shared instance. Submit receives both edit fields, the row's pid_usulan and the value 0, where
 * FeedbackConfirmListener sends 1.
 */
package app.lsp.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.calnovik.ocel_lsp.activity.SuratPerintahTugas;
import com.calnovik.onepama.ocel_lsp.R;

import app.text.ViewUtils;
import app.assessment.callbacks.DatePickerClickListener;
import app.assessment.callbacks.DismissTugasDialogClickListener;
import app.assessment.callbacks.FeedbackSubmitClickListener;

import java.util.Calendar;

public class SptFeedbackDialogListener implements View.OnClickListener {

    public final SuratPerintahAdapter owner;
    public final SuratPerintahAdapter.SuratPerintahViewHolder holder;

    public SptFeedbackDialogListener(SuratPerintahAdapter owner, SuratPerintahAdapter.SuratPerintahViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        SuratPerintahTugas tugas = SuratPerintahTugas.instance;
        // pid_usulan is read once when the dialog opens and handed to submit, so later changes to
        // the list do not change which row gets the feedback.
        String pidUsulan = owner.sprList.get(holder.getAdapterPosition()).getPid_usulan();
        tugas.feedbackDialog = new Dialog(tugas);
        tugas.feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tugas.feedbackDialog.setContentView(R.layout.dialog_lsp_feedback_spt_persetujuan);
        // Cancelable, so the back button or a tap outside also closes it, unlike the candidate
        // submission dialog.
        tugas.feedbackDialog.setCancelable(true);
        tugas.feedbackDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        RelativeLayout datePickerLayout = tugas.feedbackDialog.findViewById(R.id.pick_tgl_asesment);
        EditText tanggalText = tugas.feedbackDialog.findViewById(R.id.edt_tanggal_asesment);
        EditText alasanText = tugas.feedbackDialog.findViewById(R.id.edt_alasan);
        Button cancelButton = tugas.feedbackDialog.findViewById(R.id.btn_cancel);
        Button submitButton = tugas.feedbackDialog.findViewById(R.id.btn_submit);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ViewUtils.copyWindowAttributes(tugas.feedbackDialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A new Calendar at the current time is set on the activity each time the dialog opens,
        // before the date picker listener is created.
        tugas.calendar = Calendar.getInstance();
        datePickerLayout.setOnClickListener(new DatePickerClickListener(tugas, tanggalText));
        submitButton.setOnClickListener(new FeedbackSubmitClickListener(tugas, tanggalText, alasanText, pidUsulan, 0));
        cancelButton.setOnClickListener(new DismissTugasDialogClickListener(tugas));
        tugas.feedbackDialog.show();
    }

}
