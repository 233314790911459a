/*
 * Receives the user's access record from a Retrofit call and stores it locally as a new
 * tbl_jalvafen_access row through SugarRecord. A successful response with an empty body is ignored
 * without any message. An unsuccessful HTTP status and a network failure both show the activity's
 * ErrorDialog.
 */
package jalvafen.aksesoris.ui;

import com.calnovik.general.adro.blast.activity.BlastBoom;
import com.calnovik.general.adro.blast.model.ClsJalvafenAccess;
import com.calnovik.onepama.table.general.tbl_jalvafen_access;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccessSaveCallback implements Callback<ClsJalvafenAccess> {
    public final BlastBoom activity;

    public AccessSaveCallback(BlastBoom activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsJalvafenAccess> call, Response<ClsJalvafenAccess> response) {
        if (response.isSuccessful()) {

            if (response.body() != null) {
                ClsJalvafenAccess data = response.body();

                // Store the received access rights locally
                tbl_jalvafen_access model = new tbl_jalvafen_access();
                model.setNrp(data.getNrp());
                model.setNama(data.getNama());
                model.setJabatan(data.getJabatan());
                model.setDistrict(data.getDistrict());
                model.setCompany(data.getCompany());
                model.setAccess_group(data.getAccess_group());

                // A fresh object is saved on each response, so every reply adds a new row; rows
                // stored earlier are not removed here.
                model.save();
            }
        } else {
            activity.ErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<ClsJalvafenAccess> call, Throwable t) {
        activity.ErrorDialog();
    }
}
