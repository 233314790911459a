package com.calnovik.general.jiep.srgs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.srgs.model.ClsPostCheckListIndex;
import com.calnovik.onepama.general.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PhotoSourceSheet;
import app.data.remote.api.ApiClient;
import app.srgs.callback.StatusFileCallback;
import app.srgs.callback.StatusIndexCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The PICA of one checklist answer that needs follow-up (the form opens it with request code 200):
 * problem identification, corrective action, due date and an optional photo are posted with the
 * answer (StatusIndexCallback), and the answer goes back to the form as RESULT_OK.
 */
public class StatusIndexActivity extends AppCompatActivity {
    public EditText problemEdit;
    public EditText correctiveEdit;
    public EditText dueDateEdit;
    public Button uploadButton;
    public Button submitButton;
    public String pidItem;
    public String pidIndex;
    public String pidIndexDetail;
    public String jawaban;
    public String attachment = "";
    public String photoPath;
    public List<ClsPostCheckListIndex> itemList = new ArrayList<>();
    public MessageDialogHelper progressDialog;
    public PhotoSourceSheet photoSheet;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_index);
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        pidItem = getIntent().getStringExtra("pid_item");
        pidIndex = getIntent().getStringExtra("pid_index");
        pidIndexDetail = getIntent().getStringExtra("pid_index_detail");
        jawaban = getIntent().getStringExtra("jawaban");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ViewUtils.configureActionBar(actionBar, true, true, "PICA"));
        }
        ((TextView) findViewById(R.id.tv_jawaban)).setText("Jawaban : " + jawaban);
        problemEdit = findViewById(R.id.edt_problem);
        correctiveEdit = findViewById(R.id.edt_corrective_action);
        dueDateEdit = findViewById(R.id.edt_due_date);
        uploadButton = findViewById(R.id.btn_upload);
        submitButton = findViewById(R.id.btn_submit);
        uploadButton.setOnClickListener(v -> {
            photoSheet = new PhotoSourceSheet(
                    c -> {
                        photoSheet.dismiss();
                        photoPath = new CameraPicker().takePhoto(this, 1);
                    },
                    g -> ViewUtils.dismissAndCreate(photoSheet).openGallery(this, 2));
            photoSheet.show(getSupportFragmentManager(), photoSheet.getTag());
        });
        submitButton.setOnClickListener(v -> {
            if (problemEdit.getText().toString().trim().isEmpty() || correctiveEdit.getText().toString().trim().isEmpty()
                    || dueDateEdit.getText().toString().trim().isEmpty()) {
                ApiContainer.showErrorDialog(this, "Problem Identification, Corrective Action dan Due Date wajib diisi");
                return;
            }
            ClsPostCheckListIndex item = new ClsPostCheckListIndex();
            item.setPid_index(pidIndex);
            item.setPid_index_detail(pidIndexDetail);
            item.setPid_item(pidItem);
            item.setJawaban(jawaban);
            item.setProblem_identification(problemEdit.getText().toString().trim());
            item.setCorrective_action(correctiveEdit.getText().toString().trim());
            item.setDue_date(dueDateEdit.getText().toString().trim());
            item.setAttachment(attachment);
            item.setSave("0");
            itemList.clear();
            itemList.add(item);
            submitData(this);
        });
    }

    public static void submitData(StatusIndexActivity activity) {
        activity.progressDialog = new MessageDialogHelper(activity);
        activity.progressDialog.showMessage("Loading", "Proses Data");
        ApiClient.getService().postAddSrgsIndexDetail(activity.prefs.getString("token", ""), activity.itemList)
                .enqueue(new StatusIndexCallback(activity));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 2 && data != null) {
            photoPath = new ContentUriCopier().copyUriToCache(this, data.getData(), DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg");
        }
        if (requestCode == 1 || requestCode == 2) {
            File file = new File(new ImageCompressor().compress(this, photoPath, "/OneApp/SRGS/"));
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            RequestBody token = RequestBody.create(ViewUtils.createFilePart(file, "files",
                    RequestBody.create(MediaType.parse("multipart/form-data"), file), parts, "text/plain"), prefs.getString("token", ""));
            progressDialog = new MessageDialogHelper(this);
            progressDialog.showMessage("Loading", "Upload Image..");
            ApiContainer.createFileService().uploadSrgsIndex(token, parts).enqueue(new StatusFileCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
