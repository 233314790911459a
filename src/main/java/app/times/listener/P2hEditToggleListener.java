/*
 * Swaps a read-only label for its edit field inside the P2H unit popup. It then makes the popup
 * focusable and calls update, so the change takes effect on the window already shown and the field
 * can take keyboard input.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;

public class P2hEditToggleListener implements View.OnClickListener {
    public final TimesP2HNewDay activity;
    public final TextView textView;
    public final EditText editText;

    public P2hEditToggleListener(TimesP2HNewDay timesP2HNewDay, TextView textView, EditText editText) {
        this.activity = timesP2HNewDay;
        this.textView = textView;
        this.editText = editText;
    }


    @Override
    public void onClick(View view) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        activity.unitPopup.setFocusable(true);
        activity.unitPopup.update();
    }
}
