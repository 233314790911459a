/*
 * Lets an operator start or stop the AdapterWosTimerUpdateUnit service after confirmation.
 * onCreate checks session expiry through SessionChecker and asks for location permission, reading
 * the last GPS fix when permission is already granted. It also keeps a broadcast PendingIntent for
 * the same class in timerIntent. The submit button first checks camera permission, plus storage up
 * to API 32, through PermissionRequester, and stop asks directly. Both go through
 * showConfirmDialog, which runs the chosen action and then shows a status dialog whose Ok goes to
 * StatusClickListener.
 */
package com.calnovik.general.mtbu.wos.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.mtbu.wos.adapter.AdapterWosTimerUpdateUnit;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.PermissionRequester;
import app.wos.callback.StatusClickListener;

import java.util.ArrayList;
import java.util.List;

public class WosAssignOperatorUnit extends AppCompatActivity
{
    public Button submitButton;
    public Button stopButton;
    public SessionChecker operatorAssigner;
    public PendingIntent timerIntent;


    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_update_unit_loc);

        Intent intent = this.getIntent();

        // Same "opage" preferences file that WOSRatingSubcont reads its token from.
        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences("opage",MODE_PRIVATE);

        String s = this.getIntent().getStringExtra("header");

        RelativeLayout masterNoData = this.findViewById(R.id.no_data);
        RelativeLayout masterFailed = this.findViewById(R.id.failled_connect);
        RelativeLayout masterProgress = this.findViewById(R.id.prgs_master);

        List<LatLng> locations = new ArrayList<>();

        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        // If neither location permission is granted, they are requested and no cached fix is read.
        Location m = null;
        // The request is asynchronous, so on this pass m stays null even if the user then grants
        // access.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) && (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            // Returns only the cached GPS fix without asking for a new one, so it can be null on a
            // device with no recent fix.
            m = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        // no cached GPS fix yet
        if (m != null) {
            // Coordinates become plain decimal strings, e.g. latitude -6.2 gives "-6.2".
            LatLng latLng = new LatLng(m.getLatitude(), m.getLongitude());
            String Longitude = Double.toString(m.getLongitude());
            String Latitude = Double.toString(m.getLatitude());
        }


        TextView txtNrp = this.findViewById(R.id.txt_nrp);
        EditText unit = this.findViewById(R.id.unit);
        this.submitButton = this.findViewById(R.id.btn_submit);
        this.stopButton = this.findViewById(R.id.btn_stop);

        // This intent names the same class that the buttons later pass to startService and
        // stopService.
        Intent ServiceTimer = new Intent(this, AdapterWosTimerUpdateUnit.class);



        // Uses request code 0; immutable where supported.
        this.timerIntent = PendingIntent.getBroadcast(this, 0, ServiceTimer,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);


        //ambil data dari nav
        String header = intent.getStringExtra("header");
        operatorAssigner = new SessionChecker(this);

        // Checked once at creation, before any button can start the service.
        operatorAssigner.checkSessionExpired();


        this.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // API 32 and below also needs WRITE_EXTERNAL_STORAGE; newer versions check CAMERA
                // only. When checkPermissions returns false, the click ends here and no dialog is
                // shown.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
                    if(
                            new PermissionRequester(
                                    WosAssignOperatorUnit.this,
                                    com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                                    "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran",
                                    false
                            ).checkPermissions(
                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                            )
                    ){
                        // The service starts only when the user confirms with "Yes".
                        showConfirmDialog("Apa Anda akan Mancal unit?",
                                () -> startService(new Intent(WosAssignOperatorUnit.this, AdapterWosTimerUpdateUnit.class)));
                    }
                } else if (
                        new PermissionRequester(
                                WosAssignOperatorUnit.this,
                                com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                                "mengakses kamera untuk mengambil file Lampiran",
                                false
                        ).checkPermissions(
                                new String[]{Manifest.permission.CAMERA}
                        )
                ){
                    showConfirmDialog("Apa Anda akan Mancal unit?",
                            () -> startService(new Intent(WosAssignOperatorUnit.this, AdapterWosTimerUpdateUnit.class)));
                }
            }
        });

        // Stopping needs no permission check.
        this.stopButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The service is stopped only when the user confirms with "Yes".
                showConfirmDialog("Apa Anda akan Berhenti Mancal unit?",
                        () -> stopService(new Intent(WosAssignOperatorUnit.this, AdapterWosTimerUpdateUnit.class)));
            }
        });

    }


    /**
     * Runs onYes before the follow-up dialog. Its text is fixed, so the stop path shows the same
     * "Mancal Unit" status message as the start path.
     */
    public void showConfirmDialog(String message, Runnable onYes){
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.colorPrimary);
        messageDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        messageDialog.setTitle("Confirmation");
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton("Yes", v ->{
                    onYes.run();

                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    messageDialog1.setTopColorRes(R.color.approved);
                    // Not cancelable, so only its Ok button, handled by StatusClickListener,
                    // closes it.
                    messageDialog1.setCancelable(false);
                    messageDialog1.setIcon(R.drawable.ic_smile);
                    messageDialog1.setTitle("Info");
                    messageDialog1.setMessage("Status Anda Mancal Unit");
                    messageDialog1.setPositiveButton("Ok", new StatusClickListener( this));
                    messageDialog1.show();
                }
        );
        // A null listener attaches no action to No, so the service is neither started nor stopped.
        messageDialog.setNegativeButton("No", null);
        messageDialog.show();
    }

}
