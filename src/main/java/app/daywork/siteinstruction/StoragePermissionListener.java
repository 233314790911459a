/*
 * Opens the gallery picker for the given attachment type and closes its dialog. It asks first for
 * read and write external storage permission, but only on API 32 and below.
 */
package app.daywork.siteinstruction;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class StoragePermissionListener implements View.OnClickListener {

    private final DayworkCreate activity;
    private final String attachmentType;
    private final Dialog dialog;

    public StoragePermissionListener(DayworkCreate activity, String attachmentType, Dialog dialog) {
        this.activity = activity;
        this.attachmentType = attachmentType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(
                    activity,
                    R.drawable.ic_storage_permission,
                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                    false
            );
            // The picker waits for request to return true; a false result leaves the dialog open
            // and nothing is picked.
            if (requester.request(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            })) {
                DayworkCreate.pickImageFromGallery(activity, attachmentType);
                dialog.dismiss();
            }
        } else {
            // From API 33 no storage permission is requested here, and the picker opens at once.
            DayworkCreate.pickImageFromGallery(activity, attachmentType);
            dialog.dismiss();
        }
    }
}
