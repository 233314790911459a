/*
 * On click, replaces a TextView with its EditText and makes the screen's picPopup focusable, so
 * the newly shown field can take keyboard input while the popup is open.
 */
package app.zalvevia.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.surat_tugas.activity.DeklarasiUpdateTujuan;

public class TujuanEditToggleListener implements View.OnClickListener{

    private final DeklarasiUpdateTujuan tujuanScreen;
    private final TextView textView;
    private final EditText editText;

    public TujuanEditToggleListener(DeklarasiUpdateTujuan screen, TextView textViewTujuan, EditText editTextTujuan){
        this.tujuanScreen = screen;
        this.textView = textViewTujuan;
        this.editText = editTextTujuan;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);

        // update() follows so that the changed focusable setting is applied to the popup already
        // on screen.
        tujuanScreen.picPopup.setFocusable(true);
        tujuanScreen.picPopup.update();
    }
}
