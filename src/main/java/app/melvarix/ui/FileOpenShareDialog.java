/*
 * Bottom sheet that offers to open or share a file already saved in the public Downloads folder.
 * The file name and MIME type arrive as fragment arguments. Each option cancels the sheet, turns
 * the file into a Uri suited to the running Android version and starts an external activity; if no
 * app can handle it, the error is only logged.
 */
package app.melvarix.ui;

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

import com.calnovik.onepama.melvarix.R;

import java.io.File;

public class FileOpenShareDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public LinearLayout openLayout, shareLayout;
    public String fileName, fileType;

    public FileOpenShareDialog() {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.activity_optional_webview_melvarix, null);
        dialog.setContentView(contentView);

        // Arguments must be set with file_name and type_file before the sheet is shown. Without
        // any arguments, getArguments() returns null and this line throws.
        fileName = getArguments().getString("file_name");
        fileType = getArguments().getString("type_file");

        openLayout = contentView.findViewById(R.id.lnr_open);
        shareLayout = contentView.findViewById(R.id.lnr_share);

        openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // For a name such as report.pdf this points at report.pdf inside the public
                // Downloads directory. The share handler below builds the same file with the
                // two-argument constructor.
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName);
                Uri mUri;
                // Before Android N a plain file Uri is passed. From N on, exposing a file Uri to
                // another app throws, so a content Uri from FileProvider is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                    mUri = Uri.fromFile(path);
                }else {
                    mUri  = FileProvider.getUriForFile(getContext(), "com.calnovik.onepama.fileprovider", path);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(mUri, fileType);
                // setFlags replaces every flag, so the read grant must be added afterwards;
                // otherwise the receiving app could not read the content Uri.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("Open File Download", e.getMessage());
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                // Makes the file readable by all users before it is handed to another app.
                path.setReadable(true, false);
                Uri mUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                    mUri = Uri.fromFile(path);
                }else {
                    mUri  = FileProvider.getUriForFile(getContext(), "com.calnovik.onepama.fileprovider", path);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, mUri);
                intent.setType(fileType);
                intent = Intent.createChooser(intent, "Share");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("Share File Download", e.getMessage());
                }
            }
        });
    }
}
