/*
 * Fills the IR NRP autocomplete field of PengisianCAOActivity with employee suggestions from a
 * server lookup. irProfiles is replaced by the returned profiles, and each profile becomes one
 * "NRP - NAME" entry in descList in the same order. Index i of the suggestions therefore matches
 * index i of irProfiles.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianCaoSecondEmployeeCallback implements Callback<ResponseData> {

    public final PengisianCAOActivity activity;

    public PengisianCaoSecondEmployeeCallback(PengisianCAOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.body() != null && response.body().getListEmployee() != null) {
            // descList is cleared first so that earlier results do not pile up; a profile with NRP
            // 77 and name Y becomes "77 - Y".
            this.activity.descList.clear();
            this.activity.irProfiles.clear();
            this.activity.irProfiles = response.body().getListEmployee();
            for (ClsFlProfile clsFlProfile : this.activity.irProfiles) {
                this.activity.descList.add(clsFlProfile.getNRP() + " - " + clsFlProfile.getNAME());
            }
            this.activity.irAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_dropdown_item_1line, this.activity.descList);
            this.activity.edtSendIR.setAdapter(this.activity.irAdapter);
            // The dropdown opens only while edtSendIR still has focus, so a reply that arrives
            // after the user has left the field stays hidden.
            if (this.activity.edtSendIR.hasFocus()) {
                this.activity.edtSendIR.showDropDown();
            }
        }
    }

    /**
     * A failed lookup leaves the current IR suggestions and adapter unchanged.
     */
    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {

    }
}
