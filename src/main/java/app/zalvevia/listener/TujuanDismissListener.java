/*
 * Click listener that dismisses the picPopup of the given DeklarasiUpdateTujuan screen; the field
 * is read at click time, so the popup held then is closed.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

public class TujuanDismissListener implements View.OnClickListener {

    private final DeklarasiUpdateTujuan tujuanScreen;

    public TujuanDismissListener(DeklarasiUpdateTujuan screen) {
        this.tujuanScreen = screen;
    }

    @Override
    public void onClick(View v) {
        tujuanScreen.picPopup.dismiss();
    }
}
