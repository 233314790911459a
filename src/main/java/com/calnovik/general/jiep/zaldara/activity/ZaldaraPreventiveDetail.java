/*
 * Shows one preventive maintenance job, picked by its pid_job_task and breakdown_id, as a
 * checklist plus a photo, and records the job's progress through Sugar ORM. onCreate loads the job
 * record and builds the checklist rows, either from headers already saved for the job or fresh
 * from the master items for its asset. A single click listener then drives the job through start,
 * cancel, finish, unfinish and backlog, while photo picking, compression and preview update
 * photoName, photoUrl and photoFilePath. finishWithStatus writes the job record and then replaces
 * the saved non-OTHER headers with the adapter's rows. onBackPressed blocks leaving a started job
 * that already has detail rows.
 */
package com.calnovik.general.jiep.zaldara.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.orm.SugarRecord;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_zaldara_master_isian_radiorig;
import com.calnovik.onepama.table.general.tbl_zaldara_master_mep;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_detail;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_trans_header;

import app.shared.modules.zaldara.preventive.adapter.FormAssignAdapter;
import app.zaldara.listeners.PreventiveDetailListener;
import app.zaldara.listeners.PreventiveFinishListener;
import app.util.ApiContainer;
import app.auth.account.CameraPicker;
import app.auth.account.ContentUriCopier;
import app.auth.account.DateFormatter;
import app.auth.account.GalleryHelper;
import app.auth.account.ImageCompressor;
import app.documents.PhotoDownloader;
import app.auth.account.PhotoSourceSheet;
import app.auth.account.ReplyActions;
import app.auth.account.ReplyCommentDialog;
import app.auth.account.SnackbarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The fields are public and hold the state shared between onCreate, the click listener, the static
 * helpers that receive this activity, and onActivityResult.
 */
public class ZaldaraPreventiveDetail extends AppCompatActivity {

