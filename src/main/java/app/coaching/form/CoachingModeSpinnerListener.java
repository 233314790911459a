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
        // Any mode change discards existing program rows and keyword text, so results from the
        // other mode are never kept.
        activity.resultLayout.setVisibility(View.GONE);
        activity.programItems.clear();
        activity.keywordText.setText("");
        activity.keywordEdit.setText("");
        // Item 0 sets keywordMode 1 with the keyword picker shown; other items set mode 2 with
        // free text and the picker hidden.
        if(position == 0) {
            activity.keywordText.setVisibility(View.VISIBLE);
            activity.keywordEdit.setVisibility(View.GONE);
            activity.keywordInput.setEnabled(true);
            activity.keywordMode = 1;
            activity.keywordLayout.setVisibility(View.VISIBLE);
        } else {
            activity.keywordText.setVisibility(View.GONE);
            activity.keywordEdit.setVisibility(View.VISIBLE);
            activity.keywordInput.setEnabled(false);
            activity.keywordMode = 2;
            activity.keywordLayout.setVisibility(View.GONE);
        }

    }
}
