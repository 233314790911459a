/*
 * Confirm handler of the success dialog: reloads the fragment's approval list from page one, which
 * also clears the current selection.
 */
package app.suggestion.approval;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ReloadOnConfirm implements SweetAlertDialog.OnSweetClickListener {
    public final ApprovalSubmitCallback callback;

    public ReloadOnConfirm(ApprovalSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        callback.fragment.loadData();
    }
}
