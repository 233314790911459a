/*
 * Calls DckkInputDetail.openGallery and then closes the chooser dialog. On Android 12L (S_V2, API
 * 32) and older it first requests external-storage read and write access through
 * PermissionRequester. Newer versions open the gallery without any request.
 */
package app.zenvodex.callbacks;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkInputDetail;

import app.auth.account.PermissionRequester;

public class StoragePermissionListener implements View.OnClickListener {
    public final DckkInputDetail activity;
    public final Dialog dialog;

    public StoragePermissionListener(DckkInputDetail activity, @NonNull Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String statusPerm;
        PermissionRequester permissionRequester;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            statusPerm = "mengakses media penyimpanan eksternal untuk mengambil file Lampiran";
            permissionRequester = new PermissionRequester(this.activity, R.drawable.ic_storage_permission, statusPerm, false);
            // If request returns false, the gallery is not opened and the dialog stays open for
            // another tap.
            if (permissionRequester.request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                DckkInputDetail.openGallery(this.activity);
                this.dialog.dismiss();
            }
        } else {
            // API 33 and above: no storage permission is requested before the gallery opens.
            DckkInputDetail.openGallery(this.activity);
            this.dialog.dismiss();
        }
    }
}
