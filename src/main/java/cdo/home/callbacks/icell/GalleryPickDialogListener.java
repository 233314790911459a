/*
 * Opens the gallery picker from a chooser dialog after checking the external-storage read
 * permission; when the requester reports it granted, the picker is launched and the dialog
 * dismissed, otherwise the dialog stays open.
 */
package cdo.home.callbacks.icell;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

import app.auth.account.PermissionRequester;

public class GalleryPickDialogListener implements View.OnClickListener {
    public final CreateICELLActivity activity;
    public final Dialog dialog;

    public GalleryPickDialogListener(CreateICELLActivity createICELLActivity, Dialog dialog) {
        this.activity = createICELLActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        // Only read access is requested, unlike the camera listeners, which also ask for camera
        // and write access.
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        if (permissionRequester.request(permissions)) {
            CreateICELLActivity.launchGalleryPicker(activity);
            dialog.dismiss();
        }
    }
}
