/*
 * Sets up a barcode scanning screen. onCreate inflates the layout and builds a BarcodeDetector.
 * Only when that detector reports it is operational does it build a back-camera CameraSource fed
 * by the detector, register a ScanSurfaceCallback on the preview SurfaceView, and install a
 * WaybillActivity as the detector's processor. The camera source and both views are public fields,
 * so the objects handed this activity can read them. Otherwise the user sees a long toast, a
 * warning is logged, and nothing else is attached.
 */
package com.calnovik.general.kpcs.galrania.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import app.galrania.form.WaybillActivity;
import app.galrania.form.ScanSurfaceCallback;

public class GalraniaScanning extends AppCompatActivity {

    /**
     * Preview target; its holder receives the surface callback, but only in the operational
     * branch.
     */
    public SurfaceView surfaceView;
    public TextView textView;
    /**
     * Stays null when the detector is not operational, because it is assigned only inside the
     * operational branch.
     */
    public CameraSource detector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galrania_scanning);
        surfaceView = findViewById(R.id.surfaceView);
        textView = findViewById(R.id.text_view);

        // initialize the detector
        Context context = getApplicationContext();

        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();

        // When this check fails, the layout is still shown, but no camera source, surface callback
        // or processor is created.
        if (!barcodeDetector.isOperational()) {
            Toast.makeText(getApplicationContext(), "Detector dependencies not loaded yet", Toast.LENGTH_LONG).show();
            Log.w("GalraniaScanning", "Detector dependencies not loaded yet");
        } else {

            Context context2 = getApplicationContext();
            // A null context aborts onCreate with IllegalArgumentException before any camera
            // source exists.
            if (context2 == null) {
                throw new IllegalArgumentException("No context supplied.");
            } else {
                // Requested preview size is 1280 by 1024; the camera may pick the nearest size it
                // supports. Frames from this source are passed to barcodeDetector.
                detector = new CameraSource.Builder(context2, barcodeDetector)
                        .setFacing(CameraSource.CAMERA_FACING_BACK)
                        .setRequestedPreviewSize(1280, 1024)
                        .setAutoFocusEnabled(true)
                        .setRequestedFps(1.0f)
                        .build();
            }

            // SurfaceView initialization
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            // Both the surface callback and the processor are given this activity rather than
            // individual fields.
            surfaceHolder.addCallback(new ScanSurfaceCallback(this));

            // Detections from frames delivered by the camera source built above go to this
            // processor.
            barcodeDetector.setProcessor(new WaybillActivity(this));
        }
    }
}
