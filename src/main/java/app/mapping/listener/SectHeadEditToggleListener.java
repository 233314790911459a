/*
 * Switches a field in DetailSettingSectHead's popup from its read-only label to its editor. It
 * then makes the popup focusable and calls update(), so the change applies to the showing popup
 * and the editor can take keyboard input.
 */
package app.mapping.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.mds_ocr.activity.DetailSettingSectHead;

public class SectHeadEditToggleListener implements View.OnClickListener {
    public final DetailSettingSectHead activity;
    public final TextView label;
    public final EditText editor;

    public SectHeadEditToggleListener(DetailSettingSectHead activity, TextView label, EditText editor){
        this.activity = activity;
        this.label = label;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        editor.setVisibility(View.VISIBLE);
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
