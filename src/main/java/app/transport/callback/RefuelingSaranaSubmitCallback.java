/*
 * Handles the reply to a refueling submit from RefuelingSaranaActivity. Every outcome dismisses
 * the loading dialog. A true status marks RefuelingSaranaList for reload, opens
 * RefuelingSaranaResult with the reply's success flag and data, and closes the form. Any other
 * outcome shows an error and keeps the form open for another try.
 */
package app.transport.callback;

import android.content.Intent;

import com.calnovik.general.jiep.transport.activity.RefuelingSaranaActivity;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaList;
import com.calnovik.general.jiep.transport.activity.RefuelingSaranaResult;
import com.calnovik.general.model.ClsRefuelingSarana;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelingSaranaSubmitCallback implements Callback<ClsRefuelingSarana.ClsResponse>
{
    private final RefuelingSaranaActivity activity;

    public RefuelingSaranaSubmitCallback(RefuelingSaranaActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsRefuelingSarana.ClsResponse> call, Throwable t)
    {
        activity.loadingDialog.dismiss();
        // The throwable's message is appended so the dialog carries the failure cause.
        ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Submit Gagal. Silahkan coba kembali !\nError: ").append(t.getMessage()).toString());
    }

    @Override
    public void onResponse(Call<ClsRefuelingSarana.ClsResponse> call, Response<ClsRefuelingSarana.ClsResponse> response) {
        activity.loadingDialog.dismiss();

        // A null body covers both HTTP errors and empty replies; the error text then includes the
        // response code taken from response.code().
        if(response.body() != null)
        {
            if(response.body().isStatus())
            {
                // Set before the result screen opens, so the list screen's static flag is already
                // raised when control returns to it.
                RefuelingSaranaList.reloadOnResume = true;

                Intent data = new Intent(activity, RefuelingSaranaResult.class);
                // The result screen gets both isSuccess() and getData(); isStatus() only decides
                // whether to navigate at all.
                data.putExtra("success", response.body().isSuccess());
                data.putExtra("data", response.body().getData());
                activity.startActivity(data);
                // Finishing removes the form from the back stack, so pressing Back on the result
                // screen does not return to a submitted form.
                activity.finish();
            }
            else
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
        }
        else
            ApiContainer.showErrorDialog(activity, ViewUtils.newBuilder("Submit gagal. Silahkan coba kembali !\nError Code: ").append(response.code()).toString());
    }
}
