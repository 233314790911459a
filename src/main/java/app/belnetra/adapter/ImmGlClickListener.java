/*
 * On a click, writes the chosen GL record's nrp and name into the GL fields of the
 * BelneTraImmActivity held in the static currentActivity, then dismisses that activity's popup
 * window.
 */
package app.belnetra.adapter;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraImmActivity;
import com.calnovik.belnetra.model.ClsGetDataGL;

public class ImmGlClickListener implements View.OnClickListener{
    public final ClsGetDataGL gl;

    public ImmGlClickListener(GlImmAdapter adapter, ClsGetDataGL gl){
        this.gl = gl;
    }

    @Override
    public void onClick(View v) {
        BelneTraImmActivity activity = BelneTraImmActivity.currentActivity;
        ClsGetDataGL currScheduleData = gl;
        activity.glNrpEdit.setText(currScheduleData.getNrp());
        activity.glNameEdit.setText(currScheduleData.getName());
        activity.popupWindow.dismiss();
    }
}
