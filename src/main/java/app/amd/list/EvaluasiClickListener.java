/*
 * Opens the DashboardEvaluasi screen for one row, passing the row's equipment number as the "unit"
 * extra. The record is read from the adapter's filtered list at click time, using the position
 * stored when the row was bound.
 */
package app.amd.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.amd.activity.DashboardEvaluasi;

public class EvaluasiClickListener implements View.OnClickListener {

    public final AmdAdapter adapter;
    public final int position;

    public EvaluasiClickListener(AmdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DashboardEvaluasi.class);
        i.putExtra("unit", adapter.filtered.get(position).getEquipno());
        adapter.context.startActivity(i);
    }
}
