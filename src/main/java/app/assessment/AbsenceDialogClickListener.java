/*
 * Shows a two-button confirmation dialog on click, with the approved top colour and a white icon.
 * The positive button hands the same activity to AttendanceRecordingClickListener and the negative
 * button hands it to AssesmentCloseListener, so this class only shows the choice and those
 * listeners act on it.
 */
package app.assessment;

import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.tangrat.activity.TangratAssesment;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class AbsenceDialogClickListener implements View.OnClickListener {
    public final TangratAssesment assessment;

    public AbsenceDialogClickListener(final TangratAssesment assessment) {
        this.assessment = assessment;
    }

    @Override
    public void onClick(final View view) {
        // The activity is both the dialog's context and the object passed on to the two button
        // listeners.
        final LovelyStandardDialog dialog = new LovelyStandardDialog(assessment, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage("Apakah Anda Ingin Melanjutkan ke Absen ?");
        dialog.setPositiveButton("Ya", new AttendanceRecordingClickListener(assessment));
        dialog.setNegativeButton("Tidak", new AssesmentCloseListener(assessment));
        dialog.show();
    }
}
