/*
 * When its check box is clicked, copies the box's checked state into the approve flag of the item
 * at a fixed position in the adapter's displayed list.
 */
package app.ui.list;

import android.view.View;

public class ApproveCheckListener implements View.OnClickListener {

    public final FatigueCheckAdapter2 parent;
    public final FatigueCheckAdapter2.FatigueViewHolder holder;
    public final int position;

    public ApproveCheckListener(FatigueCheckAdapter2 parent, FatigueCheckAdapter2.FatigueViewHolder holder, int position) {
        this.parent = parent;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // The position is fixed when the listener is made, so the click writes to whatever item
        // sits at that index in displayedList at click time.
        if (holder.rdCheckBox.isChecked())
            parent.displayedList.get(position).setIsapprove(true);
        else
            parent.displayedList.get(position).setIsapprove(false);
    }
}
