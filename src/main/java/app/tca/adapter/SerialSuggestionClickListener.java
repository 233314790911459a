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
        // Input shorter than 2 characters makes k negative, and substring then throws. Trimming
        // before cutting can also move the cut point when the text has trailing spaces.
        int k = holder.serialInput.getText().toString().length() - 2;
        // Remove last 2 character and put into edittext
        holder.serialInput.setText(holder.serialInput.getText().toString().trim().substring(0, k));
        // The cursor goes to the end of the shortened text; this throws if trimming left fewer
        // than k characters.
        holder.serialInput.setSelection(k);
        String serial_number = parent.getItemAtPosition(position).toString();
        IxvoBexAdapter.updatePeriodEnd(owner, 4, serial_number, periodEnd.serial_number_new);
    }
}
