package app.sim.callback;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.calnovik.onepama.jiep.sim.activity.SimLKMInput;
import com.calnovik.onepama.model.ClsBottomOption;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

/**
 * The LKM form's photo source sheet: "Camera" (0) opens the camera once the camera and storage
 * permissions are held, else asks for them (222); "Galery" (1) opens the gallery picker (444) once
 * the storage permissions are held, else asks for them (111). The form's onRequestPermissionsResult
 * goes on from the answer.
 */
public class PhotoSourceCallback implements BottomOptionListener {

    public final SimLKMInput activity;

    public PhotoSourceCallback(SimLKMInput activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int selectedPosition) {
        dialog.dismiss();
        if (selectedPosition == 0) {
            if (SimLKMInput.hasCameraPermission(activity)) activity.openCamera();
            else ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
        } else if (selectedPosition == 1) {
            if (SimLKMInput.hasStoragePermission(activity)) {
                Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(galleryIntent, 444);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }
    }
}
