/*
 * Click handler that asks for the permissions needed to take a photo and, once the request
 * succeeds, starts the camera from the assessment screen and closes the choice dialog.
 */
package h.x.i.l6.d.assesment;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.baya.phd.activity.PHDSelfAssesment;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class CameraPermissionClick implements View.OnClickListener {
    public final Dialog dialog;
    public final PHDSelfAssesment assesment;

    public CameraPermissionClick(PHDSelfAssesment assesment, Dialog dialog){
        this.assesment = assesment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        // Up to API 32 (S_V2) the app also asks for write access to shared storage, with a
        // matching icon and message; on newer versions it asks for the camera only.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){

            PermissionRequester requester = new PermissionRequester(assesment,
                    R.drawable.ic_photo_camera_and_storage_permission,
                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                    false);
            // The photo is taken and the dialog closed only when request returns true; otherwise
            // the dialog stays open and the user can tap again.
            if(requester.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                assesment.takePhoto();
                dialog.dismiss();
            }
        } else{

            PermissionRequester requester = new PermissionRequester(assesment,
                    R.drawable.ic_photo_camera_permission,
                    "mengakses kamera untuk mengambil file Lampiran",
                    false);
            if(requester.request(new String[]{Manifest.permission.CAMERA})){
                assesment.takePhoto();
                dialog.dismiss();
            }
        }
    }
}
