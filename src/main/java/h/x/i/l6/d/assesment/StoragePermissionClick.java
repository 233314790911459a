/*
 * Click handler that opens the gallery picker on the assessment screen and closes the choice
 * dialog, asking for storage permissions first where the Android version needs them.
 */
package h.x.i.l6.d.assesment;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.calnovik.general.baya.phd.activity.PHDSelfAssesment;
import com.calnovik.onepama.R;

import app.auth.account.PermissionRequester;

public class StoragePermissionClick implements View.OnClickListener {
    public final Dialog dialog;
    public final PHDSelfAssesment assesment;

    public StoragePermissionClick(PHDSelfAssesment assesment, Dialog dialog){
        this.assesment = assesment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Up to API 32 the picker opens only if the read and write storage request returns true.
        // On newer versions no permission is requested, and the gallery opens and the dialog
        // closes at once.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            PermissionRequester requester = new PermissionRequester(assesment,
                    R.drawable.ic_storage_permission,
                    "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                    false);
            if(requester.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                assesment.pickFromGallery();
                dialog.dismiss();
            }
        } else{
            assesment.pickFromGallery();
            dialog.dismiss();
        }
    }
}
