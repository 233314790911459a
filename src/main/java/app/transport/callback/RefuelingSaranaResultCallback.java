/*
 * Handles the reply to a submit sent from RefuelingSaranaResult, and dismisses that screen's
 * loading dialog first in every outcome before reporting the result.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.RefuelingSaranaResult;
import com.calnovik.general.model.ClsRefuelingSarana;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefuelingSaranaResultCallback implements Callback<ClsRefuelingSarana.ClsResponse>
{
    private final RefuelingSaranaResult result;

    public RefuelingSaranaResultCallback(RefuelingSaranaResult result)
    {
        this.result = result;
    }

    @Override
    public void onFailure(Call<ClsRefuelingSarana.ClsResponse> call, Throwable t)
    {
        result.loadingDialog.dismiss();
        // The throwable's message is appended to the error text so the user sees the cause.
        ApiContainer.showErrorDialog(result, ViewUtils.newBuilder("Submit Gagal. Silahkan coba kembali !\nError: ").append(t.getMessage()).toString());
    }

    @Override
    public void onResponse(Call<ClsRefuelingSarana.ClsResponse> call, Response<ClsRefuelingSarana.ClsResponse> response) {
        result.loadingDialog.dismiss();

        // A body with status true finishes the screen after the success dialog. Status false shows
        // the remarks with a fixed "Error Code: 500" suffix. A null body reports the real HTTP
        // code, so a 404 reply ends with "Error Code: 404".
        if(response.body() != null)
        {
            if(response.body().isStatus())
                ApiContainer.showSuccessWithCallback(result, response.body().getRemarks(), dialog -> result.finish());
            else
                ApiContainer.showErrorDialog(result, response.body().getRemarks() + "\nError Code: 500");
        }
        else
            ApiContainer.showErrorDialog(result, ViewUtils.newBuilder("Submit gagal. Silahkan coba kembali !\nError Code: ").append(response.code()).toString());
    }
}
