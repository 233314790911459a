/*
 * Camera screen that stamps a drill angle photo with the local time, the first stored employee and
 * an accelerometer reading. onCreate fills the stamp texts, opens the camera, registers
 * DrillAngleSensorListener and shows a non-cancelable depth prompt whose value goes into depth.
 * Each press of the take button starts a capture and attaches a new DrillAngelDelegate built with
 * a DrillAngelHelper, removing the previous one. The camera opens in onCreate and onResume, closes
 * in onPause and is destroyed in onDestroy, where the sensor listener is also removed.
 */
package com.calnovik.blastmob.activity;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.orm.SugarRecord;
import com.otaliastudios.cameraview.CameraView;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.table.app.tbl_data_emp;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.blasting.DrillAngelDelegate;
import app.blasting.DrillAngelHelper;
import app.blasting.DrillAngleSensorListener;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DrillAngelActivity extends AppCompatActivity {

    public CameraView cameraView;
    public TextView miringText;
    /**
     * dateTime is the stamp text; employeeInfo joins name, nrp and district with " - "; nameNrp
     * joins name and nrp with "-"; photoPath starts empty.
     */
    public String dateTime, employeeInfo, nameNrp, district, photoPath="";
    public ImageView backButton;
    public RelativeLayout rootLayout;
    public View takeButton;
    public ImageView captureButton;
    public LinearLayout conclusionLayout;
    public TextView planText;
    public TextView deviationText;
    public TextView angleText;
    public TextView dateText;
    public TextView creatorText;
    /**
     * Stays 0 until the depth prompt is confirmed with a non-empty value.
     */
    public int depth;
    public int angleValue;
    private SensorManager sensorManager;
    private DrillAngleSensorListener angleListener;
    private DrillAngelDelegate pictureDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_angel);

        cameraView = findViewById(R.id.camera);
        miringText = findViewById(R.id.tvMiring);
        backButton = findViewById(R.id.imgBack);
        rootLayout = findViewById(R.id.rLayout);
        takeButton = findViewById(R.id.vTake);
        captureButton = findViewById(R.id.imgCapture);
        conclusionLayout = findViewById(R.id.Lkesimpulan);
        planText = findViewById(R.id.tvPlan);
        deviationText = findViewById(R.id.tvDeviasi);
        angleText = findViewById(R.id.tvSudut);
        dateText = findViewById(R.id.tvTanggal);
        creatorText = findViewById(R.id.tvCreator);


        // The current time in the device's default zone.
        Calendar now = Calendar.getInstance(TimeZone.getDefault());
        String timezonestr = now.getTimeZone().getDisplayName(false, TimeZone.LONG, Locale.ENGLISH);
        // The zone suffix is picked from the English display name; any other zone falls back to
        // the zone's short name.
        switch (timezonestr){
            case "Eastern Indonesia Time" :
                // "HH" is a 24-hour clock, so 14:05 shows as 14:05.
                dateTime = DateFormatter.format(now.getTime(), "dd-MMM-yyyy HH:mm") + " WIT";
                break;
            case "Western Indonesia Time" :
                dateTime = DateFormatter.format(now.getTime(), "dd-MMM-yyyy HH:mm") + " WIB";
                break;
            case "Central Indonesia Time" :
                dateTime = DateFormatter.format(now.getTime(), "dd-MMM-yyyy HH:mm") + " WITA";
                break;
            default:
                dateTime = DateFormatter.format(now.getTime(), "dd-MMM-yyyy HH:mm") + " "
                        + now.getTimeZone().getDisplayName(false, TimeZone.SHORT);
                break;
        }



        // Needs at least one stored employee row: only the first is used, and on an empty table
        // get(0) throws IndexOutOfBoundsException.
        List<tbl_data_emp> employee = SugarRecord.listAll(tbl_data_emp.class);
        employeeInfo = employee.get(0).getName()+" - "+employee.get(0).getNrp()+" - "+employee.get(0).getDistrik();
        nameNrp = employee.get(0).getName()+"-"+employee.get(0).getNrp();

        dateText.setText(dateTime);
        creatorText.setText(employeeInfo);
        // district is copied from the same first row shown in the creator text.
        district = employee.get(0).getDistrik();

        // Also reopened in onResume, which runs after onCreate.
        cameraView.open();

        // Full screen with a translucent, transparent status bar so the camera preview fills the
        // display.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);
        // listen to the accelerometer
        SensorManager sensorService =(SensorManager) getSystemService(SENSOR_SERVICE);
        // The default accelerometer is the only sensor used.
        Sensor mySensor = sensorService.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The listener is registered here and unregistered when the activity is destroyed.
        sensorManager = sensorService;
        angleListener = new DrillAngleSensorListener(this);
        sensorService.registerListener(angleListener,
                mySensor, SensorManager.SENSOR_DELAY_NORMAL);

        takeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture is requested first, then the delegate is attached; the previous delegate
                // is removed so a capture's result is not handled twice.
                cameraView.takePicture();
                DrillAngelHelper helper = new DrillAngelHelper(DrillAngelActivity.this);
                if (pictureDelegate != null) {
                    cameraView.removeCameraListener(pictureDelegate);
                }
                pictureDelegate = new DrillAngelDelegate(DrillAngelActivity.this,helper);
                cameraView.addCameraListener(pictureDelegate);
            }
        });

        // setCancelable(false) means the prompt closes only through OK with a value or Cancel,
        // which ends the screen.
        Dialog dialog = new Dialog(DrillAngelActivity.this);
        dialog.setContentView(R.layout.blasmob_alert_kedalaman);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText edtKedalaman = dialog.findViewById(R.id.edtKedalaman);
        Button okButton = dialog.findViewById(R.id.btnOk);
        Button batalButton = dialog.findViewById(R.id.btnCancel);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows an info dialog and keeps the prompt open.
                if (ViewUtils.isEmptyE(edtKedalaman)){
                    ApiContainer.showTitledDialog(DrillAngelActivity.this,"Info","Mohon Masukkan Kedalaman terlebih dahulu!");
                } else {
                    // The parsed number becomes the plan depth.
                    depth = ViewUtils.parseIntText(edtKedalaman);
                    dialog.dismiss();
                }
            }
        });

        batalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();

        // Write storage permission is requested only on API 32 (S_V2) and lower.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            PermissionRequester requester = new PermissionRequester(this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk drill angel", false);
            requester.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    @Override
    protected void onPause() {
        // The camera is closed before the superclass pause runs.
        cameraView.close();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Guarded because the listener is only set up once onCreate reaches that point.
        if (sensorManager != null && angleListener != null) {
            sensorManager.unregisterListener(angleListener);
        }
        cameraView.destroy();
        super.onDestroy();
    }
}
