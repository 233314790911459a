/*
 * Runs a request form with a date range, a time range, a description and one attached photo, and
 * asks for confirmation before submitting. onCreate wires every picker and button, fills fields in
 * review mode and starts two authenticated lookup requests whose callbacks get this activity. A
 * photo comes from launchCamera or a gallery intent; onActivityResult then scales it into the
 * directory from getImageDirectory(), stores the result in pathBefore and calls doUpload, whose
 * success reloads the preview. modeCapture must be set before createImageFile or onActivityResult
 * run, since both read it, and it is saved across recreation together with pathBefore.
 */
package com.calnovik.general.mtbu.mess.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.squareup.picasso.Picasso;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import app.auth.account.PermissionRequester;
import app.mess.callback.GeoFormIjinDestCallback;
import app.mess.callback.GeoFormIjinPurposeCallback;
import app.mess.callback.IzinFormClickListener;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessExGeoFormIjinActivity extends AppCompatActivity {
  /**
   * Absolute path of the current photo: createImageFile sets it to the raw temp file,
   * onActivityResult replaces it with the scaled copy, and a cancelled camera or gallery result
   * clears it to null. It is saved and restored with the instance state.
   */
  public String pathBefore;
  public ImageView beforeImage;
  public EditText descInput,descField,closedField;
  public Spinner category, spinnerLoc;
  public Button btnSubmit;
  public LinearLayout pm_layout,dh_layout;
  /**
   * modeCapture says which photo slot a result belongs to; "before" is the only value this code
   * sets or tests, and createImageFile, onActivityResult and the upload callback all call equals
   * on it, so it must be non-null by then.
   */
  public String modeCapture,deskripsi,tampil,pid,closeddesc;
  public EditText edtStart, edtStop,edtTglStart,edtTglStop;
  /**
   * Both time pickers share this calendar, so the time picked last becomes the starting value of
   * the next picker, whether start or stop.
   */
  public Calendar timeCalendar;
  public RelativeLayout pickJamStart,pickJamStop;
  /**
   * Sets the earliest date the date pickers allow: 1 means today, 2 tomorrow, 3 ninety days back;
   * onCreate sets 2.
   */
  public Integer dateMode;
  public View pickTglStart, pickTglStop;
  /**
   * Hold the date last picked in each dialog and seed the dialogs; they start at the current
   * moment, while startDate and stopDate start at tomorrow.
   */
  public Calendar startCalendar, stopCalendar;
  /**
   * Dates kept as yyyyMMdd, apart from the shown text, which is dd-MM-yyyy for the default and
   * dd-MMM-yyyy after a pick.
   */
  public String startDate, stopDate;
  public ArrayAdapter<String> adapter;
  /**
   * There are two token sources: the upload reads "token" from securePrefs, while the destination
   * and category requests read it from the plain "opage" preferences.
   */
  public SecurePreferences securePrefs;
  public SharedPreferences prefs;


  /**
   * Builds the form in one pass: it reads the intent extras, sets the default dates, attaches
   * listeners to the date, time and photo pickers and the submit button, and then starts the two
   * lookup requests.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_messex_ijin_form);

    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null) actionBar.setTitle("Create Form");
    securePrefs = new SecurePreferences(this);
    dateMode = 2;
    LinearLayout closed = findViewById(R.id.lnr_closed);
    LinearLayout jdl_foto = findViewById(R.id.lnr_judul_foto);
    LinearLayout frm_foto  = findViewById(R.id.lnr_foto);
    timeCalendar = Calendar.getInstance();
    pid = getIntent().getStringExtra("pid");
    getIntent().getStringExtra("category");
    deskripsi = "";
    deskripsi = getIntent().getStringExtra("deskripsi");
    tampil = "";
    tampil = getIntent().getStringExtra("tampil");
    getIntent().getStringExtra("foto");
    closeddesc = getIntent().getStringExtra("closeddesc");

    prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    spinnerLoc = findViewById(R.id.spn_lokasi);
    Spinner spinnerAct = findViewById(R.id.spn_activity);
    category = findViewById(R.id.spn_category);
    descField = findViewById(R.id.edt_desk);
    EditText edtAppDh = findViewById(R.id.edt_app_dh);
    EditText edtAppPm = findViewById(R.id.edt_app_pm);
    closedField = findViewById(R.id.edt_closed);
    pm_layout = findViewById(R.id.pm_layout);
    dh_layout = findViewById(R.id.dh_layout);

    // INVISIBLE rather than GONE, so both sections keep their space in the layout while hidden.
    pm_layout.setVisibility(View.INVISIBLE);
    dh_layout.setVisibility(View.INVISIBLE);


    pickJamStart = findViewById(R.id.pickWaktuStart);
    pickJamStop = findViewById(R.id.pickWaktuStop);
    edtStart = findViewById(R.id.edt_jam_start);
    edtStop = findViewById(R.id.edt_jam_stop);
    // descInput is found by the same id as descField, so both name one view.
    descInput = findViewById(R.id.edt_desk);

    Calendar calendar = Calendar.getInstance();
    // tomorrow is the default start and stop date
    calendar.add(Calendar.DAY_OF_YEAR, 1);
    Date date = calendar.getTime();
    // Example: on any day D, both stored dates hold D+1 as yyyyMMdd and both text fields show D+1
    // as dd-MM-yyyy.
    startDate = DateFormatter.format(date, "yyyyMMdd");
    stopDate = DateFormatter.format(date, "yyyyMMdd");
    edtTglStart = findViewById(R.id.edttglawal);
    edtTglStop = findViewById(R.id.edttglakhir);
    String dateText = DateFormatter.format(date, "dd-MM-yyyy");
    edtTglStart.setText(dateText);
    edtTglStop.setText(dateText);

    pickTglStart = findViewById(R.id.datePick1);
    pickTglStop = findViewById(R.id.datePick2);
    startCalendar = Calendar.getInstance();
    stopCalendar = Calendar.getInstance();

    pickTglStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            MessExGeoFormIjinActivity.this, R.style.DatePickerTheme,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so month is stored
                // without adjustment.
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, month);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The display uses dd-MMM-yyyy with Locale.US, so the month shows as an English
                // abbreviation, while startDate keeps the numeric yyyyMMdd value.
                edtTglStart.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(startCalendar.getTime()));
                startDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(startCalendar.getTime());
              }
            },
            startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DAY_OF_MONTH)
        );
        // earliest selectable date depends on dateMode
        Calendar c = Calendar.getInstance();
        // With the value 2 set in onCreate, c moves one day ahead, so today and earlier cannot be
        // chosen; any value other than 1, 2 or 3 leaves c at the current moment, the same as mode
        // 1.
        if(dateMode == 1){
          c.add(Calendar.DAY_OF_MONTH, 0);
        }else if(dateMode == 2){
          c.add(Calendar.DAY_OF_MONTH, 1);
        }else if(dateMode == 3){
          c.add(Calendar.DAY_OF_MONTH, -90);
        }
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
      }
    });

    // Mirrors the start picker, writing stopCalendar, edtTglStop and stopDate; nothing here
    // compares the stop date with the start date.
    pickTglStop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(
            MessExGeoFormIjinActivity.this, R.style.DatePickerTheme,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                stopCalendar.set(Calendar.YEAR, year);
                stopCalendar.set(Calendar.MONTH, month);
                stopCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                edtTglStop.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(stopCalendar.getTime()));
                stopDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(stopCalendar.getTime());
              }
            },
            stopCalendar.get(Calendar.YEAR),
            stopCalendar.get(Calendar.MONTH),
            stopCalendar.get(Calendar.DAY_OF_MONTH)
        );
        // Same dateMode rule as the start picker: 0, +1 or -90 days from now.
        Calendar c = Calendar.getInstance();
        if(dateMode == 1){
          c.add(Calendar.DAY_OF_MONTH, 0);
        }else if(dateMode == 2){
          c.add(Calendar.DAY_OF_MONTH, 1);
        }else if(dateMode == 3){
          c.add(Calendar.DAY_OF_MONTH, -90);
        }
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();
      }
    });

    // Only the hour and minute of timeCalendar change; the chosen time is kept only as HH:mm text
    // in edtStart, with no separate stored value.
    pickJamStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new TimePickerDialog(MessExGeoFormIjinActivity.this, R.style.DatePickerTheme,
            new TimePickerDialog.OnTimeSetListener() {
              @Override
              public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                timeCalendar.set(Calendar.MINUTE, minute);
                edtStart.setText(new SimpleDateFormat("HH:mm").format(timeCalendar.getTime()));
              }
            }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(MessExGeoFormIjinActivity.this)).show();
      }
    });

    // Writes the same timeCalendar as the start picker, so after a stop time is picked the start
    // picker opens at that stop time.
    pickJamStop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new TimePickerDialog(MessExGeoFormIjinActivity.this, R.style.DatePickerTheme,
            new TimePickerDialog.OnTimeSetListener() {
              @Override
              public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                timeCalendar.set(Calendar.MINUTE, minute);
                edtStop.setText(new SimpleDateFormat("HH:mm").format(timeCalendar.getTime()));
              }
            }, timeCalendar.get(Calendar.HOUR_OF_DAY), timeCalendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(MessExGeoFormIjinActivity.this)).show();
      }
    });

    descField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    closedField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) { }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });


    // Tapping the photo opens a non-cancelable chooser with close, camera and gallery buttons;
    // only close or a successful launch dismisses it.
    beforeImage = findViewById(R.id.imgBefore);
    beforeImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        final Dialog dialog = new Dialog(MessExGeoFormIjinActivity.this);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_fl);
        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });
        View camera = dialog.findViewById(R.id.camera);
        camera.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // S_V2 is API 32, so from Android 13 on only the camera permission is asked; older
            // versions also ask for write access to external storage.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
              PermissionRequester pr = new PermissionRequester(MessExGeoFormIjinActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil file Lampiran", false);
              // The camera starts and the chooser closes only when request returns true; otherwise
              // the chooser stays open.
              if(pr.request(new String[]{Manifest.permission.CAMERA})) {
                launchCamera(MessExGeoFormIjinActivity.this, "before");
                dialog.dismiss();
              }
            }else{
              PermissionRequester pr = new PermissionRequester(MessExGeoFormIjinActivity.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil file Lampiran", false);
              if(pr.request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                launchCamera(MessExGeoFormIjinActivity.this, "before");
                dialog.dismiss();
              }
            }
          }
        });
        View galery = dialog.findViewById(R.id.galery);
        galery.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // From Android 13 the gallery pick starts with no permission request; older versions
            // ask for read and write storage first.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
              // Set before the picker opens because onActivityResult and createImageFile read it
              // when the result returns.
              modeCapture = "before";
              Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
              // Request code 101 marks a gallery result in onActivityResult.
              startActivityForResult(pickPhoto, 101);
              dialog.dismiss();
            }else {
              PermissionRequester pr = new PermissionRequester(MessExGeoFormIjinActivity.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false);
              if (pr.request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                modeCapture = "before";
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, 101);
                dialog.dismiss();
              }
            }
          }
        });
        dialog.show();
      }
    });


    // A null tampil makes equals throw; the outer catch swallows it, so a normal create leaves
    // both fields empty. With "review", the description and closed text come from the intent.
    try {
      //mode review
      if (tampil.equals("review")) {
        try {
          descField.setText(deskripsi);
        } catch (Exception e) {}
      }
      if (tampil.equals("review")) {
        closedField.setText(closeddesc);
      }
    }
    catch (Exception e){
    }

    btnSubmit = findViewById(R.id.btn_submit);
    // pathBefore is still null at this point in onCreate, so this load finds no file and
    // beforeImage shows the error drawable.
    Picasso picasso = Picasso.with(MessExGeoFormIjinActivity.this);
    picasso.load("file://" + pathBefore)
        .error(R.drawable.temp_ic_add_photo)
        .placeholder(R.drawable.temp_progress)
        .into(beforeImage,null);
    btnSubmit.setOnClickListener(new View.OnClickListener(){
      public void onClick(View v){
        // Both branches of the tampil check apply one rule: submission needs a non-empty
        // description, and an empty one shows the info dialog and stops.
        boolean isVerifyData = true;
        if(tampil != null){

          if(!descField.getText().toString().isEmpty()){
            isVerifyData = true;
          }else{
            showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
            isVerifyData = false;
          }

        }else{
          if(!descField.getText().toString().isEmpty()){
            isVerifyData = true;
          }else{
            showDialogIfo("Silakan isi Deskripsi terlebih dahulu !");
            isVerifyData = false;
          }
        }

        // The Yes button hands off to IzinFormClickListener with this activity; No has no listener
        // attached.
        if(isVerifyData){ // jika sudah mengisi datanya
          new LovelyStandardDialog(MessExGeoFormIjinActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
              .setTopColorRes(R.color.colorPrimary)
              .setIcon(com.calnovik.onepama.R.drawable.ic_problem)
              .setTitle("Confirmation")
              .setMessage("Apakah ijin chekin/out anda sudah benar?")
              .setPositiveButton("Yes", new IzinFormClickListener(MessExGeoFormIjinActivity.this))
              .setNegativeButton("No", null)
              .show();
        }
      }
    });


    // Both lookups send the token from the "opage" preferences, or an empty string if it is
    // absent, and pass this activity to their callbacks.
    ApiContainer
        .createAuthService()
        .getMessCheckinDestinations(prefs.getString("token",""))
        .enqueue(new GeoFormIjinDestCallback(this));

    ApiContainer
        .createAuthService()
        .GetKatMessCheckin(prefs.getString("token","") )
        .enqueue( new GeoFormIjinPurposeCallback(this));
  }


  /**
   * Keeps the photo path and mode across recreation, which can happen while the camera or gallery
   * activity is in front; the keys must match those read in onRestoreInstanceState.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("PathBefore", pathBefore);
    outState.putString("modeCapture", modeCapture);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if(savedInstanceState != null){
      pathBefore = savedInstanceState.getString("PathBefore");
      modeCapture = savedInstanceState.getString("modeCapture");
    }
  }

  /**
   * Codes 1 and 2 are handled alike: a toast appears when the result array is empty, as on an
   * interrupted request, or when the first permission was denied. Other codes are ignored, and
   * only the first grant result is checked.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode){
      case 1:
        if(grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
          Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
        break;
      case 2:
        if(grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
          Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  /**
   * Static and given the activity explicitly, so listeners can call it with the outer instance. It
   * sets modeCapture first because createImageFile reads it to record pathBefore. Nothing happens
   * when no app handles the capture intent or when the temp file cannot be created, since the
   * IOException is dropped.
   */
  public static void launchCamera(MessExGeoFormIjinActivity ctx, String mode){
    ctx.modeCapture = mode;
    Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    if (takePicture.resolveActivity(ctx.getPackageManager()) != null) {
      File photoFile = null;
      try {
        photoFile = ctx.createImageFile();
      }catch (IOException ignored) {

      }

      if (photoFile != null) {
        // The authority string must match the FileProvider declared for the app, or getUriForFile
        // throws IllegalArgumentException; the camera app writes its full image to the file behind
        // this URI.
        Uri photoURI = FileProvider.getUriForFile(ctx,
            "com.calnovik.onepama.fileprovider",
            photoFile);
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // Request code 102 marks a camera result in onActivityResult.
        ctx.startActivityForResult(takePicture, 102);
      }
    }
  }

  /**
   * Creates an empty, uniquely named .jpg in the app's external Pictures directory; createTempFile
   * puts random digits between prefix and suffix, so two calls in the same second still get
   * distinct names. modeCapture must be non-null here.
   */
  public final File createImageFile() throws IOException {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "FOLLOWUP_FATIGUE_" + timeStamp + "_";
    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    File image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );


    // Save the file path of the "before" photo
    if(modeCapture.equals("before")){
      pathBefore = image.getAbsolutePath();
    }
    return image;
  }

  /**
   * Shows a warning dialog with the given message and an Ok button that only closes it.
   */
  public void showDialogIfo(String pesan){
    //Create the dialog
    new LovelyStandardDialog(MessExGeoFormIjinActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
        .setTopColorRes(R.color.rejected)
        .setIcon(R.drawable.temp_ic_sentiment_dissatisfied)
        .setTitle("Info")
        .setMessage(pesan)
        .setPositiveButton("Ok", null)
        .show();

  }

  /**
   * Non-cancelable success dialog whose Ok button finishes the activity, so the only way out of it
   * closes the form.
   */
  public void SuccesDialog(String no){
    //Create the dialog
    new LovelyStandardDialog(MessExGeoFormIjinActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
        .setTopColorRes(R.color.approved)
        .setIcon(R.drawable.temp_ic_sentiment_white)
        .setTitle("Info")
        .setCancelable(false)
        .setMessage(no)
        .setPositiveButton("Ok", new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        })
        .show();

  }

  /**
   * Uploads one image as a multipart part named "files", with the token from securePrefs, under a
   * titled progress dialog. On success it reloads beforeImage from pathBefore rather than
   * pathImage, so the two must agree; a network failure, an empty body or a false status shows an
   * alert instead.
   */
  public final void doUpload(String pathImage) {
    ApiContainer.showTitledProgress(
        MessExGeoFormIjinActivity.this,
        "Mohon tunggu",
        "Mengupload gambar..."
    );

    File image = new File(pathImage);
    // The file becomes the part body with the multipart/form-data media type; OkHttp reads its
    // bytes only when the request is written.
    RequestBody filePart = RequestBody.create(MediaType.parse("multipart/form-data"), image);
    final ArrayList<MultipartBody.Part> parts= new ArrayList<>();
    parts.add(MultipartBody.Part.createFormData("files", image.getName(), filePart));

    RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));

    Call<ReturnValue> req = ApiClient.getUploadService().PostImageSAPNew(token, parts);
    req.enqueue(new Callback<ReturnValue>() {
      @Override
      public void onFailure(Call<ReturnValue> call, Throwable t) {
        try{
          // A failed dismiss is swallowed so the alert below still shows.
          ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}

        ApiContainer.showAlertPlain(
            MessExGeoFormIjinActivity.this,
            "Info",
            "Gagal terhubung ke server",
            com.calnovik.onepama.R.drawable.ic_info
        );
      }
      @Override
      public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try{
          ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {}
        // body() is null on a non-2xx HTTP response, so such a response also shows the failure
        // alert.
        if (response.body() != null && response.body().isStatus()) {

          // Reloading from pathBefore lets Picasso show the scaled file that was just uploaded.
          if(modeCapture.equals("before")){
            Picasso picasso = Picasso.with(MessExGeoFormIjinActivity.this);
            picasso.load("file://" + pathBefore)
                .error(R.drawable.temp_ic_add_photo)
                .placeholder(R.drawable.temp_progress)
                .into(beforeImage, null);
          }
        } else {
          ApiContainer.showAlertPlain(
              MessExGeoFormIjinActivity.this,
              "Info",
              "Upload gagal. Silahkan coba lagi",
              com.calnovik.onepama.R.drawable.ic_info
          );
        }
      }
    });
  }

  /**
   * Handles both photo sources. Each success path ends in a 640x480-bounded JPEG at quality 50,
   * written into app.auth.account.DateFormatter.getImageDirectory() under the temp file's name, which then becomes
   * pathBefore and is uploaded. A cancel clears pathBefore.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Gallery result: the chosen image is first copied into a fresh temp file from
    // createImageFile, which also points pathBefore at that copy, and is then scaled.
    if(requestCode == 101 && resultCode == RESULT_OK){
      if(data != null){
        try {
          Uri selectedImage = data.getData();
          // Turns the pick into a filesystem path through the DATA column; a null cursor, no row
          // or no such column throws, and the catch below drops the whole result.
          String[] filePath = { MediaStore.Images.Media.DATA };
          Cursor c = getContentResolver().query(selectedImage,filePath, null, null, null);
          String picturePath;
          try {
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            picturePath = c.getString(columnIndex);
          } finally {
            c.close();
          }
          java.io.File file = new java.io.File(app.auth.account.DateFormatter.getImageDirectory());
          if (!file.exists()) {
            file.mkdir();
          }
          File sourceFile = new File(picturePath);
          File destFile = createImageFile();
          // A readable path is copied with one channel transfer; otherwise the bytes come through
          // the content resolver in 8 KB chunks, so the copy still works where direct file reads
          // are refused.
          if (sourceFile.canRead()) {
            FileChannel src = new FileInputStream(sourceFile).getChannel();
            FileChannel dst = new FileOutputStream(destFile).getChannel();
            if(dst != null && src != null){
              // transferFrom copies up to src.size() bytes into the destination, starting at its
              // position 0.
              dst.transferFrom(src, 0, src.size());
            }
            if(src != null){
              src.close();
            }
            if(dst != null){
              dst.close();
            }
          } else {
            InputStream in = getContentResolver().openInputStream(selectedImage);
            OutputStream out = new FileOutputStream(destFile);
            try {
              byte[] buffer = new byte[8192];
              int read;
              while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
              }
            } finally {
              in.close();
              out.close();
            }
          }
          final Bitmap.CompressFormat FORMAT = Bitmap.CompressFormat.JPEG;
          final String IMAGE_CACHE_DIR = "images";
          final String cacheDirectoryPath = getCacheDir().getPath() + File.separator + IMAGE_CACHE_DIR;
          File dest = null;
          String nameFile = null;
          nameFile = destFile.getName();
          String root_sd = file.getAbsolutePath();
          String filePathDest = root_sd + File.separator + nameFile;
          // mkdirs also creates missing parent folders, which the single mkdir above does not.
          File directory = new File(filePathDest).getParentFile();
          if (!directory.exists()) {
            directory.mkdirs();
          }
          OutputStream outputStream = null;
          try {
            outputStream = new FileOutputStream(filePathDest);
            // The bitmap is decoded from the copied temp file, not from the gallery original,
            // which is left untouched.
            Bitmap bitmap = DateFormatter.decodeScaledBitmap(destFile, 640, 480);
            bitmap.compress(FORMAT, 50, outputStream);
          } finally {
            if (outputStream != null) {
              outputStream.flush();
              outputStream.close();
            }
          }
          dest = new java.io.File(filePathDest);
          String output = dest.getAbsolutePath();
          // If a step after createImageFile throws, the catch only logs it: pathBefore then still
          // names the unscaled temp copy and no upload starts.
          if (modeCapture.equals("before")) {
            pathBefore = output;
            doUpload(pathBefore);
          }
        }catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
      pathBefore = null;
    } else if (requestCode == 102 && resultCode == RESULT_OK) {
      // Camera result: pathBefore still names the temp file passed as EXTRA_OUTPUT, restored from
      // saved state if the activity was recreated meanwhile; the camera app has filled it, and it
      // is scaled into the image directory under the same name.
      java.io.File file = new java.io.File(app.auth.account.DateFormatter.getImageDirectory());
      if (!file.exists()) {
        file.mkdir();
      }
      if(modeCapture.equals("before")){
        File sourceImg = new File(pathBefore);
        File filePath = null;
        try {
          final Bitmap.CompressFormat FORMAT = Bitmap.CompressFormat.JPEG;
          final String IMAGE_CACHE_DIR = "images";
          final String cacheDirectoryPath = getCacheDir().getPath() + File.separator + IMAGE_CACHE_DIR;
          File dest = null;
          String nameFile = null;
          nameFile = sourceImg.getName();
          String root_sd2 = file.getAbsolutePath();
          String filePathDest = root_sd2 + File.separator + nameFile;
          File directory = new File(filePathDest).getParentFile();
          if (!directory.exists()) {
            directory.mkdirs();
          }
          OutputStream outputStream = null;
          try {
            outputStream = new FileOutputStream(filePathDest);
            Bitmap bitmap = DateFormatter.decodeScaledBitmap(sourceImg, 640, 480);
            bitmap.compress(FORMAT, 50, outputStream);
          } finally {
            if (outputStream != null) {
              outputStream.flush();
              outputStream.close();
            }
          }
          filePath = new File(filePathDest);
        } catch (IOException e) {
          e.printStackTrace();
        }
        // If the scaling failed, filePath is still null here and nothing is uploaded.
        if (filePath != null) {
          // pathBefore moves from the full-size camera file to the scaled copy before the upload,
          // so the preview after a successful upload shows the scaled file.
          pathBefore = filePath.getAbsolutePath();
          doUpload(pathBefore);
        }
      }
    } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
      pathBefore = null;
    }
  }
}
