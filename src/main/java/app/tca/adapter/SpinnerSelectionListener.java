/*
 * Saves the choice made in a backlog row's spinner to that row's stored backlog under field code
 * 1, keyed by the item's serial number.
 */
package app.tca.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

import java.util.List;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final IxvoBexAdapter owner;
    public final List options;
    public final Tbl_m_tyre_backlog item;

    public SpinnerSelectionListener(IxvoBexAdapter owner,
                             List options,
                             Tbl_m_tyre_backlog item) {
        this.owner = owner;
        this.options = options;
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner's first child is the view that shows the selected entry, and its text is set
        // to size 14 on each selection.
        final TextView selectedItemText = (TextView) parent.getChildAt(0);
        selectedItemText.setTextSize(14);

        // Position 0 is treated as no selection and stores null. Any other position stores that
        // option's text, so the options must be strings.
        if (position != 0) {
            String selectedItem = (String) options.get(position);
            IxvoBexAdapter.updateBacklog(owner, 1, selectedItem,
                    item.serial_number);
        } else {
            IxvoBexAdapter.updateBacklog(owner, 1, null,
                    item.serial_number);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
