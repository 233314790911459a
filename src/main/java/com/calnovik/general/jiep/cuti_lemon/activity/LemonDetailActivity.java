/*
 * Shows one leave form, chosen by the "noform" intent extra, and lets the user add leave-period
 * rows, attach a file, and send or cancel the form. getHeaderCuti fills the header labels and
 * editable fields. getDetailCuti fills cutiDetailList, which backs a RecyclerView, and
 * getKategoriCuti's response goes to KategoriLoadCallback. An attachment comes from the camera as
 * a downscaled JPEG or from the file picker after type and size checks; it is uploaded first, and
 * the server's file name is what a new row carries. Each request sends the "token" string from the
 * "opage" preferences, and the isLoad flag decides whether onResume fetches the header again.
 */
package com.calnovik.general.jiep.cuti_lemon.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.WebViewActivity;
import com.calnovik.general.jiep.cuti_lemon.model.ClsCutiDetail;
import com.calnovik.general.jiep.cuti_lemon.model.ClsLemonDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import app.data.remote.api.ApiClient;
import app.lemon.history.KategoriLoadCallback;
import app.lemon.history.KategoriSelectionListener;
import app.lemon.history.LemonDetailActionListener;
import app.lemon.history.LemonDetailFinishCallback;
import app.lemon.history.LemonDetailResetCallback;
import app.lemon.history.LemonDetailSubmitListener;
import app.lemon.list.WaktuCutiAdapter;
import app.SessionChecker;
import app.auth.account.SnackbarHelper;
import app.documents.UriFileCopier;
import app.net.insecure.ApiUrls;
import app.text.ViewUtils;
import app.auth.account.DateFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public and the activity passes itself to each callback and listener class it creates,
 * which gives those classes access to its views and state.
 */
public class LemonDetailActivity extends AppCompatActivity {

    /**
     * Private "opage" store opened in onCreate; its "token" entry, or an empty string if absent,
     * goes with each API call in this activity.
     */
    public SharedPreferences sharedPreferences;
    @BindView(R.id.tgl_form)
    public TextView txtTglForm;
    @BindView(R.id.type_skl)
    public Spinner spinnerKeperluan;
    @BindView(R.id.jenis_pengajuan)
    public TextView txtJenisCuti;
    @BindView(R.id.nrp)
    public TextView txtNRP;
    @BindView(R.id.nama)
    public TextView txtNama;
    @BindView(R.id.alamat)
    public EditText edtAlamat;
    @BindView(R.id.no_telp)
    public EditText edtNotelp;
    @BindView(R.id.nrp_sj)
    public EditText edtNrpSecondary;
    @BindView(R.id.nama_sj)
    public EditText edtNamaSecondary;
    @BindView(R.id.keterangan_sj)
    public EditText edtKeterangan;
    @BindView(R.id.nrp_pa)
    public EditText edtNrpAtasan;
    @BindView(R.id.nama_do)
    public EditText edtNamaCCAtasan;
    @BindView(R.id.nrp_do)
    public EditText edtNrpCCAtasan;
    @BindView(R.id.nama_pa)
    public EditText edtnamaAtasan;
    @BindView(R.id.listWaktuCuti)
    public LinearLayout listWaktuCuti;
    @BindView(R.id.kategori)
    public Spinner spinnerKategori;
    @BindView(R.id.tgl_awal)
    public EditText edttglAwal;
    @BindView(R.id.pelaksanaan)
    public Spinner spinnerPelaksanaan;
    @BindView(R.id.chkLuarKota)
    public CheckBox chkLuarKota;
    @BindView(R.id.jml_hari)
    public EditText edtJmlhari;
    @BindView(R.id.rlt_attachment)
    public RelativeLayout rlt_attachment;
    @BindView(R.id.keterangan_lwc)
    public EditText edtKeteranganDetail;
    @BindView(R.id.nama_file)
    public TextView edtAttachment;
    /**
     * Form container, hidden while the header loads and shown again only after a successful header
     * response.
     */
    @BindView(R.id.layoutCuti)
    public LinearLayout layoutCuti;

