/*
 * Click handler on the CreateSAP attachment dialog that opens the camera once the needed runtime
 * permissions are granted. The permission set depends on the Android version. Up to API 32 it asks
 * for camera and external-storage write. From API 33 it asks for camera alone. On a grant it calls
 * CreateSAP.openCamera with the stored file kind and closes the dialog. When request() returns
 * false, nothing else happens and the dialog stays open.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.CreateSAP;

import app.auth.account.PermissionRequester;

public class CameraPermissionClickListener implements View.OnClickListener{

    private final CreateSAP activity;
    /**
     * Passed unchanged to CreateSAP.openCamera, so the activity knows which attachment the photo
     * is for.
     */
    private final String fileKind;
    private final Dialog dialog;

    public CameraPermissionClickListener(CreateSAP activity, String fileKind, Dialog dialog){
        this.activity = activity;
        this.fileKind = fileKind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // S_V2 is API 32. On API 33 and later, WRITE_EXTERNAL_STORAGE is no longer granted to
        // apps, so that branch requests CAMERA only.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester requester = new PermissionRequester(activity, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
            boolean granted = requester.request(new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });

            // The dialog is dismissed only after openCamera is called. On a refusal it remains, so
            // the user can tap again.
            if (granted){
                CreateSAP.openCamera(activity, fileKind);
                dialog.dismiss();
            }
        }
        else{
            PermissionRequester requester = new PermissionRequester(activity, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
            boolean granted = requester.request(new String[]{
                    Manifest.permission.CAMERA
            });

            if (granted){
                CreateSAP.openCamera(activity, fileKind);
                dialog.dismiss();
            }
        }
    }
}
