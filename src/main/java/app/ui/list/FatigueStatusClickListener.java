/*
 * Keeps one row's status checkbox and its entry in FatigueAdapter.items in step when the box is
 * clicked. Checking enables the fatigue checkbox and sets status to true. Unchecking sets status
 * to false, clears the fatigue checkbox and the item's isfatigue flag, and empties the remark and
 * note texts.
 */
package app.ui.list;

import android.view.View;

public class FatigueStatusClickListener implements View.OnClickListener {

    public final int position;
    public final FatigueAdapter.FatigueViewHolder holder;
    public final FatigueAdapter adapter;

    public FatigueStatusClickListener(FatigueAdapter fatigueAdapter, FatigueAdapter.FatigueViewHolder fatigueViewHolder, int i) {
        this.adapter = fatigueAdapter;
        this.holder = fatigueViewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        if (holder.statusCheckBox.isChecked()) {
            holder.fatigueCheckBox.setEnabled(true);
            // position is fixed when the listener is built, so that index must still point to the
            // same item in adapter.items when the click happens.
            adapter.items.get(this.position).setStatus(true);
        } else {
            adapter.items.get(this.position).setStatus(false);
            holder.fatigueCheckBox.setChecked(false);
            adapter.items.get(this.position).setIsfatigue(false);
            holder.fatigueRemarkText.setText("");
            holder.fatigueNoteText.setText("");
        }

    }

}
