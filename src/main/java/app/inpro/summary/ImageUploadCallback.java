/*
 * Reports the result of an image upload started by InproDoFollowUpActivity. A positive status
 * opens a prompt whose click listener finishes the activity, and a negative status shows an error
 * dialog. A transport failure shows a message saying that the image stays in draft. The progress
 * layout is hidden on every outcome.
 */
package app.inpro.summary;

import android.view.View;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.inpro.activity.InproDoFollowUpActivity;
import com.calnovik.inpro.model.InproReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageUploadCallback implements Callback<InproReturnValue> {

    public final InproDoFollowUpActivity activity;

    public ImageUploadCallback(InproDoFollowUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<InproReturnValue> call, Response<InproReturnValue> response) {
        InproReturnValue cls = response.body();
        // A null body, as an HTTP error reply gives, shows no dialog; only the progress layout is
        // hidden below.
        if (cls != null) {
            if (cls.isStatus()) {
                ApiContainer.showPromptDialog(activity, "Info", "Upload gambar berhasil !",
                        "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The follow-up screen closes only once the dialog invokes this
                                // listener, after the success prompt has been shown.
                                activity.finish();
                            }
                        });
            } else ApiContainer.showMessageDialog(activity, "Upload gambar gagal !");

        }
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<InproReturnValue> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        ApiContainer.showMessageDialog(activity,
                "Maaf ada kendala pada sistem. " +
                        "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n " +
                        "Gambar akan tersimpan di draft !");
    }
}
