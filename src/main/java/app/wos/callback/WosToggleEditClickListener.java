/*
 * Switches a label into edit mode inside the create-WO unit pop-up. A click hides the given
 * TextView, shows the paired EditText, and makes the pop-up focusable so the field can take input.
 */
package app.wos.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;

public class WosToggleEditClickListener implements View.OnClickListener {
    private final WosCreateWOActivity activity;
    private final TextView view;
    private final EditText text;

    public WosToggleEditClickListener(WosCreateWOActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // this.view is the stored label; the onClick parameter with the same name is the clicked
        // view.
        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);

        activity.popUnit.setFocusable(true);
        // update is called after setFocusable so the change applies to the pop-up while it is
        // already on screen.
        activity.popUnit.update();
    }
}
