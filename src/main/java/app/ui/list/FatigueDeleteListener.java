/*
 * Deletes one fatigue entry by passing a new object that holds only its pid and unit to delGlOpr
 * on the static FTWCheckFatigue instance, which must already be set when the tap arrives.
 */
package app.ui.list;

import android.view.View;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.general.mtbu.ftw.activity.FTWCheckFatigue;

public class FatigueDeleteListener implements View.OnClickListener {
    public final ClsFTWCheckFatigue fatigue;

    public FatigueDeleteListener(FatigueCheckAdapter adapter, ClsFTWCheckFatigue fatigue) {
        this.fatigue = fatigue;
    }

    @Override
    public void onClick(View v) {
        ClsFTWCheckFatigue clsGLOPRDisposal = new ClsFTWCheckFatigue();
        clsGLOPRDisposal.setPid(fatigue.getPid());
        clsGLOPRDisposal.setUnit(fatigue.getUnit());
        FTWCheckFatigue.instance.delGlOpr(clsGLOPRDisposal);
    }
}
