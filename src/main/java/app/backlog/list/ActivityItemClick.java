/*
 * Opens the ActAction screen for one row of an ActivityAdapter and copies the record's fields into
 * Intent extras. The record is looked up by position in the adapter's displayedItems when the
 * click happens, not when the listener is created.
 */
package app.backlog.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.omp.activity.ActAction;

public class ActivityItemClick implements View.OnClickListener {

    public final ActivityAdapter adapter;
    /**
     * Index into displayedItems as it stood when the row was bound.
     */
    public final int position;

    public ActivityItemClick(ActivityAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Built on the adapter's context, which is also used to start the screen below.
        Intent iBacklogaction = new Intent(adapter.context, ActAction.class);
        iBacklogaction.putExtra("prokerid", adapter.displayedItems.get(position).getProker_id());
        iBacklogaction.putExtra("maintenanceid", adapter.displayedItems.get(position).getMaintenance_id());
        iBacklogaction.putExtra("", adapter.displayedItems.get(position).getWo());
        iBacklogaction.putExtra("", adapter.displayedItems.get(position).getWr());
        // The activity name is sent under the "header" key.
        iBacklogaction.putExtra("header", adapter.displayedItems.get(position).getActivity());
        iBacklogaction.putExtra("photo1", adapter.displayedItems.get(position).getLink_photo1());
        iBacklogaction.putExtra("photo2", adapter.displayedItems.get(position).getLink_photo2());
        iBacklogaction.putExtra("modifiedby", adapter.displayedItems.get(position).getModified_by());
        // The access flag is put as a boolean extra.
        iBacklogaction.putExtra("access", adapter.displayedItems.get(position).isIs_access());
        iBacklogaction.putExtra("cancellation_remark", adapter.displayedItems.get(position).getCancellation_remark());
        iBacklogaction.putExtra("result", adapter.displayedItems.get(position).getResult());
        // The same submit code that picked this row's red or green status is passed on.
        iBacklogaction.putExtra("submit_code", adapter.displayedItems.get(position).getSubmit_code());
        iBacklogaction.putExtra("activity_no", adapter.displayedItems.get(position).getActivity_no());
        // Eight measurement values follow, under the keys measurement_1 to measurement_8, one for
        // each getter.
        iBacklogaction.putExtra("measurement_1", adapter.displayedItems.get(position).getMeasurement_1());
        iBacklogaction.putExtra("measurement_2", adapter.displayedItems.get(position).getMeasurement_2());
        iBacklogaction.putExtra("measurement_3", adapter.displayedItems.get(position).getMeasurement_3());
        iBacklogaction.putExtra("measurement_4", adapter.displayedItems.get(position).getMeasurement_4());
        iBacklogaction.putExtra("measurement_5", adapter.displayedItems.get(position).getMeasurement_5());
        iBacklogaction.putExtra("measurement_6", adapter.displayedItems.get(position).getMeasurement_6());
        iBacklogaction.putExtra("measurement_7", adapter.displayedItems.get(position).getMeasurement_7());
        iBacklogaction.putExtra("measurement_8", adapter.displayedItems.get(position).getMeasurement_8());
        // Starts the screen with every extra attached. No result is read back into this list.
        adapter.context.startActivity(iBacklogaction);
    }
}
