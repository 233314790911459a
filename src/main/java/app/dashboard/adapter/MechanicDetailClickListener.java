/*
 * Click handler that opens the daily job detail screen for one mechanic, passing the NRP and name
 * as the extras nrp and nama.
 */
package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.DetailJobOfMechanicToday;

public class MechanicDetailClickListener implements View.OnClickListener {
    public final MechanicListAdapter adapter;
    public final int position;

    public MechanicDetailClickListener(MechanicListAdapter mechanicListAdapter, int i) {
        this.adapter = mechanicListAdapter;
        position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, DetailJobOfMechanicToday.class);
        // The index is fixed at bind time but looked up in visibleMechanics at click time, so
        // after a filter swaps that list it indexes the new one.
        intent.putExtra("nrp", adapter.visibleMechanics.get(position).getNrp());
        intent.putExtra("nama", adapter.visibleMechanics.get(position).getNamamek());
        adapter.context.startActivity(intent);
    }
}
