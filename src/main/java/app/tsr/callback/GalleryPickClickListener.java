/*
 * Opens the system image picker for one field of the create screen and then closes the choice
 * dialog it was started from. The target field is stored in the activity's modeCapture before the
 * pick starts with request code 101, so that value is already set when the result comes back.
 */
package app.tsr.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.tsrmobile.activity.TsrCreateActivity;

import app.auth.account.PermissionRequester;

public class GalleryPickClickListener implements View.OnClickListener
{
    private final Dialog dialog;
    private final TsrCreateActivity activity;
    private final String targetField;

    public GalleryPickClickListener(TsrCreateActivity activity, String targetField, Dialog dialog)
    {
        this.activity = activity;
        this.targetField = targetField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // Storage permissions are only requested up to API 32
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
        {
            if (new PermissionRequester(
                    activity, R.drawable.ic_storage_permission,
                    "mengakses media penyimpanan eksternal untuk mengunggah file foto", true
            ).request(new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            })) {
                activity.modeCapture = targetField;
                activity.startActivityForResult(new Intent(
                        Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), 101);
                dialog.dismiss();
            }
        } else
        {
            activity.modeCapture = targetField;
            activity.startActivityForResult(new Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 101);
            dialog.dismiss();
        }
    }
}
