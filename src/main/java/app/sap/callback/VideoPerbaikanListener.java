/*
 * Starts video capture for one attachment slot of SAPDetailPerbaikan through
 * SAPDetailPerbaikan.startVideoCapture, then closes the chooser dialog. The permissions asked for
 * depend on the API level: up to API 32 it asks for camera plus storage write, and from API 33
 * camera only. Capture starts only when PermissionRequester.request returns true; otherwise the
 * dialog stays open so the user can try again.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.SAPDetailPerbaikan;

import app.auth.account.PermissionRequester;

public class VideoPerbaikanListener implements View.OnClickListener
{

    private final SAPDetailPerbaikan activity;

    /**
     * Passed directly to startVideoCapture, which receives the slot together with the activity.
     */
    private final String targetField;
    private final Dialog dialog;

    public VideoPerbaikanListener(final SAPDetailPerbaikan activity, final String targetField, final Dialog dialog)
    {
        this.activity = activity;
        this.targetField = targetField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        {
            final PermissionRequester pm = new PermissionRequester(
                this.activity,
                R.drawable.ic_photo_camera_and_storage_permission,
                "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                false
            );

            // Both the camera and storage write permissions must be granted before capture can
            // start on these versions.
            if (pm.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
            {
                SAPDetailPerbaikan.startVideoCapture(this.activity, this.targetField);
                this.dialog.dismiss();
            }
        }
        else
        {
            // A separate requester with a camera-only icon and message, because storage write is
            // not requested on API 33 and above.
            final PermissionRequester pm = new PermissionRequester(
                this.activity,
                R.drawable.ic_photo_camera_permission,
                "mengakses kamera untuk mengambil file Lampiran",
                false
            );

            if (pm.request(new String[] {Manifest.permission.CAMERA}))
            {
                SAPDetailPerbaikan.startVideoCapture(this.activity, this.targetField);
                // Dismissed only after capture has started, the same as in the older-version
                // branch.
                this.dialog.dismiss();
            }
        }
    }

}
