/*
 * Opens the system image picker for one attachment slot of SAPDetailPerbaikan, then closes the
 * chooser dialog. Before launching, it writes the target slot into the activity's modeCapture, so
 * that the activity's result handling for request code 101 knows which field the picked image
 * belongs to. On API 32 and below the picker opens only after PermissionRequester reports that the
 * storage permissions are granted. From API 33 onward it opens directly.
 */
package app.sap.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.sap.activity.SAPDetailPerbaikan;

import app.auth.account.PermissionRequester;

public class GalleryPerbaikanListener implements View.OnClickListener
{

    private final SAPDetailPerbaikan activity;

    /**
     * Copied into modeCapture when the user clicks, not when the listener is built, so several
     * listeners can share one activity, each setting its own slot.
     */
    private final String targetField;
    private final Dialog dialog;

    public GalleryPerbaikanListener(final SAPDetailPerbaikan activity, final String targetField, final Dialog dialog)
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
                R.drawable.ic_storage_permission,
                "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                false
            );

            // When request returns false nothing else happens, and the dialog stays open so the
            // user can tap again.
            if (pm.request(new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }))
            {
                this.activity.modeCapture = this.targetField;
                this.activity.startActivityForResult(new Intent(
                    Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                ), 101);
                // Dismissed only after the picker has been launched, the same as in the API 33+
                // branch.
                this.dialog.dismiss();
            }
        }
        else
        {
            this.activity.modeCapture = this.targetField;
            this.activity.startActivityForResult(new Intent(
                Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 101);
            this.dialog.dismiss();
        }
    }

}
