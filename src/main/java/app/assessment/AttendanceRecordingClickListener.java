/*
 * On click, gives the stored TangratAssesment activity and a fully qualified activity class name
 * to a new ModuleLauncher, then finishes that activity.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesment;

import app.auth.account.ModuleLauncher;

public class AttendanceRecordingClickListener implements View.OnClickListener {

	public final TangratAssesment assessment;

	public AttendanceRecordingClickListener(TangratAssesment assessment) {

		this.assessment = assessment;
	}

	@Override
	public void onClick(View v) {

		new ModuleLauncher(assessment,
				"com.calnovik.attendance_recording.activity.AttendanceRecording");
		assessment.finish();

	}
}
