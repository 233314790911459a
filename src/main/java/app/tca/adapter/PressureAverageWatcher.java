/*
 * Watches one pressure field of a tyre row. It stores the average of that field and the row's
 * threadInput field as the period-end record's value for field code 3, keyed by the record's new
 * serial number.
 */
package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;

public class PressureAverageWatcher implements TextWatcher {
    public final IxvoBexAdapter owner;
    public final IxvoBexAdapter.TyreRowHolder holder;
    public final Tbl_m_period_endtyre periodEnd;

    public PressureAverageWatcher(IxvoBexAdapter owner, IxvoBexAdapter.TyreRowHolder holder,
                           Tbl_m_period_endtyre periodEnd) {
        this.owner = owner;
        this.holder = holder;
        this.periodEnd = periodEnd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after each edit, so every keystroke that leaves both fields filled rewrites
        // the stored average.
        if (!s.toString().isEmpty()) {

            // Nothing is saved until both fields hold text. Integer division drops the remainder:
            // 30 and 33 give 31.
            if (holder.threadInput.getText().toString().length() > 0) {
                int text = Integer.valueOf(s.toString());
                int text2 = Integer
                        .valueOf(holder.threadInput.getText().toString());
                int avg_pressure_input = (text + text2) / 2;
                IxvoBexAdapter.updatePeriodEnd(owner, 3,
                        String.valueOf(avg_pressure_input),
                        periodEnd.serial_number_new);
            }
        }
    }
}
