/*
 * Sends the transfer of a technician's requested spare parts to another technician. On click it
 * rebuilds moveSpareparts from requestedSpareparts and shows a blue-tinted spinner dialog. It then
 * enqueues the post with the activity's token, technicianNrp and newTechnicianNrp.
 * SparepartMoveCallback receives the dialog and closes it when the reply arrives.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.zaldara.activity.ValidationSparepartMoveActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;
import com.calnovik.general.jiep.zaldara.model.ClsMoveSparepart;

import app.util.ApiContainer;

public class SparepartMoveClickListener implements View.OnClickListener {
    public final ValidationSparepartMoveActivity activity;

    public SparepartMoveClickListener(ValidationSparepartMoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing first stops repeated taps from piling up entries; for example, two requested
        // parts give exactly two move entries on every tap.
        activity.moveSpareparts.clear();
        for (ClsZaldaraGetRequestedSparepart sparepart : activity.requestedSpareparts) {
            ClsMoveSparepart moveSparepart = new ClsMoveSparepart();
            moveSparepart.sparepart_id = sparepart.sparepart_id;
            moveSparepart.quantity = sparepart.quantity;
            activity.moveSpareparts.add(moveSparepart);
        }

        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The progress view is looked up after show(), because the dialog builds its views when it
        // is shown.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        ApiContainer.getZaldaraApi().postMoveSparepartToNewTechnician(activity.token,
                        activity.technicianNrp, activity.newTechnicianNrp, activity.moveSpareparts)
                .enqueue(new SparepartMoveCallback(activity, dialog));
    }
}
