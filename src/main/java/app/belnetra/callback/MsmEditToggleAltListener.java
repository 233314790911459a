/*
 * Replaces a label with its edit field inside the MSM popup. It then makes the popup focusable and
 * calls update so the change takes effect while the popup is showing.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmEditToggleAltListener implements View.OnClickListener {

    public final BelneTraMsmActivity activity;
    public final TextView view;
    public final EditText text;

    public MsmEditToggleAltListener(BelneTraMsmActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {

        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);

        // Without focus, the popup would not pass keyboard input to the newly shown field.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();

    }
}
