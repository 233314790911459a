/*
 * Resubmits the same MOM through its SubmitCallback's activity when the user confirms the dialog
 * shown after the server answers a submit with an HTTP error.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class RetrySubmitListener implements SweetAlertDialog.OnSweetClickListener {
    public final SubmitCallback activity;

    public RetrySubmitListener(SubmitCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        activity.activity.submitMom(activity.mom);

    }
}
