/*
 * A bottom sheet that offers camera or gallery as the photo source. Each choice cancels the sheet,
 * requests the permissions needed for the device's Android version through PermissionRequester,
 * and, when request returns true, uses the static DetailBlastingExplosive.instance to open the
 * camera or start the gallery picker. That instance must exist when a row is tapped.
 */
package app.blasting;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import app.auth.account.PermissionRequester;

import com.calnovik.blastmob.activity.DetailBlastingExplosive;
import com.calnovik.onepama.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PhotoSourceDialog extends BottomSheetDialogFragment {
    public LinearLayout cameraLayout;
    public LinearLayout galleryLayout;
    /**
     * Passed to PermissionRequester. It is not assigned in this class, so whoever shows the sheet
     * must set it before a row is tapped.
     */
    public Context context;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The layout is inflated with no parent and set as the dialog's whole content, so the
        // sheet's view is built here in setupDialog.
        View contentView = View.inflate(getContext(), R.layout.optional_foto, null);
        dialog.setContentView(contentView);
        cameraLayout = contentView.findViewById(R.id.lnr_camera);
        galleryLayout = contentView.findViewById(R.id.lnr_galery);

        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is cancelled before the permission check, so it closes whether or not
                // permission is granted.
                dialog.cancel();
                // Open camera intent

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // On API 32 (S_V2) and lower, the camera needs both camera and external
                    // storage write permission. Newer versions request only the camera.
                    PermissionRequester requester = new PermissionRequester(context, R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    // openCamera runs only when request returns true. A false result leaves the
                    // camera unopened in this listener.
                    if (requester.request(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        DetailBlastingExplosive.instance.openCamera();
                    }
                }
                else {
                    PermissionRequester requester = new PermissionRequester(context, R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengunggah file foto", false);
                    if (requester.request(new String[] {Manifest.permission.CAMERA})) {
                        DetailBlastingExplosive.instance.openCamera();
                    }
                }
            }
        });

        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Open gallery intent

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // On API 32 and lower the gallery needs read storage permission. From API 33
                    // the pick intent starts with no permission request.
                    PermissionRequester requester = new PermissionRequester(context, R.drawable.ic_storage_permission,
                            "mengakses media penyimpanan eksternal untuk mengunggah file foto", false);
                    if (requester.request(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // startActivityForResult is called on DetailBlastingExplosive, so the
                        // picked image returns to that activity with requestCodeGallery, not to
                        // this sheet.
                        DetailBlastingExplosive.instance.startActivityForResult(intent, DetailBlastingExplosive.instance.requestCodeGallery);
                    }
                }
                else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    DetailBlastingExplosive.instance.startActivityForResult(intent, DetailBlastingExplosive.instance.requestCodeGallery);
                }
            }
        });
    }

}
