/*
 * Fills the NRP autocomplete field of PengisianCAOActivity with employee suggestions from a server
 * lookup. The activity's profile list is replaced by the returned profiles, and each profile
 * becomes one "NRP - NAME" entry in stringList in the same order. As a result, index i of the
 * suggestions matches index i of nrpProfiles.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.fl_she.activity.PengisianCAOActivity;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianCaoFirstEmployeeCallback implements Callback<ResponseData> {

    public final PengisianCAOActivity activity;

    public PengisianCaoFirstEmployeeCallback(PengisianCAOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        if (response.body() != null && response.body().getListEmployee() != null) {
            // stringList is cleared first so that results from earlier lookups do not pile up; a
            // profile with NRP 123 and name X becomes "123 - X".
            this.activity.stringList.clear();
            this.activity.nrpProfiles.clear();
            this.activity.nrpProfiles = response.body().getListEmployee();
            for (ClsFlProfile clsFlProfile : this.activity.nrpProfiles) {
                this.activity.stringList.add(clsFlProfile.getNRP() + " - " + clsFlProfile.getNAME());
            }
            this.activity.nrpAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_dropdown_item_1line, this.activity.stringList);
            this.activity.edtNrp.setAdapter(this.activity.nrpAdapter);
            // The dropdown opens only while the field still has focus, so a reply that arrives
            // after the user has left the field does not pop up a list.
            if (this.activity.edtNrp.hasFocus()) {
                this.activity.edtNrp.showDropDown();
            }
        }
    }

    /**
     * A failed lookup leaves the current suggestions and adapter unchanged.
     */
    @Override
    public void onFailure(Call<ResponseData> call, Throwable throwable) {

    }
}
