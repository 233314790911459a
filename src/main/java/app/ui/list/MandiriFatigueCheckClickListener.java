/*
 * Opens FTWFatigueCheckMandiri for a tapped row of FatigueCheckAdapter2, reading pid, oprnrp (sent
 * as nrp) and tanggal from displayedList at the captured position and forwarding the adapter's
 * mode. The position indexes displayedList as it stood when the listener was attached.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.mtbu.ftw.activity.FTWFatigueCheckMandiri;

public class MandiriFatigueCheckClickListener implements View.OnClickListener
{
    public final FatigueCheckAdapter2 owner;
    public final int position;

    public MandiriFatigueCheckClickListener(FatigueCheckAdapter2 owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(owner.context, FTWFatigueCheckMandiri.class);
        intent.putExtra("pid", owner.displayedList.get(position).getPid());
        intent.putExtra("nrp", owner.displayedList.get(position).getOprnrp());
        intent.putExtra("tanggal", owner.displayedList.get(position).getTanggal());
        intent.putExtra("mode", owner.mode);
        owner.context.startActivity(intent);
    }
}
