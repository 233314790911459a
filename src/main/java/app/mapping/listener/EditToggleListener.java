/*
 * Turns a read-only label in DetailMappingGlLoader's popup into an editable field by hiding the
 * label and showing the editor.
 */
package app.mapping.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;

public class EditToggleListener implements View.OnClickListener {
    public final DetailMappingGlLoader loader;
    public final TextView label;
    public final EditText editor;

    public EditToggleListener(DetailMappingGlLoader loader, TextView label, EditText editor){
        this.loader = loader;
        this.label = label;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        editor.setVisibility(View.VISIBLE);
        // On a popup that is already showing, a focusable change takes effect only after update().
        // The popup needs focus before the editor can receive keyboard input.
        loader.popupWindow.setFocusable(true);
        loader.popupWindow.update();
    }
}
