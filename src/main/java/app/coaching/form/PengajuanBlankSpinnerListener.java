/*
 * Selection listener for the Pengajuan pelatihan form that ignores every selection and does not
 * keep the activity it is given.
 */
package app.coaching.form;

import com.calnovik.general.CustomSpinner;
import com.calnovik.general.jiep.moving.activity.PengajuanPelatihanActivity;

public class PengajuanBlankSpinnerListener implements CustomSpinner.SelectionListener {

    public PengajuanBlankSpinnerListener(PengajuanPelatihanActivity activity) {
        // do nothing
    }

    @Override
    public void onItemSelected(int position) {
        // do nothing
    }
}
