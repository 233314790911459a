/*
 * Drives an asset-taking screen: the asset's details arrive in the launching Intent, the user
 * picks location, sub-location and status from spinners, takes a photo and confirms. A captured
 * photo goes from the camera into an app-specific temp file, is re-encoded into a shared
 * Pictures/1Field folder, uploaded, and recorded as an image row. Confirming saves the
 * asset-taking row and the asset flag through SugarRecord, then sends the unsubmitted rows to two
 * sync endpoints; rows keep SUBMIT at 0 until a sync succeeds, so failed uploads stay local as
 * drafts. The generated ID in tvIdCalvoto ties the record and its images together, while
 * pathImage, imageName and currentPhotoPath carry the photo between the camera result, upload and
 * preview handlers. Location comes from a GoogleApiClient connected in onStart and disconnected in
 * onStop, with a second client built in onResume to ask for GPS to be switched on.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.util.ApiContainer;
import app.calvoto.listener.AssetTakingConnectionCallbacks;
import app.calvoto.listener.AssetTakingConnectionFailedListener;
import app.calvoto.listener.AssetTakingLocationListCallback;
import app.calvoto.listener.AssetTakingSubLocationCallback;
import app.calvoto.listener.AssetTakingLocationListener;
import app.calvoto.listener.AssetTakingResolutionCallback;
import app.callbacks.ServerConfig;
import app.auth.account.DateFormatter;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.CalvotoReturnValue;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_calvoto;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own map-ready callback, GoogleApiClient callback and click listener for the submit
 * and cancel buttons; the listener helper classes used below receive this activity as a
 * constructor argument.
 */
