/*
 * Opens the DashboardSuhu temperature screen for one row, putting its equipment number in the
 * "unit" extra. The record comes from the adapter's filtered list at the position saved when the
 * row was bound.
 */
package app.amd.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.amd.activity.DashboardSuhu;

public class SuhuClickListener implements View.OnClickListener {

    public final AmdAdapter adapter;
    public final int position;

    public SuhuClickListener(AmdAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, DashboardSuhu.class);
        i.putExtra("unit", adapter.filtered.get(position).getEquipno());
        adapter.context.startActivity(i);
    }
}
