/*
 * Enables or locks the area spinner on the Pengajuan pelatihan form. Item 0 resets the spinner to
 * its first entry, disables it and gives areaLayout the disabled background. Any other item
 * enables it and restores the normal background.
 */
package app.coaching.form;

import androidx.core.content.res.ResourcesCompat;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.PengajuanPelatihanActivity;
import com.calnovik.onepama.R;

public class PengajuanSpinnerToggleListener implements CustomSpinner.SelectionListener {

    public final PengajuanPelatihanActivity activity;

    public PengajuanSpinnerToggleListener(PengajuanPelatihanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            // The spinner is reset before it is disabled, so a locked spinner never keeps an
            // earlier area choice.
            activity.areaSpinner.setSelection(0);
            activity.areaSpinner.setEnabled(false);
            activity.areaLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_edt_disable, activity.getTheme()));
        } else {
            activity.areaSpinner.setEnabled(true);
            activity.areaLayout.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.bg_edt, activity.getTheme()));
        }
    }
}
