package app.coaching.form;

import android.view.View;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.onepama.R;

public class AdmpCoachingToggleSpinnerListener implements CustomSpinner.SelectionListener {

    public final FormAdmpCoachingActivity activity;

    public AdmpCoachingToggleSpinnerListener(FormAdmpCoachingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        // Item 0 shows the read-only name text and locks the competency field; any other item
        // shows the editable name input and unlocks it.
        if(position == 0) {
            activity.admpNameText.setVisibility(View.VISIBLE);
            // The disabled background is swapped together with setEnabled so the look matches
            // whether the field accepts taps.
            activity.competencyLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable, null));
            activity.competencyLayout.setEnabled(false);
            activity.admpNameEdit.setVisibility(View.GONE);
        } else {
            activity.admpNameText.setVisibility(View.GONE);
            activity.admpNameEdit.setVisibility(View.VISIBLE);
            activity.competencyLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt, null));
            activity.competencyLayout.setEnabled(true);
        }
    }
}
