package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

/**
 * Keeps the radial size typed in a backlog row as the backlog's field 3; an empty field keeps the last value.
 */
public class RadialTextWatcher implements TextWatcher {
    public final IxvoBexAdapter owner;
    public final Tbl_m_tyre_backlog item;

    public RadialTextWatcher(IxvoBexAdapter owner, Tbl_m_tyre_backlog item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().trim().isEmpty()) {
            IxvoBexAdapter.updateBacklog(owner, 3, s.toString().trim(), item.serial_number);
        }
    }
}
