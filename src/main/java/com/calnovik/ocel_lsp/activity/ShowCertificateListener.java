/*
 * Success-dialog button listener that opens the certificate PDF from the activity's certificate,
 * using skema_welneza as the title; opening it also finishes that activity.
 */
package com.calnovik.ocel_lsp.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class ShowCertificateListener implements SweetAlertDialog.OnSweetClickListener {
    public final SignCallback callback;

    public ShowCertificateListener(SignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        callback.activity.openPdf(callback.activity.certificate.getFile_path(), callback.activity.certificate.getSkema_welneza());
    }
}
