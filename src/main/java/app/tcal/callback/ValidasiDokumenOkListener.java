package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;

/**
 * Ok of the validation's success dialog: closes the validated document's screen.
 */
public class ValidasiDokumenOkListener implements View.OnClickListener {
    public final TcalValidasiDokumen activity;

    public ValidasiDokumenOkListener(TcalValidasiDokumen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
