package app.wos.callback;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The live camera picture of WosArActivity: a SurfaceView that shows the screen's camera while its surface
 * exists, restarts the preview when the surface changes, and takes the camera that the screen opens again
 * after a pause (setCamera). The screen itself opens, starts and releases the camera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public final SurfaceHolder holder;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    /** The camera reopened by the screen: shown on the surface at once when it exists. */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            show();
        }
    }

    private void show() {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.d("CameraPreview", "preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        show();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder.getSurface() == null || camera == null) return;
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            Log.d("CameraPreview", "stop: " + e.getMessage());
        }
        show();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // the screen releases the camera in onPause
    }
}
