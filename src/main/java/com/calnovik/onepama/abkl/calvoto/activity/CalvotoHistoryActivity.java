/*
 * GetList shows the records not yet uploaded for the current mode. The sync menu item sends rows
 * and images still unsubmitted to the server through ServiceAbkl with the stored token. Just
 * before that request, the images field is refilled with the images of that mode's category that
 * are not yet uploaded. startUploadAt and uploadImageAt then walk that list by index, one file
 * request at a time. At the end of the list they dismiss the progress dialog and show a dialog
 * that restarts the screen.
 */
package com.calnovik.onepama.abkl.calvoto.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.api.ServiceAbkl;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_asset;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_calvoto;
import com.calnovik.onepama.table.calvoto.tbl_calvoto_image;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.text.ViewUtils;
import com.orm.SugarRecord;
import app.util.ApiContainer;
import app.calvoto.listener.CalvotoAssetSyncCallback;
import app.calvoto.listener.CalvotoHistorySyncCallback;
import app.calvoto.listener.CalvotoImageUploadCallback;
import app.asset.list.AssetHistoryAdapter;
import app.auth.account.DateFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Lists unuploaded local records and pushes them to the server. Mode 1 covers assets with images
 * in category "AS"; mode 2 covers calvoto records with images in category "AT". Any other mode shows
 * nothing and sync does nothing.
 */
public class CalvotoHistoryActivity extends AppCompatActivity {

    /**
     * GetList shows prgsMaster while it queries and then shows either the list or nodata.
     * failledConnect is only ever hidden in this code.
     */
    public RelativeLayout failledConnect, nodata, prgsMaster;
    public Button tryAgain;
    public RecyclerView rvHistoryMT;
    public SecurePreferences preferences;

    public String headers;
    /**
     * Read from the Intent with a default of 0, which matches neither mode, so the list stays
     * hidden and sync does nothing.
     */
    public int mode;