public class CalvotoAssetTakingActivity extends AppCompatActivity implements OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {
  public boolean initialized = false;
  public List<LatLng> latLngList = new ArrayList<>();
  public GoogleMap googleMap;
  private static final String TAG = "CalvotoAssetTakingActivity";
  /**
   * googleApiClient feeds location updates and is connected from onStart to onStop;
   * locationApiClient is rebuilt in onResume for the GPS-settings check and disconnected in
   * onDestroy.
   */
  public GoogleApiClient googleApiClient, locationApiClient;
  public boolean loaded;
  /**
   * Supplies the token, nrp and district values read for each request and each saved row.
   */
  public SecurePreferences securePreferences;
  public EditText tvDept, tvLokasi, tvNamaAsset, tvRemarks, tvLatitude, tvLongitude;
  public EditText edtLongt, edtLati, tvIdCalvoto, edtRemarks;
  public Button btnSubmit, btnCancel;
  public TextView tvNamaFoto;
  public TextView tvNamaPhoto;
  public TextView tvAlamat;
  public ImageView imgPhotoProfile, imgPhoto, imgHasilFoto, imgCancelFoto;
  public LinearLayout lnrAmbilFoto;
  public LinearLayout lnrPreFoto;
  /**
   * pathImage holds the current photo: a bare stored name when loaded from an earlier record, an
   * absolute file path after a capture; imageName is the bare file name inside 1Field;
   * currentPhotoPath is the raw camera output; tanggal is overwritten with the current time by
   * saveData and saveImageRecord.
   */
  public String imageName, pathImage, currentPhotoPath, imageUrl, noAsset, idAsset, dept, lokasi, namaAsset, tanggal, remarks, latitude, longitude, district;
  public LinearLayout lnrPrePhoto;
  public Spinner spnStatus, spnLokasi, spnSublokasi;
  public List<String> lokasiList = new ArrayList<>();
  public List<String> sublokasiList = new ArrayList<>();
  public ArrayAdapter<String> lokasiAdapter;
  public ArrayAdapter<String> sublokasiAdapter;
  public View customMarkerView;
  public LatLng latLng;
  public Marker marker;
  /**
   * Writes the asset-taking record and the asset's inactive flag locally before syncing, so the
   * data survives as a draft if the upload fails. Reuses an existing row with the same ID_CALVOTO,
   * otherwise creates one with a fresh PID.
   */
  public static void saveData(CalvotoAssetTakingActivity source_activity) {
    // Minute precision on a 24-hour clock; the same string goes into both TANGGAL and
    // CREATED_DATE.
    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    source_activity.tanggal = sdfDate.format(new Date());

    List<tbl_calvoto_calvoto> listCalvoto = SugarRecord.find(tbl_calvoto_calvoto.class, "IDASTAK = ?", source_activity.tvIdCalvoto.getText().toString());
    tbl_calvoto_calvoto model;
    // If several rows share the ID only the first is updated; both branches write the same fields
    // and reset SUBMIT and UPLOADED to 0, so a re-save is picked up again by Submit.
    if(listCalvoto.size() > 0){
      model = listCalvoto.get(0);

      model.setID_CALVOTO(source_activity.tvIdCalvoto.getText().toString());
      model.setNO_ASSET(source_activity.noAsset);
      model.setNAMA_ASSET(source_activity.namaAsset);
      model.setDEPT_PIC(source_activity.dept);
      model.setTANGGAL(source_activity.tanggal);
      model.setLOCATION(source_activity.spnLokasi.getSelectedItem().toString());
      model.setSUBLOCATION(source_activity.spnSublokasi.getSelectedItem().toString());
      model.setLONGITUDE(source_activity.edtLongt.getText().toString());
      model.setLATITUDE(source_activity.edtLati.getText().toString());
      model.setSTATUS(source_activity.spnStatus.getSelectedItem().toString().substring(0));
      model.setREMARKS(source_activity.edtRemarks.getText().toString());
      model.setDISTRICT(source_activity.district);
      model.setCREATED_BY(source_activity.securePreferences.getString("nrp"));
      model.setCREATED_DATE(source_activity.tanggal);
      model.setAPV_FA("");
      model.setAPV_FA_DATE("");
      model.setSUBMIT(0);
      model.setUPLOADED(0);
      model.save();
    }else{
      model = new tbl_calvoto_calvoto();
      // Only a new row gets a PID; an updated row keeps the one it already has.
      model.setPID(UUID.randomUUID().toString());
      model.setID_CALVOTO(source_activity.tvIdCalvoto.getText().toString());
      model.setNO_ASSET(source_activity.noAsset);
      model.setNAMA_ASSET(source_activity.namaAsset);
      model.setDEPT_PIC(source_activity.dept);
      model.setTANGGAL(source_activity.tanggal);
      model.setLOCATION(source_activity.spnLokasi.getSelectedItem().toString());
      model.setSUBLOCATION(source_activity.spnSublokasi.getSelectedItem().toString());
      model.setLONGITUDE(source_activity.edtLongt.getText().toString());
      model.setLATITUDE(source_activity.edtLati.getText().toString());
      model.setSTATUS(source_activity.spnStatus.getSelectedItem().toString().substring(0));
      model.setREMARKS(source_activity.edtRemarks.getText().toString());
      model.setDISTRICT(source_activity.district);
      model.setCREATED_BY(source_activity.securePreferences.getString("nrp"));
      model.setCREATED_DATE(source_activity.tanggal);
      model.setAPV_FA("");
      model.setAPV_FA_DATE("");
      model.setSUBMIT(0);
      model.setUPLOADED(0);
      model.save();
    }

    // The asset is matched by asset number rather than by the generated ID, so every asset-taking
    // of the same asset touches the same row.
    List<tbl_calvoto_asset> listAsset = SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ?", source_activity.noAsset);
    tbl_calvoto_asset model_asset;
    if(listAsset.size() > 0){
      model_asset = listAsset.get(0);
      model_asset.setACTIVE_CALVOTO(0);
      model_asset.save();
    }else{
      // A newly created asset row gets only ACTIVE_CALVOTO set; no asset number is assigned to it
      // here.
      model_asset = new tbl_calvoto_asset();
      model_asset.setACTIVE_CALVOTO(0);
      model_asset.save();
    }
    // Submit runs after both saves because its queries read these rows back from the local tables.
    source_activity.Submit();

  }
  /** Loads the sub-locations of the chosen location into the sub-location spinner (AssetTakingLocationListCallback). */
  public void getTakingSubLocation(String lokasi) {
    ServiceAbkl.getClientAbkl().GetDataSubLokasi(securePreferences.getString("token"), lokasi)
        .enqueue(new AssetTakingSubLocationCallback(this));
  }

