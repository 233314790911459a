/*
 * Click handler for a row's reject button. It asks for confirmation first and only then opens a
 * comment dialog. The dialog's submit passes the typed reason to a RejectReasonListener, which
 * sends the rejection.
 */
package app.lpi.adapters;

import android.view.View;

import app.auth.account.InputCommentDialog;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

public class SubmitClickListener implements View.OnClickListener {

    public final InsidenListAdapter adapter;
    public final int position;

    public SubmitClickListener(InsidenListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ApiContainer.showYesNoDialog(adapter.context, "Konfirmasi", "Apakah anda yakin ?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog cd) {
                // Ask for a reject reason before submitting
                InputCommentDialog inputDialog = new InputCommentDialog(adapter.context);
                inputDialog.title = "Submit";
                // It is given this outer click listener, not the anonymous dialog listener, so
                // that it can reach the adapter's context and items.
                inputDialog.onSendListener = new RejectReasonListener(SubmitClickListener.this, position);
                inputDialog.show();
            }
        });
    }
}
