/*
 * Appends the spinner's selected text to a row's fleet text field, copies the combined text into
 * the adapter's item at the stored position, and asks the adapter to rebind that row.
 */
package app.ui.list;

import android.view.View;

import app.text.ViewUtils;

public class FleetClickListener implements View.OnClickListener {
    public final GlDisposalAdapter adapter;
    public final GlDisposalAdapter.GlDisposalViewHolder holder;
    public final int position;

    public FleetClickListener(GlDisposalAdapter adapter, GlDisposalAdapter.GlDisposalViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.textEqualsReversed(holder.otherText, "")) {
            // The new text is the current field text followed by the selected spinner item.
            String txt = holder.otherText.getText().toString() + holder.otherSpinner.getSelectedItem().toString();
            holder.otherText.setText(txt);
            adapter.items.get(position).setFleet(txt);
            // notifyItemChanged rebinds only this row, so its view is redrawn from the updated
            // item.
            adapter.notifyItemChanged(position);
        }
        else {
            // Otherwise the selection is added only when the field does not already contain it, so
            // the same value is not appended twice; for example, text "A1" with the selection "A"
            // is left unchanged.
            if (!holder.otherText.getText().toString().contains(holder.otherSpinner.getSelectedItem().toString())) {
                StringBuilder builder = new StringBuilder();
                ViewUtils.parseDateText(holder.otherText, builder, "");
                String awal = builder.append(holder.otherSpinner.getSelectedItem().toString()).toString();
                holder.otherText.setText(awal);
                adapter.items.get(position).setFleet(awal);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
