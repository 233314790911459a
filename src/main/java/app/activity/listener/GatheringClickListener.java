/*
 * Dialog button handler that resubmits a gathering record: each click passes the activity and the
 * ClsPostGE captured at construction to the static UpdateGatheringActivity.submitGe, so repeated
 * clicks send the same object.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.UpdateGatheringActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsPostGE;

public class GatheringClickListener implements SweetAlertDialog.OnSweetClickListener {
    private final UpdateGatheringActivity activity;
    private final ClsPostGE ge;

    public GatheringClickListener(UpdateGatheringActivity activity, ClsPostGE ge) {
        this.activity = activity;
        this.ge = ge;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        UpdateGatheringActivity.submitGe(activity, ge);
    }
}
