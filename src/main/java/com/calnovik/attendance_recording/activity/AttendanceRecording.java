/*
 * Runs the attendance screen, where an employee records presence IN or OUT. It loads master data
 * from the attendance service and draws the selected attendance area on a map, either as a circle
 * or as a polygon. It follows the device position through fused location updates and submits a
 * record only when that position lies inside the area. onCreate binds the views and calls GetData.
 * Tapping presenceLayout either submits at once or first opens a health or module step. The
 * results of those steps come back in onActivityResult, which sets pendingSubmit and asks for a
 * fresh location. The location callback then calls checkAndSubmit, which tests isInsideArea and
 * calls submitAttendance. The text of statusText ("IN" or "OUT"), the fields master and empData,
 * and the area fields are the shared state that all of these paths read.
 */
package com.calnovik.attendance_recording.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DigitalClock;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnovik.attendance_recording.api.ServiceAttRecording;
import com.calnovik.attendance_recording.model.ClsAttCenterpoint;
import com.calnovik.attendance_recording.model.ClsAttDataEmp;
import com.calnovik.attendance_recording.model.ClsAttMaster;
import com.calnovik.attendance_recording.model.ClsAttSubmit;
import com.calnovik.onepama.QrCodeGenerator;
import com.calnovik.onepama.attendance_recording.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.service.SocketApp;
import com.calnovik.onepama.table.app.tbl_data_emp;

