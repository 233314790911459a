package com.calnovik.new_points.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.new_points.api.ServiceNewPoints;
import com.calnovik.new_points.model.ClsEmployee;
import com.calnovik.new_points.model.ClsInputPertemuan;
import com.calnovik.new_points.model.ClsOutsandingPertemuan;
import com.calnovik.new_points.model.ClsPertemuan;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.new_points.R;

import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.meeting.adapter2.PertemuanMemberAdapter;
import app.ui.callback.InputPertemuanUploadCallback;
import app.util.ApiContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds the next meeting of a QC team: InputPertemuanActivity hands over its last
 * GetOutsandingPertemuanDetail answer ("data"); the user picks the step discussed, the date and
 * agenda, keeps the attending members, and AjaxSavePertemuan stores the meeting. Written from its
 * callers (InputPertemuanActivity, PertemuanConfirmClickListener, InputPertemuanRemoveListener,
 * InputPertemuanUploadCallback).
 */
public class InputPertemuanNextActivity extends AppCompatActivity {
    /** The member list's remove confirmation acts on this instance. */
    public static InputPertemuanNextActivity instance;

    public SecurePreferences preferences;
    public ClsOutsandingPertemuan data;

    public TextView noQcView, meetingNoView, memberEmptyView, fileNameText;
    public Spinner stepSpinner;
    public EditText dateInput, agendaInput;
    public RecyclerView memberList;
    public LinearLayout uploadLayout, filePreviewLayout;
    public Button saveButton;

    public List<ClsPertemuan.ClsPertemuanDetail> stepOptions = new ArrayList<>();
    public List<ClsEmployee> selectedMembers = new ArrayList<>();
    public PertemuanMemberAdapter memberAdapter;
    public MessageDialogHelper loadingDialog;
    public String fileName, fileUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_pertemuan_next);
        instance = this;
        preferences = new SecurePreferences(this);
        data = (ClsOutsandingPertemuan) getIntent().getSerializableExtra("data");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("header"));
        }

        noQcView = findViewById(R.id.tv_no_qc);
        meetingNoView = findViewById(R.id.tv_pertemuan_ke);
        stepSpinner = findViewById(R.id.sp_langkah);
        dateInput = findViewById(R.id.et_tanggal_pertemuan);
        agendaInput = findViewById(R.id.et_agenda);
        memberList = findViewById(R.id.rv_member);
        memberEmptyView = findViewById(R.id.tv_member_empty);
        uploadLayout = findViewById(R.id.lnr_upload);
        filePreviewLayout = findViewById(R.id.lnr_file_preview);
        fileNameText = findViewById(R.id.tv_file_name);
        saveButton = findViewById(R.id.btn_save);

        noQcView.setText(ApiContainer.nullToBlank(data.getNo_qc()));
        // The new meeting follows the last one the server counted.
        meetingNoView.setText(String.valueOf(data.getPertemuan_ke()));

        List<String> stepNames = new ArrayList<>();
        if (data.getOption_langkah() != null) {
            stepOptions.addAll(data.getOption_langkah());
        }
        for (ClsPertemuan.ClsPertemuanDetail option : stepOptions) {
            stepNames.add("Langkah " + option.getLANGKAH_KE());
        }
        stepSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, stepNames));

        // Every team member attends unless removed.
        if (data.getMember() != null) {
            for (ClsEmployee member : data.getMember()) {
                member.setSelected(true);
                selectedMembers.add(member);
            }
        }
        memberAdapter = new PertemuanMemberAdapter(this, selectedMembers);
        memberList.setLayoutManager(new LinearLayoutManager(this));
        memberList.setAdapter(memberAdapter);
        updateMemberVisibility();

        filePreviewLayout.setVisibility(View.GONE);
        // The meeting's notes file: picked (request 100), uploaded, then shown by InputPertemuanUploadCallback.
        uploadLayout.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(intent, 100);
        });
        saveButton.setOnClickListener(v -> save());
    }

    /** Shows the member list, or the empty note once every member is removed. */
    public void updateMemberVisibility() {
        memberList.setVisibility(selectedMembers.isEmpty() ? View.GONE : View.VISIBLE);
        memberEmptyView.setVisibility(selectedMembers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void save() {
        if (stepOptions.isEmpty() || dateInput.getText().toString().trim().isEmpty()) {
            ApiContainer.showTitledDialog(this, "Info", "Langkah dan tanggal pertemuan wajib diisi");
            return;
        }
        if (selectedMembers.isEmpty()) {
            ApiContainer.showTitledDialog(this, "Info", "Minimal satu anggota hadir");
            return;
        }
        ClsPertemuan.ClsPertemuanDetail detail = new ClsPertemuan.ClsPertemuanDetail();
        detail.setNO_QC(data.getNo_qc());
        detail.setPERTEMUAN_KE(data.getPertemuan_ke());
        detail.setLANGKAH_KE(stepOptions.get(stepSpinner.getSelectedItemPosition()).getLANGKAH_KE());
        detail.setTANGGAL_PERTEMUAN(dateInput.getText().toString().trim());
        detail.setAGENDA(agendaInput.getText().toString().trim());
        detail.setFILE_NAME(fileName);
        detail.setFILE_URL(fileUrl);
        ClsInputPertemuan body = new ClsInputPertemuan();
        body.setS_vw_qc_pertemuan(detail);
        body.setArray_data(selectedMembers);

        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Loading", "Submit Data..");
        ServiceNewPoints.getClientNewPoints().AjaxSavePertemuan(preferences.getString("token"), body)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsReturnValue> call, @NonNull Response<ClsReturnValue> response) {
                        loadingDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ApiContainer.showTitledDialog(InputPertemuanNextActivity.this, "Info",
                                    response.body() != null ? ApiContainer.nullToBlank(response.body().getRemarks())
                                            : "Error Code : " + response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsReturnValue> call, @NonNull Throwable t) {
                        loadingDialog.dismiss();
                        ApiContainer.showTitledDialog(InputPertemuanNextActivity.this, "Info", "Error Code : 522");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent picked) {
        super.onActivityResult(requestCode, resultCode, picked);
        if (requestCode != 100 || resultCode != RESULT_OK || picked == null || picked.getData() == null) return;
        Uri fileUri = picked.getData();
        String name = DateFormatter.formatNow("yyyyMMddHHmmss") + "."
                + MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(fileUri));
        File file = new File(new ContentUriCopier().copyUriToCache(this, fileUri, name));
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        loadingDialog = new MessageDialogHelper(this);
        loadingDialog.showMessage("Mohon tunggu", "Memproses File...");
        ApiContainer.createFileService().UploadNewPoins(RequestBody.create(MediaType.parse("text/plain"),
                preferences.getString("token")), parts).enqueue(new InputPertemuanUploadCallback(this));
    }

    @Override
    public void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
