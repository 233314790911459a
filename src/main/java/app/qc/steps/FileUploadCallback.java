/*
 * Handles the reply to a photo upload started from QcStep3Fragment. Every outcome dismisses the
 * fragment's messageDialog. Failures, HTTP errors and empty bodies show one fixed system-problem
 * message, and a false status shows the server's remark. On success the remark is shown, and only
 * after the user closes it is the returned filename stored and the local file previewed, with
 * pendingPhotoType choosing the slot.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileUploadCallback implements Callback<ClsResponse> {
    public final QcStep3Fragment fragment;

    public FileUploadCallback(QcStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        fragment.messageDialog.dismiss();
        ApiContainer.showTitledDialog(fragment.requireContext(),
                "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        fragment.messageDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(fragment.requireContext(),
                        "Info",
                        response.body().getRemark(),
                        dialog -> {
                                   // pendingPhotoType and uploadedFilePath are read when the
                                   // dialog closes, not when the reply arrives. Type 1 fills the
                                   // gap photo and type 2 the cause photo. Any other value stores
                                   // nothing and shows no preview, although the remark still
                                   // appears.
                                   if (fragment.pendingPhotoType == 1) {
                                       fragment.gapPhotoPath = response.body().getFilename();
                                       fragment.showPhoto(new StringBuilder("file://").append(fragment.uploadedFilePath).toString(), fragment.gapPhotoImage, fragment.gapPhotoLayout);
                                   } else if (fragment.pendingPhotoType == 2) {
                                       fragment.causePhotoPath = response.body().getFilename();
                                       fragment.showPhoto(new StringBuilder("file://").append(fragment.uploadedFilePath).toString(), fragment.causePhotoImage, fragment.causePhotoLayout);
                                   }
                               });
            } else {
                ApiContainer.showTitledDialog(fragment.requireContext(),
                        "Info",
                        response.body().getRemark());
            }
        } else {
            ApiContainer.showTitledDialog(fragment.requireContext(),
                    "Info",
                    "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
