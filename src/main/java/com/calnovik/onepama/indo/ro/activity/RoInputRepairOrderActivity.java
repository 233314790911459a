/*
 * Lets a user create a repair order for a unit or, in update mode, view or complete an existing
 * one, with one kerusakan photo and one perbaikan photo. onCreate reads the intent extras, chooses
 * the mode from the "proses" extra, fills the fields, and shows or hides controls based on status,
 * jabatan and dept. Photos go from showPhotoDialog to the camera or gallery, then to
 * onActivityResult, which shrinks them into the public 1Pama folder and passes them to doUpload.
 * On save, the form is checked, the user confirms, and a ClsDataRepairOrder is sent through
 * ServiceRo. The two date dialogs share one Calendar field.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;
import com.calnovik.onepama.indo.ro.api.ServiceRo;
import com.calnovik.onepama.indo.ro.model.ClsDataRepairOrder;

import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.callbacks.ServerConfig;
import app.repairorder.callback.KategoriCallback;
import app.repairorder.callback.SaveRepairOrderCallback;
import app.repairorder.callback.UpdateRepairOrderCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for entering or updating one repair order. It handles its own button clicks, and its
 * fields hold the form state shared between the lifecycle callbacks, the photo flow and the save
 * handler.
 */
public class RoInputRepairOrderActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Path of the current kerusakan photo: an absolute local path after a capture or pick, or the
     * server file name when an existing order is loaded.
     */
    public String fotoKerusakanPath;

    /**
     * Same as fotoKerusakanPath, for the perbaikan photo.
     */
    public String fotoPerbaikanPath;

    /**
     * Which photo slot the pending camera or gallery result belongs to: 1 is the kerusakan slot,
     * and any other value is the perbaikan slot.
     */
    public int photoTarget;

    /**
     * Shared by both date dialogs. Picking a date in one changes the start date and minimum date
     * of the other.
     */
    public Calendar calendar;

    public RelativeLayout tanggalLayout, tanggalPerbaikanLayout;
    public EditText pelaporInput, unitInput, tanggalInput, hmInput, kerusakanInput, picInput, tanggalPerbaikanInput, perbaikanInput;
    public String pelapor, equipNo, tanggalRo, hmValue, kerusakanValue, fotoKerusakanValue, picPerbaikanValue, tanggalPerbaikanValue, perbaikanValue, fotoPerbaikanValue, status, kategori, header, proses, pid, jabatan = "", dept = "", egi = "";
    /**
     * Bare file names of the compressed photos. These names go into the saved order, and the
     * preview and delete handlers use them to rebuild local paths.
     */
    public String fotoKerusakanName, fotoPerbaikanName;
    public String tempImagePath;
    public String fotoKerusakanUrl;
    public String fotoPerbaikanUrl;
    public Button saveButton, cancelButton;
    public Spinner statusSpinner, kategoriSpinner;
    public ArrayAdapter<String> statusAdapter, kategoriAdapter;

    public LinearLayout progressLayout, pelaporLayout, picPerbaikanLayout, perbaikanLayout;
    public TextView txtPerbaikan;
    public LinearLayout ambilFotoKerusakanLayout, preFotoKerusakanLayout, ambilFotoPerbaikanLayout, preFotoPerbaikanLayout;
    public TextView txtNamaFoto, txtNamaFotoPost;
    public ImageView fotoKerusakanView, cancelFotoKerusakanView;
    public ImageView fotoPerbaikanView, cancelFotoPerbaikanView;
    public SecurePreferences securePrefs;

    /**
     * Backing list for the kategori spinner. It starts empty and is passed by reference to the
     * adapter in onCreate.
     */
    public List<String> kategoriList = new ArrayList<>();

    /**
     * Public Pictures folder plus the "1Pama" subfolder. The compressed photos are written here,
     * and the cancel and preview handlers look for files by name in the same place.
     */
    public static String getImagePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama";
    }

    /**
     * SplitCompat.installActivity is called after the base context is attached, so this activity
     * can reach code and resources from installed split modules.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);
    }

    /**
     * Opens the camera/gallery chooser for one photo slot. target is stored in photoTarget only
     * when an activity is actually launched, so onActivityResult knows which slot to fill.
     */
    public void showPhotoDialog(final int target) {
        final Dialog dialog = new Dialog(this);
        // The dialog can't be dismissed by tapping outside it. It closes only through the close
        // icon or after a launch.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.window_photo_ro);

        ImageView imgClose = dialog.findViewById(R.id.close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        View btnPhoto = dialog.findViewById(R.id.camera);
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is
                // missing, permissions are requested and the dialog stays open so the user can tap
                // again.
                if (hasCameraPermission(RoInputRepairOrderActivity.this)) {
                    photoTarget = target;
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Continues only if some app can handle ACTION_IMAGE_CAPTURE. Otherwise the
                    // dialog just closes.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        File file = null;
                        // If the temp file can't be created, file stays null, no camera is
                        // launched, and the dialog still closes below.
                        try {
                            file = createImageFile();
                        } catch (IOException e) {
                        }
                        if (file != null) {
                            // The camera writes its full-size image to this content URI. The
                            // authority string must match a FileProvider declared for the app, or
                            // getUriForFile throws.
                            Uri photoURI = FileProvider.getUriForFile(RoInputRepairOrderActivity.this, "com.calnovik.onepama.fileprovider", file);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            // Request code 111 sends the result to the camera branch of
                            // onActivityResult.
                            startActivityForResult(takePictureIntent, 111);
                        }
                    }
                    dialog.dismiss();
                } else {
                    // Request code 2 asks for both permissions at once.
                    ActivityCompat.requestPermissions(RoInputRepairOrderActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        View btnGalery = dialog.findViewById(R.id.galery);
        btnGalery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up to API 32 (S_V2), storage read/write permissions go through
                // PermissionRequester, and the gallery opens only when request returns true. On
                // newer versions the picker opens with no storage permission check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (new PermissionRequester(RoInputRepairOrderActivity.this, R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil file Lampiran", false)
                            .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        photoTarget = target;
                        // Request code 101 sends the result to the gallery branch of
                        // onActivityResult.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                        dialog.dismiss();
                    }
                } else {
                    photoTarget = target;
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    dialog.dismiss();
                }
            }
        });

        View btnVideo = dialog.findViewById(R.id.layoutVideo);
        // This dialog layout also has a video option, which is always hidden here.
        btnVideo.setVisibility(View.GONE);

        dialog.show();
    }

    /**
     * Makes an empty .jpg in the app-specific external Pictures folder. createTempFile builds its
     * name from the timestamp prefix, an underscore, a generated part and the .jpg suffix. The
     * camera and gallery branches both later reuse this name for the compressed copy in the 1Pama
     * folder.
     */
    public final File createImageFile() throws IOException {
        // Uses the default locale and has second resolution. Two files made in the same second
        // still get different names because createTempFile adds its own generated part.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Remember the path so the camera result can be read back
        tempImagePath = image.getAbsolutePath();
        return image;
    }


    /**
     * Sends one image to the upload service as a multipart request, together with the stored
     * token. A progress dialog is shown first and dismissed in both callbacks. Neither outcome
     * changes the activity's fields, so the photo name kept for the save request is the same
     * whether or not the upload succeeds.
     */
    public final void doUpload(String path) {
        DateFormatter.showProgress(this, "Mohon tunggu", "Mengupload gambar...");
        final File file2 = new File(path);
        final RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The server receives the file under the form field "files", using the local file name.
        parts.add(MultipartBody.Part.createFormData("files", file2.getName(), requestFile2));
        // The session token from SecurePreferences is sent as a text/plain part next to the file.
        RequestBody body2 = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        Log.d("MCMT Upload", "proses");
        Log.d("MCMT Upload", body2.toString());
        Log.d("MCMT Upload", file2.getName());
        DateFormatter.getUploadService().UploadMCMT(body2, parts).enqueue(new Callback<McmtReturnValue>() {
            @Override
            public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
                try {
                    // Any exception while dismissing the shared loading dialog is swallowed, so
                    // the result handling below still runs.
                    DateFormatter.loadingDialog.dismiss();
                } catch (Exception e) {
                }
                McmtReturnValue result = response.body();
                Log.d("MCMT Upload", "sukses");

                // A missing body (for example, a non-2xx reply) and a body with status false are
                // both treated as a failed upload and only show an info alert.
                if (result == null || !result.isStatus()) {
                    DateFormatter.showAlert(RoInputRepairOrderActivity.this, "Info", "Upload gagal. Gambar akan tersimpan di draft !", R.drawable.ic_info);
                }
            }

            @Override
            public void onFailure(Call<McmtReturnValue> call, Throwable t) {
                Log.d("MCMT Upload", t.toString());
                try {
                    DateFormatter.loadingDialog.dismiss();
                } catch (Exception ex) {
                }
                DateFormatter.showAlert(RoInputRepairOrderActivity.this, "Info", "Gagal terhubung ke server. Gambar akan tersimpan di draft !", R.drawable.ic_info);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // for camera
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // mkdir creates only the last folder level. The parent directory of the target file is
            // checked again with mkdirs just below.
            File appDir = new File(getImagePath());
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            try {
                // tempImagePath is set by createImageFile before the camera launches. The camera
                // wrote its full image into that file.
                File tempfotoFile = new File(tempImagePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String compressDirectory = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.JPEG;
                // The compressed copy keeps the temp file's name but goes into the public 1Pama
                // folder. The full-size original stays in the app-specific folder.
                String fileName = appDir.getAbsolutePath() + File.separator + tempfotoFile.getName();
                File parentDir = new File(fileName).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(fileName);
                    // Decodes with bounds 640 and 480 through DateFormatter, which limits memory
                    // and file size before compressing at JPEG quality 50.
                    Bitmap decodedImage = DateFormatter.decodeScaledBitmap(tempfotoFile, 640, 480);
                    decodedImage.compress(imageFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File compressedImageFile = new File(fileName);

                // Slot 1 is the kerusakan photo. Any other photoTarget value, including the
                // initial 0, fills the perbaikan slot.
                if (photoTarget == 1) {
                    fotoKerusakanPath = compressedImageFile.getAbsolutePath();
                    ambilFotoKerusakanLayout.setVisibility(View.GONE);
                    preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                    // Removing the folder prefix leaves the bare file name, which is the value
                    // later sent in the repair order.
                    fotoKerusakanName = fotoKerusakanPath.replace(getImagePath() + "/", "");
                    txtNamaFoto.setText(fotoKerusakanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoKerusakanPath).into(fotoKerusakanView);
                    // The upload starts right away, so the server should already have the file
                    // when the order is saved.
                    doUpload(fotoKerusakanPath);
                } else {
                    fotoPerbaikanPath = compressedImageFile.getAbsolutePath();
                    ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                    preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                    fotoPerbaikanName = fotoPerbaikanPath.replace(getImagePath() + "/", "");
                    txtNamaFotoPost.setText(fotoPerbaikanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoPerbaikanPath).into(fotoPerbaikanView);
                    doUpload(fotoPerbaikanPath);

                }
            } catch (Exception e) {
                // Any failure in this branch is only logged. The slot keeps its previous photo and
                // layout.
                Log.e("compressor", e.toString());
            }

        }
        // for gallery
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && null != data) {
            try {
                // The picker returns a content URI. It is resolved to a file path through the
                // MediaStore DATA column so the image can be read as a plain File.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // The result of moveToFirst isn't checked. A URI with no row lands in the catch
                // below through the following cursor calls.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String fotoPath = cursor.getString(columnIndex);
                cursor.close();

                File appDir = new File(getImagePath());
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                File sourceFile = new File(fotoPath);
                // A new temp file in the app folder receives a byte copy of the gallery image, so
                // the rest of the steps match the camera branch.
                File destFile = createImageFile();

                //copy file from original to copy
                if (sourceFile.exists()) {
                    FileInputStream srcIn = new FileInputStream(sourceFile);
                    FileChannel src = srcIn.getChannel();
                    FileOutputStream dst = new FileOutputStream(destFile);
                    FileChannel dest = dst.getChannel();
                    if (dest != null && src != null) {
                        // Copies the whole source in one call, from position 0 up to the source
                        // size.
                        dest.transferFrom(src, 0, src.size());
                    }
                    if (src != null) {
                        src.close();
                    }
                    if (dest != null) {
                        dest.close();
                    }
                }

                File tempfotoFile = destFile;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String compressDirectory = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.JPEG;
                // As in the camera branch, the compressed copy takes the temp file's name inside
                // the 1Pama folder.
                String fileName = appDir.getAbsolutePath() + File.separator + tempfotoFile.getName();
                File parentDir = new File(fileName).getParentFile();
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(fileName);
                    Bitmap decodedImage = DateFormatter.decodeScaledBitmap(tempfotoFile, 640, 480);
                    decodedImage.compress(imageFormat, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                File compressedImageFile = new File(fileName);

                // Same slot handling as the camera branch: 1 means kerusakan, anything else means
                // perbaikan.
                if (photoTarget == 1) {
                    fotoKerusakanPath = compressedImageFile.getAbsolutePath();
                    ambilFotoKerusakanLayout.setVisibility(View.GONE);
                    preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                    fotoKerusakanName = fotoKerusakanPath.replace(getImagePath() + "/", "");
                    txtNamaFoto.setText(fotoKerusakanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoKerusakanPath).into(fotoKerusakanView);
                    doUpload(fotoKerusakanPath);
                } else {
                    fotoPerbaikanPath = compressedImageFile.getAbsolutePath();
                    ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                    preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                    fotoPerbaikanName = fotoPerbaikanPath.replace(getImagePath() + "/", "");
                    txtNamaFotoPost.setText(fotoPerbaikanName);
                    Glide.with(getApplicationContext()).load("file://" + fotoPerbaikanPath).into(fotoPerbaikanView);
                    doUpload(fotoPerbaikanPath);

                }
            } catch (Exception e) {
                // Errors in the gallery branch are only printed, and the form stays as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                String message = "";
                // Only the exact value "insert" takes this branch. Any other proses value,
                // including "update", goes to the perbaikan branch.
                if (proses.equals("insert")) {
                    // Checked in order: tanggal, then hm, then kerusakan. For example, if tanggal
                    // is filled but hm and kerusakan are empty, only "Please input hm" is shown
                    // and hm gets focus.
                    if (TextUtils.isEmpty(tanggalInput.getText().toString())) {
                        message = "Please input tanggal";
                        tanggalInput.requestFocus();
                    } else if (TextUtils.isEmpty(hmInput.getText().toString())) {
                        message = "Please input hm";
                        hmInput.requestFocus();
                    } else if (TextUtils.isEmpty(kerusakanInput.getText().toString())) {
                        message = "Please input kerusakan";
                        kerusakanInput.requestFocus();
                    }

                    // An empty message means every check passed, so the confirm dialog opens
                    // instead of the toast.
                    if (TextUtils.isEmpty(message)) {
                        ApiContainer.showProblemBanner(this, "Confirm",
                                "Are you sure the data is correct?",
                                "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog dialog) {
                                        progressLayout.setVisibility(View.VISIBLE);
                                        ClsDataRepairOrder repairOrder = new ClsDataRepairOrder();
                                        // A new order gets a fresh random UUID as its pid. The
                                        // update branch reuses the pid from the intent instead.
                                        repairOrder.setPid(java.util.UUID.randomUUID().toString());
                                        repairOrder.setEquip_no(unitInput.getText().toString());
                                        repairOrder.setTanggal_ro(tanggalInput.getText().toString());
                                        repairOrder.setHm(hmInput.getText().toString());
                                        // Sends the bare file name set in onActivityResult. If no
                                        // photo was taken, this is still null.
                                        repairOrder.setFoto_kerusakan(fotoKerusakanName);
                                        repairOrder.setKerusakan(kerusakanInput.getText().toString());

                                        // The request runs on a background thread. Its result goes
                                        // to SaveRepairOrderCallback, which is given this
                                        // activity.
                                        ServiceRo.getClientRo().CreateRepairOrder(securePrefs.getString("token"), repairOrder).enqueue(new SaveRepairOrderCallback(RoInputRepairOrderActivity.this));
                                        // The screen closes right after the request is queued,
                                        // without waiting for the server reply.
                                        finish();
                                    }
                                });
                    } else {
                        Toast.makeText(RoInputRepairOrderActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The update path checks tanggal perbaikan first, then perbaikan, and reports
                    // only the first empty one.
                    if (TextUtils.isEmpty(tanggalPerbaikanInput.getText().toString())) {
                        message = "Please input tanggal";
                        tanggalPerbaikanInput.requestFocus();
                    } else if (TextUtils.isEmpty(perbaikanInput.getText().toString())) {
                        message = "Please input perbaikan";
                        perbaikanInput.requestFocus();
                    }

                    if (TextUtils.isEmpty(message)) {
                        ApiContainer.showProblemBanner(this, "Confirm",
                                "Are you sure the data is correct?",
                                "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(final SweetAlertDialog dialog) {
                                        progressLayout.setVisibility(View.VISIBLE);
                                        ClsDataRepairOrder repairOrder = new ClsDataRepairOrder();
                                        // pid comes from the "pid" intent extra, so the request
                                        // points to the order that was opened.
                                        repairOrder.setPid(pid);
                                        repairOrder.setTanggal_perbaikan(tanggalPerbaikanInput.getText().toString());
                                        repairOrder.setPerbaikan(perbaikanInput.getText().toString());
                                        repairOrder.setFoto_perbaikan(fotoPerbaikanName);
                                        // kategori and status are the spinners' current items. The
                                        // kategori choices come from kategoriList.
                                        repairOrder.setKategori(kategoriSpinner.getSelectedItem().toString());
                                        repairOrder.setStatus_ro(statusSpinner.getSelectedItem().toString());

                                        // Uses the same CreateRepairOrder endpoint as the insert
                                        // path, but the result is handled by
                                        // UpdateRepairOrderCallback.
                                        ServiceRo.getClientRo().CreateRepairOrder(securePrefs.getString("token"), repairOrder).enqueue(new UpdateRepairOrderCallback(RoInputRepairOrderActivity.this));
                                        finish();
                                    }
                                });
                    } else {
                        Toast.makeText(RoInputRepairOrderActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission.
     */
    public static boolean hasCameraPermission(RoInputRepairOrderActivity roInputRepairOrderActivity) {
        int cameraPermission = ContextCompat.checkSelfPermission(roInputRepairOrderActivity, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(roInputRepairOrderActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraPermission == 0 && storagePermission == 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_input_repair_order);

        // securePrefs must be set before any request here, because each call reads the "token"
        // from it.
        securePrefs = new SecurePreferences(this);
        calendar = Calendar.getInstance();

        pelaporInput = findViewById(R.id.edt_pelapor);
        unitInput = findViewById(R.id.edt_unit);
        tanggalInput = findViewById(R.id.edt_tanggal);
        hmInput = findViewById(R.id.edt_hm);
        kerusakanInput = findViewById(R.id.edt_kerusakan);
        picInput = findViewById(R.id.edt_pic);
        tanggalPerbaikanInput = findViewById(R.id.edt_tanggal_perbaikan);
        perbaikanInput = findViewById(R.id.edt_perbaikan);

        progressLayout = findViewById(R.id.lnr_prgs_master);
        RelativeLayout utama = findViewById(R.id.rlt_master);
        pelaporLayout = findViewById(R.id.lnr_pelapor);
        picPerbaikanLayout = findViewById(R.id.lnr_pic_perbaikan);
        perbaikanLayout = findViewById(R.id.lnr_perbaikan);
        txtPerbaikan = findViewById(R.id.txt_perbaikan);
        statusSpinner = findViewById(R.id.spn_status);
        kategoriSpinner = findViewById(R.id.spn_kategori);
        txtNamaFoto = findViewById(R.id.tv_nama_foto);
        txtNamaFotoPost = findViewById(R.id.tv_nama_foto_post);
        ambilFotoKerusakanLayout = findViewById(R.id.lnr_ambil_foto);
        preFotoKerusakanLayout = findViewById(R.id.lnr_pre_foto);
        fotoKerusakanView = findViewById(R.id.hasilFoto);
        cancelFotoKerusakanView = findViewById(R.id.cancelFoto);
        ambilFotoPerbaikanLayout = findViewById(R.id.lnr_ambil_foto_post);
        preFotoPerbaikanLayout = findViewById(R.id.lnr_pre_foto_post);
        fotoPerbaikanView = findViewById(R.id.hasilFotoPost);
        cancelFotoPerbaikanView = findViewById(R.id.cancelFotoPost);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);
        tanggalLayout = findViewById(R.id.rlt_tgl);
        tanggalPerbaikanLayout = findViewById(R.id.rlt_tgl_perbaikan);

        // Starts with no slot chosen. showPhotoDialog sets 1 or 2 before a camera or gallery
        // launch.
        photoTarget = 0;
        Intent intent = getIntent();
        header = intent.getStringExtra("header");

        // Fixed status choices, in this order. In update mode the "status" extra is matched
        // against them by exact text.
        List<String> statusList = new ArrayList<>();
        statusList.add("OPEN");
        statusList.add("CONTINUE");
        statusList.add("CLOSED");
        statusAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner3, statusList);
        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        jabatan = getIntent().getStringExtra("jabatan");
        dept = getIntent().getStringExtra("dept");

        Log.d("Jabatan : ", jabatan);

        egi = getIntent().getStringExtra("egi");
        Log.d("RO Kategori :", " " + egi);
        progressLayout.setVisibility(View.VISIBLE);
        // The kategori list is requested for the egi value read from the intent. progressLayout is
        // shown just before the request is sent.
        ServiceRo.getClientRo().GetKategori(securePrefs.getString("token"), egi).enqueue(new KategoriCallback(this));
        // The adapter is built on the kategoriList field itself, not a copy, so items added to
        // that list are what the spinner can offer.
        kategoriAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner, kategoriList);
        kategoriAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        kategoriSpinner.setAdapter(kategoriAdapter);

        proses = getIntent().getStringExtra("proses");
        // Any proses other than "update" only fills the unit field. Everything else stays empty
        // for a new entry.
        if (!proses.equals("update")) {
            equipNo = getIntent().getStringExtra("equip_no");
            egi = getIntent().getStringExtra("egi");
            unitInput.setText(equipNo);
        } else {
            pid = getIntent().getStringExtra("pid");
            pelapor = getIntent().getStringExtra("pelapor");
            equipNo = getIntent().getStringExtra("equip_no");
            tanggalRo = getIntent().getStringExtra("tanggal_ro");
            hmValue = getIntent().getStringExtra("hm");
            kerusakanValue = getIntent().getStringExtra("kerusakan");
            fotoKerusakanValue = getIntent().getStringExtra("foto_kerusakan");
            picPerbaikanValue = getIntent().getStringExtra("pic_perbaikan");
            tanggalPerbaikanValue = getIntent().getStringExtra("tanggal_perbaikan");
            perbaikanValue = getIntent().getStringExtra("perbaikan");
            fotoPerbaikanValue = getIntent().getStringExtra("foto_perbaikan");
            status = getIntent().getStringExtra("status");
            kategori = getIntent().getStringExtra("kategori");
            egi = getIntent().getStringExtra("egi");

            pelaporInput.setText(pelapor);
            unitInput.setText(equipNo);
            tanggalInput.setText(tanggalRo);
            hmInput.setText(hmValue);
            kerusakanInput.setText(kerusakanValue);
            picInput.setText(picPerbaikanValue);
            tanggalPerbaikanInput.setText(tanggalPerbaikanValue);
            perbaikanInput.setText(perbaikanValue);
            // getPosition returns the index of the matching value, or -1 if the value isn't in the
            // adapter's list.
            ArrayAdapter compareStatus = (ArrayAdapter) statusSpinner.getAdapter();
            statusSpinner.setSelection(compareStatus.getPosition(status));
            ArrayAdapter compareKategori = (ArrayAdapter) kategoriSpinner.getAdapter();
            kategoriSpinner.setSelection(compareKategori.getPosition(kategori));

            pelaporLayout.setVisibility(View.VISIBLE);
            perbaikanLayout.setVisibility(View.VISIBLE);
            txtPerbaikan.setVisibility(View.VISIBLE);
            // An empty pic_perbaikan value hides the pelapor row again after it was made visible
            // above.
            if (picPerbaikanValue.equals("")) {
                pelaporLayout.setVisibility(View.GONE);
            } else {
                pelaporLayout.setVisibility(View.VISIBLE);
            }

            // A stored photo name counts as present only if it contains "jpg". It is then loaded
            // from the server under ServerConfig.fileBaseUrl plus "MCMT/".
            if (fotoKerusakanValue.contains("jpg")) {
                preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                ambilFotoKerusakanLayout.setVisibility(View.GONE);
                fotoKerusakanPath = fotoKerusakanValue;
                txtNamaFoto.setText(fotoKerusakanPath);
                fotoKerusakanUrl = ServerConfig.fileBaseUrl + "MCMT/" + fotoKerusakanPath;
                Glide.with(this.getApplicationContext()).load(fotoKerusakanUrl).into(fotoKerusakanView);
            }

            if (fotoPerbaikanValue.contains("jpg")) {
                preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                fotoPerbaikanPath = fotoPerbaikanValue;
                txtNamaFotoPost.setText(fotoPerbaikanPath);
                fotoPerbaikanUrl = ServerConfig.fileBaseUrl + "MCMT/" + fotoPerbaikanPath;
                Glide.with(this.getApplicationContext()).load(fotoPerbaikanUrl).into(fotoPerbaikanView);
            }

            // Only SPL users may still edit an open or continued order; everyone else just views it
            if (status.contains("CLOSED") || jabatan.contains("OPERATOR")) {
                // Read-only view: save is hidden and both photo slots show previews instead of
                // pickers. Because this check runs first, a jabatan containing OPERATOR is
                // read-only even when dept contains SPL.
                saveButton.setVisibility(View.GONE);
                preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                ambilFotoKerusakanLayout.setVisibility(View.GONE);
                picPerbaikanLayout.setVisibility(View.VISIBLE);
            } else if (status.contains("OPEN") || status.contains("CONTINUE")) {
                // For SPL with an OPEN or CONTINUE order, only the kerusakan slot is locked to its
                // preview. The perbaikan slot and the save button stay as set above.
                if (dept.contains("SPL")) {
                    preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                    ambilFotoKerusakanLayout.setVisibility(View.GONE);
                } else {
                    saveButton.setVisibility(View.GONE);
                    preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                    ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                    preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                    ambilFotoKerusakanLayout.setVisibility(View.GONE);
                    picPerbaikanLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Any status other than CLOSED, OPEN or CONTINUE also gets the read-only view.
                saveButton.setVisibility(View.GONE);
                preFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                ambilFotoPerbaikanLayout.setVisibility(View.GONE);
                preFotoKerusakanLayout.setVisibility(View.VISIBLE);
                ambilFotoKerusakanLayout.setVisibility(View.GONE);
                picPerbaikanLayout.setVisibility(View.VISIBLE);
            }

        }

        // This activity is the click listener for both buttons, and onClick uses the view id to
        // tell them apart.
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        Log.e("RO Kategori :", " " + egi);

        // enable back button in action bar
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null when the theme has no action bar, so the back button
        // and title are set only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // Opens a date dialog at the shared calendar's date and writes the chosen date into
        // tanggalInput.
        tanggalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(RoInputRepairOrderActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the date fields change. Hour and minute keep the time from when the
                        // calendar was created in onCreate.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // "hh" is the 12-hour clock with no AM/PM marker. For example, a calendar
                        // made at 14:30 gives a text ending in "02:30".
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.US);
                        tanggalInput.setText(format.format(calendar.getTime()));
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // The minimum date is 100 days before the shared calendar's current value. Only a
                // copy is shifted, so the next opening of either date dialog starts from the same
                // date.
                Calendar minDate = (Calendar) calendar.clone();
                minDate.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker mindatepicker = datePickerDialog.getDatePicker();
                mindatepicker.setMinDate(minDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Same dialog as the tanggal one, but it writes into tanggalPerbaikanInput. Both update
        // the shared calendar.
        tanggalPerbaikanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(RoInputRepairOrderActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Changing the calendar here also moves the start date and minimum date of
                        // the tanggal dialog.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.US);
                        tanggalPerbaikanInput.setText(format.format(calendar.getTime()));
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                // Same rule as the other date dialog: a copy of the shared calendar is moved 100
                // days back for the minimum date.
                Calendar minDate = (Calendar) calendar.clone();
                minDate.add(Calendar.DAY_OF_YEAR, -100);
                DatePicker mindatepicker = datePickerDialog.getDatePicker();
                mindatepicker.setMinDate(minDate.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // The kerusakan picker uses slot 1.
        ambilFotoKerusakanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialog(1);
            }
        });

        // Shows a full preview of the local compressed kerusakan photo. It does nothing unless a
        // name is set and the file exists in the 1Pama folder.
        fotoKerusakanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoKerusakanName)) {
                    // Rebuilds the same path getImagePath gives, using the stored file name.
                    String fotoKerusakanPathLocal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fotoKerusakanName;
                    File file = new File(fotoKerusakanPathLocal);
                    if (file.exists()) {
                        fotoKerusakanPath = file.getAbsolutePath();
                        Intent intent = new Intent(RoInputRepairOrderActivity.this, PreviewImage.class);
                        intent.putExtra("urls", "file://" + fotoKerusakanPath);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        // Removes the kerusakan photo from both the app-specific Pictures folder and the 1Pama
        // folder by its name, then shows the picker again. fotoKerusakanName and fotoKerusakanPath
        // keep their values.
        cancelFotoKerusakanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoKerusakanName)) {
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fotoKerusakanName).delete();
                    String fotoKerusakanPathLocal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fotoKerusakanName;
                    new File(fotoKerusakanPathLocal).delete();
                    preFotoKerusakanLayout.setVisibility(View.GONE);
                    ambilFotoKerusakanLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Previews using the server address built from whatever fotoKerusakanPath holds: the
        // server name for a loaded order, or the local path after a new capture.
        preFotoKerusakanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoKerusakanPath)) {
                    fotoKerusakanUrl = ServerConfig.fileBaseUrl + "MCMT/" + fotoKerusakanPath;
                    Intent intent = new Intent(RoInputRepairOrderActivity.this, PreviewImage.class);
                    intent.putExtra("urls", fotoKerusakanUrl);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }
            }
        });

        // The perbaikan picker uses slot 2.
        ambilFotoPerbaikanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialog(2);
            }
        });

        // Shows a full preview of the local compressed perbaikan photo, only if its file exists in
        // the 1Pama folder.
        fotoPerbaikanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoPerbaikanName)) {
                    String fotoPerbaikanPathLocal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fotoPerbaikanName;
                    File file = new File(fotoPerbaikanPathLocal);
                    if (file.exists()) {
                        fotoPerbaikanPath = file.getAbsolutePath();
                        Intent intent = new Intent(RoInputRepairOrderActivity.this, PreviewImage.class);
                        intent.putExtra("urls", "file://" + fotoPerbaikanPath);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        // Deletes the perbaikan photo by name from both folders and shows the picker again. The
        // name and path fields are not cleared.
        cancelFotoPerbaikanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoPerbaikanName)) {
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + fotoPerbaikanName).delete();
                    String fotoPerbaikanPathLocal = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/" + fotoPerbaikanName;
                    new File(fotoPerbaikanPathLocal).delete();
                    preFotoPerbaikanLayout.setVisibility(View.GONE);
                    ambilFotoPerbaikanLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens the perbaikan preview from the server address built from fotoPerbaikanPath, like
        // the kerusakan preview handler.
        preFotoPerbaikanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(fotoPerbaikanPath)) {
                    fotoPerbaikanUrl = ServerConfig.fileBaseUrl + "MCMT/" + fotoPerbaikanPath;
                    Intent intent = new Intent(RoInputRepairOrderActivity.this, PreviewImage.class);
                    intent.putExtra("urls", fotoPerbaikanUrl);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                }
            }
        });


    }
}
