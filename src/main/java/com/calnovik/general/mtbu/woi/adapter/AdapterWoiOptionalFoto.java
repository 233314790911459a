/*
 * Bottom sheet with a camera row and a gallery row for adding a photo. The integer "type_activity"
 * argument picks the screen that receives the action: 1 goes to WoiCreateWOActivity and 2 goes to
 * WoiActionDataActivity. Each tap first cancels the sheet. The camera path then opens the camera
 * only when PermissionRequester returns true, while the gallery path asks the target activity
 * whether it already holds its permission. Every call reaches the activity through its static
 * instance field, not through the fragment's host.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.general.mtbu.woi.activity.WoiActionDataActivity;
import com.calnovik.general.mtbu.woi.activity.WoiCreateWOActivity;
import com.calnovik.onepama.general.R;

import app.auth.account.PermissionRequester;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AdapterWoiOptionalFoto extends BottomSheetDialogFragment {
    /**
     * Bound in setupDialog to views of temp_optional_foto, so these are null before that method
     * runs.
     */
    public LinearLayout lnr_camera, lnr_galery;
    public int type_activity;
    /**
     * Read only in the camera path, as the context handed to PermissionRequester; nothing in this
     * class assigns it.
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
        // getInt returns 0 when the key is absent, and any value other than 1 or 2 makes both taps
        // do nothing beyond closing the sheet.
        type_activity = getArguments().getInt("type_activity");
        lnr_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelled before routing, so the sheet closes even when permission is refused or
                // no branch matches.
                dialog.cancel();
                if(type_activity==1){
                    // Up to Android 12L the storage permission is requested together with the camera
                    if( Build.VERSION.SDK_INT<=Build.VERSION_CODES.S_V2){
                        // The boolean from requestPermissions decides whether openCamera runs in
                        // this tap. On an API 33 device SDK_INT 33 exceeds S_V2 (32), so the else
                        // branch asks for CAMERA alone and uses the camera-only icon.
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            WoiCreateWOActivity.instance.openCamera();
                        }
                    }else {
                        if (new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false)
                                .requestPermissions(new String[]{Manifest.permission.CAMERA})) {
                            WoiCreateWOActivity.instance.openCamera();
                        }
                    }
                }else if(type_activity==2){
                    // Same version split and permission sets as the type 1 branch, aimed at
                    // WoiActionDataActivity.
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
                    // When the check fails, this tap only requests the permission; the gallery
                    // does not open in the same tap.
                    if(WoiCreateWOActivity.instance.checkPermissionGalery()){
                        WoiCreateWOActivity.instance.openGalery();
                    }else{
                        WoiCreateWOActivity.instance.requestPermissionGalery();
                    }
                }else if(type_activity==2){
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
