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
import app.lanrenex.listener.impl.KontaminasiSupportResponseCallback;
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

/** The contamination check of a support unit: the loader check's form (KontaminasiLoaderInput, whose layout it shares) on the support calls. */
public class KontaminasiSupportInput extends AppCompatActivity {

    public String headerTitle, shift, cn, date;
    public String todayDate;
    public SecurePreferences securePrefs;
    public LinearLayout takePhotoLayout, prePhotoLayout,isMengetahuiLayout, buttonLayout;
    public EditText nrpInput, empNameInput, posTitleInput, distrikInput, dateInput, shiftInput, cnInput, lokasiInput, remarksInput;
    public RadioButton a1OkButton, a1NotOkButton, b1OkButton, b1NotOkButton, b2OkButton, b2NotOkButton, b3OkButton, b3NotOkButton,
            bt1OkButton, bt1NotOkButton, bt2OkButton, bt2NotOkButton, bt3OkButton, bt3NotOkButton, bt4OkButton, bt4NotOkButton, c1OkButton, c1NotOkButton;
    public RadioGroup groupA1, groupB1, groupB2, groupB3, groupBt1, groupBt2, groupBt3, groupBt4, groupC1;
    public TextView photoNameText;
    public ImageView photoImage, cancelPhotoImage;
    public Button btnSubmit;
    public PhotoSourceSheet photoChooserDialog;
    public String photoName;
    public String pendingPhotoName;
    public String compressedPhotoPath;
    public String cameraPhotoPath;
    public List<String> pendingPhotos = new ArrayList<>();
    public String photoDirectory = "/1Pama/UFC/KontaminasiSupport/";
    public int requestCameraCode =101;
    public int requestGalleryCode =102;
    public String districtPref;
    public tbl_oji_data_emp employeeData = new tbl_oji_data_emp();
    public CheckBox isMengetahuiCheckBox;
    public ShimmerFrameLayout photoShimmer;
    public String statusKontaminasi;
    public ClsKontaminasiLoader.ClsKontaminasiSupportInput supportInput;
    public ClsKontaminasiLoader.ClsKontaminasiSupportInput submitInput = new ClsKontaminasiLoader.ClsKontaminasiSupportInput();