    /**
     * Queries run synchronously on the calling thread, so the progress view is hidden again at the
     * end of the same call. Each row is copied field by field, and only the listed fields reach
     * the adapter.
     */
    public void GetList(){
        failledConnect.setVisibility(View.GONE);
        prgsMaster.setVisibility(View.VISIBLE);
        rvHistoryMT.setVisibility(View.GONE);
        nodata.setVisibility(View.GONE);
        if (mode == 1){
            String[] whereQuery = {"0"};
            List<tbl_calvoto_asset> ls_asset = SugarRecord.find(tbl_calvoto_asset.class, "UPLOADED = ? ",whereQuery);
            if (ls_asset.size()>0) {

                ArrayList<tbl_calvoto_asset> prsnForInsertions = new ArrayList<>();
                for (tbl_calvoto_asset nDetails : ls_asset) {
                    tbl_calvoto_asset preson = new tbl_calvoto_asset();
                    preson.setPID(nDetails.getPID());
                    preson.setID_ASSET(nDetails.getID_ASSET());
                    preson.setNO_ASSET(nDetails.getNO_ASSET());
                    preson.setNAMA_ASSET(nDetails.getNAMA_ASSET());
                    preson.setSERIAL_NO(nDetails.getSERIAL_NO());
                    preson.setNO_PO(nDetails.getNO_PO());
                    preson.setLOKASI(nDetails.getLOKASI());
                    preson.setDEPT_PIC(nDetails.getDEPT_PIC());
                    preson.setTANGGAL(nDetails.getTANGGAL());
                    preson.setLONGITUDE(nDetails.getLONGITUDE());
                    preson.setLATITUDE(nDetails.getLATITUDE());
                    preson.setREMARKS(nDetails.getREMARKS());
                    preson.setDISTRICT(nDetails.getDISTRICT());
                    preson.setCREATED_BY(nDetails.getCREATED_BY());
                    preson.setCREATED_DATE(nDetails.getCREATED_DATE());
                    preson.setAPV_FA(nDetails.getAPV_FA());
                    preson.setAPV_FA_DATE(nDetails.getAPV_FA_DATE());
                    preson.setSUBMIT(nDetails.getSUBMIT());
                    prsnForInsertions.add(preson);
                }
                // The adapter takes the asset list and null for the calvoto list in mode 1. Mode 2
                // below passes them the other way round.
                adapter = new AssetHistoryAdapter(CalvotoHistoryActivity.this, prsnForInsertions, null, mode, headers);
                rvHistoryMT.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                rvHistoryMT.setVisibility(View.VISIBLE);
            }else {
                // With no matching rows, the recycler stays hidden and only the no-data view is
                // visible.
                nodata.setVisibility(View.VISIBLE);
            }
        }else {
            if (mode == 2){
                String[] whereQuery = {"0"};
                List<tbl_calvoto_calvoto> ls_calvoto = SugarRecord.find(tbl_calvoto_calvoto.class, "UPLOADED = ? ",whereQuery);
                if (ls_calvoto.size()>0) {

                    ArrayList<tbl_calvoto_calvoto> prsnForInsertions = new ArrayList<>();
                    for (tbl_calvoto_calvoto nDetails : ls_calvoto) {
                        tbl_calvoto_calvoto preson = new tbl_calvoto_calvoto();
                        preson.setPID(nDetails.getPID());
                        preson.setID_CALVOTO(nDetails.getID_CALVOTO());
                        preson.setNO_ASSET(nDetails.getNO_ASSET());
                        preson.setNAMA_ASSET(nDetails.getNAMA_ASSET());
                        preson.setTANGGAL(nDetails.getTANGGAL());
                        preson.setDEPT_PIC(nDetails.getDEPT_PIC());
                        preson.setSTATUS(nDetails.getSTATUS());
                        preson.setLOCATION(nDetails.getLOCATION());
                        preson.setLONGITUDE(nDetails.getLONGITUDE());
                        preson.setLATITUDE(nDetails.getLATITUDE());
                        preson.setREMARKS(nDetails.getREMARKS());
                        preson.setDISTRICT(nDetails.getDISTRICT());
                        preson.setCREATED_BY(nDetails.getCREATED_BY());
                        preson.setCREATED_DATE(nDetails.getCREATED_DATE());
                        preson.setAPV_FA(nDetails.getAPV_FA());
                        preson.setAPV_FA_DATE(nDetails.getAPV_FA_DATE());
                        preson.setSUBMIT(nDetails.getSUBMIT());
                        prsnForInsertions.add(preson);
                    }
                    adapter = new AssetHistoryAdapter(CalvotoHistoryActivity.this, null, prsnForInsertions, mode, headers);
                    rvHistoryMT.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    rvHistoryMT.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.VISIBLE);
                }
            }
        }
        prgsMaster.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calvoto_history);

        setupActionBar();
        preferences = new SecurePreferences(this);

        headers = getIntent().getStringExtra("header");
        mode = getIntent().getIntExtra("mode", 0);

        // This second call runs after headers is read, so the title gets the header text; the
        // first call ran while headers was still null.
        setupActionBar();
        failledConnect = findViewById(R.id.failled_connect);
        nodata = findViewById(R.id.no_data);
        prgsMaster = findViewById(R.id.prgs_master);
        tryAgain = findViewById(R.id.btn_try_again);
        rvHistoryMT = findViewById(R.id.rv_history_mt);
        rvHistoryMT.setHasFixedSize(true);
        rvHistoryMT.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Try again simply reruns the local query; no network call is made.
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetList();
            }
        });
        GetList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }else{
            if(id ==R.id.sync){
                if (mode == 1){
                    // ApiContainer keeps this progress dialog, and uploadImageAt dismisses it
                    // after the last image.
                    ApiContainer.showProgress(this, "Mohon tunggu","Prosses menyimpan data...");

                    String[] qr1 = {"0"};
                    // The request body holds rows with SUBMIT "0" and "AS" images with SUBMIT "0".
                    // The separate UPLOADED query fills images for the file uploads, so an image
                    // already submitted but not uploaded is uploaded without being sent again in
                    // the body.
                    List<tbl_calvoto_asset> ls_piv = SugarRecord.find(tbl_calvoto_asset.class, "SUBMIT = ?",qr1);

                    String[] qr3 = {"0","AS"};
                    List<tbl_calvoto_image> ls_pivres = SugarRecord.find(tbl_calvoto_image.class, "SUBMIT = ? and KATEGORI = ?", qr3);

                    String[] qr2 = {"0","AS"};
                    List<tbl_calvoto_image> ls_results = SugarRecord.find(tbl_calvoto_image.class, "UPLOADED = ? and KATEGORI = ?", qr2);
                    images.clear();
                    images.addAll(ls_results);

                    ClsSyncDevice listAll = new ClsSyncDevice();
                    listAll.setList_t_asset(ls_piv);
                    listAll.setList_t_images(ls_pivres);

                    // The token comes from SecurePreferences. The callback is given this activity
                    // so it can reach images and uploadImageAt.
                    ServiceAbkl.getClientAbkl()
                            .SyncCalvotoAsset(preferences.getString("token"),listAll)
                            .enqueue(new CalvotoAssetSyncCallback(CalvotoHistoryActivity.this));
                }else{
                    if (mode ==2){
                        ApiContainer.showProgress(this, "Mohon tunggu","Prosses menyimpan data...");

                        String[] qr1 = {"0"};
                        List<tbl_calvoto_calvoto> ls_piv = SugarRecord.find(tbl_calvoto_calvoto.class, "SUBMIT = ?",qr1);

                        String[] qr3 = {"0","AT"};
                        List<tbl_calvoto_image> ls_pivres = SugarRecord.find(tbl_calvoto_image.class, "SUBMIT = ? and KATEGORI = ?", qr3);

                        String[] qr2 = {"0","AT"};
                        // Same split as mode 1, but with calvoto rows and the "AT" image category.
                        List<tbl_calvoto_image> ls_results = SugarRecord.find(tbl_calvoto_image.class, "UPLOADED = ? and KATEGORI = ?", qr2);
                        images.clear();
                        images.addAll(ls_results);

                        ClsSyncDevice listAll = new ClsSyncDevice();
                        listAll.setList_t_calvoto(ls_piv);
                        listAll.setList_t_images(ls_pivres);

                        ServiceAbkl.getClientAbkl()
                                .SyncCalvotoCalvoto(preferences.getString("token"),listAll)
                                .enqueue(new CalvotoHistorySyncCallback(CalvotoHistoryActivity.this));
                    }
                }
            }
        }
        // Returns the superclass result for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    public AssetHistoryAdapter adapter;
    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            ViewUtils.appendTitle(ViewUtils.configureActionBar(actionBar, true, true, "History "),
                    headers, actionBar);
        }
    }
    /**
     * Pressing Ok finishes the activity and starts it again with the same Intent, so onCreate
     * reruns GetList on fresh database data.
     */
    public void showDialog(String messageInfo) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog buildDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        buildDialog.setTopColorRes(R.color.approved);
        buildDialog.setIcon(R.drawable.ic_sentiment_white);
        buildDialog.setTitle("Info");
        buildDialog.setMessage(messageInfo);
        buildDialog.setPositiveButton("Ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        startActivity(getIntent());
                    }
                });
        buildDialog.show();
    }

    // MultiFile Repetitif
    public List<tbl_calvoto_image> images = new ArrayList<>();
    /**
     * Static entry point that forwards the index to uploadImageAt on the given activity.
     */
    public static void startUploadAt(final CalvotoHistoryActivity activity, int i){
        activity.uploadImageAt(i);
    }

    /**
     * An index at or past the end of images ends the run; with an empty list, index 0 goes
     * straight to the success dialog. The file path is DateFormatter.currentDateTime(), then a
     * separator, then the image's PATH_IMAGE.
     */
    public final void uploadImageAt(final int i){
        if(images != null){
            if(i < images.size()){
                tbl_calvoto_image image = images.get(i);
                String weightPath = DateFormatter.currentDateTime()+ File.separator +image.getPATH_IMAGE();
                String idPid = image.getPID();

                try {
                    File file = new File(weightPath);
                    if(file.exists()){
                        // The file goes as one part named "files" together with a plain-text token
                        // part. The callback gets the image's PID and index i.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        ArrayList<MultipartBody.Part> files = new ArrayList<>();
                        files.add(MultipartBody.Part.createFormData("files", file.getName(), requestFile));

                        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), preferences.getString("token"));
                        ServiceAbkl.getClientFileAbkl().UploadCALVOTO(token,files)
                                .enqueue(new CalvotoImageUploadCallback(CalvotoHistoryActivity.this, idPid , i));
                    }else{
                        // A missing file has its image rows with that PID deleted, and the next
                        // index is tried at once within the same call.
                        SugarRecord.deleteAll(tbl_calvoto_image.class, "PID = ?",idPid);
                        uploadImageAt(i + 1);
                    }
                }catch (Exception e){
                    // Any exception while building or sending the request is handled the same way
                    // as a missing file.
                    SugarRecord.deleteAll(tbl_calvoto_image.class, "PID = ?",idPid);
                    uploadImageAt(i + 1);
                }
            }else{
                try{
                   // A failure to dismiss the dialog is ignored so the success dialog still
                   // appears.
                   ApiContainer.progressDialog.dismiss();
                }
                catch (Exception ex){ }
                showDialog("Upload data berhasil..");
            }
        }
    }
}
