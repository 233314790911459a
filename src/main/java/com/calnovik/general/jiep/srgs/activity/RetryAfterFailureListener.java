/*
 * Retry action for the error dialog shown when the PICA check call fails outright: clicking reruns
 * checkPicaAndSave with the callback's item values.
 */
package com.calnovik.general.jiep.srgs.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class RetryAfterFailureListener implements SweetAlertDialog.OnSweetClickListener {

    public final PicaCheckCallback owner;

    public RetryAfterFailureListener(PicaCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sConfirmDialog) {
        owner.activity.checkPicaAndSave(
                owner.pidItem,
                owner.jawaban,
                owner.pidIndexDetail,
                owner.kategori
        );
    }
}
