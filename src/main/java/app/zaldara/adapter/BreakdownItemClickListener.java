/*
 * Handles taps on a breakdown row's header card and picks the action from the adapter's listType.
 * Types 1 and 2 forward the row's position and breakdown unit to the shared
 * BreakdownActionDispatcher. Type 3 opens CloseJODetailActivity for the row's job task. Any other
 * type ignores the tap.
 */
package app.zaldara.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.CloseJODetailActivity;

import app.zaldara.repair.BreakdownActionDispatcher;

public class BreakdownItemClickListener implements View.OnClickListener {

    public final BreakdownListAdapter adapter;
    public final BreakdownListAdapter.BreakdownViewHolder holder;

    public BreakdownItemClickListener(BreakdownListAdapter adapter, BreakdownListAdapter.BreakdownViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The row index is read from the holder when the tap happens, not when the row was bound,
        // so it follows the item if rows have moved since binding.
        if (adapter.listType == 1)
            BreakdownActionDispatcher.instance.dispatch(adapter.listType, holder.getAdapterPosition(), adapter.breakdowns.get(holder.getAdapterPosition()).getBreakdown_unit());
        else if (adapter.listType == 2)
            BreakdownActionDispatcher.instance.dispatch(adapter.listType, holder.getAdapterPosition(), adapter.breakdowns.get(holder.getAdapterPosition()).getBreakdown_unit());
        else if (adapter.listType == 3) {
            Intent intent = new Intent(adapter.context, CloseJODetailActivity.class);
            intent.putExtra("pid_job_task", adapter.breakdowns.get(holder.getAdapterPosition()).getPid_job_task());
            adapter.context.startActivity(intent);
        }
    }
}
