/*
 * Marks a feedback answer as yes when its button becomes checked. The answer written is the item
 * at the holder's current position in UmpanBalikAsesi.instance.items. Unchecking writes nothing,
 * and the adapter argument is not kept.
 */
package app.lsp.adapter;

import android.widget.CompoundButton;

import com.calnovik.ocel_lsp.activity.UmpanBalikAsesi;

public class YesNoCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final UmpanBalikAsesiAdapter.UmpanBalikViewHolder holder;

	public YesNoCheckedListener(UmpanBalikAsesiAdapter adapter, UmpanBalikAsesiAdapter.UmpanBalikViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		if (isChecked) {
			UmpanBalikAsesi.instance.items.get(holder.getAdapterPosition()).setYes_or_no(true);
		}
	}
}
