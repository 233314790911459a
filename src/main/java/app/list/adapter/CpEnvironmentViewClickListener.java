/*
 * Launches PengisianCPEnvironmentActivity for one ClsCPEnvironment row with the same extras, key
 * for key, as CpEnvironmentEditClickListener. CpEnvironmentAdapter attaches this class whenever
 * its mode is not "review", and the class name is the only difference from the edit listener.
 */
package app.list.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.fl_she.activity.PengisianCPEnvironmentActivity;
import com.calnovik.general.model.ClsCPEnvironment;

public class CpEnvironmentViewClickListener implements View.OnClickListener
{
    public final CpEnvironmentAdapter adapter;
    public final ClsCPEnvironment environment;

    public CpEnvironmentViewClickListener(CpEnvironmentAdapter adapter, ClsCPEnvironment environment)
    {
        this.adapter = adapter;
        this.environment = environment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(adapter.context, PengisianCPEnvironmentActivity.class);
        intent.putExtra("pid", environment.getCP_LINGKUNGAN_PID());
        intent.putExtra("no_id", environment.getCP_PERFORMANCE_STANDARD_ID());
        intent.putExtra("distrik", environment.getDISTRIK());
        intent.putExtra("cp_desc", environment.getCRITICAL_CONTROL_DESC());
        // As in the edit listener, "perijinan" holds PERFORMANCE_STANDARD_DESC and "cp_desc" holds
        // CRITICAL_CONTROL_DESC, so the target activity cannot tell the two listeners apart from
        // the extras.
        intent.putExtra("perijinan", environment.getPERFORMANCE_STANDARD_DESC());
        intent.putExtra("score", environment.getSCORE());
        intent.putExtra("is_use", environment.isUsed());
        intent.putExtra("verifikasi", environment.getSH_VERIFIKASI_DESC());
        adapter.context.startActivity(intent);
    }
}
