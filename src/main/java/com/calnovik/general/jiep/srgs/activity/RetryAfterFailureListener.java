package com.calnovik.general.jiep.srgs.activity;

import app.modules.common.dialog.confirm.ConfirmDialog;

/**
 * Repeats the PICA check after a network or conversion failure, using the arguments the callback
 * was created with.
 */
public class RetryAfterFailureListener implements ConfirmDialog.DialogClickListener {

    public final PicaCheckCallback owner;

    public RetryAfterFailureListener(PicaCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(ConfirmDialog sConfirmDialog) {
        owner.activity.checkPicaAndSave(
                owner.pidItem,
                owner.jawaban,
                owner.pidIndexDetail,
                owner.kategori
        );
    }
}
