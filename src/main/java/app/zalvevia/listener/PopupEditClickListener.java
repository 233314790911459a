/*
 * Turns a destination label in the TambahSt activity into an editable field when tapped, hiding
 * the TextView and showing the EditText.
 */
package app.zalvevia.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

/**
 * Open an editable field on destination popup tap behavior listener for {@link TambahSt} activity.
 * @see DialogEditClickListener
 */
public class PopupEditClickListener implements View.OnClickListener {

    private final TambahSt activity;

    private final TextView view;

    private final EditText text;

    public PopupEditClickListener(final TambahSt activity, final TextView view, final EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // The popup is made focusable and then updated so that the popup already showing takes the
        // change and the newly shown field can receive keyboard input.
        activity.tujuanPopup.setFocusable(true);
        activity.tujuanPopup.update();
    }
}
