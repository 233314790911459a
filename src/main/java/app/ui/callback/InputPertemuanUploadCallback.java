/*
 * Handles the reply to a file upload from InputPertemuanNextActivity. A status-true body stores
 * the returned file name and URL, shows the name, and swaps the upload layout for the file preview
 * layout. Any other reply shows a fixed upload-failure dialog, and transport failures show a
 * different fixed message. The loading dialog is dismissed on every path.
 */
package app.ui.callback;

import android.view.View;

import app.util.ApiContainer;

import com.calnovik.new_points.activity.InputPertemuanNextActivity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputPertemuanUploadCallback implements Callback<ClsResponse> {
    public final InputPertemuanNextActivity activity;

    public InputPertemuanUploadCallback(InputPertemuanNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        // The dialog is closed first so the failure message is not shown beneath it.
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, "Info",
                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n Silahkan upload ulang !\nError Code : 522");
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        if (response.isSuccessful()) {
            ClsResponse body = response.body();
            // An empty 2xx body is treated as a failed upload so the loading dialog still closes.
            if (body != null && body.isStatus()) {
                // fileName is set before it is written into fileNameText.
                activity.fileName = body.getFilename();
                activity.fileUrl = body.getUrl_file();
                activity.fileNameText.setText(activity.fileName);
                // Both visibility changes happen together so exactly one of the upload and preview
                // layouts remains visible.
                activity.uploadLayout.setVisibility(View.GONE);
                activity.filePreviewLayout.setVisibility(View.VISIBLE);
            } else {
                ApiContainer.showTitledDialog(activity, "Info",
                        "Upload gagal. Silahkan upload ulang \nError Code : 500");
            }
        } else {
            ApiContainer.showTitledDialog(activity, "Info",
                    "Upload gagal. Silahkan upload ulang \nError Code : 500");
        }
        // Runs after every response branch, so success, status-false, null-body and non-2xx
        // replies all close the loading dialog.
        activity.loadingDialog.dismiss();
    }
}
