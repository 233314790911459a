/*
 * Screen for filling in and submitting a site leave request, identified by the pid extra. On
 * start, loadData fetches the employee header and category list, fills the spinner and then calls
 * loadIjinDetail, whose answer goes to ValroLinListCallback. pengajuanList is shared with the
 * RecyclerView adapter, and both insert and submit check it. An attachment comes from the camera
 * or a file picker; it is copied or scaled locally, then uploaded, and only a successful upload
 * sets uploadedFileName, which insert may require. Each server call, including delete, validate,
 * submit and upload, sends the token read from SecurePreferences.
 */
package com.calnovik.onepama.jiep.hcis_site.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;
import com.calnovik.onepama.model.ClsResponse;

import app.util.ApiContainer;
import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.FilePicker;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.valrolin.adapter.IzinPelaksanaanAdapter;
import app.valrolin.callback.ValroLinCategoryListener;
import app.valrolin.callback.ValroLinCreateCallback;
import app.valrolin.callback.ValroLinCreateHistoryCallback;
import app.valrolin.callback.ValroLinDateListener;
import app.valrolin.callback.ValroLinInsertCallback;
import app.valrolin.callback.ValroLinListCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValroLinCreate extends AppCompatActivity {

    public RecyclerView recyclerView;
    public IzinPelaksanaanAdapter adapter;
    /**
     * The adapter holds this same list instance, so whatever it contains is what the screen shows.
     * Insert checks it for duplicate categories, and submit requires it to be non-empty.
     */
    public List<ClsValroLin.ClsPengajuan> pengajuanList = new ArrayList<>();
    /**
     * Kept in the same order as the spinner entries, shifted by one because the spinner has the
     * "--Pilih--" placeholder at position 0. Spinner position p maps to index p - 1 here.
     */
    public List<ClsValroLin.ClsKategoriCuti> kategoriCutiList = new ArrayList<>();

    public TextView tvNrp, tvNama, tvDept, tvDistrik, tvGender, tvHireDate, tvMasaKerja, tvHariOff, tvNoDokumen, tvInputer, tvFileName;
    public Spinner kategoriSpinner;
    public EditText edtJmlHari, edtPerjalanan, edtAwalIjin, edtAkhirIjin, edtCatatan;
    public LinearLayout preFotoLayout, attachmentLayout, progressLayout, failedConnectLayout, masterLayout;
    public Button insertButton, submitButton, cancelButton, tryAgainButton;
    public TextView tvFailedCode, tvJabatan;
    public RelativeLayout pickAwalLayout, attachmentRelativeLayout;
    public ImageView hasilFileView;
    public EditText edtJmlPerjalanan;

    public SecurePreferences securePrefs;
    public MessageDialogHelper loadingDialog;
    public Calendar calendar;
    /**
     * filePath is the local path of the latest picked or captured file and survives recreation
     * through the saved state. uploadedFileName and fileUrl are set only after the server accepts
     * an upload.
     */
    public String  header, pid, filePath, uploadedFileName, fileUrl;
    /**
     * Starts as false, so insert asks for an attachment only after something sets this to true.
     */
    public boolean attachmentRequired = false;
    public boolean isHistory = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_izin_site_create);

        // pid is sent with every request on this screen, and header becomes the action bar title.
        header = getIntent().getStringExtra("header");
        pid = getIntent().getStringExtra("pid");
        isHistory = getIntent().getBooleanExtra("history", false);
        // The camera app can run while this activity is destroyed. The photo path chosen in
        // openCamera is restored here so that the 1122 result can still find the file.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        securePrefs = new SecurePreferences(this);
        loadingDialog = new MessageDialogHelper(this);
        calendar = Calendar.getInstance();

        recyclerView = findViewById(R.id.recyclerView);
        tvNrp = findViewById(R.id.tv_nrp);
        tvNama = findViewById(R.id.tv_nama);
        tvDept = findViewById(R.id.tv_dept);
        tvDistrik = findViewById(R.id.tv_distrik);
        tvGender = findViewById(R.id.tv_jk);
        tvHireDate = findViewById(R.id.tv_masuk_kerja);
        tvMasaKerja = findViewById(R.id.tv_masa_kerja);
        tvHariOff = findViewById(R.id.tv_hari_off);
        tvNoDokumen = findViewById(R.id.tv_no_dokumen);
        tvInputer = findViewById(R.id.tv_inputer);
        TextView tvStatus = findViewById(R.id.tv_status);
        tvFileName = findViewById(R.id.nama_file);
        tvJabatan = findViewById(R.id.tv_jabatan);

        kategoriSpinner = findViewById(R.id.spn_kategori);
        edtJmlHari = findViewById(R.id.edt_jml_hari);
        edtPerjalanan = findViewById(R.id.edt_perjalanan);
        edtAwalIjin = findViewById(R.id.edt_awal_ijin);
        edtAkhirIjin = findViewById(R.id.edt_akhir_ijin);
        edtCatatan = findViewById(R.id.edt_catatan);
        edtJmlPerjalanan = findViewById(R.id.edt_jml_perjalanan);
        attachmentRelativeLayout = findViewById(R.id.rlt_attachment);
        pickAwalLayout = findViewById(R.id.pick_awal);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        attachmentLayout = findViewById(R.id.lnr_attachment);
        hasilFileView = findViewById(R.id.hasilFile);
        ImageView hapusFileView = findViewById(R.id.cancelFile);

        insertButton = findViewById(R.id.btn_insert);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_batal);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);

        tvFailedCode = findViewById(R.id.tv_failed_code);
        tryAgainButton = findViewById(R.id.btn_try_again);

        // The list is created before the first load. Later changes to pengajuanList reach the
        // adapter through the shared reference.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new IzinPelaksanaanAdapter(this, pengajuanList, false);
        recyclerView.setAdapter(adapter);

        tryAgainButton.setOnClickListener(e -> loadData());

        cancelButton.setOnClickListener(e-> {
            ApiContainer.showConfirmDialog(this, "Konfirmasi", "Anda yakin ingin membatalkan Ijin ini ?", "Ya", "Batal", dialog -> {
                loadingDialog.showMessage("Mohon Tunggu", "Delete data...");
                // The delete request uses the same token and pid as loading.
                // ValroLinCreateHistoryCallback handles the outcome.
                ServiceHcisSite.getClientHcisSite().DeleteIzin(securePrefs.getString("token"), pid)
                        .enqueue(new ValroLinCreateHistoryCallback(this));
            });
        });

        pickAwalLayout.setOnClickListener(e -> {
            // The picker opens on the date held in calendar, which was taken when the activity was
            // created. ValroLinDateListener handles the chosen date.
            DatePickerDialog datePicker = new DatePickerDialog(this, R.style.DatePickerTheme, new ValroLinDateListener(this),
                    calendar.get(Calendar.YEAR),  calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show();
        });

        insertButton.setOnClickListener(e -> {
           // The checks run in a fixed order: category, start date, day count, then attachment.
           // Only the first failing check shows a message. The attachment is demanded only when
           // attachmentRequired is true and no upload has succeeded.
           if (kategoriSpinner.getSelectedItem().toString().equals("--Pilih--")) {
               ApiContainer.showMessage(this, "Mohon pilih kategori cuti !");
           }
           else if (TextUtils.isEmpty(edtAwalIjin.getText().toString())) {
               ApiContainer.showMessage(this, "Mohon isi tanggal awal !");
           }
           else if (TextUtils.isEmpty(edtJmlHari.getText().toString())) {
               ApiContainer.showMessage(this, "Mohon isi jumlah hari !");
           }
           else if (TextUtils.isEmpty(uploadedFileName) && attachmentRequired) {
               ApiContainer.showMessage(this, "Mohon upload attachment !");
           }
           else {
               boolean isFound = false;

               // a category may only be submitted once per request
               for (ClsValroLin.ClsPengajuan cls : pengajuanList) {
                    String kategori_deskripsi = cls.getKategori_deskripsi();

                    // The match ignores case. A spinner entry "Cuti A" clashes with an existing
                    // row whose description is "cuti a".
                    if (kategoriSpinner.getSelectedItem().toString().equalsIgnoreCase(kategori_deskripsi)) {
                        isFound = true;
                        break;
                    }
               }

               if (isFound) {
                   ApiContainer.showMessage(this, "Kategori sudah pernah diinput");

                   // Returning here skips the confirmation dialog, so no request is sent for a
                   // duplicate category.
                   return;
               }

               ApiContainer.showConfirmDialog(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", dialog -> {
                   loadingDialog.showMessage("Mohon Tunggu", "Validasi pengajuan...");
                   HashMap params = new HashMap();
                   params.put("s_id_dokumen", tvNoDokumen.getText().toString());
                   // The placeholder makes spinner positions one higher than list indices.
                   // Position 3 sends the id of kategoriCutiList element 2. Earlier validation has
                   // already ruled out position 0 here.
                   params.put("s_kategori_id", kategoriCutiList.get(kategoriSpinner.getSelectedItemPosition() - 1).getKategori_id());
                   // Every hyphen is removed before sending, so the date goes out as one unbroken
                   // run of digits.
                   params.put("s_awal_izin", edtAwalIjin.getText().toString().replace("-",""));
                   // The trip count comes from edtJmlPerjalanan, not from edtPerjalanan, and may
                   // be sent empty because it is never validated.
                   params.put("s_jml_perjalanan", edtJmlPerjalanan.getText().toString());
                   params.put("s_jml_hari", edtJmlHari.getText().toString());

                   // Insert first sends the values to the validation request.
                   // ValroLinInsertCallback receives its answer.
                   ServiceHcisSite.getClientHcisSite().ValidateInputIzin(securePrefs.getString("token"), params)
                           .enqueue(new ValroLinInsertCallback(this));
               });
           }
        });

        attachmentLayout.setOnClickListener(v -> {
            // A small chooser dialog offers two sources. Each option dismisses the dialog after
            // starting its picker, and the result comes back in onActivityResult.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.wnd_attachment);

            LinearLayout camera = dialog.findViewById(R.id.lnr_camera);
            LinearLayout file = dialog.findViewById(R.id.lnr_file_manager);

            camera.setOnClickListener(v1 -> {
                CameraPicker object = new CameraPicker();
                object.ignoreCheckDimens = true;
                // The photo file name is the document number with slashes removed, an underscore,
                // then pid. The path openCamera returns is kept in filePath so the 1122 result can
                // read the photo.
                filePath = object.openCamera(this, 1122, tvNoDokumen.getText().toString().replace("/","") + "_" + pid);
                dialog.dismiss();
            });

            file.setOnClickListener(v1 -> {
                // The constructor receives the text that explains why storage access is needed.
                // The picker reports back under request code 1121 and accepts any type ("*");
                // onActivityResult filters the extension afterwards.
                FilePicker object = new FilePicker("mengakses media penyimpanan eksternal untuk mengambil file Upload Evidence");
                object.pickFile(ValroLinCreate.this, 1121, "*");
                dialog.dismiss();
            });

            dialog.show();

        });

        submitButton.setOnClickListener(e -> {
            // Submission needs at least one row in pengajuanList. The document number it sends is
            // the one loadData wrote into tvNoDokumen.
            if (pengajuanList.size() == 0) {
                ApiContainer.showMessage(this, "Mohon isi waktu pelaksanaan !");
            }
            else {
                ApiContainer.showConfirmDialog(this, "Konfirmasi", "Apakah semua data sudah benar ?", "Ya", "Batal", dialog -> {
                    loadingDialog.showMessage("Mohon Tunggu", "Submit pengajuan...");
                    ServiceHcisSite.getClientHcisSite().SubmitIzin(securePrefs.getString("token"), tvNoDokumen.getText().toString())
                            .enqueue(new ValroLinCreateCallback(this));
                });
            }
        });

        ActionBar supportActionBar = getSupportActionBar();

        // getSupportActionBar can return null when the theme has no action bar, so the title and
        // up button are set only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setTitle(header);
        }

        // The first load starts only after every listener is wired, so the retry button and the
        // spinner setup find their views ready.
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation closes the screen. The item is still passed to super, so the return
            // value comes from the base class.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This method is static and takes the activity, so code holding only a ValroLinCreate
     * reference can rebuild the spinner. The list is rebuilt from kategoriCutiList each time, with
     * the placeholder first; a list of N categories gives N + 1 entries.
     */
    public static void setupKategoriSpinner(ValroLinCreate activity) {
        List<String> strings = new ArrayList<>();
        strings.add("--Pilih--");

        for (ClsValroLin.ClsKategoriCuti object : activity.kategoriCutiList) {
            strings.add(object.getDeskripsi());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, strings);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        activity.kategoriSpinner.setAdapter(adapter);
        // A new ValroLinCategoryListener is attached on every rebuild, and it replaces the
        // previous one.
        activity.kategoriSpinner.setOnItemSelectedListener(new ValroLinCategoryListener(activity));
    }

    public final void loadData() {
        // Only one of the three layouts is visible at a time: progress while loading, master on
        // success, or the failure panel with a code and a retry button.
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);

        ServiceHcisSite.getClientHcisSite().GetIjinByPid(securePrefs.getString("token"), pid)
                .enqueue(new Callback<ClsValroLin.ClsResponseValroLin>() {
                    @Override
                    public void onResponse(Call<ClsValroLin.ClsResponseValroLin> call, Response<ClsValroLin.ClsResponseValroLin> response) {
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                tvNrp.setText(response.body().getData_header().getNrp());
                                tvNama.setText(response.body().getData_header().getNama());
                                tvJabatan.setText(response.body().getData_header().getPos_title());
                                tvDept.setText(response.body().getData_header().getDept_desc());
                                tvDistrik.setText(response.body().getData_header().getDistrik());
                                tvGender.setText(response.body().getData_header().getGender_desc());
                                tvHireDate.setText(response.body().getData_header().getHire_date());
                                tvMasaKerja.setText(response.body().getData_header().getMasa_kerja());
                                tvHariOff.setText(response.body().getData_header().getHari_off());
                                tvNoDokumen.setText(response.body().getData_header().getId_dokumen());
                                // The inputer line is built from NRP, name and today's date in
                                // dd/MM/yyyy form, each part separated by " - ".
                                tvInputer.setText(response.body().getData_header().getNrp() + " - " + response.body().getData_header().getNama()
                                        + " - " + ApiContainer.formatNow("dd/MM/yyyy"));

                                // The list is cleared before refilling, so pressing retry or
                                // loading again replaces the categories instead of adding
                                // duplicates.
                                kategoriCutiList.clear();
                                kategoriCutiList.addAll(response.body().getList_kategori());
                                setupKategoriSpinner(ValroLinCreate.this);

                                masterLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.GONE);
                                // The detail request is chained after a successful header load, so
                                // it only runs when the header and categories are in place.
                                loadIjinDetail(ValroLinCreate.this);
                            }
                            else {
                                progressLayout.setVisibility(View.GONE);
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                masterLayout.setVisibility(View.GONE);
                                // A reply that arrives but reports a false status is shown as code
                                // 500, whatever the real HTTP status was.
                                ApiContainer.showErrorCode(ValroLinCreate.this, 500, tvFailedCode);
                            }
                        }
                        else {
                            progressLayout.setVisibility(View.GONE);
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            masterLayout.setVisibility(View.GONE);
                            // No parsed body means the HTTP status code itself is shown.
                            ApiContainer.showErrorCode(ValroLinCreate.this, response.code(), tvFailedCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsValroLin.ClsResponseValroLin> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        masterLayout.setVisibility(View.GONE);
                        // Transport failures, where no response arrived at all, are shown as code
                        // 522.
                        ApiContainer.showErrorCode(ValroLinCreate.this, 522, tvFailedCode);
                    }
                });
    }

    /**
     * A loading dialog is shown before the detail request. ValroLinListCallback receives the
     * result.
     */
    public static void loadIjinDetail(ValroLinCreate activity) {
        activity.loadingDialog.showMessage("Mohon Tunggu", "Get waktu pelaksanaan...");
        ServiceHcisSite.getClientHcisSite().GetIjinDetailByPidIjin(activity.securePrefs.getString("token"), activity.pid)
                .enqueue(new ValroLinListCallback(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1121: file picked from storage, 1122: photo taken with the camera
        if (requestCode == 1121 && resultCode == RESULT_OK) {
            Uri selectedFileURI = data.getData();
            String ext = ApiContainer.getFileExtension(this, selectedFileURI);

            // Each of the five extensions is compared without regard to case. jpg and jpeg use
            // equalsIgnoreCase; png, pdf and zip are lowercased first.
            if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg") ||
                    ext.toLowerCase().equals("png") || ext.toLowerCase().equals("pdf") ||
                    ext.toLowerCase().equals("zip")) {
                // The cached copy is named from the document number with slashes removed, then pid
                // and the extension. Document "X/12", pid "7" and extension pdf give "X12_7.pdf".
                String strFile = tvNoDokumen.getText().toString().replace("/", "") + "_" + pid + "." + ext;
                String retFile = new ContentUriCopier().copyUriToCache(this, selectedFileURI, strFile);
                // filePath is updated before the size check, so a file that is then rejected as
                // too large still replaces the previous path.
                filePath = retFile;
                // The size is counted in whole kilobytes by integer division. 512999 bytes gives
                // 500 and is uploaded; 513024 bytes gives 501 and is rejected.
                long fileSize = new File(retFile).length() / 1024L;

                if (fileSize > 500) {
                    ApiContainer.showMessage(this, "Maximum file size 500 kb");
                } else {
                    doUpload(filePath);
                }
            } else {
                new SnackbarHelper(this, "File yang anda pilih harus berformat .jpg .jpeg .png .pdf .zip", "merah");
            }
        } else if (requestCode == 1122 && resultCode == RESULT_OK) {
            // The scaled photo is written into DateFormatter's image directory, which is created
            // here if it does not exist.
            File f = new File(DateFormatter.getImageDirectory());

            if (!f.exists()) {
                f.mkdir();
            }

            try {
                File originalFile = new File(filePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheImagePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat cFormat = Bitmap.CompressFormat.JPEG;
                int quality = 50;
                int newWidth = 640;
                int newHeight = 480;

                // the scaled copy keeps the photo's file name inside the image directory
                String compressedPath = f.getAbsolutePath() + File.separator + originalFile.getName();
                File parentFile = new File(compressedPath).getParentFile();

                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }

                FileOutputStream fileOutputStream = null;

                // The finally block flushes and closes the stream even if compress throws. The
                // exception then still reaches the outer catch.
                try {
                    fileOutputStream = new FileOutputStream(compressedPath);
                    DateFormatter.decodeScaledBitmap(originalFile, newWidth, newHeight).compress(cFormat, quality, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }

                }

                // filePath now points at the scaled copy, so the upload and the later preview both
                // use it and not the camera original.
                filePath = new File(compressedPath).getAbsolutePath();
                doUpload(filePath);
            } catch (Exception ex) {
                Log.e("compressor", ex.toString());
                ApiContainer.showMessage(this, "Gagal memproses foto. Silahkan coba kembali !");
            }
        }
    }

    public final void doUpload(String filePath) {
        // The dialog cannot be cancelled, which blocks further input until the upload callback
        // dismisses it on either success or failure.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        ProgressBar progressBar = progressDialog.findViewById(android.R.id.progress);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // Only the spinner drawable of the dialog's built-in progress bar is tinted.
        progressDrawable.setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        File f = new File(filePath);
        // The file is sent as the single "files" part, named by the file's own name. A second
        // plain-text part names the target folder.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        MultipartBody.Part body =
                    MultipartBody.Part.createFormData("files", ApiContainer.getFileName(filePath), requestFile);
        ArrayList<MultipartBody.Part> lspart = new ArrayList<MultipartBody.Part>();
        lspart.add(body);
        String folder = "hcisnew/izin";
        RequestBody mfolder = RequestBody.create(MediaType.parse("text/plain"), folder);

        // The list holds exactly one part, although the endpoint accepts several.
        ApiContainer.createFileService().uploadMultiple(securePrefs.getString("token"), mfolder, lspart).enqueue(new Callback<ClsResponse>() {
            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                progressDialog.dismiss();

                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        tvFileName.setText(ApiContainer.getFileName(filePath));
                        // Setting uploadedFileName is what satisfies the attachment check in the
                        // insert handler.
                        uploadedFileName = ApiContainer.getFileName(filePath);
                        // The download address is a fixed base ending in the same folder sent with
                        // the upload, followed by the uploaded file name.
                        fileUrl = "https://fileserver.example/hcisnew/izin/" + uploadedFileName;
                        String fs = ApiContainer.fileExtensionOrEmpty(filePath);

                        // Only image extensions get a preview. Both caches are skipped because a
                        // re-picked file for the same document and pid lands at the same path, and
                        // a cached copy would show the old image.
                        if (fs.equalsIgnoreCase("jpg") || fs.equalsIgnoreCase("jpeg") || fs.equalsIgnoreCase("png")) {
                            Glide.with(ValroLinCreate.this)
                                    .load("file://" + ValroLinCreate.this.filePath)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .dontAnimate()
                                    .into(hasilFileView);
                        }

                        preFotoLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        // A reply with a false status shows the server's remarks together with a
                        // fixed code 500.
                        ApiContainer.showMessage(ValroLinCreate.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                }
                else {
                    ApiContainer.showMessage(ValroLinCreate.this, "Upload Gagal. Silahkan coba kembali !\nError Code: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {
                progressDialog.dismiss();
                // On a transport failure the exception message is shown, and uploadedFileName
                // keeps its previous value.
                ApiContainer.showMessage(ValroLinCreate.this, "Upload Gagal. Silahkan coba kembali !\nError : " + t.getMessage());
            }
        });
    }

}
