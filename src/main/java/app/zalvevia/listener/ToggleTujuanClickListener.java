/*
 * Turns a destination label in the DeklarasiUpdateTujuan activity into an editable field when
 * tapped, hiding the TextView and showing the EditText.
 */
package app.zalvevia.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

/**
 * Switches to the edit field and makes the destination popup focusable for {@link DeklarasiUpdateTujuan} activity.
 * @see DismissTujuanClickListener
 */
public class ToggleTujuanClickListener implements View.OnClickListener {

    private final DeklarasiUpdateTujuan tujuan;

    private final TextView view;

    private final EditText text;

    public ToggleTujuanClickListener(final DeklarasiUpdateTujuan tujuan, final TextView view, final EditText text) {
        this.tujuan = tujuan;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // The popup is made focusable and then updated so that the popup already on screen applies
        // the change and the shown field can take keyboard input.
        tujuan.destinationPopup.setFocusable(true);
        tujuan.destinationPopup.update();
    }
}
