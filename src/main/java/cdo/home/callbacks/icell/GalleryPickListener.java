/*
 * Launches the gallery picker through the create activity once external-storage read permission is
 * granted, then closes the dialog it was given, behaving like GalleryPickDialogListener.
 */
package cdo.home.callbacks.icell;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.cdo.views.menu.icell.CreateICELLActivity;

import app.auth.account.PermissionRequester;

public class GalleryPickListener implements View.OnClickListener {
    public final CreateICELLActivity activity;
    public final Dialog dialog;

    public GalleryPickListener(CreateICELLActivity createICELLActivity, Dialog materialDialog) {
        this.activity = createICELLActivity;
        this.dialog = materialDialog;
    }

    @Override
    public void onClick(View v) {
        PermissionRequester permissionRequester = new PermissionRequester(this.activity);
        final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        // When request returns false neither the picker launch nor the dismissal happens.
        if (permissionRequester.request(permissions)) {
            CreateICELLActivity.launchGalleryPicker(this.activity);
            dialog.dismiss();
        }
    }
}
