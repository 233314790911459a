/*
 * Runs a location-checked attendance screen that shows an employee's in/out status, draws the
 * selected work area on a map and posts an IN or OUT record to the server. onCreate binds the
 * views and asks for the map, and both onCreate and onMapReady call getData, which loads master
 * data with the stored token. getData fills the screen, fills three parallel lists behind the
 * location spinner and starts fused location updates through FingerMessLocationCallback. Choosing
 * a spinner item parses that area's "lat,lng#lat,lng" text into latLngs and draws it as a polygon.
 * The presence button reads insideArea and the employee number, asks for confirmation and then
 * calls submitAttendance, whose callbacks re-enable the button. onResume checks Play services and
 * GPS, and onActivityResult can submit again after a location-settings prompt.
 */
package com.calnovik.general.aria.mesio.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DigitalClock;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.attendance_recording.model.ClsCenterpointPM;
import com.calnovik.general.jiep.attendance_recording.model.ClsPresensiMobile;
import com.calnovik.general.jiep.attendance_recording.model.ClsSubmitAttendancePM;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.attendance.qr.FingerMessLocationCallback;
import app.attendance.qr.LocationConnectionCallbacks;
import app.attendance.qr.LocationConnectionFailedListener;
import app.attendance.qr.LocationSettingsResultCallback;
import app.attendance.qr.RefreshClickListener;
import app.net.insecure.ApiUrls;

