/*
 * Retrofit callback that writes the axial, radial and depth values of a ClsRetListLuka reply into
 * the matching fields of RetBaffingForm.
 */
package app.tcal.callback;

import com.calnovik.general.mtbu.tcal.activity.RetBaffingForm;
import com.calnovik.general.mtbu.tcal.model.ClsRetListLuka;

import retrofit2.Call;
import retrofit2.Response;

public class LukaCallback implements retrofit2.Callback<ClsRetListLuka> {
    public final RetBaffingForm form;

    public LukaCallback(RetBaffingForm form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<ClsRetListLuka> call, Response<ClsRetListLuka> response) {
        // Only 2xx replies are used. A null body throws inside the try, and the three fields keep
        // whatever they held.
        if (response.isSuccessful()) {
            try {
                ClsRetListLuka retListLuka = response.body();
                form.axialField.setText(retListLuka.getAxial());
                form.radialField.setText(retListLuka.getRadial());
                form.depthField.setText(retListLuka.getDepth());
            } catch (Exception ex) {

            }

        }
    }

    @Override
    public void onFailure(Call<ClsRetListLuka> call, Throwable t) {

    }
}
