/*
 * Dialog confirm handler that sends the same approval request again; SubmitCallback uses it when
 * the server answers without a successful body.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ResubmitListener implements SweetAlertDialog.OnSweetClickListener {

    public final SubmitCallback submitCallback;

    public ResubmitListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        submitCallback.fragment.submitApproval(submitCallback.approval);
    }
}
