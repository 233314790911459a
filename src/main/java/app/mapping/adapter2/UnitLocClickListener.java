/*
 * Click handler for a row in the unit picker. It tints the row cyan and copies the unit, operator
 * name and planned PA and UA into the create-work-order activity's fields. It then asks that
 * activity to reload its dependent data and closes the popup. It works on the static
 * currentActivity, and any exception is swallowed, so a failure skips every later step, including
 * the dismiss.
 */
package app.mapping.adapter2;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.model.ClsWosUnitActLoc;

public class UnitLocClickListener implements View.OnClickListener {

    public final WosUnitLocAdapter.UnitLocHolder holder;
    public final ClsWosUnitActLoc unit;

    public UnitLocClickListener(WosUnitLocAdapter adapter, WosUnitLocAdapter.UnitLocHolder holder,
                         ClsWosUnitActLoc item) {
        this.holder = holder;
        this.unit = item;
    }

    @Override
    public void onClick(View view) {
        holder.backgroundLayout.setBackgroundColor(Color.CYAN);
        WosCreateWOActivity activity = WosCreateWOActivity.currentActivity;
        try {
            activity.edt_list_unit.setText(unit.getUnit());
            activity.txt_nama_operator.setText(unit.getNamaoperator());
            activity.txt_plan_pa.setText(unit.getPlanpa());
            activity.txt_plan_ua.setText(unit.getPlanua());
            // The three loads run only after all four fields above are filled, and the popup is
            // dismissed last.
            activity.getDataIBS();
            activity.loadOperatorName();
            activity.loadPlanActual();
            activity.popUnit.dismiss();
        } catch (Exception e) {
        }
    }
}
