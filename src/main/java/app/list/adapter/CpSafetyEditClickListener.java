/*
 * Starts PengisianCPSafetyActivity for one ClsCPSafety row of a SafetyAdapter when tapped. It
 * copies the row's fields into intent extras and launches the activity from the adapter's context
 * field.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianCPSafetyActivity;
import com.calnovik.general.model.ClsCPSafety;

public class CpSafetyEditClickListener implements View.OnClickListener
{
    public final SafetyAdapter adapter;
    public final ClsCPSafety safety;

    public CpSafetyEditClickListener(SafetyAdapter adapter, ClsCPSafety safety)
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
        // The keys match the environment listeners: "perijinan" carries
        // PERIJINAN_PEMERIKSAAN_BERKALA, "cp_desc" carries CP_ITEM_DESC, and "is_use" is stored as
        // a boolean.
        intent.putExtra("perijinan", safety.getPERIJINAN_PEMERIKSAAN_BERKALA());
        intent.putExtra("score", safety.getSCORE());
        intent.putExtra("is_use", safety.isUsed());
        intent.putExtra("verifikasi", safety.getVERIFIKASI());
        adapter.context.startActivity(intent);
    }
}
