/*
 * Opens the file picker from a dialog. Up to S_V2 it first needs read external storage through
 * PermissionRequester and does nothing while that check returns false. On newer levels it opens
 * the picker straight away. In both cases the dialog is dismissed only after
 * WelnezaUpload.openFileOption has been called.
 */
package app.welneza;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;

import app.auth.account.PermissionRequester;

public class StoragePermissionListener implements View.OnClickListener {

    public final WelnezaUpload upload;
    public final Dialog dialog;

    public StoragePermissionListener(WelnezaUpload upload, Dialog dialog) {
        this.upload = upload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester r = new PermissionRequester(upload);
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            if (r.checkPermissions(permissions)) {
                WelnezaUpload.openFileOption(upload);
                dialog.dismiss();
            }
        }else {
            WelnezaUpload.openFileOption(upload);
            dialog.dismiss();
        }
    }
}
