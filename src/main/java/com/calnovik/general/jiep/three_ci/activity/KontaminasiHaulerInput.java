/*
 * Shows an 18-item Ok / Not Ok checklist for one hauler unit, with one optional photo, and sends
 * the filled form to the server. onCreate reads the date, shift, district, unit and status from
 * the Intent, binds the views and listeners, and enqueues a fetch whose response goes to
 * KontaminasiInputCallback along with this activity. The submit button validates the form, asks
 * for confirmation, copies the form into requestData, then either calls uploadPhotos, which
 * re-runs itself in batches of up to five until its queue is empty and then calls submitData, or
 * calls submitData directly. The photo picker, preview, cancel icon and submit all share three
 * fields: photoTempName (the raw captured or copied file), photoFilePath (the compressed saved
 * copy) and photoUrl (that copy's bare file name). Submitting needs loadedData to be non-null,
 * because the photo comparison reads it for every status.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.ocel_lsp.activity.ImageViewBanner;
import com.calnovik.general.jiep.three_ci.model.ClsKontaminasiLoader;
import com.calnovik.general.jiep.three_ci.model.ClsResponseKontaminasi;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;

import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.SessionChecker;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.lanrenex.listener.impl.KontaminasiInputCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import java.io.File;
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

public class KontaminasiHaulerInput extends AppCompatActivity {

    /**
     * Source of the "token" string that goes with the initial fetch, every photo upload and the
     * final submit.
     */
    public SecurePreferences securePrefs;
    public CheckBox cbIsMengetahui;
    public EditText edtNrp, edtEmpNama, edtEmpPosTitle, edtDistrik, edtTanggal, edtShift, edtCn, edtLokasi, edtRemarks;
    public RadioGroup rgA1, rgA2, rgA3, rgA4, rgA5, rgA6, rgA7, rgA8, rgA9, rgA10, rgA11, rgA12,
            rgA13, rgA14, rgA15, rgA16, rgA17, rgA18;
    public RadioButton rbA1Ok, rbA1NotOk, rbA2Ok, rbA2NotOk, rbA3Ok, rbA3NotOk, rbA4Ok, rbA4NotOk, rbA5Ok, rbA5NotOk,
            rbA6Ok, rbA6NotOk, rbA7Ok, rbA7NotOk, rbA8Ok, rbA8NotOk, rbA9Ok, rbA9NotOk, rbA10Ok, rbA10NotOk,
            rbA11Ok, rbA11NotOk, rbA12Ok, rbA12NotOk, rbA13Ok, rbA13NotOk, rbA14Ok, rbA14NotOk,
            rbA15Ok, rbA15NotOk, rbA16Ok, rbA16NotOk, rbA17Ok, rbA17NotOk, rbA18Ok, rbA18NotOk;
    public Button btnSubmit;

    public LinearLayout lnrIsMengetahui;

    // photo
    public LinearLayout lnrPrePhoto, lnrAmbilPhoto, lnrButton;
    public TextView tvNamaPhoto;
    public ImageView imgPhoto, imgCancelPhoto;
    public ShimmerFrameLayout shmrfFoto;

    /**
     * tanggal, shift, dstrctCode and cn are the fetch keys taken from the Intent, and header
     * becomes the action bar title. statusKontaminasi equal to "Progress" switches submit to the
     * existing-entry path. It is compared with equals on submit, so the extra must be present.
     */
    public String header, tanggal, shift, dstrctCode, cn, statusKontaminasi, todayDate, photoTempName, photoFilePath, photoUrl;
    /**
     * Upload queue of bare file names, not paths. uploadPhotos sends names from the front and
     * removes them once the server accepts a batch, and any names the server reports as failed are
     * appended at the end.
     */
    public List<String> photoNames = new ArrayList<>();
    /**
     * Appended straight onto the public Pictures directory path in uploadPhotos, so it keeps its
     * leading and trailing slashes. It is also the target folder given to ImageSaver.
     */
    public String photoFolder = "/FieldApp/UFC/KontaminasiHauler/";

    /**
     * Matched in onActivityResult to tell a camera result from a gallery result.
     */
    public int requestCodeCamera = 101, requestCodeGallery = 102;
    /**
     * Used only once, to run the session-expiry check at the end of onCreate.
     */
    public SessionChecker locationTracker;
    public PhotoSourceSheet photoChooserDialog;

    /**
     * The entry for this date, shift and unit. Submit reads its superior_id, pid and photourl, so
     * it must be set before the submit button is confirmed.
     */
    public ClsKontaminasiLoader.ClsKontaminasiHaulerInput loadedData;
    /**
     * Starts as an empty instance. Its position PID is compared with loadedData's superior_id to
     * decide whether the acknowledgement checkbox is required.
     */
    public tbl_oji_data_emp currentEmployee = new tbl_oji_data_emp();

    /**
     * One instance reused for every confirmed submit. Each confirm overwrites its fields, and
     * submitData and its retries always send this object as it stands.
     */
    public ClsKontaminasiLoader.ClsKontaminasiHaulerInput requestData = new ClsKontaminasiLoader.ClsKontaminasiHaulerInput();
    public String ownerNote;
    /**
     * Submit refuses the form while any EditText in this list is empty.
     */
    public List<EditText> requiredEditTexts = new ArrayList<>();
    /**
     * Submit refuses the form while any group in this list has no button checked. The same list is
     * scanned for "Not Ok" answers.
     */
    public List<RadioGroup> requiredRadioGroups = new ArrayList<>();

    /**
     * Both branches end in showPhotoPreview, which needs photoTempName. For the camera, that path
     * was stored when the capture was launched. For the gallery, it comes from copying the picked
     * Uri here. A result other than RESULT_OK leaves all photo state as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {
            showPhotoPreview();
        } else if (requestCode == requestCodeGallery && resultCode == RESULT_OK) {
            Uri selectedImageUri = data.getData();
            // The copy is named from the current time to the second, so two picks within the same
            // second produce the same name.
            String newFileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            photoTempName = new UriFileCopier().copyUriToFile(this, selectedImageUri, newFileName);

            showPhotoPreview();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kontaminasi_hauler_input);

        securePrefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        tanggal = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        cn = getIntent().getStringExtra("cn");
        // Later compared with equals during submit, so a missing extra would throw there.
        statusKontaminasi = getIntent().getStringExtra("status_kontaminasi");

        todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        lnrIsMengetahui = findViewById(R.id.lnr_is_mengetahui);

        lnrPrePhoto = findViewById(R.id.lnr_pre_photo);

        lnrAmbilPhoto = findViewById(R.id.lnr_ambil_photo);

        lnrButton = findViewById(R.id.lnr_button);

        edtNrp = findViewById(R.id.edt_nrp);

        edtEmpNama = findViewById(R.id.edt_emp_nama);

        edtEmpPosTitle = findViewById(R.id.edt_emp_pos_title);

        edtDistrik = findViewById(R.id.edt_distrik);

        edtTanggal = findViewById(R.id.edt_tanggal);

        edtShift = findViewById(R.id.edt_shift);

        edtCn = findViewById(R.id.edt_cn);

        edtLokasi = findViewById(R.id.edt_lokasi);

        edtRemarks = findViewById(R.id.edt_remarks);

        // Each of the 18 groups holds an Ok / Not Ok pair. getRadioValue reads a group's answer
        // from the text of its checked button, not from which field holds it.
        rgA1 = findViewById(R.id.rg_a_1);
        rgA2 = findViewById(R.id.rg_a_2);
        rgA3 = findViewById(R.id.rg_a_3);
        rgA4 = findViewById(R.id.rg_a_4);
        rgA5 = findViewById(R.id.rg_a_5);
        rgA6 = findViewById(R.id.rg_a_6);
        rgA7 = findViewById(R.id.rg_a_7);
        rgA8 = findViewById(R.id.rg_a_8);
        rgA9 = findViewById(R.id.rg_a_9);
        rgA10 = findViewById(R.id.rg_a_10);
        rgA11 = findViewById(R.id.rg_a_11);
        rgA12 = findViewById(R.id.rg_a_12);
        rgA13 = findViewById(R.id.rg_a_13);
        rgA14 = findViewById(R.id.rg_a_14);
        rgA15 = findViewById(R.id.rg_a_15);
        rgA16 = findViewById(R.id.rg_a_16);
        rgA17 = findViewById(R.id.rg_a_17);
        rgA18 = findViewById(R.id.rg_a_18);

        rbA1Ok = findViewById(R.id.rb_a_1_ok);
        rbA1NotOk = findViewById(R.id.rb_a_1_not_ok);

        rbA2Ok = findViewById(R.id.rb_a_2_ok);
        rbA2NotOk = findViewById(R.id.rb_a_2_not_ok);

        rbA3Ok = findViewById(R.id.rb_a_3_ok);
        rbA3NotOk = findViewById(R.id.rb_a_3_not_ok);

        rbA4Ok = findViewById(R.id.rb_a_4_ok);
        rbA4NotOk = findViewById(R.id.rb_a_4_not_ok);

        rbA5Ok = findViewById(R.id.rb_a_5_ok);
        rbA5NotOk = findViewById(R.id.rb_a_5_not_ok);

        rbA6Ok = findViewById(R.id.rb_a_6_ok);
        rbA6NotOk = findViewById(R.id.rb_a_6_not_ok);

        rbA7Ok = findViewById(R.id.rb_a_7_ok);
        rbA7NotOk = findViewById(R.id.rb_a_7_not_ok);

        rbA8Ok = findViewById(R.id.rb_a_8_ok);
        rbA8NotOk = findViewById(R.id.rb_a_8_not_ok);

        rbA9Ok = findViewById(R.id.rb_a_9_ok);
        rbA9NotOk = findViewById(R.id.rb_a_9_not_ok);

        rbA10Ok = findViewById(R.id.rb_a_10_ok);
        rbA10NotOk = findViewById(R.id.rb_a_10_not_ok);

        rbA11Ok = findViewById(R.id.rb_a_11_ok);
        rbA11NotOk = findViewById(R.id.rb_a_11_not_ok);

        rbA12Ok = findViewById(R.id.rb_a_12_ok);
        rbA12NotOk = findViewById(R.id.rb_a_12_not_ok);

        rbA13Ok = findViewById(R.id.rb_a_13_ok);
        rbA13NotOk = findViewById(R.id.rb_a_13_not_ok);

        rbA14Ok = findViewById(R.id.rb_a_14_ok);
        rbA14NotOk = findViewById(R.id.rb_a_14_not_ok);

        rbA15Ok = findViewById(R.id.rb_a_15_ok);
        rbA15NotOk = findViewById(R.id.rb_a_15_not_ok);

        rbA16Ok = findViewById(R.id.rb_a_16_ok);
        rbA16NotOk = findViewById(R.id.rb_a_16_not_ok);

        rbA17Ok = findViewById(R.id.rb_a_17_ok);
        rbA17NotOk = findViewById(R.id.rb_a_17_not_ok);

        rbA18Ok = findViewById(R.id.rb_a_18_ok);
        rbA18NotOk = findViewById(R.id.rb_a_18_not_ok);

        cbIsMengetahui = findViewById(R.id.cb_is_mengetahui);

        btnSubmit = findViewById(R.id.btn_submit);

        lnrPrePhoto = findViewById(R.id.lnr_pre_photo);
        lnrAmbilPhoto = findViewById(R.id.lnr_ambil_photo);
        tvNamaPhoto = findViewById(R.id.tv_nama_photo);
        imgPhoto = findViewById(R.id.img_photo);
        imgCancelPhoto = findViewById(R.id.img_cancel_photo);
        shmrfFoto = findViewById(R.id.shmrf_foto);

        // The camera choice stores the path CameraPicker returns at once, because the camera
        // result in onActivityResult carries no path. The gallery choice is handled later through
        // requestCodeGallery.
        lnrAmbilPhoto.setOnClickListener(v -> {
            photoChooserDialog = new PhotoSourceSheet(v1 -> {
                photoChooserDialog.dismiss(); // Close dialog
                photoTempName = new CameraPicker()
                        .takePicture(KontaminasiHaulerInput.this, requestCodeCamera);
            }, v12 -> {
                photoChooserDialog.dismiss();
                new GalleryHelper().openGallery(KontaminasiHaulerInput.this, requestCodeGallery);
            });
            photoChooserDialog.show(getSupportFragmentManager(), photoChooserDialog.getTag());
        });

        // Deletes both the raw file and the compressed copy, then shows the add-photo row again.
        // Emptying photoUrl means a form with any Not Ok answer fails validation until a new photo
        // is taken, and a submit would send an empty photourl.
        imgCancelPhoto.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(photoTempName)) {
                File file = new File(photoTempName);
                file.delete();
            }

            if (!TextUtils.isEmpty(photoFilePath)) {
                File file = new File(photoFilePath);
                file.delete();
            }

            lnrAmbilPhoto.setVisibility(View.VISIBLE);

            lnrPrePhoto.setVisibility(View.GONE);

            tvNamaPhoto.setText("");

            photoUrl = "";
        });

        lnrPrePhoto.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(photoFilePath)) {
                Intent intent = new Intent(KontaminasiHaulerInput.this, ImageViewBanner.class);
                intent.putExtra("urls", "file://" + photoFilePath);
                intent.putExtra("header", tvNamaPhoto.getText().toString());

                startActivity(intent);
            }
        });

        // The checks run as a chain, each only if the ones before it passed: required EditTexts,
        // then required radio groups, then the Not Ok rule, then the acknowledgement checkbox. The
        // first failure skips the rest.
        btnSubmit.setOnClickListener(arg0 -> {
            boolean isValid;

            // Check if empty EditText
            boolean hasEmptyEditText = false;
            for (int i = 0; i < requiredEditTexts.size(); i++) {
                if (TextUtils.isEmpty(requiredEditTexts.get(i).getText().toString())) {
                    hasEmptyEditText = true;
                    break;
                }
            }
            isValid = !hasEmptyEditText;

            if (isValid) {
                // Check if empty RadioGroup
                boolean hasUncheckedRadioGroup = false;
                for (int i = 0; i < requiredRadioGroups.size(); i++) {
                    // A checked id of -1 means no button in the group is checked.
                    if (requiredRadioGroups.get(i).getCheckedRadioButtonId() == -1) {
                        hasUncheckedRadioGroup = true;
                        break;
                    }
                }
                isValid = !hasUncheckedRadioGroup;

                if (isValid) {
                    // Check remarks and photo IF requiredRadioGroups contains 'Not Ok'
                    boolean isNotOk = false;
                    // Compares against getRadioValue's normalised result, so a group whose checked
                    // text is neither ok nor not ok yields "" and never counts as Not Ok.
                    for (int i = 0; i < requiredRadioGroups.size(); i++) {
                        if (getRadioValue(requiredRadioGroups.get(i)).equals("Not Ok")) {
                            isNotOk = true;
                            break;
                        }
                    }
                    // Any Not Ok answer needs both remarks and a photo. For example, with remarks
                    // "leak" and photoUrl "", isValid first becomes true from the remarks, then
                    // false from the missing photo.
                    if (isNotOk) {
                        isValid = false;
                        if (!TextUtils.isEmpty(edtRemarks.getText().toString())) {
                            isValid = true;
                        }

                        if (TextUtils.isEmpty(photoUrl)) {
                            isValid = false;
                        }
                    }

                    // Check if isMengetahui
                    if (isValid) {
                        // Only for an existing entry, and only when the viewer's position PID
                        // equals the entry's superior_id, must the acknowledgement box be ticked.
                        // Any other viewer passes this step without it.
                        if (statusKontaminasi.equals("Progress")) {
                            if (currentEmployee.getPOSITION_PID().equals(loadedData.getSuperior_id())) {
                                isValid = cbIsMengetahui.isChecked();
                            }
                        }
                    }
                }
            }

            if (isValid) {
                // The form is copied into requestData only inside the confirm callback, so the
                // values sent are those on screen when the user confirms.
                ApiContainer.showConfirmDialog(KontaminasiHaulerInput.this, v1 -> {
                    requestData.setDistrik(edtDistrik.getText().toString());
                    requestData.setTanggal(edtTanggal.getText().toString());
                    // A shift text that is empty or not a number makes parseInt throw a
                    // NumberFormatException.
                    requestData.setShift(Integer.parseInt(edtShift.getText().toString()));
                    requestData.setNrp(edtNrp.getText().toString());
                    requestData.setCn(edtCn.getText().toString());
                    requestData.setLokasi(edtLokasi.getText().toString());
                    requestData.setA_1(getRadioValue(rgA1));
                    requestData.setA_2(getRadioValue(rgA2));
                    requestData.setA_3(getRadioValue(rgA3));
                    requestData.setA_4(getRadioValue(rgA4));
                    requestData.setA_5(getRadioValue(rgA5));
                    requestData.setA_6(getRadioValue(rgA6));
                    requestData.setA_7(getRadioValue(rgA7));
                    requestData.setA_8(getRadioValue(rgA8));
                    requestData.setA_9(getRadioValue(rgA9));
                    requestData.setA_10(getRadioValue(rgA10));
                    requestData.setA_11(getRadioValue(rgA11));
                    requestData.setA_12(getRadioValue(rgA12));
                    requestData.setA_13(getRadioValue(rgA13));
                    requestData.setA_14(getRadioValue(rgA14));
                    requestData.setA_15(getRadioValue(rgA15));
                    requestData.setA_16(getRadioValue(rgA16));
                    requestData.setA_17(getRadioValue(rgA17));
                    requestData.setA_18(getRadioValue(rgA18));
                    requestData.setRemarks(edtRemarks.getText().toString());
                    // Only the bare file name is sent, not a path. It is the same name the upload
                    // step looks up.
                    requestData.setPhotourl(
                            photoUrl
                    );

                    requestData.setEmp_name(edtEmpNama.getText().toString());
                    requestData.setEmp_pos_title(edtEmpPosTitle.getText().toString());

                    // For an existing entry, adds the entry's pid and records who is acknowledging
                    // and whether the box was ticked.
                    if (statusKontaminasi.equals("Progress")) {
                        requestData.setPid(loadedData.getPid());
                        requestData.setIs_mengetahui(cbIsMengetahui.isChecked());
                        requestData.setMengetahui_nrp(currentEmployee.getNRP());
                        requestData.setMengetahui_name(currentEmployee.getNAME());
                        requestData.setMengetahui_position_id(currentEmployee.getPOSITION_PID());
                    }

                    // Keeps only the last path segment of the stored photo url, for example
                    // ".../abc.jpg" becomes "abc.jpg". With no '/', lastIndexOf gives -1, so the
                    // whole string is kept.
                    String currentPickerPhotos = TextUtils.isEmpty(
                            loadedData.getPhotourl()
                    ) ? "" : loadedData.getPhotourl().substring(loadedData.getPhotourl().lastIndexOf('/') + 1);

                    // Turns a null photoUrl into "", so the equals call below cannot throw on it.
                    photoUrl =
                            !TextUtils.isEmpty(photoUrl) ?
                                    photoUrl :
                                    "";

                    // An unchanged photo on an existing entry is not uploaded again
                    if (statusKontaminasi.equals("Progress") && photoUrl.equals(currentPickerPhotos)) {
                        submitData();
                    } else {
                        // Only a non-empty name is queued. With no new photo, the data is
                        // submitted directly.
                        photoNames.clear();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            photoNames.add(photoUrl);
                        }

                        if (photoNames.size() > 0) {
                            uploadPhotos();
                        } else {
                            submitData();
                        }
                    }
                });
            } else {
                // The same message is shown whichever check failed, so the user is not told which
                // field is missing.
                SnackbarHelper snackbarHelper = new SnackbarHelper(KontaminasiHaulerInput.this,
                        "Please fill in all the fields!", "merah");
            }
        });

        // The fetch is enqueued only after every listener is set. Integer.parseInt runs here, so a
        // missing or non-numeric shift extra throws before the fetch is sent.
        ApiClient.getService().getKontaminasiHaulerInput(securePrefs.getString("token"),
                tanggal, Integer.parseInt(shift), dstrctCode, cn).enqueue(new KontaminasiInputCallback(KontaminasiHaulerInput.this));

        // Runs after the fetch has been enqueued, so the request is already under way when the
        // session check starts.
        locationTracker = new SessionChecker(KontaminasiHaulerInput.this);
        locationTracker.checkSessionExpired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // Handle back button click
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the checked button by id and compares its text case-insensitively: "OK" gives "Ok",
     * and "not ok" gives "Not Ok". No checked button, or any other text, gives "". These exact
     * strings are what setRadioValue and the submit checks expect.
     */
    public final String getRadioValue(RadioGroup radioGroup) {
        String response = "";
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            String result = ((RadioButton)
                    findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();

            if (!TextUtils.isEmpty(result)) {
                if (result.toLowerCase().equals("ok")) {
                    response = "Ok";
                } else if (result.toLowerCase().equals("not ok")) {
                    response = "Not Ok";
                }
            }
        }

        return response;
    }

    // START UPLOAD PHOTO
    public final void uploadPhotos() {
        // Loading dialog
        ApiContainer.showTitledMainProgress(
                KontaminasiHaulerInput.this,
                getResources().getString(R.string.please_wait),
                "Upload photo..."
        );

        // At most 5 photos are sent per request
        ArrayList<MultipartBody.Part> multipartPhotos = new ArrayList<>();
        // Batch size is the smaller of 5 and the queue length. For example, 7 queued names send 5
        // now, and the remaining 2 go out on the next call.
        int capHandler = 5;
        if (photoNames.size() < 5) {
            capHandler = photoNames.size();
        }
        for (int i = 0; i < capHandler; i++) {
            StringBuilder pathHandler = new StringBuilder();
            // Each name is resolved under Pictures plus photoFolder. A name with no file at that
            // path is skipped without notice, so a batch can go out with fewer parts, or with
            // none.
            pathHandler.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            String filePath =
                    pathHandler.append(photoFolder)
                            .append(photoNames.get(i))
                            .toString();

            File imageFileHandler = new File(filePath);

            if (imageFileHandler.exists()) {
                RequestBody rbImage =
                        RequestBody.create(MediaType.parse("multipart/form-data"), imageFileHandler);

                // Each file becomes a "files" form part under its own name.
                multipartPhotos.add(MultipartBody.Part.createFormData("files", imageFileHandler.getName(), rbImage));
            }
        }

        // The token goes as a plain-text part alongside the file parts.
        RequestBody authTokenHandler = RequestBody.create(MediaType.parse("text/plain"),
                securePrefs.getString("token"));

        Call<ClsReturnFoto> call =
                ApiClient.getUploadService().uploadKontaminasiHauler(authTokenHandler, multipartPhotos);
        call.enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                // dismiss loading dialog
                try {
                    // Any failure to dismiss the dialog is ignored, so the response is still
                    // handled.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception loadingDialogDismissErrorHandler) {

                }

                if (response.isSuccessful()) {
                    ClsReturnFoto resultObj = response.body();
                    if (resultObj.isStatus()) {
                        // Removes as many names as this call took, using the same min(5, size)
                        // rule. With 7 queued, the first 5 go and 2 remain for the next call.
                        if (photoNames.size() < 5) {
                            photoNames.subList(0, photoNames.size()).clear();
                        } else {
                            photoNames.subList(0, 5).clear();
                        }

                        // Add failed filename; the user is offered a retry instead of sending
                        // again at once.
                        if (resultObj.getFailed_filename().size() > 0) {
                            photoNames.addAll(resultObj.getFailed_filename());
                            ApiContainer.showRetryDialog(KontaminasiHaulerInput.this, v -> {
                                uploadPhotos();
                            });
                            return;
                        }

                        // Next
                        if (photoNames.size() <= 0) {
                            submitData();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        // A rejected batch shows the server's remarks in red, with no retry
                        // offered. photoNames is left unchanged.
                        SnackbarHelper snackbarHelper = new SnackbarHelper(KontaminasiHaulerInput.this, resultObj.getRemarks(), "merah");
                    }
                } else {
                    // On an HTTP error, nothing was removed from the queue, so a retry resends the
                    // same batch.
                    ApiContainer.showRetryDialog(KontaminasiHaulerInput.this, v -> {
                        uploadPhotos();
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                // dismiss loading dialog
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception loadingDialogDismissErrorHandler) {

                }
                ApiContainer.showRetryDialog(KontaminasiHaulerInput.this, v -> {
                    uploadPhotos();
                });
            }
        });
    }
    // END UPLOAD PHOTO

    public final void setRadioValue(String value, RadioButton rbOk, RadioButton rbNotOk) {
        // Matches only the exact strings "Ok" and "Not Ok". Any other value leaves both buttons as
        // they are, and a null value throws.
        if (value.equals("Ok")) {
            rbOk.setChecked(true);
        } else if (value.equals("Not Ok")) {
            rbNotOk.setChecked(true);
        }
    }

    /**
     * Affects only the location and remarks fields and the buttons inside the 18 groups. The
     * identity fields, the checkbox and the submit button keep their state. Each child button is
     * set one by one, because enabling or disabling a ViewGroup does not pass down to its
     * children.
     */
    public final void setFormEnabled(boolean isEnabled) {
        // EditText masing2
        ApiContainer.setEditTextState(edtLokasi, isEnabled);

        ApiContainer.setEditTextState(edtRemarks, isEnabled);

        // Set RadioGroup
        for (int i = 0; i < rgA1.getChildCount(); i++)
            rgA1.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA2.getChildCount(); i++)
            rgA2.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA3.getChildCount(); i++)
            rgA3.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA4.getChildCount(); i++)
            rgA4.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA5.getChildCount(); i++)
            rgA5.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA6.getChildCount(); i++)
            rgA6.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA7.getChildCount(); i++)
            rgA7.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA8.getChildCount(); i++)
            rgA8.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA9.getChildCount(); i++)
            rgA9.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA10.getChildCount(); i++)
            rgA10.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA11.getChildCount(); i++)
            rgA11.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA12.getChildCount(); i++)
            rgA12.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA13.getChildCount(); i++)
            rgA13.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA14.getChildCount(); i++)
            rgA14.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA15.getChildCount(); i++)
            rgA15.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA16.getChildCount(); i++)
            rgA16.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA17.getChildCount(); i++)
            rgA17.getChildAt(i).setEnabled(isEnabled);

        for (int i = 0; i < rgA18.getChildCount(); i++)
            rgA18.getChildAt(i).setEnabled(isEnabled);
    }

    /**
     * Always sends the shared requestData, so a retry reposts exactly what was built at confirm
     * time, and photos are not uploaded again.
     */
    public final void submitData() {
        // Loading dialog
        ApiContainer.showTitledMainProgress(
                KontaminasiHaulerInput.this,
                getResources().getString(R.string.please_wait),
                "Submit data..."
        );

        Call<ClsResponseKontaminasi> call =
                ApiClient.getService().submitKontaminasiHauler(securePrefs.getString("token"),
                        requestData);
        call.enqueue(new Callback<ClsResponseKontaminasi>() {
            @Override
            public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
                if (response.isSuccessful()) {
                    ClsResponseKontaminasi clsResponseKontaminasi = response.body();

                    // A status of false shows the server's remarks in red, with no retry offered.
                    if (clsResponseKontaminasi.isStatus()) {
                        if (clsResponseKontaminasi.isStatus()) {
                            SnackbarHelper snackbarHelper = new SnackbarHelper(KontaminasiHaulerInput.this, clsResponseKontaminasi.getRemarks(), "hijau");
                            // Given this activity and 1000, right after the success message is
                            // shown.
                            DelayedActivityFinisher delayedActivityFinisher = new DelayedActivityFinisher(KontaminasiHaulerInput.this, 1000);
                        } else {
                            SnackbarHelper snackbarHelper = new SnackbarHelper(KontaminasiHaulerInput.this, clsResponseKontaminasi.getRemarks(), "merah");
                        }
                    } else {
                        SnackbarHelper snackbarHelper = new SnackbarHelper(KontaminasiHaulerInput.this, clsResponseKontaminasi.getRemarks(), "merah");
                    }

                    // Close loading dialog
                    try {
                        // In the successful-response branch, the loading dialog is closed only
                        // after the snackbar has been created.
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {

                    }
                } else {
                    // On an HTTP error, the dialog closes and the user can retry the same submit.
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception e) {

                    }
                    ApiContainer.showRetryDialog(KontaminasiHaulerInput.this, v -> {
                        submitData();
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
                // Close loading dialog
                try {
                    // A network failure is handled like an HTTP error: the dialog closes and a
                    // retry reposts requestData.
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception e) {

                }
                ApiContainer.showRetryDialog(KontaminasiHaulerInput.this, v -> {
                    submitData();
                });
            }
        });
    }

    /**
     * Saves a compressed copy of photoTempName into photoFolder, then keeps its full path in
     * photoFilePath and its last path segment in photoUrl. For example,
     * ".../KontaminasiHauler/x.jpg" gives "x.jpg", the name that submit sends and uploadPhotos
     * resolves under Pictures plus photoFolder.
     */
    public final void showPhotoPreview() {
        // Save image to the photo folder
        ImageSaver imageSaver = new ImageSaver();
        photoFilePath = imageSaver.compressAndSaveImage(KontaminasiHaulerInput.this,
                photoTempName, photoFolder);

        photoUrl = photoFilePath.substring(photoFilePath.lastIndexOf('/') + 1);

        lnrAmbilPhoto.setVisibility(View.GONE);

        lnrPrePhoto.setVisibility(View.VISIBLE);

        tvNamaPhoto.setText(photoUrl);

        // Clears any tag left on the view before Glide loads into it.
        imgPhoto.setTag(null);
        RequestManager builder = Glide.with(this);
        // Shows the compressed saved copy, not the raw temporary file.
        builder.load("file://" + photoFilePath).into(imgPhoto);
    }
}
