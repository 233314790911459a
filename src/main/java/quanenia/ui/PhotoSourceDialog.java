/*
 * Bottom sheet with a camera option and a gallery option. Picking one closes the sheet, checks the
 * permissions that choice needs on the running Android version, and then calls openCamera or
 * openGalery on QuaneniaTransaksi. The type_activity argument must be set before the sheet is
 * shown, because setupDialog reads it from the arguments bundle. Types 1 and 2 take the same
 * steps; any other type only closes the sheet.
 */
package quanenia.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.onepama.general.R;

import app.auth.account.PermissionRequester;

/**
 * Bottom sheet that lets the user pick camera or gallery and requests the permissions needed for
 * that choice before opening it on QuaneniaTransaksi.
 */
public class PhotoSourceDialog extends BottomSheetDialogFragment {
    public LinearLayout cameraOption, galleryOption;
    public Context context;
    /**
     * Copied from the type_activity argument; only 1 and 2 lead to the camera or gallery.
     */
    public int type;

    @Override
    public void setupDialog(Dialog dialog, int style)
    {
        super.setupDialog(dialog, style);

        View view = View.inflate(getContext(), R.layout.temp_optional_foto, null);
        dialog.setContentView(view);

        cameraOption = view.findViewById(R.id.lnr_camera);
        galleryOption = view.findViewById(R.id.lnr_galery);

        // getArguments returns null when no bundle was set, and the getInt call would then throw,
        // so whoever shows the sheet must set arguments.
        Bundle bundle = this.getArguments();
        type = bundle.getInt("type_activity");

        cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the sheet first, whatever the permission outcome.
                dialog.cancel();

                if (type == 1) {
                    // Above S_V2, that is Android 13 and later, only the camera permission is
                    // requested; earlier versions also need write access to external storage.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
                    {
                        String deskripsi = "mengakses kamera untuk mengambil file Lampiran";
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, deskripsi, false);
                        // The camera opens only when checkPermissions returns true; otherwise this
                        // tap ends here.
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.CAMERA})) {
                            QuaneniaTransaksi.instance.openCamera();
                        }
                    }
                    else
                    {
                        String deskripsi = "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran";
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, deskripsi, false);
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                        {
                            QuaneniaTransaksi.instance.openCamera();
                        }
                    }
                } else if (type == 2) {
                    // Same version split and permissions as type 1.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
                    {
                        String deskripsi = "mengakses kamera untuk mengambil file Lampiran";
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, deskripsi, false);
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.CAMERA})) {
                            QuaneniaTransaksi.instance.openCamera();
                        }
                    }
                    else
                    {
                        String deskripsi = "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran";
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, deskripsi, false);
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                        {
                            QuaneniaTransaksi.instance.openCamera();
                        }
                    }
                }
 
            }
        });

        galleryOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                if (type == 1) {
                    // On Android 13 and later the gallery opens with no permission check; earlier
                    // versions first need read and write access to external storage.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
                    {
                        QuaneniaTransaksi.instance.openGalery();
                    }
                    else
                    {
                        String deskripsi = "mengakses media penyimpanan eksternal untuk mengambil file Lampiran";
                        // As with the camera, the gallery opens only when checkPermissions returns
                        // true.
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_storage_permission, deskripsi, false);
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                        {
                            QuaneniaTransaksi.instance
                                    .openGalery();
                        }
                    }
                } else if (type == 2) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
                    {
                        QuaneniaTransaksi.instance
                                .openGalery();
                    }
                    else
                    {
                        String deskripsi = "mengakses media penyimpanan eksternal untuk mengambil file Lampiran";
                        PermissionRequester permissionRequester = new PermissionRequester(context, com.calnovik.onepama.R.drawable.ic_storage_permission, deskripsi, false);
                        if(permissionRequester.checkPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}))
                        {
                            QuaneniaTransaksi.instance
                                    .openGalery();
                        }
                    }
                }
            }
        });
    }
}
