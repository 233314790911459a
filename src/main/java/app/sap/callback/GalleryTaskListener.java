/*
 * Click handler that opens the system image picker for a task attachment, then dismisses the
 * chooser dialog. On Android 12L (API 32) and below it first checks external storage read and
 * write permission, and does nothing more on a click where that check fails. On newer versions it
 * opens the picker with no permission check.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.DetailTaskWO;

import app.auth.account.PermissionRequester;

public class GalleryTaskListener implements View.OnClickListener{

    public final DetailTaskWO task;
    public final String attachmentType;
    public final Dialog dialog;

    public GalleryTaskListener(DetailTaskWO task, String attachmentType, Dialog dialog) {
        this.task = task;
        this.attachmentType = attachmentType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            //Request Permission
            if (new PermissionRequester(task, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false)
                    .checkPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE })){

                // Stored on task before the picker starts, so the attachment type is already in
                // place when the result comes back.
                task.captureMode = attachmentType;

                // Create intent to Open Image applications like Gallery, Google Photos
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Start the Intent
                task.startActivityForResult(galleryIntent, 101);

                dialog.dismiss();
            }
        }else {
            task.captureMode = attachmentType;

            // Create intent to Open Image applications like Gallery, Google Photos
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Start the Intent
            task.startActivityForResult(galleryIntent, 101);

            // The dialog closes only after the picker has been launched.
            dialog.dismiss();
        }

    }

}
