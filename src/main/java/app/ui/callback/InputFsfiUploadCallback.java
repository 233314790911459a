/*
 * Handles the reply to a file upload from InputFsfiActivity. A status-true body stores the
 * returned file name and URL on the activity and shows the name. It also swaps the file-picker
 * layout for the preview layout. Status-false and non-2xx replies show a fixed upload-failure
 * dialog, and transport failures show a different fixed message. The activity's progress dialog is
 * dismissed on each of these paths.
 */
package app.ui.callback;

import android.view.View;

import app.util.ApiContainer;

import com.calnovik.new_points.activity.InputFsfiActivity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputFsfiUploadCallback implements Callback<ClsResponse> {
    public final InputFsfiActivity activity;

    public InputFsfiUploadCallback(InputFsfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        // The progress dialog is closed before the message dialog opens, unlike onResponse, which
        // closes it last.
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan upload ulang !\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        if (response.isSuccessful()) {
            ClsResponse body = response.body();
            if (body != null) {
                if (body.isStatus()) {
                    // fileName is assigned before the view update below, which displays it.
                    activity.fileName = body.getFilename();
                    activity.filePath = body.getUrl_file();
                    activity.fileNameView.setText(activity.fileName);
                    // The picker is hidden and the preview shown in the same step, so only one of
                    // the two layouts is visible after a successful upload.
                    activity.pickFileLayout.setVisibility(View.GONE);
                    activity.preFileLayout.setVisibility(View.VISIBLE);
                } else {
                    ApiContainer.showTitledDialog(activity, "Info",
                            "Upload gagal. Silahkan upload ulang \nError Code : 500");
                }
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info",
                    "Upload gagal. Silahkan upload ulang \nError Code : 500");
        }
        // Placing the dismiss after all branches means it also runs for a 2xx reply with a null
        // body, which shows no dialog.
        activity.progressDialog.dismiss();
    }
}
