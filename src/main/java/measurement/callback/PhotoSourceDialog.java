/*
 * Bottom sheet that lets the user choose a photo source for the measurement forms. setupDialog
 * inflates temp_optional_foto and wires its camera and gallery rows, and each click first cancels
 * the sheet. The camera path checks permissions with PermissionRequester and then calls openCamera
 * on FormFrontAxleBladeActivity or FormPhysicalConditionActivity through their static instance
 * fields. The gallery path starts an image pick on the hosting activity with request code 101, so
 * the result arrives in that activity, not in this fragment.
 */
package measurement.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.measurement.activity.FormFrontAxleBladeActivity;
import com.calnovik.onepama.jiep.measurement.activity.FormPhysicalConditionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.auth.account.PermissionRequester;

public class PhotoSourceDialog extends BottomSheetDialogFragment {

    public LinearLayout cameraOption;
    public LinearLayout galleryOption;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.temp_optional_foto, null);
        dialog.setContentView(contentView);

        // lnr_camera and lnr_galery must exist in temp_optional_foto. Otherwise findViewById
        // returns null and setting the listeners below throws.
        cameraOption = contentView.findViewById(R.id.lnr_camera);
        galleryOption = contentView.findViewById(R.id.lnr_galery);
        getArguments().getInt("type_activity");
        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Through Android 12L (S_V2) the camera path asks for CAMERA plus
                // WRITE_EXTERNAL_STORAGE. On newer versions only CAMERA is checked, with a shorter
                // rationale text.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    PermissionRequester permissionRequester = new PermissionRequester(getActivity(), R.drawable.ic_photo_camera_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                    // If checkPermissions returns false, no camera is opened from this click.
                    if (permissionRequester.checkPermissions( new String[]{ Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE })) {

                        // openCamera is called on each static instance that is non-null, so which
                        // form handles the photo depends on which of those fields is currently
                        // set. If both are set, both are called.
                        if (FormFrontAxleBladeActivity.instance != null) FormFrontAxleBladeActivity.instance.openCamera();
                        if (FormPhysicalConditionActivity.instance != null) FormPhysicalConditionActivity.instance.openCamera();
                    }
                }else {
                    PermissionRequester permissionRequester = new PermissionRequester(getActivity(), R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                    if(permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {

                        if (FormFrontAxleBladeActivity.instance != null) FormFrontAxleBladeActivity.instance.openCamera();
                        if (FormPhysicalConditionActivity.instance != null) FormPhysicalConditionActivity.instance.openCamera();
                    }
                }
            }
        });

        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Up to S_V2 read access is asked first; newer versions open the picker directly.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2) {
                    PermissionRequester permissionRequester = new PermissionRequester(getActivity(), R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengunggah file foto", false);
                    if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {

                        // Request code 101 must match what the hosting form activity looks for
                        // in its result handling. The same picker is started whether or not the
                        // permission check passes.
                        getActivity().startActivityForResult(new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    }else {
                        getActivity().startActivityForResult(new Intent("android.intent.action.PICK",
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    }
                }else {
                    getActivity().startActivityForResult(new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                }
            }
        });

    }
}
