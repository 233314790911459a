/*
 * Turns the employee list from the server into list-dialog items and pushes them into the dialog.
 * Each item shows "nrp - name" with the value "nrp ;name". A missing body, a missing employee list
 * or a network failure shows an error and empties the dialog instead.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovePlanPicCallback implements Callback<ClsPicSubCont.ClsPicSubContR> {

    final ApprovePlanActivity activity;
    /**
     * Holds the list dialog that receives the loaded items or is cleared on error.
     */
    final ListDialog picCallback;

    public ApprovePlanPicCallback(ApprovePlanActivity activity, ListDialog listDialog) {
        this.activity = activity;
        picCallback = listDialog;
    }

    @Override
    public void onResponse(Call<ClsPicSubCont.ClsPicSubContR> call, Response<ClsPicSubCont.ClsPicSubContR> response) {
        if (response.body() != null) {
            if (response.body().getData_emp() != null) {
                // An empty employee list yields an empty item list and no error; only a null list
                // counts as a failure.
                ArrayList<ClsItemGeneral> items = new ArrayList<>();
                for (ClsPicSubCont clsPicSubCont : response.body().getData_emp()) {
                    ClsItemGeneral item = new ClsItemGeneral();
                    item.setText(clsPicSubCont.getNrp() + " - " + clsPicSubCont.getName());
                    item.setValue(clsPicSubCont.getNrp() + " ;" + clsPicSubCont.getName());
                    // Items keep the order the server sent them in.
                    items.add(item);
                }
                picCallback.updateItems(items);
            } else {
                ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
                picCallback.clearItems();
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
            picCallback.clearItems();
        }
    }

    @Override
    public void onFailure(Call<ClsPicSubCont.ClsPicSubContR> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
        picCallback.clearItems();
    }
}
