/*
 * Submits a checklist row's numeric answer when a keyboard action or the Enter key ends the input.
 * It passes the row's pid, the field text, an empty third argument and the row's subkategori to
 * checkPicaAndSave.
 */
package app.srgs.checklist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;

public class SubheaderEditorActionListener implements TextView.OnEditorActionListener {
    public final SubheaderAdapter adapter;
    public final int position;

    public SubheaderEditorActionListener(SubheaderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Submit on an IME action or a plain Enter key press (Shift+Enter is ignored)
        if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // A null event passes this check. Enter with Shift held returns false, as does any
            // other action, so the default editor handling still runs.
            if (keyEvent == null || !keyEvent.isShiftPressed()) {
                ((FormPengisianIndexActivity) adapter.context).checkPicaAndSave(adapter.items.get(position).getPid(),
                        String.valueOf(textView.getText().toString()),
                        "", adapter.items.get(position).getSubkategori());
                // True marks the action as consumed.
                return true;
            }
        }
        return false;
    }
}
