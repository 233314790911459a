/*
 * Maps the spinner choice to the text stored in the activity's yesNoValue: item 0 gives "Ya" and
 * every other index gives "Tidak".
 */
package app.coaching.form;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.PengajuanPelatihanActivity;

public class PelatihanYesNoSpinnerListener implements CustomSpinner.SelectionListener {
    public final PengajuanPelatihanActivity activity;

    public PelatihanYesNoSpinnerListener(PengajuanPelatihanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        if(position == 0) {
            activity.yesNoValue = "Ya";
        } else {
            activity.yesNoValue = "Tidak";
        }
    }
}
