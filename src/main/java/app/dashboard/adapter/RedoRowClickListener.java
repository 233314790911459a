package app.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.quarotix.activity.DetailDashboardRedo;

/**
 * A DashboardRedoAdapter row's tap (written from its one caller, as DetailAdapter's DetailClickListener does for the
 * same rows): opens the mechanic's redo work orders, DetailDashboardRedo, with the extras it reads.
 */
class RedoRowClickListener implements View.OnClickListener {
    private final DashboardRedoAdapter adapter;
    private final int position;

    RedoRowClickListener(DashboardRedoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailDashboardRedo.class);
        intent.putExtra("nrp", adapter.items.get(position).getNrp());
        intent.putExtra("nama", adapter.items.get(position).getNama());
        intent.putExtra("section", adapter.items.get(position).getSect());
        intent.putExtra("posisi", adapter.items.get(position).getPosisi());
        adapter.context.startActivity(intent);
    }
}
