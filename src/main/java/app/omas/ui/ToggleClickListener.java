/*
 * Click handler on FTWAssignLRCSByDate that hides a label and shows an EditText instead. It then
 * calls setFocusable(true) and update() on the activity's pg field.
 */
package app.omas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

public class ToggleClickListener implements View.OnClickListener {

    public final FTWAssignLRCSByDate dateActivity;
    public final TextView label;
    public final EditText editText;

    public ToggleClickListener(FTWAssignLRCSByDate activity, TextView label, EditText editText) {
        dateActivity = activity;
        this.label = label;
        this.editText = editText;
    }

    public void onClick(View view) {
        // GONE means the label no longer takes up space in the layout.
        this.label.setVisibility(View.GONE);
        this.editText.setVisibility(View.VISIBLE);
        this.dateActivity.pg.setFocusable(true);
        this.dateActivity.pg.update();
    }
}
