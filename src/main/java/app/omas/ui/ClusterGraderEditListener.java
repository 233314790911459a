/*
 * Switches one field of the activity's popup from display to editing: a tap hides the label, shows
 * the editor, then makes the popup focusable.
 */
package app.omas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.omas.activity.ClusterGraderSettingOmas;

public class ClusterGraderEditListener implements View.OnClickListener {
    public final ClusterGraderSettingOmas activity;
    public final TextView label;
    public final EditText editor;

    public ClusterGraderEditListener(ClusterGraderSettingOmas activity, TextView label, EditText editor) {
        this.activity = activity;
        this.label = label;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        label.setVisibility(View.GONE);
        editor.setVisibility(View.VISIBLE);
        // The popup is made focusable and then updated, so the new focus flag takes effect while
        // the popup is already showing and the editor can take keyboard input.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
