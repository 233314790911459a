/*
 * Runs the login screen, which checks credentials and a captcha, signs the user in with a password
 * or a fingerprint, and gathers the device location to send to the server after login. onCreate
 * wires the views, shows the EULA and a one-time tooltip, optionally opens the biometric prompt,
 * and starts a chain of location, camera and storage permission requests. That same chain is
 * walked again from onActivityResult, onRequestPermissionsResult and onProviderStateChanged. The
 * fields latitude, longitude, captchaKey and captchaRequired are shared with the static login,
 * refreshCaptcha and submitUserInfo helpers and with the callback objects they hand the activity
 * to. locationPending keeps ensureLocation from re-prompting while a location-settings request is
 * unresolved.
 */
package com.calnovik.onepama;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsLogin;
import com.calnovik.onepama.model.ClsUserInfo;
import com.calnovik.onepama.service.SocketApp;
import com.calnovik.onepama.table.app.tbl_menu_home;

import app.util.ApiContainer;
import app.callbacks.VpnDetector;
import app.auth.account.SnackbarHelper;
import app.core.ui.helper.LocationSettingsChecker;
import app.auth.account.PermissionRequester;
import app.callbacks.EulaDialog;
import app.callbacks.PrivacyPolicyDialog;
import app.callbacks.AgincourtBiometricCallback;
import app.callbacks.AgincourtProgressRunnable;
import app.callbacks.AgincourtLoginCallback;
import app.callbacks.AgincourtSessionCallback;
import app.callbacks.AgincourtCaptchaCallback;
import app.notification.LocationReceiver;
import app.notification.ConnectivityReceiver;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Both listener interfaces are fed by the SocketApp singleton, and only while the activity is
 * between onResume and onPause.
 */
public class LoginAgincourt extends AppCompatActivity implements LocationReceiver.ProviderChangeListener, ConnectivityReceiver.NetworkChangeListener {

    public LinearLayout captchaLayout, captchaGetLayout;
    public EditText usernameField, passwordField, captchaField;
    public Button loginButton;
    public TextView versionText, captchaText, loginGuideText, forgotPasswordText, userAgreeText;
    public ImageView indicatorImage, showHidePassImage, reloadImage, biometricImage;
    public SpinKitView captchaProgress;

    /**
     * captchaKey is sent with every login and is blanked by refreshCaptcha before a new captcha is
     * requested.
     */
    public String captchaKey, spareText;
    /**
     * While false, the login button skips both captcha checks, so a login can be sent with an
     * empty captcha field.
     */
    public boolean captchaRequired = false;
    /**
     * These stay null until fetchLastLocation runs with a permission granted, and submitUserInfo
     * sends "0" for either one that is still null.
     */
    public String latitude, longitude;
    /**
     * True while location is off and the user still has to respond; ensureLocation returns at once
     * while it is set.
     */
    public boolean locationPending = false;