    public List<EditText> requiredInputs = new ArrayList<>();
    public List<RadioGroup> requiredGroups = new ArrayList<>();
    public SessionChecker locationHelper ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kontaminasi_loader_input);
        if (savedInstanceState != null) {
            cameraPhotoPath = savedInstanceState.getString("cameraPhotoPath");
        }

        securePrefs = new SecurePreferences(this);

        headerTitle = getIntent().getStringExtra("header");
        date = getIntent().getStringExtra("tanggal");
        shift = getIntent().getStringExtra("shift");
        districtPref = securePrefs.getString("district");
        cn = getIntent().getStringExtra("cn");
        statusKontaminasi = getIntent().getStringExtra("status_kontaminasi");

        todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(headerTitle);
        }

        isMengetahuiLayout = findViewById(R.id.lnr_is_mengetahui);
        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        buttonLayout = findViewById(R.id.lnr_button);

        nrpInput = findViewById(R.id.edt_nrp);
        empNameInput = findViewById(R.id.edt_emp_nama);
        posTitleInput = findViewById(R.id.edt_emp_pos_title);
        distrikInput = findViewById(R.id.edt_distrik);
        dateInput = findViewById(R.id.edt_tanggal);
        shiftInput = findViewById(R.id.edt_shift);
        cnInput = findViewById(R.id.edt_cn);
        lokasiInput = findViewById(R.id.edt_lokasi);
        remarksInput = findViewById(R.id.edt_remarks);

        groupA1 = findViewById(R.id.rg_a_1);
        groupB1 = findViewById(R.id.rg_b_1);
        groupB2 = findViewById(R.id.rg_b_2);
        groupB3 = findViewById(R.id.rg_b_3);
        groupBt1 = findViewById(R.id.rg_bt_1);
        groupBt2 = findViewById(R.id.rg_bt_2);
        groupBt3 = findViewById(R.id.rg_bt_3);
        groupBt4 = findViewById(R.id.rg_bt_4);
        groupC1 = findViewById(R.id.rg_c_1);

        a1OkButton = findViewById(R.id.rb_a_1_ok);
        a1NotOkButton = findViewById(R.id.rb_a_1_not_ok);
        b1OkButton = findViewById(R.id.rb_b_1_ok);
        b1NotOkButton = findViewById(R.id.rb_b_1_not_ok);
        b2OkButton = findViewById(R.id.rb_b_2_ok);
        b2NotOkButton = findViewById(R.id.rb_b_2_not_ok);
        b3OkButton = findViewById(R.id.rb_b_3_ok);
        b3NotOkButton = findViewById(R.id.rb_b_3_not_ok);
        bt1OkButton = findViewById(R.id.rb_bt_1_ok);
        bt1NotOkButton = findViewById(R.id.rb_bt_1_not_ok);
        bt2OkButton = findViewById(R.id.rb_bt_2_ok);
        bt2NotOkButton = findViewById(R.id.rb_bt_2_not_ok);
        bt3OkButton = findViewById(R.id.rb_bt_3_ok);
        bt3NotOkButton = findViewById(R.id.rb_bt_3_not_ok);
        bt4OkButton = findViewById(R.id.rb_bt_4_ok);
        bt4NotOkButton = findViewById(R.id.rb_bt_4_not_ok);
        c1OkButton = findViewById(R.id.rb_c_1_ok);
        c1NotOkButton = findViewById(R.id.rb_c_1_not_ok);

        isMengetahuiCheckBox = findViewById(R.id.cb_is_mengetahui);
        btnSubmit = findViewById(R.id.btn_submit);

        prePhotoLayout = findViewById(R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(R.id.lnr_ambil_photo);
        photoNameText = findViewById(R.id.tv_nama_photo);
        photoImage = findViewById(R.id.img_photo);
        cancelPhotoImage = findViewById(R.id.img_cancel_photo);
        photoShimmer = findViewById(R.id.shmrf_foto);

        takePhotoLayout.setOnClickListener(v -> {
            photoChooserDialog = new PhotoSourceSheet(
                    view -> {
                        photoChooserDialog.dismiss();
                        cameraPhotoPath = new CameraPicker().openCamera(KontaminasiSupportInput.this, requestCameraCode);
                    },
                    view -> {
                        photoChooserDialog.dismiss();
                        new GalleryHelper().openGallery(KontaminasiSupportInput.this, requestGalleryCode);
                    }
            );

            photoChooserDialog.show(getSupportFragmentManager(), photoChooserDialog.getTag());
        });

        cancelPhotoImage.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cameraPhotoPath)) {
                new File(cameraPhotoPath).delete();
            }

            if (!TextUtils.isEmpty(compressedPhotoPath)) {
                new File(compressedPhotoPath).delete();
            }

            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
            photoNameText.setText("");
            photoName = "";
        });

        prePhotoLayout.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(compressedPhotoPath)) {
                Intent intent = new Intent(KontaminasiSupportInput.this, ImageViewBanner.class);
                intent.putExtra("urls", "file://" + compressedPhotoPath);
                intent.putExtra("header", photoNameText.getText().toString());
                startActivity(intent);
            }
        });

        btnSubmit.setOnClickListener(view -> {
            boolean isAllRequiredFilled = true;
            for (int i = 0; i < requiredInputs.size(); i++) {
                if (TextUtils.isEmpty(requiredInputs.get(i).getText().toString())) {
                    isAllRequiredFilled = false;
                    break;
                }
            }
            if (isAllRequiredFilled) {
                boolean isAllRadioCheck = true;
                for (int i = 0; i < requiredGroups.size(); i++) {
                    if (requiredGroups.get(i).getCheckedRadioButtonId() == -1) {
                        isAllRadioCheck = false;
                        break;
                    }
                }

                if (isAllRadioCheck) {
                    boolean isAnyRadioError = false;
                    for (int i = 0; i < requiredGroups.size(); i++) {
                        if (getRadioValue(requiredGroups.get(i)).equals("Not Ok")) {
                            isAnyRadioError = true;
                            break;
                        }
                    }

                    if (isAnyRadioError){
                        boolean isAllRadioCheckAndAnyRadioError = isAnyRadioError
                                && !TextUtils.isEmpty(remarksInput.getText().toString())
                                && !TextUtils.isEmpty(photoName);
                        boolean isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError ;

                        if (statusKontaminasi.equals("Progress"))
                        {
                            if (employeeData.getPOSITION_PID().equals(supportInput.getSuperior_id()))
                            {
                                isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError && isMengetahuiCheckBox.isChecked();
                            }
                            else
                            {
                                isAllConditionAllTrue = isAllRadioCheckAndAnyRadioError && true;
                            }
                        }

                        if (isAllConditionAllTrue) {
                            ApiContainer.showConfirmDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInput.setDistrik(distrikInput.getText().toString());
                                        submitInput.setTanggal(dateInput.getText().toString());
                                        submitInput.setShift(Integer.parseInt(shiftInput.getText().toString()));
                                        submitInput.setNrp(nrpInput.getText().toString());
                                        submitInput.setCn(cnInput.getText().toString());
                                        submitInput.setLokasi(lokasiInput.getText().toString());
                                        submitInput.setA_1(getRadioValue(groupA1));
                                        submitInput.setB_1(getRadioValue(groupB1));
                                        submitInput.setB_2(getRadioValue(groupB2));
                                        submitInput.setB_3(getRadioValue(groupB3));
                                        submitInput.setBt_1(getRadioValue(groupBt1));
                                        submitInput.setBt_2(getRadioValue(groupBt2));
                                        submitInput.setBt_3(getRadioValue(groupBt3));
                                        submitInput.setBt_4(getRadioValue(groupBt4));
                                        submitInput.setC_1(getRadioValue(groupC1));
                                        submitInput.setRemarks(remarksInput.getText().toString());
                                        submitInput.setPhotourl(photoName);
                                        submitInput.setEmp_name(empNameInput.getText().toString());
                                        submitInput.setEmp_pos_title(posTitleInput.getText().toString());

                                        if (statusKontaminasi.equals("Progress"))
                                        {
                                            submitInput.setPid(supportInput.getPid());
                                            submitInput.setIs_mengetahui(isMengetahuiCheckBox.isChecked());
                                            submitInput.setMengetahui_nrp(employeeData.getNRP());
                                            submitInput.setMengetahui_name(employeeData.getNAME());
                                            submitInput.setMengetahui_position_id(employeeData.getPOSITION_PID());
                                        }

                                        String lastFilePrevious = TextUtils.isEmpty(supportInput.getPhotourl()) ? "" : supportInput.getPhotourl().substring(supportInput.getPhotourl().lastIndexOf('/') + 1);

                                        photoName = (!TextUtils.isEmpty(photoName)) ? photoName : "";

                                        if (statusKontaminasi.equals("Progress") && photoName.equals(lastFilePrevious))
                                        {
                                            submitData();
                                        }
                                        else
                                        {
                                            if (!TextUtils.isEmpty(photoName)) {
                                                pendingPhotos.add(photoName);
                                            }

                                            if (pendingPhotos.size() > 0) {
                                                uploadPhotos();
                                            } else {
                                                submitData();
                                            }
                                        }
                                    }
                                }
                            );
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiSupportInput.this, "Please fill in all the fields!", "merah");
                        }
                    }else{
                        boolean isAllConditionAllTrue = isAllRadioCheck && true;

                        if (statusKontaminasi.equals("Progress"))
                        {
                            if (employeeData.getPOSITION_PID().equals(supportInput.getSuperior_id()))
                            {
                                isAllConditionAllTrue = isAllRadioCheck && isMengetahuiCheckBox.isChecked();
                            }
                            else
                            {
                                isAllConditionAllTrue = isAllRadioCheck && true;
                            }
                        }

                        if (isAllConditionAllTrue) {
                            ApiContainer.showConfirmDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        submitInput.setDistrik(distrikInput.getText().toString());
                                        submitInput.setTanggal(dateInput.getText().toString());
                                        submitInput.setShift(Integer.parseInt(shiftInput.getText().toString()));
                                        submitInput.setNrp(nrpInput.getText().toString());
                                        submitInput.setCn(cnInput.getText().toString());
                                        submitInput.setLokasi(lokasiInput.getText().toString());
                                        submitInput.setA_1(getRadioValue(groupA1));
                                        submitInput.setB_1(getRadioValue(groupB1));
                                        submitInput.setB_2(getRadioValue(groupB2));
                                        submitInput.setB_3(getRadioValue(groupB3));
                                        submitInput.setBt_1(getRadioValue(groupBt1));
                                        submitInput.setBt_2(getRadioValue(groupBt2));
                                        submitInput.setBt_3(getRadioValue(groupBt3));
                                        submitInput.setBt_4(getRadioValue(groupBt4));
                                        submitInput.setC_1(getRadioValue(groupC1));
                                        submitInput.setRemarks(remarksInput.getText().toString());
                                        submitInput.setPhotourl(photoName);
                                        submitInput.setEmp_name(empNameInput.getText().toString());
                                        submitInput.setEmp_pos_title(posTitleInput.getText().toString());

                                        if (statusKontaminasi.equals("Progress"))
                                        {
                                            submitInput.setPid(supportInput.getPid());
                                            submitInput.setIs_mengetahui(isMengetahuiCheckBox.isChecked());
                                            submitInput.setMengetahui_nrp(employeeData.getNRP());
                                            submitInput.setMengetahui_name(employeeData.getNAME());
                                            submitInput.setMengetahui_position_id(employeeData.getPOSITION_PID());
                                        }

                                        String lastFilePrevious = TextUtils.isEmpty(supportInput.getPhotourl()) ? "" : supportInput.getPhotourl().substring(supportInput.getPhotourl().lastIndexOf('/') + 1);

                                        photoName = (!TextUtils.isEmpty(photoName)) ? photoName : "";

                                        if (statusKontaminasi.equals("Progress") && photoName.equals(lastFilePrevious))
                                       {
                                            submitData();
                                        }
                                        else
                                       {
                                            if (!TextUtils.isEmpty(photoName)) {
                                                pendingPhotos.add(photoName);
                                            }

                                            if (pendingPhotos.size() > 0) {
                                                uploadPhotos();
                                            } else {
                                                submitData();
                                            }
                                        }
                                    }
                               }
                            );
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiSupportInput.this, "Please fill in all the fields!", "merah");
                        }
                    }
                }
                else
                {
                    new SnackbarHelper(KontaminasiSupportInput.this, "Please fill in all the fields!", "merah");
                }
            }
           else
           {
                new SnackbarHelper(KontaminasiSupportInput.this, "Please fill in all the fields!", "merah");
            }
        });

        String token = securePrefs.getString("token");
        ApiClient.getApiService().getKontaminasiSupportInput(token, date, Integer.parseInt(shift),districtPref, cn)
                .enqueue(new KontaminasiSupportResponseCallback(KontaminasiSupportInput.this));

        locationHelper = new SessionChecker(this);
        locationHelper.checkSessionExpired();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPhotoPath", cameraPhotoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public final void submitData() {
        ApiContainer.showTitledMainProgress(KontaminasiSupportInput.this, getResources().getString(R.string.please_wait), "Submit data...");

        String token = securePrefs.getString("token");
        ApiClient.getApiService().submitKontaminasiSupport(token, submitInput).enqueue(new Callback<ClsResponseKontaminasi>() {
            @Override
            public void onResponse(Call<ClsResponseKontaminasi> call, Response<ClsResponseKontaminasi> response) {
                if (response.isSuccessful()) {
                    ClsResponseKontaminasi returnValue = response.body();

                    if (returnValue.isStatus())
                    {
                        if (returnValue.isStatus())
                        {
                            new SnackbarHelper(KontaminasiSupportInput.this, returnValue.getRemarks(), "hijau");
                            new DelayedActivityFinisher(KontaminasiSupportInput.this, 1000);
                        }
                        else
                        {
                            new SnackbarHelper(KontaminasiSupportInput.this, returnValue.getRemarks(), "merah");
                        }
                    } else {
                        new SnackbarHelper(KontaminasiSupportInput.this, returnValue.getRemarks(), "merah");

                    }

                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ex) {

                    }
                } else {
                    try {
                        ApiContainer.loadingDialog.dismiss();
                    } catch (Exception ex) {

                    }

                    ApiContainer.showRetryDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsResponseKontaminasi> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showRetryDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitData();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestCameraCode && resultCode == RESULT_OK) {
            showPhoto();
        } else if (requestCode == requestGalleryCode && resultCode == RESULT_OK) {
            Uri filePath = data.getData();
            String defFilename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
            UriFileCopier uriFileCopier = new UriFileCopier();
            cameraPhotoPath = uriFileCopier.copyUriToFile(KontaminasiSupportInput.this, filePath, defFilename);
            showPhoto();
        }
    }

    public final void showPhoto() {
        ImageSaver imageSaver = new ImageSaver();
        compressedPhotoPath = imageSaver.compressAndSaveImage(KontaminasiSupportInput.this, cameraPhotoPath, photoDirectory);
        String pendingPhotoName = compressedPhotoPath;
        photoName = pendingPhotoName.substring(pendingPhotoName.lastIndexOf('/') + 1);

        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(photoName);
        photoImage.setTag(null);

        RequestManager movPlacer = Glide.with(KontaminasiSupportInput.this);
        movPlacer.load("file://" + compressedPhotoPath).into(photoImage);
    }

    public final String getRadioValue(RadioGroup radioGroup)
    {
        if (radioGroup.getCheckedRadioButtonId() != -1)
        {
            String radioButtonText = ((RadioButton)findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();

            if (!TextUtils.isEmpty(radioButtonText))
            {
                if (radioButtonText.toLowerCase().equals("ok"))
                {
                    return "Ok";
                }
                else if (radioButtonText.toLowerCase().equals("not ok"))
                {
                    return "Not Ok";
                }
            }
        }

        return "";
    }

    public final void uploadPhotos()
    {
        ApiContainer.showTitledMainProgress(KontaminasiSupportInput.this, getResources().getString(R.string.please_wait), "Upload photo...");

        ArrayList<MultipartBody.Part> fileParts = new ArrayList<>();
        int fileForUpload = 5;
        fileForUpload = (pendingPhotos.size() < 5) ? pendingPhotos.size() : 5;

        for (int i = 0; i < fileForUpload; i++) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            pathBuilder.append(photoDirectory);
            pathBuilder.append(pendingPhotos.get(i));
            String filePath = pathBuilder.toString();

            File file = new File(filePath);
            if (file.exists())
            {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                fileParts.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));
            }
        }

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), securePrefs.getString("token"));
        ApiClient.getUploadService().uploadKontaminasiSupport(token, fileParts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                if (response.isSuccessful()) {
                    ClsReturnFoto returnValue = response.body();
                    if (returnValue.isStatus()) {
                        if (pendingPhotos.size() < 5)
                        {
                            pendingPhotos.subList(0, pendingPhotos.size()).clear();
                        }
                        else
                        {
                            pendingPhotos.subList(0,5).clear();
                        }

                        if (returnValue.getFailed_filename().size() > 0) {
                            pendingPhotos.addAll(returnValue.getFailed_filename());
                        }

                        if (pendingPhotos.size() <= 0) {
                            submitData();
                        } else {
                            uploadPhotos();
                        }
                    } else {
                        new SnackbarHelper(KontaminasiSupportInput.this, returnValue.getRemarks(), "merah");
                    }
                } else {
                    ApiContainer.showRetryDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadPhotos();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    ApiContainer.loadingDialog.dismiss();
                } catch (Exception ex) {

                }

                ApiContainer.showRetryDialog(KontaminasiSupportInput.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhotos();
                    }
                });
            }
        });
    }

    public final void setRadioValue(String currentData, RadioButton ok, RadioButton notOk)
    {
        if (currentData.equals("Ok"))
        {
            ok.setChecked(true);
        }
        else if (currentData.equals("Not Ok"))
        {
            notOk.setChecked(true);
        }
    }

    public final void setFormEnabled(boolean isEnabled)
    {
        ApiContainer.setEditTextState(lokasiInput, isEnabled);
        ApiContainer.setEditTextState(remarksInput, isEnabled);

        for (int i = 0; i < groupA1.getChildCount(); i++)
        {
            groupA1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupB1.getChildCount(); i++)
        {
            groupB1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupB2.getChildCount(); i++)
        {
            groupB2.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupB3.getChildCount(); i++)
        {
            groupB3.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupBt1.getChildCount(); i++)
        {
            groupBt1.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupBt2.getChildCount(); i++)
        {
            groupBt2.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupBt3.getChildCount(); i++)
        {
            groupBt3.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupBt4.getChildCount(); i++)
        {
            groupBt4.getChildAt(i).setEnabled(isEnabled);
        }

        for (int i = 0; i < groupC1.getChildCount(); i++)
        {
            groupC1.getChildAt(i).setEnabled(isEnabled);
        }
    }

}
