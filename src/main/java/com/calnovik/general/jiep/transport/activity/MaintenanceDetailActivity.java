/*
 * Shows one periodic maintenance task and lets the user start it, fill its items with text or
 * photos, and close it as finished or outstanding. The detail load goes to TaskListCallback and
 * the start request to AssignCallback. Both callbacks are given this activity, so items, head and
 * the progress, failure and master layouts are state shared with them. Closing sets head's status
 * fields; then submitMaintenance gathers local photo names into filePathList. uploadPhotos sends
 * those names five at a time, dropping each sent batch, and sendSubmitData posts req once the list
 * is empty. submitMode records the step in flight so Try Again can resume it.
 */
package com.calnovik.general.jiep.transport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calnovik.general.jiep.transport.model.ClsPriodicDataPJo;
import com.calnovik.general.jiep.transport.model.ClsRetrunPriodic;
import com.calnovik.general.jiep.transport.model.ClsStartMaintenance;
import com.calnovik.general.jiep.transport.model.ClsTransmanSubmitDetail;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.general.model.ClsTaskListPjo;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.ImageCompressor;
import app.auth.account.SnackbarHelper;
import app.transport.adapter.MaintenanceDetailAdapter;
import app.transport.callback.AssignCallback;
import app.transport.callback.MaintenanceDetailListener;
import app.transport.callback.TaskListCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceDetailActivity extends AppCompatActivity {

    /**
     * Task id from the launching intent; it titles the action bar, keys the detail and start
     * requests, and starts every photo file name.
     */
    public String pid;
    public String detailJson;
    /**
     * Null if the detailData extra is absent or parsing throws, since the exception is swallowed;
     * its outstanding status list is what the Unfinish button forwards.
     */
    public ClsPriodicDataPJo priodicDataPJo;
    public Button btnStart;
    public LinearLayout layMasterAps, lnrBtnAssign;
    public LinearLayout lnrPrgsAps, lnrFailedConnectAps;
    public RecyclerView responseRecyclerView;
    public MaintenanceDetailAdapter adapter;
    public SecurePreferences securePrefs;
    public Button btnFinish, btnUnfinish;
    public ExpandableLayout expandableLayout;
    public Button btnTryAgain;
    public TextView tvFailedCode, tvFailedDesc;
    /**
     * Step Try Again resumes: 0 detail load, 1 photo upload, 2 submit, 3 start; each step sets it
     * before its request goes out.
     */
    public int submitMode ;
    /** The task's process status from the detail load (5 closed: the list shows read only). */
    public int processStatus;
    /**
     * Rows the adapter shows and the Finish check walks; camera results write file names into them
     * and the whole list is submitted as req's items.
     */
    public List<ClsTaskListPjo.Item> items = new ArrayList<>();
    /**
     * Task header, expected to be set before Start, Finish or an outstanding result mutate it,
     * since each writes to it directly.
     */
    public ClsTaskListPjo.Header head;
    /**
     * Request code for PeriodicOutstandingActivity, told apart from REQUEST_CODE_PHOTO (22) in
     * onActivityResult.
     */
    public static int T = 11;
    /**
     * Subfolder of the public pictures directory under which preview and upload look up compressed
     * photos by file name; it is also handed to the compressor.
     */
    public String pathFolder = "/1Pama/Transman/";
    public String filePath,namaFile;

    /**
     * Row whose photo is being taken, kept across the camera round trip so the result lands on
     * that row.
     */
    public int positionSelected = 0;
    public int REQUEST_CODE_PHOTO = 22;

    public String foto1Path;
    public int count = 0;
    /**
     * Local photo names still to upload; submitMaintenance rebuilds it and each successful batch
     * removes its first entries.
     */
    public List<String> filePathList = new ArrayList<>();
    /**
     * Submit body built by submitMaintenance; kept in a field so a mode 2 retry resends the same
     * object.
     */
    public ClsTransmanSubmitDetail.Data req = new ClsTransmanSubmitDetail.Data();

    public String fileName ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_detail_transport);

        securePrefs = new SecurePreferences(this);

        pid    = getIntent().getStringExtra("pid");

        try {

            detailJson = getIntent().getStringExtra("detailData");
            priodicDataPJo = new Gson().fromJson(detailJson, ClsPriodicDataPJo.class);
        } catch (Exception e) {

        }

        btnStart = findViewById(R.id.btn_start);
        layMasterAps = findViewById(R.id.ll_list_data);
        responseRecyclerView = findViewById(R.id.rv_list_isian);
        lnrBtnAssign = findViewById(R.id.ll_btn_assign);
        btnFinish = findViewById(R.id.btn_finish);
        btnUnfinish = findViewById(R.id.btn_unfinish);
        expandableLayout = findViewById(R.id.exp_master);
        lnrPrgsAps = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        lnrFailedConnectAps = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        layMasterAps = findViewById(R.id.lnr_master);

        btnTryAgain = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        tvFailedCode = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        tvFailedDesc = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(pid);
        }

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        responseRecyclerView.setLayoutManager(layoutManager);
        adapter = new MaintenanceDetailAdapter(MaintenanceDetailActivity.this);
        responseRecyclerView.setAdapter(adapter);
        adapter.maintenanceDetailListener = new MaintenanceDetailListener(this);

        // Loads the task as soon as the screen is created; until the reply is handled the progress
        // pane is shown.
        getTransmanDetail(pid);


        // action untuk button start
        btnStart.setOnClickListener( v -> {

            ClsStartMaintenance req = new ClsStartMaintenance();
            req.setPid(pid);

            // One timestamp goes into both the request and head, so a later submit carries the
            // same start time the server received.
            String _start_maintenance = ApiContainer.currentTimestamp();
            req.setStart_maintenance(_start_maintenance);

            head.setStart_maintenance(_start_maintenance);

            // Recorded so Try Again repeats the start request.
            submitMode = 3;

            // Loading state: progress shows, master and error panes hide, and the failure text is
            // reset so an earlier server remark is not left showing.
            lnrPrgsAps.setVisibility(View.VISIBLE);
            lnrFailedConnectAps.setVisibility(View.GONE);
            layMasterAps.setVisibility(View.GONE);
            tvFailedDesc.setText(this.getResources().getString(com.calnovik.onepama.R.string.failed_desc));

            String token   = securePrefs.getString("token");

            // The reply is handled by AssignCallback, which is given this activity.
            ApiContainer.createTransmanService().startMaintenance(token, req).enqueue(new AssignCallback(this));

        });

        btnFinish.setOnClickListener(v -> {


            // A row blocks finishing when it is a text row with null or empty notes, or an upload
            // row with no file path; the first such row ends the loop. Example: rows text "ok",
            // then upload with null path give complete false at the second row. Rows of any other
            // tipe_isian never block, and an empty list leaves complete true.
            boolean complete = true;
            boolean photo = false;
            boolean text  = false;

            for(int i = 0;i<items.size();i++) {

                photo = items.get(i).getTipe_isian().equals("text")
                        &&
                        (
                                items.get(i).getNotes()==null
                                        ||
                                        items.get(i).getNotes().isEmpty()
                        );

                text = items.get(i).getTipe_isian().equals("upload")
                        &&
                        (
                                items.get(i).getFile_path()==null
                        );

                if(photo || text) {
                    complete = false;
                    break;
                }
            }

            if(complete) {

                // Outstanding fields are cleared so a finish carries no outstanding reason; status
                // 5 with "Close" marks the task closed and disables Start.
                head.setOuts_id(null);
                head.setOuts_desc(null);
                head.setOuts_reason(null);

                head.setIs_start_enabled(false);
                head.setProcess_status(5);
                head.setProcess_status_desc("Close");

                head.setFinish_maintenance(ApiContainer.currentTimestamp());
                head.setExecution_date(ApiContainer.formatNow("yyyy-MM-dd"));

                submitMaintenance();

            } else {
                new SnackbarHelper(this, "Please fill all the fields!", "merah");
            }

        });

        btnUnfinish.setOnClickListener( v -> {

            Intent intent = new Intent(MaintenanceDetailActivity.this, PeriodicOutstandingActivity.class);
            // The outstanding options come from the intent's parsed detail; the chosen reason
            // comes back under request code T.
            intent.putExtra("dataOustanding", new Gson().toJson(priodicDataPJo.getOutstanding_sts()));
            startActivityForResult(intent, T);

        });


        btnTryAgain.setOnClickListener( v -> {
            // Retry resumes whichever step failed. Mode 1 re-uploads what is still in
            // filePathList, mode 2 resends the already built req, mode 3 repeats the start
            // request, and any other value reloads the detail.
            if(submitMode==1){

                uploadPhotos();

            } else if(submitMode==2){

                sendSubmitData();

            } else if(submitMode==3){

                // Replays the Start handler, which takes a fresh timestamp and resends the start
                // request.
                btnStart.performClick();

            } else {

                getTransmanDetail(pid);

            }
        } );

    }

    /**
     * An upload item's photo (MaintenanceDetailListener, the row's Ambil Foto): the camera writes to a
     * new file of the app's pictures; its result is compressed into pathFolder (onActivityResult).
     */
    public void takePhoto(int position) {
        // Example: the row at index 2 gives "<pid>_3_<yyyyMMdd_HHmmss>.jpg", so the row number in
        // the name is one-based.
        positionSelected = position;
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder != null) folder.mkdirs();
        namaFile = pid + "_" + (position + 1) + "_" + ApiContainer.formatNow("yyyyMMdd_HHmmss") + ".jpg";
        File photo = new File(folder, namaFile);
        // The raw capture path is kept for onActivityResult, which compresses it.
        filePath = photo.getAbsolutePath();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera gets a content URI from the FileProvider authority plus write permission, so
        // it can write into this app's own pictures folder.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photo));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(camera, REQUEST_CODE_PHOTO);
    }

    /**
     * An upload item's photo shown (MaintenanceDetailListener, the row's preview): one taken here lies
     * under pathFolder by its name; one the server already holds is an address.
     */
    public void previewPhoto(int position) {
        String photo = items.get(position).getFile_path();
        // A row with no photo shows nothing.
        if (photo == null) return;
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        // Server photos are loaded by Glide from their address; a bare name is resolved under the
        // public pictures directory plus pathFolder, the same place uploadPhotos reads from.
        if (photo.startsWith("http://") || photo.startsWith("https://")) {
            Glide.with(this).load(photo).into(image);
        } else {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + pathFolder + photo);
            image.setImageURI(Uri.fromFile(file));
        }
        new AlertDialog.Builder(this)
                .setTitle(items.get(position).getItem_name())
                .setView(image)
                .setPositiveButton("Tutup", null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets the screen to loading and requests the task by pid; TaskListCallback, given this
     * activity, handles the reply.
     */
    private void getTransmanDetail(String pid) {

        String token   = securePrefs.getString("token");

        // Recorded so Try Again reloads the detail.
        submitMode = 0;

        // ubah ui
        lnrPrgsAps.setVisibility(View.VISIBLE);
        lnrFailedConnectAps.setVisibility(View.GONE);
        layMasterAps.setVisibility(View.GONE);
        tvFailedDesc.setText(this.getResources().getString(com.calnovik.onepama.R.string.failed_desc));

        ApiContainer.createTransmanService().getTransmanDetail(token, pid).enqueue(new TaskListCallback(this));

    }


    public final void submitMaintenance() {

        filePathList = new ArrayList<>();

        for(int i = 0;i<items.size();i++) {

            String photo = items.get(i).getFile_path();

            if(photo!=null&&
                    !photo.contains("https://")&&
                    !photo.contains("http://")

            ) {

                filePathList.add(items.get(i).getFile_path());

            }

        }

        // req is rebuilt from the current head and items, so each close sends the latest state.
        req = new ClsTransmanSubmitDetail.Data();
        req.setHeader(head);
        req.setItems(items);


        // cek foto nya dulu
        if(filePathList.size() > 0) uploadPhotos();
        else sendSubmitData();

    }

    /**
     * Posts req. On a status true reply the dialog leads either to the summary screen or straight
     * to closing this one.
     */
    public final void sendSubmitData() {
        submitMode = 2;
        lnrPrgsAps.setVisibility(View.VISIBLE);
        lnrFailedConnectAps.setVisibility(View.GONE);
        layMasterAps.setVisibility(View.GONE);
        tvFailedDesc.setText(this.getResources().getString(com.calnovik.onepama.R.string.failed_desc));

        String token   = securePrefs.getString("token");

        ApiContainer.createTransmanService().submitTransmanDetail(token, req).enqueue(new Callback<ClsRetrunPriodic>() {
            @Override
            public void onResponse(Call<ClsRetrunPriodic> call, Response<ClsRetrunPriodic> response) {

                lnrPrgsAps.setVisibility(View.GONE);
                ClsRetrunPriodic result = response.body();

                // A failed HTTP code or empty body shows that code; a status false body shows its
                // remarks under code 500; a network failure shows 522. submitMode stays 2 in each
                // case, so Try Again resends req.
                if(response.isSuccessful()&&result!=null) {

                    if(result.isStatus()) {

                        // A final finish time in the finish info selects the summary screen;
                        // without it the activity just finishes after the dialog.
                        if(result.getFinish_info().getFinal_finish_mainteannce()!=null) {

                            lnrPrgsAps.setVisibility(View.GONE);
                            ApiContainer.showSuccessWithCallback(
                                    MaintenanceDetailActivity.this,
                                    result.getRemarks(),
                                    confirmDialog -> {

                                        Intent intent = new Intent(MaintenanceDetailActivity.this, MaintenanceFinishActivity.class);
                                        // The finish info travels as JSON and
                                        // MaintenanceFinishActivity parses it back; finish() takes
                                        // this screen off the back stack.
                                        intent.putExtra("detailData", new Gson().toJson(result.getFinish_info()));
                                        startActivity(intent);
                                        finish();

                                    });

                        } else {

                            lnrPrgsAps.setVisibility(View.GONE);
                            ApiContainer.showSuccessWithCallback(
                                    MaintenanceDetailActivity.this,
                                    result.getRemarks(),
                                    confirmDialog -> {
                                        finish();
                                    });

                        }

                    } else {
                        lnrFailedConnectAps.setVisibility(View.VISIBLE);
                        tvFailedDesc.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        ApiContainer.setErrorCode(MaintenanceDetailActivity.this, 500, tvFailedCode);
                    }

                } else {
                    lnrFailedConnectAps.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(MaintenanceDetailActivity.this, response.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsRetrunPriodic> call, Throwable t) {
                lnrPrgsAps.setVisibility(View.GONE);
                lnrFailedConnectAps.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(MaintenanceDetailActivity.this,522, tvFailedCode);
            }
        });
    }


    /**
     * Sends the first up to five names of filePathList as "files" parts, with the token as a text
     * part, and repeats until the list is empty, then submits. Example: 12 names go as 5, 5 and 2
     * in three requests, then sendSubmitData runs.
     */
    public final void uploadPhotos() {
        submitMode = 1;
        lnrPrgsAps.setVisibility(View.VISIBLE);
        lnrFailedConnectAps.setVisibility(View.GONE);
        layMasterAps.setVisibility(View.GONE);
        tvFailedDesc.setText(this.getResources().getString(com.calnovik.onepama.R.string.failed_desc));

        ArrayList<MultipartBody.Part> converted = new ArrayList<>();


        // upload at most 5 photos per request
        int batchSize = Math.min(filePathList.size(), 5);

        for(int i = 0;i<batchSize;i++) {

            StringBuilder filePathAndroid = new StringBuilder();
            filePathAndroid.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
            filePathAndroid.append(pathFolder).append(filePathList.get(i));
            File file = new File(filePathAndroid.toString());
            // A name with no file on disk is left out of the request but still counts in the batch
            // and is removed after success, so the submit goes on without it.
            if(file.exists()) {

                converted.add(MultipartBody.Part.createFormData("files", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file)));
            }

        }

        String token   = securePrefs.getString("token");

        RequestBody mainToken = RequestBody.create(MediaType.parse("text/plain"),
                token);

        // The periodic check's photos go to UploadApi's UploadFile/UploadPeriodicCheck (the code named
        // ApiClient.getService().uploadFiles, a member of no service).
        Call<ClsReturnFoto> call = ApiClient.getUploadService().uploadPeriodicCheck(
                mainToken, converted
        );

        call.enqueue(new Callback<ClsReturnFoto>() {

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {

                ClsReturnFoto result = response.body();

                if(response.isSuccessful()&&result!=null) {

                    if(result.isStatus()) {

                        // Removes exactly the batch just sent, the first min(size, 5) names,
                        // matching batchSize; a failed request keeps the list intact so a mode 1
                        // retry resends the same batch.
                        if(filePathList.size() < 5){
                            filePathList.subList(0, filePathList.size()).clear();
                        }
                        else {
                            filePathList.subList(0, 5).clear();
                        }

                        if(filePathList.size() > 0) uploadPhotos();
                        else sendSubmitData();

                    } else {
                        // ubah visibilitas layout
                        lnrPrgsAps.setVisibility(View.GONE);
                        // A status false reply shows the server remark under code 500; HTTP errors
                        // and network failures below show their code or 522.
                        lnrFailedConnectAps.setVisibility(View.VISIBLE);
                        tvFailedDesc.setText(ApiContainer.nullToBlank(result.getRemarks()));
                        ApiContainer.setErrorCode(MaintenanceDetailActivity.this, 500, tvFailedCode);
                    }

                } else {
                    // ubah visibilitas layout
                    lnrPrgsAps.setVisibility(View.GONE);
                    lnrFailedConnectAps.setVisibility(View.VISIBLE);
                    ApiContainer.setErrorCode(MaintenanceDetailActivity.this, response.code(), tvFailedCode);
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {

                lnrPrgsAps.setVisibility(View.GONE);
                lnrFailedConnectAps.setVisibility(View.VISIBLE);
                ApiContainer.setErrorCode(MaintenanceDetailActivity.this,522, tvFailedCode);

            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed capture is used; a cancelled camera leaves the row unchanged.
        if(requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK) {

            //khusus click foto
            ImageCompressor tool = new ImageCompressor();
            // The compressed copy's path is returned and only its last segment is kept, since
            // preview and upload rebuild the full path: ".../1Pama/Transman/x.jpg" becomes
            // "x.jpg".
            foto1Path = tool.compress(this, filePath, pathFolder);

            fileName = foto1Path.substring(foto1Path.lastIndexOf('/') + 1);

            items.get(positionSelected).setFile_path(fileName);
            // Taking a photo also sets notes to "sesuai", so the row carries a note as well as a
            // file.
            items.get(positionSelected).setNotes("sesuai");
            adapter.notifyItemChanged(positionSelected);

        } else if(requestCode == T && resultCode == Activity.RESULT_OK) {

            // note untuk outstanding request

            int out_id = data.getIntExtra("out_id", 0);
            // An out_id of 0, also the default when the extra is absent, means nothing was chosen
            // and nothing is submitted.
            if(out_id!=0) {

                head.setOuts_id(out_id);
                head.setOuts_desc(data.getStringExtra("out_desc"));
                head.setOuts_reason(data.getStringExtra("out_reason"));

                // disable button state
                head.setIs_start_enabled(false);

                // Status 3 "Outstanding" keeps the chosen id, description and reason; unlike
                // Finish, the required-row check is not applied before submitting.
                head.setProcess_status(3);
                head.setProcess_status_desc("Outstanding");

                head.setFinish_maintenance(ApiContainer.currentTimestamp());
                head.setExecution_date(ApiContainer.formatNow("yyyy-MM-dd"));

                submitMaintenance();

            }

        }

    }

}
