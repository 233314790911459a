/*
 * Opens the FPTGradeDaily screen for one row of a GradeListAdapter. It passes that row's
 * namajalan, and its tanggal under the key "periode". The row is read from adapter.items at click
 * time, so it follows the list the filter last published.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTGradeDaily;

public class GradeDailyClickListener implements View.OnClickListener {
    public final GradeListAdapter adapter;
    public final int position;

    public GradeDailyClickListener(GradeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent openPlanMP = new Intent(adapter.context, FPTGradeDaily.class);
        openPlanMP.putExtra("namajalan",adapter.items.get(position).getNamajalan());
        openPlanMP.putExtra("periode", adapter.items.get(position).getTanggal());
        adapter.context.startActivity(openPlanMP);
    }
}
