/*
 * Click handler on the CreateSAP attachment dialog that opens the system image picker once storage
 * or media permission is granted. The permissions requested depend on the Android version. Up to
 * API 32 it asks for external-storage read and write. From API 33 it asks for READ_MEDIA_IMAGES.
 * On a grant it records the file kind on the activity, starts the ACTION_PICK activity and closes
 * the dialog. When request() returns false, nothing else happens.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.CreateSAP;

import app.auth.account.PermissionRequester;

public class StoragePermissionClickListener implements View.OnClickListener{

    private final CreateSAP activity;
    private final String fileKind;
    private final Dialog dialog;

    public StoragePermissionClickListener(CreateSAP activity, String fileKind, Dialog dialog){
        this.activity = activity;
        this.fileKind = fileKind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // S_V2 is API 32. On API 33 and later, image access is granted through READ_MEDIA_IMAGES
        // instead of the external-storage permissions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester requester = new PermissionRequester(activity, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
            boolean granted = requester.request(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            });

            if (granted){
                // The file kind is stored on the activity before the picker starts. The picked
                // image is delivered to the activity's result callback rather than back to this
                // listener.
                activity.selectedFileKind = fileKind;
                // The picker's result returns to CreateSAP with request code 101.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                // The dialog is dismissed only after the picker is launched. On a refusal it stays
                // open, so the user can tap again.
                dialog.dismiss();
            }
        }
        else{
            PermissionRequester requester = new PermissionRequester(activity, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
            boolean granted = requester.request(new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES
            });

            if (granted){
                activity.selectedFileKind = fileKind;
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                dialog.dismiss();
            }
        }
    }
}