    /**
     * Three fixed choices added in onCreate; loadLemonDetail selects among them by matching the
     * server's keperluan text.
     */
    public List<String> keperluanList = new ArrayList<>();
    /**
     * Two fixed choices; the selected text itself, not its index, goes into a new row's
     * pelaksanaan.
     */
    public List<String> pelaksanaanList = new ArrayList<>();
    public List<String> kategoriList = new ArrayList<>();

    public RecyclerView recyclerWaktuCuti;
    public WaktuCutiAdapter waktuCutiAdapter;
    /**
     * Backing list handed to WaktuCutiAdapter; loadCutiDetails clears and refills it in place and
     * then notifies the adapter.
     */
    public List<ClsCutiDetail> cutiDetailList = new ArrayList<>();

    /**
     * Form number from the "noform" extra; used as the action-bar title and as the key in the
     * header, row, category, create and delete calls.
     */
    public String noForm;
    /**
     * Spinner indices read back from the saved-state bundle in onRestoreInstanceState.
     */
    public int keperluanPosition = 0, pelaksanaanPosition = 0, kategoriPosition = 0;
    /**
     * Shared by the date picker: it seeds the dialog and keeps the last chosen date, so reopening
     * the picker starts there.
     */
    public Calendar calendar;
    /**
     * Dialog for adding a row; unlike the upload dialog it lives in a public field, so code
     * outside ontxtBtnTambahClick can reach it.
     */
    public ProgressDialog progressDialog;

    /**
     * True on a fresh instance and cleared when the file picker opens or state is saved. While it
     * is false, onResume skips loadLemonDetail, which would otherwise overwrite the contact and
     * approver fields with server values.
     */
    public boolean isLoad = true;
    /**
     * Camera output path: createImageFile sets it, and the compressed copy's path replaces it once
     * the photo is processed. It is saved as "Path" so it survives recreation while the camera app
     * is in front.
     */
    public String currentPhotoPath;
    /**
     * Server-side name returned by a successful upload, used to build the preview URL.
     */
    public String attachmentFileName;

    public SessionChecker sessionChecker;
    public RelativeLayout progressLayout, failedConnectLayout;
    public LinearLayout previewLayout;
    public ImageView imgHasilFile, imgCancelFile;
    public Button btnTryAgain;

    /**
     * Static entry points that run the matching instance load on the given activity.
     */
    public static void reloadLemonDetail(LemonDetailActivity activity) {
        activity.loadLemonDetail();
    }

    public static void reloadCutiDetails(LemonDetailActivity activity) {
        activity.loadCutiDetails();
    }

    /**
     * Cancels the request: sends only the form number, and the server deletes the draft
     * identified by noForm.
     */
    public static void submitLemonRequest(LemonDetailActivity activity) {
        ClsLemonDetail detail = new ClsLemonDetail();
        detail.setNo_form(activity.noForm);
        ApiClient.getInstance().DeleteCuti(activity.sharedPreferences.getString("token", ""), detail)
                .enqueue(new LemonDetailFinishCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemon_detail);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout, and the bound spinners are used a few lines below.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        sharedPreferences = getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);

