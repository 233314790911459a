/*
 * Handles the camera button of the image-source dialog by asking for runtime permissions and then
 * starting the activity's camera flow for one slot. On API 32 and lower it requests camera plus
 * external-storage write access; on newer releases it requests only camera. The camera is launched
 * and the dialog closed only when the permission request returns true, so otherwise the dialog
 * stays open for another tap.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class CameraClickListener implements View.OnClickListener {
    final public CreateDetailDescriptionActivity activity;
    /**
     * Slot number handed to launchCamera. ImagePagerAdapter passes the 1-based value (page index
     * plus one).
     */
    final public int position;
    final public Dialog dialog;

    public CameraClickListener(CreateDetailDescriptionActivity activity, int position, Dialog dialog) {
        super();
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // S_V2 is API 32. Newer releases get a request without the storage permission and with a
        // camera-only icon and message.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester permissionRequester = new PermissionRequester(activity, R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
            String camera = "android.permission.CAMERA";
            String storage = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (permissionRequester.request(new String[]{camera, storage})) {
                // Launch comes before dismiss, so the dialog is still showing while the camera
                // flow starts.
                CreateDetailDescriptionActivity.launchCamera(activity, position);
                dialog.dismiss();
            }
        } else {
            PermissionRequester permissionRequester = new PermissionRequester(activity, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
            String camera = "android.permission.CAMERA";
            if (permissionRequester.request(new String[]{camera})) {
                CreateDetailDescriptionActivity.launchCamera(activity, position);
                dialog.dismiss();
            }
        }
    }
}
