/*
 * Opens the FPTGradeDetail screen for one row of a GradeListAdapter2, passing namajalan,
 * segmentjalan and tanggal as extras. Unlike GeffClickListener and GradeDailyClickListener, it
 * reads the adapter's gradeList field rather than items. It does so at click time, so position
 * must index gradeList.
 */
package app.fpt.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTGradeDetail;

public class GradeDetailClickListener implements View.OnClickListener {
    public final GradeListAdapter2 adapter;
    public final int position;

    public GradeDetailClickListener(GradeListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent openPlanMP = new Intent(adapter.context, FPTGradeDetail.class);
        openPlanMP.putExtra("namajalan",adapter.gradeList.get(position).getNamajalan());
        openPlanMP.putExtra("segmentjalan",adapter.gradeList.get(position).getSegmentjalan());
        openPlanMP.putExtra("tanggal", adapter.gradeList.get(position).getTanggal());
        adapter.context.startActivity(openPlanMP);
    }
}
