/*
 * Launches PengisianCPSafetyActivity for one ClsCPSafety row with exactly the same extras as
 * CpSafetyEditClickListener. The two classes differ only in name, so the launched activity
 * receives identical data from either.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianCPSafetyActivity;
import com.calnovik.general.model.ClsCPSafety;

public class CpSafetyViewClickListener implements View.OnClickListener
{
    public final SafetyAdapter adapter;
    public final ClsCPSafety safety;

    public CpSafetyViewClickListener(SafetyAdapter adapter, ClsCPSafety safety)
    {
        this.adapter = adapter;
        this.safety = safety;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, PengisianCPSafetyActivity.class);
        intent.putExtra("pid", safety.getCP_SAFETY_PID());
        intent.putExtra("no_id", safety.getCP_ITEM_ID());
        intent.putExtra("distrik", safety.getDISTRIK());
        intent.putExtra("cp_desc", safety.getCP_ITEM_DESC());
        intent.putExtra("perijinan", safety.getPERIJINAN_PEMERIKSAAN_BERKALA());
        intent.putExtra("score", safety.getSCORE());
        intent.putExtra("is_use", safety.isUsed());
        intent.putExtra("verifikasi", safety.getVERIFIKASI());
        // Uses the context field of the SafetyAdapter passed in, which must be able to start an
        // activity.
        adapter.context.startActivity(intent);
    }
}
