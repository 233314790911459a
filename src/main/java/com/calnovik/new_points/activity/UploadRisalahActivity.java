package com.calnovik.new_points.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsKriteriaImprovement;
import com.calnovik.new_points.model.ClsRisalah;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.ui.callback.UploadRisalahCallback;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The team's minutes of a QC (document position 11): the improvement criterion picked among the
 * master's (GetMasterUploadRisalah), the minutes' file picked and uploaded (UploadNewPoins, handled by
 * UploadRisalahCallback), both sent with AjaxSaveUploadRisalah for the minutes' validation.
 */
public class UploadRisalahActivity extends AppCompatActivity {
    public SecurePreferences preferences;
    public String header, noQc, namaTim;
    public MessageDialogHelper loadingDialog;
    public String fileName, fileUrl, selectedFilePath;

    public LinearLayout progressLayout, failedLayout, masterLayout, uploadLayout, uploadedLayout;
    public TextView failedDescView, failedCodeView, noQcView, namaTimView, fileNameText;
    public RadioGroup criteriaGroup;
    public ImageView cancelFileImage;
    public Button tryAgainButton, submitButton;
    public List<ClsKriteriaImprovement.Datum> criteria = new ArrayList<>();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.new_points.R.layout.activity_upload_risalah);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        noQc = getIntent().getStringExtra("no_qc");
        namaTim = getIntent().getStringExtra("nama_tim");
        loadingDialog = new MessageDialogHelper(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        failedDescView = findViewById(R.id.tv_failed_desc);
        failedCodeView = findViewById(R.id.tv_failed_code);
        masterLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_master);
        noQcView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nomor_qc);
        namaTimView = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_tim);
        criteriaGroup = findViewById(com.calnovik.onepama.new_points.R.id.rg_kriteria);
        uploadLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_ambil_file_xls);
        uploadedLayout = findViewById(com.calnovik.onepama.new_points.R.id.lnr_pre_file_xls);
        fileNameText = findViewById(com.calnovik.onepama.new_points.R.id.tv_nama_file_xls);
        cancelFileImage = findViewById(com.calnovik.onepama.new_points.R.id.img_cancel_file_xls);
        submitButton = findViewById(com.calnovik.onepama.new_points.R.id.btn_submit);

        noQcView.setText(noQc);
        namaTimView.setText(namaTim);

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"application/pdf",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword"});
                startActivityForResult(intent, 100);
            }
        });
        cancelFileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedFilePath != null) new File(selectedFilePath).delete();
                fileName = null;
                fileUrl = null;
                fileNameText.setText("");
                uploadLayout.setVisibility(View.VISIBLE);
                uploadedLayout.setVisibility(View.GONE);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (criteriaGroup.getCheckedRadioButtonId() == -1) {
                    ApiContainer.showTitledDialog(UploadRisalahActivity.this, "Info", "Mohon pilih Kriteria Improvement !");
                } else if (fileUrl == null || fileUrl.isEmpty()) {
                    ApiContainer.showTitledDialog(UploadRisalahActivity.this, "Info", "Mohon upload file !");
                } else {
                    submit();
                }
            }
        });

        getData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** Loads the improvement criteria as one radio button each. */
    public final void getData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.GONE);
        failedDescView.setText(getResources().getString(R.string.failed_desc));
        ServiceNewPoints.getClientNewPoints().GetMasterUploadRisalah(preferences.getString("token"), noQc)
                .enqueue(new Callback<ClsKriteriaImprovement>() {
                    @Override
                    public void onResponse(Call<ClsKriteriaImprovement> call, Response<ClsKriteriaImprovement> response) {
                        progressLayout.setVisibility(View.GONE);
                        ClsKriteriaImprovement body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            failedLayout.setVisibility(View.VISIBLE);
                            ApiContainer.setErrorCode(UploadRisalahActivity.this, response.code(), failedCodeView);
                        } else if (!body.isStatus()) {
                            failedLayout.setVisibility(View.VISIBLE);
                            failedDescView.setText(ApiContainer.nullToBlank(body.getRemarks()));
                            ApiContainer.setErrorCode(UploadRisalahActivity.this, 500, failedCodeView);
                        } else {
                            criteria = body.getData() == null ? new ArrayList<ClsKriteriaImprovement.Datum>() : body.getData();
                            criteriaGroup.removeAllViews();
                            for (int i = 0; i < criteria.size(); i++) {
                                RadioButton option = new RadioButton(UploadRisalahActivity.this);
                                option.setId(View.generateViewId());
                                option.setTag(i);
                                option.setText(ApiContainer.nullToBlank(criteria.get(i).getCategory_desc()));
                                option.setChecked(criteria.get(i).isSelected());
                                criteriaGroup.addView(option);
                            }
                            masterLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsKriteriaImprovement> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                        ApiContainer.setErrorCode(UploadRisalahActivity.this, 522, failedCodeView);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri fileUri = data.getData();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(fileUri));
            String localName = DateFormatter.formatNow("yyyyMMddHHmmss") + "." + extension;
            selectedFilePath = new ContentUriCopier().copyUriToCache(this, fileUri, localName);
            loadingDialog.showMessage("Mohon tunggu", "Memproses File...");

            File file = new File(selectedFilePath);
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
            ApiContainer.createFileService().UploadNewPoins(token, parts).enqueue(new UploadRisalahCallback(this));
        }
    }

    /** Sends the uploaded minutes with the picked criterion. */
    public final void submit() {
        RadioButton checked = findViewById(criteriaGroup.getCheckedRadioButtonId());
        ClsRisalah param = new ClsRisalah();
        param.setNO_QC(noQc);
        param.setKI_UPLOAD_FILENAME(fileName);
        param.setDNS_FILEPATH(fileUrl);
        param.setKriteriaImproveement(criteria.get((Integer) checked.getTag()).getCategory_desc());

        DateFormatter.showProgress(this, getResources().getString(R.string.please_wait), "Submit data...");
        ServiceNewPoints.getClientNewPoints().AjaxSaveUploadRisalah(preferences.getString("token"), param)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        dismissProgress();
                        ClsReturnValue body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            retry();
                        } else if (body.isStatus()) {
                            ApiContainer.showSuccessWithCallback(UploadRisalahActivity.this, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    finish();
                                }
                            });
                        } else {
                            new SnackbarHelper(UploadRisalahActivity.this, body.getRemarks(), "merah");
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                        dismissProgress();
                        retry();
                    }
                });
    }

    private void retry() {
        ApiContainer.showRetryCallback(this, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                submit();
            }
        });
    }

    private static void dismissProgress() {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
