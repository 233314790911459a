/*
 * Lists locally stored follow-up fault records and uploads pending ones to the Inpro service.
 * GetList reads every tbl_inpro_followup_fault row, copies it and shows it through HistoryAdapter,
 * and the retry button runs it again. The sync menu item sends all rows whose SUBMIT is "0" to
 * SyncInproFollowUp and at the same time loads rows whose SUBMITIMAGE is "0" into the photos
 * queue. uploadPhoto walks that queue by index and uploads one row's photo file per call as
 * multipart data. When a row's file is missing or the request cannot be built, it marks that row
 * as done and moves on.
 */
package com.calnovik.inpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.HistoryAdapter;
import app.inpro.summary.FollowUpSyncCallback;
import app.inpro.summary.SubmitImageCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsSyncInpro;
import com.calnovik.inpro.model.InproReturnValue;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.orm.SugarRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class InproHistoryDoFollowUpActivity extends AppCompatActivity {

    public SecurePreferences prefs;
    public RecyclerView historyView;
    public String header;
    /**
     * Queue of rows whose photo still needs uploading; it is refilled on each sync and indexed by
     * uploadPhoto.
     */
    public List<tbl_inpro_followup_fault> photos = new ArrayList<>();
    public HistoryAdapter historyAdapter;
    public LinearLayout failedConnectLayout, loadingLayout, noDataLayout;
    public Button tryAgainButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        SplitCompat.installActivity(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_history_do_follow_up);

        prefs = new SecurePreferences(this);

        Intent i = getIntent();
        header = i.getStringExtra("header");

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);

        historyView = findViewById(R.id.rv_history_mt);

        LinearLayoutManager linearlayoutManager = ViewUtils.configureLinearLayoutManager(historyView, true, LinearLayoutManager.VERTICAL, false);

        historyView.setLayoutManager(linearlayoutManager);

        ActionBar ac = getSupportActionBar();
        if (ac != null) {

            ViewUtils.appendToActionBar(ViewUtils.configureActionBar(ac, true, true, "History "), header, ac);
        }

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });

        // Loads the list once at start; it reads only the local database.
        GetList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the refresh menu, whose sync item starts the upload in onOptionsItemSelected.
        getMenuInflater().inflate(com.calnovik.onepama.R.menu.refresh, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
        }else if(id == com.calnovik.onepama.R.id.sync) {

            // uploadPhoto hides this loading view once its index passes the end of the photo
            // queue.
            loadingLayout.setVisibility(View.VISIBLE);

            // SUBMIT = '0' selects records not yet sent, and all of them go in one sync request.
            String[] condition = { "0"};
            List<tbl_inpro_followup_fault> photosAdd = SugarRecord.find(tbl_inpro_followup_fault.class, "SUBMIT = ?", condition);
            String[] conditionImage = { "0"};
            // The photo queue uses its own flag, so it can hold rows whose records were already
            // sent.
            List<tbl_inpro_followup_fault> photo = SugarRecord.find(tbl_inpro_followup_fault.class, "SUBMITIMAGE = ?", conditionImage);

            // The list is refilled in place rather than reassigned, so uploadPhoto reads the queue
            // this sync built.
            photos.clear();
            photos.addAll(photo);

            ClsSyncInpro sync = new ClsSyncInpro();
            sync.setList_t_followup_fault(photosAdd);

            Call<ClsSyncInpro> call = ServiceInpro.getClientInpro().SyncInproFollowUp(prefs.getString("token"), sync);
            call.enqueue(new FollowUpSyncCallback(InproHistoryDoFollowUpActivity.this));
        }

        // super is called for every item, including after home and sync.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a fresh copy of every stored row whatever its SUBMIT or SUBMITIMAGE flags, and the
     * no-data view when the table is empty. It runs synchronously, so the loading view is shown
     * and hidden within the same call.
     */
    public void GetList(){

        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        historyView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        /* Setup Data */
        List<tbl_inpro_followup_fault> listMT = SugarRecord.listAll(tbl_inpro_followup_fault.class);

        Log.d("INPRO : ", String.valueOf(listMT));
        int mt = listMT.size();

        if (mt > 0) {

            List<tbl_inpro_followup_fault> list = new ArrayList<>();

            // Copies the fields listed below into new objects so the adapter does not hold the
            // rows listAll returned; any field not copied stays at its default.
            for (tbl_inpro_followup_fault lMT : listMT) {

                tbl_inpro_followup_fault setMT = new tbl_inpro_followup_fault();

                setMT.setPid(lMT.getPid());
                setMT.setTanggal(lMT.getTanggal());
                setMT.setNrp(lMT.getNrp());
                setMT.setNama(lMT.getNama());
                setMT.setDept(lMT.getDept());
                setMT.setPeriode(lMT.getPeriode());
                setMT.setWeek(lMT.getWeek());
                setMT.setRemarks(lMT.getRemarks());
                setMT.setPendampingan(lMT.getPendampingan());
                setMT.setSimulator(lMT.getSimulator());
                setMT.setPhoto(lMT.getPhoto());
                setMT.setInstruktur(lMT.getInstruktur());
                setMT.setDistrict(lMT.getDistrict());
                setMT.setSubmit(lMT.getSubmit());
                setMT.setSubmit_image(lMT.getSubmit_image());

                list.add(setMT);

            }

            historyAdapter = new HistoryAdapter(InproHistoryDoFollowUpActivity.this, list, header);
            historyView.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();

            historyView.setVisibility(View.VISIBLE);

        } else {


            noDataLayout.setVisibility(View.VISIBLE);

        }

        loadingLayout.setVisibility(View.GONE);

    }

    /**
     * Handles the single row at index and returns. When the index is past the end, for example 3
     * in a queue of 3, it hides the loading view and shows the success message. A missing file or
     * an exception marks that row's SUBMITIMAGE as '1' by PID and moves directly to index + 1.
     * After a request is queued, SubmitImageCallback receives the PID and index, and this method
     * does not advance past an uploaded photo by itself.
     */
    public final void uploadPhoto(final int  index) {
        if (photos != null) {
            if (index < photos.size()) {
                tbl_inpro_followup_fault mcMT = photos.get(index);

                // The row stores only a file name; the full path is the storage directory from
                // DateFormatter, a separator and that name, for example dir/photo.jpg.
                String filePath = app.util.DateFormatter.getStorageDir() + File.separator + mcMT.getPhoto();
                String pid = mcMT.getPid();

                try {
                    File file = new File(filePath);

                    if(file.exists()){
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("multipart/form-data"), file);

                        ArrayList<MultipartBody.Part> file_part = new ArrayList<MultipartBody.Part>();
                        // The file goes in a part named "files"; the token is sent as a separate
                        // text/plain body.
                        file_part.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

                        Call<InproReturnValue> call = ServiceInpro.getClientFileInpro().UploadMCMT(token, file_part);

                        call.enqueue(new SubmitImageCallback(InproHistoryDoFollowUpActivity.this, pid, index));
                    }else{
                        // A missing file takes the row off the photo queue by PID, then skips
                        // straight to the next index.
                        SugarRecord.executeQuery("UPDATE TBLINPROFOLLOWUPFAULT SET SUBMITIMAGE='1' WHERE PID = ?", pid);
                        uploadPhoto(index + 1);
                    }
                }catch (Exception e){
                    // Any exception while building or queuing the request is handled like a
                    // missing file, so one bad row does not stop the queue.
                    SugarRecord.executeQuery("UPDATE TBLINPROFOLLOWUPFAULT SET SUBMITIMAGE='1' WHERE PID = ?", pid);
                    uploadPhoto(index + 1);
                }


            } else {
                loadingLayout.setVisibility(View.GONE);
                ApiContainer.showTitledMessage(InproHistoryDoFollowUpActivity.this, "Info", "Image berhasil tersimpan.. !");
            }
        }
    }


}
