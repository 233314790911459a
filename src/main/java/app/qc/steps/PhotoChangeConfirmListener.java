/*
 * Runs when the user confirms replacing an existing photo: builds a fresh photo source sheet wired
 * to the camera and gallery listeners for the same slot, stores it in fragment.photoDialog so
 * those listeners can dismiss it, and shows it.
 */
package app.qc.steps;

import app.auth.account.PhotoSourceSheet;
import cn.pedant.SweetAlert.SweetAlertDialog;
public class PhotoChangeConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    public final QcStep3Fragment fragment;
    public final int photoType;

    public PhotoChangeConfirmListener(QcStep3Fragment fragment, int photoType) {
        this.fragment = fragment;
        this.photoType = photoType;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        fragment.photoDialog = new PhotoSourceSheet(
            new CameraPermissionListener(fragment, photoType),
            new GalleryPermissionListener(fragment, photoType)
        );
        fragment.photoDialog.show(fragment.requireActivity().getSupportFragmentManager(), fragment.photoDialog.getTag());
    }
}
