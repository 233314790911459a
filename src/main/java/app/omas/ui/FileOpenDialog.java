/*
 * Bottom sheet offering Open and Share for a file saved in the public Downloads folder. The caller
 * must set arguments with "file_name", the name inside Downloads, and "type_file", the MIME type
 * used on the intents. Both buttons close the sheet, build a URI for the file and start another
 * app. If no app can handle the intent, the error is only logged.
 */
package app.omas.ui;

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

import com.calnovik.onepama.omas.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

// Class used to display Open and Share download file options to the user.
public class FileOpenDialog extends BottomSheetDialogFragment {
    public String fileName;
    public String fileType;

    public LinearLayout openButton;
    public LinearLayout shareButton;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.activity_optional_webview_omas, null);
        dialog.setContentView(contentView);

        // getArguments() must be non-null here, so the fragment needs its arguments bundle set
        // before it is shown.
        fileName = getArguments().getString("file_name");
        fileType = getArguments().getString("type_file");

        openButton = contentView.findViewById(R.id.lnr_open);
        shareButton = contentView.findViewById(R.id.lnr_share);

        // Attempt to open the downloaded file from the appropriate application chosen on click.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);

                Uri fileURI = null;
                // Below Android 7.0 a plain file URI is passed. From 7.0 on, file URIs handed to
                // other apps raise an exception, so a FileProvider content URI is used instead,
                // and the authority string must match a provider declared with that authority.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileURI = Uri.fromFile(file);
                } else {
                    fileURI = FileProvider.getUriForFile(getContext(),
                            "com.calnovik.onepama.fileprovider", file);
                }

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(fileURI, fileType);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Lets the viewer app read the content URI without its own storage permission.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.d("Open File Download", e.getMessage());
                }
            }
        });

        // Attempt to share the downloaded file using the appropriate application chosen on click.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName);
                // The false argument makes the file readable by every user, not only its owner.
                file.setReadable(true, false);

                Uri fileURI = null;

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileURI = Uri.fromFile(file);
                } else {
                    fileURI = FileProvider.getUriForFile(getContext(),
                            "com.calnovik.onepama.fileprovider", file);
                }

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, fileURI);
                intent.setType(fileType);

                // The chooser lets the user pick the target app each time instead of going to a
                // default.
                Intent chooser = Intent.createChooser(intent, "Share");

                try {
                    startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    Log.d("Share File Download", e.getMessage());
                }
            }
        });
    }
}
