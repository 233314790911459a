/*
 * Handles the reply to the user category request for ReIDSHome. A successful reply with a true
 * status and data stores the category on the home screen and the category id in the static
 * ReIDSHome.sessionToken, which DistrictAdapter later reads when it builds its launch string.
 * Other outcomes show a red error snackbar.
 */
package app.reids.callback;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.activity.ReIDSHome;
import com.calnovik.reids.model.ClsUserKategori;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCategoryCallback implements Callback<ClsUserKategori.Return> {

    //region variables
    public final ReIDSHome home;
    //endregion variables

    //region constructors
    public UserCategoryCallback(ReIDSHome home) { this.home = home; }
    //endregion constructors

    //region callbacks
    @Override
    public void onResponse(@NonNull Call<ClsUserKategori.Return> call, @NonNull Response<ClsUserKategori.Return> response) {
        if(response.isSuccessful()){
            ClsUserKategori.Return res = response.body();
            // A successful reply with a null body falls through both branches and shows nothing.
            if(res != null){
                if(res.isStatus() && res.getData() != null){
                    home.userCategory = res.getData().getKategori_user();
                    ReIDSHome.sessionToken = res.getData().getKategori_user_id();
                } else {
                    Activity activity;
                    // The assignment activity = home runs before activity.getString, because Java
                    // evaluates arguments left to right, so the message is read from the home
                    // screen's resources.
                    new SnackbarHelper(activity = home, activity.getString(R.string.gagal_mendapatkan_info_user), "merah");
                }
            }
        } else{
            Activity activity;
            new SnackbarHelper(activity = home, activity.getString(R.string.gagal_mendapatkan_info_user), "merah");
        }
    }

    @Override
    public void onFailure(@NonNull Call<ClsUserKategori.Return> call, @NonNull Throwable t) {
        Activity activity;
        new SnackbarHelper(activity = home, activity.getString(R.string.gagal_mendapatkan_info_user), "merah");
    }
    //endregion callbacks
}
