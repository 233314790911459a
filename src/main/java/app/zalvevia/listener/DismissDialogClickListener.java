package app.zalvevia.listener;

import android.view.View;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

/**
 * Dismisses the PIC popup of {@link TambahSt} activity.
 * @see DialogEditClickListener
 */
public class DismissDialogClickListener implements View.OnClickListener {

    private final TambahSt activity;

    public DismissDialogClickListener(final TambahSt activity){
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Only closes the PIC popup; it does not change any field.
        activity.picPopup.dismiss();
    }
}
