/*
 * Starts and stops the scanner activity's camera preview as the preview surface appears and
 * disappears. When the surface is created, the camera starts only if camera permission is already
 * granted. Otherwise permission is requested and the camera stays off.
 */
package app.transport.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.calnovik.general.jiep.transport.activity.ScanQRCode;

import androidx.core.content.ContextCompat;

import java.io.IOException;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {

    private final ScanQRCode scanner;

    public CameraSurfaceCallback(ScanQRCode scanner) {
        this.scanner = scanner;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {

            if (ContextCompat.checkSelfPermission(scanner, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scanner.cameraSource.start(scanner.surfaceView.getHolder());
            }
            else {
                // Request code 201 identifies this camera request when the activity receives the
                // permission result.
                androidx.core.app.ActivityCompat.requestPermissions(scanner,
                        new String[]{Manifest.permission.CAMERA},
                        201
                );
            }

        } catch (IOException e) {
            // A failed start is logged and reported with a long toast, and nothing retries it.
            e.printStackTrace();
            Toast.makeText(scanner, "Unable to start the camera", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera when the surface is destroyed, since the preview has nowhere left to
        // draw.
        scanner.cameraSource.stop();
    }
}
