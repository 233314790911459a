/*
 * Bottom sheet with a camera row and a gallery row for adding a photo. The integer "type_activity"
 * argument picks the receiving screen: 1 goes to WoiCreateWOPerlambatanActivity and 2 goes to
 * WoiActionDataActivity. Each tap cancels the sheet first. The camera path then opens the camera
 * only if PermissionRequester returns true, while the gallery path asks the target activity
 * whether it already holds the gallery permission. Every call goes through the activity class's
 * static instance field rather than the fragment's host activity.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiCreateWOPerlambatanActivity;
import com.calnovik.onepama.general.R;

import app.auth.account.PermissionRequester;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AdapterWoiOptionalFotoPerlambatan extends BottomSheetDialogFragment {
    /**
     * Assigned in setupDialog from the inflated temp_optional_foto layout and null until then.
     */
    public LinearLayout lnr_camera, lnr_galery;
    public int type_activity;
    /**
     * Used only by the camera path, as the context passed to PermissionRequester; this class never
     * assigns it.
     */
    public Context context;

    @Override
    public void setupDialog(Dialog d, int style) {
        super.setupDialog(d,style);
        View contentView = View.inflate(getContext(), R.layout.temp_optional_foto, null);
        d.setContentView(contentView);
        lnr_camera = contentView.findViewById(R.id.lnr_camera);
        lnr_galery = contentView.findViewById(R.id.lnr_galery);

        final Dialog dialog = d;
        // A missing key yields 0 from getInt, and any value outside 1 and 2 makes both taps just
        // close the sheet.
        type_activity = getArguments().getInt("type_activity");
        lnr_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first means the sheet closes whatever the permission outcome or
                // branch.
                dialog.cancel();
                if(type_activity==1){
                    // Up to Android 12L the storage permission is requested together with the camera
                    if( Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2){
                        // openCamera runs only when requestPermissions returns true for this tap.
                        // For example, on API 33, SDK_INT 33 is above S_V2 (32), so the else
                        // branch requests CAMERA alone with the camera-only icon.
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            WoiCreateWOPerlambatanActivity.instance.openCamera();
                        }
                    }else {
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                            WoiCreateWOPerlambatanActivity.instance.openCamera();
                        }
                    }
                }else if(type_activity==2){
                    // Same version split and permission arrays as the type 1 branch, but it opens
                    // the camera on WoiActionDataActivity.
                    if( Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2){
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            WoiActionDataActivity.instance.openCamera();
                        }
                    }else {
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                            WoiActionDataActivity.instance.openCamera();
                        }
                    }
                }
            }
        });

        lnr_galery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if(type_activity==1){
                    // A failed check only triggers requestPermissionGalery; openGalery is not
                    // called in that same tap.
                    if(WoiCreateWOPerlambatanActivity.instance.checkPermissionGalery()){
                        WoiCreateWOPerlambatanActivity.instance.openGalery();
                    }else{
                        WoiCreateWOPerlambatanActivity.instance.requestPermissionGalery();
                    }
                }else if(type_activity==2){
                    // Type 2 uses WoiActionDataActivity's own gallery check, open and request
                    // methods.
                    if(WoiActionDataActivity.instance.checkPermissionGalery()){
                        WoiActionDataActivity.instance.openGalery();
                    }else{
                        WoiActionDataActivity.instance.requestPermissionGalery();
                    }
                }
            }
        });
    }

}
