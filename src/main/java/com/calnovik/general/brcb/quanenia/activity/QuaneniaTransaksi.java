/*
 * An Android screen for filing an APD request. On start it asks the server, through Retrofit
 * callbacks, for the APD categories, the employee data and the safety leader list. Picking a
 * jenis, then a keterangan, reloads the dependent spinners through the static helpers that those
 * callbacks call with this activity. Damage photos come from the camera or the gallery and are
 * resized into a shared picture folder, and a PDF report is picked with a file chooser. Submission
 * takes one of three paths chosen by keterangan, and the shared submitMode and progressDialog
 * fields tie the photo upload, the data submission and the retry dialog together.
 */
package com.calnovik.general.brcb.quanenia.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.brcb.quanenia.model.ClsDataApdSerah;
import com.calnovik.general.brcb.quanenia.model.ClsDataLeaderSafety;
import com.calnovik.general.brcb.quanenia.model.ClsGetDataJUW;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;

import app.data.remote.api.ApiClient;
import app.util.DateFormatter;

import quanenia.transaksi.callback.DeskripsiSpinnerCallback;
import quanenia.transaksi.callback.DismissDialogClick;
import quanenia.transaksi.callback.EditToggleClick;
import quanenia.transaksi.callback.EmpInfoCallback;
import quanenia.transaksi.callback.FileNavigateFilter;
import quanenia.transaksi.callback.FilePathChooser;
import quanenia.transaksi.callback.FileUpToFilter;
import quanenia.transaksi.callback.FilterTextWatcher;
import quanenia.transaksi.callback.JenisListCallback;
import quanenia.transaksi.callback.LeaderListCallback;
import quanenia.transaksi.callback.RetrySubmitCallback;
import quanenia.transaksi.callback.SubmitResultCallback;
import quanenia.transaksi.callback.TransaksiBackClick;
import quanenia.transaksi.callback.UkuranSpinnerCallback;

import quanenia.ui.LeaderSafetyAdapter;
import quanenia.ui.PhotoAdapter;
import quanenia.ui.PhotoSourceDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Widgets and form state are public so that callback classes in another package can read and
 * change them directly on the activity they receive.
 */
public class QuaneniaTransaksi extends AppCompatActivity {
    /**
     * Holds the "opage" preferences, which supply the token, pid_user and district sent with every
     * request; a missing key is sent as an empty string.
     */
    public SharedPreferences prefs;
    public EditText edtNrpLeader, edtNrpLeaderNew, edtTanggal, edtNamaFile, edtHarga;
    public Spinner spnJenis, spnUkuran, spnWarna, spnKeterangan, spnDeskripsi;
    /**
     * Created by doUpload and dismissed by submitData's callbacks. submitData therefore relies on
     * doUpload having created it before it is called.
     */
    public ProgressDialog progressDialog;
    public LinearLayout lnrFile;
    public RecyclerView rvFoto;
    public ClsGetDataJUW dataJuw;
    public TextView txtDistrik, txtNama, txtDept, txtNrp, txtCompany, txtUpload, txtUploadBa;
    /**
     * Handed to LeaderSafetyAdapter each time showLeaderPopup runs, so the popup shows whatever
     * the list holds at the moment it opens.
     */
    public List<ClsDataLeaderSafety> listLeaderSafety = new ArrayList<>();
    public ImageView attachment, imgAddPhoto;
    public RelativeLayout failedConnect, noDataFoto, rltPickupFoto, prgsMaster, rltMaster, rltNo, pickGlNew;
    public LinearLayout lnrPotongHarga;
    /**
     * Set once in onCreate as yyyy-MM-dd and used as the default value of the date field.
     */
    public String today;
    /**
     * Passed to the file chooser as its start file.
     */
    public String fileDialogTitle;
    /**
     * Static handle to the live activity. onDestroy clears it only while it still points to the
     * instance being destroyed, so a newer instance is never cleared by an older one.
     */
    public static QuaneniaTransaksi instance;
    public Button btnSubmit;
    /**
     * refresh replaces the ukuran, warna, keterangan and deskripsi adapters with new ones holding
     * only the placeholder.
     */
    public ArrayAdapter<String> jenisAdapter, ukuranAdapter, warnaAdapter, keteranganAdapter, deskripsiAdapter;

    /*for camera*/
    public String photoAbsolutePath, cameraFilePath, photoName;
    /**
     * Photo file names relative to the QUANENIA picture folder, not full paths. PhotoAdapter holds
     * this same list object, so every change must be followed by notifyDataSetChanged and
     * no_data_foto.
     */
    public List<String> photoFiles = new ArrayList<>();
    public PhotoAdapter photoAdapter;
    public PhotoSourceDialog photoSourceDialog;

