package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDValidasiAtasan;

/**
 * The Ok of the dialog that confirms a sent supervisor validation: the validation is done, so the
 * screen closes.
 */
public class ValidasiAtasanOkListener implements View.OnClickListener {

    private final PHDValidasiAtasan activity;

    public ValidasiAtasanOkListener(PHDValidasiAtasan activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
