package com.calnovik.onepama.jiep.lpi.activity;

import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI;
import com.calnovik.onepama.jiep.lpi.model.ClsResponseCreate;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.util.ApiContainer;
import app.auth.account.ListDialog;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the employee pick list from the server result. On any failure the dialog is emptied so it
 * shows no stale choices.
 */
public class LPIPage1$3$1 implements Callback<ClsResponseCreate> {
    public final LPIPage1$3 parent;
    public final ListDialog dialog;

    public LPIPage1$3$1(LPIPage1$3 page$3, ListDialog val$dialog) {
        parent = page$3;
        dialog = val$dialog;
    }

    @Override
    public void onFailure(Call<ClsResponseCreate> call, Throwable t) {
        ApiContainer.showErrorDialog(parent.page, "Gagal mengambil data !");
        dialog.clearItems();
    }

    @Override
    public void onResponse(Call<ClsResponseCreate> call, Response<ClsResponseCreate> response) {
        if (response.body() == null) {
            ApiContainer.showErrorDialog(parent.page, "Gagal mengambil data !");
            dialog.clearItems();
        } else if (response.body().getListKaryawan() != null) {
            ArrayList<ClsItemGeneral> listItems = new ArrayList<>();
            for (ClsCreateLPI.ClsKaryawan item : response.body().getListKaryawan()) {
                ClsItemGeneral clsItem = new ClsItemGeneral();
                // The row shows "NRP - NAME", but only the NRP is stored as the value.
                clsItem.setText(item.getNRP() + " - " + item.getNAME());
                clsItem.setValue(item.getNRP());
                listItems.add(clsItem);
            }
            dialog.updateItems(listItems);
        } else {
            ApiContainer.showErrorDialog(parent.page, "Gagal mengambil data !");
            dialog.clearItems();
        }
    }

}
