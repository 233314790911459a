/*
 * Switches the competency input on the Admp coaching form according to the spinner choice. Item 0
 * shows tv_nama_program_admp, hides edt_kompetensi_admp and disables rLayoutKompetensi with the
 * disabled background. Any other item shows the edit field and enables the layout with the normal
 * background again.
 */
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
        if(position == 0) {
            activity.tv_nama_program_admp.setVisibility(View.VISIBLE);
            // The two-argument getDrawable needs API 21 or later, and passing null applies no
            // theme.
            activity.rLayoutKompetensi.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt_disable, null));
            activity.rLayoutKompetensi.setEnabled(false);
            activity.edt_kompetensi_admp.setVisibility(View.GONE);
        } else {
            activity.tv_nama_program_admp.setVisibility(View.GONE);
            activity.edt_kompetensi_admp.setVisibility(View.VISIBLE);
            activity.rLayoutKompetensi.setBackground(activity.getResources().getDrawable(R.drawable.bg_edt, null));
            activity.rLayoutKompetensi.setEnabled(true);
        }
    }
}
