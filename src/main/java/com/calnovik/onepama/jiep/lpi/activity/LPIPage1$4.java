package com.calnovik.onepama.jiep.lpi.activity;

import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the unit pick list. Unlike the employee list, this one also closes the shared progress
 * dialog.
 */
public class LPIPage1$4 implements Callback<ClsResponseCreate> {
    public final LPIPage1 owner;
    public final ListDialog dialog;

    public LPIPage1$4(LPIPage1 page, ListDialog dialog) {
        owner = page;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsResponseCreate> call, Throwable t) {
        // The progress dialog is not dismissed on failure, so it stays open here.
        ApiContainer.showErrorDialog(owner, "Gagal mengambil data !");
        dialog.clearItems();
    }

    @Override
    public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
        try {
            // Wrapped because the static dialog may be null or already dismissed.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        if (response.body() == null) {
            ApiContainer.showErrorDialog(owner, "Gagal mengambil data !");
            dialog.clearItems();
        } else if (response.body().getListUnit() != null) {
            ArrayList<ClsItemGeneral> listItems = new ArrayList<>();
            for (ClsCreateLPI.CLsUnit item : response.body().getListUnit()) {
                ClsItemGeneral clsItem = new ClsItemGeneral();
                clsItem.setText(item.getEQUIP_NO() + " - " + item.getEQUIP_GRP_ID());
                // The value packs both ids as "EQUIP_NO;EQUIP_GRP_ID", so readers split on ';'. An
                // equipment number that contains ';' would split wrongly.
                clsItem.setValue(item.getEQUIP_NO() + ";" + item.getEQUIP_GRP_ID());
                listItems.add(clsItem);
            }
            dialog.updateItems(listItems);
        } else {
            ApiContainer.showErrorDialog(owner, "Gagal mengambil data !");
            dialog.clearItems();
        }
    }
}
