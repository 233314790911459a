/*
 * Handles the gallery button of the image-source dialog by opening the system image picker for one
 * slot. On API 32 and lower it first asks for external-storage read and write permission, and it
 * goes on only when that request returns true. On newer releases it opens the picker at once.
 * Before launching, it stores the slot number in the activity's captureMode field; the result
 * comes back to the activity under request code 101.
 */
package h.x.i.imagepager.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class GalleryClickListener implements View.OnClickListener {
    final public CreateDetailDescriptionActivity activity;
    /**
     * Slot number copied into activity.captureMode, 1-based when built by ImagePagerAdapter.
     */
    final public int position;
    final public Dialog dialog;

    public GalleryClickListener(CreateDetailDescriptionActivity activity, int position, Dialog dialog) {
        super();
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester permissionRequester = new PermissionRequester(activity, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
            String loadStorage = "android.permission.READ_EXTERNAL_STORAGE";
            String saveStorage = "android.permission.WRITE_EXTERNAL_STORAGE";
            if (permissionRequester.request(new String[]{loadStorage, saveStorage})) {
                // captureMode is set before the picker starts, so it already holds this slot when
                // the result for code 101 arrives.
                activity.captureMode = position;
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                dialog.dismiss();
            }
        } else {
            // No permission request on this path; the picker is launched directly.
            activity.captureMode = position;
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
            dialog.dismiss();
        }
    }
}
