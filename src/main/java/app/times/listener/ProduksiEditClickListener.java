/*
 * Click handler that makes a value in the TimesProduksi popup editable. It hides the label and
 * shows the EditText, then makes the popup focusable and calls update so the change takes effect
 * while the popup is still showing.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;

public class ProduksiEditClickListener implements View.OnClickListener
{
    public final TimesProduksi produksi;

    public final TextView label;

    public final EditText input;

    public ProduksiEditClickListener(TimesProduksi timesProduksi, TextView tvHinput, EditText editText) {
        this.produksi = timesProduksi;
        this.label = tvHinput;
        this.input = editText;
    }

    @Override
    public void onClick(View view) {
        this.label.setVisibility(View.GONE);
        this.input.setVisibility(View.VISIBLE);
        this.produksi.popupWindow.setFocusable(true);
        this.produksi.popupWindow.update();
    }
}