        noForm = intent.getStringExtra("noform");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(noForm);
        }

        calendar = Calendar.getInstance();

        recyclerWaktuCuti = findViewById(R.id.recyclerWaktuCuti);
        // The RecyclerView does not handle nested scrolling itself, so its rows move with the
        // surrounding layout.
        recyclerWaktuCuti.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerWaktuCuti, true, LinearLayoutManager.VERTICAL, false);
        recyclerWaktuCuti.setLayoutManager(layoutManager);
        waktuCutiAdapter = new WaktuCutiAdapter(this, cutiDetailList);
        recyclerWaktuCuti.setAdapter(waktuCutiAdapter);

        // Placed after sharedPreferences, noForm and waktuCutiAdapter are set, because
        // loadCutiDetails uses all three immediately.
        loadCutiDetails();

        keperluanList.add("Pribadi");
        keperluanList.add("Keluarga");
        keperluanList.add("Lainnya");

        // Tints each spinner's background with colorPrimary; SRC_ATOP paints the color only over
        // the drawable's opaque pixels.
        spinnerKeperluan.getBackground().setColorFilter(getResources()
                .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerPelaksanaan.getBackground().setColorFilter(getResources()
                .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        spinnerKategori.getBackground().setColorFilter(getResources()
                .getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        ArrayAdapter<String> dataAdapterKeperluan = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner, keperluanList);
        dataAdapterKeperluan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerKeperluan.setAdapter(dataAdapterKeperluan);

        pelaksanaanList.add("Cuti belum dilakukan");
        pelaksanaanList.add("Cuti sudah dilakukan");

        ArrayAdapter<String> dataAdapterPelaksanaan = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner, pelaksanaanList);
        dataAdapterPelaksanaan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPelaksanaan.setAdapter(dataAdapterPelaksanaan);

        if (isLoad) {
            Log.e("Kategori", "TRUE");
            // Fetches the category choices for this form asynchronously; the response is handled
            // by KategoriLoadCallback.
            ApiClient.getInstance().getKategoriCuti(sharedPreferences.getString("token", ""), noForm)
                    .enqueue(new KategoriLoadCallback(this));
        }

        spinnerKategori.setOnItemSelectedListener(new KategoriSelectionListener(this));

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failled_connect);
        previewLayout = findViewById(R.id.lnr_pre_foto);
        imgHasilFile = findViewById(R.id.hasilFile);
        imgCancelFile = findViewById(R.id.cancelFile);
        btnTryAgain = findViewById(R.id.btn_try_again);

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed header load; loadLemonDetail hides the error layout again
                // before it sends the request.
                loadLemonDetail();
            }
        });

        imgCancelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the visible name is enough to drop the attachment from a new row,
                // because ontxtBtnTambahClick and isFormValid read this text view, not
                // attachmentFileName.
                previewLayout.setVisibility(View.GONE);
                edtAttachment.setText("");
            }
        });

        imgHasilFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the preview by the suffix that ViewUtils.substringAfterLast returns. jpg,
                // jpeg or png open ImageViewBanner with the file URL, pdf opens WebViewActivity
                // with docsViewerUrl in front, and anything else goes to an ACTION_VIEW intent.
                // For a server name "a.pdf", the WebView gets docsViewerUrl + fileBaseUrl +
                // "UploadLemon/a.pdf".
                String type = ViewUtils.substringAfterLast(attachmentFileName, '.', 1);
                String url_pict = ApiUrls.fileBaseUrl + "UploadLemon/" + attachmentFileName;
                if (type.equals("jpg") || type.equals("jpeg") || type.equals("png")) {
                    Intent intent = new Intent(LemonDetailActivity.this, ImageViewBanner.class);
                    intent.putExtra("urls", url_pict);
                    intent.putExtra("header", "Preview");
                    startActivity(intent);
                } else {
                    if (type.equals("pdf")) {
                        Intent intent = new Intent(LemonDetailActivity.this, WebViewActivity.class);
                        String url = ApiUrls.docsViewerUrl + url_pict;
                        intent.putExtra("urls", url);
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url_pict));
                        startActivity(intent);
                    }
                }
            }
        });

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    /**
     * Runs after onCreate and before onResume, so a restored isLoad of false is already in place
     * when onResume decides whether to reload.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString("Path");
            isLoad = savedInstanceState.getBoolean("isLoad");
            // The four header labels are restored by hand, because a plain TextView does not keep
            // its text across recreation by default.
            txtTglForm.setText(savedInstanceState.getCharSequence("tglForm"));
            txtJenisCuti.setText(savedInstanceState.getCharSequence("jenisCuti"));
            txtNRP.setText(savedInstanceState.getCharSequence("nrp"));
            txtNama.setText(savedInstanceState.getCharSequence("nama"));
            keperluanPosition = savedInstanceState.getInt("keperluan");
            pelaksanaanPosition = savedInstanceState.getInt("pelaksanaan");
            kategoriPosition = savedInstanceState.getInt("kategori");
            Log.e("Spinner1", String.valueOf(keperluanPosition));
            Log.e("Spinner2", String.valueOf(pelaksanaanPosition));
            Log.e("Spinner3", String.valueOf(kategoriPosition));
            // Positions are indices into each spinner's adapter as it stood when the state was
            // saved.
            spinnerKeperluan.setSelection(keperluanPosition);
            spinnerPelaksanaan.setSelection(pelaksanaanPosition);
            spinnerKategori.setSelection(kategoriPosition);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // Clearing the field also affects this instance: if the activity is only stopped and not
        // destroyed, the next onResume skips loadLemonDetail.
        isLoad = false;
        outState.putBoolean("isLoad", false);
        outState.putCharSequence("tglForm", txtTglForm.getText());
        outState.putCharSequence("jenisCuti", txtJenisCuti.getText());
        outState.putCharSequence("nrp", txtNRP.getText());
        outState.putCharSequence("nama", txtNama.getText());
        outState.putString("Path", currentPhotoPath);
        // Spinners are saved by index, not by displayed text.
        outState.putInt("keperluan", spinnerKeperluan.getSelectedItemPosition());
        outState.putInt("pelaksanaan", spinnerPelaksanaan.getSelectedItemPosition());
        outState.putInt("kategori", spinnerKategori.getSelectedItemPosition());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the header on first show and on every return to the foreground while isLoad is
        // still true.
        if (isLoad) {
            loadLemonDetail();
        }
    }

    @OnClick(R.id.lnr_attachment)
    public void onFilePickClick(View view) {

        // Dialog offering camera or file manager. Each option checks its permission and, if it is
        // missing, asks for it with its own request code (2 for camera, 1 for storage), which
        // onRequestPermissionsResult maps back.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_attachment);

        LinearLayout camera = dialog.findViewById(R.id.lnr_camera);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewz) {
                // When permission has to be requested, the dialog stays open, and
                // onRequestPermissionsResult opens the camera once permission is granted.
                if (!hasCameraPermission(LemonDetailActivity.this)) {
                    ActivityCompat.requestPermissions(LemonDetailActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else {
                    openCamera();
                    dialog.dismiss();
                }
            }
        });

        LinearLayout file_manager = dialog.findViewById(R.id.lnr_file_manager);

        file_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasStoragePermission(LemonDetailActivity.this)) {
                    ActivityCompat.requestPermissions(LemonDetailActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                } else {
                    // Set before leaving, so the edited form is kept when onResume runs on return;
                    // request code 7 routes the result to the file branch of onActivityResult.
                    isLoad = false;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    startActivityForResult(intent, 7);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();

    }

    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and the output file could
     * be created. Otherwise it returns without feedback, because the IOException is swallowed and
     * photoFile stays null.
     */
    public final void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The image is written to EXTRA_OUTPUT rather than returned in the result intent,
                // so the 111 branch of onActivityResult reads it from currentPhotoPath.
                startActivityForResult(takePictureIntent, 111);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // Photo branch: writes a downscaled copy into DateFormatter.getFolderPath() under
                // the same file name and uploads that copy. For example, .../Pictures/p_123.jpg
                // becomes <folder>/p_123.jpg.
                File dir = new File(DateFormatter.getFolderPath());
                if (!dir.exists()) {
                    // mkdir creates only the last path level; the mkdirs call below also creates
                    // missing parent folders.
                    dir.mkdir();
                }
                try {
                    File file = new File(currentPhotoPath);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                    String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
                    String compressedPath = dir.getAbsolutePath() + File.separator + file.getName();
                    File parentFile = new File(compressedPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(compressedPath);
                        // decodeScaledBitmap is given 640 and 480, and the result is written as
                        // JPEG at quality 50 on Bitmap.compress's 0–100 scale.
                        DateFormatter.decodeScaledBitmap(file, 640, 480).compress(outputFormat, 50, outputStream);
                    } finally {
                        if (outputStream != null) {
                            outputStream.flush();
                            outputStream.close();
                        }
                    }
                    // currentPhotoPath now points at the compressed copy, so saved state keeps
                    // that path instead of the raw photo's.
                    currentPhotoPath = new File(compressedPath).getAbsolutePath();
                    doUpload(currentPhotoPath);
                } catch (Exception e) {
                    Log.e("compressor", e.toString());
                    showDialogIfo("Foto gagal diproses. Silahkan coba kembali.");
                }
            }
        }
        else if (requestCode == 7) {
            if (resultCode == RESULT_OK) {
                // File branch: takes the display name from the content resolver, since a content
                // URI need not contain a file name.
                Uri selectedfile = data.getData();
                Cursor returnCursor =
                        getContentResolver().query(selectedfile, null, null, null, null);
                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                returnCursor.moveToFirst();
                String name_file = returnCursor.getString(nameIndex);
                returnCursor.close();
                String type = ViewUtils.substringAfterLast(name_file, '.', 1);
                // The extension is lowered before comparing, so "PDF" passes; the copy is made
                // under the original display name.
                if (type.toLowerCase().equals("jpg") || type.toLowerCase().equals("jpeg") ||
                        type.toLowerCase().equals("png") || type.toLowerCase().equals("pdf") ||
                        type.toLowerCase().equals("zip")) {

                    UriFileCopier copier = new UriFileCopier();
                    String filePath = copier.copyUriToFile(LemonDetailActivity.this,
                            selectedfile,
                            name_file);

                    // The value that ViewUtils.fileLengthDivided returns with divisor 1024 must be
                    // at most 200 for the upload to go ahead. A result of 200 uploads, while 201
                    // shows the warning, which matches the 200 kb it states.
                    long size_mb_after = ViewUtils.fileLengthDivided(filePath, 1024L);

                    boolean size_kb = size_mb_after <= 200L;

                    if (size_kb) {
                        doUpload(filePath);
                    } else {
                        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.rejected);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                        dialog.setTitle("Warning");
                        dialog.setMessage("Maximum file size 200 kb");
                        dialog.setPositiveButton("Ok", null);
                        dialog.show();
                    }
                } else {
                    new SnackbarHelper(this, "File yang anda pilih harus berformat .jpg .jpeg .png .pdf .zip", "merah");
                }
            }
        }
    }

    /**
     * Uploads the file at path, with the token as a separate text part, behind a spinner dialog
     * that cannot be cancelled. When the body has a true status, the server's file name becomes
     * both the attachment text and attachmentFileName, and the preview row is shown; only images
     * also get a thumbnail. A missing body or a false status just closes the dialog with no
     * message, while a transport failure shows the error dialog.
     */
    public final void doUpload(final String path) {

        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Uploading file...");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // Looked up after show(), because the ProgressDialog builds its views only when it is
        // shown.
        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        int color = Color.parseColor("#0065B3");
        Drawable drawable = progressBar.getIndeterminateDrawable();

        final MediaType MEDIA_TYPE_FILE = MediaType.parse("multipart/form-data");
        // tints the progress indicator and returns the file to upload
        File file = ViewUtils.setColorFilterAndFile(drawable, color, PorterDuff.Mode.SRC_IN, path);
        RequestBody requestFile = RequestBody.create(MEDIA_TYPE_FILE, file);

        ArrayList<MultipartBody.Part> multipartBody = new ArrayList<>();
        MediaType textType = ViewUtils.createFilePart(file, "files", requestFile, multipartBody, "text/plain");
        // The token is sent as a text part whose media type is the one the helper returned.
        RequestBody token = RequestBody.create(textType, sharedPreferences.getString("token", ""));

        ApiClient.getUploadService().UploadLemon(token, multipartBody).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                // Dismissed first, so the dialog closes whatever the body holds.
                progress.dismiss();
                ReturnValue returnValue = response.body();
                if (returnValue != null && returnValue.isStatus()) {
                    edtAttachment.setText(returnValue.getFilename());
                    attachmentFileName = returnValue.getFilename();
                    String type = ViewUtils.substringAfterLast(attachmentFileName, '.', 1);
                    if (type.toLowerCase().equals("jpg") || type.toLowerCase().equals("jpeg") || type.toLowerCase().equals("png")) {
                        // The preview loads the local path of the file that was just uploaded.
                        String concat = ViewUtils.newBuilder("file://").append(path).toString();
                        // Glide keeps this load out of its memory cache, but DiskCacheStrategy.ALL
                        // still lets it cache on disk.
                        com.bumptech.glide.Glide.with(LemonDetailActivity.this)
                                .load(concat)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .into(imgHasilFile);
                    }
                    previewLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                progress.dismiss();
                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures folder and records its
     * path for the camera result. File.createTempFile inserts a generated number between the
     * timestamped prefix and the suffix, so two shots in the same second still get separate files.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = ViewUtils.formatNow(new SimpleDateFormat("yyyyMMdd_HHmmss"));
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    @OnClick(R.id.btn_cancel2)
    public void ontxtBtnBatal2Click(View view)
    {
        // Cancel asks for confirmation first; Yes goes to LemonDetailActionListener, and No only
        // closes the dialog.
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Are you sure to cancel this request?");
        dialog.setPositiveButton("Yes", new LemonDetailActionListener(this));
        dialog.setNegativeButton("No",null);
        dialog.show();
    }

    @OnClick(R.id.btn_kirim)
    public void ontxtBtnKirimClick(View view)
    {
        // Send asks for confirmation first; Yes goes to LemonDetailSubmitListener, and No only
        // closes the dialog.
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirmation");
        dialog.setMessage("Are you sure to send this request?");
        dialog.setPositiveButton("Yes", new LemonDetailSubmitListener(this));
        dialog.setNegativeButton("No",null);
        dialog.show();
    }

    @OnClick(R.id.rlt_tgl)
    public void ontxtTglAwalClick(View view)
    {
        // The picker opens on the calendar's current value; monthOfYear is zero-based like
        // Calendar.MONTH, so it is stored unchanged.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view,
                                          int year, int monthOfYear, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // Locale.US keeps the date digits Western whatever the device locale is.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDate(calendar, sdf, edttglAwal);
                    }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Adds one leave-period row to the form after isFormValid passes. Spinner entries are sent as
     * their displayed text, and the attachment as whatever name the attachment view shows, which
     * is empty when nothing was uploaded.
     */
    @OnClick(R.id.btn_tambah)
    public void ontxtBtnTambahClick(View view)
    {
        boolean isValid = isFormValid();
        if(isValid)
        {
            String tgl_awal = edttglAwal.getText().toString();
            int jml_hari = Integer.parseInt(edtJmlhari.getText().toString());
            String kategori = spinnerKategori.getSelectedItem().toString();
            String pelaksanaan = spinnerPelaksanaan.getSelectedItem().toString();
            boolean luar = chkLuarKota.isChecked();
            String keterangan = edtKeteranganDetail.getText().toString();
            String attachment = edtAttachment.getText().toString();

            ClsCutiDetail request = new ClsCutiDetail();
            request.setTanggal_awal(tgl_awal);
            request.setKategori(kategori);
            request.setNo_form(noForm);
            request.setPelaksanaan(pelaksanaan);
            request.setLuar_kota(luar);
            request.setJml_hari(jml_hari);
            request.setKeterangan(keterangan);
            request.setAttachment(attachment);

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Adding new request...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
            int colorx = Color.parseColor("#0065B3");
            progressBar.getIndeterminateDrawable().setColorFilter(colorx, PorterDuff.Mode.SRC_IN);

            ApiClient.getInstance().CreateDetailCuti(sharedPreferences.getString("token", ""),request)
                    .enqueue(new LemonDetailResetCallback(this));
        }
        else {
            showDialogIfo("Please fill all mandatories field");
        }
    }

    /**
     * Checks the day count, start date and detail note for emptiness in that order and fails at
     * the first empty one. Example for the last step: category "Ijin - Sakit" with no attachment
     * gives !true || !true, which is false; any other category with no attachment gives false ||
     * true, so the form passes.
     */
    public final boolean isFormValid() {

        boolean edtjmlhari = ViewUtils.isEditTextEmpty(edtJmlhari);
        if (edtjmlhari) {
            return false;
        }

        boolean edtDate = ViewUtils.isEditTextEmpty(edttglAwal);
        if (edtDate) {
            return false;
        }

        boolean edtDetail = ViewUtils.isEditTextEmpty(edtKeteranganDetail);
        if (edtDetail) {
            return false;
        }

        // an attachment is only required for sick leave
        boolean edtText = ViewUtils.isTextEmpty(edtAttachment);
        return !edtText || !ViewUtils.spinnerTextEquals(spinnerKategori, "Ijin - Sakit");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the camera request and code 1 the storage request from onFilePickClick. In
        // each case only the first grantResults entry is checked, which for code 2 is CAMERA
        // because it was listed first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    showDialogIfo("Permission Denied");
                }
                return;
            }
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A storage grant opens the picker just as the file-manager option does,
                    // including clearing isLoad first.
                    isLoad = false;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    startActivityForResult(intent, 7);
                } else {
                    showDialogIfo("Permission Denied");
                }
            }
        }
    }

    /**
     * True only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; if either is missing, the
     * camera option asks for both.
     */
    public static boolean hasCameraPermission(LemonDetailActivity activity) {
        int cameraResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int storageResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cameraResult == PackageManager.PERMISSION_GRANTED
                && storageResult == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission(LemonDetailActivity activity) {
        int storageResult = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        return storageResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when both the address and phone fields hold text.
     */
    public static boolean isContactFilled(LemonDetailActivity activity) {
        return !ViewUtils.isEditTextEmpty(activity.edtAlamat) && !ViewUtils.isEditTextEmpty(activity.edtNotelp);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this screen; the item is still passed to super, and super's result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Info dialog whose OK button closes the activity; showDialogIfo below only dismisses its
     * dialog.
     */
    public void showDialog(String msg)
    {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.show();
    }

    public void showDialogIfo(String msg)
    {
        LovelyStandardDialog dialog = new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("OK",null);
        dialog.show();
    }

    /**
     * Swaps the form for the progress layout, fetches the header, and fills the labels and
     * editable fields from the first element of the response list. A successful response shows the
     * form again, while a non-2xx response or a transport failure shows the retry layout instead.
     */
    public final void loadLemonDetail() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        layoutCuti.setVisibility(View.GONE);
        ApiClient.getInstance().getHeaderCuti(sharedPreferences.getString("token", ""), noForm)
                .enqueue(new Callback<List<ClsLemonDetail>>() {
            @Override
            public void onResponse(Call<List<ClsLemonDetail>> call, Response<List<ClsLemonDetail>> response) {
                if (response.isSuccessful()) {
                    List<ClsLemonDetail> lemonData = response.body();
                    ClsLemonDetail lemon = lemonData.get(0);
                    txtTglForm.setText(lemon.getTgl_form());
                    txtJenisCuti.setText(lemon.getPilihan());
                    txtNRP.setText(lemon.getNrp());
                    txtNama.setText(lemon.getNama());
                    edtAlamat.setText(lemon.getAlamat_cuti());
                    edtNotelp.setText(lemon.getNo_telp());
                    edtNrpSecondary.setText(lemon.getNrp_secondary());
                    edtNamaSecondary.setText(lemon.getNama_secondary());
                    edtKeterangan.setText(lemon.getKeterangan());
                    edtNrpAtasan.setText(lemon.getNrp_atasan());
                    edtnamaAtasan.setText(lemon.getNama_atasan());
                    edtNrpCCAtasan.setText(lemon.getCc_nrp_atasan());
                    edtNamaCCAtasan.setText(lemon.getCc_nama_atasan());

                    // Keperluan is matched by text against the fixed adapter entries; an empty
                    // value leaves the current selection unchanged.
                    if (!lemon.getKeperluan().isEmpty()) {
                        ArrayAdapter arrayAdapter = (ArrayAdapter) spinnerKeperluan.getAdapter();
                        int spinnerPosition = arrayAdapter.getPosition(lemon.getKeperluan());
                        spinnerKeperluan.setSelection(spinnerPosition);
                    }

                    progressLayout.setVisibility(View.GONE);
                    layoutCuti.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.GONE);
                    failedConnectLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsLemonDetail>> call, Throwable t) {

                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Empties the list and refreshes the adapter before the request, so old rows disappear while
     * new ones load; response rows are then appended in server order. A non-2xx response leaves
     * the list empty with no message, and a transport failure shows the error dialog.
     */
    public final void loadCutiDetails() {
        cutiDetailList.clear();
        waktuCutiAdapter.notifyDataSetChanged();
        ApiClient.getInstance().getDetailCuti(sharedPreferences.getString("token", ""), noForm)
                .enqueue(new Callback<List<ClsCutiDetail>>() {
            @Override
            public void onResponse(Call<List<ClsCutiDetail>> call, Response<List<ClsCutiDetail>> response) {
                if (response.isSuccessful()) {
                    List<ClsCutiDetail> detailData = response.body();
                    for (ClsCutiDetail detail : detailData) {
                        cutiDetailList.add(detail);
                    }

                    if (cutiDetailList.size() >= 0) {
                        listWaktuCuti.setVisibility(View.VISIBLE);
                    } else {
                        listWaktuCuti.setVisibility(View.GONE);
                    }

                    waktuCutiAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<ClsCutiDetail>> call, Throwable t) {

                showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }
        });
    }

}
