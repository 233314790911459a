/*
 * Sets ValidasiFaSiteActivity.isPreviewable from whether the request got a 2xx reply. When it did,
 * the callback also shows the FSFI file name from fsfiData. The response body is never read.
 */
package app.ui.callback;

import com.calnovik.new_points.activity.ValidasiFaSiteActivity;
import app.util.ApiContainer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiFaSiteStatusCallback implements Callback<ResponseBody> {
    public final ValidasiFaSiteActivity activity;

    public ValidasiFaSiteStatusCallback(ValidasiFaSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // For example, a 200 reply sets true and a 404 sets false.
        activity.isPreviewable = response.isSuccessful();
        // A file that can be previewed shows its name in place of the notice.
        if (activity.isPreviewable) activity.fileNameText.setText(ApiContainer.nullToBlank(activity.fsfiData.getFSFI_FILENAME()));
    }

    /**
     * Transport failures change neither isPreviewable nor the displayed text.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
