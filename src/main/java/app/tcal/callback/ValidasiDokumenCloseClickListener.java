/*
 * Click handler that calls finish on the TcalValidasiDokumen instance it holds; it keeps no other
 * state and ignores the clicked view.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;

public class ValidasiDokumenCloseClickListener implements View.OnClickListener {
    public final TcalValidasiDokumen validasiDokumen;

    public ValidasiDokumenCloseClickListener(TcalValidasiDokumen validasiDokumen) {
        this.validasiDokumen = validasiDokumen;
    }

    @Override
    public void onClick(View v) {
        validasiDokumen.finish();
    }
}
