/*
 * Switches a popup row into edit mode by hiding its label, showing its edit field and making the
 * activity's popupWindow focusable.
 */
package app.belnetra.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.belnetra.activity.BelneTraImmActivity;

public class ShowEditClickListener implements View.OnClickListener {
    public final BelneTraImmActivity activity ;
    public final TextView textView;
    public final EditText editText ;
    public ShowEditClickListener(BelneTraImmActivity oisa, TextView tv, EditText et) {
        activity = oisa;
        textView = tv;
        editText = et;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // The popup must be focusable for the edit field to take keyboard input, and update()
        // applies that flag to a popup already on screen.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
