/*
 * Opens PlanMaintenanceSarana for one outstanding maintenance record. It passes the record under
 * "outstanding", the title "Plan Maintenance" under "header", and "revisi" under "status".
 */
package app.zaldano.ui;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.adro.elvavik.activity.PlanMaintenanceSarana;

public class PlanMaintenanceListener implements View.OnClickListener{
    public final OutstandingMaintenanceAdapter adapter;
    public final int position;

    public PlanMaintenanceListener(OutstandingMaintenanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PlanMaintenanceSarana.class);
        // The record is read by index only at click time, and it goes in as an extra, so its type
        // must be Parcelable or Serializable.
        intent.putExtra("outstanding", adapter.items.get(position));
        intent.putExtra("header", "Plan Maintenance");
        intent.putExtra("status", "revisi");
        adapter.context.startActivity(intent);
    }
}
