/*
 * Handles the profile download for ProfilesActivity. On a true status it replaces every stored
 * tbl_tma_profile row with the received list. Each outcome, network failure included, ends in
 * exactly one call to ProfilesActivity.processProfiles with the message to show.
 */
package app.callback;

import com.orm.SugarRecord;
import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.tma.activity.ProfilesActivity;
import com.calnovik.tma.model.ResponseTMA;

import app.text.ViewUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilesCallback implements Callback<ResponseTMA> {

    public final ProfilesActivity activity;

    public ProfilesCallback(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseTMA> call, Response<ResponseTMA> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                List<tbl_tma_profile> profileTMAS = response.body().getProfile();
                // Old rows are deleted first, so the table then holds only this reply's profiles;
                // saveInTx writes them in one transaction.
                SugarRecord.deleteAll(tbl_tma_profile.class);
                SugarRecord.saveInTx(profileTMAS);
            }
            // Remarks are passed on success as well; a false status appends "Error Code: 500".
            ProfilesActivity.processProfiles(activity, response.body().getRemarks() + (response.body().isStatus() ? "" : "\nError Code: 500"));
        } else {
            StringBuilder sb = ViewUtils.newBuilder("Failed connecting to server !\n Error Code:");
            ProfilesActivity.processProfiles(activity, sb.append(response.raw().code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseTMA> call, Throwable t) {
        ProfilesActivity.processProfiles(activity, "Failed connecting to server ! Make sure you have internet connection");
    }

}
