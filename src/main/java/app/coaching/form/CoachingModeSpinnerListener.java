/*
 * Resets the coaching program form each time the mode spinner reports a choice. llTambahan is
 * hidden and every detail row and both topic texts are cleared. Item 0 then sets mode 1 with the
 * topic selector row visible and enabled. Any other item sets mode 2 and shows the free-text topic
 * field instead.
 */
package app.coaching.form;

import android.view.View;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class CoachingModeSpinnerListener implements CustomSpinner.SelectionListener {

    public final FormCoachingProgram2Activity activity;

    public CoachingModeSpinnerListener(FormCoachingProgram2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.llTambahan.setVisibility(View.GONE);
        // Every reported selection discards all detail rows entered so far.
        activity.details.clear();
        activity.tvTopik.setText("");
        activity.edtTopik.setText("");
        if(position == 0) {
            activity.tvTopik.setVisibility(View.VISIBLE);
            activity.edtTopik.setVisibility(View.GONE);
            activity.rlTopik.setEnabled(true);
            activity.mode = 1;
            activity.rlTopik.setVisibility(View.VISIBLE);
        } else {
            activity.tvTopik.setVisibility(View.GONE);
            activity.edtTopik.setVisibility(View.VISIBLE);
            activity.rlTopik.setEnabled(false);
            activity.mode = 2;
            activity.rlTopik.setVisibility(View.GONE);
        }

    }
}