import com.google.android.gms.location.LocationServices;
import app.data.remote.api.ApiClient;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MesioFingerMess extends androidx.appcompat.app.AppCompatActivity implements com.google.android.gms.maps.OnMapReadyCallback, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code sent with the runtime request for fine and coarse location permission in
     * onCreate.
     */
    private static final int REQUEST_LOCATION = 101;
    /**
     * Request code checked in onActivityResult: a RESULT_OK result with non-null data under this
     * code starts a new submission.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Stays null until onMapReady runs with a location permission granted; the spinner listener
     * skips all drawing while it is null.
     */
    public com.google.android.gms.maps.GoogleMap map;
    public SharedPreferences sharedPrefs;
    public LatLng lastLatLng;
    /**
     * Copied from the loaded employee data: when the flag for the current direction is true, that
     * direction's remark is shown in successView instead of the presence hint.
     */
    public boolean CheckAttIn, CheckAttOut;
    public String remarks_in, remarks_out;

    public SessionChecker checker;

    public com.google.android.gms.common.api.GoogleApiClient apiClient;
    public com.google.android.gms.common.api.GoogleApiClient locationApiClient;

    /**
     * Radius of the area chosen in the spinner, taken from radii at the selected index.
     */
    public float radius;

    /**
     * showDialog, showIn and showOut are copied from the master data. insideArea starts false and
     * is only read in this class, so the presence button reports "outside" until another part of
     * the app sets it true.
     */
    public boolean showDialog, showIn, insideArea = false, showOut;
    /**
     * Vertices of the selected area, cleared and rebuilt on each spinner selection; index 0 is
     * where the camera centers.
     */
    public List<LatLng> latLngs = new ArrayList<>();
    public boolean geofenceReady = false;
    public String cpLocation = "", header, transInOut, dateText, timeText;
    /**
     * Last polygon options added to the map; a non-null value means a polygon was drawn, so the
     * map is cleared before the next one is added.
     */
    public com.google.android.gms.maps.model.PolygonOptions polyline;


    public ScrollView scrollView;
    public RelativeLayout progressLayout, noDataLayout, failedConnectLayout;
    public Button presenceButton, tryAgainButton;
    public ImageView markerPhoto, transImage = null;
    public TextView addressView, nrpView, nameView, deptView, statusView, successView, presenceHintView, dateView, deviceView;
    public Switch transSwitch;
    public DigitalClock clockView;
    public View markerView;
    public Drawable inIcon, outIcon;
    public com.google.android.gms.maps.model.Marker mapController;


    /**
     * ANDROID_ID and the MAC text are set in getData; submitAttendance sends the MAC, and both are
     * shown together in deviceView.
     */
    public String androidId;
    public String macAddress;
    /**
     * Raw position text and name of the selected area; both are sent as cp_position and
     * cp_location on submit.
     */
    public String cpPosition;
    public String attPosition;
    /**
     * "IN" when the switch is checked and "OUT" otherwise, taken at the moment of submission.
     */
    public String transType;
    public List<ClsCenterpointPM> centerPoints = new ArrayList<>();

    public com.google.android.gms.maps.model.BitmapDescriptor markerIcon;

    /**
     * One model reused for each submission; submitAttendance overwrites every field it sends
     * before each request.
     */
    public ClsSubmitAttendancePM submitModel = new ClsSubmitAttendancePM();
    public ClsPresensiMobile presensiModel = new ClsPresensiMobile();
    /**
     * Sent as suhu_tubuh with every submission; nothing in this class changes it from 30.0.
     */
    public double bodyTemperature = 30.0;
    /**
     * positions, radii and locations are parallel: index i in each list belongs to the same center
     * point and to spinner position i.
     */
    public final List<String> positions = new ArrayList<>();
    public final List<Float> radii = new ArrayList<>();
    public final List<String> locations = new ArrayList<>();
    public Spinner locationSpinner;
    public ArrayAdapter<String> locationAdapter;
    /**
     * Kept so the same callback can be removed before a new one is registered and again in
     * onDestroy.
     */
    private FingerMessLocationCallback locationCallback;

    /**
     * Shows a message under a header in the rejected color with one "Ok" button; it is used for
     * failed validation and for server remarks when the status is false.
     */
    public static void showInfoDialog(MesioFingerMess activity, String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Builds a non-cancelable connection-error dialog. "Try Again" reruns submitAttendance with
     * the current screen state. Every caller re-enables the presence button after showing it, so
     * "Cancel" leaves the button usable.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> baseDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this,
                com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        baseDialog.setTopColorRes(R.color.rejected);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setTitle("Failled connecting server");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setMessage("Please check your internet connection!");
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setCancelable(false);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before resending so a second tap cannot queue a duplicate request;
                // submitAttendance's callbacks enable it again.
                presenceButton.setEnabled(false);
                submitAttendance();
            }
        });

        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).setNegativeButton("Cancel", null);
        ((com.yarolegovich.lovelydialog.LovelyStandardDialog) baseDialog).show();
    }

    /**
     * Shows a blocking spinner, fills submitModel from the switch, loaded data and device
     * information, and sends it asynchronously. Each response path dismisses the spinner and
     * re-enables the presence button: a non-2xx code, a 2xx with status true or false, and a
     * network failure.
     */
    public void submitAttendance() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Looked up only after show(), once the dialog has built its views, so its indeterminate
        // drawable can be tinted with the fixed color.
        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);


        // The direction comes from the switch as the user left it, so a manual toggle overrides
        // the server's trans_in_out value.
        if (transSwitch.isChecked()) {
            transType = "IN";
        } else {
            transType = "OUT";
        }
        new ArrayList<>();
        submitModel.setSuhu_tubuh(bodyTemperature);
        // The submitted hour is the time of the tap, not the time the screen opened. It uses
        // "hh:mm a", for example "02:05 PM".
        submitModel.setAttendance_hour(new SimpleDateFormat("hh:mm a").format(new Date()));
        // Employee number and district come from the master data that getData last stored in
        // presensiModel.
        submitModel.setNrp(presensiModel.getData_emp().getNrp());
        submitModel.setDstrct_code(presensiModel.getData_emp().getDistrik());
        submitModel.setTrans(transType);
        submitModel.setCp_position(cpPosition);
        submitModel.setCp_location(cpLocation);
        submitModel.setAtt_position(attPosition);
        // The attendance location is whatever text addressView holds at the time of the tap.
        submitModel.setAtt_location(addressView.getText().toString());


        Date date = new Date();
        String strDateFormat = "zzz";
        // Formats only the zone part, in English, so the text can be compared with the fixed case
        // labels below.
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat, java.util.Locale.ENGLISH);
        String formattedDate = dateFormat.format(date);

        // Map the device's UTC offset to the Indonesian time zone name
        switch (formattedDate) {
            case "GMT+07:00":
                submitModel.setTimezone("WIB");
                break;
            case "GMT+09:00":
                submitModel.setTimezone("WIT");
                break;
            case "GMT+08:00":
                submitModel.setTimezone("WITA");
                break;
            // Any zone text not listed above, for example "GMT+00:00", is sent as "WIB".
            default:
                submitModel.setTimezone("WIB");
                break;
        }

        // Joins ANDROID_ID and many Build fields into one '#'-separated labeled string. The last
        // three application entries are fixed literals, not values read from the build.
        submitModel.setDevice_id("Device ID: " + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID) + "#Serial: " + Build.SERIAL +
                "#Model: " + Build.MODEL + "#ID: " + Build.ID +
                "#Manufacture: " + Build.MANUFACTURER + "#Brand: " + Build.BRAND +
                "#Type: " + Build.TYPE + "#User: " + Build.USER +
                "#Base: " + android.os.Build.VERSION_CODES.BASE +
                "#Incremental: " + Build.VERSION.INCREMENTAL +
                "#Board: " + Build.BOARD + "#Host: " + Build.HOST +
                "#Fingerprint: " + Build.FINGERPRINT +
                "#SDK Version:  " + Build.VERSION.SDK_INT +
                "#Android Version: " + Build.VERSION.RELEASE +
                "#Application Built Type: " + "release" +
                "#Application Application ID: " + "com.example.attendance" +
                "#Application DEBUG: " + false);
        // Set by getData; it stays null if no successful load has reached the MAC lookup.
        submitModel.setMac_address(macAddress);

        // Sends the token stored under "token" (empty if absent) with the model. Retrofit runs the
        // call off the main thread and delivers these callbacks on the main thread, so they may
        // touch views.
        ApiClient.getService().SubmitAbsensi(sharedPrefs.getString("token", ""), submitModel).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // A non-2xx code shows the retry dialog rather than reading a body.
                if (!response.isSuccessful()) {
                    ErrorDialog();
                    progressDialog.dismiss();
                    presenceButton.setEnabled(true);
                } else {
                    ReturnValue body = response.body();
                    // Status true shows the server's remark in a green dialog whose "Ok" hands off
                    // to RefreshClickListener, then plays the notification sound and vibrates for
                    // one second.
                    if (body.isStatus()) {
                        MesioFingerMess activity = MesioFingerMess.this;
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setMessage(body.getRemarks());
                        dialog.setPositiveButton("Ok", new RefreshClickListener(activity));
                        dialog.show();

                        Context context = MesioFingerMess.this;
                        // A failure to play the sound is caught, so the vibration still happens
                        // and the spinner is still dismissed.
                        try {
                            RingtoneManager.getRingtone(context,
                                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // API 26 and up needs a one-shot VibrationEffect (1000 ms, default
                        // amplitude); older versions use the plain duration call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            vibrator.vibrate(1000);
                        }
                    } else {
                        // Status false still counts as a completed request; the server's remark is
                        // shown as an info message.
                        showInfoDialog(MesioFingerMess.this, body.getRemarks());
                    }
                    // Runs after both status branches so the spinner closes and the button returns
                    // whatever the server said.
                    progressDialog.dismiss();
                    presenceButton.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
                presenceButton.setEnabled(true);
            }
        });
    }

    /**
     * Loads master data and updates the screen. Exactly one of the four state layouts is visible
     * at each stage: progress while loading, the scroll content on success with at least one
     * center point, and the failed-connect layout on an HTTP error, a network failure or an empty
     * center-point list. noDataLayout is only ever hidden here.
     */
    public void getData() {

        scrollView.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);

        ApiClient.getService().GetDataMasterAtt(sharedPrefs.getString("token", "")).enqueue(new Callback<ClsPresensiMobile>() {
            @Override
            public void onResponse(Call<ClsPresensiMobile> call, Response<ClsPresensiMobile> response) {
                if (!response.isSuccessful()) {
                    scrollView.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);

                } else {
                    // Stores the response and its flags in fields so the switch listener and
                    // submitAttendance can use them later.
                    presensiModel = response.body();
                    showDialog = presensiModel.isIs_show_dialog();
                    showIn = presensiModel.isShow_in();
                    showOut = presensiModel.isShow_out();
                    centerPoints = presensiModel.getCenterpoint();
                    transInOut = presensiModel.getTrans_in_out();
                    CheckAttIn = presensiModel.getData_emp().isCheckAttIn();
                    CheckAttOut = presensiModel.getData_emp().isCheckAttOut();
                    remarks_in = presensiModel.getData_emp().getRemarksIn();
                    remarks_out = presensiModel.getData_emp().getRemarksOut();


                    // Only the exact value "IN" selects the IN branch; any other value is shown as
                    // OUT. setChecked also fires the switch listener set in onCreate when the
                    // state changes, and that listener applies the same labels again.
                    if (transInOut.equals("IN")) {
                        transSwitch.setChecked(true);
                        statusView.setText("IN");
                        statusView.setTextColor(getResources().getColor(R.color.approved));
                        presenceButton.setText("PRESENCE IN");
                        presenceButton.setBackground(getResources().getDrawable(R.drawable.button_background6));
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);

                        // When this direction is already recorded, only the remark is shown;
                        // otherwise the hint, button, clock and spinner are shown and the remark
                        // is hidden.
                        if (CheckAttIn) {
                            successView.setText(remarks_in);
                            successView.setVisibility(View.VISIBLE);
                            presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);
                        } else {
                            presenceHintView.setVisibility(View.VISIBLE);
                            presenceButton.setVisibility(View.VISIBLE);
                            clockView.setVisibility(View.VISIBLE);
                            locationSpinner.setVisibility(View.VISIBLE);

                            successView.setVisibility(View.GONE);
                            presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);

                        }

                    } else {
                        transSwitch.setChecked(false);
                        statusView.setText("OUT");
                        statusView.setTextColor(getResources().getColor(R.color.rejected));
                        presenceButton.setBackground(getResources().getDrawable(R.drawable.button_background7));
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                        presenceButton.setText("PRESENCE OUT");
                        if (CheckAttOut) {
                            successView.setText(remarks_out);
                            successView.setVisibility(View.VISIBLE);
                            presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                        } else {
                            presenceHintView.setVisibility(View.VISIBLE);
                            presenceButton.setVisibility(View.VISIBLE);
                            clockView.setVisibility(View.VISIBLE);
                            locationSpinner.setVisibility(View.VISIBLE);
                            successView.setVisibility(View.GONE);
                            presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                        }

                    }
                    nrpView.setText(presensiModel.getData_emp().getNrp());
                    nameView.setText(presensiModel.getData_emp().getName());
                    deptView.setText(presensiModel.getData_emp().getDept_code());

                    androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                    // Read the hardware address of the Wi-Fi interface (Ethernet on older devices)
                    String value = "02:00:00:00:00:00";
                    // API 24 and above reads the "wlan0" interface, older versions read "eth0". If
                    // no matching interface is found the default text is kept. A matching
                    // interface with no hardware address ends the loop with the default still in
                    // place.
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk > 23) {
                        try {
                            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                            for (NetworkInterface networkInterface : all) {

                                // Interface names are compared case-insensitively; all other
                                // interfaces are skipped.
                                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                                byte[] macBytes = networkInterface.getHardwareAddress();
                                if (macBytes == null) {
                                    break;
                                }

                                StringBuilder buf = new StringBuilder();
                                for (byte aByte : macBytes) {
                                    // Each byte becomes two uppercase hex digits and a colon, so
                                    // the bytes 0x1A and 0xFF give "1A:FF:" before the trailing
                                    // colon is removed, which leaves "1A:FF".
                                    buf.append(String.format("%02X:", aByte));
                                }

                                if (buf.length() > 0) {
                                    buf.deleteCharAt(buf.length() - 1);
                                }
                                value = buf.toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
                            for (NetworkInterface networkInterface : all) {
                                if (!networkInterface.getName().equalsIgnoreCase("eth0")) continue;
                                byte[] macBytes = networkInterface.getHardwareAddress();
                                if (macBytes == null) {
                                    break;
                                }
                                StringBuilder buf = new StringBuilder();
                                for (byte aByte : macBytes) {
                                    buf.append(String.format("%02X:", aByte));
                                }
                                if (buf.length() > 0) {
                                    buf.deleteCharAt(buf.length() - 1);
                                }
                                value = buf.toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    macAddress = value;
                    deviceView.setText(androidId + " / " + macAddress);

                    // The lists are cleared first, so a repeated load (from onCreate, onMapReady
                    // or the retry button) replaces the entries instead of appending duplicates.
                    if (centerPoints.size() > 0) {
                        locations.clear();
                        positions.clear();
                        radii.clear();
                        for (ClsCenterpointPM centerpoints : centerPoints) {
                            locations.add(centerpoints.getCp_location());
                            positions.add(centerpoints.getCp_position());
                            radii.add(centerpoints.getCp_radius());
                        }
                        // Setting the adapter selects position 0, and the spinner reports that
                        // selection to the listener below once it is laid out, which draws the
                        // first area without a tap.
                        locationAdapter = new ArrayAdapter<>(MesioFingerMess.this, R.layout.temp_spinner_dropdown_item,
                                locations);
                        locationAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        locationSpinner.setAdapter(locationAdapter);

                        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Parses the selected area, for example "1.5,2.5#1.6,2.7" gives
                                // the vertices (1.5, 2.5) and (1.6, 2.7). Every '#' part needs a
                                // comma and two parseable numbers.
                                latLngs.clear();
                                radius = radii.get(position);
                                cpPosition = positions.get(position);
                                cpLocation = locations.get(position);

                                // The position holds "lat,lng" pairs separated by '#'
                                String[] array = cpPosition.split("#");
                                for (int i = 0; i < array.length; i++) {
                                    String[] latlong = array[i].split(",");
                                    double latitudex = Double.parseDouble(latlong[0].trim());
                                    double longitudex = Double.parseDouble(latlong[1].trim());
                                    latLngs.add(new LatLng(latitudex, longitudex));
                                }

                                // The fields and latLngs are still updated when the map is not
                                // ready; only the camera move and the drawing are skipped.
                                if (map == null) {
                                    return;
                                }

                                // GoogleMap.clear removes every shape and marker, which drops the
                                // previous area's polygon before the new one is added.
                                if (polyline != null) {
                                    map.clear();
                                }


                                // Centers on the first vertex at zoom 17; converting to text,
                                // trimming and parsing again yields the same coordinates.
                                com.google.android.gms.maps.CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(String.valueOf(latLngs.get(0).latitude).trim()), Double.parseDouble(String.valueOf(latLngs.get(0).longitude).trim())), 17f);
                                map.moveCamera(cameraUpdate);

                                // Despite the variable names, the area is drawn as a filled
                                // polygon with a 2-pixel accent-colored outline.
                                com.google.android.gms.maps.model.PolygonOptions polylineBuilder = new com.google.android.gms.maps.model.PolygonOptions();

                                polylineBuilder.addAll(latLngs);
                                polylineBuilder.strokeColor(getResources().getColor(R.color.colorAccent));
                                polylineBuilder.strokeWidth(2);
                                polylineBuilder.fillColor(getResources().getColor(R.color.colorFill));
                                polyline = polylineBuilder;
                                map.addPolygon(polylineBuilder);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        Log.d("AbsenGeofencing", "start location monitor");
                        // Asks for high-accuracy fixes every 2 s, and no more often than every 1
                        // s, delivered on the main looper. Any earlier callback is removed first,
                        // so repeated loads do not leave two callbacks registered.
                        LocationRequest locationRequest = LocationRequest.create().setInterval(2000).setFastestInterval(1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        if (locationCallback != null) {
                            LocationServices.getFusedLocationProviderClient(MesioFingerMess.this).removeLocationUpdates(locationCallback);
                        }
                        locationCallback = new FingerMessLocationCallback(MesioFingerMess.this);
                        LocationServices.getFusedLocationProviderClient(MesioFingerMess.this).requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper());
                        scrollView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.GONE);
                    } else {
                        // With no center points there is nothing to select or check, so the
                        // failed-connect layout and its retry button are shown.
                        scrollView.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }
                }
            }


            @Override
            public void onFailure(Call<ClsPresensiMobile> call, Throwable t) {
                // Prints the error and logs it under "getdatamaster", then shows the retry layout.
                t.printStackTrace();
                Log.d("getdatamaster", String.valueOf("error: " + t.toString()));

                scrollView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Returns without storing the map or loading data when neither location permission is granted,
     * which keeps map null. Otherwise it stores the map, turns on the my-location layer, which
     * needs that permission, and calls getData again so the spinner selection now happens with a
     * map to draw on.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(MesioFingerMess.this,
                "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(MesioFingerMess.this,
                "android.permission.ACCESS_COARSE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            com.google.android.gms.maps.MapsInitializer.initialize(getApplicationContext());
            map = googleMap;
            map.setMyLocationEnabled(true);
            getData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu resource provides the history item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.history_only, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both values default to an empty string when missing from preferences.
        String token = sharedPrefs.getString("token", "");
        String pidUser = sharedPrefs.getString("pid_user", "");
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.history) {
            // Opens the attendance history page in WebViewActivity: reportUrl plus
            // "DashboardPresensi", with the stored pid_user and token as query parameters, and the
            // title "Log " followed by this screen's header.
            Intent i = new Intent(this, WebViewActivity.class);
            i.putExtra("urls", ApiUrls.reportUrl + "DashboardPresensi?user=" + pidUser + "&token=" + token);
            i.putExtra("header", "Log " + header);
            startActivity(i);
        }
        // Every item, including handled ones, also goes to the superclass, whose return value is
        // passed back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops the fused location updates started in getData and disconnects the settings client
        // built in onResume before the activity goes away.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
        if (locationApiClient != null) {
            locationApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below. Preferences come from the
        // private "opage" file, which supplies the token and pid_user, and the header extra is
        // used for the action bar title and the history title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temp_activity_presensi_mobile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        sharedPrefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");

        scrollView = findViewById(R.id.scroll_view);
        progressLayout = findViewById(R.id.prgs_master);
        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        LinearLayout dataLayout = findViewById(R.id.ln_data);
        LinearLayout presenceLayout = findViewById(R.id.ln_presence);
        addressView = findViewById(R.id.alamat);
        nrpView = findViewById(R.id.tv_nrp);
        nameView = findViewById(R.id.tv_nama_kary);
        deptView = findViewById(R.id.tv_dept);
        statusView = findViewById(R.id.tv_status);
        dateView = findViewById(R.id.tv_hari_tanggal);
        successView = findViewById(R.id.tv_berhasil);
        presenceHintView = findViewById(R.id.tv_silahkan_presensi);
        deviceView = findViewById(R.id.tv_device);
        transSwitch = findViewById(R.id.switch_trans);
        clockView = findViewById(R.id.textClock);
        presenceButton = findViewById(R.id.btn_presence);
        tryAgainButton = findViewById(R.id.btn_try_again);
        locationSpinner = findViewById(R.id.spn_location_master);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it stays off screen; it is only measured and drawn into a
        // bitmap further down.
        markerView = layoutInflater.inflate(R.layout.temp_view_custom_marker, null);
        markerPhoto = markerView.findViewById(R.id.img_photo_profile);
        transImage = findViewById(R.id.img_trans);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Both strings are formatted once, when the screen is created, in the default locale.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd, yyyy");
        SimpleDateFormat sdp = new SimpleDateFormat("hh:mm a");
        dateText = sdf.format(date);
        timeText = sdp.format(date);

        dateView.setText(dateText);
        clockView.setText(timeText);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map setup is asynchronous; onMapReady runs later and triggers the second data load.
        mapFragment.getMapAsync(this);

        // This client uses the activity's own callbacks, which only log. It is connected in
        // onStart and disconnected in onStop.
        com.google.android.gms.common.api.GoogleApiClient.Builder clientBuilder =
                new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
        clientBuilder.addApi(LocationServices.API);
        clientBuilder.addConnectionCallbacks((com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks) this);
        clientBuilder.addOnConnectionFailedListener((com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener) this);
        apiClient = clientBuilder.build();

        // The permission request is asynchronous, so on a first run onMapReady can find no
        // permission and return before the user answers.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            androidx.core.app.ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION);
        }

        // Checks the area before the employee number. An empty number means no master data has
        // been shown yet. When both checks pass, the button is disabled and a confirmation opens:
        // "Yes" submits and leaves the button disabled until the request's callbacks re-enable it,
        // and "No" enables it again.
        presenceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = "";
                if (!insideArea) {
                    message = "You are outside on the area";
                } else if (TextUtils.isEmpty(nrpView.getText().toString())) {
                    message = "Please Fill all Column";
                }
                if (!TextUtils.isEmpty(message)) {
                    showInfoDialog(MesioFingerMess.this, message);
                } else {
                    presenceButton.setEnabled(false);
                    View.OnClickListener yesListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            submitAttendance();
                        }
                    };
                    View.OnClickListener noListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenceButton.setEnabled(true);
                        }
                    };
                    try {
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(MesioFingerMess.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.colorPrimary);
                        dialog.setButtonsColorRes(R.color.colorPrimary);
                        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                        dialog.setTitle("Confirm");
                        dialog.setMessage("Are you sure the data is correct?");
                        dialog.setCancelable(false);
                        dialog.setPositiveButton("Yes", yesListener);
                        dialog.setNegativeButton("No", noListener);
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Reloads master data from the failed-connect screen; getData itself switches to the
        // progress layout.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
                failedConnectLayout.setVisibility(View.GONE);
            }
        });

        // Keep the scroll view from taking over touch gestures on the image
        transImage.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN and MOVE stop the scroll view from taking the gesture, and UP releases
                    // it so normal scrolling resumes.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                case MotionEvent.ACTION_UP:
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                default:
                    return true;
            }
        });
        // First load; if the map is not ready yet, the spinner selection from this load skips
        // drawing, and onMapReady's load draws the area.
        getData();

        checker = new SessionChecker(this);
        checker.checkSessionExpired();
        // Loaded after the first getData call, but that call's response is handled on the main
        // thread only after onCreate returns, so the icons exist by the time it uses them.
        inIcon = getResources().getDrawable(R.drawable.ic_attend_in);
        inIcon.setBounds(0, 0, 0, 0);
        outIcon = getResources().getDrawable(R.drawable.ic_attend_out);
        outIcon.setBounds(0, 0, 0, 0);

        // Render the marker layout into a bitmap for the map icon
        markerPhoto.setImageResource(com.calnovik.onepama.R.drawable.ic_problem);
        // Measuring with 0 for both specs lets the marker layout take its natural size; the bitmap
        // is then created at that size and the background and views are drawn into it.
        markerView.measure(0, 0);
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Drawable background = markerView.getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        markerView.draw(canvas);
        markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        // Mirrors getData's IN/OUT branches so a manual toggle updates the labels, icons and
        // remark display; it does not reload data or change transInOut.
        transSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    statusView.setText("IN");
                    statusView.setTextColor(getResources().getColor(R.color.approved));
                    presenceButton.setText("PRESENCE IN");
                    presenceButton.setBackground(getResources().getDrawable(R.drawable.button_background6));
                    presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);
                    if (CheckAttIn) {
                        successView.setText(remarks_in);
                        successView.setVisibility(View.VISIBLE);
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);
                    } else {
                        presenceHintView.setVisibility(View.VISIBLE);
                        presenceButton.setVisibility(View.VISIBLE);
                        clockView.setVisibility(View.VISIBLE);
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(inIcon, null, null, null);
                        locationSpinner.setVisibility(View.VISIBLE);

                        successView.setVisibility(View.GONE);

                    }
                } else {
                    statusView.setText("OUT");
                    statusView.setTextColor(getResources().getColor(R.color.rejected));
                    presenceButton.setBackground(getResources().getDrawable(R.drawable.button_background7));
                    presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                    presenceButton.setText("PRESENCE OUT");
                    if (CheckAttOut) {
                        successView.setText(remarks_out);
                        successView.setVisibility(View.VISIBLE);
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                    } else {
                        presenceHintView.setVisibility(View.VISIBLE);
                        presenceButton.setVisibility(View.VISIBLE);
                        clockView.setVisibility(View.VISIBLE);
                        presenceButton.setCompoundDrawablesWithIntrinsicBounds(outIcon, null, null, null);
                        locationSpinner.setVisibility(View.VISIBLE);

                        successView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Shows the Play services error dialog when availability is not SUCCESS (0). The presence
        // button is enabled on every resume.
        super.onResume();
        int errorCode = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this, com.google.android.gms.common.GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        if (errorCode != 0) {
            Log.d("AbsenGeofencing", "Google Play Service Not Available");
            com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(this, errorCode, 1).show();
        } else {
            Log.d("AbsenGeofencing", "Google play service available");
        }

        presenceButton.setEnabled(true);

        final LocationManager manager = (LocationManager) this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Only when the GPS provider exists but is switched off does the code build a fresh
        // settings client, disconnecting any previous one, and ask the user to turn location on.
        // The result goes to LocationSettingsResultCallback.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            List<String> providers;
            boolean hasGpsProvider;
            if (locationManager != null && (providers = locationManager.getAllProviders()) != null) {
                hasGpsProvider = providers.contains(LocationManager.GPS_PROVIDER);
            } else {
                hasGpsProvider = false;
            }
            // GPS exists but is switched off: ask the user to turn it on
            if (hasGpsProvider) {
                if (locationApiClient != null) {
                    locationApiClient.disconnect();
                }
                com.google.android.gms.common.api.GoogleApiClient.Builder apiBuilder = new com.google.android.gms.common.api.GoogleApiClient.Builder(this);
                apiBuilder.addApi(LocationServices.API);
                apiBuilder.addConnectionCallbacks(new LocationConnectionCallbacks(this));
                apiBuilder.addOnConnectionFailedListener(new LocationConnectionFailedListener(this));

                locationApiClient = apiBuilder.build();
                locationApiClient.connect();
                // These intervals (30 s, at most every 5 s) only describe the request for the
                // settings check; the updates used on screen are set up in getData.
                LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(30 * 1000L);
                locationRequest.setFastestInterval(5000L);
                LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                settingsBuilder.setAlwaysShow(true);
                settingsBuilder.setNeedBle(false);
                LocationServices.SettingsApi.checkLocationSettings(locationApiClient, settingsBuilder.build())
                        .setResultCallback(new LocationSettingsResultCallback(this));
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d("AbsenGeofencing", "Google Api Client Connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("AbsenGeofencing", "Google Api Client Connection Suspended");
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Log.e("AbsenGeofencing", (new StringBuilder()).append("Google Api Client Connection Failed:").append(connectionResult.getErrorCode()).toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         ** Next check the value passed into the function as requestCode
         */
        switch (requestCode) {
            //Then check for the constant that we defined
            case REQUEST_CHECK_SETTINGS:
                //Now we will refer to the resultCode parameter of the function
                switch (resultCode) {
                    //Following is to verify whether user has allowed the setting or not
                    //When RESULT_OK is returned, then the user has successfully changed the settings
                    case Activity.RESULT_OK:
                        // After the user accepts the settings change, a non-null result starts a
                        // submission directly; the confirmation dialog is not shown on this path.
                        if (data != null) {
                            submitAttendance();

                        }
                        break;
                    //When RESULT_CANCELED is returned, then the user has aborted the settings without making any change
                    case Activity.RESULT_CANCELED:
                        break;
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the disconnect in onStop, so this client is connected only while the
        // activity is visible.
        apiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        apiClient.disconnect();
    }

}
