package app.assessment;

import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesment;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

/**
 * Asks whether to go on to attendance: "Ya" opens attendance recording, "Tidak" closes through
 * AssesmentCloseListener.
 */
public class AbsenceDialogClickListener implements View.OnClickListener {
    public final TangratAssesment assessment;

    public AbsenceDialogClickListener(final TangratAssesment assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onClick(final View view) {
        final LovelyStandardDialog dialog = new LovelyStandardDialog(assessment, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.e(R.color.approved);
        dialog.b(R.drawable.ic_sentiment_white);
        dialog.d.setVisibility(View.VISIBLE);
        dialog.d.setText("Info");
        dialog.e.setVisibility(View.VISIBLE);
        dialog.e.setText("Apakah Anda Ingin Melanjutkan ke Absen ?");
        dialog.c("Ya", new AttendanceRecordingClickListener(assessment));
        dialog.a("Tidak", new AssesmentCloseListener(assessment));
        // Called last so the title, text and buttons are set before it runs.
        dialog.a();
    }
}
