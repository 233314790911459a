/*
 * Watches a pressure field of one IxvoBexAdapter row and, whenever both it and the row's
 * thread2Input hold text, writes their integer average back through IxvoBexAdapter.updatePeriodEnd
 * for the record's new serial number.
 */
package app.tca.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;

public class PressureTextWatcher implements TextWatcher {
    public final IxvoBexAdapter.TyreRowHolder holder;
    public final Tbl_m_period_endtyre period;
    public final IxvoBexAdapter host;

    public PressureTextWatcher(IxvoBexAdapter host, IxvoBexAdapter.TyreRowHolder holder, Tbl_m_period_endtyre period) {
        this.host = host;
        this.holder = holder;
        this.period = period;
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean emptyPressure = s.toString().isEmpty();
        boolean emptyThread = holder.thread2Input.getText().toString().length() == 0;

        // If either field is empty nothing is written, so the stored value stays as it was.
        if (!emptyPressure && !emptyThread) {
            // Both texts must parse as int, as Integer.valueOf throws NumberFormatException
            // otherwise; the mean uses integer division, so 30 and 25 give 27.
            int pressureInput = Integer.valueOf(s.toString());
            int threadInput = Integer.valueOf(holder.thread2Input.getText().toString());
            int result = (threadInput + pressureInput) / 2;

            String resultString = String.valueOf(result);

            IxvoBexAdapter.updatePeriodEnd(this.host, 3, resultString, this.period.serial_number_new);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
}
