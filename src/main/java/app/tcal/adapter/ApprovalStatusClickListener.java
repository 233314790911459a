/*
 * Opens the RetApprovalStatus screen for one row of a RetListAlatAdapter, passing that row's tyre
 * id, last activity and creator as intent extras read from the adapter's items list. The row is
 * found by the position stored at construction, so the click reads whatever item sits at that
 * index when it happens.
 */
package app.tcal.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;

public class ApprovalStatusClickListener implements View.OnClickListener {

    public final RetListAlatAdapter adapter;
    /**
     * Index into adapter.items fixed at construction; if the list shrinks before the click,
     * items.get throws IndexOutOfBoundsException.
     */
    public final int position;

    public ApprovalStatusClickListener(RetListAlatAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, RetApprovalStatus.class);
        intent.putExtra("", adapter.items.get(position).getTyre_id());
        intent.putExtra("", adapter.items.get(position).getLast_activity());
        intent.putExtra("", adapter.items.get(position).getCreate_by());

        adapter.context.startActivity(intent);
    }
}
