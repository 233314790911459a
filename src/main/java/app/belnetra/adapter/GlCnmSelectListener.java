/*
 * Handles a click on a GL row. It writes that record's nrp and name into the superior input fields
 * of the BelneTraCnmActivity held in the static currentActivity, then closes that activity's popup
 * window.
 */
package app.belnetra.adapter;

import android.view.View;

import com.calnovik.belnetra.activity.BelneTraCnmActivity;
import com.calnovik.belnetra.model.ClsGetDataGL;

public class GlCnmSelectListener implements View.OnClickListener{
    public final ClsGetDataGL gl;

    public GlCnmSelectListener(GlCnmAdapter adapter, ClsGetDataGL gl){
        this.gl = gl;
    }

    @Override
    public void onClick(View v) {
        BelneTraCnmActivity activity = BelneTraCnmActivity.currentActivity;
        ClsGetDataGL currScheduleData = gl;
        activity.superiorNrpInput.setText(currScheduleData.getNrp());
        activity.superiorNameInput.setText(currScheduleData.getName());
        activity.popupWindow.dismiss();
    }
}
