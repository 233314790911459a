/*
 * Handles the gallery option in the photo-source dialog by opening the image picker of
 * P2HInputDetail and closing the dialog. On older Android versions it asks for storage permissions
 * first.
 */
package app.p2h.inspection.listener;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.p2h.activity.P2HInputDetail;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class StoragePermissionClickListener implements View.OnClickListener{
    public final P2HInputDetail detail;
    public final Dialog dialog;

    public StoragePermissionClickListener(P2HInputDetail detail, Dialog dialog) {
        this.detail = detail;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Up to Android 12L (API 32), read and write storage must be granted first; a false result
        // from the requester leaves the dialog open.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (new PermissionRequester(detail, R.drawable.ic_storage_permission,
                    "mengakses media penyimpanan eksternal untuk mengunggah file foto",
                    true).requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                P2HInputDetail.openGallery(detail);
                dialog.dismiss();
            }
        } else {
            // Newer versions open the gallery with no permission request.
            P2HInputDetail.openGallery(detail);
            dialog.dismiss();
        }
    }
}
