/*
 * Opens TakeupMaintenanceSarana for the outstanding maintenance record at the captured position.
 * It passes the record under "outstanding" and the title "Take Up Maintenance" under "header".
 */
package app.zaldano.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.TakeupMaintenanceSarana;

public class TakeupMaintenanceListener implements View.OnClickListener {
    public final OutstandingMaintenanceAdapter adapter;
    public final int position;

    public TakeupMaintenanceListener(OutstandingMaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, TakeupMaintenanceSarana.class);
        // The index is resolved at click time, so it must still be valid in items.
        intent.putExtra("outstanding", adapter.items.get(position));
        intent.putExtra("header", "Take Up Maintenance");
        adapter.context.startActivity(intent);
    }
}
