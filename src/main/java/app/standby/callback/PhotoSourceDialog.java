/*
 * Builds a bottom sheet offering a camera and a gallery choice. Each click first cancels the sheet
 * and then picks a permission set by API level. Only when PermissionRequester.request returns true
 * does it drive CreateGartaVexActivity.instance: openCamera for the camera, an ACTION_PICK intent
 * for the gallery. On API 33 and above the gallery pick asks for no permission.
 */
package app.standby.callback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import app.auth.account.PermissionRequester;
import com.calnovik.general.jiep.mon_unit_standby.activity.CreateGartaVexActivity;
import com.calnovik.onepama.general.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for choosing the attachment source, either camera or gallery. The result goes to
 * CreateGartaVexActivity through its static instance, so that activity must be alive.
 */
public class PhotoSourceDialog extends BottomSheetDialogFragment {
    /**
     * Set in setupDialog; null until the sheet's dialog is set up.
     */
    public LinearLayout cameraButton, galleryButton;


    /**
     * Content is set straight on the dialog here rather than returned from onCreateView.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with no parent; setContentView makes the dialog its parent.
        View contentView = View.inflate(getContext(), R.layout.temp_optional_foto, null);
        dialog.setContentView(contentView);


        cameraButton = contentView.findViewById(R.id.lnr_camera);
        galleryButton = contentView.findViewById(R.id.lnr_galery);

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is cancelled before asking for permission or opening the camera, so it
                // closes whatever request returns.
                dialog.cancel();
                // S_V2 is API 32. Up to that level the camera also needs write storage permission;
                // from API 33 only CAMERA is asked for.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    String[] permissions = new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
                    // openCamera runs only when request returns true; a false return ends the
                    // click with no further action.
                    if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                            .request(permissions)) {
                        // Camera capture is started on the activity's static instance, not on
                        // getActivity().
                        CreateGartaVexActivity.instance.openCamera();
                    }
                } else {
                    String[] permissions = new String[]{ Manifest.permission.CAMERA };
                    if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengambil file Lampiran", false)
                            .request(permissions)) {
                        CreateGartaVexActivity.instance.openCamera();
                    }
                }

            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // API 32 and lower ask for storage permission before picking an image
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // Both read and write storage are asked for before the pick.
                    String[] permissions = new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
                    if (new PermissionRequester(getActivity(), com.calnovik.onepama.R.drawable.ic_storage_permission,
                            "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false)
                            .request(permissions)) {
                        CreateGartaVexActivity activity = CreateGartaVexActivity.instance;
                        // The picked image comes back in the activity's onActivityResult under
                        // galleryRequestCode, not to this dialog.
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), activity.galleryRequestCode);
                    }
                } else {
                    // API 33 and above start the picker without any permission request.
                    CreateGartaVexActivity activity = CreateGartaVexActivity.instance;
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), activity.galleryRequestCode);
                }
            }
        });

    }
}
