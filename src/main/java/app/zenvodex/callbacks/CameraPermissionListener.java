/*
 * Calls DckkInputDetail.openCamera and then closes the chooser dialog, but only when
 * PermissionRequester grants the needed permissions. On Android 12L (S_V2, API 32) and older it
 * asks for camera plus external-storage write access. On newer versions it asks for camera alone.
 */
package app.zenvodex.callbacks;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

import app.auth.account.PermissionRequester;

public class CameraPermissionListener implements View.OnClickListener {
    public final DckkInputDetail activity;
    public final Dialog dialog;

    public CameraPermissionListener(DckkInputDetail activity, @NonNull Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String permission;
        PermissionRequester permissionRequester;

        // S_V2 is API 32, so this branch covers API 32 and below, and the else branch covers API
        // 33 and above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permission = "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran";
            permissionRequester = new PermissionRequester(this.activity, R.drawable.ic_photo_camera_and_storage_permission, permission, false);
            // When request returns false, neither openCamera nor dismiss runs, so the dialog stays
            // open and the user can tap again.
            if (permissionRequester.request(new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                DckkInputDetail.openCamera(this.activity);
                this.dialog.dismiss();
            }
        } else {
            permission = "mengakses kamera untuk mengambil file Lampiran";
            permissionRequester = new PermissionRequester(this.activity, R.drawable.ic_photo_camera_permission, permission, false);
            // The same rule applies here: the dialog closes only after openCamera has been called.
            if (permissionRequester.request(new String[]{"android.permission.CAMERA"})) {
                DckkInputDetail.openCamera(this.activity);
                this.dialog.dismiss();
            }
        }
    }
}
