/*
 * Ends the validation list activity when the attached view is clicked.
 */
package app.galrania.form;

import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.GalraniaListValidasi;

public class ValidasiCloseClickListener implements View.OnClickListener {
    public final GalraniaListValidasi activity;

    public ValidasiCloseClickListener(GalraniaListValidasi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
