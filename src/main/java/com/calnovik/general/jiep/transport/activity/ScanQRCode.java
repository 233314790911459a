package com.calnovik.general.jiep.transport.activity;

import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.general.jiep.transport.model.ClsPostCheckin;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.lang.reflect.Field;

import app.auth.account.DateFormatter;
import app.transport.callback.CameraSurfaceCallback;
import app.transport.callback.FlashlightToggleListener;
import app.transport.callback.QrDetectionCallback;
import app.transport.callback.ScanQRCodeCallback;
import app.transport.callback.ScanQRCodeTriggerListener;
import app.util.ApiContainer;

/**
 * The passenger's bus check-in scanner (CheckinActivity's scan button): the camera reads the
 * QR code on the seat, "unit_seat", into the unit and seat fields (QrDetectionCallback), and the
 * check-in button sends them (TransportApi.scanCheckin, answered by ScanQRCodeCallback).
 */
public class ScanQRCode extends AppCompatActivity {

    public SurfaceView surfaceView;
    public CameraSource cameraSource;
    public BarcodeDetector barcodeDetector;
    public QrDetectionCallback qrProcessor;
    public TextView codePrefixText, codeSuffixText;
    public String codePrefix = "", codeSuffix = "";
    public Button flashlightButton;
    public boolean flashlightOn;
    public Torch camera;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_scan_qrcode);
        setTitle("Scan QR Code");

        surfaceView = findViewById(com.calnovik.onepama.general.R.id.surface_view);
        codePrefixText = findViewById(com.calnovik.onepama.general.R.id.txv_unit);
        codeSuffixText = findViewById(com.calnovik.onepama.general.R.id.txv_seat);
        flashlightButton = findViewById(com.calnovik.onepama.general.R.id.btn_flashlight);

        barcodeDetector = new BarcodeDetector.Builder(getApplicationContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        qrProcessor = new QrDetectionCallback(this);
        barcodeDetector.setProcessor(qrProcessor);
        cameraSource = new CameraSource.Builder(getApplicationContext(), barcodeDetector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1280, 1024)
                .setAutoFocusEnabled(true)
                .build();
        camera = new Torch(cameraSource);
        surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));

        flashlightButton.setOnClickListener(new FlashlightToggleListener(this));
        findViewById(com.calnovik.onepama.general.R.id.btn_checkin).setOnClickListener(new ScanQRCodeTriggerListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraSource.release();
    }

    /**
     * Sends the scanned unit and seat as today's check-in in the shift of the hour (03-15 shift 1,
     * else 2, as the driver's roster counts it).
     */
    public static void onTriggerClick(ScanQRCode scanner) {
        if (scanner.codePrefix.isEmpty()) {
            ApiContainer.showAlertOrThrow(scanner, "Info", "Silahkan scan QR Code kursi terlebih dahulu", R.drawable.ic_info);
            return;
        }
        String now = DateFormatter.getCurrentDateTime();
        int hour = Integer.parseInt(now.substring(now.indexOf(" ") + 1, now.indexOf(" ") + 3));

        ClsPostCheckin body = new ClsPostCheckin();
        body.setEquip_no(scanner.codePrefix);
        body.setSeat_number(scanner.codeSuffix);
        body.setCheck_in_date(now);
        body.setShift(hour < 3 || hour > 15 ? 2 : 1);

        ApiContainer.showTitledLoading(scanner, "Checkin", "Mengirim data...");
        String token = new SecurePreferences(scanner).getString("token");
        ApiContainer.createTransmanService().scanCheckin(token, body).enqueue(new ScanQRCodeCallback(scanner));
    }

    /** The flashlight of the camera that the CameraSource runs; nothing while no preview runs. */
    public static class Torch {
        private final CameraSource source;

        public Torch(CameraSource source) {
            this.source = source;
        }

        public void setFlashMode(String mode) {
            for (Field field : CameraSource.class.getDeclaredFields()) {
                if (field.getType() != Camera.class) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Camera running = (Camera) field.get(source);
                    if (running != null) {
                        Camera.Parameters parameters = running.getParameters();
                        parameters.setFlashMode(mode);
                        running.setParameters(parameters);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
