/*
 * Switches a popup field from display to editing: the text view is hidden, the edit text is shown,
 * and the popup is made focusable.
 */
package app.zaldara.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.zaldara.activity.BreakdownMaintenanceActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ToggleEditClickListener implements View.OnClickListener {
    public final BreakdownMaintenanceActivity activity;
    public final TextView textView;
    public final EditText editText;


    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // On a PopupWindow that is already showing, setFocusable takes effect only after update,
        // which lets the edit text receive keyboard input.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
