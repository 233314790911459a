package com.calnovik.general.jiep.srgs.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
/**
 * Opens StatusIndexActivity with request code 200 so that onActivityResult can apply or clear the
 * answer. The pidIndex, detail and answer are read from the activity when the dialog is clicked.
 */
public class InfoDialogClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final PicaCheckCallback owner;

    public InfoDialogClickListener(PicaCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sConfirmDialog) {
        Intent intent = new Intent(owner.activity, StatusIndexActivity.class);
        intent.putExtra("pid_item", owner.pidItem);
        intent.putExtra("pid_index", owner.activity.pidIndex);
        intent.putExtra("pid_index_detail", owner.activity.pidIndexDetail);
        intent.putExtra("jawaban", owner.activity.jawaban);
        owner.activity.startActivityForResult(intent, 200);
    }
}
