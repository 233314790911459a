/*
 * Click handler that switches one timesheet row in the popup from display to editing by hiding its
 * label and showing its input field.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesInputMyTimesheetNew;

public class MyTimesheetEditToggle implements View.OnClickListener {
    public final EditText inputText;
    public final TextView labelView;
    public final TimesInputMyTimesheetNew timesInputMyTimesheetNew;

    public MyTimesheetEditToggle(TimesInputMyTimesheetNew timesInputMyTimesheetNew, TextView textView, EditText editText) {
        this.timesInputMyTimesheetNew = timesInputMyTimesheetNew;
        this.labelView = textView;
        this.inputText = editText;
    }

    public void onClick(View view) {
        this.labelView.setVisibility(View.GONE);
        this.inputText.setVisibility(View.VISIBLE);
        // The popup is made focusable and then updated so the newly shown EditText can take focus
        // and keyboard input; a non-focusable PopupWindow does not pass typed keys to its views.
        this.timesInputMyTimesheetNew.popupWindow.setFocusable(true);
        this.timesInputMyTimesheetNew.popupWindow.update();
    }
}
