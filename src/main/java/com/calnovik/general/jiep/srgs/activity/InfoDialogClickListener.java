package com.calnovik.general.jiep.srgs.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
/**
 * Opens StatusIndexActivity with request code 200 so that onActivityResult can apply or clear the
 * answer. The item, detail, answer and kategori of this check are put back on the activity when the
 * dialog is clicked, so the status form and the result both use this check's item.
 */
public class InfoDialogClickListener implements SweetAlertDialog.OnSweetClickListener {

    public final PicaCheckCallback owner;

    public InfoDialogClickListener(PicaCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sConfirmDialog) {
        owner.activity.pidItem = owner.pidItem;
        owner.activity.jawaban = owner.jawaban;
        owner.activity.pidIndexDetail = owner.pidIndexDetail;
        owner.activity.currentKategori = owner.kategori;
        Intent intent = new Intent(owner.activity, StatusIndexActivity.class);
        intent.putExtra("pid_item", owner.pidItem);
        intent.putExtra("pid_index", owner.activity.pidIndex);
        intent.putExtra("pid_index_detail", owner.pidIndexDetail);
        intent.putExtra("jawaban", owner.jawaban);
        owner.activity.startActivityForResult(intent, 200);
    }
}
