/*
 * Starts GalraniaStartCheck for a tapped QA unit, passing the id, PS type, EGI id and CN of the
 * unit captured when the row was bound. The activity is started through the context stored in the
 * adapter.
 */
package app.galrania.list;

import android.content.Intent;
import android.view.View;

import com.calnovik.general.kpcs.galrania.activity.GalraniaStartCheck;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaQAUnit;

public class QaUnitClickListener implements View.OnClickListener {
    public final QaUnitAdapter adapter;
    public final ClsGalraniaQAUnit unit;

    public QaUnitClickListener(QaUnitAdapter adapter, ClsGalraniaQAUnit unit) {
        this.adapter = adapter;
        this.unit = unit;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GalraniaStartCheck.class);
        intent.putExtra("id", unit.getId());
        intent.putExtra("ps_type", unit.getPs_type());
        intent.putExtra("id_egi", unit.getId_egi());
        intent.putExtra("cn", unit.getCn());
        // FLAG_ACTIVITY_NEW_TASK allows startActivity to succeed even when the stored context is
        // not an Activity. setFlags also replaces any flags set before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
