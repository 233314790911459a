/*
 * Click listener that swaps a read-only label for its editable field inside the activity's
 * leaderPopup.
 */
package quanenia.transaksi.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;

public class EditToggleClick implements View.OnClickListener {

    public final QuaneniaTransaksi activity;
    public final TextView showLabel;
    public final EditText showEdit;

    public EditToggleClick(QuaneniaTransaksi quaneniaTransaksi, TextView label, EditText edit) {
        activity = quaneniaTransaksi;
        showLabel = label;
        showEdit = edit;
    }

    @Override
    public void onClick(View v) {
        showLabel.setVisibility(View.GONE);
        showEdit.setVisibility(View.VISIBLE);
        // The popup is made focusable and refreshed with update() right after, so the newly
        // visible EditText can receive input.
        activity.leaderPopup.setFocusable(true);
        activity.leaderPopup.update();
    }
}
