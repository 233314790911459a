package app.core.feature.module.sim.activity;

import com.calnovik.onepama.jiep.sim.activity.SimValidasiInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the part numbers found by the search into the picker; a failure empties it.
 */
public class ValidasiPartNumberCallback implements Callback<ClsLKM.ClsRes> {
    public final SimValidasiInput activity;
    public final ListDialog dialog;

    public ValidasiPartNumberCallback(SimValidasiInput activity, ListDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ClsLKM.ClsRes> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
        dialog.clearItems();
    }

    @Override
    public void onResponse(Call<ClsLKM.ClsRes> call, Response<ClsLKM.ClsRes> response) {
        if (response.body() != null && response.body().getRefPartNum() != null) {
            ArrayList<ClsItemGeneral> items = new ArrayList<>();
            for (ClsLKM.ClsPartNum partNum : response.body().getRefPartNum()) {
                ClsItemGeneral temp = new ClsItemGeneral();
                temp.setText(partNum.getPART_NO());
                temp.setValue(partNum.getPART_NO());
                items.add(temp);
            }
            dialog.updateItems(items);
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
            dialog.clearItems();
        }
    }
}
