/*
 * Click handler that asks TcalValidasiDokumen, through its static loadHistory, to load history for
 * the screen instance captured at construction.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;

public class ValidasiDokumenClickListener implements View.OnClickListener {
    public final TcalValidasiDokumen validasiDokumen;

    public ValidasiDokumenClickListener(TcalValidasiDokumen validasiDokumen) {
        this.validasiDokumen = validasiDokumen;
    }

    @Override
    public void onClick(View v) {
        TcalValidasiDokumen.loadHistory(validasiDokumen);
    }
}
