/*
 * Fills the type, brand and serial-number inputs of a TimesProduksiDrilling screen from the
 * drilling detail the server returns. Only a 2xx response is used; other statuses, failed requests
 * and a missing body leave the fields unchanged.
 */
package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetailDrilling;

public class DrillingDetailCallback implements Callback<ClsTimesTProduksiDetailDrilling> {
    public final TimesProduksiDrilling drilling;

    public DrillingDetailCallback(TimesProduksiDrilling drilling){
        this.drilling = drilling;
    }

    @Override
    public void onResponse(Call<ClsTimesTProduksiDetailDrilling> call, Response<ClsTimesTProduksiDetailDrilling> response) {
        if (response.isSuccessful()) {
            try {
                ClsTimesTProduksiDetailDrilling drillingDetail = response.body();
                // dr_type, dr_brand and dr_sn go to the three inputs in that order; if a later
                // getter throws, the inputs already set keep their new text.
                drilling.typeInput.setText(drillingDetail.getDr_type());
                drilling.brandInput.setText(drillingDetail.getDr_brand());
                drilling.snInput.setText(drillingDetail.getDr_sn());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTimesTProduksiDetailDrilling> call, Throwable t) {

    }
}
