/*
 * Hides a read-only label and reveals its edit field in the MSM popup. It then marks the popup
 * focusable and refreshes it so typing reaches that field.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraMsmActivity;

public class MsmEditToggleListener implements View.OnClickListener{

    public final BelneTraMsmActivity activity;
    public final TextView view;
    public final EditText text;

    public MsmEditToggleListener(BelneTraMsmActivity activity, TextView view, EditText text) {
        this.activity = activity;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View view) {

        this.view.setVisibility(View.GONE);
        this.text.setVisibility(View.VISIBLE);

        activity.popupWindow.setFocusable(true);
        // update is needed because the focusable flag is changed after the popup is already on
        // screen.
        activity.popupWindow.update();
    }
}
