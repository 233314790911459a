/*
 * Handles the reply to a photo upload for a QcStepBaseFragment, and dismisses the fragment's
 * progress dialog first in every case. A transport failure, an unsuccessful HTTP status or an
 * empty body shows one fixed error text. A body whose status is false shows its remark as an
 * error, and a true status shows the remark and the photo preview.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsResponse;

import app.text.ViewUtils;
import app.module.meeting.qc.steps.QcStepBaseFragment;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadCallback implements Callback<ClsResponse> {
    public final QcStepBaseFragment fragment;

    public ImageUploadCallback(QcStepBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        fragment.progressDialog.dismiss();
        ApiContainer.showErrorDialog(fragment.requireContext(), "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        fragment.progressDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showInfoDialog(
                        fragment.requireContext(),
                        response.body().getRemark(),
                        dialog -> fragment.photoUrl = response.body().getFilename()
                );
                fragment.showPhoto(ViewUtils.newBuilder("file://").append(fragment.compressedPhotoPath).toString());
            } else {
                ApiContainer.showErrorDialog(fragment.requireContext(), response.body().getRemark());
            }
        } else {
            ApiContainer.showErrorDialog(fragment.requireContext(), "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        }
    }
}
