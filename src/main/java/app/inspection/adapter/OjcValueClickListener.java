/*
 * Connects one OjcItemAdapter row to its hosting OjcForm. The listener keeps the row's holder and
 * position, updates the item in the adapter's list, and then calls back into the form.
 */
package app.inspection.adapter;

import android.view.View;

import com.calnovik.general.jiep.pdsh.activity.OjcForm;

/** Marks the item as OK, clears its description and refreshes the form's scores. */
public class OjcValueClickListener implements View.OnClickListener {
    public final OjcItemAdapter adapter;
    public final OjcItemAdapter.OjcItemViewHolder holder;
    public final int position;

    public OjcValueClickListener(OjcItemAdapter adapter, OjcItemAdapter.OjcItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        holder.okButton.setChecked(true);
        holder.notOkButton.setChecked(false);
        this.adapter.items.get(position).setItem_value_desc("");
        this.adapter.items.get(position).setItem_value(1);
        // The list is redrawn first. Then the adapter's context is cast to OjcForm, which throws
        // ClassCastException if the adapter was built with any other context.
        adapter.notifyDataSetChanged();
        ((OjcForm) adapter.context).calculateScores();
    }
}
