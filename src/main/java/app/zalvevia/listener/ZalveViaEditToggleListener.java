/*
 * On click, replaces a TextView with its EditText and makes the screen's tujuanPopup focusable, so
 * the newly shown field can take keyboard input inside the popup.
 */
package app.zalvevia.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.surat_tugas.activity.ZalveViaCreate;

public class ZalveViaEditToggleListener implements View.OnClickListener {

    private final ZalveViaCreate zalveViaScreen;
    private final TextView textView;
    private final EditText editText;

    public ZalveViaEditToggleListener(ZalveViaCreate screen, TextView textView, EditText editText){
        zalveViaScreen = screen;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);

        // update() follows so that the changed focusable setting reaches the popup already on
        // screen.
        zalveViaScreen.tujuanPopup.setFocusable(true);
        zalveViaScreen.tujuanPopup.update();
    }
}
