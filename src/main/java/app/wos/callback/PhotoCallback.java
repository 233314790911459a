package app.wos.callback;

import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.calnovik.general.mtbu.wos.activity.WosArActivity;

/**
 * WosArActivity's capture (the camera's JPEG picture): the picture is kept as the screen's capturedBitmap,
 * and the preview, which the camera stops for a picture, runs again.
 */
public class PhotoCallback implements Camera.PictureCallback {
    private final WosArActivity activity;

    public PhotoCallback(WosArActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        WosArActivity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (camera != null) {
            camera.startPreview();
        }
    }
}
