package app.tca.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;

/**
 * Applies a chosen serial suggestion to the period-end row under field code 4.
 */
public class SerialSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final IxvoBexAdapter owner;
    public final IxvoBexAdapter.TyreRowHolder holder;
    public final Tbl_m_period_endtyre periodEnd;

    public SerialSuggestionClickListener(IxvoBexAdapter owner,
                                  IxvoBexAdapter.TyreRowHolder holder,
                                  Tbl_m_period_endtyre periodEnd) {
        this.owner = owner;
        this.holder = holder;
        this.periodEnd = periodEnd;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The comma tokenizer ends the picked suggestion with ", ". The cut is taken on the
        // untrimmed text, where those two characters are, never below zero, and the rest trimmed.
        String text = holder.serialInput.getText().toString();
        // Remove last 2 character and put into edittext
        String cut = text.substring(0, Math.max(0, text.length() - 2)).trim();
        holder.serialInput.setText(cut);
        // The cursor goes to the end of the shortened text.
        holder.serialInput.setSelection(cut.length());
        String serial_number = parent.getItemAtPosition(position).toString();
        IxvoBexAdapter.updatePeriodEnd(owner, 4, serial_number, periodEnd.serial_number_new);
    }
}
