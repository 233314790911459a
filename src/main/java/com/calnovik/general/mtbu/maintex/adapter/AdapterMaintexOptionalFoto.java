/*
 * Builds a bottom sheet that offers two ways to add a photo to the new maintenance screen: camera
 * or gallery. Each choice closes the sheet first. It then asks that screen, through its static
 * `instance`, whether the needed permission is granted, and either opens the source or requests
 * the permission.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovik.general.mtbu.maintex.activity.MaintexNewMaintenance;
import com.calnovik.onepama.general.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AdapterMaintexOptionalFoto extends BottomSheetDialogFragment {
    public Context context;
    public LinearLayout lnr_camera;
    public LinearLayout lnr_galery;
    public int type_activity;

    @Override
    public void setupDialog(final Dialog dialog, int style) {

        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.temp_optional_foto, null);

        dialog.setContentView(contentView);

        lnr_camera = contentView.findViewById(R.id.lnr_camera);
        lnr_galery = contentView.findViewById(R.id.lnr_galery);


        // The fragment must be created with arguments that hold "type_activity". With no
        // arguments, `getArguments()` is null and this line throws.
        type_activity = getArguments().getInt("type_activity");

        lnr_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is cancelled before any permission prompt or camera screen appears.
                // `MaintexNewMaintenance.instance` must already be set when this runs.
                dialog.cancel();
                if(MaintexNewMaintenance.instance.checkPermissionCameraStorage()){
                    MaintexNewMaintenance.instance.openCamera();
                }else{
                    MaintexNewMaintenance.instance.requestPermissionCameraStorage();
                }
            }
        });

        lnr_galery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                if(MaintexNewMaintenance.instance.checkPermissionGalery()){
                    MaintexNewMaintenance.instance.openGalery();
                }else{
                    MaintexNewMaintenance.instance.requestPermissionGalery();
                }
            }
        });




    }

}
