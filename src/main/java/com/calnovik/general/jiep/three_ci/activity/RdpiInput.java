/*
 * Runs a form screen that loads a configuration record from the API, turns measurements typed in
 * for four items A to D into percentages and weighted terms, and sums them into a total that
 * colours the rdpiField. The TextWatchers store the parsed numbers in the double fields, and each
 * change flows through updateCalculations, which reads the weights from rdpiConfig. Photos come
 * from the camera or the gallery and are kept in parallel lists. On submit the form is validated
 * and confirmed, and the photos are uploaded in batches of up to five. rdpiInput is posted only
 * after the photos are uploaded, or straight away when there are none to send.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.lanrenex.listener.adapter.ItemAdapter;
import app.lanrenex.listener.impl.RdpiResponseCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.CameraPicker;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.GalleryHelper;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;

import com.calnovik.general.jiep.three_ci.model.ClsRdpi;
import com.calnovik.general.jiep.three_ci.model.ClsResponseRdpi;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_oji_data_emp;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RdpiInput extends AppCompatActivity {

    public static RdpiInput instance;
    public PhotoSourceSheet photoSourceSheet;
    public String header,date, dstrctCode, kodeJalan, statusDaily;
    public SecurePreferences securePrefs;
    public LinearLayout mengetahuiLayout, buttonLayout;
    public TextView labelA, labelB, labelC, labelD;
    public ImageView addPhotoFile;
    /**
     * folderPath is the target folder handed to ImageSaver for compressed copies. photoPath holds
     * the file most recently picked or being captured, compressedPath holds its compressed copy,
     * and photoName is the file name derived from that copy.
     */
    public String folderPath = "/SiteApp/UFC/Rdpi/", photoPath, compressedPath, photoName;
    /**
     * The two request codes let onActivityResult tell a camera result from a gallery result; any
     * other code is ignored there.
     */
    public int cameraRequestCode = 101, galleryRequestCode = 102;
    public SessionChecker sessionChecker;
    public RecyclerView photoRecyclerView;
    public ItemAdapter photoAdapter;
    public View noDataPhotoView;
    /**
     * Cached numbers parsed from the fields. Each XPercent is X2 divided by its base times 100,
     * each XTerm is that percent times the matching weight from rdpiConfig, and total is the sum
     * of the four terms.
     */
    public double aOneValue, aTwoValue, aPercent, aTerm, lengthValue, bTwoValue, bPercent, bTerm, cTwoValue,
            cPercent, cTerm, dTwoValue, dPercent, dTerm, total;
    public String[] crossfallOptions = {"Single", "Double"};
    /**
     * Checked in order on submit; when the list is empty the required-field check passes without
     * looking at any field.
     */
    public List<EditText> requiredFields = new ArrayList<>();
    public String errorMessage;


    public tbl_oji_data_emp employee = new tbl_oji_data_emp();
    /**
     * rdpiInput is the outgoing record filled on confirm; rdpiConfig supplies the weights Ba to
     * Bd, the superior id and the pid, and it must be set before any calculation runs.
     */
    public ClsRdpi.ClsRdpiInput rdpiInput = new ClsRdpi.ClsRdpiInput();
    /**
     * photoPaths and photoUrls grow in step in addPhoto, so entry i of each refers to the same
     * photo; photoUrls feeds the five photourl slots in order.
     */
    public List<String> photoPaths = new ArrayList<>();
    /**
     * uploadPaths is rebuilt on each confirm and used up from the front by uploadPhotos, five
     * entries per successful request.
     */
    public List<String> uploadPaths = new ArrayList<>();
    public List<String> photoUrls = new ArrayList<>();
    public ClsRdpi.ClsRdpiInput rdpiConfig;


    public EditText empNameField, empPosTitleField, districtField, dateField,
            roadNameField, lengthField, aOneField, aTwoField, aThreeField,
            bOneField, bTwoField, bThreeField, cOneField, cTwoField, cThreeField,
            dOneField, dTwoField, dThreeField, rdpiField, sudetanField, crossfallField,
            taliAirField, paritField, remarksField, nrpField;

    public Spinner crossfallSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public Button submitButton;
    public CheckBox mengetahuiCheck;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns a result other than RESULT_OK, and then nothing is
        // added.
        if(requestCode == cameraRequestCode
                && resultCode == RESULT_OK){
            addPhoto();
        }
        else if (requestCode == galleryRequestCode
                && resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            // The gallery image is copied into a local file named by a 14-digit timestamp plus
            // .jpg, so addPhoto can work on a real file path like a camera shot.
            String imageName = ViewUtils.formatDate("yyyyMMddHHmmss", new Date()) + ".jpg";
            photoPath = new UriFileCopier().copyUriToFile(this, imageUri, imageName);
            addPhoto();
        }
    }

    /**
     * Compresses the file at photoPath into folderPath, then records the original path for upload
     * and the compressed file's name for the record, and refreshes the list.
     */
    public final void addPhoto(){
        //compress image
        ImageSaver imageSaver = new ImageSaver();
        compressedPath = imageSaver.compressAndSaveImage(this, photoPath, folderPath);
        photoName = ViewUtils.substringAfterLast(compressedPath, '/', 1);
        // The uncompressed original goes into photoPaths, and the name of the compressed copy goes
        // into photoUrls.
        photoPaths.add(photoPath);
        photoUrls.add(photoName);
        photoAdapter.notifyDataSetChanged();
        updatePhotoVisibility();
    }

    /**
     * Shows the photo grid when at least one photo exists and the empty-state view otherwise, so
     * exactly one of the two is visible.
     */
    public void updatePhotoVisibility(){
        if (photoPaths.size()>0){
            photoRecyclerView.setVisibility(View.VISIBLE);
            noDataPhotoView.setVisibility(View.GONE);
        }else{
            photoRecyclerView.setVisibility(View.GONE);
            noDataPhotoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rdpi_input);
        // Restores the pending camera path when the activity was recreated while the camera was
        // open.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        //initializing preferences
        securePrefs = new SecurePreferences(this);

        //getting navigation params
        header = getIntent().getStringExtra("header");
        date = getIntent().getStringExtra("tanggal");
        dstrctCode = getIntent().getStringExtra("dstrct_code");
        kodeJalan = getIntent().getStringExtra("kode_jalan");
        statusDaily = getIntent().getStringExtra("status_daily");
        getIntent().getStringExtra("status_monthly");

        DateFormatter.format(new Date(), "yyyy-MM-dd");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        // The static instance points to the most recently created screen until that screen is
        // destroyed.
        instance = this;

        // prePhotoKegiatanLayout and pickPhotoKegiatanLayout are looked up here and again below,
        // and they are not used after either lookup.
        mengetahuiLayout = findViewById(R.id.lnr_is_mengetahui);
        LinearLayout prePhotoKegiatanLayout = findViewById(R.id.lnr_pre_photo);
        LinearLayout pickPhotoKegiatanLayout = findViewById(R.id.lnr_ambil_photo);
        buttonLayout = findViewById(R.id.lnr_button);

        nrpField = findViewById(R.id.edt_nrp);
        empNameField = findViewById(R.id.edt_emp_nama);
        empPosTitleField = findViewById(R.id.edt_emp_pos_title);
        districtField = findViewById(R.id.edt_distrik);
        dateField = findViewById(R.id.edt_tanggal);
        roadNameField = findViewById(R.id.edt_nama_jalan);
        lengthField = findViewById(R.id.edt_panjang_jalan);
        aOneField = findViewById(R.id.edt_a_1);
        aTwoField = findViewById(R.id.edt_a_2);
        aThreeField = findViewById(R.id.edt_a_3);
        bOneField = findViewById(R.id.edt_b_1);
        bTwoField = findViewById(R.id.edt_b_2);
        bThreeField = findViewById(R.id.edt_b_3);
        cOneField = findViewById(R.id.edt_c_1);
        cTwoField = findViewById(R.id.edt_c_2);
        cThreeField = findViewById(R.id.edt_c_3);
        dOneField = findViewById(R.id.edt_d_1);
        dTwoField = findViewById(R.id.edt_d_2);
        dThreeField = findViewById(R.id.edt_d_3);
        rdpiField = findViewById(R.id.edt_rdpi);
        sudetanField = findViewById(R.id.edt_sudetan);
        crossfallField = findViewById(R.id.edt_crossfall);
        taliAirField = findViewById(R.id.edt_tali_air);
        paritField = findViewById(R.id.edt_parit);
        remarksField = findViewById(R.id.edt_remarks);

        crossfallSpinner = findViewById(R.id.spn_type_crossfall);
        mengetahuiCheck = findViewById(R.id.cb_is_mengetahui);
        submitButton = findViewById(R.id.btn_submit);


        prePhotoKegiatanLayout = findViewById(R.id.lnr_pre_photo);
        pickPhotoKegiatanLayout = findViewById(R.id.lnr_ambil_photo);
        TextView photoPreviewName = findViewById(R.id.tv_nama_photo);
        labelA = findViewById(R.id.tv_a);
        labelB = findViewById(R.id.tv_b);
        labelC = findViewById(R.id.tv_c);
        labelD = findViewById(R.id.tv_d);
        addPhotoFile = findViewById(R.id.img_add_file);
        noDataPhotoView = findViewById(R.id.v_no_data_photo);
        photoRecyclerView = findViewById(R.id.rv_photo);

        // photos are shown in a grid of three columns
        photoRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(layoutManager);

        addPhotoFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five matches the five photourl slots and the five-file batch in uploadPhotos, so
                // a sixth photo is refused before the source sheet opens.
                if (photoPaths.size() >= 5) {
                    ApiContainer.showErrorDialog(RdpiInput.this, "Maksimal Upload 5 foto!");
                } else {
                    photoSourceSheet = new PhotoSourceSheet(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    photoSourceSheet.dismiss();
                                    // takePicture returns the target file path right away, and it
                                    // is stored before the result arrives so that onActivityResult
                                    // and addPhoto can find the shot.
                                    photoPath = new CameraPicker().takePicture(RdpiInput.this, cameraRequestCode);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    GalleryHelper galleryHelper = ViewUtils.dismissAndCreate(photoSourceSheet);
                                    galleryHelper.openGallery(RdpiInput.this, galleryRequestCode);
                                }
                            });
                    photoSourceSheet.show(getSupportFragmentManager(), photoSourceSheet.getTag());
                }
            }
        });

        lengthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0. Length is the base for B, C and D, so it is copied
                // into their first fields and all three percents are recomputed; for example
                // length 200 and bTwo 50 give bPercent 25. A length of 0 makes each percent
                // Infinity, or NaN when the numerator is also 0, as Java double division does.
                lengthValue = Double.parseDouble(ViewUtils.textEquals(lengthField, "")?"0":lengthField.getText().toString());
                bOneField.setText(String.valueOf(lengthValue));
                cOneField.setText(String.valueOf(lengthValue));
                dOneField.setText(String.valueOf(lengthValue));
                bPercent = (bTwoValue / lengthValue) * 100;
                bThreeField.setText(String.valueOf(bPercent));
                cPercent = (cTwoValue / lengthValue) * 100;
                cThreeField.setText(String.valueOf(cPercent));
                dPercent = (dTwoValue / lengthValue) * 100;
                dThreeField.setText(String.valueOf(dPercent));
                updateCalculations();
            }
        });

        aOneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                // Text that is neither empty nor a number makes Double.parseDouble throw
                // NumberFormatException.
                aOneValue = Double.parseDouble(ViewUtils.textEquals(aOneField, "")?"0":aOneField.getText().toString());
                // A has its own base aOne rather than the road length, so its percent is computed
                // separately in updateAPercent.
                updateAPercent();
            }
        });

        aTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                aTwoValue = Double.parseDouble(ViewUtils.textEquals(aTwoField, "")?"0":aTwoField.getText().toString());
                updateAPercent();
            }
        });

        bTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                bTwoValue = Double.parseDouble(ViewUtils.textEquals(bTwoField, "")?"0":bTwoField.getText().toString());
                // This uses the lengthValue cached by the length watcher, so B follows the latest
                // length without reading lengthField again.
                bPercent = (bTwoValue / lengthValue) * 100;
                bThreeField.setText(String.valueOf(bPercent));
                updateCalculations();
            }
        });

        cTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                cTwoValue = Double.parseDouble(ViewUtils.textEquals(cTwoField, "")?"0":cTwoField.getText().toString());
                cPercent = (cTwoValue / lengthValue) * 100;
                cThreeField.setText(String.valueOf(cPercent));
                updateCalculations();
            }
        });

        dTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                dTwoValue = Double.parseDouble(ViewUtils.textEquals(dTwoField, "")?"0":dTwoField.getText().toString());
                dPercent = (dTwoValue / lengthValue) * 100;
                dThreeField.setText(String.valueOf(dPercent));
                updateCalculations();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasEmptyE is reused as a general failed-check flag, and errorMessage keeps the
                // message of the check that failed. The checks run in order: required fields, then
                // the Mengetahui box, then the photo count.
                boolean hasEmptyE = false, validated = false;
                if (requiredFields.size() > 0) {
                    for (int i = 0; i < requiredFields.size(); i++) {
                        if (ViewUtils.isEditTextEmpty(requiredFields.get(i))) {
                            hasEmptyE = true;
                            break;
                        }
                    }
                }
                if (hasEmptyE) {
                    errorMessage = "Please fill in all the fields!";
                } else {
                    hasEmptyE = false;

                    // The Mengetahui box is required only when statusDaily is "Progress" and the
                    // employee's POSITION_PID equals rdpiConfig's superior id.
                    if (statusDaily.equals("Progress")) {
                        if (employee.getPOSITION_PID().equals(rdpiConfig.getSuperior_id())) {
                            if (!mengetahuiCheck.isChecked()) {
                                hasEmptyE = true;
                                errorMessage = "Please check Mengetahui!";
                            }
                        }
                    }

                    if (!hasEmptyE) {
                        // Photos are demanded only when total is below 85. For example, a total of
                        // 90 passes with no photos, while a total of 70 with two photos fails with
                        // the photo message.
                        boolean isCompliant = total < 85;
                        if (!isCompliant || photoPaths.size() >= 3) {
                            validated = true;
                        } else {
                            errorMessage = "Please upload at least 3 photos!";
                        }
                    }
                }

                if (validated) {
                    // Nothing is built or sent until the user confirms, and the listener below
                    // runs once for each confirmation.
                    ApiContainer.showConfirmDialog(RdpiInput.this,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    rdpiInput.setDistrik(districtField.getText().toString());
                                    rdpiInput.setTanggal(dateField.getText().toString());
                                    rdpiInput.setNrp(nrpField.getText().toString());
                                    rdpiInput.setKode_jalan(kodeJalan);
                                    rdpiInput.setNama_jalan(roadNameField.getText().toString());
                                    // These fields are parsed without the empty-to-zero fallback
                                    // the watchers use.
                                    rdpiInput.setPanjang_jalan(Double.parseDouble(lengthField.getText().toString()));
                                    rdpiInput.setType_crossfall(crossfallSpinner.getSelectedItem().toString());
                                    rdpiInput.setA_1(Double.parseDouble(aOneField.getText().toString()));
                                    rdpiInput.setA_2(Double.parseDouble(aTwoField.getText().toString()));
                                    rdpiInput.setB_2(Double.parseDouble(bTwoField.getText().toString()));
                                    rdpiInput.setC_2(Double.parseDouble(cTwoField.getText().toString()));
                                    rdpiInput.setD_2(Double.parseDouble(dTwoField.getText().toString()));
                                    rdpiInput.setRemarks(remarksField.getText().toString());

                                    rdpiInput.setEmp_name(empNameField.getText().toString());
                                    rdpiInput.setEmp_pos_title(empPosTitleField.getText().toString());

                                    // The weights sent with the record come from rdpiConfig, the
                                    // same values used for the on-screen terms.
                                    rdpiInput.setBa(rdpiConfig.getBa());
                                    rdpiInput.setBb(rdpiConfig.getBb());
                                    rdpiInput.setBc(rdpiConfig.getBc());
                                    rdpiInput.setBd(rdpiConfig.getBd());

                                    // Slots are filled in the order the photos were added, and
                                    // unused slots get an empty string. For example, three photos
                                    // set photourl to photourl3 and leave photourl4 and photourl5
                                    // as "".
                                    rdpiInput.setPhotourl(photoUrls.size() >= 1 ? photoUrls.get(0) : "");
                                    rdpiInput.setPhotourl2(photoUrls.size() >= 2 ? photoUrls.get(1) : "");
                                    rdpiInput.setPhotourl3(photoUrls.size() >= 3 ? photoUrls.get(2) : "");
                                    rdpiInput.setPhotourl4(photoUrls.size() >= 4 ? photoUrls.get(3) : "");
                                    rdpiInput.setPhotourl5(photoUrls.size() >= 5 ? photoUrls.get(4) : "");

                                    // The pid and the Mengetahui fields are sent only for
                                    // "Progress" records, which mirrors the check made during
                                    // validation.
                                    if (statusDaily.equals("Progress")) {
                                        rdpiInput.setPid(rdpiConfig.getPid());
                                        rdpiInput.setIs_mengetahui(mengetahuiCheck.isChecked());
                                        rdpiInput.setMengetahui_nrp(employee.getNRP());
                                        rdpiInput.setMengetahui_name(employee.getNAME());
                                        rdpiInput.setMengetahui_position_id(employee.getPOSITION_PID());
                                    }

                                    // A new list is built on every confirm, so entries left from
                                    // an earlier, partly finished upload are discarded.
                                    uploadPaths = new ArrayList<>();

                                    //check sdk version for 30
                                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                                        List<String> compressedImages = new ArrayList<>();
                                        for (int i = 0; i < photoPaths.size(); i++) {
                                            if (!photoPaths.get(i).contains("https://")) {
                                                String compressedImagePath = ApiContainer
                                                        .compressImage(new File(photoPaths.get(i)).getAbsolutePath(), RdpiInput.this);
                                                File savedImageFile = new File(compressedImagePath);
                                                compressedImages.add(savedImageFile.getAbsolutePath());
                                            } else {
                                                compressedImages.add(photoPaths.get(i));
                                            }
                                        }
                                        uploadPaths.addAll(compressedImages);
                                    }else{
                                        uploadPaths.addAll(photoPaths);
                                    }

                                    // Photos go first and uploadPhotos calls submitData when it is
                                    // done, so the record is posted after its images.
                                    if (uploadPaths.size() > 0) {
                                        uploadPhotos();
                                    } else {
                                        submitData();
                                    }
                                }
                            });
                }else{
                    new SnackbarHelper(RdpiInput.this, errorMessage, "merah");
                }

            }
        });

        // Loads the configuration for this date, district and road code, and RdpiResponseCallback
        // receives the reply with this activity.
        ApiClient.getService().getRdpiInput(securePrefs.getString("token"), date, dstrctCode, kodeJalan)
                .enqueue(new RdpiResponseCallback(this));

        sessionChecker = new SessionChecker(this);
        sessionChecker.checkSessionExpired();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so an older screen being
        // destroyed does not wipe the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and posts rdpiInput with the stored token. A transport failure or an
     * HTTP error offers a retry that posts the same rdpiInput again. A successful reply shows its
     * remarks and, when its status is true, schedules this screen to finish.
     */
    public final void submitData(){
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        ApiClient.getService().submitRdpi(securePrefs.getString("token"), rdpiInput)
                .enqueue(new Callback<ClsResponseRdpi>() {

                    @Override
                    public void onFailure(Call<ClsResponseRdpi> call, Throwable t) {
                        try {
                            // loadingDialog is a static shared field, and any exception while
                            // dismissing it is ignored so that the retry dialog still appears.
                            ApiContainer.loadingDialog.dismiss();
                        }catch(Exception e){}
                        ApiContainer.showRetryDialog(RdpiInput.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                submitData();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call<ClsResponseRdpi> call, Response<ClsResponseRdpi> response) {

                        if (response.isSuccessful()) {

                            ClsResponseRdpi response1 = response.body();

                            // A false status shows the server's remarks and keeps the screen open,
                            // so the user can change the form and submit again.
                            if (response1.isStatus()) {

                                if (response1.isStatus()) {
                                    new SnackbarHelper(RdpiInput.this, response1.getRemarks(), "hijau");
                                    // The finish is delayed by 1000 units through
                                    // DelayedActivityFinisher, so the snackbar can be seen before
                                    // the screen closes.
                                    new DelayedActivityFinisher(RdpiInput.this, 1000);
                                } else {
                                    new SnackbarHelper(RdpiInput.this, response1.getRemarks(), "merah");
                                }

                            } else {
                                new SnackbarHelper(RdpiInput.this, response1.getRemarks(), "merah");
                            }

                            try {
                                ApiContainer.loadingDialog.dismiss();
                            }catch(Exception e){}

                        } else {
                            try {
                                ApiContainer.loadingDialog.dismiss();
                            }catch(Exception e){}
                            ApiContainer.showRetryDialog(RdpiInput.this, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    submitData();
                                }
                            });
                        }
                    }
                });
    }


    /**
     * Toggles only the inputs the user types into; derived fields such as the percents, terms and
     * total are left as they are.
     */
    public final void setFieldsEnabled(boolean enabled) {

        ApiContainer.setEditTextState(lengthField, enabled);
        ApiContainer.setEditTextState(aOneField, enabled);
        ApiContainer.setEditTextState(aTwoField, enabled);
        ApiContainer.setEditTextState(bTwoField, enabled);
        ApiContainer.setEditTextState(cTwoField, enabled);
        ApiContainer.setEditTextState(dTwoField, enabled);
        ApiContainer.setEditTextState(remarksField, enabled);
        crossfallSpinner.setEnabled(enabled);
    }

    /**
     * A's percent uses aOne as its base; for example aOne 40 and aTwo 30 give 75.
     */
    private void updateAPercent() {
        aPercent = (aTwoValue / aOneValue) * 100;
        aThreeField.setText(String.valueOf(aPercent));
        updateCalculations();
    }

    /**
     * Every watcher ends here, so the four terms and the total always come from the latest cached
     * percents. For example, percents 75, 25, 50 and 100 with weights 0.4, 0.2, 0.2 and 0.2 give
     * terms 30, 5, 10 and 20 and a total of 65.
     */
    public final void updateCalculations() {

        aTerm = aPercent * rdpiConfig.getBa();
        bTerm = bPercent * rdpiConfig.getBb();
        cTerm = cPercent * rdpiConfig.getBc();
        dTerm = dPercent * rdpiConfig.getBd();
        total = aTerm + bTerm + cTerm + dTerm;

        sudetanField.setText(String.valueOf(aTerm));
        crossfallField.setText(String.valueOf(bTerm));
        taliAirField.setText(String.valueOf(cTerm));
        paritField.setText(String.valueOf(dTerm));
        rdpiField.setText(String.valueOf(total));

        // Total 85 and above is green, from 80 up to but not including 85 is yellow, and anything
        // lower, including NaN, is red. For example, 82 is shown yellow.
        if (total >= 85) {
            rdpiField.setBackgroundColor(Color.GREEN);
        } else if (total >= 80 && total < 85) {
            rdpiField.setBackgroundColor(Color.YELLOW);
        } else {
            rdpiField.setBackgroundColor(Color.RED);
        }
    }

    /**
     * Sends the first five or fewer entries of uploadPaths in one multipart request. On a
     * successful reply with status true it removes that batch and calls itself again until the
     * list is empty, then calls submitData.
     */
    public final void uploadPhotos(){
        ApiContainer.showTitledMainProgress(this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> imageParts = new ArrayList<>();

        // at most 5 photos are sent per request
        int maxSize = uploadPaths.size() < 5 ? uploadPaths.size() : 5;

        for (int i = 0; i < maxSize; i++) {
            File imageFile = new File(uploadPaths.get(i));
            // Paths whose files are missing are skipped, and the later removal still drops the
            // whole batch of up to five entries.
            if (imageFile.exists()) {
                // Each file becomes a part named "files"; the token travels as a separate
                // text/plain part.
                ViewUtils.addFilePart(imageFile, "files", RequestBody.create(MediaType.parse("multipart/form-data"), imageFile), imageParts);
            }
        }

        if (imageParts.size() > 0) {
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
            ApiClient.getUploadService().uploadRdpi(token, imageParts).enqueue(new Callback<ClsReturnFoto>() {
                @Override
                public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }catch(Exception e){}
                    ApiContainer.showRetryDialog(RdpiInput.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View dialog) {
                            uploadPhotos();
                        }
                    });
                }

                @Override
                public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    }catch(Exception e){}
                    if (response.isSuccessful()) {
                        ClsReturnFoto response1 = response.body();
                        if (response1.isStatus()) {
                            // Clearing the subList view removes the entries from uploadPaths
                            // itself, so the next call starts at the following batch.
                            if (uploadPaths.size() < 5) {
                                uploadPaths.subList(0, uploadPaths.size()).clear();
                            } else {
                                uploadPaths.subList(0, 5).clear();
                            }

                            if (uploadPaths.size() <= 0) {
                                submitData();
                            } else {
                                uploadPhotos();
                            }
                        } else
                            new SnackbarHelper(RdpiInput.this, response1.getRemarks(), "merah");

                    } else {
                        // An HTTP error offers a retry of the same batch, because uploadPaths has
                        // not been shortened yet.
                        ApiContainer.showRetryDialog(RdpiInput.this, new View.OnClickListener() {
                            @Override
                            public void onClick(View dialog) {
                                uploadPhotos();
                            }
                        });
                    }
                }
            });
        }else{
            // When no listed file exists, there is nothing to upload, so the progress dialog is
            // closed and the record is posted directly.
            try {
                ApiContainer.loadingDialog.dismiss();
            }catch(Exception e){}
            submitData();
        }
    }
}
