/*
 * Handles the reply to a file upload from UploadRisalahActivity. A status-true body stores the
 * returned file name and URL on the activity, shows the name, and swaps uploadLayout for
 * uploadedLayout. Status-false and non-2xx replies show a fixed upload-failure dialog, and
 * transport failures show a different fixed message. The loading dialog is dismissed on each of
 * these paths.
 */
package app.ui.callback;

import android.view.View;

import app.util.ApiContainer;

import com.calnovik.new_points.activity.UploadRisalahActivity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadRisalahCallback implements Callback<ClsResponse> {
    public final UploadRisalahActivity activity;

    public UploadRisalahCallback(UploadRisalahActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        // Closed before the failure message so the message dialog is not covered.
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan upload ulang !\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        if (response.isSuccessful()) {
            ClsResponse body = response.body();
            if (body != null) {
                if (body.isStatus()) {
                    // fileName is assigned first because the following line displays it.
                    activity.fileName = body.getFilename();
                    activity.fileUrl = body.getUrl_file();
                    activity.fileNameText.setText(activity.fileName);
                    // Both visibility changes happen together, so after success only the uploaded
                    // view is shown.
                    activity.uploadLayout.setVisibility(View.GONE);
                    activity.uploadedLayout.setVisibility(View.VISIBLE);
                } else {
                    ApiContainer.showTitledDialog(activity, "Info",
                            "Upload gagal. Silahkan upload ulang \nError Code : 500");
                }
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info",
                    "Upload gagal. Silahkan upload ulang \nError Code : 500");
        }
        // The dismiss sits after all branches so it also runs when a 2xx reply has a null body and
        // no dialog is shown.
        activity.loadingDialog.dismiss();
    }
}
