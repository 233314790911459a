/*
 * Turns one value in the header unit popup into an editable field by hiding the TextView and
 * showing the EditText.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;

public class HeaderEditClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNew header;
    public final TextView valueView;
    public final EditText editText;

    public HeaderEditClickListener(TimesInputDataHeaderNew header, TextView line, EditText editText){
        this.header = header;
        this.valueView = line;
        this.editText = editText;
    }
    @Override
    public void onClick(View view) {
        valueView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);

        // Focusable is set on the open popup and applied with update(); without it the EditText
        // could not take keyboard input.
        header.unitPopup.setFocusable(true);
        header.unitPopup.update();
    }
}
