/*
 * Writes a "no" answer into the item list held by the shared UmpanBalikAsesi instance when a row's
 * no button becomes checked; becoming unchecked writes nothing.
 */
package app.lsp.adapter;

import android.widget.CompoundButton;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;

public class AnswerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final UmpanBalikAsesiAdapter.UmpanBalikViewHolder holder;

    public AnswerCheckedListener(UmpanBalikAsesiAdapter adapter, UmpanBalikAsesiAdapter.UmpanBalikViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking "no" stores a negative answer for this item
        if (isChecked) {
            // The position is read when the event fires, not stored at bind time.
            UmpanBalikAsesi.instance.items.get(holder.getAdapterPosition()).setYes_or_no(false);
        }
    }
}
