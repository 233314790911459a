/*
 * Click handler that checks the external-storage read permission through PermissionRequester. Only
 * when checkPermissions returns true does it call the activity's openGallery and then close the
 * dialog. When it returns false, nothing else happens and the dialog stays open.
 */
package app.flus.callback;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.calnovik.general.jiep.flus.activity.DetailFlusUserActivity;

import app.auth.account.PermissionRequester;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final DetailFlusUserActivity activity;
    public final Dialog dialog;


    public StoragePermissionClickListener(DetailFlusUserActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        PermissionRequester permissionRequester = new PermissionRequester(activity);
        if (permissionRequester.checkPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
        )) {
            activity.openGallery();
            dialog.dismiss();
        }
    }



}
