/*
 * Lets the user open the camera from a picker dialog only once the needed permissions are granted.
 * On SDK levels up to S_V2 the check covers both camera and external-storage write; on later
 * levels it covers camera alone. When PermissionRequester.checkPermissions returns true,
 * WelnezaUpload.openCameraOption runs and the dialog is dismissed; when it returns false, nothing
 * else happens and the dialog stays open.
 */
package app.welneza;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.welneza.activity.WelnezaUpload;

import app.auth.account.PermissionRequester;

public class CameraPermissionListener implements View.OnClickListener {

    public final WelnezaUpload upload;
    public final Dialog dialog;

    public CameraPermissionListener(WelnezaUpload upload, Dialog dialog) {
        this.upload = upload;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // S_V2 is API 32, so only devices at or below it also need the storage write permission
        // before the camera opens.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester r = new PermissionRequester(upload);
            String[] permissions = new String[2];
            permissions[0] = Manifest.permission.CAMERA;
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (r.checkPermissions(permissions)) {
                WelnezaUpload.openCameraOption(upload);
                dialog.dismiss();
            }
        }else {
            PermissionRequester r = new PermissionRequester(upload);
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.CAMERA;
            if (r.checkPermissions(permissions)) {
                WelnezaUpload.openCameraOption(upload);
                dialog.dismiss();
            }
        }
    }
}
