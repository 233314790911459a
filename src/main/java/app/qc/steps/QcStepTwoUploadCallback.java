/*
 * Handles the upload response for QcStepTwoFragment. It closes the fragment's loading dialog
 * first, then shows either the server's remark with a preview of the local compressed image, or a
 * generic error message.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsResponse;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStepTwoUploadCallback implements Callback<ClsResponse> {
    public final QcStepTwoFragment page;

    public QcStepTwoUploadCallback(QcStepTwoFragment page) {
        this.page = page;
    }


    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        page.loadingDialog.dismiss();

        // A non-2xx response and a 2xx response with a null body both fall through to the generic
        // message.
        if (response.isSuccessful() && response.body()    != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(page.requireContext(), "Info", response.body().getRemark(), confirmDialog -> {
                    page.targetPath = response.body().getFilename();

                });
                page.showImage(ViewUtils.newBuilder("file://").append(page.compressedPath).toString());
            } else {
                ApiContainer.showTitledDialog(page.requireContext(), "Info", response.body().getRemark());
            }
        } else {
            ApiContainer.showTitledDialog(page.requireContext(), "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        page.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(page.requireContext(), "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }
}
