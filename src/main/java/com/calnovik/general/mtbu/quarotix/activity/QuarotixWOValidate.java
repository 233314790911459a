/*
 * Shows one work order's details and safety checklist, taken from the launching Intent, lets the
 * user attach a "before" photo from the camera or gallery, and sends a validation request for the
 * order. onCreate fills the read-only views, wires the photo dialog and the confirmation dialog,
 * and enqueues a detail request handled by WoDetailCallback. A picked or captured photo comes back
 * in onActivityResult, is copied and compressed into the image directory from DateFormatter, and
 * is then sent by doUpload. pathBefore and captureMode carry the photo state between these steps
 * and are kept across activity recreation by onSaveInstanceState and onRestoreInstanceState.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWODetail;
import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.squareup.picasso.Picasso;

import app.SessionChecker;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.quarotix.callback.ValidateClickListener;
import app.quarotix.callback.WoDetailCallback;
import app.quarotix.callback.WoValidateCallback;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public so that the callback classes, which receive this activity, and the static
 * submitValidation can read the views and values directly.
 */
public class QuarotixWOValidate extends AppCompatActivity {

    public RelativeLayout failedConnectLayout, progressLayout;
    public TextView woNumberText, woDescText, unitNoText, estimateText, picText, locationText, unitStatusText, loginText, startText, rfuText, actionText, exitText;
    public CheckBox safetyGlassCheck, dangerTagCheck, lotoCheck, jsaCheck, gloveCheck;
    public Button startButton, actionButton, exitButton, readyForUseButton;
    /**
     * Absolute path of the current "before" image. createImageFile sets it to the new temp file,
     * onActivityResult replaces it with the compressed copy, and a cancelled pick or capture
     * resets it to null.
     */
    public String pathBefore;
    /**
     * Set to "before" by both photo-dialog buttons before the picker or camera starts.
     * createImageFile, doUpload and onActivityResult test it with equals, so it must already hold
     * a value when they run.
     */
    public String captureMode;
    public SecurePreferences securePreferences;
    public String pid;
    public LinearLayout actionLayout;
    public EditText progressEdit, validateRemarkEdit;
    public String woNumber, woDesc, unitNumber, estimatedDuration, pic, unitLocation, status, progress;
    public ImageView beforeImage;
    public SharedPreferences preferences;
    /**
     * Safety flags from the Intent; the value "Use" means the item was used and its checkbox is
     * shown checked.
     */
    public String dangertag, glass, glove, jsa, loto;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Timestamps of the work steps, shown as text; cekstatus switches the screen to read-only mode
     * when present.
     */
    public String rfu, startwo, exitwo, cekstatus;
    public SessionChecker statusHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quarotix_w_o_validate);

        securePreferences = new SecurePreferences(this);
        // Named preferences "opage" supply the token and nrp used by the requests in this class.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        getIntent().getStringExtra("sn");
        woNumber = getIntent().getStringExtra("wo_number");

        RelativeLayout morelayout = findViewById(R.id.no_data);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("Validasi " + "Mechanic Job");
        }

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        woNumberText = findViewById(R.id.txtwonumber);
        woDescText = findViewById(R.id.txtwodesc);
        unitNoText = findViewById(R.id.txtunitno);
        estimateText = findViewById(R.id.txtest);
        picText = findViewById(R.id.txtpic);
        locationText = findViewById(R.id.txtlocunit);
        unitStatusText = findViewById(R.id.txtstsunit);

        loginText = findViewById(R.id.txtlogin);
        startText = findViewById(R.id.txtstart);
        rfuText = findViewById(R.id.txtrfu);
        actionText = findViewById(R.id.txtaction);
        exitText = findViewById(R.id.txtexit);

        exitButton = findViewById(R.id.btn_exit);
        startButton = findViewById(R.id.btn_start);
        actionButton = findViewById(R.id.btn_action);
        readyForUseButton = findViewById(R.id.btn_readyforuse);

        safetyGlassCheck = findViewById(R.id.checkboxceksafetyglass);
        dangerTagCheck = findViewById(R.id.checkboxdangertag);
        lotoCheck = findViewById(R.id.checkboxloto);
        jsaCheck = findViewById(R.id.checkboxjsa);
        gloveCheck = findViewById(R.id.checkboxglove);
        EditText remarkActionEdit = findViewById(R.id.edtKeterangan);
        EditText remarkBeforeEdit = findViewById(R.id.edtKeterangansebelum);
        progressEdit = findViewById((R.id.edtprogress));
        validateRemarkEdit = findViewById((R.id.edtValidasi));


        actionLayout = findViewById(R.id.lnr_action);

        dangertag = getIntent().getStringExtra("sftydtag");
        glass = getIntent().getStringExtra("sftyglass");
        glove = getIntent().getStringExtra("sftyglove");
        jsa = getIntent().getStringExtra("sftyjsa");
        loto = getIntent().getStringExtra("sftyloto");
        rfu = getIntent().getStringExtra("rfuat");
        startwo = getIntent().getStringExtra("startwoat");
        exitwo = getIntent().getStringExtra("exitwoat");
        getIntent().getStringExtra("link");
        progress = getIntent().getStringExtra("progress");
        getIntent().getStringExtra("validateremark");
        cekstatus = getIntent().getStringExtra("cekstatus");

        // All five safety extras must be present, since equals is called on each one. A checkbox
        // is checked only when its value is exactly "Use", and every checkbox is disabled, so the
        // list can only be viewed.
        if (glass.equals("Use")) {
            safetyGlassCheck.setChecked(true);
            safetyGlassCheck.setEnabled(false);
        }
        else {
            safetyGlassCheck.setChecked(false);
            safetyGlassCheck.setEnabled(false);
        }
        if (dangertag.equals("Use")) {
            dangerTagCheck.setChecked(true);
            dangerTagCheck.setEnabled(false);
        }
        else {
            dangerTagCheck.setChecked(false);
            dangerTagCheck.setEnabled(false);
        }
        if (loto.equals("Use")) {
            lotoCheck.setChecked(true);
            lotoCheck.setEnabled(false);
        }
        else {
            lotoCheck.setChecked(false);
            lotoCheck.setEnabled(false);
        }
        if (jsa.equals("Use")) {
            jsaCheck.setChecked(true);
            jsaCheck.setEnabled(false);
        }
        else {
            jsaCheck.setChecked(false);
            jsaCheck.setEnabled(false);
        }
        if (glove.equals("Use")) {
            gloveCheck.setChecked(true);
            gloveCheck.setEnabled(false);
        }
        else {
            gloveCheck.setChecked(false);
            gloveCheck.setEnabled(false);
        }
        // Any non-null cekstatus, even an empty string, hides the start button and locks the
        // validation remark, so the job can't be validated again from this screen.
        if (cekstatus != null) {
            startButton.setVisibility(View.GONE);
            validateRemarkEdit.setEnabled(false);
        }


        woNumber = getIntent().getStringExtra("wo_number");
        woDesc = getIntent().getStringExtra("wo_desc");
        unitNumber = getIntent().getStringExtra("unit_nomor");
        estimatedDuration = getIntent().getStringExtra("estdurasi");
        pic = getIntent().getStringExtra("pic");
        unitLocation = getIntent().getStringExtra("lokasi_unit");
        status = getIntent().getStringExtra("status");

        // The progress extra appears twice: as the action text and as the initial content of the
        // progress field.
        actionText.setText(progress);
        woNumberText.setText(woNumber);
        woDescText.setText(woDesc);

        woDescText.setText(woDesc);
        unitNoText.setText(unitNumber);
        estimateText.setText(estimatedDuration);
        picText.setText(pic);
        locationText.setText(unitLocation);
        unitStatusText.setText(status);

        startText.setText(startwo);
        rfuText.setText(rfu);
        exitText.setText(exitwo);
        progressEdit.setText(progress);

        beforeImage = findViewById(R.id.imgBefore);
        // Tapping the before image opens a dialog offering camera or gallery. The dialog can't be
        // dismissed by tapping outside it; only the close icon or a successful launch closes it.
        beforeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(QuarotixWOValidate.this);
                dialog.setContentView(R.layout.window_photo_fl);
                dialog.setCancelable(false);
                final ImageView close = dialog.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                View camera = dialog.findViewById(R.id.camera);
                View galery = dialog.findViewById(R.id.galery);
                camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either
                        // one is missing, both are requested with code 2 and the dialog stays
                        // open. Granting them does not restart the capture, so the user has to tap
                        // again.
                        if (QuarotixWOValidate.hasCameraPermissions(QuarotixWOValidate.this)) {
                            // The mode is set before createImageFile runs, because that method
                            // records pathBefore only in "before" mode.
                            captureMode = "before";
                            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // If no app handles the capture intent, nothing is launched, but the
                            // dialog is still dismissed.
                            if (i.resolveActivity(getPackageManager()) != null) {
                                File photoFile = null;
                                try {
                                    photoFile = createImageFile();
                                } catch (IOException e) {
                                    Toast.makeText(QuarotixWOValidate.this, "Gagal membuat file gambar", Toast.LENGTH_SHORT).show();
                                }
                                if (photoFile != null) {
                                    // The authority string must match the FileProvider declared
                                    // for the app. The camera writes the full image to this URI,
                                    // and the result arrives with request code 102, where
                                    // pathBefore points to that file.
                                    Uri photoURI = FileProvider.getUriForFile(QuarotixWOValidate.this,
                                            "com.calnovik.onepama.fileprovider",
                                            photoFile);
                                    i.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                    startActivityForResult(i, 102);
                                }
                            }
                            dialog.dismiss();
                        } else {
                            ActivityCompat.requestPermissions(QuarotixWOValidate.this, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        }
                    }
                });
                galery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery path needs only read-storage permission. On success, the
                        // result arrives with request code 101.
                        if (QuarotixWOValidate.hasReadStoragePermission(QuarotixWOValidate.this)) {
                            captureMode = "before";
                            Intent i = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            );
                            startActivityForResult(i, 101);
                            dialog.dismiss();
                        } else {
                            ActivityCompat.requestPermissions(QuarotixWOValidate.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                        }
                    }
                });
                dialog.show();
            }
        });

        // Hazard codes in a fixed order: a prompt entry followed by AA, A, B and C.
        List<String> list = new ArrayList<String>();
        list.add("- Pilih Kode Bahaya -");
        list.add("AA");
        list.add("A");
        list.add("B");
        list.add("C");
        spinnerAdapter = new ArrayAdapter<String>(QuarotixWOValidate.this, R.layout.temp_item_spinner3, list);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);


        statusHelper = new SessionChecker(this);
        // The session is checked once per creation, after the views are wired.
        statusHelper.checkSessionExpired();



        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog hands this activity to ValidateClickListener for the Yes
                // button. No only closes the dialog.
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuarotixWOValidate.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin memvalidasi pekerjaan ini?");
                dialog.setPositiveButton("Yes", new ValidateClickListener(QuarotixWOValidate.this));
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        // The detail request sends the stored token, or an empty string when none is stored,
        // together with the pid from the Intent. WoDetailCallback receives this activity to handle
        // the result.
        Call<ClsVwQuarotixWODetail> call = ApiContainer.createAuthService()
                .GetViewDataDetail(preferences.getString("token", ""), pid);

        Log.d("", preferences.getString("nrp", ""));
        call.enqueue(new WoDetailCallback(this));

        String NewdateStr = DateFormatter.format(new Date(), "dd-MMM-yyyy");

    }

    /**
     * Builds the validation body from what is currently on screen rather than from the Intent
     * fields. The mechanic id comes from the PIC text, the work order and unit from their text
     * views, and the remark from the validation field. The progress dialog is shown first and
     * handed to WoValidateCallback along with the activity.
     */
    public static void submitValidation(QuarotixWOValidate activity) {
        ClsQuarotixWODetail object = new ClsQuarotixWODetail();
        object.setNrpmek(activity.picText.getText().toString());
        object.setPid(activity.pid);
        object.setWonumber(activity.woNumberText.getText().toString());
        object.setEquipno(activity.unitNoText.getText().toString());
        object.setValidateremark(activity.validateRemarkEdit.getText().toString());

        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.show();
        // The spinner view is looked up after show(), once the dialog's views exist, and is then
        // tinted with a fixed blue.
        ProgressBar progressBar = pDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), android.graphics.PorterDuff.Mode.SRC_IN);

        ApiContainer.createAuthService().validateGlMekanik(activity.preferences.getString("token", ""), object)
                .enqueue(new WoValidateCallback(activity, pDialog));
    }

    /**
     * Shows a dialog that can't be cancelled, with the rejected colour, a sad icon and the given
     * message. Ok only closes it.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuarotixWOValidate.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Uploads the image at mPath as a multipart part named "files", carrying the file's own name.
     * The token goes in a text/plain part and is read from SecurePreferences, not from the "opage"
     * preferences used by the other requests. A titled progress dialog is shown first and closed
     * in both callbacks.
     */
    public final void doUpload(String mPath) {
        ApiContainer.showTitledProgress(QuarotixWOValidate.this, "Mohon tunggu", "Mengupload gambar...");
        File file = new File(mPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        List<MultipartBody.Part> fileParts = new ArrayList<>();
        // filePart digunakan sebagai file yang akan dikirim
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData(
                        "files",
                        file.getName(),
                        requestBody
                );
        fileParts.add(filePart);

        RequestBody r = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));

        ApiClient.getUploadService().PostImageSAPNew(r, fileParts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    // Any exception from dismissing the progress dialog is swallowed, so the
                    // failure alert is still shown.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }

                ApiContainer.showAlertPlain(QuarotixWOValidate.this, "Info", "Gagal terhubung ke server", com.calnovik.onepama.R.drawable.ic_info);
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception e) {

                }
                // A response with no body, such as an HTTP error, is treated as a failed upload.
                if (response.body() != null && response.body().isStatus()) {
                    // On success, the preview is loaded from the local file at pathBefore, not
                    // from the server. While loading it shows the add-photo placeholder, and on
                    // error the progress drawable.
                    if (captureMode.equals("before")) {
                        Picasso picasso = Picasso.with(QuarotixWOValidate.this);
                        picasso.load("file://" + pathBefore)
                                .placeholder(R.drawable.temp_ic_add_photo)
                                .error(R.drawable.temp_progress)
                                .into(beforeImage, null);
                    }
                } else {
                    ApiContainer.showAlertPlain(
                            QuarotixWOValidate.this,
                            "Info",
                            "Upload gagal. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                }
            }
        });
    }

    /**
     * Creates an empty JPEG in the app-specific pictures directory. The name is the prefix, a
     * yyyyMMdd_HHmmss timestamp and an underscore, and createTempFile adds random digits before
     * ".jpg", so two calls within the same second still get different files.
     */
    public final File createImageFile() throws IOException {
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "QUAROTIX_WO_MECH" + timestamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        if (captureMode.equals("before")) {
            pathBefore = image.getAbsolutePath();
        }
        return image;
    }

    // Scales the image down to 640x480 and writes it as JPEG (quality 50) to destinationPath.
    private File compressImage(File imageFile, String destinationPath) throws IOException {
        // Every missing parent directory is created, so the destination folder need not exist
        // beforehand.
        File parentFile = new File(destinationPath).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destinationPath);
            DateFormatter.decodeSampledBitmap(imageFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return new File(destinationPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null, because the picked image's URI is read from it.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            File image = null;
            try {
                final Uri imageUri = data.getData();
                final String[] imageProjection = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(imageUri, imageProjection, null, null, null);
                String imagePath;
                try {
                    cursor.moveToFirst();
                    // This resolves the picked image to a file path through the DATA column. A null
                    // cursor or a missing column leads to the catch below, and the pick is then
                    // dropped with a retry message.
                    imagePath = cursor.getString(cursor.getColumnIndex(imageProjection[0]));
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // mkdir creates only the last directory level. compressImage later creates any
                // missing parents itself.
                File crp = new File(DateFormatter.getImageDirectoryPath());
                if (!crp.exists()) {
                    crp.mkdir();
                }
                File org = new File(imagePath);
                // createImageFile points pathBefore at the new temp file; pathBefore is replaced
                // again once the compressed copy is written.
                image = createImageFile();
                // The picked file is copied in full into the temp file through channels, from
                // position 0 over src.size() bytes.
                if (org.exists()) {
                    FileInputStream srcFileStream = new FileInputStream(org);
                    FileChannel src = srcFileStream.getChannel();

                    FileOutputStream dstFileStream = new FileOutputStream(image);
                    FileChannel dst = dstFileStream.getChannel();
                    if (dst != null && src != null) {
                        dst.transferFrom(src, 0, src.size());
                    }

                    if (src != null) {
                        src.close();
                    }

                    if (dst != null) {
                        dst.close();
                    }

                }

                // If the original path does not exist, the empty file from createImageFile is
                // compressed instead. Decoding it fails, and a retry message is shown.
                File lastFile = compressImage(image, crp.getAbsolutePath() + File.separator + image.getName());
                // The compressed copy in the image directory becomes pathBefore and is uploaded.
                // The uncompressed temp copy stays in the pictures directory.
                if (captureMode.equals("before")) {
                    pathBefore = lastFile.getAbsolutePath();
                    doUpload(pathBefore);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ApiContainer.showAlertPlain(
                        QuarotixWOValidate.this,
                        "Info",
                        "Gagal memproses gambar. Silahkan coba lagi",
                        com.calnovik.onepama.R.drawable.ic_info);
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            File compressedImageFile = null;
            File crp = new File(DateFormatter.getImageDirectoryPath());
            if (!crp.exists()) {
                crp.mkdir();
            }
            if (captureMode.equals("before")) {
                File image = new File(pathBefore);
                try {
                    // The compressed copy keeps the captured file's name, inside the image
                    // directory.
                    compressedImageFile = compressImage(image, crp.getAbsolutePath() + File.separator + image.getName());
                } catch (IOException e) {
                    e.printStackTrace();
                    ApiContainer.showInfoDialog(QuarotixWOValidate.this, "Info", "Gagal menyimpan foto. Silahkan coba lagi",
                            com.calnovik.onepama.R.drawable.ic_info);
                    // Returning here means nothing is uploaded when compression fails.
                    return;
                }
                pathBefore = compressedImageFile.getAbsolutePath();
                doUpload(pathBefore);

            }
        } else if (requestCode == 102 && resultCode == RESULT_CANCELED) {
            pathBefore = null;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] grantResults, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, grantResults, grantResult);
        switch (requestCode) {
            case 1: {
                if (grantResult.length > 0 && grantResult[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 2: {
                if (!(grantResult.length > 0 && grantResult[0] ==
                        PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * True only when both camera and write-storage permissions are granted, which is what the
     * capture path needs.
     */
    public static boolean hasCameraPermissions(QuarotixWOValidate activity) {
        int camPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
        int stoPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return camPermission == PackageManager.PERMISSION_GRANTED && stoPermission == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasReadStoragePermission(QuarotixWOValidate activity) {
        int camPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        return camPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the pending photo path and mode across recreation, for example while the camera
        // app is in front, so the 102 result can still find the captured file.
        outState.putString("PathBefore", pathBefore);
        outState.putString("modeCapture", captureMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Values are only restored from a real saved state; on a fresh start both stay null.
            pathBefore = savedInstanceState.getString("PathBefore");
            captureMode = savedInstanceState.getString("modeCapture");
        }
    }


    @Override
    public void onBackPressed() {
        // finish() after super ensures the screen closes even if the default back handling did not
        // end the activity.
        super.onBackPressed();
        finish();
    }

}