    public SecurePreferences preferences;
    public EulaDialog eulaDialog;
    public PrivacyPolicyDialog userAgreeDialog;

    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    /**
     * Created only when biometric login is enabled, so onDestroy must null-check it before
     * shutting it down.
     */
    private ExecutorService biometricExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_agincourt);

        preferences = new SecurePreferences(this);

        captchaLayout = findViewById(R.id.lnr_captcha);
        captchaGetLayout = findViewById(R.id.lnr_captcha_get);
        LinearLayout passwordLayout = findViewById(R.id.lnr_password);
        usernameField = findViewById(R.id.edt_username);
        passwordField = findViewById(R.id.edt_password);
        captchaField = findViewById(R.id.edt_captcha);
        loginButton = findViewById(R.id.btn_login);
        versionText = findViewById(R.id.tv_version);
        captchaText = findViewById(R.id.tv_captcha);
        loginGuideText = findViewById(R.id.tv_petunjuk_login);
        forgotPasswordText = findViewById(R.id.tv_lupa_password);
        userAgreeText = findViewById(R.id.tv_user_agree);
        indicatorImage = findViewById(R.id.img_indicator);
        showHidePassImage = findViewById(R.id.img_show_hide_pass);
        reloadImage = findViewById(R.id.img_reload);
        biometricImage = findViewById(R.id.img_biometrics);
        captchaProgress = findViewById(R.id.prgs_captcha);

        // The version label is the string resource followed directly by the literal, with ""
        // passed as the fallback value.
        versionText.setText(ApiContainer.valueOrNotAvailable(getResources().getString(R.string.version) + "6.12.1", ""));

        // The dialog is made non-cancelable, so it keeps the screen until the "eula" preference
        // becomes true.
        if (!preferences.getBoolean("eula")) {
            eulaDialog = new EulaDialog(this);
            eulaDialog.show();
            eulaDialog.setCancelable(false);
        }

        // Prefills the last stored username; login later compares the typed name against this same
        // "pnrp" value.
        if (!TextUtils.isEmpty(preferences.getString("pnrp"))) {
            usernameField.setText(preferences.getString("pnrp"));
        }

        // The selected state of the eye icon tracks whether the password is shown, and each tap
        // flips both the state and the transformation.
        showHidePassImage.setOnClickListener(v -> {
            if (showHidePassImage.isSelected()) {
                showHidePassImage.setSelected(false);
                passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                showHidePassImage.setSelected(true);
                passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // Passes the activity itself so the static helper can reach its views and fields.
        captchaGetLayout.setOnClickListener(v -> refreshCaptcha(this));

        loginButton.setOnClickListener(v -> {
            // The nested ternaries return the first failing rule in order: username, password,
            // captcha present, captcha matches the displayed text. For example, an empty username
            // gives please_enter plus that field's hint, and later rules are not checked.
            String error = TextUtils.isEmpty(usernameField.getText().toString()) ? getResources().getString(R.string.please_enter) + usernameField.getHint() :
                    TextUtils.isEmpty(passwordField.getText().toString()) ? getResources().getString(R.string.please_enter) + passwordField.getHint() :
                            captchaRequired && TextUtils.isEmpty(captchaField.getText().toString()) ? getResources().getString(R.string.please_enter) + captchaField.getHint() :
                                    captchaRequired && !captchaField.getText().toString().equals(captchaText.getText().toString()) ? getResources().getString(R.string.wrong_captcha) :
                                            "";

            // An empty result means every check passed, so only then is the password login sent.
            if (!TextUtils.isEmpty(error)) {
                new SnackbarHelper(this, error, "merah");
            } else {
                login(this, false);
            }
        });

        // This is reachable only when the prompt was built below, because otherwise the icon is
        // GONE and cannot be tapped.
        biometricImage.setOnClickListener(view -> {
            biometricPrompt.authenticate(promptInfo);
        });

        loginGuideText.setOnClickListener(v -> {
            Intent towalkthrough = new Intent(this, PanduanLogin.class);
            towalkthrough.putExtra("header", loginGuideText.getText().toString());
            startActivity(towalkthrough);
        });

        forgotPasswordText.setOnClickListener(v -> {
            Intent toforgotPassword = new Intent(this, ForgotPassword.class);
            toforgotPassword.putExtra("header", forgotPasswordText.getText().toString());
            startActivity(toforgotPassword);
        });

        userAgreeText.setOnClickListener(view -> {
            userAgreeDialog = new PrivacyPolicyDialog(this);
            userAgreeDialog.show();
        });

        // Needs both device support and the "biometric_login" preference; the prompt opens right
        // away, and the icon lets the user open it again after cancelling.
        if (ApiContainer.hasBiometricFeature(this) && preferences.getBoolean("biometric_login")) {
            biometricExecutor = Executors.newSingleThreadExecutor();
            biometricPrompt = new BiometricPrompt(this, biometricExecutor, new AgincourtBiometricCallback(this));
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getResources().getString(R.string.biometric_title))
                    .setSubtitle(getResources().getString(R.string.biometric_sub))
                    .setNegativeButtonText(getResources().getString(R.string.cancel))
                    .build();
            biometricPrompt.authenticate(promptInfo);
            biometricImage.setVisibility(View.VISIBLE);
        } else {
            biometricImage.setVisibility(View.GONE);
        }

        PermissionRequester location = new PermissionRequester(this, R.drawable.ic_location_permission, "mengambil lokasi device untuk Modul seperti Attendance Recording. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi.", true);
        // Camera is asked for only once location is reported granted, and storage only after
        // camera and only on SDK 32 or lower. The same chain appears in the result handlers, so
        // each grant moves the sequence on.
        if (location.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
            ensureLocation();
            PermissionRequester camera = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil gambar", true);
            if (camera.request(new String[]{"android.permission.CAMERA"}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // Build.VERSION_CODES.Tiramisu == 33
                new PermissionRequester(this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file", true).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
            }
        }

        // One-time tooltip on the password field pointing to fingerprint login
        if (!preferences.getBoolean("tooltip_pswwrd")) {
            uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder tooltip = new MaterialTapTargetPrompt.Builder(this);
            tooltip.setTarget(R.id.lnr_password);
            tooltip.setPrimaryText("Fingerprint Login");
            tooltip.setSecondaryText("Kamu bisa menggunakan fitur Fingerprint dengan Enable Biometric Login di menu Profile SiteHub ");
            tooltip.setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground());
            tooltip.setPromptFocal(new RectanglePromptFocal());
            tooltip.show();
            // The flag is stored right after show, so the tooltip appears once whether or not the
            // user taps it.
            preferences.putBoolean2("tooltip_pswwrd", true);
        }
    }


    public final void fetchLastLocation() {
        // Clears the pending flag first, since a fetch means location settings are no longer
        // waiting on the user.
        locationPending = false;
        // With neither permission granted, latitude and longitude keep their previous values,
        // which may still be null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                Criteria criteria = new Criteria();
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Passing true asks only among enabled providers; if none is enabled the result is
                // null and no location is read.
                String bestProvider = locationManager.getBestProvider(criteria, true);
                Location location = bestProvider != null ? locationManager.getLastKnownLocation(bestProvider) : null;
                // A missing provider or no cached fix gives 0, so both fields become "0.0".
                double lat = location != null ? location.getLatitude() : 0;
                double lng = location != null ? location.getLongitude() : 0;
                latitude = String.valueOf(lat);
                longitude = String.valueOf(lng);
            } catch (Exception e) {
                latitude = String.valueOf(0);
                longitude = String.valueOf(0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 covers the location-settings result: OK reads the location, and a cancel
        // marks it pending and runs the settings check again. Any other result code leaves the
        // flag cleared.
        if (requestCode == 101) {
            locationPending = false;
            if (resultCode == Activity.RESULT_OK) {
                fetchLastLocation();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                locationPending = true;
                new LocationSettingsChecker().check(this);
            }
        } else if (requestCode == 1000) {
            PermissionRequester location = new PermissionRequester(this, R.drawable.ic_location_permission, "mengambil lokasi device untuk Modul seperti Attendance Recording. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi.", true);
            if (location.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
                ensureLocation();
                PermissionRequester camera = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil gambar", true);
                if (camera.request(new String[]{"android.permission.CAMERA"}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // Build.VERSION_CODES.Tiramisu == 33
                    new PermissionRequester(this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file", true).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays are ignored, so nothing in the chain is retried for them.
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester permissionRequester = new PermissionRequester(this);
            // The chain is only walked again when onResult returns true for these results.
            if (permissionRequester.onResult(permissions, grantResults)) {
                PermissionRequester location = new PermissionRequester(this, R.drawable.ic_location_permission, "mengambil lokasi device untuk Modul seperti Attendance Recording. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi.", true);
                if (location.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) {
                    ensureLocation();
                    PermissionRequester camera = new PermissionRequester(this, R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil gambar", true);
                    if (camera.request(new String[]{"android.permission.CAMERA"}) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // Build.VERSION_CODES.Tiramisu == 33
                        new PermissionRequester(this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file", true).request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and clearing in onPause keeps the singleton from calling back into an
        // activity that is not in the foreground.
        SocketApp.getInstance().setLocationListener(this);
        SocketApp.getInstance().setConnectivityListener(this);
        ApiContainer.loadImageFromApi(this, indicatorImage);
        // The VPN check runs on every resume, so it repeats each time the user returns to this
        // screen.
        new VpnDetector().blockIfVpn(this);
    }

    @Override
    public void onPause() {
        // Set to null before super.onPause so no network or provider event reaches the paused
        // activity.
        SocketApp.getInstance().setLocationListener(null);
        SocketApp.getInstance().setConnectivityListener(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (biometricExecutor != null) {
            biometricExecutor.shutdown();
        }
        super.onDestroy();
    }

    //Check Location....

    public final void ensureLocation() {
        // Avoids a second settings check while one is already waiting on the user.
        if (locationPending) return;
        // When the check reports location as off, only the pending flag is set here; the location
        // is read later, when request 101 returns OK.
        boolean locationEnable = new LocationSettingsChecker().check(this);
        if (locationEnable) {
            locationPending = false;
            fetchLastLocation();
        } else {
            locationPending = true;
        }
    }

    public static void refreshCaptcha(LoginAgincourt instance) {
        // The spinner replaces the reload icon and captcha text until a response comes back.
        instance.captchaProgress.setVisibility(View.VISIBLE);
        instance.reloadImage.setVisibility(View.GONE);
        instance.captchaText.setVisibility(View.GONE);
        instance.captchaText.setText("");
        // The old key and text are cleared before the request, so no earlier captcha remains while
        // the new one is in flight.
        instance.captchaKey = "";
        // The captcha is requested with the raw ANDROID_ID, while login sends that ID hex-encoded.
        ApiContainer.createCoreService().generateCaptcha(Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID)).enqueue(new AgincourtCaptchaCallback(instance));
    }

    //First Login.....

    public static void login(LoginAgincourt instance, boolean biometricLogin) {
        // The progress runnable is posted to the UI thread because this can be reached from the
        // biometric callback, which runs on the executor thread.
        instance.runOnUiThread(new AgincourtProgressRunnable(instance));
        //check if user change
        if (!instance.usernameField.getText().toString().equals(instance.preferences.getString("pnrp"))) {
            // All cached home-menu rows are deleted so a different user does not see the previous
            // user's menu.
            com.orm.SugarRecord.deleteAll(tbl_menu_home.class);
        }
        String deviceID = ApiContainer.toHexString(Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID));
        ClsLogin clsLogin = new ClsLogin();
        clsLogin.setUsername(instance.usernameField.getText().toString());
        // For fingerprint login the password field is ignored and the hex-encoded ANDROID_ID is
        // sent in its place, tagged by appl "finger"; password login sends an empty appl.
        clsLogin.setPassword(biometricLogin ? deviceID : instance.passwordField.getText().toString());
        clsLogin.setCaptcha_key(instance.captchaKey);
        clsLogin.setCaptcha(instance.captchaField.getText().toString());
        clsLogin.setAppl(biometricLogin ? "finger" : "");
        // The callback receives the same flag, so it can tell which of the two login modes
        // produced the response.
        ApiContainer.createCoreService().login(clsLogin).enqueue(new AgincourtLoginCallback(instance, biometricLogin));
    }

    //Update / Submit user info

    public static void submitUserInfo(LoginAgincourt instance) {
        // The progress dialog is shown before the request and is left open for the session
        // callback.
        ApiContainer.showProgress(instance, instance.getResources().getString(R.string.please_wait), instance.getResources().getString(R.string.submit_data));
        ClsUserInfo clsUserInfo = new ClsUserInfo();
        clsUserInfo.setPid_user(instance.preferences.getString("pid_user"));
        clsUserInfo.setApkversion("147(6.12.1)");
        clsUserInfo.setDevice_id(ApiContainer.deviceInfo(instance));
        // The location is sent as "lat,lng", with "0" for any field still null, for example "0,0"
        // before any fetch, or "0.0,0.0" after a fetch found no fix.
        clsUserInfo.setDevice_location((instance.latitude != null ? instance.latitude : String.valueOf(0)) + "," + (instance.longitude != null ? instance.longitude : String.valueOf(0)));

        // Authenticates with the stored "token", so it must run after a login has saved one.
        ApiContainer.createCoreService().updateApkVersion(instance.preferences.getString("token"), clsUserInfo).enqueue(new AgincourtSessionCallback(instance));
    }

    @Override
    public void onNetworkChanged() {
        // Reloads the indicator image on each connectivity change, the same as on resume.
        ApiContainer.loadImageFromApi(this, indicatorImage);
    }

    @Override
    public void onProviderStateChanged(boolean providerEnable) {
        PermissionRequester location = new PermissionRequester(this, R.drawable.ic_location_permission, "mengambil lokasi device untuk Modul seperti Attendance Recording. Data yang diambil adalah koordinat longitude, latitude, dan deskripsi tempat berdasarkan titik lokasi.", true);
        // ensureLocation runs only when location permission is reported granted and the provider
        // has just turned off; when the provider turns back on, nothing is fetched here.
        if (location.request(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}) && !providerEnable) {
            ensureLocation();
        }
    }
}
