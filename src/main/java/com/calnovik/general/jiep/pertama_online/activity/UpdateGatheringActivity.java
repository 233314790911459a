/*
 * Lists gathering entries that still have room, shows the stored user's nrp, name and position,
 * and uploads a file picked for a gathering. onCreate fills the profile labels from
 * SecurePreferences and calls loadGatherings, which fetches the list with the stored token and
 * keeps entries whose aCTUAL is below jUMLAH. submitGe posts a ClsPostGE record and passes the
 * reply to GatheringCallback. onActivityResult takes a result for request code 1, copies the file
 * into cache, checks its size and calls uploadFile. uploadFile sends the file as multipart with
 * geId and tenagaAhliId and gives the reply to GatheringProgressCallback.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import app.subordinate.list.GatheringAdapter;
import app.activity.listener.GatheringCallback;
import app.activity.listener.GatheringProgressCallback;
import app.util.ApiContainer;
import app.data.remote.api.ApiClient;

import com.calnovik.general.jiep.pertama_online.model.ClsListGe;
import com.calnovik.general.jiep.pertama_online.model.ClsPostGE;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateGatheringActivity extends AppCompatActivity {

    /**
     * Static reference set in onCreate so other classes, such as the adapter and callbacks, can
     * reach the current screen. It points to the last created instance until that one is destroyed.
     */
    public static UpdateGatheringActivity instance;

    /**
     * loadingLayout shows while the list request runs, and failedLayout shows on an error status,
     * an HTTP error or a network failure. noDataLayout shows when no entry passes the filter.
     */
    public LinearLayout loadingLayout, failedLayout, noDataLayout;
    /**
     * Every submitGe call replaces it with a new helper showing a "Loading" message, so the field
     * holds only the latest one.
     */
    public MessageDialogHelper progressDialog;
    public SecurePreferences securePrefs;
    public TextView failedDescText,nrpText,nameText,positionText;
    public RecyclerView gatheringList;
    public GatheringAdapter adapter;
    /**
     * Holds the server-side name of the latest upload, rebuilt on each upload from a random UUID.
     */
    public String uploadFileName;

    /**
     * geId and tenagaAhliId are read by uploadFile for the upload request. They are set outside the
     * code shown here.
     */
    public String fileName, filePath, geId, tenagaAhliId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_gethering);
        // securePrefs must exist before the profile labels are filled and before loadGatherings
        // reads the token.
        securePrefs = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Upgrade Gathering Experience");
        }

        instance =this;
        // The shared status layouts come from the com.calnovik.onepama R class, and the
        // screen-specific views from the local R class.
        loadingLayout= findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        failedDescText = findViewById(com.calnovik.onepama.R.id.tv_failed_desc);
        TextView failedCodeText = findViewById(com.calnovik.onepama.R.id.tv_failed_code);
        Button tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        nrpText = findViewById(R.id.tv_nrp);
        nameText = findViewById(R.id.tv_nama);
        positionText = findViewById(R.id.tv_posision);

        // The labels show whatever is stored under these keys, read once here and not refreshed
        // when the list reloads.
        nrpText.setText(securePrefs.getString("nrpPertama"));
        nameText.setText(securePrefs.getString("namaKaryawan"));
        positionText.setText(securePrefs.getString("posision"));

        gatheringList = findViewById(R.id.rv_list);
        loadGatherings();

    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if it still points here, so destroying an older
        // instance after a newer one was created leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This is static and takes the activity as a parameter, so holders of the instance field can
     * call it. The progress message is shown before the request is queued, and GatheringCallback
     * receives both the activity and the posted record.
     */
    public static void submitGe(UpdateGatheringActivity activity, ClsPostGE clsPostGE) {
         activity.progressDialog = new MessageDialogHelper(activity);
         activity.progressDialog.showMessage("Loading","Insert GE Detail");
        ApiClient.getApiService().InsertIdpGEDetail(activity.securePrefs.getString("token"), clsPostGE).enqueue(new GatheringCallback(activity,clsPostGE));
    }

    /**
     * Unlike the other panels, noDataLayout is not reset here; it is set only after a successful
     * filtered result.
     */
    public final void loadGatherings() {
        gatheringList.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);

        ApiClient.getApiService().getListGE(securePrefs.getString("token")).enqueue(new Callback<ClsListGe>() {
            @Override
            public void onResponse(Call<ClsListGe> call, Response<ClsListGe> response) {
                ClsListGe body = response.body();
                // The loading panel is hidden for every response before the branch, whether or not
                // it succeeded.
                loadingLayout.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    if (body.isStatus()) {
                        gatheringList.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        List<ClsListGe.Datum> items = body.getData();
                        // A new layout manager and adapter are built on each successful load,
                        // replacing the previous rows.
                        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        gatheringList.setLayoutManager(layoutManager);
                        adapter = new GatheringAdapter(UpdateGatheringActivity.this);
                        gatheringList.setAdapter(adapter);
                        // keep only gatherings that still have open slots
                        ArrayList<ClsListGe.Datum> gatheringNotZero = new ArrayList<>();
                        for (int i = 0; i < items.size(); i++) {
                            // An entry with aCTUAL 3 and jUMLAH 5 is kept, while 5 with 5, or 6
                            // with 5, is dropped. Kept entries keep the server's order.
                            if (items.get(i).getaCTUAL() < items.get(i).getjUMLAH()) {
                                gatheringNotZero.add(items.get(i));
                            }
                        }

                        // The list made visible just above is hidden again when nothing passes the
                        // filter, and the no-data panel takes its place.
                        if(gatheringNotZero.size()>0){
                            gatheringList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);


                        }else {
                            gatheringList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // The adapter receives the filtered list even when it is empty, so its
                        // rows match what is visible.
                        adapter.gatherings = gatheringNotZero;
                        adapter.notifyDataSetChanged();
                    } else {
                        failedLayout.setVisibility(View.VISIBLE);
                        // The remarks go both into the failure panel's description, through
                        // ApiContainer.nullToBlank, and into an error dialog.
                        failedDescText.setText(ApiContainer.nullToBlank(body.getRemarks()));
                        ApiContainer.showErrorDialog(UpdateGatheringActivity.this, body.getRemarks());
                    }
                }else{
                    // On HTTP errors the failure panel is shown in place of the loading panel.
                    failedLayout.setVisibility(View.VISIBLE);
                    // an unsuccessful response carries no parsed body
                    ApiContainer.showErrorDialog(UpdateGatheringActivity.this, body != null ? body.getRemarks() : response.message());
                }
            }

            @Override
            public void onFailure(Call<ClsListGe> call, Throwable t) {
                // No failure description is written here; only the dialog carries the throwable's
                // message.
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                ApiContainer.showErrorDialog(UpdateGatheringActivity.this, t.getMessage());

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1 is handled; other codes and cancelled results
        // fall through untouched.
        if (requestCode == 1 && resultCode == RESULT_OK){

            Uri uriFile = data.getData();
            String fileExtension = ApiContainer.getFileExtension(this, uriFile);
            // The cache copy is named with a 14-digit yyyyMMddHHmmss timestamp, an underscore, 8
            // random digits and the source's extension, such as "<timestamp>_12345678.pdf".
            fileName = DateFormatter.formatNow("yyyyMMddHHmmss") + "_" +
                    ApiContainer.randomDigits(8) + "." + fileExtension;
            filePath = new ContentUriCopier().copyUriToCache(this, uriFile,
                    fileName);
            File file = new File(filePath);
            long sizeFile = file.length();
            // Two integer divisions truncate the size to whole mebibytes, so a 10.9 MiB file gives
            // 10 and passes. Only files from 11 MiB (11534336 bytes) upward are refused with the
            // dialog.
            long kbFile = sizeFile / 1024;
            long mbFile = kbFile / 1024;
            if (mbFile > 10){
                ApiContainer.showErrorDialog(this,"Maximal File 10Mb");
            }else{
                // The cache path is passed on, not the content URI, so the upload reads the local
                // copy.
                uploadFile(filePath);
            }

        }
    }

    private void uploadFile(String filePath) {
        // A non-cancelable spinner dialog covers the screen while uploading, and it is handed to
        // GatheringProgressCallback along with the reply.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Uploading file...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // The progress bar is looked up after show(), when the dialog's views exist, and its
        // spinner is tinted with the given color using SRC_IN.
        ProgressBar progressBar  = progressDialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);
        // The server-side name is "pertama_online", a random UUID, and whatever
        // ApiContainer.fileExtensionOrEmpty returns for the path; it is independent of the cache
        // file name.
        uploadFileName = "pertama_online"+ UUID.randomUUID().toString()+ ApiContainer.fileExtensionOrEmpty(filePath);
        File file = new File(filePath);
        // The whole file becomes the body of a single form part named "files", typed
        // multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // The request goes through a separate file service rather than getApiService, and it sends
        // the token, geId, tenagaAhliId and the stored "nrp" along with the part.
        parts.add(MultipartBody.Part.createFormData("files", uploadFileName, requestFile));


        // finally, execute the request
        ApiContainer.createFileService().uploadDocument(securePrefs.getString("token"), geId, tenagaAhliId, securePrefs.getString("nrp"), parts)
                .enqueue(new GatheringProgressCallback(this, progressDialog));


    }

}
