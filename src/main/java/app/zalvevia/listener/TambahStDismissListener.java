/*
 * Click listener that dismisses the tujuanPopup of the given TambahSt screen; the field is read at
 * click time, so the popup held then is the one closed.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

public class TambahStDismissListener implements View.OnClickListener {

    private final TambahSt tambahStScreen;

    public TambahStDismissListener(TambahSt screen) {
        this.tambahStScreen = screen;
    }

    @Override
    public void onClick(View v) {
        tambahStScreen.tujuanPopup.dismiss();
    }
}
