/*
 * Dialog confirm handler that reloads the approval list from its first page, using the fragment
 * held by the submit callback.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ReloadListener implements SweetAlertDialog.OnSweetClickListener {

    public final SubmitCallback submitCallback;

    public ReloadListener(SubmitCallback submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        submitCallback.fragment.loadData();
    }
}
