/*
 * Starts the scanning activity's detector when its preview surface is created, but only if the
 * camera permission is held, and stops the detector when the surface is destroyed.
 */
package app.galrania.form;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.calnovik.general.kpcs.galrania.activity.GalraniaScanning;

import java.io.IOException;

public class ScanSurfaceCallback implements SurfaceHolder.Callback {
    public final GalraniaScanning scanningActivity;
    public ScanSurfaceCallback(GalraniaScanning scanning){
        scanningActivity = scanning;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // Without the permission it asks for it with request code 101 and returns; nothing in
            // this class starts the detector after a grant, so starting waits for a later
            // surfaceCreated.
            if (androidx.core.content.ContextCompat.checkSelfPermission(scanningActivity.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(scanningActivity, new String[] {Manifest.permission.CAMERA}, 101);
                return;
            }

            // The detector gets the activity's surfaceView holder rather than the holder passed
            // in; an IOException from start is caught below and reported in a long toast.
            scanningActivity.detector.start(scanningActivity.surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(scanningActivity, "Unable to start the camera. Please close other camera apps and try again.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Also called when surfaceCreated returned early for the permission request and start
        // never ran.
        scanningActivity.detector.stop();
    }
}
