/*
 * Attaches a document to an existing tool-history entry. It loads the tool by serial and the entry
 * by pid, takes a file from the camera or from a file chooser, uploads it, and sends the server's
 * returned filename as the entry's document link. The camera path runs openCamera,
 * createImageFile, onActivityResult (downscale and recompress) and then doUpload; the chooser path
 * runs openFile, a size check and then doUpload. Both paths end by writing the returned filename
 * into edtNamaFiles, which createData reads after the user confirms Submit. Request codes 1, 2 and
 * 111 must stay matched between the request sites and the result handlers.
 */
package com.calnovik.general.mtbu.tcal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;
import app.tcal.callback.HistoryAlatCallback;
import app.tcal.callback.TambahDokumenSaveCallback;
import app.util.ApiContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TcalTambahDokumenHistoryAlat extends AppCompatActivity {

    /**
     * pid names the history entry being updated and sn the tool to look up. currentPhotoPath first
     * holds the camera's temp file and later the compressed copy that is uploaded.
     */
    public String pid, sn, currentPhotoPath;
    public ImageView takePhoto, attachment;
    public RelativeLayout failedConnect, progressMaster;



    public TextView txtJenisTools, txtBrand, txtSn, txtCodeTools, txtTanggal;
    public EditText edtJudul, edtKeterangan, edtLinkSebelumnya;

    /**
     * Holds the filename returned by the last successful upload; createData sends this text as the
     * document link.
     */
    public EditText edtNamaFiles;

    public Button btnSubmit;

    public ArrayAdapter<String> hazardCodeAdapter;

    public SharedPreferences sharedPreferences;


    /**
     * Kept so the session checker created in onCreate stays referenced for the activity's
     * lifetime.
     */
    public SessionChecker activitySetup;


    public TcalTambahDokumenHistoryAlat() {
    }



    // Back to previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_tcal_dokumen_history);

        // The "token" entry authorises every request made here; missing entries fall back to an
        // empty string.
        sharedPreferences = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        // Used for the history lookup below and copied unchanged into the record that createData
        // sends.
        pid = getIntent().getStringExtra("pid");
        // Only used to fetch the tool by serial; createData takes the serial from txtSn instead.
        sn = getIntent().getStringExtra("sn");
        RelativeLayout no_data = findViewById(R.id.no_data);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tambah Dokumen Alat");
        }

        takePhoto = findViewById(R.id.camera);
        attachment = findViewById(R.id.attachment);

        failedConnect = findViewById(R.id.failled_connect);
        progressMaster = findViewById(R.id.prgs_master);

        txtJenisTools = findViewById(R.id.txtjenistools);
        txtBrand = findViewById(R.id.txtbrand);
        txtSn = findViewById(R.id.txtsn);
        txtCodeTools = findViewById(R.id.txtcodetools);
        txtTanggal = findViewById(R.id.txttanggal);
        edtNamaFiles = findViewById(R.id.nama_files);
        TextView txtstandarddeviation = findViewById(R.id.txtstandarddeviation);
        TextView txtcorrection = findViewById(R.id.txtcorrection);
        takePhoto = findViewById(R.id.camera);
        attachment = findViewById(R.id.attachment);
        TextView txtaverage = findViewById(R.id.txtaverage);
        btnSubmit = findViewById(R.id.btn_submit);

        edtJudul=findViewById(R.id.edtjudulhistory);
        edtKeterangan=findViewById(R.id.edtketeranganhistory);
        edtLinkSebelumnya=findViewById(R.id.edtlinksebelumnya);


        List<String> listHazardCode = new ArrayList<>();
        listHazardCode.add("- Pilih Kode Bahaya -");
        listHazardCode.add("AA");
        listHazardCode.add("A");
        listHazardCode.add("B");
        listHazardCode.add("C");

        hazardCodeAdapter = new ArrayAdapter<String>(TcalTambahDokumenHistoryAlat.this, R.layout.temp_item_spinner3, listHazardCode);
        hazardCodeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        SessionChecker setup = new SessionChecker(TcalTambahDokumenHistoryAlat.this);
        activitySetup = setup;
        setup.checkSessionExpired();

        // Nothing is sent until the user presses Yes in the confirmation dialog; No closes it
        // without a request.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                validation(TcalTambahDokumenHistoryAlat.this);


                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalTambahDokumenHistoryAlat.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirmation");
                dialog.setMessage("Apakah anda yakin ingin menambahkan dokumen ini?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createData(TcalTambahDokumenHistoryAlat.this);
                    }
                });
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });

        // Tool details are handled by HistoryAlatCallback. This call and the history call below
        // run concurrently, so their responses may arrive in either order.
        Call<ClsTcalListAlat> call2 = ApiContainer.createAuthService().getToolBySerial(sharedPreferences.getString("token", ""),sn );
        Log.d("", sharedPreferences.getString("nrp", ""));
        call2.enqueue(new HistoryAlatCallback(this));

        // Prefills the previous document link of the entry named by pid so the user can see what
        // will be replaced.
        Call<ClsTcalHistory> callHistory = ApiContainer.createAuthService().getDataTcalHistory(sharedPreferences.getString("token", ""), pid);
        Log.d("", sharedPreferences.getString("nrp", ""));
        callHistory.enqueue(new Callback<ClsTcalHistory>() {
            @Override
            public void onResponse(Call<ClsTcalHistory> call, Response<ClsTcalHistory> response) {
                // Both a 2xx status and a parsed body are required; any other response, or a
                // network failure, shows the failed-connection banner instead.
                if (response.isSuccessful() && response.body() != null) {
                    edtLinkSebelumnya.setText(response.body().getLinkdokumen());
                } else {
                    failedConnect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsTcalHistory> call, Throwable t) {
                failedConnect.setVisibility(View.VISIBLE);
            }
        });
        // Format untuk date
        String date_n = DateFormatter.formatDate(new Date(), "dd-MMM-yyyy");
        txtTanggal.setText(date_n);

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE; otherwise both are
                // requested under code 2, which onRequestPermissionsResult maps back to
                // openCamera.
                if(isRuntimePermissionForEveryDeviceCamera(TcalTambahDokumenHistoryAlat.this)) {
                    openCamera();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(TcalTambahDokumenHistoryAlat.this, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                }
            }
        });

        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chooser needs only READ_EXTERNAL_STORAGE; code 1 maps back to openFile once
                // granted.
                if(isRuntimePermissionForEveryDevice(TcalTambahDokumenHistoryAlat.this)) {
                    openFile();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(TcalTambahDokumenHistoryAlat.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        });

    }


    /**
     * Starts the system camera so that it writes the full-size photo into a file created by
     * createImageFile, not into a thumbnail in the result intent.
     */
    public final void openCamera() {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can handle image capture, the method returns without any message to the
            // user.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string must match a FileProvider declared for the app;
                    // FileProvider throws IllegalArgumentException when no provider matches.
                    Uri URI = FileProvider.getUriForFile(this,
                            "com.calnovik.onepama.fileprovider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, URI);
                    // Code 111 is the only request code handled in onActivityResult.
                    startActivityForResult(takePictureIntent, 111);
                }
            }
        }

        /**
         * Names the file with a second-resolution timestamp prefix; createTempFile adds its own
         * unique part, so two photos taken in the same second do not collide. The file goes in the
         * app-specific external Pictures folder, and its path is stored for onActivityResult to
         * read.
         */
        public final File createImageFile() throws IOException {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = File.createTempFile(imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

            currentPhotoPath = image.getAbsolutePath();
            return image;
        }

    /**
     * Remembers the last chosen path so that the next chooser opens at that file.
     */
    public String selectedFilePath;
    public final void openFile() {
        com.obsez.android.lib.filechooser.ChooserDialog filePicker = new com.obsez.android.lib.filechooser.ChooserDialog();
        filePicker.with(TcalTambahDokumenHistoryAlat.this);
        // Restricts the listing to jpg, jpeg, pdf, png and zip files.
        filePicker.withFilter(false, false, "jpg", "jpeg", "pdf", "png", "zip");
        filePicker.withStartFile(selectedFilePath);
        filePicker.withStringResources(R.string.title, R.string.ok, R.string.cancel);
        filePicker.withChosenListener((path, file) -> {
            selectedFilePath = path;

            // file_size returns whole kilobytes, so the limit is 50000 × 1024 = 51,200,000 bytes.
            // For example, a 52,000,000-byte file gives 50781 and is refused, while a
            // 51,200,900-byte file truncates to 50000 and is uploaded.
            if(file_size(selectedFilePath) <= 50000) {
                doUpload(selectedFilePath);
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(TcalTambahDokumenHistoryAlat.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                builder.setTopColorRes(R.color.rejected);
                builder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                builder.setTitle("Warning");
                builder.setMessage("Maximum file size 50 MB");
                builder.setPositiveButton("Ok", null);
                builder.show();
            }
        });
        // Both navigation hooks return true, so the user may browse up and into any folder the
        // chooser can list.
        filePicker.withNavigateUpTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateUp() {
            @Override
            public boolean canUpTo(File dir) {
                return true;
            }
        });
        filePicker.withNavigateTo(new com.obsez.android.lib.filechooser.ChooserDialog.CanNavigateTo() {
            @Override
            public boolean canNavigate(File dir) {
                return true;
            }
        });

        // The dialog has to be built from the configured options before show() can display it.
        filePicker.build();
        filePicker.show();
    }

    // File size in kilobytes
    private static long file_size(String path_file){
        // Integer division truncates, so 1,536,000 bytes gives 1500 and anything under 1024 bytes
        // gives 0. File.length() returns 0 for a missing path, which therefore passes the size
        // check.
        long a = 1024;
        return (new File(path_file).length() / a);
    }

    /**
     * Checks read access only, which is the permission requested under code 1.
     */
    public static boolean isRuntimePermissionForEveryDevice(TcalTambahDokumenHistoryAlat alat) {
        int permissionWriteRead;
        permissionWriteRead = androidx.core.content.ContextCompat.checkSelfPermission(alat, Manifest.permission.READ_EXTERNAL_STORAGE);

        if((permissionWriteRead == PackageManager.PERMISSION_GRANTED )) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; one missing
     * permission is enough to trigger a new request.
     */
    public static boolean isRuntimePermissionForEveryDeviceCamera(TcalTambahDokumenHistoryAlat alat) {
        int permissionCAM;
        int permissionWriteRead;
        permissionCAM = androidx.core.content.ContextCompat.checkSelfPermission(alat, Manifest.permission.CAMERA);
        permissionWriteRead = androidx.core.content.ContextCompat.checkSelfPermission(alat, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if((permissionCAM == PackageManager.PERMISSION_GRANTED) &&(permissionWriteRead == PackageManager.PERMISSION_GRANTED )) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is inspected. For code 2 that is CAMERA, the first permission in
        // the request array. Codes other than 1 and 2 are ignored.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {

                    showDialogIfo("Permission Denied");
                }
                break;
            case 2 :
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {

                    showDialogIfo("Permission Denied");
                }
                break;
        }

    }

    /**
     * Shows a message that cannot be dismissed by tapping outside or by Back; only Ok closes it.
     */
    public void showDialogIfo(String msg) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog mDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        mDialog.setTopColorRes(R.color.rejected);
        mDialog.setCancelable(false);
        mDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        mDialog.setTitle("Info");
        mDialog.setMessage(msg);
        mDialog.setPositiveButton("Ok", null);
        mDialog.show();
    }

    /**
     * Uploads the file at the given path as the multipart part "files", with the session token
     * sent as a separate text part. The spinner blocks input until a response or failure arrives.
     */
    public final void doUpload(String temp) {

        final ProgressDialog loading = new ProgressDialog(TcalTambahDokumenHistoryAlat.this);
        loading.setMessage("Uploading file...");
        loading.setCancelable(false);
        loading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loading.show();

        // The progress view can only be looked up after show() has created the dialog's views, so
        // the tint is applied here.
        Drawable progressDrawable = ((ProgressBar) loading.findViewById(android.R.id.progress)).getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);


        File file = new File(temp);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> st_requestBody = new ArrayList<>();
        st_requestBody.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), sharedPreferences.getString("token", ""));

        // finally, execute the request
        Call<ReturnValue> call = ApiClient.getUploadService().UploadFPT(token, st_requestBody);
        // Retrofit delivers these callbacks on the main thread, so the views and dialogs can be
        // touched directly.
        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> s) {

                ReturnValue response = s.body();
                if (s.isSuccessful() && response != null) {
                    // On HTTP success with status false, the user is told and the previous file
                    // name stays.
                    if (response.isStatus()) {
                        // Only this branch changes edtNamaFiles. Submitting without a successful
                        // upload therefore sends whatever filename the field already holds.
                        edtNamaFiles.setText(response.getFilename());

                    } else {
                        showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
                    }
                    loading.dismiss();
                } else {
                    loading.dismiss();
                    showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                loading.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                // mkdir creates only the last folder level; missing parents are handled by the
                // mkdirs call further down.
                File dir = new File(DateFormatter.getImageDirectoryPath());

                // have the object build the directory structure, if needed.
                if (!dir.exists()) {
                    dir.mkdir();
                }

                try {
                    File imageFile = new File(currentPhotoPath);
                    Bitmap compressedImageBitmap = null;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
                    // The compressed copy keeps the temp file's name but is written into the
                    // directory returned by getImageDirectoryPath.
                    String destinationPath = dir.getAbsolutePath() + File.separator + imageFile.getName();
                    File file = new File(destinationPath);
                    if(!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(destinationPath);
                        // The photo is decoded with 720 and 640 as the sampling arguments, then
                        // written as JPEG at quality 70.
                        compressedImageBitmap =  DateFormatter.decodeSampledBitmap(imageFile, 720,640);
                        compressedImageBitmap.compress(compressFormat2, 70, fileOutputStream);
                    } finally {
                        // The stream is flushed and closed even when decoding or compression
                        // throws; that exception then reaches the outer catch.
                        if (fileOutputStream != null) {
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                    }
                    // From here on currentPhotoPath points at the compressed copy, which is the
                    // file that gets uploaded.
                    currentPhotoPath = new File(destinationPath).getAbsolutePath();
                    doUpload(currentPhotoPath);
                } catch (Exception e) {
                    // Any decode, compression or I/O error is logged. Nothing is uploaded and
                    // the user is asked to try again.
                    Log.e("compressor", e.toString());
                    showDialogIfo("Foto gagal diproses. Silahkan ambil foto kembali.");
                }
            }
        }
    }

    // Tambah Data
    public static void createData(TcalTambahDokumenHistoryAlat alat) {


        ClsTcalHistory createData = new ClsTcalHistory();
        createData.setSn(alat.txtSn.getText().toString());
        createData.setPid(alat.pid);
        createData.setLinkdokumen(alat.edtNamaFiles.getText().toString());



        // register data to database
        final ProgressDialog progressDialog = new ProgressDialog(alat);
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        Drawable progressDrawable = ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable();
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // TambahDokumenSaveCallback receives both the activity and the spinner, leaving the
        // response handling and dismissal to that class.
        Call<ReturnValue> call = ApiContainer.createAuthService().UpdateDokumenHistory(alat.sharedPreferences.getString("token", ""), createData);
        call.enqueue(new TambahDokumenSaveCallback(alat, progressDialog));
    }



    // Menu activity-bar action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar Up button closes this screen in the same way as Back.
        switch (item.getItemId()) {
            case android.R.id.home:
               finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true for any input, and the Submit handler does not read the result.
     */
    public static boolean validation(TcalTambahDokumenHistoryAlat alat) {
        return true;
    }


}
