/*
 * Handles a tap on the camera option of the photo source sheet. It asks for camera permission,
 * plus storage permission on older Android, with a prompt that names the photo slot. Once request
 * returns true it closes the sheet, records the slot in the fragment and starts the camera through
 * QcStep3Fragment.openCamera.
 */
package app.qc.steps;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.auth.account.PermissionRequester;
import app.text.ViewUtils;

import com.calnovik.onepama.R;

/**
 * photoType picks the prompt text and is copied to the fragment: 1 means the Gap Analysis slot,
 * and any other value means the Cause and Effect slot.
 */
public class CameraPermissionListener implements View.OnClickListener {
    public final QcStep3Fragment fragment;
    public final int photoType;

    public CameraPermissionListener(QcStep3Fragment fragment, int photoType) {
        this.fragment = fragment;
        this.photoType = photoType;
    }

    @Override
    public void onClick(View view) {
        // Up to Android 12L the camera also needs the external storage permission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(
                fragment.requireContext(),
                    R.drawable.ic_photo_camera_and_storage_permission,
                    ViewUtils.newBuilder("mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto ")
                    .append(photoType == 1 ? "Gap Analysis (WSH vs WAH)" : "Cause and Effect Analysis").toString(),
                    true
            );
            // When request returns false nothing else happens here, so the sheet stays open and
            // pendingPhotoType keeps its old value.
            if (requester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                fragment.photoDialog.dismiss();
                // Set before openCamera so the value is already in place when the camera result
                // comes back.
                fragment.pendingPhotoType = photoType;
                QcStep3Fragment.openCamera(fragment);
            }
        } else {
            PermissionRequester requester = new PermissionRequester(
                    fragment.requireContext(),
                    R.drawable.ic_photo_camera_permission,
                    ViewUtils.newBuilder("mengakses kamera untuk mengunggah file foto ")
                    .append(photoType == 1 ? "Gap Analysis (WSH vs WAH)" : "Cause and Effect Analysis").toString(),
                    true
            );
            if (requester.request(new String[]{Manifest.permission.CAMERA})) {
                fragment.photoDialog.dismiss();
                fragment.pendingPhotoType = photoType;
                QcStep3Fragment.openCamera(fragment);
            }
        }
    }
}
