/*
 * Dialog button handler that asks for camera and external-storage write permissions and, once the
 * requester reports them granted, starts the activity's camera intent and closes the chooser
 * dialog.
 */
package cdo.home.callbacks.icell;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

import app.auth.account.PermissionRequester;

public class CameraCaptureListener implements View.OnClickListener {
    public final CreateICELLActivity activity;
    public final Dialog dialog;

    public CameraCaptureListener(CreateICELLActivity createICELLActivity, Dialog dialog) {
        this.activity = createICELLActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
    PermissionRequester permissionRequester = new PermissionRequester(activity);
    final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // When request returns false nothing else happens here, and the dialog stays open for another
    // tap.
    if (permissionRequester.request(permissions)) {
        CreateICELLActivity.dispatchCameraIntent(activity);
        dialog.dismiss();
    }
    }
}
