package app.zalvevia.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.surat_tugas.activity.TambahSt;

/**
 * Switches to the edit field and makes the PIC popup focusable for {@link TambahSt} activity.
 * @see DismissDialogClickListener
 */
public class DialogEditClickListener implements View.OnClickListener {

    private final TambahSt activity;

    private final TextView view;

    private final EditText text;

    public DialogEditClickListener(final TambahSt activity, final TextView view, final EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(final View v) {
        view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // The popup must become focusable for the shown edit field to take keyboard input;
        // update() applies this to the popup while it is showing.
        activity.picPopup.setFocusable(true);
        activity.picPopup.update();
    }
}
