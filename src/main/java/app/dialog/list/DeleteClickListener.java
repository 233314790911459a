/*
 * Runs the delete flow for one row of the high-risk list: a yes/no confirmation first, then an
 * InputCommentDialog titled "Delete", and on submit a call to
 * PlanningActivity.instance.deleteHighRisk with the row's record and the typed comment. The
 * comment dialog is built only inside the confirmation callback, and deleteHighRisk is reached
 * only from the comment dialog's submit callback.
 */
package app.dialog.list;

import android.view.View;

import app.auth.account.InputCommentDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.plan_high_risk.activity.PlanningActivity;

public class DeleteClickListener implements View.OnClickListener {

    public final HighRiskAdapter adapter;
    public final int position;

    public DeleteClickListener(HighRiskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ApiContainer.showYesNoDialog(adapter.context, "Apakah kamu yakin?", "ingin menghapus data ini", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                InputCommentDialog dialog2 = new InputCommentDialog(adapter.context);
                dialog2.title = "Delete";
                dialog2.onSendListener = new InputCommentDialog.OnCommentSubmitListener() {
                    @Override
                    public void onClick(String text) {
                        // The record is read when the comment is submitted, not when the row was
                        // bound. It comes from the adapter's current items at the bind-time
                        // position, and PlanningActivity.instance must be set by then.
                        PlanningActivity.instance.deleteHighRisk(adapter.items.get(position), text);
                    }
                };
                dialog2.show();
            }
        });
    }
}