import de.hdodenhof.circleimageview.CircleImageView;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import app.core.attendance.callback.MapInitCallback;
import app.core.attendance.callback.MapReadyCallback;
import app.core.attendance.callback.MonitoringCallback;
import app.core.attendance.callback.ProfileCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.DeviceInfo;
import app.auth.account.ModuleLauncher;
import app.auth.account.SnackbarHelper;
import app.notification.LocationReceiver;
import app.core.support.helper.LocationChecker;
import app.auth.account.PermissionRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRecording extends AppCompatActivity implements LocationReceiver.ProviderChangeListener {

    /**
     * Supplies the "token" sent with every service call and the "nrp" used for the profile
     * request. It also stores the one-time tooltip flag and the chosen location name.
     */
    public SecurePreferences securePrefs;

    /**
     * progressLayout, failedLayout and masterLayout work as a three-state screen: loading, error
     * or content. GetData and its response handler switch between these states.
     */
    public LinearLayout progressLayout, failedLayout, centerPointLayout, presenceLayout, qrLayout;
    public Button tryAgainButton;
    /**
     * The text of statusText, either "IN" or "OUT", is the only thing that decides which
     * transaction the click handler and submitAttendance use. updatePresenceUi sets this text from
     * transSwitch.
     */
    public TextView failedDescText, failedCodeText, statusText, editCenterPointText, nrpText, namaText, deptText, dateText, deviceText, locationText, resultPresenceText, notePresenceText, presenceText, qrDescText, msgKesehatanText, msgMasukKantorText;
    public EditText centerPointEdit;

    public ImageView qrImage, masukKantorImage;

    /**
     * In updatePresenceUi, a checked switch means IN and an unchecked switch means OUT.
     */
    public SwitchCompat transSwitch;
    public ExpandableLayout resultExpandable, noteExpandable, locationExpandable, qrExpandable;

    public RelativeLayout masterLayout;
    public FloatingActionButton backButton, historyButton, myLocationButton;

    public SupportMapFragment mapFragment;

    public LocationRequest locationRequest;
    public FusedLocationProviderClient locationClient;
    /**
     * Holds the one callback that is registered with locationClient. requestCurrentLocation
     * removes the old callback before it registers a new one, so only one callback receives
     * updates at a time. onDestroy removes the current callback.
     */
    private LocationCallback activeLocationCallback;

    /**
     * cpPosition is the raw area string: either one "lat,lng" pair or several pairs joined by "#".
     * cpLocation is the display name of that area. qrCode keeps the content of the last QR code
     * shown, and the qrLayout click passes it on. pendingMessage is a module target that is opened
     * before an OUT submission.
     */
    public String header, cpLocation, cpPosition, pendingMessage, qrCode;
    public boolean wfo = true, resumedOnce;
    /**
     * When pendingSubmit is not zero, a submission is waiting for the next location fix that
     * geocodes successfully. areaType chooses the test in isInsideArea: 0 means a circle around
     * centerLatLng and 1 means a polygon made from areaPoints.
     */
    public int pendingSubmit = 0, areaType;

    /**
     * GetData replaces master with the server response. The click handler and onActivityResult
     * read master's health and FTW flags, and they also write to those flags.
     */
    public ClsAttMaster master = new ClsAttMaster();
    public ClsAttDataEmp empData = new ClsAttDataEmp();

    /**
     * Once isMockLocation becomes true it is never cleared. The location callback therefore checks
     * for a mock provider, and shows the blocking dialog, only until the first mock fix is found.
     */
    public boolean locationPermitted = false, showIn = false, showOut = false, isMockLocation = false;

    /**
     * markerView is a layout inflated without a parent. The first location fix measures it and
     * draws it into a bitmap for the map marker. profileBitmap stays null until Glide finishes
     * loading. If it is still null at that moment, the marker uses the default photo view instead.
     */
    public View markerView;
    public ImageView photoImage;
    public CircleImageView profileImage;
    public Bitmap profileBitmap;

    public com.google.android.gms.maps.GoogleMap googleMap;

    public LatLng currentLatLng, centerLatLng;
    /**
     * The area geometry comes from applyCenterPoint. centerLatLng and radiusValue (in metres)
     * describe a circular area, and areaPoints holds the corners of a polygon area. polyline and
     * areaCircle are the shapes drawn on the map, and each call to applyCenterPoint removes and
     * redraws them.
     */
    public List<LatLng> areaPoints = new ArrayList<>();
    public Polygon polyline;
    public Circle areaCircle;
    public Marker currentMarker;
    public float radiusValue;
    /**
     * Compared with 0 in the OUT path of the click handler. While it is 0 and pendingMessage is
     * not empty, the module named by pendingMessage opens before the submission.
     */
    public int messageDone = 0;

    /**
     * One listener handles every clickable view. It finds the view that was clicked by comparing
     * it with the fields, so all of those fields must be bound first. onCreate binds them before
     * it attaches this listener.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (tryAgainButton.equals(view)) {
                GetData();
            }
            else if (backButton.equals(view)) {
                finish();
            }
            else if (historyButton.equals(view)) {
                Intent intent = new Intent(AttendanceRecording.this, LogAttendanceRecordingActivity.class);
                intent.putExtra("header", "Log " + header);
                startActivity(intent);
            }
            else if (myLocationButton.equals(view)) {
                // Re-centres the camera only when the map is ready, a location fix exists and the
                // GPS provider is on. In any other case the tap does nothing.
                if (googleMap != null && currentLatLng != null) {
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (gpsEnabled) {
                        googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(currentLatLng));
                    }
                }
            }
            else if (editCenterPointText.equals(view) || centerPointLayout.equals(view)) {
                Intent intent = new Intent(AttendanceRecording.this, CenterPoint.class);
                intent.putExtra("header", "Location List");
                // Request code 102 returns the chosen area to onActivityResult, which stores it
                // and redraws the area through applyCenterPoint.
                startActivityForResult(intent, 102);
            }
            else if (presenceLayout.equals(view)) {
                // For an IN tap, up to three steps can come before submission, tried in this
                // order. First, an FTW module, when data_ftw exists and is_ftw is "0" (a missing
                // value counts as "0"). Second, the health monitoring screen, when no declaration
                // has been made yet and showIn is set. Third, a module with code 105, when a
                // declaration exists, showIn is set and the meal flag is 1. If any of these
                // starts, submission waits for onActivityResult.
                boolean startedHealthFlow = false;
                if (statusText.getText().toString().equals("IN")) {
                    if (master.getData_ftw() != null && ApiContainer.valueOrDefault(master.getData_ftw().getIs_ftw(), "0").equals("0")) {
                        startedHealthFlow = true;
                        // The loader is given request code 103. Case 103 in onActivityResult marks
                        // FTW as done and then opens the health monitoring screen with code 100.
                        ModuleLauncher loader = new ModuleLauncher(AttendanceRecording.this, master.getData_ftw().getClass_name() + "#activity~attendance#rqst_code~103#header~" + ApiContainer.valueOrDefault(master.getData_ftw().getSUMBER(), ""), 103);
                    } else if (master.getIs_deklarasi_kesehatan() == 0 && showIn) {
                        startedHealthFlow = true;
                        Intent monitoringIntent = new Intent(AttendanceRecording.this, MonitoringKesehatan.class);
                        monitoringIntent.putExtra("header", "Monitoring Kesehatan Harian");
                        monitoringIntent.putExtra("nrp", nrpText.getText().toString());
                        monitoringIntent.putExtra("nama", namaText.getText().toString());
                        monitoringIntent.putExtra("location", cpLocation);
                        monitoringIntent.putExtra("presence", statusText.getText().toString());
                        monitoringIntent.putExtra("lokasi", centerPointEdit.getText().toString());
                        monitoringIntent.putExtra("is_wfo", wfo);
                        monitoringIntent.putExtra("KPC", false);
                        startActivityForResult(monitoringIntent, 100);
                    } else if (master.getIs_deklarasi_kesehatan() == 1 && showIn && master.getIsmeal() == 1) {
                        startedHealthFlow = true;
                        ModuleLauncher loader = new ModuleLauncher(AttendanceRecording.this, "com.calnovik.syvoro.activity.FormInputTorriTiaActivity#activity~blocking_syvoro", 105);
                    }
                }

                // This is the direct path. The area test uses the last known fix. The button is
                // disabled so the tap cannot be repeated, and the submission response enables it
                // again.
                if (!startedHealthFlow) {
                    if (isInsideArea()) {
                        presenceLayout.setEnabled(false);

                        // An OUT tap with showOut set either opens the pendingMessage module with
                        // code 88 (case 88 then calls checkAndSubmit on success) or goes through
                        // checkAndSubmit directly. An IN tap, or an OUT tap without showOut,
                        // submits at once because the area test has already passed.
                        if (statusText.getText().toString().equals("OUT") && showOut) {
                            if (!pendingMessage.isEmpty() && messageDone == 0) {
                                ModuleLauncher loader = new ModuleLauncher(AttendanceRecording.this, pendingMessage, 88);
                            } else {
                                checkAndSubmit();
                            }
                        } else {
                            submitAttendance();
                        }
                    } else {
                        // The button is left enabled when the position is outside the area, so the
                        // user can tap again after moving.
                        SnackbarHelper snackbar = new SnackbarHelper(AttendanceRecording.this, "You are outside on the area", "merah");
                    }
                } else {
                    presenceLayout.setEnabled(false);
                }
            }
            else if (qrLayout.equals(view)) {
                // qrCode stays empty until showQrCode has shown a code, so before that a tap on
                // the QR area does nothing.
                if (!TextUtils.isEmpty(qrCode)) {
                    Intent intent = new Intent(AttendanceRecording.this, QrCodeGenerator.class);
                    intent.putExtra("qr_code", qrCode);
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Setup runs in this order: clear the preference keys, set up the window, bind the views,
     * attach the listeners, configure the location request, and then start the master and
     * monitoring requests. Location updates do not start here. They start in onResume or after a
     * permission result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_recording);

        securePrefs = new SecurePreferences(this);
        // These two keys are removed on every create, so values left from an earlier run cannot
        // carry over into this screen.
        securePrefs.remove2("attendance_ftw");
        securePrefs.remove2("from_ftw");

        // Lets the layout draw behind the status bar and makes the status bar transparent, so the
        // map fills the top of the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        // header is used again as the title suffix of the history screen ("Log " + header).
        header = getIntent().getStringExtra("header");
        boolean fromSyvoro = getIntent().getBooleanExtra("from_syvoro", false);
        resumedOnce = false;

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        LinearLayout bodyLayout = findViewById(R.id.lnr_body);
        masterLayout = findViewById(R.id.rlt_master);
        presenceLayout = findViewById(R.id.lnr_presence);
        qrLayout = findViewById(R.id.lnr_qr);

        centerPointLayout = findViewById(R.id.lnr_center_point);

        statusText = findViewById(R.id.tv_status);
        editCenterPointText = findViewById(R.id.tv_edit_center_point);
        nrpText = findViewById(R.id.tv_nrp);
        namaText = findViewById(R.id.tv_nama);
        deptText = findViewById(R.id.tv_dept);
        dateText = findViewById(R.id.tv_tgl);
        deviceText = findViewById(R.id.tv_device);
        locationText = findViewById(R.id.tv_location_gps);
        resultPresenceText = findViewById(R.id.tv_result_presence);
        notePresenceText = findViewById(R.id.tv_note_presence);
        presenceText = findViewById(R.id.tv_presence);

        qrDescText = findViewById(R.id.tv_qr_desc);
        msgKesehatanText = findViewById(R.id.tv_msg_kesehatan);
        msgMasukKantorText = findViewById(R.id.tv_msg_masuk_kantor);

        centerPointEdit = findViewById(R.id.edt_center_point);

        DigitalClock digitalClock = findViewById(R.id.dc_jam);

        transSwitch = findViewById(R.id.switch_trans);

        resultExpandable = findViewById(R.id.exp_result_presence);
        noteExpandable = findViewById(R.id.exp_note_presence);
        locationExpandable = findViewById(R.id.exp_location_gps);
        qrExpandable = findViewById(R.id.exp_qr);

        backButton = findViewById(R.id.fb_back);
        historyButton = findViewById(R.id.fb_history);
        myLocationButton = findViewById(R.id.fb_my_location);

        qrImage = findViewById(R.id.img_qr_code);
        ImageView msgKesehatanImage = findViewById(R.id.img_msg_kesehatan);
        masukKantorImage = findViewById(R.id.img_msg_masuk_kantor);

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.sm_map);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout is measured and laid out by hand when the
        // marker bitmap is built.
        markerView = inflater.inflate(com.calnovik.onepama.R.layout.view_custom_marker, null);
        photoImage = markerView.findViewById(com.calnovik.onepama.R.id.img_photo_profile);
        profileImage = markerView.findViewById(com.calnovik.onepama.R.id.cv_profile);
        // Takes the profile picture of the first stored employee row. If the table is empty or the
        // picture is null, nothing is loaded and profileBitmap stays null.
        List<tbl_data_emp> tbl_data_emp_list = tbl_data_emp.listAll(tbl_data_emp.class);
        String profPic = tbl_data_emp_list.size() > 0 ? ApiContainer.nullToEmpty(tbl_data_emp_list.get(0).getProfile_picture()) : "";
        if (!TextUtils.isEmpty(profPic)) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            com.bumptech.glide.RequestBuilder<Bitmap> imageLoader = com.bumptech.glide.Glide.with(AttendanceRecording.this).asBitmap();

            imageLoader = imageLoader.load(profPic);
            // Glide loads the picture as a circle-cropped bitmap and stores it in profileBitmap
            // when it is ready. Only the first creation of the marker reads this bitmap. If it
            // arrives later, the marker that already exists keeps the fallback image.
            imageLoader.placeholder(com.calnovik.onepama.R.color.white)
                    .error(com.calnovik.onepama.R.drawable.bg_circle_crash2).circleCrop().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    Bitmap bitmapReady = resource;
                    profileBitmap = bitmapReady;
                }
            });
        }

        // Listeners are attached only after every view they compare against has been bound.
        tryAgainButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);

        historyButton.setOnClickListener(clickListener);
        myLocationButton.setOnClickListener(clickListener);

        editCenterPointText.setOnClickListener(clickListener);
        centerPointLayout.setOnClickListener(clickListener);
        presenceLayout.setOnClickListener(clickListener);
        qrLayout.setOnClickListener(clickListener);

        // High-accuracy updates arrive every 2 s, and no more often than every 1 s. This only
        // builds the request; requestCurrentLocation registers it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(2000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The master data request and the health monitoring request run at the same time. Nothing
        // here controls which response arrives first.
        GetData();

        ServiceAttRecording.getClientAttRecording().getMasterMonitoring(securePrefs.getString("token")).enqueue(new MonitoringCallback(this));

        // Shows the tap-target prompt on the QR image once. The flag is stored right after the
        // prompt is shown, so later creates skip it even if the prompt was dismissed without being
        // read.
        if (!securePrefs.getBoolean("tooltip_qr_vaksin")) {
            uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions<uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder> promptOptions = new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this);
            promptOptions.setTarget(R.id.img_qr_code);
            promptOptions.setPrimaryText("QR Code");
            promptOptions.setSecondaryText("Ini QR Code welneza vaksin kamu");
            promptOptions.setAnimationInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
            promptOptions.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            promptOptions.setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal());
            promptOptions.show();
            securePrefs.putBoolean2("tooltip_qr_vaksin", true);
        }
    }

    /**
     * Puts the screen into the loading state and fetches the master data asynchronously. If status
     * is true and the SID block check passes, it requests the profile, and ProfileCallback
     * continues from there. A SID block shows an info dialog that closes the activity. Error code
     * 500 is shown when status is false, the HTTP code is shown when the response is not
     * successful, and 522 is shown when the call fails.
     */
    public final void GetData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescText.setText(getResources().getString(com.calnovik.onepama.R.string.failed_desc));

        Call<ClsAttMaster> getLastSyncCall = ServiceAttRecording.getClientAttRecording().GetDataMasterAttWfo(securePrefs.getString("token"));
        getLastSyncCall.enqueue(new Callback<ClsAttMaster>() {
            @Override
            public void onResponse(Call<ClsAttMaster> call, Response<ClsAttMaster> response) {
                master = response.body();
                if (response.isSuccessful() && master != null) {
                    if (master.isStatus()) {
                        // This wfo value from the server stays in force only until the user picks
                        // an area (case 102 replaces it).
                        wfo = master.getHistory_position().isIs_wfo();

                        // A SID block is applied when data_sid_bc exists and is_not_pass is "0" or
                        // missing. Confirming the dialog closes the activity, so the profile is
                        // never requested.
                        if (master.getData_sid_bc() != null && ApiContainer.valueOrDefault(master.getData_sid_bc().getIs_not_pass(), "0").equals("0")) {
                            ApiContainer.showInfoDialog(AttendanceRecording.this, master.getInfo_sid(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        } else {
                            // The loading state is kept because the content only appears once the
                            // profile request has finished.
                            progressLayout.setVisibility(View.VISIBLE);
                            failedLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.GONE);
                            failedDescText.setText(getResources().getString(com.calnovik.onepama.R.string.failed_desc));

                            ServiceAttRecording.getClientOPA().GetProfile(securePrefs.getString("token"), securePrefs.getString("nrp")).enqueue(new ProfileCallback(AttendanceRecording.this));
                            showIn = master.isShow_in();
                            showOut = master.isShow_out();
                        }
                    } else {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        failedDescText.setText(ApiContainer.nullToEmpty(master.getRemarks()));
                        ApiContainer.showErrorCode(AttendanceRecording.this, 500, failedCodeText);
                    }
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                    ApiContainer.showErrorCode(AttendanceRecording.this, response.code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsAttMaster> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorCode(AttendanceRecording.this, 522, failedCodeText);
            }

        });

    }

    /**
     * Stops location updates. It clears the static listener only if the listener still points to
     * this instance, so a newer instance that registered in its own onResume stays registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapFragment.onDestroy();
        if (activeLocationCallback != null) {
            locationClient.removeLocationUpdates(activeLocationCallback);
        }
        if (LocationReceiver.listener == this) {
            LocationReceiver.listener = null;
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    /**
     * Each resume registers this instance as the provider-change listener and initialises the map
     * library.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();
        SocketApp.getInstance();
        LocationReceiver.listener = this;
        com.google.android.gms.maps.MapsInitializer.initialize(this);

        // After the first resume, if the date in dateText no longer matches today's date in the
        // same "EEEE, MMM dd, yyyy" format, everything is reloaded. This happens, for example,
        // when the screen stays open past midnight.
        String presentDate = DateFormatter.formatNow("EEEE, MMM dd, yyyy");
        if (resumedOnce) {
            if (!dateText.getText().toString().equals(presentDate)) {
                GetData();
            }
        } else {
            resumedOnce = true;
        }

        // If check returns false, locationPermitted is set and no updates are requested. If it
        // returns true, locationPermitted is cleared and location updates start.
        LocationChecker locationChecker = new LocationChecker();
        boolean locationState = locationChecker.check(this);

        if (!locationState) {
            locationPermitted = true;
        } else {
            locationPermitted = false;
            requestCurrentLocation();
        }

        // The presence button starts enabled once a fix exists. This mirrors the state that the
        // location callback sets again on each fix.
        if (currentLatLng != null) {
            presenceLayout.setEnabled(true);
        } else {
            presenceLayout.setEnabled(false);
        }
    }

    /**
     * Handles the result only when both arrays are non-empty, because an interrupted request
     * delivers empty arrays. If permission is granted, the map's my-location layer is turned on
     * and location updates start.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester permissionRequester = new PermissionRequester(AttendanceRecording.this, com.calnovik.onepama.R.drawable.ic_location_permission, "mengambil lokasi device untuk mengetahui lokasi aktual absensi karyawan dan sebegai validasi bahwa lokasi absensi hanya dapat dilakuan di area tertentu. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah Anda Setuju ? ", false);
            boolean permitted = permissionRequester.handleResult(permissions, grantResults);
            if (permitted) {
                locationPermitted = true;

                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(true);
                }
                requestCurrentLocation();
            }

        }
    }

    /**
     * Request codes: 100 is health monitoring, 101 is a location settings return, 88 is the module
     * opened before OUT, 104 and 105 are module forms, 1000 is a permission retry, 102 is area
     * selection and 103 is FTW. The success paths of 100, 104 and 105 only set pendingSubmit and
     * request a location. The actual submission happens later, in the location callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100:
                // Clears locationPermitted and checks again. If check returns false, only the flag
                // is set and the activity result is ignored.
                locationPermitted = false;
                LocationChecker locationChecker = new LocationChecker();
                boolean locationState = locationChecker.check(this);

                if (!locationState) {
                    locationPermitted = true;
                } else {
                    // On RESULT_OK the button is enabled again. If "success" is also true, an IN
                    // declaration is recorded in master so the next IN tap skips monitoring. A
                    // progress dialog then waits for the fix. RESULT_OK without success only
                    // enables the button again.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        presenceLayout.setEnabled(true);
                        if (data.getBooleanExtra("success", false)) {
                            if (statusText.getText().toString().equals("IN")) {
                                master.setIs_deklarasi_kesehatan(1);
                            }
                            pendingSubmit = 1;
                            DateFormatter.showProgress(AttendanceRecording.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Getting Location...");
                            requestCurrentLocation();
                        }
                    } else if (resultCode == Activity.RESULT_CANCELED){
                        // A cancelled health check opens the module with code 105, so the user is
                        // led to that form instead of back to a submittable screen.
                        ModuleLauncher loader = new ModuleLauncher(AttendanceRecording.this, "com.calnovik.syvoro.activity.FormInputTorriTiaActivity#activity~blocking_syvoro", 105);
                    }
                }
                break;
            // Only a cancelled result sets the flag again and runs the checker again. The
            // checker's result is not used.
            case 101:
                locationPermitted = false;
                if (resultCode == RESULT_CANCELED) {
                    locationPermitted = true;
                    LocationChecker locationChecker101 = new LocationChecker();
                    boolean locationState101 = locationChecker101.check(this);
                }
                break;
            case 88:
                // On success this submits with the last known fix and does not wait for a new one.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        boolean isSuccess = data.getBooleanExtra("success", false);
                        if (isSuccess) {
                            checkAndSubmit();
                        }
                    }
                }
                break;
            // Same as the success path of 100, except that success is read from the
            // "syvoro_success" extra.
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        boolean isSuccess = data.getBooleanExtra("syvoro_success", false);
                        if (isSuccess) {
                            if (statusText.getText().toString().equals("IN")) {
                                master.setIs_deklarasi_kesehatan(1);
                            }
                            pendingSubmit = 1;
                            DateFormatter.showProgress(AttendanceRecording.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Getting Location...");
                            requestCurrentLocation();
                        }
                    }
                }
                break;
            // Success does not change the declaration flag in master; it only queues the
            // submission. A cancel opens the same module with code 105 again, so cancelling brings
            // the user back to that form.
            case 105:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isSuccess = data.getBooleanExtra("syvoro_success", false);
                    if (isSuccess) {
                        pendingSubmit = 1;
                        DateFormatter.showProgress(AttendanceRecording.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Getting Location...");
                        requestCurrentLocation();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED){
                    ModuleLauncher loader = new ModuleLauncher(AttendanceRecording.this, "com.calnovik.syvoro.activity.FormInputTorriTiaActivity#activity~blocking_syvoro", 105);
                }
                break;
            // Asks for fine and coarse location again. If request returns true at once, it does
            // the same as a granted permission result.
            case 1000:
                PermissionRequester permissionRequester = new PermissionRequester(AttendanceRecording.this, com.calnovik.onepama.R.drawable.ic_location_permission, "mengambil lokasi device untuk mengetahui lokasi aktual absensi karyawan dan sebegai validasi bahwa lokasi absensi hanya dapat dilakuan di area tertentu. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi. Apakah anda Setuju ?", true);
                boolean permitted = permissionRequester.request(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                if (permitted) {
                    locationPermitted = true;

                    if (googleMap != null) {
                        googleMap.setMyLocationEnabled(true);
                    }
                    requestCurrentLocation();
                }
                break;
            // If the extra has no center point, cpLocation and cpPosition keep their earlier
            // values and are still applied. wfo falls back to true when the extra is missing. The
            // name is stored under the key "cp_posision".
            case 102:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        ClsAttCenterpoint cp = (ClsAttCenterpoint) data.getSerializableExtra("center_point");
                        if (cp != null) {
                            cpLocation = ApiContainer.nullToEmpty(cp.getCp_location());
                            cpPosition = ApiContainer.nullToEmpty(cp.getCp_position());
                            radiusValue = cp.getCp_radius();
                        }
                        centerPointEdit.setText(cpLocation);
                        securePrefs.putString2("cp_posision", cpLocation);
                        wfo = data.getBooleanExtra("is_wfo", true);

                        applyCenterPoint();
                    }
                }
                break;
            // The button is enabled for any result. On RESULT_OK, is_ftw is set to "1" so the next
            // IN tap skips FTW. Then health monitoring opens with the KPC flag passed through.
            case 103:
                presenceLayout.setEnabled(true);
                if (resultCode == RESULT_OK) {
                    if (master.getData_ftw() != null) {
                        master.getData_ftw().setIs_ftw("1");
                    }
                    boolean kpcSolved = data.getBooleanExtra("KPC", false);
                    Intent monitoringIntent = new Intent(AttendanceRecording.this, MonitoringKesehatan.class);
                    monitoringIntent.putExtra("header", "Monitoring Kesehatan Harian");
                    monitoringIntent.putExtra("nrp", nrpText.getText().toString());
                    monitoringIntent.putExtra("nama", namaText.getText().toString());
                    monitoringIntent.putExtra("location", cpLocation);
                    monitoringIntent.putExtra("presence", statusText.getText().toString());
                    monitoringIntent.putExtra("lokasi", centerPointEdit.getText().toString());
                    monitoringIntent.putExtra("is_wfo", wfo);
                    monitoringIntent.putExtra("KPC", kpcSolved);
                    startActivityForResult(monitoringIntent, 100);
                }
                break;
        }
    }

    /**
     * Removes the old shapes and vertices and then parses cpPosition. Several "#"-separated pairs
     * make a polygon and set areaType to 1. A single pair makes a circle of radiusValue metres and
     * sets areaType to 0. Spaces are removed before parsing. An empty cpPosition only clears the
     * shapes and leaves areaType and centerLatLng as they were. The map must be ready first,
     * because otherwise the shape call throws inside the try.
     */
    public final void applyCenterPoint() {
        if (polyline != null) {
            polyline.remove();
        }
        if (areaCircle != null) {
            areaCircle.remove();
        }
        areaPoints.clear();

        if (!TextUtils.isEmpty(cpPosition)) {
            try {
                String[] cpArray = cpPosition.split("#");
                // Example: "-1.10,116.80#-1.20,116.80#-1.20,116.90" splits into three vertices. If
                // an entry cannot be parsed, the catch shows the format snackbar. Any vertices
                // added before the failure stay in areaPoints, and areaType is already set to 1.
                if (cpArray.length > 1) {
                    areaType = 1;
                    for (String cpData : cpArray) {
                        cpData = cpData.replace(" ", "");
                        String[] cpList = cpData.split(",");

                        double cpLat = Double.parseDouble(cpList[0].trim());
                        double cpLng = Double.parseDouble(cpList[1].trim());
                        LatLng cpPoint = new LatLng(cpLat, cpLng);
                        areaPoints.add(cpPoint);
                    }

                    PolygonOptions polygonOptions = new PolygonOptions();
                    polygonOptions.addAll(areaPoints);
                    polygonOptions.strokeColor(getResources().getColor(com.calnovik.onepama.R.color.kuning));
                    polygonOptions.strokeWidth(2.0F);
                    polygonOptions.fillColor(getResources().getColor(com.calnovik.onepama.R.color.kuning3));

                    polyline = googleMap.addPolygon(polygonOptions);

                    // Fits the camera around all vertices, with 50 px of padding.
                    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                    for (LatLng point : areaPoints) {
                        boundsBuilder.include(point);
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 50));
                } else {
                    areaType = 0;
                    String[] cpList = cpArray[0].replace(" ", "").split(",");

                    double cpLat = Double.parseDouble(cpList[0].trim());
                    double cpLng = Double.parseDouble(cpList[1].trim());
                    centerLatLng = new LatLng(cpLat, cpLng);

                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(centerLatLng);
                    circleOptions.radius(radiusValue);
                    circleOptions.strokeColor(getResources().getColor(com.calnovik.onepama.R.color.kuning));
                    circleOptions.strokeWidth(2.0F);
                    circleOptions.fillColor(getResources().getColor(com.calnovik.onepama.R.color.kuning3));

                    areaCircle = googleMap.addCircle(circleOptions);

                    // The corners of a square around the circle lie √2·r from the centre, in the
                    // 225° (southwest) and 45° (northeast) directions. For r = 100 m, delta is
                    // about 141.4 m. The corners are then about 100 m south and west of the centre
                    // and about 100 m north and east of it, which frames the whole circle.
                    double delta = Math.sqrt(2.0) * radiusValue;

                    LatLng topLeftPoint = SphericalUtil.computeOffset(centerLatLng, delta, 225.0);
                    LatLng bottomRightPoint = SphericalUtil.computeOffset(centerLatLng, delta, 45.0);

                    LatLngBounds bounds = new LatLngBounds(topLeftPoint, bottomRightPoint);
                    googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 50));
                }
            } catch (Exception e) {
                SnackbarHelper snackbar = new SnackbarHelper(AttendanceRecording.this, "Format lokasi tidak sesuai", "merah");
            }
        }
    }

    /**
     * Shows the IN or OUT view from the switch state and from empData, which submitAttendance also
     * updates. Only IN shows the note and the QR code. OUT always collapses both of them.
     */
    public final void updatePresenceUi() {
        if (transSwitch.isChecked()) {
            statusText.setText("IN");
            presenceText.setText("Presence In");
            statusText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.hijau));
            presenceLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_btn_hijau);

            if (!TextUtils.isEmpty(empData.getNote())) {
                // The fromHtml overload with flags exists only from API 24 onward. Older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    notePresenceText.setText(Html.fromHtml(empData.getNote(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    notePresenceText.setText(Html.fromHtml(empData.getNote()));
                }
                noteExpandable.setExpanded(true);
            } else {
                noteExpandable.setExpanded(false);
            }

            // If IN has already been recorded, the server remarks are shown along with master's QR
            // code. Otherwise the result and QR sections are collapsed.
            if (empData.isCheckAttIn()) {
                resultPresenceText.setText(ApiContainer.nullToEmpty(empData.getRemarksIn()));
                resultExpandable.setExpanded(true);
                showQrCode(master);
            } else {
                resultExpandable.setExpanded(false);
                qrExpandable.setExpanded(false);
            }
        } else {
            statusText.setText("OUT");
            presenceText.setText("Presence Out");
            statusText.setTextColor(getResources().getColor(com.calnovik.onepama.R.color.merah));
            presenceLayout.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_btn_merah);
            noteExpandable.setExpanded(false);

            if (empData.isCheckAttOut()) {
                resultPresenceText.setText(ApiContainer.nullToEmpty(empData.getRemarksOut()));
                resultExpandable.setExpanded(true);
            } else {
                resultExpandable.setExpanded(false);
            }

            qrExpandable.setExpanded(false);
        }
    }

    /**
     * Draws the QR content as a 200×200 image with no quiet zone and adds the health and
     * office-entry messages. If the code is empty, the section collapses and the previous qrCode
     * stays. If encoding or drawing throws, the section also collapses. submitAttendance passes a
     * temporary ClsAttMaster here, so master itself is not changed.
     */
    public void showQrCode(ClsAttMaster qrMaster) {
        if (!TextUtils.isEmpty(qrMaster.getQr_code())) {
            qrCode = qrMaster.getQr_code();
            try {
                qrExpandable.setExpanded(true, true);
                com.google.zxing.qrcode.QRCodeWriter qrWriter = new com.google.zxing.qrcode.QRCodeWriter();
                final int WIDTH = 200;
                final int HEIGHT = 200;

                qrDescText.setText(ApiContainer.valueOrDefault(qrMaster.getQr_desc(), ""));
                com.google.zxing.common.BitMatrix bitMatrix = qrWriter.encode(ApiContainer.nullToEmpty(qrMaster.getQr_code()), com.google.zxing.BarcodeFormat.QR_CODE, WIDTH, HEIGHT, com.google.common.collect.ImmutableMap.of(com.google.zxing.EncodeHintType.MARGIN, 0));
                // The bitmap is filled module by module: 200 × 200 = 40,000 setPixel calls, black
                // where the matrix bit is set and white where it is not. RGB_565 is enough because
                // only two colours are used.
                Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);

                for (int x = 0; x < WIDTH; x++) {
                    for (int y = 0; y < HEIGHT; y++) {
                        bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                qrImage.setImageBitmap(bitmap);

                // Sets the border from the colour name. An unknown or empty name leaves the
                // previous background in place.
                switch (ApiContainer.nullToEmpty(qrMaster.getQr_color())) {
                    case "merah":
                        qrImage.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_text_stroke_merah);
                        break;
                    case "kuning":
                        qrImage.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_text_stroke_kuning);
                        break;
                    case "hijau":
                        qrImage.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_text_stroke_hijau);
                        break;
                }
                msgKesehatanText.setText(ApiContainer.valueOrDefault(qrMaster.getMsg_kesehatan(), ""));
                msgMasukKantorText.setText(ApiContainer.valueOrDefault(qrMaster.getMsg_masuk_kantor(), ""));
                if (qrMaster.isIs_masuk_kantor()) {
                    masukKantorImage.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_true);
                } else {
                    masukKantorImage.setImageResource(com.calnovik.onepama.R.drawable.ic_check_read_false);
                }
            } catch (Exception e) {
                qrExpandable.collapse();
                e.printStackTrace();
            }
        } else {
            qrExpandable.collapse();
        }
    }

    /**
     * For a circle, it computes the great-circle distance from the centre to the fix, rounds it to
     * whole metres and compares it with radiusValue. For a polygon, it tests whether the fix lies
     * inside the vertices, treating the edges as geodesic lines. If the centre, the vertices or
     * the fix is missing, it returns false. Every submission path calls this method first, so
     * submitAttendance always has a non-null currentLatLng.
     */
    public final boolean isInsideArea() {
        if (areaType == 0) {
            if (centerLatLng != null && currentLatLng != null) {
                double earthRadius = 6366000;

                double Lat1 = centerLatLng.latitude;
                double Lon1 = centerLatLng.longitude;
                double Lat2 = currentLatLng.latitude;
                double Lon2 = currentLatLng.longitude;

                // Divides by 180/π to convert degrees to radians. Example: a latitude gap of
                // 0.001° is about 1.745e-5 rad, and multiplying by the 6,366,000 m radius gives
                // about 111 m.
                Lat1 = Lat1/((float) (180/Math.PI));   Lon1 = Lon1/((float) (180/Math.PI));
                Lat2 = Lat2/((float) (180/Math.PI));   Lon2 = Lon2/((float) (180/Math.PI));

                // X1 + X2 expands cos lat1 · cos lat2 · cos(lon1 − lon2). Adding X3 gives the
                // cosine of the central angle.
                double X1 = Math.cos(Lat1) * Math.cos(Lon1) * Math.cos(Lat2) * Math.cos(Lon2);
                double X2 = Math.cos(Lat1) * Math.sin(Lon1) * Math.cos(Lat2) * Math.sin(Lon2);
                double X3 = Math.sin(Lat1) * Math.sin(Lat2);

                // great-circle distance in metres (spherical law of cosines)
                double Res = Math.acos(Math.min(1.0, X1 + X2 + X3)) * earthRadius;

                // "%.0f" rounds to whole metres. For example, 111.1 m becomes 111, which is
                // outside a 100 m radius and inside a 150 m radius.
                Integer ANGDist = Integer.valueOf(String.format("%.0f", Res));

                return ANGDist <= radiusValue;
            } else {
                return false;
            }

        } else {
            if (areaPoints.size() > 0 && currentLatLng != null) {
                return PolyUtil.containsLocation(currentLatLng, areaPoints, true);
            } else {
                return false;
            }
        }

    }

    /**
     * This registers continuous high-accuracy updates (2 s / 1 s intervals, set in onCreate). Each
     * call replaces the previous callback, and updates are removed when the activity is destroyed.
     */
    public void requestCurrentLocation() {
        try {
            if (activeLocationCallback != null) {
                locationClient.removeLocationUpdates(activeLocationCallback);
            }
            activeLocationCallback =
                    new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            // getLastLocation can be null. In that case currentLatLng keeps the
                            // previous fix, and the marker and geocoding below also use that
                            // earlier value.
                            Location location = locationResult.getLastLocation();

                            if (!isMockLocation) {
                                if (location != null) {
                                    boolean isMock = location.isFromMockProvider();
                                    isMockLocation = isMock;
                                }

                                // Confirming the dialog closes the activity. Because
                                // isMockLocation stays true, the dialog is not shown again on
                                // later updates.
                                if (isMockLocation) {
                                    ApiContainer.showInfoDialog(AttendanceRecording.this, "Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini", new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog dialog) {
                                            finish();
                                        }
                                    });
                                }
                            }

                            if (location != null) {
                                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            }

                            // Every update enables the presence button, so it becomes tappable
                            // within one update interval after a fix exists.
                            presenceLayout.setEnabled(true);

                            // The marker is created only once, the first time the map is ready.
                            // Later updates just move it. If the map is not ready yet, getMapAsync
                            // is started and the marker is created on a later update.
                            if (currentMarker != null) {
                                currentMarker.setVisible(true);
                                currentMarker.setPosition(currentLatLng);
                            } else {
                                if (googleMap != null) {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(currentLatLng);

                                    if (profileBitmap != null) {
                                        profileImage.setVisibility(View.VISIBLE);
                                        photoImage.setVisibility(View.GONE);
                                        profileImage.setImageBitmap(profileBitmap);
                                    } else {
                                        profileImage.setVisibility(View.GONE);
                                        photoImage.setVisibility(View.VISIBLE);
                                    }
                                    // render the marker layout into a bitmap for the map icon
                                    markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                                    markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
                                    markerView.buildDrawingCache();
                                    Bitmap bitmap = Bitmap.createBitmap(markerView.getMeasuredWidth(), markerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    // The view background, if any, is drawn first and the view on
                                    // top of it, so the marker bitmap matches how the layout looks
                                    // on screen.
                                    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                    final Drawable drawable = markerView.getBackground();
                                    if (drawable != null)
                                        drawable.draw(canvas);
                                    markerView.draw(canvas);

                                    markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap));
                                    currentMarker = googleMap.addMarker(markerOptions);

                                    // The camera jumps to the fix at zoom 17 only when no area
                                    // shape has been drawn, so it does not undo the area framing
                                    // set by applyCenterPoint.
                                    if (polyline == null && areaCircle == null) {
                                        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(currentLatLng, 17.0f));
                                    }
                                } else {
                                    mapFragment.getMapAsync(new MapReadyCallback(AttendanceRecording.this));
                                }
                            }

                            String locationName;
                            // getFromLocation runs inside this callback, which is delivered on the
                            // main looper. If it throws (for example when the geocoder service
                            // fails), the catch clears the address and pendingSubmit stays set, so
                            // the next update tries again.
                            Geocoder geocoder = new Geocoder(AttendanceRecording.this, Locale.getDefault());
                            List<Address> addresses;
                            try {

                                if (currentLatLng != null) {
                                    addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                    presenceLayout.setEnabled(true);

                                    if (addresses.size() > 0) {
                                        Address address = addresses.get(0);
                                        locationName = address.getAddressLine(0);

                                        locationText.setText(ApiContainer.nullToEmpty(locationName));
                                        locationExpandable.setExpanded(true);
                                    } else {
                                        locationText.setText("");
                                        locationExpandable.setExpanded(false);
                                    }

                                    // A queued submission goes ahead only after the address lookup
                                    // finishes, so att_location holds the newly resolved address.
                                    // The progress dialog may not exist, which is why dismissing
                                    // it is wrapped in a try.
                                    if (pendingSubmit != 0) {
                                        try { DateFormatter.progressDialog.dismiss(); } catch (Exception e) {}
                                        checkAndSubmit();
                                    }
                                } else {
                                    // With no fix yet, another update request is registered
                                    // instead of submitting. Each call replaces the callback.
                                    requestCurrentLocation();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                locationText.setText("");
                                locationExpandable.setExpanded(false);
                            }
                        }
                    };
            // Delivering updates on the main looper lets the callback change views directly. If
            // registration throws, for example a SecurityException when permission is missing, the
            // exception is only printed.
            locationClient.requestLocationUpdates(locationRequest, activeLocationCallback, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the area again with the latest fix. When the fix is outside, pendingSubmit is cleared
     * so a later fix does not submit on its own.
     */
    public final void checkAndSubmit() {
        boolean isInsideArea = isInsideArea();
        if (isInsideArea) {
            submitAttendance();
        } else {
            pendingSubmit = 0;
            SnackbarHelper snackbar = new SnackbarHelper(AttendanceRecording.this, "You are outside on the area", "merah");
        }
    }

    /**
     * These static helpers give other classes access to checkAndSubmit, updatePresenceUi and the
     * map initialisation callback.
     */
    public static void submitIfInsideArea(AttendanceRecording recording) {
        recording.checkAndSubmit();
    }

    public static void refreshPresenceUi(AttendanceRecording recording) {
        recording.updatePresenceUi();
    }

    public static void loadMap(AttendanceRecording recording) {
        recording.mapFragment.getMapAsync(new MapInitCallback(recording));
    }

    /**
     * pendingSubmit is cleared first so the location callback cannot start a second submission
     * while this one is running. The button is disabled until a response or failure arrives.
     * Callers must have passed isInsideArea, which guarantees that currentLatLng is not null.
     */
    public void submitAttendance() {
        pendingSubmit = 0;
        presenceLayout.setEnabled(false);
        DateFormatter.showProgress(AttendanceRecording.this, getResources().getString(com.calnovik.onepama.R.string.please_wait), getResources().getString(com.calnovik.onepama.R.string.submit_data));
        ClsAttSubmit clsAttSubmit = new ClsAttSubmit();
        clsAttSubmit.setSuhu_tubuh(30.0);
        // The attendance time comes from the device clock in "HH:mm:ss" format. The transaction
        // type is read from the text of statusText, either "IN" or "OUT".
        clsAttSubmit.setAttendance_hour(DateFormatter.formatNow("HH:mm:ss"));
        clsAttSubmit.setNrp(nrpText.getText().toString());
        clsAttSubmit.setName(namaText.getText().toString());
        clsAttSubmit.setDept(deptText.getText().toString());

        clsAttSubmit.setDstrct_code(empData.getDistrik());
        clsAttSubmit.setTrans(statusText.getText().toString());
        clsAttSubmit.setCp_position(cpPosition);
        clsAttSubmit.setCp_location(cpLocation);
        // The position is sent as "lat,lng", for example "-1.2345,116.789", built from the doubles
        // with String.valueOf.
        clsAttSubmit.setAtt_position(String.valueOf(currentLatLng.latitude) + "," + String.valueOf(currentLatLng.longitude));
        clsAttSubmit.setAtt_location(locationText.getText().toString());
        clsAttSubmit.setTimezone(ApiContainer.timeZoneLabel());

        String idPackage = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Collects device and build properties into one string, using "#" to separate the labelled
        // entries. The string is sent as device_id.
        String appSpecs = new StringBuilder()
                .append("Device ID: ").append(idPackage)
                .append("#Serial: ").append(Build.SERIAL)
                .append("#Model: ").append(Build.MODEL)
                .append("#ID: ").append(Build.ID)
                .append("#Manufacture: ").append(Build.MANUFACTURER)
                .append("#Brand: ").append(Build.BRAND)
                .append("#Type: ").append(Build.TYPE)
                .append("#User: ").append(Build.USER)
                .append("#Base: ").append(Build.VERSION_CODES.BASE)
                .append("#Incremental: ").append(Build.VERSION.INCREMENTAL)
                .append("#Board: ").append(Build.BOARD)
                .append("#Host: ").append(Build.HOST)
                .append("#Fingerprint: ").append(Build.FINGERPRINT)
                .append("#SDK Version:  ").append(Build.VERSION.SDK_INT)
                .append("#Android Version: ").append(Build.VERSION.RELEASE)
                .append("#Application Code: ").append(147)
                .append("#Application Name: ").append("6.12.1")
                .append("#Application Built Type: ").append("release")
                .append("#Application Application ID: ").append("com.calnovik.onepama")
                .append("#Application DEBUG: ").append(false)
                .toString();
        clsAttSubmit.setDevice_id(appSpecs);
        DeviceInfo deviceInfo = new DeviceInfo();
        clsAttSubmit.setMac_address(deviceInfo.getMacAddress());

        Call<ClsAttSubmit.Return> onsubmitOpss = ServiceAttRecording.getClientAttRecording().SubmitAttendanceWfo(securePrefs.getString("token"), clsAttSubmit);
        onsubmitOpss.enqueue(new Callback<ClsAttSubmit.Return>() {
            // On both a response and a failure, the progress dialog is dismissed (inside a try,
            // since it may not exist) and the button is enabled again. A null body with HTTP
            // success shows nothing more. A failed HTTP status or a network failure opens a retry
            // dialog. The retry goes through checkAndSubmit, so it uses the current fix.
            @Override
            public void onResponse(Call<ClsAttSubmit.Return> call, Response<ClsAttSubmit.Return> response) {
                try {
                    DateFormatter.progressDialog.dismiss();

                } catch (Exception e) {}
                presenceLayout.setEnabled(true);

                if (response.isSuccessful()) {
                    ClsAttSubmit.Return attReturn = response.body();
                    if (attReturn != null) {
                        // status true shows the QR code, the note and the remarks. It records the
                        // result in empData, plays the notification sound, vibrates for 1 s and
                        // shows the success dialog.
                        if (attReturn.isStatus()) {
                            noteExpandable.setExpanded(true);
                            // A temporary ClsAttMaster carries the QR fields into showQrCode, so
                            // master is left untouched.
                            ClsAttMaster qrMaster = new ClsAttMaster();
                            qrMaster.setQr_code(attReturn.getQr_code());
                            qrMaster.setQr_color(attReturn.getQr_color());
                            qrMaster.setQr_desc(attReturn.getQr_desc());
                            qrMaster.setMsg_kesehatan(attReturn.getMsg_kesehatan());
                            qrMaster.setMsg_masuk_kantor(attReturn.getMsg_masuk_kantor());
                            qrMaster.setIs_masuk_kantor(attReturn.isIs_masuk_kantor());
                            showQrCode(qrMaster);

                            if (!TextUtils.isEmpty(attReturn.getNote())) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    notePresenceText.setText(Html.fromHtml(attReturn.getNote(), Html.FROM_HTML_MODE_COMPACT));
                                } else {
                                    notePresenceText.setText(Html.fromHtml(attReturn.getNote()));
                                }
                            } else {
                                noteExpandable.setExpanded(false);
                                qrExpandable.setExpanded(false);
                            }

                            if (!TextUtils.isEmpty(attReturn.getRemarks())) {
                                resultPresenceText.setText(attReturn.getRemarks());
                                resultExpandable.setExpanded(true);
                            } else {
                                resultExpandable.setExpanded(false);
                            }

                            // The type is compared without regard to case. Updating empData lets
                            // updatePresenceUi show the saved result when the switch changes,
                            // without loading the data again.
                            if (ApiContainer.nullToEmpty(clsAttSubmit.getTrans()).equalsIgnoreCase("in")) {
                                empData.setNote(attReturn.getNote());
                                empData.setRemarksIn(attReturn.getRemarks());
                                empData.setCheckAttIn(true);
                            } else if (ApiContainer.nullToEmpty(clsAttSubmit.getTrans()).equalsIgnoreCase("out")) {
                                empData.setRemarksOut(attReturn.getRemarks());
                                empData.setCheckAttOut(true);
                            }

                            final Context contextAtt = AttendanceRecording.this;
                            try {
                                // If the sound fails, the error is only printed and the vibration
                                // still runs.
                                Uri defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                Ringtone r = RingtoneManager.getRingtone(contextAtt, defaultTone);
                                r.play();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Vibrator vibrator = (Vibrator) contextAtt.getSystemService(VIBRATOR_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(1000);
                            }
                            ApiContainer.showSuccessDialog(AttendanceRecording.this, attReturn.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {}
                            });
                        } else {
                            // When status is false, the same details are shown only if
                            // show_icon_detail is set. The error dialog with the remarks is shown
                            // in every status-false case.
                            if (response.body().isShow_icon_detail()) {
                                noteExpandable.setExpanded(true);

                                ClsAttMaster qrMaster = new ClsAttMaster();
                                qrMaster.setQr_code(attReturn.getQr_code());
                                qrMaster.setQr_color(attReturn.getQr_color());
                                qrMaster.setQr_desc(attReturn.getQr_desc());
                                qrMaster.setMsg_kesehatan(attReturn.getMsg_kesehatan());
                                qrMaster.setMsg_masuk_kantor(attReturn.getMsg_masuk_kantor());
                                qrMaster.setIs_masuk_kantor(attReturn.isIs_masuk_kantor());
                                showQrCode(qrMaster);

                                if (!TextUtils.isEmpty(attReturn.getNote())) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        notePresenceText.setText(Html.fromHtml(attReturn.getNote(), Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        notePresenceText.setText(Html.fromHtml(attReturn.getNote()));
                                    }
                                } else {
                                    noteExpandable.setExpanded(false);
                                    qrExpandable.setExpanded(false);
                                }

                                if (ApiContainer.nullToEmpty(clsAttSubmit.getTrans()).equalsIgnoreCase("in")) {
                                    empData.setNote(attReturn.getNote());
                                    empData.setRemarksIn(attReturn.getRemarks());
                                    empData.setCheckAttIn(true);
                                } else if (ApiContainer.nullToEmpty(clsAttSubmit.getTrans()).equalsIgnoreCase("out")) {
                                    empData.setRemarksOut(attReturn.getRemarks());
                                    empData.setCheckAttOut(true);
                                }
                            }

                            ApiContainer.showErrorDialog(AttendanceRecording.this, attReturn.getRemarks());
                        }
                    }
                } else {
                    ApiContainer.showRetryDialog(AttendanceRecording.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View dialog) {
                            checkAndSubmit();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsAttSubmit.Return> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();

                } catch (Exception e) {}
                presenceLayout.setEnabled(true);

                ApiContainer.showRetryDialog(AttendanceRecording.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View dialog) {
                        checkAndSubmit();
                    }
                });
            }
        });
    }

    /**
     * Runs when LocationReceiver reports a provider change. Only a change to disabled while
     * locationPermitted is false sets the flag and runs the checker. The flag then blocks further
     * checks until onResume or cases 100 and 101 clear it.
     */
    @Override
    public void onProviderStateChanged(boolean enabled) {
        if (!enabled) {
            if (!locationPermitted) {
                locationPermitted = true;
                LocationChecker locationChecker = new LocationChecker();
                boolean locationState = locationChecker.check(this);
            }
        }
    }

}
