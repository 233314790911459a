/*
 * Camera listener for the drill angle screen: each time a picture is taken it has the result
 * decode itself into a bitmap for the callback given at construction.
 */
package app.blasting;

import com.calnovik.blastmob.activity.DrillAngelActivity;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

public class DrillAngelDelegate extends CameraListener {

    public final DrillAngelActivity activity;
    public final BitmapCallback request;

    public DrillAngelDelegate(DrillAngelActivity activity, BitmapCallback request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        // The taken picture is decoded and handed to the request (DrillAngelHelper).
        result.toBitmap(request);
    }
}
