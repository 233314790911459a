/*
 * Fills a ListDialog with the employees returned by a measurement request for FormEGIPPMActivity.
 * Each employee becomes one item whose text and value are both "nrp - name". A failed call, a null
 * body or a null employee list all show the same error dialog and clear the dialog's items.
 */
package measurement.callback;

import com.calnovik.onepama.jiep.measurement.activity.FormEGIPPMActivity;
import com.calnovik.onepama.model.ClsItemGeneral;
import com.calnovik.onepama.model.ClsMeasurementMaster;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import app.auth.account.ListDialog;
import app.util.ApiContainer;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementUsersCallback implements Callback<ClsResponseMeasurement> {

    public final FormEGIPPMActivity activity;
    public final ListDialog callback;

    public MeasurementUsersCallback(FormEGIPPMActivity activity, ListDialog callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
        ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
        callback.clearItems();
    }

    @Override
    public void onResponse(Call<ClsResponseMeasurement> call, Response<ClsResponseMeasurement> response) {
        if (response.body() != null) {
            if (response.body().getEmployee() != null) {
                ArrayList<ClsItemGeneral> stringArrayList = new ArrayList<>();

                // An empty employee list still reaches updateItems as an empty list, and no error
                // dialog is shown.
                for (ClsMeasurementMaster.ClsUser user : response.body().getEmployee()) {
                    ClsItemGeneral clsItemGeneral = new ClsItemGeneral();
                    // Text and value are built the same way, so for nrp 123 and name A both read
                    // "123 - A".
                    clsItemGeneral.setText(user.getNrp() + " - " + user.getName());
                    clsItemGeneral.setValue(user.getNrp() + " - " + user.getName());

                    stringArrayList.add(clsItemGeneral);
                }

                callback.updateItems(stringArrayList);
            } else {
                ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
                callback.clearItems();
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Gagal mengambil data !");
            callback.clearItems();
        }
    }
}
