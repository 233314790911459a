/*
 * Handles a path picked in the file chooser by uploading it for QuaneniaTransaksi, or by warning
 * when it is too large. The path is first stored in the activity's fileDialogTitle. An accepted
 * file is sent as a multipart request together with the stored token. A non-cancelable progress
 * dialog stays up until UploadCallback dismisses it and reports the result.
 */
package quanenia.transaksi.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;

/**
 * File chooser path chooser.
 */
public class FilePathChooser implements com.obsez.android.lib.filechooser.ChooserDialog.Result {
    private final QuaneniaTransaksi transaksi;

    public FilePathChooser(QuaneniaTransaksi approve) {
        this.transaksi = approve;
    }


    @Override
    public void onChoosePath(String path, File parentFolder) {
        // Stored before the size check, so the path of a rejected file is still recorded.
        transaksi.fileDialogTitle = path;

        boolean fileSizeOk;

        // A file passes when the value from ViewUtils.fileLengthDivided with 1024 is at most 200,
        // the limit the warning below calls 200 kb; a result of 201 takes the warning branch.
        fileSizeOk = ViewUtils.fileLengthDivided(path, 1024L) <= 200L;

        if (fileSizeOk) {
            final ProgressDialog dialog = new ProgressDialog(transaksi);
            dialog.setMessage("Uploading file...");
            // The user cannot dismiss this dialog; only UploadCallback closes it, on every
            // response or failure.
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();

            ProgressBar progressBarStyle = dialog.findViewById(android.R.id.progress);
            Drawable drawable = progressBarStyle.getIndeterminateDrawable();

            // The helper receives the spinner's drawable and a tint colour, and returns the File
            // for the path that becomes the upload body.
            File fileToUpload = ViewUtils.setColorFilterAndFile(drawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, path);

            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileToUpload);
            // The token comes from the activity's preferences and is sent as the request's text
            // part.
            String token = transaksi.prefs.getString("token", "");

            ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();

            // adds the file part to fileParts and returns the media type of the token body
            RequestBody tk = RequestBody.create(ViewUtils.createFilePart(fileToUpload, "files", requestFile, fileParts, "text/plain"), token);

            Call<ReturnValue> result = ApiClient.getRenvaLiaService().uploadQuaneniaFile(tk, fileParts);
            result.enqueue(new UploadCallback(transaksi, dialog));
        } else {
            com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(transaksi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.rejected);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            messageDialog.setTitle("Warning");
            messageDialog.setMessage("Maximum file size 200 kb");
            messageDialog.setPositiveButton("Ok", null);
            messageDialog.show();
        }
    }
}
