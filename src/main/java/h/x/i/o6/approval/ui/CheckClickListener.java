/*
 * Mirrors a row checkbox click into the item in the adapter's displayed list. It also reports the
 * new state to the ApprovalRO activity that hosts the adapter.
 */
package h.x.i.o6.approval.ui;

import android.view.View;

import com.calnovik.general.jiep.pdt.ApprovalRO;

public class CheckClickListener implements View.OnClickListener {

    public final ApprovalAdapter adapter;
    public final ApprovalAdapter.ApprovalHolder holder;
    public final int position;

    /**
     * The position is fixed at bind time and replaced when the row is bound again.
     */
    public CheckClickListener(ApprovalAdapter instance, final ApprovalAdapter.ApprovalHolder holder, int position) {
        adapter = instance;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box, so isChecked gives the new state to store and
        // report.
        if(holder.checkBox.isChecked()){
            holder.checkBox.setChecked(true);
            adapter.displayed.get(position).setCheck(true);
            ((ApprovalRO) adapter.context).onCheckChanged(true);
        }else{
            holder.checkBox.setChecked(false);
            adapter.displayed.get(position).setCheck(false);
            ((ApprovalRO) adapter.context).onCheckChanged(false);
        }
    }
}
