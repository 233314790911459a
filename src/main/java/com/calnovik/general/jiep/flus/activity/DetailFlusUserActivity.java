/*
 * Shows the detail rows of one follow-up task, lets the user attach photo evidence to a row, and
 * submits the finished rows to the server. onCreate reads the task id and status from the intent
 * and loads the rows with loadTimeline, which hands them to refreshAdapter. Evidence goes from
 * openCamera or openGallery through onActivityResult. That method compresses the image, stores its
 * path in imagePath and passes the pid of the row at selectedIndex to uploadEvidence; a successful
 * upload reloads only the evidence paths. The submit button first rebuilds followUpList with
 * isFollowUpComplete and only then calls submitFollowUp, and each network step swaps the progress
 * layout for the content layout while it runs.
 */
package com.calnovik.general.jiep.flus.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.flus.model.FlusReturn;
import com.calnovik.general.jiep.flus.model.HasilFollowUp;
import com.calnovik.general.jiep.flus.model.HasilFollowUpReturn;
import com.calnovik.general.jiep.flus.model.TasklistDetail;
import com.calnovik.general.jiep.flus.model.TimelineReturn;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.GalleryHelper;
import app.documents.ImageSaver;
import app.documents.UriFileCopier;
import app.main.core.screen.flus.adapter.DetailFlusAdapter;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.data.remote.api.ApiClient;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

/**
 * Every server call here is an enqueued Retrofit call. On Android its callbacks run on the main
 * thread, which is why they can change view visibility and open dialogs directly.
 */
