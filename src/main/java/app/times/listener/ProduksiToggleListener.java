/*
 * Hides a label and shows its edit field in the production popup. It then makes popupWindow
 * focusable and updates it, so the visible window accepts typing into the field. The steps match
 * P2hEditToggleListener, applied to TimesProduksi.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiToggleListener implements View.OnClickListener {
    public final TimesProduksi activity;
    public final TextView textView;
    public final EditText editText;

    public ProduksiToggleListener(TimesProduksi timesProduksi, TextView textView, EditText editText) {
        this.activity = timesProduksi;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
