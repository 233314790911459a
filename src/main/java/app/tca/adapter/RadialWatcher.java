package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

/**
 * Keeps the radial size typed in a backlog input row as the backlog's field 3; an empty field keeps the last
 * value (the field takes digits only).
 */
public class RadialWatcher implements TextWatcher {
    public final BacklogInputAdapter adapter;
    public final Tbl_m_tyre_backlog backlog;

    public RadialWatcher(BacklogInputAdapter adapter, Tbl_m_tyre_backlog backlog) {
        this.adapter = adapter;
        this.backlog = backlog;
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
            BacklogInputAdapter.updateField(adapter, 3, s.toString().trim(), backlog.serial_number);
        }
    }
}
