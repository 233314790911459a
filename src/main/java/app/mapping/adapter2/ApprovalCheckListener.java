/*
 * Records a row's check box state on its list item: when the box changes, the item at the stored
 * position in the adapter's items list gets approval1stat "1" if checked and "0" if not.
 */
package app.mapping.adapter2;

import android.widget.CompoundButton;

public class ApprovalCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final WosApprovalAdapter2 adapter;
        public final WosApprovalAdapter2.WosApprovalViewHolder holder;
        public final int position;

        public ApprovalCheckListener(WosApprovalAdapter2 adapter, WosApprovalAdapter2.WosApprovalViewHolder holder, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The state is read back from the holder's check box rather than taken from b.
            if (holder.checkBox.isChecked()) {
                adapter.items.get(position).setApproval1stat("1");
            } else {
                adapter.items.get(position).setApproval1stat("0");
            }
        }
}
