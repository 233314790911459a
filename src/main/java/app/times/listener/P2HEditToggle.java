/*
 * Click handler that turns a P2H popup row into edit mode by hiding its label and showing its
 * input.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesP2H;

public class P2HEditToggle implements View.OnClickListener {
    public final EditText inputText;
    public final TextView labelView;
    public final TimesP2H timesP2H;

    public P2HEditToggle(TimesP2H timesP2H, TextView textView, EditText editText) {
        this.timesP2H = timesP2H;
        this.labelView = textView;
        this.inputText = editText;
    }

    public void onClick(View view) {
        this.labelView.setVisibility(View.GONE);
        this.inputText.setVisibility(View.VISIBLE);
        // Making popup2 focusable and updating it lets the shown EditText receive focus and typed
        // text.
        this.timesP2H.popup2.setFocusable(true);
        this.timesP2H.popup2.update();
    }
}
