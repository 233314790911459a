/*
 * Previews a captured drill angle photo, shares it, uploads it and submits the measurement. Path,
 * location, depth and angle arrive as extras; the location is then replaced by the last GPS fix
 * or, failing that, by live GPS updates this activity receives as a LocationListener. Confirm
 * uploads the photo as multipart data handled by PhotoUploadCallback, and submit() posts a
 * ClsDrillAngel record built from the current fields, offering to re-run itself after a rejection
 * or failure. Both back paths reopen DrillAngelActivity.
 */
package com.calnovik.blastmob.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsDrillAngel;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.MessageDialogHelper;
import app.blasting.PhotoUploadCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillAngelViewActivity extends AppCompatActivity implements LocationListener {

    public LocationManager locationManager;
    public String location;
    public Location lastLocation;
    /**
     * photoPath is the local image path; uploadUrl starts empty and is sent as the record's file
     * URL by submit().
     */
    public String photoPath = "",uploadUrl = "";
    /**
     * Both are read from int extras and widened to float.
     */
    public float angle, depth;
    public ImageView photoView, backButton;
    public Button shareButton,confirmButton;
    public MessageDialogHelper progressDialog;
    public SecurePreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_angel_view);
        // Requires extras; getExtras() would be null without them.
        photoPath = getIntent().getExtras().getString("path");
        prefs = new SecurePreferences(DrillAngelViewActivity.this);
        // The passed location is a fallback that a GPS fix overwrites.
        location = getIntent().getExtras().getString("location");
        depth = getIntent().getExtras().getInt("kedalaman");
        angle = getIntent().getExtras().getInt("sudut");
        photoView = findViewById(R.id.imgBlas);
        shareButton = findViewById(R.id.btnShare);
        confirmButton = findViewById(R.id.btnKonfirmasi);
        EditText depthView = findViewById(R.id.edtKedalaman);
        progressDialog = new MessageDialogHelper(DrillAngelViewActivity.this);
        backButton = findViewById(R.id.imgBack);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // finally change the color
        window.setStatusBarColor(Color.TRANSPARENT);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, lastLocation stays null, so the branch below still registers for updates
        // after the toast.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){ // check is GPS enable then get location
            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }else{
            Toast.makeText(DrillAngelViewActivity.this, "Silahkan Hidupkan GPS !", Toast.LENGTH_LONG).show();
        }

        if (lastLocation != null){
            // Stored as "latitude , longitude".
            location = String.valueOf(lastLocation.getLatitude())+" , "+String.valueOf(lastLocation.getLongitude());
        } else {
            // Without a cached fix, updates every 3 s with no minimum distance keep this.location
            // current until the activity is destroyed.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0, this);
        }



        // Skipped for an empty path; the image skips the memory cache but uses the disk cache.
        if (!photoPath.equals("")){
            RequestManager imgLoader = Glide.with(DrillAngelViewActivity.this);
            imgLoader.load(photoPath).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(photoView);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri photoPathUi = Uri.parse(photoPath);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Drill Angel Photo - 1Pama");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, photoPathUi);
                whatsappIntent.setType("image/*");
                whatsappIntent.setPackage("com.whatsapp");
                try {
                    startActivity(whatsappIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(DrillAngelViewActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    ex.printStackTrace();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload starts only after the yes/no confirmation; the progress dialog is shown
                // before the request is built.
                ApiContainer.showYesNoDialog(DrillAngelViewActivity.this, "Apakah Kamu Yakin ?", "Ingin Upload Foto Ini", dialog -> {
                        progressDialog.showMessage("Uploading...","Sedang Mengupload Foto");
                        ArrayList<MultipartBody.Part> files = new ArrayList<>();
                        File file = new File(photoPath);
                        // The token goes in a request body whose media type comes from
                        // ViewUtils.createFilePart, which also receives the photo's form-data body
                        // and the files list sent with it.
                        RequestBody rb = RequestBody.create(
                                ViewUtils.createFilePart(file, "files", RequestBody.create(MediaType.parse("multipart/form-data"), file), files,"text/plain"),
                                prefs.getString("token"));
                        // The upload reply is handled by PhotoUploadCallback on this activity.
                        ServiceBlastmob.getClientBlastmobFile().UploadBlasting(rb,files).enqueue(new PhotoUploadCallback(DrillAngelViewActivity.this
                        ));

                });
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back reopens the camera screen and closes this one.
                startActivity(new Intent(DrillAngelViewActivity.this,DrillAngelActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back action also reopens the camera screen after the default handling.
        super.onBackPressed();
        startActivity(new Intent(DrillAngelViewActivity.this,DrillAngelActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Stops the GPS updates requested in onCreate.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Sends the current location, angle, depth and uploadUrl as one record; every outcome
     * dismisses the progress dialog first.
     */
    public void submit(){
        progressDialog.showMessage("Uploading...","Sedang Mengupload Foto");
        ClsDrillAngel item = new ClsDrillAngel();
        Double depa = new Double(depth);
        Double angel = new Double(angle);
        // Depth times the tangent of the angle, rounded to a whole number, its absolute value
        // kept: angle 5 and depth 10 give 10 × tan(5°) ≈ 0.87, stored as 1.
        Double root = Math.tan(Math.toRadians(angel)) * depa;
        root = (double) Math.round(root);
        item.setLocation(location);
        // The absolute value keeps the distance positive for negative angles: angle -5 and depth
        // 10 give about -0.87, rounded to -1, stored as 1.
        item.setDeviasi_jarak(Math.abs(root.floatValue()));
        item.setSudut_bor(angle);
        item.setPlan_kedalaman(depth);
        item.setUrl_file(uploadUrl);

        ServiceBlastmob.getClientBlastmob().SubmitDrillAngle(prefs.getString("token"),item).enqueue(new Callback<ClsDrillAngel>() {
            @Override
            public void onResponse(Call<ClsDrillAngel> call, Response<ClsDrillAngel> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    // A 2xx reply needs a body; true status shows a success dialog and then
                    // returns to the camera, false status shows the remarks and retries when that
                    // dialog is acted on.
                    if (response.body().isStatus()){
                        String message = response.body().getRemarks();
                        ApiContainer.showSuccessWithCallback(DrillAngelViewActivity.this, message, dialog -> {
                            startActivity(new Intent(DrillAngelViewActivity.this,DrillAngelActivity.class));
                            finish();
                        });

                    } else {
                        ApiContainer.showInfoWithCallback(DrillAngelViewActivity.this,response.body().getRemarks(),dialog -> submit());
                    }
                    Log.d("Status AfterSubmit",response.body().getRemarks());
                } else {
                    // A non-2xx reply puts the HTTP code in the message and retries via the same
                    // dialog callback.
                    ApiContainer.showInfoWithCallback(DrillAngelViewActivity.this,"Gagal Submit Data (" + response.code() + ")",dialog -> submit());
                }
            }

            @Override
            public void onFailure(Call<ClsDrillAngel> call, Throwable t) {
                progressDialog.dismiss();
                // On network failure the lost-connection dialog re-runs submit().
                ApiContainer.showLostDialog(DrillAngelViewActivity.this,dialog -> submit());
                Log.d("Failed",t.toString());
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Called when the GPS provider reports a new location.
        this.location = String.valueOf(location.getLatitude())+" , "+String.valueOf(location.getLongitude());
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
