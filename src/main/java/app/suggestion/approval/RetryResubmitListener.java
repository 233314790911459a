/*
 * Dialog confirm handler that resends the stored approval request; SubmitCallback uses it after
 * the request fails to reach the server.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class RetryResubmitListener implements SweetAlertDialog.OnSweetClickListener {

    public final SubmitCallback submitCallback;

    public RetryResubmitListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        submitCallback.fragment.submitApproval(submitCallback.approval);
    }
}