  /** Moves the map to the asset's coordinates (AssetTakingLocationListener, on each fix). */
  public void moveCamera(String latitude, String longitude) {
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
        new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 17f));
  }

  /**
   * Builds the shared folder path as the public Pictures folder plus /1Field, with no trailing
   * separator; onActivityResult strips this path plus a slash from the full file path to get
   * imageName.
   */
  public static String getImagePath(){
    StringBuilder sb = new StringBuilder();
    sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    return sb.append(File.separator).append("1Field").toString();
  }

  /**
   * Sends the stored rows for this ID to two endpoints in parallel behind one progress dialog that
   * both callbacks try to dismiss; any exception from dismissing is swallowed by the empty catch
   * blocks.
   */
  public final void Submit() {
    ApiContainer.showProgress(this, "Mohon tunggu", "Prosses menyimpan data...");
    // Only rows with SUBMIT 0 are sent, so rows already confirmed by the server are not uploaded
    // again; image rows match the generated ID because saveImageRecord stores that ID in ID_ASSET.
    List<tbl_calvoto_calvoto> listCalvoto = SugarRecord.find(tbl_calvoto_calvoto.class, "IDASTAK = ? AND SUBMIT = ?", tvIdCalvoto.getText().toString(), "0");
    List<tbl_calvoto_image> string_gambar = SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ? AND SUBMIT = ?", tvIdCalvoto.getText().toString(), "0");
    // Asset rows are not filtered by SUBMIT; the row matching noAsset is included on every submit.
    List<tbl_calvoto_asset> listgambar = SugarRecord.find(tbl_calvoto_asset.class, "NOASSET = ?", noAsset);

    // One payload object is shared by both calls below.
    ClsSyncDevice loginobj = new ClsSyncDevice();
    loginobj.setList_t_calvoto(listCalvoto);
    loginobj.setList_t_images(string_gambar);
    loginobj.setList_t_asset(listgambar);
    Call<ClsSyncDevice> SyncDevice = ServiceAbkl.getClientAbkl().SyncCalvotoCalvoto(securePreferences.getString("token"), loginobj);
    // On network failure the rows keep SUBMIT 0 and stay as drafts for a later sync; showDialog
    // closes the activity once its Ok button is pressed.
    SyncDevice.enqueue(new Callback<ClsSyncDevice>() {
      @Override
      public void onFailure(Call<ClsSyncDevice> call, Throwable arg1) {
        try {
          ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");
      }

      @Override
      public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        if (response.isSuccessful()) {
          try {
            ApiContainer.progressDialog.dismiss();
          } catch (Exception e) {
          }

          // A successful HTTP reply whose status is false leaves the rows unmarked, the same as an
          // HTTP error.
          if (response.body().isStatus()) {
            //update status agar tidak terupload berulang
            SugarRecord.executeQuery(
                "UPDATE TBLASTAKASTAK SET SUBMIT='1' WHERE SUBMIT = '0' AND IDASTAK = ? ",
                tvIdCalvoto.getText().toString());
            SugarRecord.executeQuery(
                "UPDATE TBLASTAKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND IDASSET = ? ",
                tvIdCalvoto.getText().toString());
            showDialog("Data berhasil tersimpan..");
          } else {
            ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info",
                "Upload data gagal. Data tersimpan di draft..",
                R.drawable.ic_info);
          }
        } else {
          try {
            ApiContainer.progressDialog.dismiss();
          } catch (Exception e) {
          }
          ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info",
              "Upload data gagal. Data tersimpan di draft..",
              R.drawable.ic_info);
        }
      }
    });

    // Runs independently of the first call, so one request can succeed while the other fails, and
    // each success shows its own closing dialog.
    Call<ClsSyncDevice> SyncDevice2 = ServiceAbkl.getClientAbkl().SyncCalvotoAssetNotActiveCalvoto(securePreferences.getString("token"), loginobj);
    SyncDevice2.enqueue(new Callback<ClsSyncDevice>() {
      @Override
      public void onFailure(Call<ClsSyncDevice> call, Throwable arg1) {
        try {
          ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        showDialog("Ada kendala pada sistem saat ini. Data akan tersimpan di draft !");
      }

      @Override
      public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        if (response.isSuccessful()) {
          try {
            ApiContainer.progressDialog.dismiss();
          } catch (Exception e) {
          }

          // On success the asset is marked inactive for asset taking, matching the local
          // ACTIVE_CALVOTO value already written in saveData.
          if (response.body().isStatus()) {
            //update status agar tidak terupload berulang
            SugarRecord.executeQuery(
                "UPDATE TBLASTAKASSET SET ACTIVEASTAK='0' WHERE NOASSET = ? ",
                noAsset);
            showDialog("Data berhasil tersimpan..");
          } else {
            ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info",
                "Upload data gagal. Data tersimpan di draft..",
                R.drawable.ic_info);
          }
        } else {
          try {
            ApiContainer.progressDialog.dismiss();
          } catch (Exception e) {
          }
          ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info",
              "Upload data gagal. Data tersimpan di draft..",
              R.drawable.ic_info);
        }
      }
    });
  }

  /**
   * Wires the views, fills the read-only fields from Intent extras, generates the record ID,
   * starts loading the location list and the map, builds the location client and restores any
   * earlier asset photo; location permission is requested with code 101, which
   * onRequestPermissionsResult answers.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_calvoto_asset_taking);
    securePreferences = new SecurePreferences(CalvotoAssetTakingActivity.this);

    String titleObtained = getIntent().getStringExtra("header");
    final int fromHistory = getIntent().getIntExtra("history", 0);
    // district must be read before the ID is built below and before any photo is named in
    // createImageFile.
    district = securePreferences.getString("district");
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    //custom marker
    final LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The marker layout is inflated without a parent, outside the activity's view tree.
    customMarkerView = inflater.inflate(R.layout.view_custom_marker, null);
    imgPhotoProfile = customMarkerView.findViewById(R.id.img_photo_profile);

    //PICTURE
    imgPhoto = findViewById(R.id.img_photo);

    tvAlamat = findViewById(R.id.alamat);
    //OBJECT TEXTINPUTANDEDITTEXT
    //TEXTEDIT
    tvDept = findViewById(R.id.tv_dept);

    //TEXTEDIT
    tvIdCalvoto = findViewById(R.id.tv_id_calvoto);
    edtLongt = findViewById(R.id.longt);

    edtLati = findViewById(R.id.lati);
    tvLokasi = findViewById(R.id.tv_lokasi);
    tvNamaAsset = findViewById(R.id.tv_nama_asset);
    tvRemarks = findViewById(R.id.tv_remarks);
    tvLatitude = findViewById(R.id.tv_latitude);
    tvLongitude = findViewById(R.id.tv_longitude);

    lnrPrePhoto = findViewById(R.id.lnr_pre_photo);

    //LINEAR TAKE FOTO
    lnrAmbilFoto = findViewById(R.id.lnr_ambil_foto);


    //LINEAR AFTER TAKE FOTO
    lnrPreFoto = findViewById(R.id.lnr_pre_foto);

    //IMAGE
    imgHasilFoto = findViewById(R.id.hasilFoto);

    imgCancelFoto = findViewById(R.id.cancelFoto);

    //TEXTVIEW
    tvNamaPhoto = findViewById(R.id.tv_nama_photo);
    tvNamaFoto = findViewById(R.id.tv_nama_foto);
    ShimmerFrameLayout shimmer = findViewById(R.id.shmrf_foto);

    //SPINNER DROP DOWN DATA
    spnStatus = findViewById(R.id.spn_status);

    //SPINNER LOKASI
    spnLokasi = findViewById(R.id.spn_lokasi);
    spnSublokasi = findViewById(R.id.spn_sublokasi);
    edtRemarks = findViewById(R.id.edt_remarks);

    Calendar calender = Calendar.getInstance();
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    //GET INTENT
    noAsset = getIntent().getStringExtra("no_asset");
    idAsset = getIntent().getStringExtra("id");
    dept = getIntent().getStringExtra("dept");
    lokasi = getIntent().getStringExtra("lokasi");
    namaAsset = getIntent().getStringExtra("namaasset");
    remarks = getIntent().getStringExtra("remarks");
    latitude = getIntent().getStringExtra("latitude");
    longitude = getIntent().getStringExtra("longitude");
    // A new ID is generated on every creation, e.g. district D1 gives D1/<current year>/<value of
    // DateFormatter.randomDigits(10)>/FA/ASTK; saveData and Submit look rows up by this text, so
    // repeated submits from the same screen re-save into the same row.
    tvIdCalvoto.setText(district + "/"+yearFormat.format(calender.getTime())+"/"+DateFormatter.randomDigits(10)+"/FA/ASTK");
    //ACTIONBAR
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle("ASSET TAKING - " + noAsset);
    }

    //DEPT

    tvDept.setText(dept);

    //LOK
    tvLokasi.setText(lokasi);
    //ASSET
    tvNamaAsset.setText(namaAsset);
    //REMARKS
    tvRemarks.setText(remarks);
    //LATIT
    tvLatitude.setText(latitude);
    //LONGT
    tvLongitude.setText(longitude);
    //BUTTON SUBMIT
    btnSubmit = findViewById(R.id.btn_submit);
    btnCancel = findViewById(R.id.btn_cancel);
    btnCancel.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);

    //GET DATA LOKASI
    ServiceAbkl.getClientAbkl().GetDataLokasi(securePreferences.getString("token"))
        .enqueue(new AssetTakingLocationListCallback(this));


    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // onMapReady is called back once the map is ready; the cast assumes the layout holds a
    // SupportMapFragment with id map.
    mapFragment.getMapAsync(this);

    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
    builder.addApi(LocationServices.API);
    builder.addConnectionCallbacks(this);
    builder.addOnConnectionFailedListener(this);
    // This client is connected in onStart, so it must be built here, before onStart runs.
    this.googleApiClient = builder.build();

    // Permission is requested only when neither fine nor coarse location is granted; either one is
    // enough.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
    }

    lnrPrePhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Opens the server copy at ServerConfig.fileBaseUrl + CALVOTO/ + pathImage, which matches
        // only while pathImage holds a bare stored name such as the one loaded below.
        if (!TextUtils.isEmpty(pathImage)) {
          StringBuilder sb = new StringBuilder();
          sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
          String imagesdir = sb.append(File.separator).append("1Field/").append(pathImage).toString();
          File dir1 = new File(imagesdir);

          imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + pathImage;
          Intent GetImageFromGallery = new Intent(CalvotoAssetTakingActivity.this, ImageViewCalvoto.class);
          GetImageFromGallery.putExtra("urls", imageUrl);
          GetImageFromGallery.putExtra("header", "Preview");
          startActivity(GetImageFromGallery);
        }
      }
    });

    //query show data already exist
    List<tbl_calvoto_image> listgambar = SugarRecord.find(tbl_calvoto_image.class, "IDASSET = ? AND KATEGORI = ? ", idAsset,"AS");
    tbl_calvoto_image model_asset2;
    if (listgambar.size() > 0) {
      model_asset2 = listgambar.get(0);
      pathImage = model_asset2.getPATH_IMAGE();
      tvNamaPhoto.setText(pathImage);
      StringBuilder sb4 = new StringBuilder();
      sb4.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
      String imagesdir = sb4.append(File.separator).append("1Field/").append(pathImage).toString();
      File dir1 = new File(imagesdir);

      imageUrl = ServerConfig.fileBaseUrl + "CALVOTO/" + pathImage;
      // Glide loads the server URL, not a local file, into imgPhoto.
      Glide.with(getApplicationContext()).load(imageUrl).into(imgPhoto);
    }

    lnrAmbilFoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //check
        if (hasCameraPermission(CalvotoAssetTakingActivity.this)) {
          // Needs both camera and storage permission; otherwise both are requested with code 2 and
          // the user has to tap again after granting.
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {

              // On IOException the file stays null, the camera is not launched and the user is told.
              photoFile = createImageFile();
            } catch (IOException ex) {
              ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info", "Foto tidak dapat dibuat. Silakan coba lagi.", R.drawable.ic_info);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
              // The authority string must match the FileProvider declared for the app; the camera
              // writes the full-size picture into photoFile, and request code 111 is checked in
              // onActivityResult.
              Uri photoURI = FileProvider.getUriForFile(CalvotoAssetTakingActivity.this,
                  "com.calnovik.onepama.fileprovider",
                  photoFile);
              intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
              startActivityForResult(intent, 111);
            }
          }
        } else {
          //permission
          ActivityCompat.requestPermissions(CalvotoAssetTakingActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
      }
    });

    //serach image viewer
    imgHasilFoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!TextUtils.isEmpty(imageName)) {
          StringBuilder sb = new StringBuilder();
          sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
          String imagesdir = sb.append(File.separator).append("1Field/").append(imageName).toString();
          File dir1 = new File(imagesdir);
          if (dir1.exists()) {

            pathImage = dir1.getAbsolutePath();
            Intent GetImageFromGallery = new Intent(CalvotoAssetTakingActivity.this, ImageViewCalvoto.class);
            GetImageFromGallery.putExtra("urls", "file://" + pathImage);
            GetImageFromGallery.putExtra("header", "Preview");
            startActivity(GetImageFromGallery);
          }
        }

      }
    });

    imgCancelFoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // imageName names both copies because compressImage reuses the raw capture's file name, so
        // the raw file in the app folder and the compressed one in 1Field are both removed.
        if (!TextUtils.isEmpty(imageName)) {
          File fileExternal = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()
              + "/" + imageName);
          fileExternal.delete();
          StringBuilder sb3 = new StringBuilder();
          sb3.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
          File filePublic = new File(sb3.append(File.separator).append("1Field/").append(imageName).toString());
          filePublic.delete();

          // Deletes every image row stored under this generated ID, not only the one for this
          // photo.
          SugarRecord.deleteAll(tbl_calvoto_image.class, "IDASSET = ?", tvIdCalvoto.getText().toString());
          //cancel image
          lnrPreFoto.setVisibility(View.GONE);
          lnrAmbilFoto.setVisibility(View.VISIBLE);
        }

      }
    });
  }

  /**
   * Reports whether the device has a GPS provider at all; getAllProviders includes disabled
   * providers, so this is true even with GPS switched off, which the settings prompt in onResume
   * relies on.
   */
  public final boolean isGpsEnabled(Context context) {
    LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
    if (lm == null) {
      return false;
    }
    List<String> providers = lm.getAllProviders();
    if (providers == null) {
      return false;
    }
    return providers.contains(LocationManager.GPS_PROVIDER);
  }

  /**
   * Example: district D1 and asset A100 give a name like D1_A100_<yyyyMMdd_HHmmss>_<random
   * part>.jpg in the app's own Pictures folder; createTempFile adds the random part so two shots
   * in the same second do not collide.
   */
  public final File createImageFile() throws IOException {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

    StringBuilder sb2 = new StringBuilder();
    sb2.append(district).append("_");
    sb2.append(noAsset).append("_");
    sb2.append(timeStamp).append("_");

    File image = File.createTempFile(
        sb2.toString(),  /* prefix */
        ".jpg",         /* suffix */
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)      /* directory */
    );
    // onActivityResult reads this path back, so it must be set before the camera is launched.
    currentPhotoPath = image.getAbsolutePath();

    return image;
  }

  /**
   * Posts the file as a multipart part named files, with the stored token sent as a text/plain
   * part.
   */
  public final void doUpload(String orininalFilePathAndName) {
    ApiContainer.showProgress(this, "Mohon tunggu", "Mengupload gambar...");

    File file = new File(orininalFilePathAndName);

    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

    ArrayList<MultipartBody.Part> parts = new ArrayList<>();
    parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));


    RequestBody requestFileToken = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));
    Call<CalvotoReturnValue> upload = ServiceAbkl.getClientFileAbkl().UploadCALVOTO(requestFileToken, parts);
    upload.enqueue(new Callback<CalvotoReturnValue>() {
      @Override
      public void onFailure(Call<CalvotoReturnValue> call, Throwable arg1) {

        // An image row is saved in every outcome; UPLOADED records whether the server accepted the
        // file and SUBMIT stays 0 so Submit later sends the row. The name comes from pathImage,
        // which onActivityResult sets to the same path passed in here.
        saveImageRecord(CalvotoAssetTakingActivity.this, "AT", ApiContainer.getFileNameFromPath(pathImage), 0);
        try {
          ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info", "Ada kendala pada sistem saat ini. Data akan tersimpan di draft !", R.drawable.ic_info);
      }

      @Override
      public void onResponse(Call<CalvotoReturnValue> call, Response<CalvotoReturnValue> response) {
        try {
          ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        // A null body counts as a failed upload.
        if (response.body() != null && response.body().isStatus()) {
          saveImageRecord(CalvotoAssetTakingActivity.this, "AT", ApiContainer.getFileNameFromPath(pathImage), 1);
        } else {
          saveImageRecord(CalvotoAssetTakingActivity.this, "AT", ApiContainer.getFileNameFromPath(pathImage), 0);
          ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info", "Upload gagal. Gambar akan tersimpan di draft !", R.drawable.ic_info);

        }
      }
    });

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a successful capture from request 111 is processed; a cancelled capture leaves the
    // screen unchanged.
    if (requestCode == 111 && resultCode == RESULT_OK) {
      File gambarteks = null;

      String extr = getImagePath();
      File methodes = null;
      methodes = new File(extr);
      // mkdir creates one level only, so this relies on the public Pictures folder already
      // existing.
      if (!methodes.exists()) {

        methodes.mkdir();
      }
      try {
        {
          File file = null;

          file = new File(currentPhotoPath);

          File f = new File(CalvotoAssetTakingActivity.this.getCacheDir().getPath() + File.separator + "images");
          // The compressed copy keeps the raw capture's file name but is written into 1Field;
          // pathImage then points at that copy.
          gambarteks = compressImage(f.getAbsolutePath(), file.getName(), methodes.getAbsolutePath(), file);

          pathImage = gambarteks.getAbsolutePath();
        }

        lnrAmbilFoto.setVisibility(View.GONE);
        lnrPreFoto.setVisibility(View.VISIBLE);
        // Removes the folder prefix, e.g. <public Pictures>/1Field/D1_A100_x.jpg becomes
        // D1_A100_x.jpg; the cancel and preview handlers rebuild the path from this name.
        imageName = pathImage.replace(getImagePath() + "/", "");

        tvNamaFoto.setText(imageName);

        Glide.with(getApplicationContext()).load("file://" + pathImage).into(imgHasilFoto);
        // The upload starts right after the preview is shown; doUpload's callbacks then write the
        // image row.
        doUpload(pathImage);

      } catch (Exception e) {
        // If compression throws, the take-photo view stays visible because the layout switch comes
        // after it.
        Log.e("compressor", e.toString());
        ApiContainer.showAlertQuiet(CalvotoAssetTakingActivity.this, "Info", "Foto gagal disimpan. Silakan ambil ulang foto.", R.drawable.ic_info);
      }

    }
  }

  // Writes a 640x480 JPEG copy of the image into destinationPath
  private static File compressImage(
      String parentPath, String fileName, String destinationPath, File imageFile
  ) throws IOException {
    String filePath;

    // The destination keeps the source's file name, so the raw and compressed copies share a name
    // in different folders.
    filePath = destinationPath + File.separator + fileName;
    File fileCreate = new File(filePath);
    File fileSubdir = fileCreate.getParentFile();
    if (!fileSubdir.exists()) {
      fileSubdir.mkdirs();
    }
    FileOutputStream outOut = null;
    try {
      outOut = new FileOutputStream(filePath);
      Bitmap bmpPic = DateFormatter.decodeSampledBitmap(imageFile, 640, 480);
      Bitmap.CompressFormat outFormat = Bitmap.CompressFormat.JPEG;
      // Quality 50 of 100 trades image detail for a smaller upload.
      int quality = 50;
      bmpPic.compress(outFormat, quality, outOut);
    } finally {
      if (outOut != null) {
        outOut.flush();
        outOut.close();
      }
    }

    return fileCreate;
  }


  /**
   * Both camera and storage permission must be granted; if either is missing this returns false.
   */
  public static boolean hasCameraPermission(CalvotoAssetTakingActivity thisActivity) {
    int camera = ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.CAMERA);
    int storage = ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    return camera == PackageManager.PERMISSION_GRANTED && storage == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  public void onMapReady(GoogleMap map) {
    // Without a location permission the map stays without the my-location layer and googleMap
    // stays null until the permission is granted from the prompt.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

      return;
    }
    // googleMap is assigned only here, so moveCamera depends on this having run with location
    // permission.
    MapsInitializer.initialize(getApplicationContext());
    googleMap = map;
    map.setMyLocationEnabled(true);

  }

  @Override
  public void onResume() {
    super.onResume();
    // Update Google Play Services if not available
    int available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    if (available != ConnectionResult.SUCCESS) {
      Log.d(TAG, "Google Play Service Not Available");

      Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, available, 1);
      if (dialog != null) dialog.show();
    } else {
      Log.d(TAG, "Google play service available");
    }

    //check whether location service is enable or not in your  phone
    LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
      isGpsEnabled(this);

    }

    // Ask to switch on GPS when the device has it but it is turned off
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isGpsEnabled(this)) {
      // Building the GoogleApi client
      GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
      builder.addApi(LocationServices.API);
      builder.addConnectionCallbacks(new AssetTakingConnectionCallbacks(this));
      builder.addOnConnectionFailedListener(new AssetTakingConnectionFailedListener(this));
      // Disconnecting the old client first keeps repeated resumes from leaving earlier clients
      // connected.
      if (locationApiClient != null) locationApiClient.disconnect();
      locationApiClient = builder.build();
      locationApiClient.connect();
      LocationRequest locationRequest = LocationRequest.create();
      locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
      locationRequest.setInterval(30000);
      locationRequest.setFastestInterval(5000);
      LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
      settingsBuilder.setAlwaysShow(true);
      settingsBuilder.setNeedBle(false);

      // The outcome, including any resolution the user has to accept, goes to
      // AssetTakingResolutionCallback with this activity.
      PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.checkLocationSettings(locationApiClient, settingsBuilder.build());

      pendingResult.setResultCallback(new AssetTakingResolutionCallback(this));
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    // Connecting leads to onConnected, which starts the location updates.
    googleApiClient.connect();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Disconnecting here ends the fused location updates started in onConnected.
    googleApiClient.disconnect();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (locationApiClient != null) locationApiClient.disconnect();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The grant result is not read; onMapReady and onConnected check or catch missing permission
    // themselves, so calling them again after a denial only repeats their early return or logged
    // exception.
    if (requestCode == 101) {
      if (googleMap == null) ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
      // Restarts location updates that may have failed with SecurityException before the grant;
      // onConnected does not use its bundle, so null is passed.
      if (googleApiClient.isConnected()) onConnected(null);
    }
  }

  @Override
  public void onConnected(Bundle bundle) {
    Log.d(TAG, "Google Api Client Connected");
    // The Intent coordinates are handed to the listener together with this activity; each call
    // registers a new AssetTakingLocationListener.
    String latit = latitude;
    String longt = longitude;
    Log.d(TAG, "start location monitor");
    LocationRequest locationRequest = LocationRequest.create();
    locationRequest.setInterval(2000);
    locationRequest.setFastestInterval(1000);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    try {
      // Throws SecurityException when location permission is missing; it is only logged, and no
      // updates arrive until the permission is granted from the prompt.
      LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new AssetTakingLocationListener(this, latit, longt));
    } catch (SecurityException e) {
      Log.d(TAG, e.getMessage());
    }
  }

  @Override
  public void onConnectionSuspended(int i) {
    Log.d(TAG, "Google Connection Suspended");
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    Log.d(TAG, "Connection Failed:" + connectionResult.getErrorMessage());
  }

  /**
   * Adds a new row on every call with a fresh PID, so repeated captures for the same ID add more
   * rows; SUBMIT 0 makes Submit pick it up and UPLOADED records the file-upload result.
   */
  public static void saveImageRecord(
      CalvotoAssetTakingActivity thisActivity, String kategori, String namaImage, int uploaded
  ) {
    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    // Also overwrites the activity's tanggal, which saveData sets again before using it.
    String datetime = thisActivity.tanggal = sdfDate.format(new Date());
    String uniqueID = UUID.randomUUID().toString();
    tbl_calvoto_image model2 = new tbl_calvoto_image();



      model2.setPID(uniqueID);
      model2.setID_ASSET(thisActivity.tvIdCalvoto.getText().toString());
      model2.setNO_ASSET(thisActivity.noAsset);
      model2.setKATEGORI(kategori);
      model2.setPATH_IMAGE(namaImage);
      model2.setSUBMIT(0);
      model2.setUPLOADED(uploaded);
      model2.setCREATED_DATE(datetime);
      model2.setCREATED_BY(thisActivity.securePreferences.getString("nrp"));
      model2.setMODIFIED_DATE(datetime);
      model2.setMODIFIED_BY(thisActivity.securePreferences.getString("nrp"));
      model2.save();
  }

  @Override
  public void onClick(View view) {
    // Checks remarks, status and sub-location in that order and reports only the first missing
    // one; a null sub-location selection means its list is empty.
    switch (view.getId()) {
      case R.id.btn_cancel :
        finish();
        break;
      case R.id.btn_submit :
        String errorMessage = "" ;
        if (TextUtils.isEmpty(edtRemarks.getText().toString())) {
          errorMessage = "Please enter Remarks";
        } else if (TextUtils.isEmpty(spnStatus.getSelectedItem().toString())) {
          errorMessage = "Silakan memilih Status" ;
        } else if (spnSublokasi.getSelectedItem() == null || TextUtils.isEmpty(spnSublokasi.getSelectedItem().toString())) {
          errorMessage = "Silakan mengisi Sublokasi" ;
        }
        if (!TextUtils.isEmpty(errorMessage)) {
          LovelyStandardDialog lng = new LovelyStandardDialog(CalvotoAssetTakingActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
          lng.setTopColorRes(R.color.rejected);
          lng.setIcon(R.drawable.ic_sentiment_dissatisfied);
          lng.setTitle("Info");
          lng.setMessage(errorMessage);
          lng.setPositiveButton("Ok", null);
          lng.show();
        }else {
          LovelyStandardDialog lng = new LovelyStandardDialog(CalvotoAssetTakingActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
          lng.setTopColorRes(R.color.colorPrimary);
          lng.setButtonsColorRes(R.color.colorPrimary);
          lng.setIcon(R.drawable.ic_problem);
          lng.setTitle("Confirm");
          lng.setMessage("Are you sure the data is correct?");
          // Only the Yes button saves; saveData then writes the rows and calls Submit.
          lng.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              saveData(CalvotoAssetTakingActivity.this);
            }
          });
          lng.setNegativeButton("No", null);

          lng.show();
        }



        break;
    }
  }

  /**
   * Pressing Ok closes the activity, so both the success message and the network-failure message
   * from Submit end the screen once acknowledged.
   */
  public void showDialog(String message) {
    LovelyStandardDialog lng = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
    lng.setTopColorRes(R.color.approved);
    lng.setIcon(R.drawable.ic_sentiment_white);
    lng.setTitle("Info");
    lng.setMessage(message);
    lng.setPositiveButton("Ok", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    lng.show();
  }

}
