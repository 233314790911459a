package app.dialog.list;

import android.view.View;

import app.auth.account.InputDialog2;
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
                InputDialog2 dialog2 = new InputDialog2(adapter.context);
                dialog2.title = "Delete";
                dialog2.onSendListener = new InputDialog2.OnCommentSubmitListener() {
                    @Override
                    public void onClick(String text) {
                        PlanningActivity.instance.deleteHighRisk(adapter.items.get(position), text);
                    }
                };
                dialog2.show();
            }
        });
    }
}
