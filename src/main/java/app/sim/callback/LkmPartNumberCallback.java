/*
 * Receives the part number list from a Retrofit call and loads it into the ListDialog given at
 * construction. Each entry becomes a ClsItemGeneral whose text and value are both its PART_NO. A
 * transport failure, a missing body and a missing list all show the same error dialog and clear
 * the dialog's items.
 */
package app.sim.callback;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.jiep.sim.models.ClsLKM;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkmPartNumberCallback implements Callback<ClsLKM.ClsRes> {

    public final SimLKMInput activity;
    public final ListDialog dialog;

    public LkmPartNumberCallback(SimLKMInput activity, ListDialog dialog) {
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
        // Retrofit returns a null body for non-2xx responses, so server errors also end in this
        // method's final else branch.
        if (response.body() != null) {
            if (response.body().getRefPartNum() != null) {
                // An empty but present list is not an error; the dialog is updated with zero
                // items.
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
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
            dialog.clearItems();
        }
    }

}
