/*
 * Asks the user to confirm validating a tyre backlog item, then hands the item on for approval. A
 * click copies the item's identity and inspection fields into a ClsParamApprovalBacklog. It then
 * shows a two-button confirmation that names the tyre ID and item number. Yes runs an
 * ApproveBacklogClickListener that posts those parameters, and No has no action of its own.
 */
package app.tca.adapter;

import android.content.Context;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.tca.model.ClsParamApprovalBacklog;
import com.calnovik.tca.model.ClsTireBacklog;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

public class ValidateBacklogClickListener implements View.OnClickListener {
    public final BacklogAdapter owner;
    public final ClsTireBacklog backlog;
    public final int position;

    public ValidateBacklogClickListener(BacklogAdapter owner, ClsTireBacklog backlog, int position) {
        this.owner = owner;
        this.backlog = backlog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The parameters are built once per click, before the dialog opens, so Yes posts the
        // values the item held at that moment.
        final ClsParamApprovalBacklog params = new ClsParamApprovalBacklog();
        params.setNoBacklog(backlog.getNoBacklog());
        params.setItemNo(String.valueOf(backlog.getItemNo()));
        params.setUserID(backlog.getUserID());
        params.setDistrict(backlog.getDistrict());
        params.setEquip_No(backlog.getEquip_No());
        params.setPosition(backlog.getPosition());
        params.setTyre_Id(backlog.getTyre_ID());
        params.setDate_Inspeksi(backlog.getDate_Inspeksi());
        // The hour meter is cast to int before it becomes text, so a fractional value loses its
        // fraction: 1520.8 would be sent as 1520.
        params.setHM_Inspeksi(String.valueOf((int) backlog.getHM_Inspeksi()));
        params.setComponent(backlog.getComponent());
        params.setTemuan(backlog.getTemuan());
        params.setKondisi(backlog.getKondisi());

        final Context context = owner.context;
        // The message puts the tyre ID and the item number on separate lines, as in Tyre ID: TY01
        // and Item No: 2.
        String backlogTitle = "Anda akan validate backlog berikut?\nTyre ID: "
                + backlog.getTyre_ID() + "\nItem No: " + backlog.getItemNo();
        final int position = this.position;
        LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setButtonsColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.tca.R.drawable.ic_true_saving);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(backlogTitle);
        messageDialog.setNegativeButton("No", (View.OnClickListener) null);
        messageDialog.setPositiveButton("Yes", new ApproveBacklogClickListener(owner, params, position));
        messageDialog.show();
    }
}
