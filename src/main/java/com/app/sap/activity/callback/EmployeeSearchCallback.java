package com.app.sap.activity.callback;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.sap.activity.ins_obs.ListMember;
import com.calnovik.sap.models.ClsDwhEmployee;
import com.calnovik.sap.models.ClsInspeksi;

import java.util.ArrayList;

import app.auth.account.ListDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The employees of the district found by ListMember's member picker (InsObs/GetEmployeeByDistrik): each row reads
 * "NRP - NAME" and carries the seven fields the picker splits on ";" (NRP, name, district, position id, position
 * title, department code and description).
 */
public class EmployeeSearchCallback implements Callback<ClsInspeksi.ClsResponse> {

    public final ListMember activity;
    public final ListDialog dialog;

    public EmployeeSearchCallback(ListMember activity, ListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ClsInspeksi.ClsResponse> call, Response<ClsInspeksi.ClsResponse> response) {
        if (response.body() == null || response.body().getListEmployee() == null) {
            onFailure(call, null);
            return;
        }
        ArrayList<ClsItemGeneral> items = new ArrayList<>();
        for (ClsDwhEmployee employee : response.body().getListEmployee()) {
            ClsItemGeneral item = new ClsItemGeneral();
            item.setText(employee.getNRP() + " - " + employee.getNAME());
            item.setValue(employee.getNRP() + ";" + employee.getNAME() + ";" + employee.getDSTRCT_CODE() + ";" + employee.getPOSITION_ID()
                    + ";" + employee.getPOS_TITLE() + ";" + employee.getDEPT_CODE() + ";" + employee.getDEPT_DESC());
            items.add(item);
        }
        dialog.updateItems(items);
    }

    @Override
    public void onFailure(Call<ClsInspeksi.ClsResponse> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
        dialog.clearItems();
    }
}
