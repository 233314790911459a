package app;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.onepama.general.R;

import java.io.File;

public class FileDownloadDialog extends BottomSheetDialogFragment {

    /**
     * Both buttons are found in the inflated layout under lnr_open and lnr_share.
     */
    public LinearLayout openButton, shareButton;
    public String fileName, fileType;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View view = View.inflate(getContext(), R.layout.activity_optional_webview, null);
        dialog.setContentView(view);

        // getArguments() must be set when the fragment is created, because both keys are read
        // unconditionally.
        fileName = getArguments().getString("file_name");
        fileType = getArguments().getString("type_file");

        openButton = view.findViewById(R.id.lnr_open);
        shareButton = view.findViewById(R.id.lnr_share);

        openButton.setOnClickListener(v -> {
            dialog.cancel();
            // This path joins the Downloads directory and the name with "/". The share handler
            // builds the same path with the parent-and-child File constructor.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
            Uri photoURI;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(file);
            } else {
                photoURI = FileProvider.getUriForFile(getContext(),
                        "com.calnovik.onepama.fileprovider",
                        file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI and the MIME type are set in one call, so the viewer is chosen by both.
            intent.setDataAndType(photoURI, fileType);
            // setFlags replaces any earlier flags, so the read grant has to be added after it.
            // Reversing these two lines would drop the grant.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("Open File Download", e.getMessage());
            }
        });

        shareButton.setOnClickListener(v -> {
            dialog.cancel();
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            file.setReadable(true, false);
            Uri photoURI;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                photoURI = Uri.fromFile(file);
            } else {
                photoURI = FileProvider.getUriForFile(getContext(),
                        "com.calnovik.onepama.fileprovider",
                        file);
            }

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.setType(fileType);
            // Wraps the send intent in a system chooser titled "Share". The wrapped intent is what
            // gets started.
            intent = Intent.createChooser(intent, "Share");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.d("Share File Download", e.getMessage());
            }
        });
    }
}
