/*
 * Forwards a tap on a timesheet row to the adapter's OnItemClickListener, passing the row captured
 * at bind time. The adapter argument is not stored, and a null listener throws on click.
 */
package app.peltenex.list;

import android.view.View;

import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

public class ItemClickHandler implements View.OnClickListener {
    public final AreaListAdapter.OnItemClickListener listener;
    public final tbl_times_my_timesheet item;

    public ItemClickHandler(AreaListAdapter areaListAdapter, AreaListAdapter.OnItemClickListener listener, tbl_times_my_timesheet item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(item);
    }
}
