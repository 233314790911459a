/*
 * Launches the camera from a picker dialog once camera and external-storage write permissions are
 * granted, in the same way as CameraCaptureListener; a new PermissionRequester is built on each
 * click.
 */
package cdo.home.callbacks.icell;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

import app.auth.account.PermissionRequester;

public class CameraPickListener implements View.OnClickListener {
    public final CreateICELLActivity activity;
    public final Dialog dialog;

    public CameraPickListener(CreateICELLActivity createICELLActivity, Dialog materialDialog) {
        this.activity = createICELLActivity;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        PermissionRequester permissionRequester = new PermissionRequester(this.activity);
        final String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};


        // Without both permissions they are asked for and the dialog stays open.
        if (permissionRequester.request(permissions)) {
            // The dialog is dismissed only after the intent is dispatched, so it closes only on
            // the granted path.
            CreateICELLActivity.dispatchCameraIntent(this.activity);
            dialog.dismiss();
        }
    }
}
