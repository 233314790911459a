/*
 * Closes the destinationPopup of the DeklarasiUpdateTujuan activity when the attached view is
 * clicked; the popup must already be set on the activity.
 */
package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

/**
 * Dismisses the destination popup of {@link DeklarasiUpdateTujuan} activity.
 * @see ToggleTujuanClickListener
 */
public class DismissTujuanClickListener implements View.OnClickListener {

    private final DeklarasiUpdateTujuan tujuan;

    public DismissTujuanClickListener(final DeklarasiUpdateTujuan tujuan){
        this.tujuan = tujuan;
    }

    @Override
    public void onClick(final View v) {
        tujuan.destinationPopup.dismiss();
    }
}
