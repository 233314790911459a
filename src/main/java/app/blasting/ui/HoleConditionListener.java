/*
 * Reacts to a hole's condition spinner. When the selected text differs, ignoring case, from the
 * drill's stored condition, it reports ITEM_UPDATE_CONDITION with the drill's piddetail. It then
 * writes the new condition into the shownHoles row at the holder's current position. A selection
 * that matches the stored condition, including the one restored during binding, is ignored.
 */
package app.blasting.ui;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.onepama.table.blastmob.tbl_drills_detail;

public class HoleConditionListener implements AdapterView.OnItemSelectedListener {
    public final HoleAdapter holeAdapter;
    public final HoleAdapter.HoleViewHolder holder;
    public final tbl_drills_detail drill;

    public HoleConditionListener(HoleAdapter holeAdapter, HoleAdapter.HoleViewHolder holder, tbl_drills_detail drill) {
        this.holeAdapter = holeAdapter;
        this.holder = holder;
        this.drill = drill;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String condition = holder.conditionSpinner.getSelectedItem().toString();
        if (!condition.equalsIgnoreCase(drill.getKondisilubang())) {
            // The report is sent before the model changes, so at callback time shownHoles still
            // holds the old condition.
            holeAdapter.callback.onItemAction(
                    holder.getAdapterPosition(), HoleAdapter.ITEM_UPDATE_CONDITION,
                    drill.getPiddetail(), condition);
            holeAdapter.shownHoles.get(holder.getAdapterPosition()).setKondisilubang(condition);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
