/*
 * Closes the create-MOM activity held by the given SubmitCallback when the user confirms the
 * success dialog shown after an accepted submit.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class FinishListener implements SweetAlertDialog.OnSweetClickListener {

    public final SubmitCallback activity;

    public FinishListener(SubmitCallback activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        activity.activity.finish();
    }
}
