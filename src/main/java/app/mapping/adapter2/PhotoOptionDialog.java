/*
 * Bottom sheet that lets the user attach a photo from the camera or from the gallery, for one of
 * two host screens chosen by the integer "type_activity" argument: 1 is create work order and 2 is
 * detail. Both buttons first cancel the sheet and then act on the host activity's static
 * currentActivity, not on this fragment. The camera path asks for permissions through
 * PermissionRequester and opens the camera only when requestPermissions returns true. The gallery
 * path starts an image pick with request code 101, and the result goes to the host activity. The
 * public context field is never assigned in this class; it is the one the camera path hands to
 * PermissionRequester.
 */
package app.mapping.adapter2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import app.auth.account.PermissionRequester;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.general.mtbu.wos.activity.WosCreateWOActivity;
import com.calnovik.general.mtbu.wos.activity.WosDetailGLActivity;
import com.calnovik.onepama.general.R;

public class PhotoOptionDialog extends BottomSheetDialogFragment {

    public Context context;
    public LinearLayout cameraButton;
    public LinearLayout galleryButton;
    /**
     * Holds the argument value; any value other than 1 or 2 makes both buttons only close the
     * sheet.
     */
    public int type;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.temp_optional_foto, null);
        dialog.setContentView(view);
        cameraButton = view.findViewById(R.id.lnr_camera);
        galleryButton = view.findViewById(R.id.lnr_galery);

        // The fragment must be created with an arguments Bundle, because a null Bundle throws
        // here. A missing key reads as 0, which matches neither branch.
        this.type = getArguments().getInt("type_activity");

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling comes first, so the sheet is gone even when permission is refused and
                // nothing opens.
                dialog.cancel();
                if (type == 1) { // Create WO
                    // On API 32 (S_V2) and below, the storage write permission is requested
                    // together with the camera under a combined icon and message. Above that, only
                    // CAMERA is requested.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester requester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                        // openCamera runs only when requestPermissions returns true; a false
                        // result ends this tap with nothing opened.
                        if (requester.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            WosCreateWOActivity.currentActivity.openCamera();
                        }
                    } else {
                        PermissionRequester requester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk mengambil file Lampiran", false);
                        if (requester.requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                            WosCreateWOActivity.currentActivity.openCamera();
                        }
                    }
                } else if (type == 2) { // Detail GL
                    // Same version split as the create branch, but it targets the detail screen's
                    // openCamera.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester requester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
                        if (requester.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            WosDetailGLActivity.currentActivity.openCamera();
                        }
                    } else {
                        PermissionRequester requester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk mengambil file Lampiran", false);
                        if (requester.requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                            WosDetailGLActivity.currentActivity.openCamera();
                        }
                    }
                }
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if (type == 1) {
                    // Up to API 32 gallery picking checks read access on the target activity. If
                    // access is missing it only asks, and the user must tap again.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 || androidx.core.content.ContextCompat.checkSelfPermission(WosCreateWOActivity.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // ACTION_PICK on the external images content URI lets the user choose one
                        // image. The host activity receives the result with request code 101 and
                        // must match on that code.
                        WosCreateWOActivity.currentActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    } else {
                        // Request code 1 sends the answer to the host's
                        // onRequestPermissionsResult; the picker itself is not started on this
                        // path.
                        ActivityCompat.requestPermissions(WosCreateWOActivity.currentActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                } else if (type == 2) {
                    // Same check for the detail screen: above API 32 the read-permission check is
                    // skipped and the picker opens at once.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 || androidx.core.content.ContextCompat.checkSelfPermission(WosDetailGLActivity.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        WosDetailGLActivity.currentActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    } else {
                        ActivityCompat.requestPermissions(WosDetailGLActivity.currentActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }
            }
        });
    }
}
