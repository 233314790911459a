/*
 * Click listener that dismisses the tujuanPopup of the given ZalveViaCreate screen; the field is
 * read at click time, so the popup held then is closed.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

public class ZalveViaDismissListener implements View.OnClickListener {
    private final ZalveViaCreate zalveViaScreen;

    public ZalveViaDismissListener(ZalveViaCreate screen){
        this.zalveViaScreen = screen;
    }

    @Override
    public void onClick(View v) {
        zalveViaScreen.tujuanPopup.dismiss();
    }
}
