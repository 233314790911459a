/*
 * Holds the attendance assessment activity and calls its finish when the attached view is clicked;
 * the clicked view itself is not consulted.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratAssesmentForAtt;

// Closes the attendance assessment screen
public class AttendanceFinishListener implements View.OnClickListener {
    public final TangratAssesmentForAtt activity;

    public AttendanceFinishListener(TangratAssesmentForAtt activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
