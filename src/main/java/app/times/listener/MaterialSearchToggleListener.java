/*
 * On click, replaces a label with its search EditText inside the TimesProduksi popup window.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class MaterialSearchToggleListener implements View.OnClickListener {
    public final TimesProduksi produksi;
    public final TextView valueView;
    public final EditText editText;

    public MaterialSearchToggleListener(TimesProduksi produksi, TextView line, EditText editText){
        this.produksi = produksi;
        this.valueView = line;
        this.editText = editText;
    }
    @Override
    public void onClick(View view) {
        valueView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);

        // popupWindow is made focusable and refreshed with update(), so the search field can
        // receive typing while the window stays open.
        produksi.popupWindow.setFocusable(true);
        produksi.popupWindow.update();
    }
}
