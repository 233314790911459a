/*
 * Shows an index checklist grouped by subkategori, lets the user answer items, attach photos, and
 * save or submit the answers. onCreate reads the intent extras and branches on status. Status 2
 * fetches the checklist through ChecklistDetailCallback. Other values call loadData, which groups
 * the server items into subheaders for SubKategoriAdapter and builds postItems, the payload that
 * saveData later posts. Answers go through checkPicaAndSave and PicaCheckCallback; when a
 * follow-up form is needed, StatusIndexActivity returns on request 200, and onActivityResult
 * writes or clears the answer in postItems and in the shown list. Photos come from the camera
 * (request 1) or the gallery (request 2) and are compressed and uploaded by uploadImage.
 */
package com.calnovik.general.jiep.srgs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.srgs.model.ClsDetaiOutList;
import com.calnovik.general.jiep.srgs.model.ClsDetailCeklisIndex;
import com.calnovik.general.jiep.srgs.model.ClsDetailOutClose;
import com.calnovik.general.jiep.srgs.model.ClsMargeKategori;
import com.calnovik.general.jiep.srgs.model.ClsPostCheckListIndex;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.srgs.callback.ChecklistDetailCallback;
import app.srgs.callback.FormFileUploadCallback;
import app.srgs.callback.PostIndexCallback;
import app.srgs.checklist.KategoriAdapter;
import app.srgs.checklist.SubKategoriAdapter;
import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.ImageCompressor;
import app.auth.account.MessageDialogHelper;
import app.auth.account.PhotoSourceSheet;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormPengisianIndexActivity extends AppCompatActivity
{
    public TextView                                    noTransaksiView;
    public Button                                      viewButton;
    public Button                                      saveButton;
    public Button                                      cancelButton;
    public Button                                      submitButton;
    public RecyclerView                                recyclerView;
    public SubKategoriAdapter                          subKategoriAdapter;
    /**
     * Mode read from the intent extra. Status 2 loads the saved checklist through
     * getDataChecklistIndex, 0 loads the editable form through loadData, and any other value loads
     * the same form with save, cancel and submit hidden. The result handlers check it again to
     * pick which list and which postItems setter to use.
     */
    public int status;
    public String                                      pidIndex;
    public String                                      noTransaksi;
    public String                                      sid;
    public String                                      periode;
    /**
     * pidItem, jawaban, pidIndexDetail and currentKategori describe the item most recently sent
     * through checkPicaAndSave or the info dialog, and the request 200 result reads them to know
     * which item to update.
     */
    public String                                      pidItem;
    public String                                      pidIndexDetail;
    public String                                      jawaban;
    public String                                      currentKategori;
    public KategoriAdapter                             kategoriAdapter;
    /**
     * Read by the status 2 branches of the result handlers, which match a group by kategori and
     * then an item by getPid.
     */
    public List<ClsMargeKategori.HeaderKatagori> headerKategoriList     = new ArrayList();
    public List<ClsDetailCeklisIndex.ListDatum>  detailDatums           = new ArrayList();
    /**
     * Payload for postAddSrgsIndexDetailWithResult. loadData appends one entry per server item,
     * answers are written into it by pid_item, and saveData stamps the save flag on every entry
     * before posting.
     */
    public List<ClsPostCheckListIndex> postItems              = new ArrayList();
    public List<ClsDetailOutClose.Datum> detailItems            = new ArrayList();
    /**
     * Groups built by loadData, one per distinct subkategori, each holding its items. loadData
     * addresses it by position, so it must be empty when loadData runs.
     */
    public List<ClsMargeKategori.outSubheader>   subheaders             = ViewUtils.emptyList();
    public String                                      panduanUrl;
    public MessageDialogHelper                                       messageDialog;
    public SharedPreferences                                                prefs;
    public PhotoSourceSheet                                                 photoSheet;
    /**
     * Target folder handed to ImageCompressor for the compressed copy of each photo.
     */
    public String                                                  uploadFolder = "/OneApp/SRGS/";
    public String                                                  photoPath;
    public String                                                  compressedPath;
    public String                                                  fileName;
    public String                                                  pendingPid;
    /**
     * Remembers the item and index detail that the photo belongs to, then offers camera or
     * gallery. The camera choice keeps the path CameraPicker returns in photoPath so the request 1
     * result can upload it. The gallery choice dismisses the sheet and opens the picker with
     * request 2, whose result copies the picked image before uploading.
     */
    public void openPhotoSheet(String pid, String pidIndexDetail) {
        pendingPid      = pid;
        this.pidIndexDetail = pidIndexDetail;
        photoSheet = new PhotoSourceSheet(
                v -> {
                    photoSheet.dismiss();
                    photoPath = new CameraPicker().takePhoto(this, 1);
                },
                v -> ViewUtils.dismissAndCreate(photoSheet)
                        .openGallery(this, 2)
        );
        photoSheet.show(getSupportFragmentManager(), photoSheet.getTag());
    }
    /**
     * Fetches the out-close detail for sid with the stored token. On success it takes pid_index
     * and the guide URL from the first data row, then groups data_detail and builds the payload. A
     * transport failure, a non-2xx reply or a false status shows an error dialog whose button
     * closes the activity.
     */
    public final void loadData() {
        messageDialog = new MessageDialogHelper(this);
        messageDialog.showMessage("Loading","Get Data Index");
        ApiClient.getService()
                .getListOutCloseDetail(prefs.getString("token", ""), sid)
                .enqueue(new Callback<ClsDetaiOutList>() {
                    @Override
                    public void onFailure(Call<ClsDetaiOutList> call, Throwable t) {
                        messageDialog.dismiss();
                        ApiContainer.showOopsDialog(
                                FormPengisianIndexActivity.this,
                                t.getMessage(),
                                new SweetAlertDialog.OnSweetClickListener() {
                                    @Override public void onClick(SweetAlertDialog d) {
                                        finish();
                                    }
                                }
                        );
                    }

                    @Override
                    public void onResponse(Call<ClsDetaiOutList> call,
                                           Response<ClsDetaiOutList> response) {
                        messageDialog.dismiss();
                        if (response.isSuccessful()) {
                            ClsDetaiOutList resp = response.body();
                            if (resp.isStatus()) {
                                // Replaces the pid passed in the intent with the server's
                                // pid_index; the data array must hold at least one row.
                                pidIndex = resp.getData().get(0).getPid_index();
                                detailItems = resp.getData_detail();
                                panduanUrl = resp.getData().get(0).getPanduan_pengisian();
                                List<ClsDetailOutClose.Datum> print = FormPengisianIndexActivity.this.detailItems;

                                // one representative item per subkategori, in order of first appearance
                                List<ClsDetailOutClose.Datum> distinctByKategori = new ArrayList<>();
                                // The first item seeds the list, so data_detail must not be empty.
                                // Matching ignores case: subkategori values A, b, a, B yield
                                // representatives A and b, in that order.
                                distinctByKategori.add(print.get(0));

                                for (int i = 1; i < print.size(); i++) {
                                    boolean isDuplicate = false;
                                    for (int j = 0; j < distinctByKategori.size(); j++) {
                                        if (distinctByKategori.get(j).getSubkategori()
                                                .equalsIgnoreCase(print.get(i).getSubkategori())) {
                                            isDuplicate = true;
                                            break;
                                        }
                                    }
                                    if (!isDuplicate) {
                                        distinctByKategori.add(print.get(i));
                                    }
                                }
                                // group the items under their subkategori and build the payload to post
                                for (int p = 0; p < distinctByKategori.size(); p++) {
                                    // For each representative, every item with the same
                                    // subkategori (again ignoring case) joins its group and gets
                                    // one payload entry, so postItems follows group order rather
                                    // than server order. Example: items A1, B1, A2 give groups A
                                    // [A1, A2] and B [B1], and postItems A1, A2, B1.
                                    ClsMargeKategori.outSubheader headerKategori = new ClsMargeKategori.outSubheader();
                                    headerKategori.setKatagori(distinctByKategori.get(p).getSubkategori());
                                    subheaders.add(headerKategori);
                                    List<ClsDetailOutClose.Datum> cekKategori = new ArrayList<>();
                                    for (int d = 0; d < print.size(); d++) {
                                        if (distinctByKategori.get(p).getSubkategori()
                                                .equalsIgnoreCase(print.get(d).getSubkategori())) {
                                            cekKategori.add(print.get(d));
                                            ClsDetailOutClose.Datum datum = print.get(d);
                                            ClsPostCheckListIndex detailItem = new ClsPostCheckListIndex();
                                            detailItem.setPid_index(pidIndex);
                                            detailItem.setPid_item(datum.getpid_item());
                                            // Combo box items start with the first choice's
                                            // pilihan as their answer; other types keep the server
                                            // answer or fall back to an empty string.
                                            if(datum.getJenis_checklist().equalsIgnoreCase("Combo Box")){
                                                detailItem.setJawaban(datum.getList_item_cb().get(0).getPilihan());
                                            }else{
                                                detailItem.setJawaban(ApiContainer.firstNonEmpty(datum.getJawaban(),""));
                                            }
                                            detailItem.setCorrective_action(ApiContainer.firstNonEmpty(datum.getCorrective_acton(),""));
                                            detailItem.setProblem_identification(ApiContainer.firstNonEmpty(datum.getProblem_identification(),""));
                                            detailItem.setAttachment(ApiContainer.firstNonEmpty(datum.getAttachment(),""));
                                            detailItem.setDue_date(ApiContainer.firstNonEmpty(datum.getDue_date(),""));
                                            postItems.add(detailItem);
                                            // Set again on every match with the same growing list,
                                            // which holds the whole group once the inner loop
                                            // ends. get(p) reaches the header added above only
                                            // because subheaders started empty.
                                            subheaders.get(p).setSubKatagori(cekKategori);
                                        }
                                    }
                                }
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FormPengisianIndexActivity.this, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setHasFixedSize(false);
                                subKategoriAdapter = new SubKategoriAdapter(FormPengisianIndexActivity.this, subheaders,status);
                                recyclerView.setAdapter(subKategoriAdapter);
                            } else {
                                ApiContainer.showOopsDialog(
                                        FormPengisianIndexActivity.this,
                                        resp.getRemark(),
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override public void onClick(SweetAlertDialog d) {
                                                finish();
                                            }
                                        }
                                );
                            }
                        } else {
                            // For a non-2xx reply the HTTP reason phrase is shown.
                            String msg = response.raw().message();
                            ApiContainer.showOopsDialog(
                                    FormPengisianIndexActivity.this,
                                    msg,
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override public void onClick(SweetAlertDialog d) {
                                            finish();
                                        }
                                    }
                            );
                        }
                    }
                });
    }
    /**
     * Replaces the default back behaviour with a confirmation. super is not called, so the
     * activity closes only when the user confirms.
     */
    @SuppressLint({"MissingSuperCall"})
    @Override
    public void onBackPressed() {
        ApiContainer.showYesNoDialog(this, "Konfirmasi", "Apakah Anda Yakin ingin keluar dari halaman ini", new SweetAlertDialog.OnSweetClickListener() {
                    public void onClick(SweetAlertDialog sConfirmDialog) {
                        finish();
                    }
                });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_pengisian_index);
        // Every request reads its token from the opage preferences under "token", defaulting to an
        // empty string.
        prefs      = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        pidIndex   = getIntent().getStringExtra("pid");
        noTransaksi = getIntent().getStringExtra("no_transaksi");
        sid        = getIntent().getStringExtra("sid");
        periode    = getIntent().getStringExtra("periode");
        status     = getIntent().getIntExtra("status", 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ViewUtils.configureActionBar(actionBar, true, true, "Pengisian Checklist Index"));
        }
        noTransaksiView = findViewById(R.id.tv_no_transaksi);
        viewButton      = findViewById(R.id.btn_view);
        saveButton      = findViewById(R.id.btn_save);
        cancelButton    = findViewById(R.id.btn_cancel);
        submitButton    = findViewById(R.id.btn_submit);
        recyclerView    = findViewById(R.id.rv_dataKatagori);
        noTransaksiView.setText(noTransaksi);
        // Status 2 shows its own loading dialog, held in messageDialog, and hands the reply to
        // ChecklistDetailCallback with this activity.
        if (status == 2) {
            messageDialog = new MessageDialogHelper(this);
            messageDialog.showMessage("Loading","Get Data Index");
            ApiClient.getService()
                    .getDataChecklistIndex(
                            prefs.getString("token", ""),
                            sid,
                            periode,
                            pidIndex
                    )
                    .enqueue(new ChecklistDetailCallback(this));
        } else {
            if (status == 0) {
                loadData();
            } else {
                loadData();
                // Any status other than 0 and 2 is view-only: the form loads, but save, cancel and
                // submit are hidden.
                saveButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            }
        }
        viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // panduanUrl is set from loadData's reply; an empty URL shows an error instead of
                // opening the preview.
                if (!panduanUrl.isEmpty()) {
                    Intent inten = new Intent(FormPengisianIndexActivity.this, PreviewImage.class);
                    inten.putExtra("urls",panduanUrl );
                    inten.putExtra("header", "Panduan Pengisian");
                    startActivity(inten);
                }else{
                    ApiContainer.showErrorDialog(FormPengisianIndexActivity.this,"Maaf File Panduan Pengisian Kosong");
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showYesNoDialog(FormPengisianIndexActivity.this, "Konfirmasi", "Anda Yakin ingin keluar Halaman ini?", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sConfirmDialog) {
                                finish();
                            }
                        });
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit is allowed only when no payload answer is empty. A cleared answer of a
                // single space, which is what statuses other than 0 store, counts as filled; the
                // empty string stored for status 0 blocks submit.
                boolean check = true;
                for (int i = 0; i < postItems.size(); i++) {
                    if (postItems.get(i).getJawaban().isEmpty()) {
                        check = false;
                        break;
                    }
                }
                if (check) {
                    ApiContainer.showYesNoDialog(FormPengisianIndexActivity.this, "Konfirmasi", "Anda Yakin ingin Submit Data ini?", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sConfirmDialog) {
                                    // Submit posts with save flag "1" and the save button below
                                    // posts with "0"; both go through saveData.
                                    saveData(FormPengisianIndexActivity.this, "1");
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(FormPengisianIndexActivity.this, "Pastikan Item Terisi semuaa");
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ApiContainer.showYesNoDialog(FormPengisianIndexActivity.this, "Konfirmasi", "Anda Yakin ingin Simpan Data ini?", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sConfirmDialog) {
                                saveData(FormPengisianIndexActivity.this, "0");
                            }
                        });
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through the same confirmation as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compresses photoPath into uploadFolder and uploads the result as a multipart request with
     * the token, so photoPath must already be set by the camera or gallery result. The reply goes
     * to FormFileUploadCallback with this activity, and the loading dialog is kept in
     * messageDialog.
     */
    public final void uploadImage() {
        ImageCompressor comp  = new ImageCompressor();
        compressedPath = comp.compress(this, photoPath, uploadFolder);
        messageDialog  = new MessageDialogHelper(this);
        messageDialog.showMessage("Loading","Upload Image..");
        File file   = new File(compressedPath);
        RequestBody fileBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // createFilePart receives the file, the file body and the still-empty parts list before
        // the upload; its return value becomes the media type of the token body.
        RequestBody pidRequest   = RequestBody.create(
                ViewUtils.createFilePart(file,"files",fileBody,parts,"text/plain"),
                prefs.getString("token", ""));
        ApiContainer.createFileService()
                .uploadSrgsIndex(pidRequest, parts)
                .enqueue(new FormFileUploadCallback(
                this));
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result (request 1) uploads only on RESULT_OK; photoPath was already stored when
        // the camera was opened.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            uploadImage();
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked content URI is copied to a cache file named from the current time to
                // the second plus ".jpg", and that copy becomes photoPath for uploadImage.
                Uri selectedUri = (data != null) ? data.getData() : null;
                String timeStamp = DateFormatter.formatNow("yyyyMMddHHmmss");
                String externalDir = timeStamp+".jpg";
                ContentUriCopier copier = new ContentUriCopier();
                photoPath = copier.copyUriToCache(this, selectedUri, externalDir);
                uploadImage();
            }
        }else if (requestCode == 200) {
            // StatusIndexActivity finished with OK, so the pending answer is applied. Status 0
            // uses setJawabanAndDetail so the index detail pid is stored too. The shown list is
            // then updated: for status 2, headerKategoriList is matched by kategori and getPid;
            // otherwise subheaders is matched by kategori and pid_item. The search stops at the
            // first matching item in each group.
            if (resultCode == Activity.RESULT_OK) {
                if (status == 0) {
                    setJawabanAndDetail(pidItem, jawaban,pidIndexDetail);
                }else{
                    setJawabanByPid(pidItem, jawaban);
                }
                if(status == 2){
                    for(int i = 0; i < headerKategoriList.size(); i++){
                        if(headerKategoriList.get(i).getKatagori().equalsIgnoreCase(currentKategori)){
                            for(int j = 0; j < headerKategoriList.get(i).getSubKatagori().size(); j++){
                                if(headerKategoriList.get(i).getSubKatagori().get(j).getPid().equalsIgnoreCase(pidItem)){
                                    headerKategoriList.get(i).getSubKatagori().get(j).setJawaban(jawaban);
                                    break;
                                }
                            }
                        }
                    }
                    kategoriAdapter.notifyDataSetChanged();
                }else{
                    for(int i = 0; i < subheaders.size(); i++){
                        if(subheaders.get(i).getKatagori().equalsIgnoreCase(currentKategori)){
                            for(int j = 0; j < subheaders.get(i).getSubKatagori().size(); j++){
                                if(subheaders.get(i).getSubKatagori().get(j).getpid_item().equalsIgnoreCase(pidItem)){
                                    subheaders.get(i).getSubKatagori().get(j).setJawaban(jawaban);
                                    break;
                                }
                            }
                        }
                    }
                    subKategoriAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancelling the status form clears the answer. Status 0 writes an empty string
                // with the detail pid; other statuses write a single space to the payload and to
                // the shown item. Results other than OK and CANCELED change nothing.
                if (status == 0) {
                    setJawabanAndDetail(pidItem, "",pidIndexDetail);
                }else{
                    setJawabanByPid(pidItem, " ");
                }
                if(status == 2){
                    for(int i = 0; i < headerKategoriList.size(); i++){
                        if(headerKategoriList.get(i).getKatagori().equalsIgnoreCase(currentKategori)){
                            for(int j = 0; j < headerKategoriList.get(i).getSubKatagori().size(); j++){
                                if(headerKategoriList.get(i).getSubKatagori().get(j).getPid().equalsIgnoreCase(pidItem)){
                                    headerKategoriList.get(i).getSubKatagori().get(j).setJawaban(" ");
                                    break;
                                }
                            }
                        }
                    }
                    kategoriAdapter.notifyDataSetChanged();
                }else{
                    for(int i = 0; i < subheaders.size(); i++){
                        if(subheaders.get(i).getKatagori().equalsIgnoreCase(currentKategori)){
                            for(int j = 0; j < subheaders.get(i).getSubKatagori().size(); j++){
                                if(subheaders.get(i).getSubKatagori().get(j).getpid_item().equalsIgnoreCase(pidItem)){
                                    // Status is never 2 in this branch, so status 0 stores an
                                    // empty string and the others a space, matching what went into
                                    // the payload.
                                    subheaders.get(i).getSubKatagori().get(j).setJawaban(status == 0 ? "" : " ");
                                    break;
                                }
                            }
                        }
                    }
                    subKategoriAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Writes the answer and the index detail pid to every payload entry whose pid_item equals
     * pidItem exactly. The match is case-sensitive, unlike the list lookups. There is no break, so
     * duplicate pid_item entries are all updated, and an unknown pid changes nothing.
     */
    public void setJawabanAndDetail(String pidItem, String hasil,String pidIndexDetail) {
        for (int i = 0; i < postItems.size(); i++) {
            if (postItems.get(i).getPid_item().contentEquals(pidItem)) {
                postItems.get(i).setJawaban(hasil);
                postItems.get(i).setPid_index_detail(pidIndexDetail);
            }
        }
    }
    /**
     * Same match as setJawabanAndDetail but leaves pid_index_detail untouched; used for every
     * status other than 0.
     */
    public void setJawabanByPid(String pidItem, String hasil) {
        for (int i = 0; i < postItems.size(); i++) {
            if (postItems.get(i).getPid_item().contentEquals(pidItem)) {
                postItems.get(i).setJawaban(hasil);
            }
        }
    }
    /**
     * Stores the item context on the activity first, because the request 200 result path reads
     * these fields. It then asks the server whether this answer needs PICA follow-up.
     */
    public void checkPicaAndSave(String pidItem, String jawaban, String pidIndexDetail, String currentKategori) {
        this.pidIndexDetail = pidIndexDetail;
        this.pidItem = pidItem;
        this.jawaban = jawaban;
        this.currentKategori = currentKategori;
        messageDialog = new MessageDialogHelper(this);
        messageDialog.showMessage("Loading"," Data");
        // The callback gets its own copy of the item values, so its info and retry dialogs act on
        // this item even if the fields above change before the reply arrives.
        ApiClient.getService()
                .getCheckIsPica(prefs.getString("token", ""), pidItem, jawaban)
                .enqueue(new PicaCheckCallback(this, pidItem, jawaban, pidIndexDetail, currentKategori));
    }
    /**
     * Static, taking the activity as an argument. Stamps the save flag on every payload entry,
     * then posts the whole postItems list with the token; PostIndexCallback receives the flag to
     * handle the reply.
     */
    public static void saveData(FormPengisianIndexActivity activity, String save){
        for(int i = 0; i < activity.postItems.size(); i++){
            activity.postItems.get(i).setSave(save);
        }
        activity.messageDialog = new MessageDialogHelper(activity);
        activity.messageDialog.showMessage("Loading","Proses Data");
        ApiClient.getService()
                .postAddSrgsIndexDetailWithResult(activity.prefs.getString("token",""),activity.postItems)
                .enqueue(new PostIndexCallback(activity,save));
    }
}
