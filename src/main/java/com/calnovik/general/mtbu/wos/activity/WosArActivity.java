/*
 * Camera capture screen built on android.hardware.Camera. onCreate opens the camera, turns the
 * preview upright, adds a CameraPreview to the layout, and wires a capture button whose JPEG
 * result goes to PhotoCallback, along with two controls that reveal hidden label layouts. The
 * camera sits in a static field that onPause releases and sets to null, and onResume reopens it
 * only while it is null. Setup failures are only logged.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.wos.callback.CameraPreview;
import app.wos.callback.PhotoCallback;

public class WosArActivity extends AppCompatActivity {

    public Camera.PictureCallback pictureCallback;

    /**
     * Static and shared by every instance; null means released, which is the signal onResume
     * checks before reopening.
     */
    public static Camera camera;
    public static Bitmap capturedBitmap;

    public Button captureButton;
    public Button switchButton;
    public LinearLayout previewLayout;
    public LinearLayout labelLayout;
    public LinearLayout secondLabelLayout;
    public CameraPreview cameraPreview;
    public Context context;
    public TextView switchTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_ar);
        // Keeps the display awake while the preview is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        try {

            WosArActivity.camera = Camera.open();
            // A 90-degree turn shows the sensor's landscape image upright in portrait.
            WosArActivity.camera.setDisplayOrientation(90);

            this.previewLayout = findViewById(R.id.cPreview);
            this.labelLayout = findViewById(R.id.iclabel);
            this.secondLabelLayout = findViewById(R.id.iclabel1);
            this.switchTextView = findViewById(R.id.btnSwitch2);

            this.cameraPreview = new CameraPreview(context, camera);
            this.previewLayout.addView(cameraPreview);

            this.labelLayout.setVisibility(LinearLayout.GONE);
            this.secondLabelLayout.setVisibility(LinearLayout.GONE);

            // Add a listener to the Capture button
            this.captureButton = findViewById(R.id.btnCam);
            this.pictureCallback = new PhotoCallback(this);

            // The static camera and the pictureCallback field are read when clicked, so after
            // onResume reopens the camera, clicks use the new camera and callback. Null shutter
            // and raw callbacks ask only for the JPEG.
            this.captureButton.setOnClickListener(v ->
                    camera.takePicture(null, null, pictureCallback));

            // Each control only shows its layout; nothing on this screen hides the layouts again.
            this.switchTextView.setOnClickListener(view -> this.secondLabelLayout.setVisibility(View.VISIBLE));

            this.switchButton = findViewById(R.id.btnSwitch);
            this.switchButton.setOnClickListener(view -> this.labelLayout.setVisibility(View.VISIBLE));

            // Runs after the preview view is attached to the layout.
            camera.startPreview();

        } catch (Exception e) {
            // Any failure, for example when the camera cannot be opened, is logged, and setup
            // stops at that step.
            Log.e("Error", "" + e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The camera is released so other apps can open it, and it is set to null so onResume
        // knows to reopen it.
        if (WosArActivity.camera != null) {
            WosArActivity.camera.stopPreview();
            WosArActivity.camera.setPreviewCallback(null);
            WosArActivity.camera.release();
            WosArActivity.camera = null;
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // On first start onCreate has already opened the camera, so this branch runs only
            // after onPause has released it.
            if (WosArActivity.camera == null) {
                WosArActivity.camera = Camera.open();

                WosArActivity.camera.setDisplayOrientation(90);

                // The callback is created again on this reopen path.
                this.pictureCallback = new PhotoCallback(this);

                // Attach the reopened camera to the preview
                this.cameraPreview.setCamera(camera);
                Log.d("nu", "null");
            } else {
                Log.d("nu", "no null");
            }
        } catch (Exception e) {
            Log.e("Error", "" + e.getMessage());
        }
    }


}
