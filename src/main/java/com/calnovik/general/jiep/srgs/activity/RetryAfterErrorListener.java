/*
 * Retry action for the error dialog shown when the PICA check gets a non-2xx reply: clicking
 * reruns checkPicaAndSave with the item values the callback held.
 */
package com.calnovik.general.jiep.srgs.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class RetryAfterErrorListener implements SweetAlertDialog.OnSweetClickListener {

    public final PicaCheckCallback owner;

    public RetryAfterErrorListener(PicaCheckCallback owner) {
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
