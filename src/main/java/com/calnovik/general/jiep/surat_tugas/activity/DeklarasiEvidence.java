/*
 * Lets the user add or update a set of evidence photos for one category of the declaration shown
 * by the Deklarasi screen. openCamera captures a photo. onActivityResult shrinks it, saves a copy
 * in the public Pictures/1Pama/SuratTugas folder, and records it in photoPaths and list_path under
 * the "/fileUpload/Evidence/" prefix. After the user confirms, loadEvidence uploads those files
 * and hands the reply to EvidenceLoadCallback, while submitData sends the save request and
 * dismisses the progress dialog that loadEvidence opened. The onWork flag records which network
 * step ran last, so that the retry button in ErrorDialog repeats that step.
 */
package com.calnovik.general.jiep.surat_tugas.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.zalvevia.adapter.EvidencePhotoAdapter;
import app.zalvevia.listener.EvidenceLoadCallback;
import app.auth.account.SnackbarHelper;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.PermissionRequester;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidence;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidencePath;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiEvidenceSubmit;
import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiJenis;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen works in update mode when the intent's "action" extra is 2 and in add mode for any
 * other value; mode is read once in onCreate.
 */
public class DeklarasiEvidence extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult so that onActivityResult handles only results
     * from the camera.
     */
    private final static int CAMERA_RQ = 102;
    /**
     * Set in onCreate so other code can reach the live screen; onDestroy clears it only while it
     * still points to this activity.
     */
    public static DeklarasiEvidence instance;
    //Komponen Kamera
    public String capturePath;
    //Komponen Spinner Upload
    public ArrayAdapter<String> jenisAdapter;
    public ImageView add_photo;
    public RecyclerView recyclerView;
    public LinearLayout no_data_foto;
    public Button batal, add;
    public Spinner jenis;
    /**
     * jenis_upload_id and jenis_upload_name run in parallel with the spinner, so index n in each
     * list is spinner position n.
     */
    public List<String> jenis_upload_id = new ArrayList<>();
    public List<String> jenis_upload_name = new ArrayList<>();
    public String selected_jenis, selected_jenis_name;
    /**
     * Server-style paths of the photos, shared with evidencePhotoAdapter; the Add button needs at
     * least one entry.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * Joined by submitData into a single comma-separated path entry for the save request.
     */
    public List<String> _pathfile = new ArrayList<>();
    /**
     * Path objects kept in step with photoPaths; in update mode the list is replaced by the one
     * from the edited evidence.
     */
    public List<ClsDeklarasiEvidencePath> list_path = new ArrayList<>();
    public int mode;
    public List<ClsDeklarasiJenis> jenis_upload = new ArrayList<>();
    public SharedPreferences preferences;
    public ClsDeklarasiEvidence update_evidance = new ClsDeklarasiEvidence();
    public ClsDeklarasiEvidenceSubmit parameter = new ClsDeklarasiEvidenceSubmit();
    public ProgressDialog progressDialog;
    public EvidencePhotoAdapter evidencePhotoAdapter;
    public String saved_path_photo;
    public String photo_name;
    public SessionChecker activityHelper;
    /**
     * 0 before any request, 1 while uploading files in loadEvidence, 2 while saving in submitData;
     * ErrorDialog retries based on it.
     */
    public int onWork = 0;

    /**
     * Static, so it takes the activity explicitly; it is reached from the confirm dialog and from
     * the retry in ErrorDialog, and it is the only place progressDialog is created.
     */
    public static void loadEvidence(final DeklarasiEvidence activity) {
        activity.onWork = 1;
        //onWork 1 = Load Evidence

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading ...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        activity.progressDialog.show();
        // The spinner view is looked up after show(), once the dialog's views exist, and tinted
        // with the app colour.
        ProgressBar progressBar = activity.progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);
        List<MultipartBody.Part> list = new ArrayList<>();
        RequestBody filePart;
        File file;
        String extStorage;

        // Each photo is re-sent from the public Pictures/1Pama/ZalveVia folder, using only the
        // file name after the last '/'. So every path in photoPaths, including the
        // "/fileUpload/Evidence/..." server paths, must match a file saved there by
        // onActivityResult. Otherwise the part points at a file that does not exist.
        for (int i = 0; i < activity.photoPaths.size(); ++i) {
            // Trace: "/fileUpload/Evidence/photo1.jpg" keeps "photo1.jpg" after the last '/',
            // giving Pictures/1Pama/SuratTugas/photo1.jpg on external storage.
            extStorage = new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                    .append(File.separator)
                    .append("1Pama/SuratTugas/")
                    .append(activity.photoPaths.get(i).substring(activity.photoPaths.get(i).lastIndexOf('/') + 1))
                    .toString();
            file = new File(extStorage);
            filePart = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // Every part uses the same form field name "files" and carries the local file name.
            list.add(MultipartBody.Part.createFormData("files", file.getName(), filePart));
        }
        // A missing token is sent as an empty string; the reply is handled in
        // EvidenceLoadCallback.
        ApiClient.getInstance().sendFileEvidence(activity.preferences.getString("token", ""), list)
                .enqueue(new EvidenceLoadCallback(activity));
    }

    public void ErrorDialog() {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle(R.string.failed_connect);
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries whichever request last set onWork: 1 reruns the upload, while any other
                // value reruns submitData.
                if (onWork == 1) {
                    loadEvidence(DeklarasiEvidence.this);
                } else {
                    submitData();
                }
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    public void no_data_foto() {
        // Shows the photo grid when at least one photo exists and the empty placeholder otherwise;
        // it is called after each change to photoPaths.
        if (photoPaths.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            no_data_foto.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data_foto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a result for another request code is ignored.
        if (requestCode == CAMERA_RQ && resultCode == RESULT_OK) {
            File folder = new File(new StringBuilder()
                    .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES))
                    .append(File.separator)
                    .append("1Pama/SuratTugas")
                    .toString()
            );

            // mkdir creates only the last folder level; the mkdirs on the parent below creates any
            // missing levels.
            if (!folder.exists()) {
                folder.mkdir();
            }

            try {
                // capturePath was set by openCamera to the temp file the camera wrote into.
                File selected = new File(this.capturePath);

                Bitmap bi;

                String imageCompressDir = getCacheDir().getPath() + File.separator + "images";

                // example saveImage Full Path
                String outputPath = folder.getAbsolutePath()
                        + File.separator + selected.getName();
                File file = new File(outputPath);
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(outputPath);
                    // The bitmap from resize with the 640 by 480 arguments is written as a JPEG at
                    // quality 50, which replaces the full-size capture in the saved copy.
                    bi = app.auth.account.DateFormatter.resize(selected,
                            640, 480
                    );
                    bi.compress(Bitmap.CompressFormat.JPEG, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                saved_path_photo = new File(outputPath).getAbsolutePath();
                String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                        + File.separator + "1Pama/SuratTugas";
                // Removing the folder prefix leaves just the file name, e.g.
                // ".../Pictures/1Pama/ZalveVia/20240101_120000123.jpg" becomes
                // "20240101_120000123.jpg". That name is then stored under the server prefix
                // "/fileUpload/Evidence/".
                photo_name = saved_path_photo.replace(dir + "/", "");
                // photoPaths and list_path receive the same server path, so the grid and the
                // submitted evidence stay aligned.
                photoPaths.add("/fileUpload/Evidence/" + photo_name);

                ClsDeklarasiEvidencePath pathObj = new ClsDeklarasiEvidencePath();
                pathObj.setPATH("/fileUpload/Evidence/" + photo_name);

                list_path.add(pathObj);
                // The adapter holds the photoPaths list itself, so notifying it is enough to show
                // the new photo.
                evidencePhotoAdapter.notifyDataSetChanged();
                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(DeklarasiEvidence.this, "Gagal menyimpan foto, silahkan coba lagi", "merah");
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
    }

    @Override
    protected void onDestroy() {
        // A newer instance of the screen may already have replaced the static field, so it is
        // cleared only if it still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deklarsi_evidence);

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        mode = getIntent().getIntExtra("action", 0);
        getIntent().getIntExtra("position", 0);
        instance = this;
        ActionBar bar = getSupportActionBar();
        // The title depends on the mode: 2 means update, anything else means add.
        if (bar != null)
            if (mode == 2) {
                bar.setTitle("Update Evidance");
            } else {
                bar.setTitle("Add Evidance");
            }

        jenis = findViewById(R.id.spn_jenis_upload);
        add_photo = findViewById(R.id.img_add_photo);
        recyclerView = findViewById(R.id.rv_upload_evidence);
        no_data_foto = findViewById(R.id.no_data_foto);
        batal = findViewById(R.id.btn_cancel);
        add = findViewById(R.id.btn_add);
        // Requires Deklarasi.instance to be set; its category list is copied so that removals
        // below do not touch the original.
        jenis_upload.addAll(Deklarasi.instance.uploadDescList);
        if (mode == 2) {

            update_evidance = (ClsDeklarasiEvidence) getIntent().getSerializableExtra("data");
            // In update mode the path objects from the edited evidence become list_path, so photos
            // added later are appended to them.
            list_path = update_evidance.getList_path();
            getIntent().getIntExtra("position", 0);
            add.setText("Update");
        } else {
            add.setText("Add");
            // In add mode, categories that already have evidence are removed so that each category
            // is added only once.
            if (Deklarasi.instance.evidenceList.size() > 0) {
                int removedCount = 0;
                for (int i = 0; i < Deklarasi.instance.uploadDescList.size(); i++) {
                    for (int j = 0; j < Deklarasi.instance.evidenceList.size(); j++) {
                        if (Deklarasi.instance.evidenceList.get(j).getKATEGORI().equals(Deklarasi.instance.uploadDescList.get(i).getID())) {
                            // Index is i - removedCount because each remove shifts later items left by one; removedCount
                            // counts removals so far. Example: jenisList has 3 types and types 0
                            // and 2 already have evidence; type 0 is removed at index 0 (removedCount becomes
                            // 1), then type 2 is removed at index 2 - 1 = 1. This only holds if
                            // each type matches at most one evidence entry; a second match for the
                            // same i removes a different type.
                            jenis_upload.remove(i - removedCount);
                            removedCount += 1;
                        }
                    }
                }
            }
        }

        // Builds the parallel id and name lists from whatever categories remain.
        for (ClsDeklarasiJenis data : jenis_upload) {
            jenis_upload_id.add(data.getID());
            jenis_upload_name.add(data.getDESCRIPTION());
        }
        jenisAdapter = new ArrayAdapter<>(DeklarasiEvidence.this, R.layout.temp_item_spinner3, jenis_upload_name);
        jenisAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        jenis.setAdapter(jenisAdapter);
        // Update mode preloads the existing photo paths and the save parameters.
        if (mode == 2) {
            for (int i = 0; i < update_evidance.getList_path().size(); i++) {
                photoPaths.add(update_evidance.getList_path().get(i).getPATH());
            }

            parameter.setsKategori(update_evidance.getKATEGORI());
            parameter.setsPidDoc(update_evidance.getPID_DOC());
            parameter.setsPid(update_evidance.getPID());
            parameter.setiPath(photoPaths);
            selected_jenis = parameter.getsKategori();
            int getposition = jenis_upload_id.indexOf(selected_jenis);
            // Selects the edited evidence's category and locks the spinner so that the category
            // cannot change during an update.
            jenis.setSelection(getposition);
            jenis.setEnabled(false);
        }
        // Keeps selected_jenis and selected_jenis_name in step with the spinner; submitData sends
        // these values.
        jenis.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_jenis = jenis_upload_id.get(position);
                selected_jenis_name = jenis_upload_name.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Photos are shown four per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        //Komponen Adapter
        evidencePhotoAdapter = new EvidencePhotoAdapter(DeklarasiEvidence.this, photoPaths);
        recyclerView.setAdapter(evidencePhotoAdapter);
        evidencePhotoAdapter.notifyDataSetChanged();
        no_data_foto();
        add_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionRequester p = new PermissionRequester(DeklarasiEvidence.this);
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The camera opens only when both the camera and storage-write permissions are
                // already granted; otherwise nothing else happens on this tap.
                if (p.checkPermissions(permissions)) openCamera();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String errorMessage = "";
                // At least one photo is required before the confirm dialog appears.
                if (photoPaths.size() <= 0) {
                    errorMessage = "Silahkan upload foto minimal 1 foto";
                }
                if (!TextUtils.isEmpty(errorMessage)) new SnackbarHelper(DeklarasiEvidence.this, errorMessage, "merah");
                else {
                    LovelyStandardDialog dialog = new LovelyStandardDialog(DeklarasiEvidence.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming starts the chain with the file upload, not with
                            // submitData directly.
                            loadEvidence(DeklarasiEvidence.this);
                        }
                    });
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });
        batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.temp_no_change, R.anim.temp_slide_down_animation);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.temp_close_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close menu item behaves like the back button, finishing the screen with the
        // slide-down animation.
        if (item.getItemId() == com.calnovik.onepama.R.id.close_more) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepares an empty file for the camera to write into, then starts the capture;
     * onActivityResult picks up the result through capturePath.
     */
    private void openCamera() {
        Intent intent = new Intent(
                "android.media.action.IMAGE_CAPTURE"
        );
        // If no app can handle the capture intent, nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File imgFile = null;
            try {
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date());
                String namaFile = timeStamp;
                File storage = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

                // createTempFile inserts random digits between the timestamp prefix and ".jpg", so
                // two captures in the same second still get different names in the app's own
                // Pictures folder.
                imgFile = File.createTempFile(
                        namaFile, ".jpg",
                        storage
                );

                capturePath = imgFile.getAbsolutePath();
            } catch (IOException ignored) {
            }
            if (imgFile != null) {
                // The authority string must match a FileProvider declared for the app; otherwise
                // getUriForFile throws.
                Uri foto = FileProvider.getUriForFile(
                        this,
                        "com.calnovik.onepama.fileprovider",
                        imgFile
                );

                // EXTRA_OUTPUT makes the camera write the full image to the temp file rather than
                // returning a thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, foto);
                startActivityForResult(intent, CAMERA_RQ);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to PermissionRequester only when the arrays are non-empty; the
        // camera is not reopened here, so the user taps again after granting.
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester p = new PermissionRequester(this);
            if (p.handleResult(permissions, grantResults)) {
                // nothing else to do here
            }
        }
    }

    /**
     * Sets onWork to 2 so that a retry from ErrorDialog repeats the save; it relies on
     * progressDialog already having been created by loadEvidence.
     */
    public void submitData() {
        onWork = 2;
        List<String> list = new ArrayList<>();
        // All paths are sent as one comma-joined entry, for example ["a.jpg","b.jpg"] becomes the
        // single item "a.jpg,b.jpg".
        list.add(TextUtils.join(",", _pathfile));
        parameter.setiPath(list);
        parameter.setsKategori(selected_jenis);
        parameter.setsPidDoc(Deklarasi.instance.deklarasiModel.getPid_doc());
        // The status sent to the server is "2" for update and "1" for add.
        if (mode == 2) {
            parameter.setsStatus("2");
        } else {
            parameter.setsStatus("1");
        }
        // Fills the local evidence object from the current selection and photo count; it is not
        // part of the request body.
        update_evidance.setPID_DOC(Deklarasi.instance.deklarasiModel.getPid_doc());
        update_evidance.setKATEGORI(selected_jenis);
        update_evidance.setDESCRIPTION(selected_jenis_name);
        update_evidance.setCOUNT_PATH(String.valueOf(photoPaths.size()));
        update_evidance.setList_path(list_path);

        Call<ReturnValue> call = ApiClient.getInstance().saveEvidence(preferences.getString("token", ""), parameter);

        call.enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue ret = response.body();
                    if (ret.isStatus()) {
                        // On a successful save, the declaration screen reloads its data, a green
                        // message shows the server remarks, and this screen closes after 1000 ms.
                        Deklarasi.instance.GetData();
                        new SnackbarHelper(DeklarasiEvidence.this, ret.getRemarks(), "hijau");
                        new DelayedActivityFinisher(DeklarasiEvidence.this, 1000);
                    } else {
                        new SnackbarHelper(DeklarasiEvidence.this, ret.getRemarks(), "merah");
                    }
                    progressDialog.dismiss();
                } else {
                    // An HTTP error and a network failure both open the retry dialog, which reruns
                    // submitData because onWork is 2.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                ErrorDialog();
                progressDialog.dismiss();
            }
        });
    }


}
