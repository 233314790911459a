/*
 * Handles the reply to a save request sent from AddUserActivity. After the shared progress dialog
 * is dismissed, a true status starts a new AddUserActivity.findUser lookup with the current text
 * of findNrpEdit. A null body, a false status or a failed call shows the fixed system-problem
 * alert.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserSaveCallback implements Callback<ResponseData> {

    public final AddUserActivity activity;

    public AddUserSaveCallback(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {

        }
        ApiContainer.showAlertPlain(activity,
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {

        }

        if (response.body() != null && response.body().isStatus()) {
            // The lookup key is read from findNrpEdit when the reply arrives, not when the save
            // was sent, so edits made in between change which user is searched.
            AddUserActivity.findUser(activity, activity.findNrpEdit.getText().toString());
        } else {
            // A null body and a false status both end here with the same alert.
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut",
                    R.drawable.ic_info);
        }
    }
}