public class DetailFlusUserActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout,submitLayout;
    public RelativeLayout contentLayout;
    public DetailFlusAdapter adapter;
    /**
     * Rows of the task as the server returned them. The adapter, the evidence handlers and
     * isFollowUpComplete all read this same list, and positions in it are the indexes that
     * selectedIndex and deleteEvidence use.
     */
    public List<TasklistDetail> tasklistDetails = new ArrayList<>();
    public SecurePreferences preferences;
    public String taskId = "";
    /**
     * Task status from the intent extra "status", defaulting to 0, passed unchanged to every
     * adapter that refreshAdapter builds.
     */
    public int taskStatus = 0;
    public Button submitButton;
    /**
     * Index into tasklistDetails of the row whose evidence is being captured. It must be set
     * before openCamera or openGallery, because onActivityResult reads the pid from this row when
     * the picture comes back.
     */
    public int selectedIndex;
    /**
     * Target folder given to ImageSaver for gallery images; camera images go to
     * DateFormatter.getFolderPath() instead.
     */
    public String uploadFolder = "/1Pama/StrategicManagement/";
    /**
     * Payload for submitFollowUp, rebuilt from scratch on each isFollowUpComplete call.
     */
    public List<HasilFollowUp> followUpList = new ArrayList<>();
    public String galleryImagePath;
    /**
     * Path of the image to upload, shared by createImageFile, onActivityResult and uploadEvidence.
     * It first names the camera temp file and is then replaced by the path of the compressed copy.
     */
    public String imagePath = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_flus_user);

        preferences = new SecurePreferences(this);
        getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // getExtras() must not be null here, so the launching intent has to carry extras. A
        // missing "task_id" leaves taskId null for the detail request.
        taskId = getIntent().getExtras().getString("task_id");
        recyclerView = findViewById(R.id.rvData);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        contentLayout = findViewById(R.id.lView);
        submitLayout = findViewById(R.id.lSubmit);
        submitButton = findViewById(R.id.btnSubmit);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DetailFlusUserActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Follow Up Deviasi \nPengantaran");
        }

        taskStatus = getIntent().getIntExtra("status", 0);

        // false clears the list and appends the fetched rows, since this is the first load.
        loadTimeline(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("test","is true = "+isFollowUpComplete());
                // isFollowUpComplete runs twice here, once for the log and once for the decision.
                // Each run rebuilds followUpList, so the list that gets submitted comes from the
                // second run.
                if(isFollowUpComplete()){
                    submitFollowUp();
                }else{
                    ApiContainer.showMessageDialog(DetailFlusUserActivity.this,"Masih ada field yang belum terisi !");
                    // The check turned the progress layout on, so it is hidden again when the form
                    // is incomplete.
                    progressLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the action bar's up arrow is handled, and it closes this screen.
        switch(item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends followUpList, as built by the last isFollowUpComplete call, together with the stored
     * token. On a true status, both this screen and the timeline screen close after the user
     * confirms. On a false status the form is shown again for correction.
     */
    public void submitFollowUp(){
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ApiClient.getFlusApi().updateDataCnc(preferences.getString("token"),followUpList)
                .enqueue(new Callback<HasilFollowUpReturn>() {
                    @Override
                    public void onResponse(Call<HasilFollowUpReturn> call, Response<HasilFollowUpReturn> response) {
                        if(response.isSuccessful()){
                            if(response.body().getStatus()) {
                                progressLayout.setVisibility(View.GONE);
                                ApiContainer.showSuccessWithCallback(DetailFlusUserActivity.this,response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        // The timeline screen is finished through its static field,
                                        // which is set only while that screen is alive.
                                        if (TimelineFlusActivity.currentActivity != null) {
                                            TimelineFlusActivity.currentActivity.finish();
                                        }
                                        DetailFlusUserActivity.this.finish();
                                    }
                                });

                            }else{
                                ApiContainer.showMessageWithCallback(DetailFlusUserActivity.this, "Info" , response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        contentLayout.setVisibility(View.VISIBLE);
                                        progressLayout.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }else{
                            // Retrofit leaves body() null for unsuccessful HTTP replies, so this
                            // normally falls back to the HTTP status message. The progress layout
                            // stays up, and confirming the dialog resends the same list.
                            String remarks = response.body() != null ? response.body().getRemarks() : response.message();
                            ApiContainer.showInfoWithCallback(DetailFlusUserActivity.this,remarks,new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    submitFollowUp();
                                }
                            });
                        }
                    }

                    // A transport failure restores the form first, then offers a dialog whose Ok
                    // resends and whose Kembali only dismisses it.
                    @Override
                    public void onFailure(Call<HasilFollowUpReturn> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        View.OnClickListener retryListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitFollowUp();
                            }
                        };
                        try {
                            LovelyStandardDialog dialog = new LovelyStandardDialog(DetailFlusUserActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            dialog.setTopColorRes(com.calnovik.onepama.R.color.rejected);
                            dialog.setIcon(com.calnovik.onepama.R.drawable.ic_sentiment_dissatisfied);
                            dialog.setTitle("Failed");
                            dialog.setMessage("Silahkan Coba Lagi");
                            dialog.setPositiveButton("Ok", retryListener);
                            dialog.setNegativeButton("Kembali", null);
                            dialog.show();
                        } catch (Exception e) {
                            // Any failure while building or showing the dialog, such as a
                            // finishing activity, is only logged.
                            Log.d("error", e.toString());
                        }
                    }
                });
    }

    /**
     * Copies every enabled row into followUpList, stamping all copies with one shared follow-up
     * time. It then reports whether each copy has evidence path, CNC result, deviation reason and
     * action plan set. Disabled rows are neither copied nor checked. An empty list, for example
     * when no row is enabled, makes allMatch return true, so the submit goes ahead with nothing in
     * it. The progress layout is shown here, and hiding it is left to the caller.
     */
    public boolean isFollowUpComplete(){
        progressLayout.setVisibility(View.VISIBLE);

        String followUpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        followUpList.clear();

        // An exception in a row's getters is logged and ends the loop. The rows already copied
        // stay in the list and are still checked.
        try{
            for(TasklistDetail data: tasklistDetails){
                if(data.getIs_enabled()){
                    HasilFollowUp hasilFollowUp = new HasilFollowUp();
                    hasilFollowUp.setPid(data.getPid());
                    hasilFollowUp.setFollowup_date(followUpDate);
                    hasilFollowUp.setEvidence_path(data.getEvidence_path());
                    hasilFollowUp.setReason_deviasi(data.getReason_deviasi());
                    hasilFollowUp.setTrayek_session(data.getTrayek_session());
                    hasilFollowUp.setIs_enabled(data.getIs_enabled());
                    hasilFollowUp.setResult_cnc(data.getResult_cnc());
                    hasilFollowUp.setObs_action_plan(data.getObs_action_plan());
                    hasilFollowUp.setTask_id(data.getTask_id());
                    followUpList.add(hasilFollowUp);
                }
            }
        }catch(Exception w){
            Log.d("ok",w.toString());
        }

        // Only null counts as missing; an empty string passes this check.
        return followUpList.stream()
                .allMatch((HasilFollowUp item) ->
                        item.getEvidence_path() != null &&
                                item.getResult_cnc() != null &&
                                item.getReason_deviasi() != null &&
                                item.getObs_action_plan() != null);
    }

    /**
     * Fetches the task's rows with the stored token and taskId. With isRefresh false the list is
     * cleared and refilled. With true, only each row's evidence path is copied over by position,
     * so the server must return the rows in the same order and no more of them than are already
     * held. The content layout stays hidden until refreshAdapter shows it, and that happens only
     * on a true status.
     */
    public void loadTimeline(boolean isRefresh) {
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        if(!isRefresh)
            tasklistDetails.clear();

        ApiClient.getFlusApi().getTasklistDetail(preferences.getString("token"), taskId)
                .enqueue(new Callback<TimelineReturn>() {
                    @Override
                    public void onResponse(Call<TimelineReturn> call, Response<TimelineReturn> response) {
                        // A null body, which includes any non-2xx reply, shows the
                        // connection-failed layout rather than the no-data one.
                        if (response.body() == null) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                        } else if (response.body().getStatus()) {
                            if(isRefresh) {
                                // Example: with three rows held and three returned, local row 1
                                // takes the evidence path of returned item 1. Its reason, result
                                // and action plan entered on this screen keep their values.
                                for(int i = 0; i < response.body().getData().size(); i++) {
                                    tasklistDetails.get(i).setEvidence_path(response.body().getData().get(i).getEvidence_path());
                                }
                            } else {
                                tasklistDetails.addAll(response.body().getData());
                            }


                            refreshAdapter();
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Reached on every onResponse path, so the spinner is hidden after any
                        // reply.
                        progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<TimelineReturn> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        Log.d("error", t.toString());
                    }
                });
    }

    /**
     * Builds a new adapter over the shared list on each call instead of updating the old one. It
     * then reveals the content layout, which every loading step hid.
     */
    public void refreshAdapter() {
        adapter = new DetailFlusAdapter(this, tasklistDetails, taskStatus);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the camera with EXTRA_OUTPUT pointing at a fresh temp file, so the full-size photo is
     * written there. onActivityResult therefore reads it through imagePath rather than from the
     * result intent. Nothing happens when no camera app resolves or the file can't be created.
     */
    public void openCamera(){
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.d("error", ex.toString());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a FileProvider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.calnovik.onepama.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // 102 is the request code that onActivityResult treats as a camera result.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    public void openGallery(){
        new GalleryHelper().openGallery(this, 101); // Request code 101 for gallery
    }

    /**
     * createTempFile inserts a unique number between prefix and suffix, so two shots in the same
     * second still get distinct files. They are named like flus_<yyyyMMdd_HHmmss>_<number>.jpg in
     * the app's external Pictures folder. The path is also stored in imagePath as a side effect.
     */
    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "flus_" + timeStamp + "_";
        File storageDir = DetailFlusUserActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path for use with ACTION_VIEW intents
        imagePath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the temp file at imagePath is passed to DateFormatter.resizeBitmap with
        // 640 and 480 and written as JPEG at quality 50. The copy keeps the same file name and
        // goes into DateFormatter.getFolderPath(), and that copy is uploaded for the row at
        // selectedIndex.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // Compress imagePath
            File newDirectory = new File(DateFormatter.getFolderPath());
            if (!newDirectory.exists()) {
                // mkdir creates only the last level. The parent check below uses mkdirs, so
                // missing ancestors are still created before writing.
                newDirectory.mkdir();
            }
            try {
                File fl = new File(imagePath);
                String compressedPath = newDirectory.getAbsolutePath() + File.separator + fl.getName();
                File parentDirectory = new File(compressedPath).getParentFile();
                if (!parentDirectory.exists()) {
                    parentDirectory.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(compressedPath);
                    DateFormatter.resizeBitmap(fl, 640, 480).compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }
                imagePath = new File(compressedPath).getAbsolutePath();
                uploadEvidence(tasklistDetails.get(selectedIndex).getPid());
            } catch (Exception e) {
                // Any failure here is only printed. No upload starts, and imagePath keeps
                // whichever path it held at that point.
                e.printStackTrace();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                try {
                    Uri selectedImageUri = data.getData();
                    String timestamp = DateFormatter.formatTimestamp("yyyyMMdd_HHmmss");
                    String namaFile = timestamp + ".jpg";
                    UriFileCopier uriFileCopier = new UriFileCopier();
                    galleryImagePath = uriFileCopier.copyUriToFile(this,
                            selectedImageUri,
                            namaFile);

                    imagePath = new ImageSaver().compressAndSaveImage(this,galleryImagePath,uploadFolder);

                    uploadEvidence(tasklistDetails.get(selectedIndex).getPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 101 && resultCode == RESULT_CANCELED) {
            // A cancelled gallery pick clears imagePath. A cancelled camera shot matches no branch
            // and leaves imagePath on the unused temp file.
            imagePath = null;
        }
    }

    /**
     * Uploads the file at imagePath as the multipart part "files" for the given pid; unlike the
     * other calls, it sends no token. A true status reloads evidence paths through
     * loadTimeline(true) after the user confirms, and a false status only shows the form again.
     * Both an unsuccessful reply and a transport failure offer a retry of the same file.
     */
    public void uploadEvidence(String pid) {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        Log.d("pid", pid);
        // imagePath must be set here. OkHttp reads the file when the request body is written, so
        // the file must still exist at that moment.
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        ApiClient.getUploadService().uploadFlusCnc(pid, body)
                .enqueue(new Callback<TimelineReturn>() {
                    @Override
                    public void onResponse(Call<TimelineReturn> call, Response<TimelineReturn> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            progressLayout.setVisibility(View.GONE);
                            if (response.body().getStatus()) {
                                ApiContainer.showMessageWithCallback(DetailFlusUserActivity.this, "INFO", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        loadTimeline(true);
                                    }
                                });
                            } else {
                                ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        contentLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        } else {
                            progressLayout.setVisibility(View.GONE);
                            String errorMessage = "Gagal Upload Coba Lagi !";
                            ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", errorMessage, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    retryUpload(pid, dialog);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<TimelineReturn> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", "Gagal Upload Coba Lagi !", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                retryUpload(pid, dialog);
                            }
                        });
                    }
                });
    }

    /**
     * Shows the form, then uploadEvidence hides it again and resends the current imagePath for the
     * same pid.
     */
    public void retryUpload(String pid, SweetAlertDialog dialog) {
        contentLayout.setVisibility(View.VISIBLE);
        uploadEvidence(pid);
    }

    /**
     * Asks the server to drop the evidence of pid. On a true status it clears evidence_path on the
     * row at position locally and redraws without refetching. position must be that row's index in
     * tasklistDetails. Failures of either kind offer a retry with the same arguments.
     */
    public void deleteEvidence(String pid, int position) {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        ApiClient.getFlusApi().deleteFlusEvidence(preferences.getString("token"), pid)
                .enqueue(new Callback<FlusReturn>() {
                    @Override
                    public void onResponse(Call<FlusReturn> call, Response<FlusReturn> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            progressLayout.setVisibility(View.GONE);
                            if (response.body().getStatus()) {
                                ApiContainer.showMessageWithCallback(DetailFlusUserActivity.this, "INFO", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        tasklistDetails.get(position).setEvidence_path(null);
                                        refreshAdapter();
                                    }
                                });
                            } else {
                                ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog dialog) {
                                        contentLayout.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        } else {
                            // As in submitFollowUp, body() is null for unsuccessful replies, so
                            // remarks is normally the HTTP status message.
                            String remarks = response.body() != null ? response.body().getRemarks() : response.message();
                            progressLayout.setVisibility(View.GONE);
                            ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", remarks, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    retryDelete(pid, position, dialog);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<FlusReturn> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        ApiContainer.showTitledDialogWithCallback(DetailFlusUserActivity.this, "INFO", t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                retryDelete(pid, position, dialog);
                            }
                        });
                    }
                });
    }

    /**
     * Shows the form again, then deleteEvidence hides it and repeats the call for the same pid and
     * position.
     */
    public void retryDelete(String pid, int position, SweetAlertDialog dialog) {
        contentLayout.setVisibility(View.VISIBLE);
        deleteEvidence(pid, position);
    }

}
