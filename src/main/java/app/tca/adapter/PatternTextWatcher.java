package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;

/**
 * Keeps the tyre pattern typed in a period-end row as the row's field 2 (pattern); an empty field keeps the last value.
 */
public class PatternTextWatcher implements TextWatcher {
    public final IxvoBexAdapter owner;
    public final Tbl_m_period_endtyre item;

    public PatternTextWatcher(IxvoBexAdapter owner, Tbl_m_period_endtyre item) {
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
            IxvoBexAdapter.updatePeriodEnd(owner, 2, s.toString().trim(), item.serial_number_new);
        }
    }
}
