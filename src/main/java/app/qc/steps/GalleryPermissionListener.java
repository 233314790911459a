/*
 * Handles a tap on the gallery option of the photo source sheet. On Android 12L and older it first
 * asks for read access to external storage, with a prompt that names the photo slot; on newer
 * versions it goes straight on. Either way it closes the sheet, records the slot and calls
 * QcStep3Fragment.openGallery.
 */
package app.qc.steps;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.auth.account.PermissionRequester;
import app.text.ViewUtils;

import com.calnovik.onepama.R;

public class GalleryPermissionListener implements View.OnClickListener {
    public final QcStep3Fragment fragment;
    public final int photoType;

    public GalleryPermissionListener(QcStep3Fragment fragment, int photoType) {
        this.fragment = fragment;
        this.photoType = photoType;
    }

    @Override
    public void onClick(View view) {
        // Newer Android versions open the picker without a storage permission
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(
                    fragment.requireContext(),
                    R.drawable.ic_storage_permission,
                    ViewUtils.newBuilder("mengakses media penyimpanan eksternal untuk mengunggah file foto ")
                    .append(photoType == 1 ? "Gap Analysis (WSH vs WAH)" : "Cause and Effect Analysis").toString(),
                    true
            );
            // The gallery opens only when request returns true; otherwise the sheet stays open.
            if (requester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                fragment.photoDialog.dismiss();
                fragment.pendingPhotoType = photoType;
                QcStep3Fragment.openGallery(fragment);
            }
        } else {
            // Same three steps as the permission branch, in the same order.
            fragment.photoDialog.dismiss();
            fragment.pendingPhotoType = photoType;
            QcStep3Fragment.openGallery(fragment);
        }
    }
}
