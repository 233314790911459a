/*
 * Opens FTWCheckFatigueSebelumSubcont for one FatigueListAdapter row, sending its glnrp, the
 * adapter-wide date as tanggal, its shift, and its areaname as company.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigueSebelumSubcont;

public class SubcontFatigueCheckClickListener implements View.OnClickListener{
    public final int position;
    public final FatigueListAdapter host;

    public SubcontFatigueCheckClickListener(FatigueListAdapter fatigueListAdapter, int position) {
        this.position = position;
        this.host = fatigueListAdapter;
    }

    @Override
    public void onClick(View view) {
        // host.items and host.context are read at click time, but the position was fixed when the
        // listener was created.
        Intent intent = new Intent(host.context, FTWCheckFatigueSebelumSubcont.class);
        intent.putExtra("", host.items.get(position).getGlnrp());
        intent.putExtra("tanggal", host.date);
        intent.putExtra("shift", host.items.get(position).getShift());
        intent.putExtra("company", host.items.get(position).getAreaname());
        host.context.startActivity(intent);
    }
}
