/*
 * Bottom sheet that lets the user choose camera or gallery for one of two screens, picked by the
 * type_activity argument: 1 targets CreateTaskPRM and 2 targets ApprovalTaskPRM, both through
 * their static instance fields. The camera option requests camera permission, plus external
 * storage write on API 32 and below, before calling openCamera. The gallery option requests
 * storage read only on API 32 and below and then starts an image pick intent with request code
 * 101. The sheet is cancelled before either action starts.
 */
package app.lorvarel.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.onepama.R;
import com.calnovik.road_maintenance.activity.ApprovalTaskPRM;
import com.calnovik.road_maintenance.activity.CreateTaskPRM;

import app.auth.account.PermissionRequester;

public class PhotoSourceDialog extends BottomSheetDialogFragment {
    public LinearLayout cameraLayout, galleryLayout;
    /**
     * Stays 0 when no arguments are given; in that case either option only closes the sheet.
     */
    public int activityType;
    /**
     * Passed to every PermissionRequester but never assigned in this class, so whoever creates the
     * dialog has to set it before an option is tapped.
     */
    public Context context;

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated without a parent because the view becomes the dialog's own content root; the
        // lint suppression covers this null root.
        @SuppressLint("InflateParams") View
                photoSourceDialog = View.inflate(getContext(), R.layout.optional_foto, null);
        dialog.setContentView(photoSourceDialog);

        cameraLayout = photoSourceDialog.findViewById(R.id.lnr_camera);
        galleryLayout = photoSourceDialog.findViewById(R.id.lnr_galery);

        if (getArguments() != null) {
            activityType = getArguments().getInt("type_activity");
        }

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is cancelled first, so the permission prompt or the camera appears
                // over the screen underneath.
                dialog.cancel();


                if (activityType == 1) {
                    // Above S_V2, meaning API 33 and newer, only camera permission is checked; on
                    // API 32 and below, write access to external storage is checked too.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk mengunggah file foto",
                                false);

                        // openCamera runs only when checkPermissions returns true; when it returns
                        // false, this listener does nothing further.
                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                            CreateTaskPRM.instance.openCamera();
                        }
                    } else {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                                false);

                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            CreateTaskPRM.instance.openCamera();
                        }
                    }

                } else if (activityType == 2) {
                    // Same version split and permission sets as type 1, but the camera is opened
                    // on the approval screen.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk mengunggah file foto",
                                false);

                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                            ApprovalTaskPRM.instance.openCamera();
                        }
                    } else {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_photo_camera_and_storage_permission,
                                "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",
                                false);

                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            ApprovalTaskPRM.instance.openCamera();
                        }
                    }

                }
            }
        });

        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                if (activityType == 1) {
                    // Read storage permission is checked only on API 32 and below; on newer
                    // versions the pick intent starts at once, without any permission check here.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_storage_permission,
                                "mengakses media penyimpanan eksternal untuk mengunggah file foto",
                                false);

                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            // The pick result is delivered to the target activity with request
                            // code 101.
                            CreateTaskPRM.instance.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                        }
                    } else {
                        CreateTaskPRM.instance.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    }
                } else if (activityType == 2) {
                    // Mirrors type 1, but the pick intent is started from the approval screen,
                    // again with request code 101.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester permissionRequester = new PermissionRequester(
                                context,
                                R.drawable.ic_storage_permission,
                                "mengakses media penyimpanan eksternal untuk mengunggah file foto",
                                false);

                        if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            ApprovalTaskPRM.instance.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                        }
                    } else {
                        ApprovalTaskPRM.instance.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    }
                }
            }
        });
    }
}
