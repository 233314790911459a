/*
 * Click handler that checks the camera and external-storage write permissions through
 * PermissionRequester. Only when checkPermissions returns true does it call the activity's
 * openCamera and then close the dialog. When it returns false, nothing else happens here and the
 * dialog stays open.
 */
package app.flus.callback;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.flus.activity.DetailFlusUserActivity;

import app.auth.account.PermissionRequester;

public class CameraPermissionClickListener implements View.OnClickListener {

    public final DetailFlusUserActivity activity;
    public final Dialog dialog;

    public CameraPermissionClickListener(DetailFlusUserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        if (permissionRequester.checkPermissions(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
        )) {
            activity.openCamera();
            dialog.dismiss();
        }
    }
}
