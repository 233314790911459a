/*
 * Refreshes the employee list on AddUserActivity from a server reply. After the shared progress
 * dialog is dismissed, a true status replaces the contents of activity.profiles with the returned
 * employees and tells profileAdapter to redraw. A missing body, a false status or a transport
 * failure leaves the list untouched and shows the fixed system-problem alert.
 */
package app.cysavia.callback;

import com.calnovik.general.jiep.fl_she.activity.AddUserActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUserListCallback implements Callback<ResponseData> {

    public final AddUserActivity activity;

    public AddUserListCallback(AddUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e){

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
        } catch (Exception e){

        }
        // The null check comes first, so isStatus is only called on a real body.
        if (response.body() != null && response.body().isStatus()) {
            // The same list object is cleared and refilled, so the adapter that holds it sees the
            // new rows. notifyDataSetChanged must follow so the view redraws.
            activity.profiles.clear();
            activity.profiles.addAll(response.body().getListEmployee());
            activity.profileAdapter.notifyDataSetChanged();
        } else {
            ApiContainer.showAlertPlain(activity,
                    "Info",
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.",
                    R.drawable.ic_info);
        }
    }
}