    /**
     * Returning true makes the inflated menu appear in the app bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_only, menu);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanenia_transaksi);
        setTitle("Input Pengajuan APD");
        // Preferences come from the application context, so they are the same store other screens
        // read under the "opage" name.
        prefs = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        Intent intent = getIntent();
        intent.getStringExtra("docid");
        intent.getStringExtra("header");
        intent.getIntExtra("action", 0);
        // DateFormatter formats today's date as the default request date, for example a string in
        // the form 2-digit month and day after a 4-digit year.
        today = DateFormatter.format(new Date(), "yyyy-MM-dd");
        // Set before any request is enqueued, so callbacks that reach the activity through the
        // static field find it.
        instance = this;

        btnSubmit = findViewById(R.id.btn_submit);
        edtTanggal = findViewById(R.id.edt_tgl_pengajuan);
        failedConnect = findViewById(R.id.failled_connect);
        imgAddPhoto = findViewById(R.id.img_add_photo);
        rusakPanel = findViewById(R.id.lnr_deskripsi_rusak);
        noDataFoto = findViewById(R.id.no_data_foto);
        txtNrp = findViewById(R.id.txt_nrp);
        txtNama = findViewById(R.id.txt_nama);
        txtDept = findViewById(R.id.txt_dept);
        txtDistrik = findViewById(R.id.txt_distrik);
        txtUpload = findViewById(R.id.txt_upload);
        txtUploadBa = findViewById(R.id.txt_upload_ba);
        lnrPotongHarga = findViewById(R.id.lnr_potong_harga);
        rvFoto = findViewById(R.id.rv_foto);
        edtHarga = findViewById(R.id.txt_harga);

        rltMaster = findViewById(R.id.rlt_master);
        rltPickupFoto = findViewById(R.id.rlt_pickup_foto);
        rltNo = findViewById(R.id.rlt_no);
        spnJenis = findViewById(R.id.spn_jenis);
        spnUkuran = findViewById(R.id.spn_ukuran);
        spnWarna = findViewById(R.id.spn_warna);
        spnKeterangan = findViewById(R.id.spn_keterangan);
        spnDeskripsi = findViewById(R.id.spn_deskripsi);
        prgsMaster = findViewById(R.id.prgs_master);
        lnrFile = findViewById(R.id.lnr_file);
        edtNamaFile = findViewById(R.id.nama_file);
        attachment = findViewById(R.id.attachment);
        pickGlNew = findViewById(R.id.pick_gl_new);
        edtNrpLeader = findViewById(R.id.nrp_leader);
        edtNrpLeaderNew = findViewById(R.id.nrp_leader_new);
        txtCompany = findViewById(R.id.txt_company);

        // The panels the keterangan choice shows (KeteranganSpinnerCallback, ResetFieldsClick,
        // KehilanganFieldsClick): RUSAK asks for the damage photos, KEHILANGAN for the lost-item
        // report file; both show the salary deduction.
        rusakDetailLayout = rltPickupFoto;
        rusakNoteLayout = txtUpload;
        kehilanganLayout = lnrFile;
        kehilanganDetailLayout = txtUploadBa;
        actionLayout = lnrPotongHarga;

        // list jenis apd
        prgsMaster.setVisibility(View.VISIBLE);
        rltMaster.setVisibility(View.GONE);
        // The three requests below are enqueued together, so their callbacks can run in any order.
        ApiClient.getQuaneniaService().getApdCategories(prefs.getString("token", ""),
                        prefs.getString("pid_user",""))
                .enqueue(new JenisListCallback(QuaneniaTransaksi.this));

        ApiClient.getQuaneniaService().getEmployees(prefs.getString("token", ""))
                .enqueue(new EmpInfoCallback(QuaneniaTransaksi.this));

        edtTanggal.setText(today);
        failedConnect.setVisibility(View.GONE);

        // The progress indicator is set visible again for the leader list request, which shares it
        // with the category request.
        prgsMaster.setVisibility(View.VISIBLE);
        ApiClient.getQuaneniaService().getAllApdData(prefs.getString("token", ""),
                        prefs.getString("pid_user",""))
                .enqueue(new LeaderListCallback(QuaneniaTransaksi.this));

        /* config recycleView photo*/
        rvFoto.setHasFixedSize(true);
        rvFoto.setLayoutManager(new LinearLayoutManager(QuaneniaTransaksi.this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is given the photoFiles list itself rather than a copy, so it sees each
        // photo added or cleared.
        photoAdapter = new PhotoAdapter(QuaneniaTransaksi.this, photoFiles, 1,1);
        rvFoto.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        // The list starts empty, so this shows the no-photo placeholder and hides the
        // RecyclerView.
        no_data_foto();

        imgAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four-photo cap counts pendingPhotos together with photoFiles. For example, 0
                // pending and 3 saved gives 3 < 4 and opens the source dialog, while 4 saved shows
                // the limit message.
                int size = pendingPhotos.size();

                if ((size+photoFiles.size()) < 4){
                    photoSourceDialog = new PhotoSourceDialog();
                    photoSourceDialog.show(getSupportFragmentManager(),"Bottom Sheet Dialog Fragment");
                    Bundle args = new Bundle();
                    // type_activity 1 is passed to the dialog in its arguments Bundle.
                    args.putInt("type_activity",1);
                    photoSourceDialog.setArguments(args);

                } else {
                    RedDialog("Tidak bisa menambahkan, maksimal 4 gambar");
                }
            }
        });

        // submit
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty string means every check passed. Only the first failing check in the
                // chain sets the message.
                String s = "";

                if (edtTanggal.getText().toString().isEmpty()) {
                    s= "Pilih Tanggal !";
                } else if(spnJenis.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    s="pilih jenis APD !";
                } else if(spnUkuran.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    s="Pilih ukuran !";
                } else if(spnWarna.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    s="Pilih warna !";
                } else if(spnKeterangan.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    s="Pilih Keterangan !";
                } else if(spnKeterangan.getSelectedItem().equals("RUSAK") && photoFiles.size() <=0 ){
                    s="UPLOAD 3 FOTO DI SISI BERBEDA  DAN 1 FOTO VALIDASI DENGAN SHE / SHE COORD / SH / DH !";
                } else if(spnKeterangan.getSelectedItem().equals("RUSAK") && photoFiles.size() <=1 ){
                    s="UPLOAD 3 FOTO DI SISI BERBEDA  DAN 1 FOTO VALIDASI DENGAN SHE / SHE COORD / SH / DH !";
                } else if(spnKeterangan.getSelectedItem().equals("RUSAK") && photoFiles.size() <=2 ){
                    s="UPLOAD 3 FOTO DI SISI BERBEDA  DAN 1 FOTO VALIDASI DENGAN SHE / SHE COORD / SH / DH !";
                } else if(spnKeterangan.getSelectedItem().equals("RUSAK") && photoFiles.size() <=3 ){
                    s="UPLOAD 3 FOTO DI SISI BERBEDA  DAN 1 FOTO VALIDASI DENGAN SHE / SHE COORD / SH / DHR !";
                }else if(spnKeterangan.getSelectedItem().equals("KEHILANGAN") && edtNamaFile.getText().toString().isEmpty() ){
                    s="UPLOAD FILE !";
                }
                else if(spnDeskripsi.getSelectedItem().equals("--Pilih Salah Satu--")) {
                    s="Pilih Deskripsi !";
                }

                if (!TextUtils.isEmpty(s)){
                    RedDialog(s);
                } else {
                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    dialog.setTopColorRes(R.color.colorPrimary);
                    dialog.setButtonsColorRes(R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    dialog.setTitle("Confirm");
                    dialog.setMessage("Are you sure the data is correct?");
                    dialog.setPositiveButton("Yes", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // BARU sends an object with no photos through submitNewApd. KEHILANGAN
                            // sends the report file name through submitKehilangan. Every other
                            // keterangan, for example RUSAK, goes through doUpload, which uploads
                            // the photos first and then calls submitData.
                            if (spnKeterangan.getSelectedItem().equals("BARU")){
                                submitNewApd(QuaneniaTransaksi.this);
                            } else if(spnKeterangan.getSelectedItem().equals("KEHILANGAN")){
                                submitKehilangan();
                            } else {
                                doUpload();
                            }
                        }
                    });
                    // A null listener on "No" only closes the dialog.
                    dialog.setNegativeButton("No", null);
                    dialog.show();
                }
            }
        });

        attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser opens only when read access to external storage is already granted.
                // Otherwise the permission is requested with request code 1 and nothing else
                // happens on this tap.
                if (hasStoragePermission(QuaneniaTransaksi.this)) {
                    com.obsez.android.lib.filechooser.ChooserDialog fileBuilder = new com.obsez.android.lib.filechooser.ChooserDialog();
                    fileBuilder.with(QuaneniaTransaksi.this);
                    // The chooser lists only files ending in pdf, with hidden entries excluded.
                    fileBuilder.withFilter(false, false, "pdf");
                    fileBuilder.withStartFile(fileDialogTitle);
                    fileBuilder.withStringResources(R.string.title, R.string.ok, R.string.cancel);
                    // FilePathChooser receives the chosen path, and the navigation filters get
                    // this activity as well.
                    fileBuilder.withChosenListener(new FilePathChooser(QuaneniaTransaksi.this));
                    fileBuilder.withNavigateUpTo(new FileUpToFilter(QuaneniaTransaksi.this));
                    fileBuilder.withNavigateTo(new FileNavigateFilter(QuaneniaTransaksi.this));
                    fileBuilder.build();
                    fileBuilder.show();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(QuaneniaTransaksi.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                }
            }
        });

        pickGlNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leader popup opens and the second leader field becomes visible in the same
                // tap.
                showLeaderPopup(QuaneniaTransaksi.this);
                edtNrpLeaderNew.setVisibility(View.VISIBLE);
            }
        });


    }

    /* permission for file page */
    public static boolean hasStoragePermission(QuaneniaTransaksi transaksi) {
        // Checks only READ_EXTERNAL_STORAGE, the same permission the attachment click requests.
        return androidx.core.content.ContextCompat.checkSelfPermission(transaksi, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    // open camera
    public void openCamera() {
        // The capture intent is sent only if some app on the device can handle it; otherwise the
        // tap does nothing.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (i.resolveActivity(getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            try {
                // File.createTempFile adds random characters between the timestamp prefix and
                // ".jpg", so two captures in the same second still get different names.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                String imageFileName = timeStamp;
                // The camera first writes into app-specific storage. onActivityResult then copies
                // a resized version into the shared folder.
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                photoFile = File.createTempFile(imageFileName, ".jpg", storageDir);
                // The path is kept in a field because onActivityResult, which runs after the
                // camera app returns, reads it to find the full-size image.
                cameraFilePath = photoFile.getAbsolutePath();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for this app, or
                // getUriForFile throws. The camera app writes through the content URI it gets.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 sends the result to the camera branch of onActivityResult.
                startActivityForResult(i, 102);
            }
        }
    }

    // open galery
    public void openGalery() {
        // Request code 101 sends the picked image to the gallery branch of onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 101);
    }

    // get path image
    public static String getImagePath() {

        // Public Pictures/1Pama/QUANENIA. onActivityResult and doUpload also build this path by
        // hand, and stripping names with getImagePath only works while all of them are identical.
        String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "1Pama/QUANENIA";
        return  imgPath;
    }

    // cek list no data image
    public void no_data_foto(){
        // Shows the photo list when it holds at least one name, and the placeholder when it is
        // empty.
        if (photoFiles.size()>0){
            rvFoto.setVisibility(View.VISIBLE);
            noDataFoto.setVisibility(View.GONE);
        } else {
            rvFoto.setVisibility(View.GONE);
            noDataFoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // Both branches act only on RESULT_OK. Any other result leaves photoFiles unchanged.
        switch (requestCode) {
            case 102:
                if (resultCode == RESULT_OK) {
                    FileOutputStream fos = null;
                    // The camera file is first written by the camera app to app-specific storage
                    // (cameraFilePath). Here it is scaled and re-encoded into the shared QUANENIA
                    // folder under the same file name.
                    String imgPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + "1Pama/QUANENIA";
                    File folder = new File(imgPath);
                    // mkdir creates only the last folder level. If Pictures/1Pama is also missing
                    // it fails without an error, and the mkdirs below on the same folder then
                    // creates the whole chain.
                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    try {
                        File tempFile = new File(cameraFilePath);
                        String resizePath = folder.getAbsolutePath() + File.separator + tempFile.getName();
                        File resizeDir = new File(resizePath).getParentFile();
                        if (!resizeDir.exists()) {
                            resizeDir.mkdirs();
                        }

                        try {
                            // The full-size capture is decoded scaled by the 640 and 480 bounds
                            // and written as JPEG at quality 50 under the capture's own file name.
                            fos = new FileOutputStream(resizePath);
                            DateFormatter.decodeScaledBitmap(tempFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        }finally {
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                        }

                        File asliFle = new File(resizePath);
                        // photoAbsolutePath keeps the full path of the resized copy, and photoName
                        // keeps only its name.
                        photoAbsolutePath = asliFle.getAbsolutePath();

                        // Only the file name is kept. For example,
                        // ".../Pictures/1Pama/QUANENIA/20240101_120000123.jpg" becomes
                        // "20240101_120000123.jpg", which doUpload later joins back onto the
                        // folder.
                        photoName = photoAbsolutePath.replace(getImagePath()+"/","");

                        // Reached only when the copy was written without an exception, so a failed
                        // decode or write adds nothing to the list.
                        photoFiles.add(photoName);
                        photoAdapter.notifyDataSetChanged();
                        no_data_foto();

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    if (imageReturnedIntent != null) {
                        try {
                            // The picked URI is resolved to a file path through the MediaStore
                            // DATA column, and that path is read directly as the source image.
                            Uri selectedImage = imageReturnedIntent.getData();
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                            cursor.moveToFirst();
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            String filePath = cursor.getString(columnIndex);
                            cursor.close();

                            //create folder
                            String imgPath = getImagePath();
                            File folder = new File(imgPath);
                            if (!folder.exists()) {
                                folder.mkdir();
                            }

                            //create file and optimize size
                            File tempFile = new File(filePath);
                            // The resized copy is first written into QUANENIA under the source's
                            // own name, for example IMG_1234.jpg, and then renamed.
                            String resizePath = folder.getAbsolutePath() + File.separator + tempFile.getName();
                            File resizeDir = new File(resizePath).getParentFile();
                            if (!resizeDir.exists()) {
                                resizeDir.mkdirs();
                            }
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(resizePath);
                                DateFormatter.decodeScaledBitmap(tempFile, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, fos);
                            }finally {
                                if (fos != null) {
                                    fos.flush();
                                    fos.close();
                                }
                            }

                            //rename result file to timestamp
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                            String imageFileName = timeStamp;
                            File asliFileOld = new File(new File(resizePath).getAbsolutePath());
                            File asliFileNew = new File(getImagePath() + File.separator, imageFileName + ".jpg");
                            boolean result = asliFileOld.renameTo(asliFileNew);
                            photoAbsolutePath = asliFileNew.getAbsolutePath();

                            // The name is listed only when renameTo reports success. Otherwise the
                            // resized copy stays under its source name and is not added.
                            if (result){
                                photoName = photoAbsolutePath.replace(getImagePath()+"/","");
                                photoFiles.add(photoName);
                                photoAdapter.notifyDataSetChanged();
                                no_data_foto();

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancelled pick clears photoAbsolutePath, while photoFiles keeps the photos
                    // already chosen.
                    photoAbsolutePath = null;
                }
                break;
        }
    }


    /* create dialog message
    * */
    public void RedDialog(String message){
        // An error dialog whose OK only closes itself, leaving the form open for correction. The
        // dialogs below finish the activity instead.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

    /**
     * Counted with photoFiles against the four-photo cap in the add-photo click.
     */
    public List<String> pendingPhotos = new ArrayList<>();

    /**
     * Kept in a field so that onBackPressed and DismissDialogClick can close the current popup.
     */
    public PopupWindow leaderPopup;

    /**
     * The form's panels per keterangan: the damage description, photos and photo note (RUSAK), the
     * lost-item report file and its note (KEHILANGAN), and the salary deduction (both).
     */
    public View rusakPanel, rusakDetailLayout, rusakNoteLayout, kehilanganLayout, kehilanganDetailLayout, actionLayout;

    /**
     * A new jenis was picked (JenisListCallback): the choices that hang on the jenis (ukuran,
     * warna, keterangan, deskripsi) go back to the placeholder and the panels close, then the
     * sizes of the new jenis are asked for; the colours and keterangan are asked for by the
     * caller.
     */
    public static void refresh(QuaneniaTransaksi activity) {
        // Each adapter gets its own copy of the one-item placeholder list, so adding items to one
        // spinner's list never changes another's.
        List<String> placeholder = new ArrayList<>();
        placeholder.add("--Pilih Salah Satu--");
        activity.ukuranAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, new ArrayList<>(placeholder));
        activity.spnUkuran.setAdapter(activity.ukuranAdapter);
        activity.warnaAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, new ArrayList<>(placeholder));
        activity.spnWarna.setAdapter(activity.warnaAdapter);
        activity.keteranganAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, new ArrayList<>(placeholder));
        // The listener is removed before the new adapter is set, so placing the placeholder does
        // not run the old keterangan listener. Nothing here attaches a listener again.
        activity.spnKeterangan.setOnItemSelectedListener(null);
        activity.spnKeterangan.setAdapter(activity.keteranganAdapter);
        activity.deskripsiAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, new ArrayList<>(placeholder));
        activity.spnDeskripsi.setAdapter(activity.deskripsiAdapter);
        hidePanels(activity);
        // Runs after the reset, so the request sends the jenis that is now selected.
        loadUkuran(activity);
    }

    /**
     * A keterangan was picked (KeteranganSpinnerCallback): what an earlier choice filled in (the
     * photos, the report file, the deduction) is cleared, the panels close, and the descriptions of
     * this jenis and keterangan are asked for.
     */
    public static void resetFormState(QuaneniaTransaksi activity) {
        // Clears the list that PhotoAdapter also holds, then refreshes the adapter and the
        // placeholder so the screen matches the empty list.
        activity.photoFiles.clear();
        activity.photoAdapter.notifyDataSetChanged();
        activity.no_data_foto();
        activity.edtNamaFile.setText("");
        activity.edtHarga.setText("");
        hidePanels(activity);
        // Sends the current jenis and keterangan, so it must run after the new keterangan is
        // selected.
        loadDeskripsi(activity);
    }

    /**
     * Hides every conditional panel at once. Callers show again only the panels the new choice
     * needs.
     */
    public static void hidePanels(QuaneniaTransaksi activity) {
        activity.rusakPanel.setVisibility(View.GONE);
        activity.rusakDetailLayout.setVisibility(View.GONE);
        activity.rusakNoteLayout.setVisibility(View.GONE);
        activity.kehilanganLayout.setVisibility(View.GONE);
        activity.kehilanganDetailLayout.setVisibility(View.GONE);
        activity.actionLayout.setVisibility(View.GONE);
    }
    public static void showLeaderPopup(QuaneniaTransaksi transaksi) {
        // Inflated with no parent, because the PopupWindow supplies the container.
        View popLayout = ((LayoutInflater) transaksi.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.temp_daftar_nrp_leader, null);
        // The popup fills the whole screen in both directions.
        transaksi.leaderPopup = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = popLayout.findViewById(R.id.close);
        close.setOnClickListener(new DismissDialogClick(transaksi));
        ImageView ivSearch = popLayout.findViewById(R.id.search);
        // The search EditText and the title TextView are both handed to EditToggleClick, which
        // switches between them when the search icon is tapped.
        EditText invisible = popLayout.findViewById(R.id.searchText);
        TextView visible = popLayout.findViewById(R.id.txtTitle);
        visible.setText("Nrp Safety Leader");

        RecyclerView rvLeaderSafety = popLayout.findViewById(R.id.rv_safety_leader);
        rvLeaderSafety.setLayoutManager(new LinearLayoutManager(transaksi, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over listLeaderSafety, and FilterTextWatcher filters it as the
        // search text changes.
        LeaderSafetyAdapter adapter = new LeaderSafetyAdapter(transaksi, transaksi.listLeaderSafety);
        rvLeaderSafety.setAdapter(adapter);

        ivSearch.setOnClickListener(new EditToggleClick(transaksi, visible, invisible));
        invisible.addTextChangedListener(new FilterTextWatcher(transaksi, adapter));

        // Anchored to rltMaster, which only supplies the window token. The popup is centered on
        // screen.
        transaksi.leaderPopup.showAtLocation(transaksi.rltMaster, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open leader popup and only leaves the screen when no popup is
        // showing.
        if (leaderPopup !=null && leaderPopup.isShowing()) {
            leaderPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    /**
     * Error-coloured info dialog whose OK finishes the activity.
     */
    public void showDialogIfo(String message){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuaneniaTransaksi.this.finish();
            }
        });
        dialog.show();
    }



    /**
     * Same as showDialogIfo but with the blue top colour. Its OK also finishes the activity.
     */
    public void showSuccessDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.color_biru);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuaneniaTransaksi.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * The connection error dialog. "Try Again" repeats the step recorded in submitMode.
     */
    public void ErrorDialog(){
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Failled connecting server");
        dialog.setMessage("Please check your internet connection!");
        dialog.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 runs doUpload again and re-sends all photos. Any other value, including
                // the default 0, runs submitData only.
                if (submitMode == 1) {
                    doUpload();
                } else {
                    submitData();
                }
            }
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }

    // step to retry after a connection error: 1 = photo upload, 2 = data submission
    public int submitMode;

    public void doUpload() {
        // Recorded before anything else, so a failed photo upload is retried from the upload step.
        submitMode = 1;

        // Stored in the field rather than a local variable, because submitData's callbacks dismiss
        // this same dialog after the upload succeeds.
        progressDialog = new ProgressDialog(QuaneniaTransaksi.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // With no photos, the upload is skipped and the data is submitted at once under the
        // still-open progress dialog.
        if (photoFiles.size() > 0) {
            List<MultipartBody.Part> files = new ArrayList<>();
            for (int i = 0; i < photoFiles.size(); i++) {
                // Files are rebuilt from the shared picture folder plus the stored name. This only
                // works because onActivityResult writes every photo into "1Pama/QUANENIA" and stores
                // only the name relative to that folder.
                File asli_file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        + File.separator + "1Pama/QUANENIA/" + photoFiles.get(i));
                // Each photo is sent as a file-backed body read from the shared folder, so a file
                // deleted since capture fails the request.
                RequestBody reqFileUpdate = RequestBody.create(MediaType.parse("multipart/form-data"), asli_file);
                // Every part uses the form name "files" and the bare file name. That is the same
                // name submitData later sends under the image keys.
                files.add(MultipartBody.Part.createFormData("files", asli_file.getName(), reqFileUpdate));
            }

            // The token also goes as a text/plain part next to the files.
            RequestBody bank = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token", ""));

            ApiClient.getRenvaLiaService().uploadQuaneniaFile(bank, files).enqueue(new Callback<ReturnValue>() {
                @Override
                public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                    // The body is read before the status check. It is used only in the success
                    // branch, where it is expected to be present.
                    ReturnValue result = response.body();

                    if (response.isSuccessful()) {
                        // On status true the progress dialog stays open and submitData runs. On
                        // false, the server's remarks are shown and the dialog closes.
                        if (result.isStatus()) {
                            submitData();
                        } else {
                            RedDialog(result.getRemarks());
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                        ErrorDialog();
                    }
                }

                @Override
                public void onFailure(Call<ReturnValue> call, Throwable t) {
                    // A network failure closes the progress dialog and offers a retry of the whole
                    // upload, because submitMode is still 1.
                    progressDialog.dismiss();
                    ErrorDialog();
                }
            });
        } else {
            submitData();
        }
    }

    /**
     * Asks for the sizes of the selected jenis. The spinner text itself is sent as the value.
     */
    public static void loadUkuran(QuaneniaTransaksi activity) {
        ApiClient.getQuaneniaService().getApdSizes(activity.prefs.getString("token", ""),
                        activity.prefs.getString("pid_user",""),
                        activity.spnJenis.getSelectedItem().toString())
                .enqueue(new UkuranSpinnerCallback(activity));
    }

    /**
     * Asks for the descriptions that match both the selected jenis and keterangan.
     */
    public static void loadDeskripsi(QuaneniaTransaksi activity) {
        ApiClient.getQuaneniaService().getApdKeterangan(activity.prefs.getString("token", ""),
                        activity.prefs.getString("pid_user", ""),
                        activity.spnJenis.getSelectedItem().toString(),
                        activity.spnKeterangan.getSelectedItem().toString())
                .enqueue(new DeskripsiSpinnerCallback(activity));
    }

    /**
     * The BARU path. It sends a typed object instead of a map, with no photos and no harga, and
     * pid is "MOBILE" joined directly to pid_user rather than a random UUID.
     */
    public static void submitNewApd(QuaneniaTransaksi activity) {
        ClsDataApdSerah clsDataApdSerah = new ClsDataApdSerah();
        clsDataApdSerah.setPid("MOBILE".concat(activity.prefs.getString("pid_user", "")));
        clsDataApdSerah.setNrp(activity.txtNrp.getText().toString());
        clsDataApdSerah.setDistrik(activity.prefs.getString("district", ""));
        clsDataApdSerah.setTanggal(activity.edtTanggal.getText().toString());
        clsDataApdSerah.setApd(activity.spnJenis.getSelectedItem().toString());
        clsDataApdSerah.setUkuran(activity.spnUkuran.getSelectedItem().toString());
        clsDataApdSerah.setWarna(activity.spnWarna.getSelectedItem().toString());
        // Joins the three selections with " / ". For example, HELM, L and PUTIH give "HELM / L /
        // PUTIH". The two map-based submissions build apd_code the same way.
        clsDataApdSerah.setApd_code(activity.spnJenis.getSelectedItem().toString() + " / "
                + activity.spnUkuran.getSelectedItem().toString() + " / "
                + activity.spnWarna.getSelectedItem().toString());
        clsDataApdSerah.setKeterangan(activity.spnKeterangan.getSelectedItem().toString());
        clsDataApdSerah.setPenjelasan(activity.spnDeskripsi.getSelectedItem().toString());
        clsDataApdSerah.setCreateby(activity.txtNrp.getText().toString());
        // Each new request starts as not yet collected (BELUM) with expired 0.
        clsDataApdSerah.setIs_sudah_ambil("BELUM");
        clsDataApdSerah.setExpired(0);

        // A local progress dialog is handed to RetrySubmitCallback, which then owns it; the
        // progressDialog field is left untouched.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ((ProgressBar)progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.getQuaneniaService().insertQuanenia(activity.prefs.getString("token", ""), clsDataApdSerah).enqueue(new RetrySubmitCallback(activity, progressDialog));
    }


    /**
     * The KEHILANGAN path. No upload step runs here, and the report file is referred to only by
     * the name in edtNamaFile under the "image" key.
     */
    private void submitKehilangan() {
        HashMap<String, String> data = new HashMap<>();
        // pid is "MOBILE" joined directly to a random UUID, with no separator, unlike submitData's
        // "MOBILE - " prefix.
        data.put("pid", "MOBILE".concat(UUID.randomUUID().toString()));
        data.put("nrp", txtNrp.getText().toString());
        data.put("distrik", prefs.getString("district", ""));
        data.put("tanggal", edtTanggal.getText().toString());
        data.put("apd", spnJenis.getSelectedItem().toString());
        data.put("ukuran", spnUkuran.getSelectedItem().toString());
        data.put("warna", spnWarna.getSelectedItem().toString());
        data.put("apd_code", spnJenis.getSelectedItem().toString() + " / "
                + spnUkuran.getSelectedItem().toString() + " / "
                + spnWarna.getSelectedItem().toString());
        data.put("keterangan", spnKeterangan.getSelectedItem().toString());
        data.put("penjelasan", spnDeskripsi.getSelectedItem().toString());
        data.put("createby", txtNrp.getText().toString());
        data.put("is_sudah_ambil", "BELUM");
        data.put("expired", "0");
        // harga is sent as the raw text of the deduction field and may be empty.
        data.put("harga", edtHarga.getText().toString());
        data.put("image", edtNamaFile.getText().toString());

        ProgressDialog progressDialog = new ProgressDialog(QuaneniaTransaksi.this);
        progressDialog.setMessage("Loading....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        ((ProgressBar)progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // SubmitResultCallback receives this activity and the local progress dialog to handle the
        // result.
        ApiClient.getQuaneniaService().insertDataQuanenia(
               prefs.getString("token", ""),
                data)
                .enqueue(new SubmitResultCallback(
                        QuaneniaTransaksi.this,
                        progressDialog));
    }

    /**
     * Success-coloured info dialog whose OK finishes the activity.
     */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuaneniaTransaksi.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * The last step of the RUSAK-style path, reached from doUpload or from a retry. Recording mode
     * 2 makes "Try Again" repeat only this step.
     */
    public void submitData() {
        submitMode = 2;
        HashMap<String, String> data = new HashMap<>();
        // pid is "MOBILE - " followed by a random UUID, so a retry sends a new pid each time.
        data.put("pid", "MOBILE - ".concat(UUID.randomUUID().toString()));
        data.put("nrp", txtNrp.getText().toString());
        data.put("distrik", prefs.getString("district", ""));
        data.put("tanggal", edtTanggal.getText().toString());
        data.put("apd", spnJenis.getSelectedItem().toString());
        data.put("ukuran", spnUkuran.getSelectedItem().toString());
        data.put("warna", spnWarna.getSelectedItem().toString());
        data.put("apd_code", spnJenis.getSelectedItem().toString() + " / "
                + spnUkuran.getSelectedItem().toString() + " / "
                + spnWarna.getSelectedItem().toString());
        data.put("keterangan", spnKeterangan.getSelectedItem().toString());
        data.put("penjelasan", spnDeskripsi.getSelectedItem().toString());
        data.put("createby", txtNrp.getText().toString());
        // harga is sent as the raw text of the deduction field and may be empty.
        data.put("harga", edtHarga.getText().toString());
        data.put("expired", "0");

        // The four image keys are filled from photoFiles in order, and a key with no photo is left
        // out. For "RUSAK" the submit check in onCreate only passes with four
        // or more photos, and the add-photo button stops at four.
        String[] imageKeys = {"image", "image2", "image3", "image4"};
        for (int i = 0; i < imageKeys.length && i < photoFiles.size(); i++) {
            data.put(imageKeys[i], photoFiles.get(i));
        }

        // Each new request starts as not yet collected (BELUM).
        data.put("is_sudah_ambil", "BELUM");


        ApiClient.getQuaneniaService().insertDataQuanenia(
                prefs.getString("token", ""),
                data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue result = response.body();
                    // On status true, the remarks are shown in a success dialog whose OK is
                    // handled by TransaksiBackClick. On false, the remarks are shown in RedDialog
                    // and the form stays open.
                    if (result.isStatus()) {
                        String remarks = result.getRemarks();
                        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(QuaneniaTransaksi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                        dialog.setTopColorRes(R.color.approved);
                        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                        dialog.setTitle("Info");
                        dialog.setMessage(remarks);
                        dialog.setPositiveButton("Ok", new TransaksiBackClick(QuaneniaTransaksi.this));
                        dialog.show();
                    } else {
                        RedDialog(result.getRemarks());
                    }
                    // The shared progress dialog is dismissed in both branches, after the result
                    // dialog is created.
                    progressDialog.dismiss();
                } else {
                    // A non-success HTTP status offers a retry, which repeats submitData because
                    // submitMode is 2.
                    ErrorDialog();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // A network failure shows a generic "eror" message in RedDialog, which offers no
                // retry, unlike the HTTP error branch above.
                RedDialog("eror");
                progressDialog.dismiss();
            }
        });
    }
}
