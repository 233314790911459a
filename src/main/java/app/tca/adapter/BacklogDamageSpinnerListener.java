/*
 * Spinner listener that reports a damage type choice for one tyre backlog record by calling
 * BacklogInputAdapter.updateField with field code 1 and the record's serial number. It also sets
 * the text size of the spinner's first child view to 14 on each selection.
 */
package app.tca.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnovik.onepama.table.tca.Tbl_m_tyre_backlog;

import java.util.List;

public class BacklogDamageSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BacklogInputAdapter adapter;
    public final List items;
    public final Tbl_m_tyre_backlog backlog;

    public BacklogDamageSpinnerListener(BacklogInputAdapter adapter, List items, Tbl_m_tyre_backlog tyreBacklog) {
        this.adapter = adapter;
        this.items = items;
        this.backlog = tyreBacklog;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ((TextView)adapterView.getChildAt(0)).setTextSize(14);
        // Position 0 passes null rather than the item's text, so only positions 1 and up send a
        // chosen string.
        if(position != 0) {
            BacklogInputAdapter.updateField(adapter, 1, (String) items.get(position), backlog.serial_number);
        } else {
            BacklogInputAdapter.updateField(adapter, 1, null, backlog.serial_number);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