    /**
     * onActivityResult edits rows of this list by position and then notifies the adapter at the
     * same position, so its order must match the adapter's row order.
     */
    public List<tbl_zaldara_preventive_trans_header> headerList = new ArrayList<>();
    public FormAssignAdapter checklistAdapter;
    /**
     * onCreate replaces this with the stored record for the job, or with a new unsaved record when
     * none is found.
     */
    public tbl_zaldara_preventive_trans preventiveTrans = new tbl_zaldara_preventive_trans();
    public Button startButton, finishButton, unfinishButton, backlogButton, cancelButton;
    public RecyclerView checklistRecycler;
    public ExpandableLayout expandableMaster;
    public LinearLayout prePhotoLayout, takePhotoLayout, manualInputLayout;
    public ImageView photoView, cancelPhotoImage;
    /**
     * photoFilePath is the raw camera file or the gallery copy, photoUrl is the compressed or
     * downloaded local file used for preview and delete, and photoName is only the part after the
     * last '/'; photoName is what gets saved and checked before finishing.
     */
    public String photoName, photoUrl, photoFilePath;
    /**
     * Passed as the target folder to both the image compressor and the photo downloader, so new
     * and reopened photos resolve against the same root.
     */
    public String zaldaraRootPath = "/1Demo/Bemms/";
    /**
     * The three request codes, together with the literal 77 handled in onActivityResult, must stay
     * distinct because onActivityResult picks its branch by request code alone.
     */
    public int cameraRequestCode = 101;
    public int galleryRequestCode = 102;
    public int uploadRequestCode = 103;
    public String uploadPath;
    /**
     * pendingPhotoPath and currentItemIndex are read only by the upload branch of
     * onActivityResult, which expects them to already point to the captured file and to its
     * checklist row.
     */
    public String pidJobTask, assetsNumber, pendingText, unfinishReason, breakdownId, assetId, pendingPhotoPath, pendingPhotoFile;
    public ShimmerFrameLayout photoShimmer;
    public TextView photoNameText;
    public SecurePreferences securePrefs;
    public PhotoSourceSheet photoSourceSheet;
    public int currentItemIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnovik.onepama.general.R.layout.activity_zaldara_preventive_detail);
        securePrefs = new SecurePreferences(this);

        // If the intent carries no "data_object" extra, an empty record is used so the getters
        // below can be called without a null check.
        tbl_zaldara_preventive_trans xBundle = (tbl_zaldara_preventive_trans) getIntent().getSerializableExtra("data_object");
        if (xBundle == null) {
            xBundle = new tbl_zaldara_preventive_trans();
        }

        ApiContainer.nullToBlank(xBundle.getBreakdown_id());
        // pidJobTask and breakdownId together identify the job in every query and delete in this
        // class.
        pidJobTask = ApiContainer.nullToBlank(xBundle.getPid_job_task());
        breakdownId = ApiContainer.nullToBlank(xBundle.getBreakdown_id());
        ApiContainer.nullToBlank(xBundle.getTransaction_type());
        assetId = ApiContainer.nullToBlank(xBundle.getAsset_id());
        assetsNumber = ApiContainer.nullToBlank(xBundle.getAssets_number());

        // Set up the action bar title and home button
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The action bar shows the asset number as the screen title.
            actionBar.setTitle(assetsNumber);
        }

        // Initialize UI elements
        startButton = findViewById(com.calnovik.onepama.general.R.id.btn_start);
        finishButton = findViewById(com.calnovik.onepama.general.R.id.btn_finish);
        unfinishButton = findViewById(com.calnovik.onepama.general.R.id.btn_unfinish);
        backlogButton = findViewById(com.calnovik.onepama.general.R.id.btn_backlog);
        cancelButton = findViewById(com.calnovik.onepama.general.R.id.btn_cancel);
        expandableMaster = findViewById(com.calnovik.onepama.general.R.id.exp_master);
        checklistRecycler = findViewById(com.calnovik.onepama.general.R.id.rv_list_isian);
        prePhotoLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_pre_photo);
        takePhotoLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_ambil_photo);
        manualInputLayout = findViewById(com.calnovik.onepama.general.R.id.lnr_input_manual);
        photoView = findViewById(com.calnovik.onepama.general.R.id.img_photo);
        cancelPhotoImage = findViewById(com.calnovik.onepama.general.R.id.img_cancel_photo);
        photoShimmer = findViewById(com.calnovik.onepama.general.R.id.shmrf_foto);
        photoNameText = findViewById(com.calnovik.onepama.general.R.id.tv_nama_photo);

        // Configure RecyclerView
        checklistRecycler.setNestedScrollingEnabled(false);
        // With nested scrolling off, the list does not scroll by itself and leaves scrolling to
        // the enclosing container.
        checklistRecycler.setLayoutManager(new LinearLayoutManager(checklistRecycler.getContext(), LinearLayoutManager.VERTICAL, false));

        // Route all clicks through one listener
        startButton.setOnClickListener(retunListener);
        cancelButton.setOnClickListener(retunListener);
        prePhotoLayout.setOnClickListener(retunListener);
        takePhotoLayout.setOnClickListener(retunListener);
        cancelPhotoImage.setOnClickListener(retunListener);
        manualInputLayout.setOnClickListener(retunListener);
        finishButton.setOnClickListener(retunListener);
        unfinishButton.setOnClickListener(retunListener);
        backlogButton.setOnClickListener(retunListener);

        // Load the transaction record
        headerList = new ArrayList<>();
        String query = "select * from tblzaldarapreventivetrans where pidjobtask = ? and " + "breakdownid = ?";
        // Only the first matching record is used; with no match, a blank record is used, and it is
        // first written when a button calls save().
        List<tbl_zaldara_preventive_trans> lines = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans.class, query, pidJobTask, breakdownId);
        preventiveTrans = lines.size() > 0 ? lines.get(0) : new tbl_zaldara_preventive_trans();


        // Load existing checklist headers and master checklist items
        String queryDetail = "select * from tblzaldarapreventivetransheader" +
                " where idmasterchecklist not like 'OTHER%' and " +
                "pidjobtask = ? and " + "breakdownid = ?";

        // Headers whose idmasterchecklist starts with OTHER are left out of the checklist here;
        // onBackPressed is the only place that reads them.
        List<tbl_zaldara_preventive_trans_header> checkDetail =
                SugarRecord.findWithQuery(tbl_zaldara_preventive_trans_header.class, queryDetail, pidJobTask, breakdownId);
        List<tbl_zaldara_master_isian_radiorig> listDefinitiveItem =
                SugarRecord.findWithQuery(tbl_zaldara_master_isian_radiorig.class, "select * from tblzaldaramasterisianradiorig where pid not like 'OTHER%'");
        List<tbl_zaldara_master_mep> listDefinitiveRadio = SugarRecord.findWithQuery(tbl_zaldara_master_mep.class, "select * from tblzaldaramastermep where pid not like 'OTHER%'");

        // If headers were saved before, they are reused in master order; otherwise new headers are
        // built from the master items.
        if (checkDetail.size() > 0) {
            // An assetId of exactly "1" takes its items from the radiorig master table; any other
            // value uses the mep table, filtered to rows whose asset_id equals assetId.
            if (assetId.equals("1")) {
                // The order follows the master list, not the saved rows. A saved header with no
                // matching master pid is dropped, and a master item with no saved header gets no
                // row at all.
                for (tbl_zaldara_master_isian_radiorig item : listDefinitiveItem) {
                    tbl_zaldara_preventive_trans_header clonHeader = new tbl_zaldara_preventive_trans_header();
                    clonHeader = findHeaderByChecklist(checkDetail, item.getPid());
                    if (clonHeader != null) {
                        String tmpKeterangan = clonHeader.getKeterangan();
                        // For radio items the saved keterangan is overwritten with "sesuai" on
                        // every load, while other types keep their saved text.
                        if (ApiContainer.nullToBlank(item.getTipe_isian()).equals("radio")) {
                            tmpKeterangan = "sesuai";
                        }
                        clonHeader.setKeterangan(tmpKeterangan);
                        headerList.add(clonHeader);
                    }
                }
            } else {
                for (tbl_zaldara_master_mep item : listDefinitiveRadio) {
                    tbl_zaldara_preventive_trans_header clonHeader = new tbl_zaldara_preventive_trans_header();
                    if (item.getAsset_id().equals(assetId)) {
                        clonHeader = findHeaderByChecklist(checkDetail, item.getPid());
                        if (clonHeader != null) {
                            String tmpKeterangan = clonHeader.getKeterangan();
                            if (ApiContainer.nullToBlank(item.getTipe_isian()).equals("radio")) {
                                tmpKeterangan = "sesuai";
                            }
                            clonHeader.setKeterangan(tmpKeterangan);
                            headerList.add(clonHeader);
                        }
                    }
                }
            }
        } else {
            if (assetId.equals("1")) {
                // Create new checklist headers from the master items
                for (tbl_zaldara_master_isian_radiorig item : listDefinitiveItem) {
                    tbl_zaldara_preventive_trans_header tmpItem = new tbl_zaldara_preventive_trans_header();
                    UUID uid = UUID.randomUUID();
                    // The header id is the 36-character UUID text followed by the 14-digit
                    // timestamp from the yyyyMMddHHmmss pattern, 50 characters in all.
                    tmpItem.setHeader_id(uid.toString().substring(0, 36) + ApiContainer.formatNow("yyyyMMddHHmmss"));
                    tmpItem.setId_master_checklist(item.getPid());
                    tmpItem.setPid_job_task(pidJobTask);
                    tmpItem.setBreakdown_id(breakdownId);
                    tmpItem.setTipe_isian(item.getTipe_isian());
                    tmpItem.setItem_isian(item.getItem_isian());
                    // New rows start with sesuai = 1. keterangan is "sesuai" only for radio items
                    // and empty otherwise, so non-radio rows must be filled in before
                    // allFieldsFilled passes.
                    tmpItem.setSesuai(1);
                    tmpItem.setNeed_na(item.isNeed_na());
                    String ketr = "";
                    if (ApiContainer.nullToBlank(item.getTipe_isian()).equals("radio")) {
                        ketr = "sesuai";
                    }
                    tmpItem.setKeterangan(ketr);
                    headerList.add(tmpItem);
                }
            } else {
                for (tbl_zaldara_master_mep item : listDefinitiveRadio) {
                    tbl_zaldara_preventive_trans_header tmpItem = new tbl_zaldara_preventive_trans_header();
                    if (item.getAsset_id().equals(assetId)) {
                        UUID uid = UUID.randomUUID();
                        tmpItem.setHeader_id(uid.toString().substring(0, 36) + ApiContainer.formatNow("yyyyMMddHHmmss"));
                        tmpItem.setId_master_checklist(item.getPid());
                        tmpItem.setPid_job_task(pidJobTask);
                        tmpItem.setBreakdown_id(breakdownId);
                        tmpItem.setTipe_isian(item.getTipe_isian());
                        tmpItem.setItem_isian(item.getItem_isian());
                        tmpItem.setNeed_na(item.isNeed_na());
                        tmpItem.setSesuai(1);
                        String ketr = "";
                        if (ApiContainer.nullToBlank(item.getTipe_isian()).equals("radio")) {
                            ketr = "sesuai";
                        }
                        tmpItem.setKeterangan(ketr);
                        headerList.add(tmpItem);
                    }
                }
            }
        }

        // Initialize RecyclerView adapter
        checklistAdapter = new FormAssignAdapter(this, headerList);
        checklistRecycler.setAdapter(checklistAdapter);
        checklistAdapter.notifyDataSetChanged();

        // Adjust layout based on status
        if (preventiveTrans.getIs_started() == 1) {
            startButton.setEnabled(false);
            startButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg1_disable);
            expandableMaster.setExpanded(true, true);
        } else {
            startButton.setEnabled(true);
            startButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg1);
            expandableMaster.collapse();
        }

        String preventivePhoto = preventiveTrans.getPreventive_photopath();
        // Handle preventive photo path
        if (!TextUtils.isEmpty(preventivePhoto)) {

            // The name is whatever follows the last '/'. For "a/b/c.jpg" that is "c.jpg"; with no
            // '/', lastIndexOf gives -1, the substring starts at 0, and the whole value becomes
            // the name.
            photoName = preventivePhoto.substring(preventivePhoto.lastIndexOf('/') + 1);
            photoNameText.setText(photoName);
            File galleryFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + photoName);
            // photoFilePath is set only when a file of that name already exists in the app's
            // Pictures folder, and is blank otherwise.
            photoFilePath = galleryFile.exists() ? galleryFile.getAbsolutePath() : "";

            // The downloader's return value becomes photoUrl, which the preview and the
            // cancel-photo handlers use later.
            photoUrl = new PhotoDownloader().download(this, preventivePhoto, photoName, zaldaraRootPath, photoView, photoShimmer);

        }

        // Handle photo UI based on path
        if (!TextUtils.isEmpty(preventivePhoto)) {
            takePhotoLayout.setVisibility(View.GONE);
            prePhotoLayout.setVisibility(View.VISIBLE);
            cancelPhotoImage.setVisibility(View.VISIBLE);
        } else {
            takePhotoLayout.setVisibility(View.VISIBLE);
            prePhotoLayout.setVisibility(View.GONE);
            cancelPhotoImage.setVisibility(View.VISIBLE);
        }

        // Set click listener for checklist items
        checklistAdapter.listener = new PreventiveDetailListener(this);
    }

    // OnClick listener
    public View.OnClickListener retunListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (startButton.equals(view)) {
                // The start time goes to the maintenance field when breakdown_resut_status is 0
                // and to the outstanding field when it is 1; any other value records no start
                // time, but the job is still marked started.
                if (preventiveTrans.getBreakdown_resut_status() == 0) {
                    preventiveTrans.setStart_maintenace(ApiContainer.currentTimestamp());
                } else if (preventiveTrans.getBreakdown_resut_status() == 1) {
                    preventiveTrans.setStart_outstanding(ApiContainer.currentTimestamp());
                }
                preventiveTrans.setProcess_status(2);
                preventiveTrans.setIs_started(1);
                preventiveTrans.save();

                // These are the same button and panel states that onCreate sets for a started job,
                // so the screen looks the same after a restart.
                startButton.setEnabled(false);
                startButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg1_disable);
                expandableMaster.setExpanded(true, true);

            } else if (cancelButton.equals(view)) {

                // A start time is written only if the job was never started, so even a cancelled
                // job that was never started still gets one. The job is then saved with
                // process_status 7 and is_started 3.
                if (preventiveTrans.getIs_started() != 1 && preventiveTrans.getBreakdown_resut_status() == 0) {
                    preventiveTrans.setStart_maintenace(ApiContainer.currentTimestamp());
                } else if (preventiveTrans.getIs_started() != 1 && preventiveTrans.getBreakdown_resut_status() == 1) {
                    preventiveTrans.setStart_outstanding(ApiContainer.currentTimestamp());
                }
                preventiveTrans.setProcess_status(7);
                preventiveTrans.setIs_started(3);
                preventiveTrans.save();

                Intent intent = new Intent(ZaldaraPreventiveDetail.this, CencelPreventiveMaintenance.class);
                // breakdownId is sent under both "header" and "breakdown_id".
                intent.putExtra("header", breakdownId);
                intent.putExtra("pid_job_task", pidJobTask);
                intent.putExtra("breakdown_id", breakdownId);
                startActivity(intent);

            } else if (takePhotoLayout.equals(view)) {
                // The camera callback stores the path returned by openCamera in photoFilePath
                // before the result arrives, so the camera branch of onActivityResult can compress
                // it. The gallery path is only filled in when the gallery result returns.
                photoSourceSheet = new PhotoSourceSheet(v -> {
                    photoSourceSheet.dismiss();
                    photoFilePath = new CameraPicker().openCamera(ZaldaraPreventiveDetail.this, cameraRequestCode);
                }, v -> {
                    photoSourceSheet.dismiss();
                    new GalleryHelper().openGallery(ZaldaraPreventiveDetail.this, galleryRequestCode);
                });
                photoSourceSheet.show(getSupportFragmentManager(), photoSourceSheet.getTag());

            } else if (prePhotoLayout.equals(view)) {
                if (!TextUtils.isEmpty(photoUrl)) {
                    Intent iPreview = new Intent(ZaldaraPreventiveDetail.this, PreviewImage.class);
                    iPreview.putExtra("urls", "file://" + photoUrl);
                    iPreview.putExtra("header", photoNameText.getText().toString());
                    startActivity(iPreview);
                }

            } else if (cancelPhotoImage.equals(view)) {
                // Both the raw and the compressed files are deleted. Clearing photoName makes
                // allFieldsFilled fail, so finish and backlog stay blocked until a new photo is
                // taken.
                if (!TextUtils.isEmpty(photoFilePath)) {
                    new File(photoFilePath).delete();
                }
                if (!TextUtils.isEmpty(photoUrl)) {
                    new File(photoUrl).delete();
                }
                takePhotoLayout.setVisibility(View.VISIBLE);
                prePhotoLayout.setVisibility(View.GONE);
                photoNameText.setText("");
                photoName = "";

            } else if (manualInputLayout.equals(view)) {
                Intent intent = new Intent(ZaldaraPreventiveDetail.this, ZaldaraPreventiveDetailSparepart.class);
                intent.putExtra("header", breakdownId);
                intent.putExtra("pid_job_task", pidJobTask);
                intent.putExtra("breakdown_id", breakdownId);
                // Position -1 is sent to the sparepart screen.
                intent.putExtra("position", -1);
                startActivity(intent);

            } else if (finishButton.equals(view)) {
                // Finish needs every keterangan filled and a photo, then a confirmation, and saves
                // with status 0, which finishWithStatus treats as the close case.
                if (allFieldsFilled(ZaldaraPreventiveDetail.this)) {
                    ApiContainer.showConfirmation(ZaldaraPreventiveDetail.this, confirmDialog -> {
                        finishWithStatus(ZaldaraPreventiveDetail.this, 0);
                    });
                } else {
                    new SnackbarHelper(ZaldaraPreventiveDetail.this, "Please fill in all the fields!", "merah");
                }

            } else if (unfinishButton.equals(view)) {
                // Unlike finish and backlog, unfinish does not check allFieldsFilled. The dialog
                // is prefilled with the last reason, and that reason is stored before the
                // confirmation, so it is kept even if the user declines.
                ReplyCommentDialog replyActions = new ReplyCommentDialog(ZaldaraPreventiveDetail.this);
                replyActions.message = unfinishReason;
                replyActions.hint = "Masukkan Keterangan UnFinish";
                replyActions.buttonText = "Submit Unfinish";
                replyActions.replyListener = new ReplyActions.ReplyListener() {
                    public void onClick(String s) {
                        unfinishReason = s;

                        ApiContainer.showConfirmation(ZaldaraPreventiveDetail.this, confirmDialog -> {
                            finishWithStatus(ZaldaraPreventiveDetail.this, 1);
                        });
                    }
                };
                // The fragment manager comes from the dialog's context, which is cast to
                // AppCompatActivity, so that context has to be an AppCompatActivity.
                replyActions.show(((AppCompatActivity) replyActions.context).getSupportFragmentManager(), "dsada");

            } else if (backlogButton.equals(view)) {
                // Backlog has the same checks as finish and saves with status 2.
                if (allFieldsFilled(ZaldaraPreventiveDetail.this)) {
                    ApiContainer.showConfirmation(ZaldaraPreventiveDetail.this, confirmDialog -> {
                        finishWithStatus(ZaldaraPreventiveDetail.this, 2);
                    });
                } else {
                    new SnackbarHelper(ZaldaraPreventiveDetail.this, "Please fill in all the fields!", "merah");
                }
            }
        }
    };

    /**
     * Scans the list in order and returns the first header whose master checklist id equals
     * idChecklist, or null if none match; if several match, the later ones are never returned.
     */
    public final tbl_zaldara_preventive_trans_header findHeaderByChecklist(List<tbl_zaldara_preventive_trans_header> checkDetail, String idChecklist) {
        for (tbl_zaldara_preventive_trans_header item : checkDetail) {
            if (item.getId_master_checklist().equals(idChecklist)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Status 1 stores an outstanding result with the unfinish reason, status 2 a backlog result,
     * and any other value, including 0, a closed result. Closing is the only case that sets
     * is_finished to 1, records finish_maintenace and sets class_name; the other two record
     * finish_outstanding.
     */
    public static void finishWithStatus(ZaldaraPreventiveDetail activity, int status) {
        if (status == 1) {

            activity.preventiveTrans.setProcess_status(3);
            activity.preventiveTrans.setBreakdown_resut_status(1);  //Finished With Outstanding
            activity.preventiveTrans.setResult_name("Outstanding");
            activity.preventiveTrans.setCurrent_status("selesai unfinish");
            activity.preventiveTrans.setIs_finished(0);
            activity.preventiveTrans.setOutstanding_reason(activity.unfinishReason);
            activity.preventiveTrans.setFinish_outstanding(ApiContainer.currentTimestamp());

        } else if (status == 2) {

            activity.preventiveTrans.setProcess_status(4);
            activity.preventiveTrans.setBreakdown_resut_status(1);
            activity.preventiveTrans.setResult_name("Backlog");
            activity.preventiveTrans.setCurrent_status("selesai backlog");
            activity.preventiveTrans.setIs_finished(0);
            activity.preventiveTrans.setFinish_outstanding(ApiContainer.currentTimestamp());

        } else {

            activity.preventiveTrans.setProcess_status(5);
            activity.preventiveTrans.setBreakdown_resut_status(2); //Finished
            activity.preventiveTrans.setResult_name("Close");
            activity.preventiveTrans.setCurrent_status("selesai finish(close)");
            activity.preventiveTrans.setIs_finished(1);
            activity.preventiveTrans.setFinish_maintenace(ApiContainer.currentTimestamp());
            activity.preventiveTrans.setClass_name("module:general#com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveFinish");

        }

        // Only the file name is stored, not the full path. When the screen reopens, the name is
        // resolved against the Pictures folder and the Zaldara root path.
        activity.preventiveTrans.setPreventive_photopath(activity.photoName);
        // Every outcome ends with status 2 and the current photoName, and the job record is saved
        // before the checklist rows are rewritten.
        activity.preventiveTrans.setStatus(2);
        activity.preventiveTrans.save();
        List<tbl_zaldara_preventive_trans_header> lines = activity.checklistAdapter.items;

        // The delete runs before saveInTx, so the saved non-OTHER headers are replaced by the
        // adapter's current rows and any header no longer in the list disappears. OTHER headers
        // are not touched.
        SugarRecord.executeQuery("delete from tblzaldarapreventivetransheader where idmasterchecklist not like 'OTHER%' and " + "pidjobtask = ? and " + "breakdownid = ?", activity.pidJobTask, activity.breakdownId);
        SugarRecord.saveInTx(lines);
        // The snackbar gets a PreventiveFinishListener that is given the same status code used
        // above.
        new SnackbarHelper(activity, "Save success", "hijau", 1000).listener = new PreventiveFinishListener(activity, status);
    }


    /**
     * Returns true only when every row has a non-empty keterangan and a photo name is set. The
     * scan stops at the first empty row; for example, ten rows with one blank non-radio row fail
     * even with a photo, and an empty list passes as long as there is a photo.
     */
    public static boolean allFieldsFilled(ZaldaraPreventiveDetail zaldaraPreventiveDetail) {
        // Ambil daftar item yang sedang ada dalam adapter
        List<tbl_zaldara_preventive_trans_header> allItems = zaldaraPreventiveDetail.checklistAdapter.items;

        boolean allFieldsFilled = true;
        boolean photoFilledd = false;

        // Periksa apakah semua field keterangan sudah diisi
        for (tbl_zaldara_preventive_trans_header item : allItems) {
            if (TextUtils.isEmpty(item.getKeterangan())) {
                allFieldsFilled = false;
                break;
            }
        }

        // Periksa apakah foto sudah diambil
        if (!TextUtils.isEmpty(zaldaraPreventiveDetail.photoName)) {
            photoFilledd = true;
        }

        // Mengembalikan true hanya jika semua field keterangan diisi dan foto sudah diambil
        return allFieldsFilled && photoFilledd;
    }


    /**
     * Compresses the file at photoFilePath into the Zaldara root and shows the result. photoName
     * is cut from photoUrl by the same last-'/' rule used in onCreate.
     */
    public final void showPhoto() {
        ImageCompressor compressProcess = new ImageCompressor();
        photoUrl = compressProcess.compress(this, photoFilePath, zaldaraRootPath);
        photoName = photoUrl.substring(photoUrl.lastIndexOf('/') + 1);
        takePhotoLayout.setVisibility(View.GONE);
        prePhotoLayout.setVisibility(View.VISIBLE);
        photoNameText.setText(photoName);

        // Clears any tag on photoView before Glide attaches its own request to the view.
        photoView.setTag(null);
        RequestManager requestManager = Glide.with(this);
        requestManager.load("file://" + photoUrl).into(photoView);
    }


    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // The camera path needs no copying, because photoFilePath was already set when the
            // camera was opened.
            showPhoto();
        } else if (requestCode == galleryRequestCode && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            ContentUriCopier copyProcess = new ContentUriCopier();
            // The gallery image is copied to cache under a timestamp name, for example 14 digits
            // plus ".jpg", 18 characters, and then goes through the same showPhoto path as a
            // camera shot.
            String namePhoto = DateFormatter.formatNow("yyyyMMddHHmmss") + ".jpg";
            photoFilePath = copyProcess.copyUriToCache(this, selectedImage, namePhoto);
            showPhoto();
        } else if (requestCode == 77 && resultCode == RESULT_OK) {
            if (data != null) {
                // A result for request code 77 marks the row at the returned position as sesuai =
                // 1 with keterangan "sesuai"; if the extra is missing, position defaults to 0.
                int position = data.getIntExtra("position", 0);

                headerList.get(position).setSesuai(1);
                headerList.get(position).setKeterangan("sesuai");
                checklistAdapter.notifyItemChanged(position);
            }
        } else if (requestCode == uploadRequestCode && resultCode == RESULT_OK) {
            ImageCompressor compressProcess = new ImageCompressor();
            // The compressed file's name, not its full path, is stored as the current row's
            // upload_path, and the row's keterangan is set to "sesuai".
            pendingPhotoFile = compressProcess.compress(this, pendingPhotoPath, zaldaraRootPath);
            uploadPath = pendingPhotoFile.substring(pendingPhotoFile.lastIndexOf('/') + 1);

            headerList.get(currentItemIndex).setUpload_path(uploadPath);
            headerList.get(currentItemIndex).setKeterangan("sesuai");
            checklistAdapter.notifyItemChanged(currentItemIndex);
        }
    }

    @Override
    public void onBackPressed() {
        // Joins the checklist rows on screen with the saved OTHER headers, so detail rows under
        // either kind are counted.
        ArrayList<tbl_zaldara_preventive_trans_header> headerArrayList = new ArrayList<>();

        String queryTwo = "select * from tblzaldarapreventivetransheader where idmasterchecklist like 'OTHER%' and " +
                "pidjobtask = ? and " + "breakdownid = ?";

        List<tbl_zaldara_preventive_trans_header> listData = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans_header.class, queryTwo, pidJobTask, breakdownId);

        headerArrayList.addAll(headerList);
        headerArrayList.addAll(listData);

        boolean allDetailsEmpty = true;

        // Runs one detail query per header and stops at the first header that has any detail row.
        for (tbl_zaldara_preventive_trans_header header : headerArrayList) {
            String queryThree = "select * from tblzaldarapreventivetransdetail where headerid = ?";

            List<tbl_zaldara_preventive_trans_detail> detailList = SugarRecord.findWithQuery(tbl_zaldara_preventive_trans_detail.class, queryThree, String.valueOf(header.getHeader_id()));

            if (detailList.size() > 0) {
                allDetailsEmpty = false;
                break;
            }
        }

        // Check the expandableMaster state before proceeding
        if (!allDetailsEmpty && expandableMaster.isExpanded()) {
            new SnackbarHelper(this, "Silahkan selesaikan transaksi terlebih dahulu", "merah");
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle the back button click
        if (menuItem.getItemId() == android.R.id.home) {
            // The home button goes through the same leave check as the system back button, and the
            // default handling below still runs afterwards.
            onBackPressed();
        }

        // Proceed with the default behavior
        return super.onOptionsItemSelected(menuItem);
    }
}
