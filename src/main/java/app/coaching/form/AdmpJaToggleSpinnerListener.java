/*
 * Toggles the competency input on the Admp Ja form according to the spinner choice. Item 0 shows
 * txtProgram, hides edtAdmpName and disables competencyLayout with the disabled background. Any
 * other item shows edtAdmpName, enables the layout and clears txtCompetency.
 */
package app.coaching.form;

import android.view.View;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.FormAdmpJaActivity;
import com.calnovik.onepama.R;

public class AdmpJaToggleSpinnerListener implements CustomSpinner.SelectionListener {

    public final FormAdmpJaActivity activity;

    public AdmpJaToggleSpinnerListener(FormAdmpJaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if(position == 0) {
            activity.txtProgram.setVisibility(View.VISIBLE);
            activity.competencyLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable, null));
            activity.competencyLayout.setEnabled(false);
            activity.edtAdmpName.setVisibility(View.GONE);
        } else {
            activity.txtProgram.setVisibility(View.GONE);
            activity.edtAdmpName.setVisibility(View.VISIBLE);
            activity.competencyLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt, null));
            activity.competencyLayout.setEnabled(true);
            // Only non-zero choices clear the competency text, so picking item 0 keeps whatever
            // was shown before.
            activity.txtCompetency.setText("");
        }
    }
}
