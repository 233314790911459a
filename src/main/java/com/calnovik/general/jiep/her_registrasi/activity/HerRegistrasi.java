/*
 * Shows and submits an employee re-registration form. GetData fetches the employee record, the
 * family rows and the lookup lists, copies each record value into a string field, and passes them
 * in Bundles to three tab fragments (worker data, family, attachments) inside a ViewPager. Saving
 * runs a confirm dialog, then uploadAttachments, which calls submitForm directly when the list is
 * empty. submitForm reads the edited values back from the worker fragment's views, rebuilds a
 * ClsHerRegistration from the string fields and posts it with the family list and the attachment
 * names. Separately, tapping the header photo picks or captures an image; onActivityResult shrinks
 * a copy of it and doUpload sends that copy as the new profile picture. The static instance, the
 * string fields and imagePath are state shared across these steps, and submitForm assumes a
 * successful GetData and live fragment views.
 */
package com.calnovik.general.jiep.her_registrasi.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calnovik.general.jiep.her_registrasi.model.ClsDataKeluarga;
import com.calnovik.general.jiep.her_registrasi.model.ClsGetDataHerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsHerRegistration;
import com.calnovik.general.jiep.her_registrasi.model.ClsSubmitHer;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.bumptech.glide.RequestBuilder;
import app.data.remote.api.ApiClient;
import app.SessionChecker;
import app.auth.account.ImageCompressor;
import app.auth.account.PermissionRequester;
import app.family.dependent.TabPagerAdapter;
import app.family.dialog.FamilyFragment;
import app.family.dialog.PhotoAttachmentFragment;
import app.family.dialog.UploadCallback;
import app.family.dialog.WorkerDataFragment;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HerRegistrasi extends AppCompatActivity {
    /**
     * Built anew on each successful GetData. updateTabIcons asks it for both the normal and the
     * selected tab views, so it must be set before any tab icon update.
     */
    public TabPagerAdapter pagerAdapter;
    public ImageView profilePhoto;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * progressLayout, masterLayout and failedConnectLayout are the three screen states: progress
     * while GetData runs, the tabbed form after a 2xx reply, and the retry layout after a non-2xx
     * reply or a network failure. imageLayout is the tappable header photo that opens the camera
     * or gallery dialog.
     */
    public RelativeLayout imageLayout, progressLayout, failedConnectLayout;
    public CoordinatorLayout masterLayout;
    public LinearLayout saveLayout;
    public TextView saveView,nrpView, firstNameView, lastNameView, districtView, divisiView, deptView;
    /**
     * These fragments are created once with the activity and reused. GetData gives them arguments
     * and adds them to a new adapter. submitForm reads karyawanFragment's views and
     * keluargaFragment's list directly, so both must already have been created.
     */
    public WorkerDataFragment karyawanFragment = new WorkerDataFragment();
    public FamilyFragment keluargaFragment = new FamilyFragment();
    public PhotoAttachmentFragment  lampiranFragment = new PhotoAttachmentFragment();
    /**
     * keteranganFoto starts as an empty string, so the photo-note screen always gets a non-null
     * extra even when the server sends no note. imagePath is the absolute path of the latest
     * captured or compressed profile image. createImageFile, onActivityResult and doUpload all use
     * it.
     */
    public String header, linkWebview, headerWebview, keteranganFoto = "", imagePath;
    public Toolbar toolbar;
    /**
     * A flat copy of the employee record. GetData fills each field from the server object,
     * reformatting the dates, and the fragments receive them through Bundles. submitForm
     * overwrites the editable fields from the worker fragment and then copies all of them into
     * registration. Fields that submitForm does not read back keep the value they last held.
     */
    public String pidUser, attachmentFoto, nrp, distrik, divisi, dept, firstName, lastName, tempatLahir, tanggalLahir, jenisKelamin, agama, tahunLulus, pendidikanTerakhir, asalSekolah, asalSekolahDesc, jurusan,
            jurusanDesc, statusPernikahan, golonganDarah, kebangsaan, kebangsaanDesc, sukuBangsa, sukuBangsaDesc, rumahAlamat, rumahRtRwKecKel,
            rumahKotaKabupaten, rumahKodePos, rumahTelponRumah, rumahHandphone, rumahTelponEmergency, ukuranCincin, ukuranCelana, ukuranBaju, ukuranSepatu,
            suratAlamat, suratRtRwKecKel, suratKotaKabupaten, suratKodePos, suratTelponRumah, suratHandphone, suratTelponEmergency, suratPersonalEmail,
            ktp, rekeningBankCode, rekeningBankDesc, rekeningNo, rekeningAn, rekeningCabang, npwp, jamsostek, hireDate, serviceDate, dpa, passport, posisi,
            posisiTitle, reservedText, reservedText2, rumahState, suratState;

    /**
     * submitForm clears and refills this list from the family fragment on every call, so repeated
     * submits never pile up duplicate rows.
     */
    public List<ClsDataKeluarga> dataKeluarga = new ArrayList<>();
    /**
     * The object that submitForm fills and sends. GetData parses into a local variable of the same
     * name, and this field is never reassigned, so it never holds the server record. Data reaches
     * it only through the string fields.
     */
    public ClsHerRegistration registration = new ClsHerRegistration();

    public SharedPreferences preferences;
    /**
     * Holds sign_profile_picture, the value used as Glide's cache signature for the header photo.
     * Both GetData and doUpload read it.
     */
    public SecurePreferences securePreferences;
    public Button tryAgainButton;

    /**
     * Created at the end of onCreate and asked once to check whether the session has expired.
     */
    public SessionChecker attachmentLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_her_registrasi);
        // Published before anything else, so code that reaches the activity through
        // HerRegistrasi.instance sees this object; submitForm writes its fields through it. Each
        // later onCreate overwrites it with the newer activity.
        instance = this;

        // Private preferences file named "opage". GetData, submitForm, doUpload and
        // uploadAttachments read the session token from it, and GetData also reads pid_user;
        // either falls back to an empty string when absent.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        securePreferences = new SecurePreferences(this);
        // The screen title comes from the header extra of the launching Intent and is applied to
        // the action bar below.
        header = getIntent().getStringExtra("header");
        getIntent().getStringExtra("pid_user");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The up button and title are set only when an action bar exists. The toolbar was
        // installed just above, so this is the normal path.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.prgs_master);
        failedConnectLayout = findViewById(R.id.failed_connect);
        masterLayout = findViewById(R.id.cdl_master);
        tryAgainButton = findViewById(R.id.btn_try_again);
        imageLayout = findViewById(R.id.rlt_image);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        saveLayout = findViewById(R.id.lnr_save);
        saveView = findViewById(R.id.tv_save);
        profilePhoto = findViewById(R.id.img_photo_profile);
        nrpView = findViewById(R.id.nrp);
        firstNameView = findViewById(R.id.first_name);
        lastNameView = findViewById(R.id.last_name);
        districtView = findViewById(R.id.district);
        divisiView = findViewById(R.id.divisi);
        deptView = findViewById(R.id.dept);
        keteranganLayout = findViewById(R.id.lnr_ket);

        // Loading starts before the listeners are wired. That is harmless, because Retrofit
        // delivers the response asynchronously on the main thread after onCreate has returned.
        GetData();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repaints every tab so that only the newly selected one uses the selected tab
                // view.
                updateTabIcons(HerRegistrasi.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The photo dialog offers camera or gallery. Each option first asks PermissionRequester;
        // when checkPermissions returns false, the dialog stays open and nothing is launched, so
        // the user taps again after answering the prompt.
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(HerRegistrasi.this);
                dialog.setContentView(R.layout.dialog_set_photo_profile);

                LinearLayout cameraLayout = dialog.findViewById(R.id.lnr_camera);
                LinearLayout galleryLayout = dialog.findViewById(R.id.lnr_galery);

                cameraLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Up to API level 32 (S_V2) both camera and external-storage write
                        // permission are requested. On newer levels only CAMERA is asked for.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(HerRegistrasi.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengambil gambar Foto Profil", true);
                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                openCamera(HerRegistrasi.this);
                                dialog.dismiss();
                            }
                        } else {

                            PermissionRequester permissionRequester = new PermissionRequester(HerRegistrasi.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengambil gambar Foto Profil", true);
                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.CAMERA})) {
                                openCamera(HerRegistrasi.this);
                                dialog.dismiss();
                            }
                        }
                    }
                });

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // From API level 33, READ_EXTERNAL_STORAGE no longer applies to images and
                        // the system picker grants access to the chosen item. The gallery
                        // therefore opens without any check.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            PermissionRequester permissionRequester = new PermissionRequester(HerRegistrasi.this, com.calnovik.onepama.R.drawable.ic_storage_permission, "mengakses media penyimpanan eksternal untuk mengambil gambar Foto Profil", true);
                            if (permissionRequester.checkPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                                pickImage(HerRegistrasi.this);
                                dialog.dismiss();
                            }
                        } else {
                            pickImage(HerRegistrasi.this);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
            }
        });

        keteranganLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens KeteranganFoto with the current photo note: the last non-empty value
                // GetData stored, or the initial empty string.
                Intent intent = new Intent(HerRegistrasi.this, KeteranganFoto.class);
                intent.putExtra("keterangan",keteranganFoto);
                startActivity(intent);
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the whole load again. GetData resets the visibility states first, so
                // the progress layout replaces the failure layout.
                GetData();
            }
        });

        // Saving is a confirm-then-chain step. Yes starts uploadAttachments with the attachment
        // list, and submitForm runs from that chain rather than from this listener. No only closes
        // the dialog.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(HerRegistrasi.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialogBuilder.setTopColorRes(R.color.colorPrimary);
                dialogBuilder.setButtonsColorRes(R.color.colorPrimary);
                dialogBuilder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialogBuilder.setTitle("Confirm");
                dialogBuilder.setMessage("Dengan ini saya menyatakan bahwa data yang diinput benar dan dapat dipertanggung jawabkan.\n\n" +
                        "Mohon pastikan lampiran  yang diperlukan sudah diupload.");
                dialogBuilder.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the list through the static PhotoAttachmentFragment.instance, so
                        // that fragment must already exist. The list holds file names, which
                        // uploadAttachments resolves against a fixed subfolder of the public
                        // Pictures directory.
                        uploadAttachments(HerRegistrasi.this, PhotoAttachmentFragment.instance.photoPaths);
                    }
                });
                dialogBuilder.setNegativeButton("No", null);
                dialogBuilder.show();
            }
        });

        // The session check runs last, after the load request has been queued and every listener
        // is in place.
        attachmentLoader = new SessionChecker(this);
        attachmentLoader.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        // The call still falls through to the superclass.
        if (id == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android can deliver empty arrays when a permission request is interrupted. Results are
        // forwarded to a new PermissionRequester only when both arrays have entries.
        if (permissions.length > 0 && grantResults.length > 0)
            new PermissionRequester(this).onRequestResult(permissions, grantResults);
    }

    /**
     * Static handle to the most recently created activity. submitForm writes its fields through
     * it, and other classes can reach the activity through it too.
     */
    public static HerRegistrasi instance;

    /**
     * Requests the record using the stored token and pid_user. On a 2xx reply it copies the data
     * into fields and Bundles, builds the tab adapter and shows the form together with the save
     * bar. A non-2xx reply or a network failure shows the retry layout instead. The save bar stays
     * hidden until a load succeeds.
     */
    public void GetData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        saveLayout.setVisibility(View.GONE);

        ApiClient.getInstance().getHerRegistration(preferences.getString("token", ""), preferences.getString("pid_user","")).enqueue(new Callback<ClsGetDataHerRegistrasi>() {
            @Override
            public void onResponse(@NonNull Call<ClsGetDataHerRegistrasi> call, @NonNull Response<ClsGetDataHerRegistrasi> response) {
                if (response.isSuccessful()) {
                    saveLayout.setVisibility(View.VISIBLE);
                    ClsGetDataHerRegistrasi clsGetDataHerRegistrasi = response.body();

                    // When the body is null, the code below reads these: a fresh
                    // ClsHerRegistration and empty lists, which then go into the Bundles as empty
                    // lookups.
                    ClsHerRegistration registration = new ClsHerRegistration();
                    List dataKeluargaList = new ArrayList<>();
                    List bloodType = new ArrayList<>();
                    List martialStatus = new ArrayList<>();
                    List agamaList = new ArrayList<>();
                    List kebangsaanList = new ArrayList<>();
                    List sukuBangsaList = new ArrayList<>();
                    List lastEdu = new ArrayList<>();
                    List institute = new ArrayList<>();
                    List education = new ArrayList<>();
                    List bank = new ArrayList<>();
                    List relation = new ArrayList<>();
                    List deathReason = new ArrayList<>();
                    List province = new ArrayList<>();
                    if (clsGetDataHerRegistrasi != null) {

                        // Only a non-empty note replaces keteranganFoto, so an empty one from the
                        // server keeps the earlier value.
                        if (!TextUtils.isEmpty(clsGetDataHerRegistrasi.getKet_foto())){
                            keteranganFoto = clsGetDataHerRegistrasi.getKet_foto();
                        }

                        // A missing webview link or header is stored as an empty string rather
                        // than null.
                        linkWebview = TextUtils.isEmpty(clsGetDataHerRegistrasi.getLink_webview()) ? "" : clsGetDataHerRegistrasi.getLink_webview();
                        headerWebview = TextUtils.isEmpty(clsGetDataHerRegistrasi.getHeader_webview()) ? "" : clsGetDataHerRegistrasi.getHeader_webview();
                        registration = clsGetDataHerRegistrasi.getData_employee();
                        dataKeluargaList = clsGetDataHerRegistrasi.getData_keluarga();

                        bloodType = clsGetDataHerRegistrasi.getBlood_type();
                        martialStatus = clsGetDataHerRegistrasi.getMarital_status();
                        agamaList = clsGetDataHerRegistrasi.getAgama();
                        kebangsaanList = clsGetDataHerRegistrasi.getNationality();
                        sukuBangsaList = clsGetDataHerRegistrasi.getSuku_bangsa();
                        lastEdu = clsGetDataHerRegistrasi.getLast_edu();
                        institute = clsGetDataHerRegistrasi.getInstitute();
                        education = clsGetDataHerRegistrasi.getEducation();
                        bank = clsGetDataHerRegistrasi.getBank();
                        relation = clsGetDataHerRegistrasi.getRelation();
                        deathReason = clsGetDataHerRegistrasi.getDeath_reason();
                        province = clsGetDataHerRegistrasi.getProvince();

                    }

                    pidUser = registration.getPID_USER();
                    nrp = registration.getNRP();
                    distrik = registration.getDISTRIK();
                    divisi = registration.getDIVISI();
                    dept = registration.getDEPT();
                    firstName = registration.getFIRST_NAME();
                    lastName = registration.getLAST_NAME();
                    tempatLahir = registration.getTEMPAT_LAHIR();
                    // Dates are passed to DateFormatter with the yyyyMMdd pattern first and
                    // yyyy-MM-dd second. submitForm calls it with the pair swapped, so the form
                    // text and the sent value use opposite patterns. Hire and service dates follow
                    // the same rule.
                    tanggalLahir = DateFormatter.convertFormat("yyyyMMdd","yyyy-MM-dd",registration.getTANGGAL_LAHIR());
                    jenisKelamin = registration.getJENIS_KELAMIN();
                    agama = registration.getAGAMA();
                    tahunLulus = registration.getTAHUN_LULUS();
                    pendidikanTerakhir = registration.getPENDIDIKAN_TERAKHIR();
                    asalSekolah = registration.getASAL_SEKOLAH();
                    asalSekolahDesc = registration.getASAL_SEKOLAH_DESC();
                    jurusan = registration.getJURUSAN();
                    jurusanDesc = registration.getJURUSAN_DESC();
                    statusPernikahan = registration.getSTATUS_PERNIKAHAN();
                    golonganDarah = registration.getGOLONGAN_DARAH();
                    kebangsaan = registration.getKEBANGSAAN();
                    kebangsaanDesc = registration.getKEBANGSAAN_DESC();
                    sukuBangsa = registration.getSUKU_BANGSA();
                    sukuBangsaDesc = registration.getSUKU_BANGSA_DESC();
                    rumahAlamat = registration.getRUMAH_ALAMAT();
                    rumahRtRwKecKel = registration.getRUMAH_RT_RW_KEC_KEL();
                    rumahKotaKabupaten = registration.getRUMAH_KOTA_KABUPATEN();
                    rumahKodePos = registration.getRUMAH_KODE_POS();
                    rumahTelponRumah = registration.getRUMAH_TELPON_RUMAH();
                    rumahHandphone = registration.getRUMAH_HANDPHONE();
                    rumahTelponEmergency = registration.getRUMAH_TELPON_EMERGENCY();
                    suratAlamat = registration.getSURAT_ALAMAT();
                    suratRtRwKecKel = registration.getSURAT_RT_RW_KEC_KEL();
                    suratKotaKabupaten = registration.getSURAT_KOTA_KABUPATEN();
                    suratKodePos = registration.getSURAT_KODE_POS();
                    suratTelponRumah = registration.getSURAT_TELPON_RUMAH();
                    suratHandphone = registration.getSURAT_HANDPHONE();
                    suratTelponEmergency = registration.getSURAT_TELPON_EMERGENCY();
                    suratPersonalEmail = registration.getSURAT_PERSONAL_EMAIL();
                    ukuranCincin = registration.getUKURAN_CINCIN();
                    ukuranCelana = registration.getUKURAN_CELANA();
                    ukuranBaju = registration.getUKURAN_BAJU();
                    ukuranSepatu = registration.getUKURAN_SEPATU();
                    ktp = registration.getKTP();
                    rekeningBankCode = registration.getREKENING_BANK_CODE();
                    rekeningBankDesc = registration.getREKENING_BANK_DESC();
                    rekeningNo = registration.getREKENING_NO();
                    rekeningAn = registration.getREKENING_AN();
                    rekeningCabang = registration.getREKENING_CABANG();
                    npwp = registration.getNPWP();
                    jamsostek = registration.getJAMSOSTEK();
                    dpa = registration.getDPA();
                    passport = registration.getPASSPORT();
                    posisi = registration.getPOSISI();
                    posisiTitle = registration.getPOSISI_TITLE();
                    hireDate = DateFormatter.convertFormat("yyyyMMdd","yyyy-MM-dd",registration.getHIRE_DATE());
                    serviceDate = DateFormatter.convertFormat("yyyyMMdd","yyyy-MM-dd",registration.getSERVICE_DATE());
                    attachmentFoto = registration.getATTACHMENT_FOTO();
                    rumahState = registration.getRUMAH_STATE();
                    // The last field copied. The Glide request that follows keys the cached photo
                    // on the sign_profile_picture value. doUpload changes that value after an
                    // upload, so the next load here fetches the photo again instead of reusing the
                    // cached one.
                    suratState = registration.getSURAT_STATE();

                    ((RequestBuilder) ViewUtils.applyDefaults((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(HerRegistrasi.this)
                            .load(attachmentFoto)
                            .centerCrop())
                            .signature(new com.bumptech.glide.signature.ObjectKey(securePreferences.getString("sign_profile_picture")))))
                            .into(profilePhoto);

                    nrpView.setText(nrp);
                    // An empty value is shown unchanged; any other goes through capitalizeWords,
                    // so "HUMAN RESOURCES" is shown as "Human Resources". The same rule is applied
                    // below to last name, division and department. District is shown as it came.
                    if (!firstName.equals("")) {
                        firstNameView.setText(capitalizeWords(HerRegistrasi.this, firstName));
                    } else {
                        firstNameView.setText(firstName);
                    }

                    if (!lastName.equals("")) {
                        lastNameView.setText(capitalizeWords(HerRegistrasi.this, lastName));
                    } else {
                        lastNameView.setText(lastName);
                    }

                    districtView.setText(distrik);

                    if (!divisi.equals("")) {
                        divisiView.setText(capitalizeWords(HerRegistrasi.this, divisi));
                    } else {
                        divisiView.setText(divisi);
                    }

                    if (!dept.equals("")) {
                        deptView.setText(capitalizeWords(HerRegistrasi.this, dept));
                    } else {
                        deptView.setText(dept);
                    }

                    // Worker fragment arguments. The s_ keys carry values for display. The v_ keys
                    // carry codes, for example v_asal_sekolah for the school code beside
                    // s_asal_sekolah for its description. The remaining keys carry the server's
                    // lookup lists, cast to Serializable so Bundle can hold them.
                    Bundle args = new Bundle();
                    args.putString("s_nrp", nrp);
                    args.putString("s_district", distrik);
                    args.putString("s_divisi", divisi);
                    args.putString("s_dept", dept);
                    args.putString("s_first_name", firstName);
                    args.putString("s_last_name", lastName);
                    args.putString("s_tempat_lahir", tempatLahir);
                    args.putString("s_tanggal_lahir",tanggalLahir);
                    args.putString("s_jenis_kelamin", jenisKelamin);
                    args.putString("s_agama", agama);
                    args.putString("s_tahun_lulus", tahunLulus);
                    args.putString("s_pendidikan_terakhir", pendidikanTerakhir);
                    args.putString("v_asal_sekolah", asalSekolah);
                    args.putString("s_asal_sekolah", asalSekolahDesc);
                    args.putString("v_jurusan", jurusan);
                    args.putString("s_jurusan", jurusanDesc);
                    args.putString("s_status_kawin", statusPernikahan);
                    args.putString("s_golongan_darah", golonganDarah);
                    args.putString("v_kebangsaan", kebangsaan);
                    args.putString("s_kebangsaan", kebangsaanDesc);
                    args.putString("v_suku_bangsa", sukuBangsa);
                    args.putString("s_suku_bangsa", sukuBangsaDesc);
                    args.putString("s_alamat_tinggal1", rumahAlamat);
                    args.putString("s_alamat_tinggal2", rumahRtRwKecKel);
                    args.putString("s_alamat_tinggal3", rumahKotaKabupaten);
                    args.putString("s_kode_pos_tinggal", rumahKodePos);
                    args.putString("s_no_telp_tinggal", rumahTelponRumah);
                    args.putString("s_no_hp_tinggal", rumahHandphone);
                    args.putString("s_no_emergency_tinggal", rumahTelponEmergency);
                    args.putString("s_alamat_surat1", suratAlamat);
                    args.putString("s_alamat_surat2", suratRtRwKecKel);
                    args.putString("s_alamat_surat3", suratKotaKabupaten);
                    args.putString("s_kode_pos_surat", suratKodePos);
                    args.putString("s_no_telp_surat", suratTelponRumah);
                    args.putString("s_no_hp_surat", suratHandphone);
                    args.putString("s_no_emergency_surat", suratTelponEmergency);
                    args.putString("s_email", suratPersonalEmail);
                    args.putString("s_ukuran_cincin", ukuranCincin);
                    args.putString("s_ukuran_celana", ukuranCelana);
                    args.putString("s_ukuran_baju", ukuranBaju);
                    args.putString("s_ukuran_sepatu", ukuranSepatu);
                    args.putString("s_no_ktp", ktp);
                    args.putString("s_no_rekening", rekeningNo);
                    args.putString("s_an_rekening", rekeningAn);
                    args.putString("s_cabang", rekeningCabang);
                    args.putString("s_no_npwp", npwp);
                    args.putString("s_no_bpjs", jamsostek);
                    args.putString("s_no_dpa", dpa);
                    args.putString("s_no_passport", passport);
                    args.putString("s_jabatan_id", posisi);
                    args.putString("s_tanggal_masuk_pama", hireDate);
                    args.putString("s_tanggal_masuk_group", serviceDate);
                    args.putString("s_photo_profile", attachmentFoto);
                    args.putSerializable("golongan_darah", (Serializable) bloodType);
                    args.putSerializable("status_kawin", (Serializable) martialStatus);
                    // Putting a key that already exists replaces its value. These lines store the
                    // same values that were put under these keys above.
                    args.putString("s_status_kawin", statusPernikahan);
                    args.putSerializable("agama", (Serializable) agamaList);
                    args.putString("s_agama", agama);
                    args.putSerializable("kebangsaan", (Serializable) kebangsaanList);
                    args.putString("s_kebangsaan", kebangsaanDesc);
                    args.putSerializable("suku_bangsa", (Serializable) sukuBangsaList);
                    args.putString("s_suku_bangsa", sukuBangsaDesc);
                    args.putSerializable("pendidikan_terakhir", (Serializable) lastEdu);
                    args.putString("s_pendidikan_terakhir", pendidikanTerakhir);
                    args.putSerializable("asal_sekolah", (Serializable) institute);
                    args.putString("s_asal_sekolah", asalSekolahDesc);
                    args.putSerializable("jurusan", (Serializable) education);
                    args.putString("s_jurusan", jurusanDesc);
                    args.putSerializable("nama_bank", (Serializable) bank);
                    args.putString("s_nama_bank", rekeningBankDesc);
                    args.putSerializable("provinsi", (Serializable) province);
                    args.putString("v_provinsi_surat", suratState);
                    args.putString("v_provinsi_tinggal", rumahState);

                    // Arguments are set before the fragment is added to the adapter, which is the
                    // point at which a fragment can still take them.
                    karyawanFragment.setArguments(args);

                    // Family fragment arguments: the NRP, the relation, nationality, death-reason
                    // and province lists, the family rows from the server, and the employee's
                    // residence address and phone.
                    Bundle childArgs = new Bundle();
                    childArgs.putString("s_nrp", nrp);
                    childArgs.putSerializable("hubungan",(Serializable)relation);
                    childArgs.putSerializable("kebangsaan",(Serializable)kebangsaanList);
                    childArgs.putSerializable("death_reason",(Serializable)deathReason);
                    childArgs.putSerializable("dataKeluarga",(Serializable)dataKeluargaList);
                    childArgs.putSerializable("provinsi",(Serializable)province);
                    childArgs.putString("s_alamat_tinggal1", rumahAlamat);
                    childArgs.putString("s_alamat_tinggal2", rumahRtRwKecKel);
                    childArgs.putString("s_alamat_tinggal3", rumahKotaKabupaten);
                    childArgs.putString("s_kode_pos_tinggal", rumahKodePos);
                    childArgs.putString("s_no_telp_tinggal", rumahTelponRumah);
                    args.putString("v_provinsi_tinggal", rumahState);

                    keluargaFragment.setArguments(childArgs);

                    // A new adapter is created on each successful load, and the same three
                    // fragment instances are added to it in tab order.
                    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), HerRegistrasi.this);
                    // With three pages, a limit of 2 keeps every page's fragment view alive.
                    // submitForm can then read karyawanFragment's EditTexts even while the
                    // attachments tab is showing.
                    viewPager.setOffscreenPageLimit(2);

                    pagerAdapter.addFragment(karyawanFragment, "Karyawan");
                    pagerAdapter.addFragment(keluargaFragment, "Keluarga");
                    pagerAdapter.addFragment(lampiranFragment, "Lampiran");

                    // Attachment names already stored on the server are appended to
                    // lampiranFragment's list before the pages are attached. They are then
                    // included in the next upload and submit.
                    lampiranFragment.photoPaths.addAll(registration.getAttachment());

                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // Page 0 is selected after setup without firing onPageSelected, so the icons
                    // are drawn once here. Later changes come from the page listener.
                    updateTabIcons(HerRegistrasi.this, 0);

                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.VISIBLE);
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClsGetDataHerRegistrasi> call, @NonNull Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Copies the editable values from the worker fragment's views into the fields and the family
     * rows from the family fragment. It then maps every field into registration, converting the
     * dates back, and posts it with the attachment names under a spinner. A 2xx reply with a body
     * shows the server's remarks, styled by the status flag. A non-2xx reply or a network failure
     * opens ErrorDialog, whose retry calls this method again.
     */
    public final void submitForm(){

        WorkerDataFragment workerFragment = karyawanFragment;

        // These writes go through HerRegistrasi.instance. That is this activity as long as no
        // newer instance has run onCreate.
        HerRegistrasi.instance.tempatLahir = workerFragment.birthPlace.getText().toString();
        HerRegistrasi.instance.tanggalLahir = workerFragment.birthDate.getText().toString();
        HerRegistrasi.instance.serviceDate = workerFragment.groupJoinDate.getText().toString();
        HerRegistrasi.instance.hireDate = workerFragment.pamaJoinDate.getText().toString();

        HerRegistrasi.instance.tahunLulus = workerFragment.graduationYear.getText().toString();
        HerRegistrasi.instance.rumahAlamat = workerFragment.residenceAddress1.getText().toString();
        HerRegistrasi.instance.rumahRtRwKecKel = workerFragment.residenceAddress2.getText().toString();
        HerRegistrasi.instance.rumahKotaKabupaten = workerFragment.residenceAddress3.getText().toString();
        HerRegistrasi.instance.rumahKodePos = workerFragment.residencePostalCode.getText().toString();
        HerRegistrasi.instance.rumahTelponRumah = workerFragment.residencePhone.getText().toString();
        HerRegistrasi.instance.rumahHandphone = workerFragment.residenceMobile.getText().toString();
        HerRegistrasi.instance.rumahTelponEmergency = workerFragment.residenceEmergencyPhone.getText().toString();
        HerRegistrasi.instance.suratAlamat = workerFragment.mailAddress1.getText().toString();
        HerRegistrasi.instance.suratRtRwKecKel = workerFragment.mailAddress2.getText().toString();
        HerRegistrasi.instance.suratKotaKabupaten = workerFragment.mailAddress3.getText().toString();
        HerRegistrasi.instance.suratKodePos = workerFragment.mailPostalCode.getText().toString();
        HerRegistrasi.instance.suratTelponRumah = workerFragment.mailPhone.getText().toString();
        HerRegistrasi.instance.suratPersonalEmail = workerFragment .email.getText().toString();
        HerRegistrasi.instance.ukuranCincin = workerFragment .ringSize.getText().toString();
        HerRegistrasi.instance.ukuranBaju = workerFragment .shirtSize.getText().toString();
        HerRegistrasi.instance.ukuranCelana = workerFragment .pantsSize.getText().toString();
        HerRegistrasi.instance.ukuranSepatu = workerFragment .shoeSize.getText().toString();

        HerRegistrasi.instance.ktp = workerFragment.ktpNumber.getText().toString();
        HerRegistrasi.instance.jamsostek = workerFragment .bpjsNumber.getText().toString();
        HerRegistrasi.instance.dpa = workerFragment .dpaNumber.getText().toString();
        HerRegistrasi.instance.passport = workerFragment .passportNumber.getText().toString();
        HerRegistrasi.instance.npwp = workerFragment .npwpNumber.getText().toString();
        HerRegistrasi.instance.rekeningNo = workerFragment.bankAccountNumber.getText().toString();
        HerRegistrasi.instance.rekeningAn = workerFragment.bankAccountName.getText().toString();
        HerRegistrasi.instance.rekeningCabang = workerFragment.bankBranch.getText().toString();
        // Gender comes from the code the fragment holds, not from a text field.
        HerRegistrasi.instance.jenisKelamin = workerFragment.genderCode;

        // Fields such as agama, golonganDarah, kebangsaan, the bank code, and the mail mobile and
        // emergency numbers are not read back here. They are sent with whatever value they
        // currently hold.
        FamilyFragment familyFragment = keluargaFragment;
        HerRegistrasi.instance.dataKeluarga.clear();
        HerRegistrasi.instance.dataKeluarga.addAll(familyFragment.clsKeluarga);

        registration.setPID_USER(pidUser);
        registration.setNRP(nrp);
        registration.setDISTRIK(distrik);
        registration.setDIVISI(divisi);
        registration.setDEPT(dept);
        registration.setFIRST_NAME(firstName);
        registration.setLAST_NAME(lastName);
        registration.setTEMPAT_LAHIR(tempatLahir);
        // Converted with the pattern pair reversed from GetData, so the form's yyyy-MM-dd text
        // goes back as yyyyMMdd.
        registration.setTANGGAL_LAHIR(DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", tanggalLahir));
        registration.setJENIS_KELAMIN(jenisKelamin);
        registration.setAGAMA(agama);
        registration.setTAHUN_LULUS(tahunLulus);
        registration.setPENDIDIKAN_TERAKHIR(pendidikanTerakhir);
        registration.setASAL_SEKOLAH(asalSekolah);
        registration.setASAL_SEKOLAH_DESC(asalSekolahDesc);
        registration.setJURUSAN(jurusan);
        registration.setJURUSAN_DESC(jurusanDesc);
        registration.setSTATUS_PERNIKAHAN(statusPernikahan);
        registration.setGOLONGAN_DARAH(golonganDarah);
        registration.setKEBANGSAAN(kebangsaan);
        registration.setKEBANGSAAN_DESC(kebangsaanDesc);
        registration.setSUKU_BANGSA(sukuBangsa);
        registration.setSUKU_BANGSA_DESC(sukuBangsaDesc);
        registration.setRUMAH_ALAMAT(rumahAlamat);
        registration.setRUMAH_RT_RW_KEC_KEL(rumahRtRwKecKel);
        registration.setRUMAH_KOTA_KABUPATEN(rumahKotaKabupaten);
        registration.setRUMAH_KODE_POS(rumahKodePos);
        registration.setRUMAH_TELPON_RUMAH(rumahTelponRumah);
        registration.setRUMAH_HANDPHONE(rumahHandphone);
        registration.setRUMAH_TELPON_EMERGENCY(rumahTelponEmergency);
        registration.setSURAT_ALAMAT(suratAlamat);
        registration.setSURAT_RT_RW_KEC_KEL(suratRtRwKecKel);
        registration.setSURAT_KOTA_KABUPATEN(suratKotaKabupaten);
        registration.setSURAT_KODE_POS(suratKodePos);
        registration.setSURAT_TELPON_RUMAH(suratTelponRumah);
        registration.setSURAT_HANDPHONE(suratHandphone);
        registration.setSURAT_TELPON_EMERGENCY(suratTelponEmergency);
        registration.setSURAT_PERSONAL_EMAIL(suratPersonalEmail);
        registration.setUKURAN_CINCIN(ukuranCincin);
        registration.setUKURAN_BAJU(ukuranBaju);
        registration.setUKURAN_CELANA(ukuranCelana);
        registration.setUKURAN_SEPATU(ukuranSepatu);
        registration.setKTP(ktp);
        registration.setREKENING_BANK_CODE(rekeningBankCode);
        registration.setREKENING_BANK_DESC(rekeningBankDesc);
        registration.setREKENING_NO(rekeningNo);
        registration.setREKENING_AN(rekeningAn);
        registration.setREKENING_CABANG(rekeningCabang);
        registration.setNPWP(npwp);
        registration.setJAMSOSTEK(jamsostek);
        registration.setDPA(dpa);
        registration.setPASSPORT(passport);
        registration.setPOSISI(posisi);
        registration.setPOSISI_TITLE(posisiTitle);
        registration.setHIRE_DATE(DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", hireDate));
        registration.setSERVICE_DATE(DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", serviceDate));
        registration.setATTACHMENT_FOTO(attachmentFoto);
        registration.setRUMAH_STATE(rumahState);
        registration.setSURAT_STATE(suratState);


        ClsSubmitHer clsSubmitHer = new ClsSubmitHer();

        clsSubmitHer.setSubmitDataKaryawan(registration);
        clsSubmitHer.setSubmitDataKeluarga(dataKeluarga);
        // Attachment names are sent as they are stored in the fragment's list, not as the full
        // paths that uploadAttachments builds.
        clsSubmitHer.setAttachment(PhotoAttachmentFragment.instance.photoPaths);

        ProgressDialog pd = new ProgressDialog(HerRegistrasi.this);
        pd.setMessage("Loading....");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();

        // ProgressDialog builds its views during show(), so the progress bar can only be found and
        // tinted after that call.
        ProgressBar progressBar = pd.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ApiClient.getInstance().submitHerRegistration(preferences.getString("token", ""),clsSubmitHer).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
                if (response.isSuccessful()) {

                    ReturnValue submitValue = response.body();

                    if (submitValue != null) {
                        // A response whose status is false shows its remarks as an info message.
                        if(submitValue.isStatus()) {

                            showDialog(submitValue.getRemarks());

                        } else {
                            showDialogInfo(submitValue.getRemarks());
                        }
                    }
                } else {
                    // A non-2xx reply is treated like a connection failure and offers the retry
                    // dialog.
                    ErrorDialog();
                }
                // The spinner is dismissed after any dialog has been shown, in every branch of a
                // received reply, including a null body, which shows nothing.
                pd.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
                ErrorDialog();
                pd.dismiss();
            }
        });
    }

    /**
     * Connection-failure dialog. Try Again calls submitForm directly, without repeating the
     * attachment upload. Cancel leaves the form as it is.
     */
    public void ErrorDialog() {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.rejected);
        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogBuilder.setTitle("Failed connecting server");
        dialogBuilder.setMessage("Please check your internet connection!");
        dialogBuilder.setPositiveButton("Try Again", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
        dialogBuilder.setNegativeButton("Cancel", null);
        dialogBuilder.show();
    }

    /**
     * Success style. The Ok handler is empty, so nothing runs when it is tapped and this screen is
     * not finished.
     */
    public void showDialog(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.approved);
        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_white);
        dialogBuilder.setTitle("Info");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        dialogBuilder.show();
    }

    /**
     * Failure style, shared by server rejections, failed photo uploads and local image-processing
     * errors. It shows the message and does nothing else.
     */
    public void showDialogInfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialogBuilder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialogBuilder.setTopColorRes(R.color.rejected);
        dialogBuilder.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialogBuilder.setTitle("Info");
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton("Ok", null);
        dialogBuilder.show();
    }

    /**
     * Request code 101 sends the picked image to the gallery branch of onActivityResult.
     */
    public static void pickImage(HerRegistrasi activity) {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(galleryIntent, 101);
    }

    /**
     * Launches the camera with request code 102 only when some app can handle the capture intent
     * and the target file was created. Otherwise nothing starts; an IOException only produces a
     * log line. The file is shared through the FileProvider authority given here, which must match
     * the provider declared for the app.
     */
    public static void openCamera(HerRegistrasi activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = activity.createImageFile();
            } catch (IOException ex) {
                Log.d("IOException Result:", ex.getMessage());
            }
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(activity, "com.calnovik.onepama.fileprovider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                activity.startActivityForResult(cameraIntent, 102);
            }
        }
    }

    /**
     * Creates an empty .jpg file in the app's external Pictures directory and stores its path in
     * imagePath. The camera writes there, and onActivityResult later reads it. The prefix is built
     * from the current time with the yyyyMMdd_HHmmss pattern. createTempFile adds random
     * characters after the prefix, so two captures in the same second still get different files.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = ViewUtils.concatTwo(ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        String imageFileName = timeStamp;
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Splits on single spaces, then upper-cases the first letter of each word and lower-cases the
     * rest, so "dEPT oF hR" becomes "Dept Of Hr". Leading and doubled spaces survive as empty
     * words. String.split drops trailing empty strings, so "a b  " comes back as "A B" without its
     * trailing spaces.
     */
    public static String capitalizeWords(HerRegistrasi activity, String s) {
        String[] words = s.split(" ");
        for (int i = 0; i < words.length; i++) {
            // Consecutive or leading spaces yield empty words
            if (words[i].isEmpty()) continue;
            words[i] = words[i].substring(0, 1).toUpperCase() + words[i].substring(1).toLowerCase();
        }
        return TextUtils.join(" ", words);
    }

    /**
     * Uploads one image file as the profile picture, with the session token as a text part. On an
     * accepted reply it shows the remarks, stores a new timestamp signature and reloads the header
     * photo from imagePath. A non-2xx reply or a network failure shows an info message. The
     * spinner cannot be cancelled by the user and is dismissed on every path.
     */
    public final void doUpload(String filePath) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Uploading file...");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        Drawable drawable = progressBar.getIndeterminateDrawable();

        // Tints the spinner and returns the file for the given path
        File file = ViewUtils.setColorFilterAndFile(drawable, Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN, filePath);
        // The file body is sent with the multipart/form-data media type. The token body below gets
        // the type returned by createFilePart.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Adds the file part to the list and returns the media type for the token body
        MediaType textPlain = ViewUtils.createFilePart(file, "files", requestFile, parts, "text/plain");

        // The session token goes out as the plain-text body next to the file parts.
        RequestBody email = RequestBody.create(textPlain, preferences.getString("token", ""));
        ApiClient.getUploadService().UploadProfilePicture(email, parts).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
                ReturnValue responses = response.body();

                // A 2xx reply whose status flag is false, or whose body is null, only dismisses
                // the spinner.
                if (response.isSuccessful()) {
                    if (responses != null) {
                        if(responses.isStatus()){
                            showDialog(responses.getRemarks());

                            // A fresh signature changes Glide's cache key. Both the local reload
                            // below and GetData's next load of the remote photo then skip the
                            // image cached under the old key.
                            securePreferences.putString2("sign_profile_picture", ApiContainer.currentTimestamp() );
                            ((RequestBuilder) ViewUtils.applyDefaults((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(HerRegistrasi.this)
                                    .load(ViewUtils.newBuilder("file://").append(imagePath).toString())
                                    .centerCrop())
                                    .error(VectorDrawableCompat.create(getResources(), R.drawable.back_photo_profile, null)))
                                    .placeholder(VectorDrawableCompat.create(getResources(),  R.drawable.back_photo_profile, null)))
                                    .signature(new com.bumptech.glide.signature.ObjectKey(securePreferences.getString("sign_profile_picture")))))
                                    .into(profilePhoto);
                        }
                    }
                    progress.dismiss();
                }
                else {
                    progress.dismiss();
                    showDialogInfo("Gagal Upload Attachment Image Photo Profile!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
                progress.dismiss();
                showDialogInfo("Attachment Image Photo Profile Go to OnFailure!");
            }
        });
    }

    /**
     * Handles camera (102) and gallery (101) results. Both write a copy of the image into the
     * photo directory, resized through ImageCompressor with 640 and 480 and stored as JPEG at
     * quality 50. Both then point imagePath at that copy and upload it. Any exception while
     * processing shows an info message instead of uploading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // mkdir creates only the last directory level. When an ancestor is missing it fails
            // without an error, and the mkdirs below on the same directory creates the whole
            // chain.
            File filePath = new File(DateFormatter.getPhotoDirectory());
            if (!filePath.exists()) {
                filePath.mkdir();
            }
            try {
                File dir = new File(imagePath);
                // Unused path; getCacheDir() still creates the cache directory
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";

                // The copy keeps the camera file's timestamped name, so each capture gets its own
                // file in the photo directory.
                String realPath = filePath.getAbsolutePath() + File.separator + dir.getName();

                File file = new File(realPath);
                File parent = file.getParentFile();

                // Create parent directory if it does not exist
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                // The finally block flushes and closes the stream whether compression succeeds or
                // throws. An exception still reaches the outer catch and its info dialog.
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(realPath);
                    Bitmap bitmap = ImageCompressor.resize(dir, 640, 480);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                file = new File(realPath);
                // From here imagePath names the compressed copy. doUpload sends that copy, and its
                // success branch reloads the header photo from it.
                imagePath = file.getAbsolutePath();

                doUpload(imagePath);

            } catch (Exception ex) {
                ex.printStackTrace();
                showDialogInfo("Gagal memproses gambar Foto Profil!");
            }

        } else if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            try {
                // The picker's result may carry no URI; in that case no query runs and the cursor
                // stays null.
                Uri contentUri = intent.getData();
                Cursor cursor = null;
                String projection[] = {MediaStore.Images.Media.DATA};

                if (contentUri != null) {
                    cursor = getContentResolver().query(contentUri, projection, null, null, null);
                }

                // realPath stays empty when there is no URI or no cursor; the image is then read
                // through the content URI below.
                String realPath = "";
                if (cursor != null) {
                    // The first row holds the file-system path from the legacy DATA column. Under
                    // scoped storage that value can be null or point at a file the app cannot
                    // read, and the check below handles both cases.
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    realPath = cursor.getString(columnIndex);
                    cursor.close();
                }

                File filePath = new File(DateFormatter.getPhotoDirectory());
                if (!filePath.exists()) {
                    filePath.mkdir();
                }

                // A null or empty path, or a file the app cannot read, makes the image come from
                // copyUriToCache. That method reads the picked content through the content
                // resolver instead.
                File dir = realPath != null ? new File(realPath) : null;
                if (dir == null || !dir.canRead()) {
                    dir = copyUriToCache(contentUri);
                }
                // Unused path; getCacheDir() still creates the cache directory
                String cacheImagesPath = getCacheDir().getPath() + File.separator + "images";
                // For a cached copy the name is the gallery_ temp name, so each pick also produces
                // its own file in the photo directory.
                realPath = filePath.getAbsolutePath() + File.separator + dir.getName();

                File file = new File(realPath);
                File parent = file.getParentFile();

                // Create parent directory if it does not exist
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream fileOutputStream = null;
                try {

                    fileOutputStream = new FileOutputStream(realPath);
                    Bitmap bitmap = ImageCompressor.resize(dir, 640, 480);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);

                } finally {
                    if (fileOutputStream != null) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                }

                file = new File(realPath);
                imagePath = file.getAbsolutePath();

                doUpload(imagePath);
            } catch (Exception ex) {
                ex.printStackTrace();
                showDialogInfo("Gagal memproses gambar Foto Profil!");
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // Only a cancelled gallery pick clears imagePath. A cancelled camera capture leaves
            // the path of the empty file created for it.
            imagePath = null;
        }
    }

    /**
     * Copies the content behind uri into a new gallery_*.jpg temp file in the cache directory,
     * 8192 bytes at a time, and returns that file. try-with-resources closes both streams on
     * success or failure. When the resolver returns no stream, an IOException is thrown, and
     * onActivityResult turns it into the info dialog.
     */
    private File copyUriToCache(Uri uri) throws IOException {
        File out = File.createTempFile("gallery_", ".jpg", getCacheDir());
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
        return out;
    }

    /**
     * Row that opens the photo-note screen. It is assigned in onCreate before its click listener
     * is set.
     */
    public LinearLayout keteranganLayout;

    /**
     * Resets every tab to the adapter's normal tab view, then gives the tab at currentIndex the
     * selected view. Clearing the custom view first detaches the old view before the new one is
     * set. An index with no tab leaves all tabs in the normal style. Needs pagerAdapter, which
     * GetData sets before the first call.
     */
    public static void updateTabIcons(HerRegistrasi activity, int currentIndex) {
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabToUpdate = activity.tabLayout.getTabAt(i);
            if (tabToUpdate == null) continue;
            tabToUpdate.setCustomView(null);
            tabToUpdate.setCustomView(activity.pagerAdapter.getTabView(i));
        }
        TabLayout.Tab currentTab = activity.tabLayout.getTabAt(currentIndex);
        if (currentTab == null) return;
        currentTab.setCustomView(null);
        currentTab.setCustomView(activity.pagerAdapter.getSelectedTabView(currentIndex));
    }


    /**
     * Builds one multipart part per attachment name, each resolved to a file in a fixed subfolder
     * of the public Pictures directory. It uploads them with the token and hands the activity and
     * the spinner to UploadCallback. With an empty list, the spinner closes at once and submitForm
     * runs directly.
     */
    public static void uploadAttachments(HerRegistrasi activity, List<String> attachments) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Uploading file...");
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        ProgressBar progressBar = progress.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();

        if (attachments.size() > 0) {
            // The loop has no increment clause. addFilePartAndSum returns the next index (i plus
            // 1), so each name is visited exactly once.
            for (int i = 0; i < attachments.size(); ) {
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
                File file = new File(builder.append(File.separator)
                        .append("1Pama/HR/")
                        .append(attachments.get(i))
                        .toString());
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Adds the file part to the list and returns the next index
                i = ViewUtils.addFilePartAndSum(file, "files", requestFile, parts, i, 1);
            }
            // The session token is sent as a plain-text part beside the file parts, in the same
            // form doUpload uses.
            RequestBody email = RequestBody.create(MediaType.parse("text/plain"), activity.preferences.getString("token", ""));
            ApiClient.getUploadService().uploadAttachment(email, parts).enqueue(new UploadCallback(activity, progress));
        }
        else {
            progress.dismiss();
            activity.submitForm();
        }
    }
}
