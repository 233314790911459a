/*
 * Runs one Android screen that either collects a new high-risk work plan or shows a saved plan for
 * approval or rejection. The "flag" intent extra chooses the mode. In the "new" mode, getData and
 * loadPicSubcont fill the picker lists through Retrofit, the user picks values in popups and date
 * dialogs, and attaches documents by camera, gallery or PDF. Each attachment is prepared in
 * onActivityResult and sent by doUpload, and submitPlanHr posts the form. In approval mode,
 * loadPlanData fills the fields read-only and the approve or reject controls end in
 * submitApproval. Selected people and documents survive recreation through the saved-state
 * methods.
 */
package com.calnovik.plan_high_risk.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.plan_high_risk.R;
import com.calnovik.plan_high_risk.api.ServiceHighRisk;
import com.calnovik.plan_high_risk.model.ClsHighrisk;
import com.calnovik.plan_high_risk.model.ClsHrApproval;
import com.calnovik.plan_high_risk.model.ClsHrDocument;
import com.calnovik.plan_high_risk.model.ClsLokasiPelaksanaan;
import com.calnovik.plan_high_risk.model.ClsNewFormPlanning;
import com.calnovik.plan_high_risk.model.ClsPicSubCont;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.renronia.callbacks.FormPlanningCancelClickListener;
import app.renronia.callbacks.FormPlanningCloseClickListener;
import app.renronia.callbacks.FormPlanningDismissClickListener;
import app.renronia.callbacks.FormPlanningDoneClickListener;
import app.renronia.callbacks.FormPlanningListFilterWatcher;
import app.renronia.callbacks.FormPlanningSearchFilterWatcher;
import app.renronia.callbacks.FormPlanningTextFilterWatcher;
import app.dialog.list.HrDocumentAdapter;
import app.dialog.list.LocationAdapter;
import app.dialog.list.PlanningSubContAdapter;
import app.dialog.list.StringListAdapter;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.auth.account.ContentUriCopier;
import app.auth.account.PermissionRequester;
import app.auth.account.FilePicker;
import app.auth.account.InputCommentDialog;
import app.text.ViewUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view, picker list and selection is a public field so that the callback and adapter classes
 * given this activity can read and change them. The form only works if onCreate binds those fields
 * before any loader, picker or click handler touches them.
 */
public class FormPlanningActivity extends AppCompatActivity {

    /**
     * onCreate sets this to the activity. onDestroy clears it only when it still points to that
     * same activity, so a newer screen that replaced it before the old one was destroyed keeps its
     * reference. It can be null between destruction and the next onCreate.
     */
    public static FormPlanningActivity instance;

    /**
     * Lets code that holds only an activity reference, such as a document row, ask for a
     * server-side delete. The entry leaves hrDocuments only after the server confirms, as
     * deleteHrDocument does.
     */
    public static void deleteHrDocumentOf(FormPlanningActivity activity, ClsHrDocument document) {
        activity.deleteHrDocument(document);
    }

    /**
     * Opens a full-screen, searchable list of plain strings over masterLayout, so onCreate must
     * already have bound masterLayout. The popup is stored in the activity's popup field and
     * replaces any earlier reference. field tells the StringListAdapter which form value a choice
     * belongs to, for example "site" or "dept_in_charge". The entries list is the one passed at
     * call time, so a popup that is already open does not see a list that getData assigns later.
     */
    static public void showStringPicker(FormPlanningActivity view, String header, List<String> entries, String field){
        LayoutInflater layoutInflater = (LayoutInflater) view.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(com.calnovik.onepama.R.layout.wnd_dialog_list, null);
        view.popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = popupView.findViewById(com.calnovik.onepama.R.id.close);
        final ImageView search = popupView.findViewById(com.calnovik.onepama.R.id.search);
        final EditText searchText =  popupView.findViewById(com.calnovik.onepama.R.id.searchText);
        TextView txtTitle = popupView.findViewById(com.calnovik.onepama.R.id.txtTitle);
        txtTitle.setText(header);
        RecyclerView recyclerUser = popupView.findViewById(com.calnovik.onepama.R.id.recyclerUser);
        recyclerUser.setLayoutManager(new LinearLayoutManager(view.getApplicationContext()));
        final StringListAdapter adapter = new StringListAdapter(entries, view.getApplicationContext(), field);
        recyclerUser.setAdapter(adapter);

        // The title view gets the header text but is then hidden in favour of the search box, so
        // the header is not visible in this state of the layout.
        txtTitle.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);

        close.setOnClickListener(new FormPlanningDoneClickListener(view));
        // Focus is set before the popup is shown so the search EditText can take typing. The
        // keyboard is forced up with toggleSoftInput and also requested for the popup's content
        // view.
        view.popup.setFocusable(true);
        view.popup.update();

        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        imm.showSoftInput(view.popup.getContentView(), InputMethodManager.SHOW_IMPLICIT);

        // Each text change goes to the filter watcher together with this adapter. This is how
        // typing narrows the entries shown.
        searchText.addTextChangedListener(new FormPlanningListFilterWatcher(view, adapter));

        view.popup.showAtLocation(view.masterLayout, Gravity.CENTER, 0,0);
    }

    /**
     * Same popup flow as showStringPicker, but for person entries: it binds a
     * PlanningSubContAdapter over ClsPicSubCont items and uses a different close listener. The
     * field key ("gl_1", "sh_2", "dh" or "mic_alihkan") is passed to the adapter so a pick can
     * reach the matching nrp and nama pair. The same glPicList feeds all three GL slots and the
     * MIC transfer slot.
     */
    static public void showPicPicker(FormPlanningActivity view, String header, List<ClsPicSubCont> entries, String field){
        LayoutInflater layoutInflater = (LayoutInflater) view.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(com.calnovik.onepama.R.layout.wnd_dialog_list, null);
        view.popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView close = popupView.findViewById(com.calnovik.onepama.R.id.close);
        final ImageView search = popupView.findViewById(com.calnovik.onepama.R.id.search);
        final EditText searchText =  popupView.findViewById(com.calnovik.onepama.R.id.searchText);
        TextView txtTitle = popupView.findViewById(com.calnovik.onepama.R.id.txtTitle);
        txtTitle.setText(header);
        RecyclerView recyclerUser = popupView.findViewById(com.calnovik.onepama.R.id.recyclerUser);
        recyclerUser.setLayoutManager(new LinearLayoutManager(view.getApplicationContext()));
        final PlanningSubContAdapter adapter = new PlanningSubContAdapter(entries, view.getApplicationContext(), field);
        recyclerUser.setAdapter(adapter);

        txtTitle.setVisibility(View.GONE);
        searchText.setVisibility(View.VISIBLE);

        close.setOnClickListener(new FormPlanningCloseClickListener(view));
        view.popup.setFocusable(true);
        view.popup.update();

        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        imm.showSoftInput(view.popup.getContentView(), InputMethodManager.SHOW_IMPLICIT);

        searchText.addTextChangedListener(new FormPlanningSearchFilterWatcher(view, adapter));
        view.popup.showAtLocation(view.masterLayout, Gravity.CENTER, 0,0);
    }

    /**
     * Anchor view for every popup that is shown with showAtLocation in this class.
     */
    public RelativeLayout masterLayout;
    public Button tryAgainButton;

    public EditText siteField;
    public EditText planningHrField;
    public EditText detailField;

    public EditText lokasiField;
    public EditText mulaiField;
    public EditText selesaiField;
    public EditText deptInChargeField;

    public EditText nrpGl1Field;
    public EditText nrpGl2Field;
    public EditText nrpGl3Field;
    public EditText nrpMicField;
    public EditText nrpSh1Field;
    public EditText nrpSh2Field;
    public EditText nrpDhField;

    public RelativeLayout siteContainer;
    public AVLoadingIndicatorView siteLoader;
    public ImageView siteReload;
    public RelativeLayout pickSite;

    public CardView uploadCard;
    public LinearLayout buttonLayout;
    public LinearLayout approvalLayout;
    public LinearLayout approveLayout;
    public LinearLayout rejectLayout;
    public TextView idHr;
    public TextView jenisHr;
    public EditText deskripsiUpload;
    public Button uploadButton;
    public RecyclerView docList;
    public ImageView deleteGl1;
    public ImageView deleteGl2;
    public ImageView deleteGl3;
    public ImageView deleteSh1;
    public ImageView deleteSh2;
    public ImageView deleteDh;
    public ImageView deleteMic;
    public CardView alihkanCard;
    public LinearLayout alihkanMicLayout;
    public RadioGroup alihkanGroup;
    public RadioButton tidakRadio;
    public RadioButton yaRadio;
    public EditText alasanField;
    public EditText nrpAlihkanField;
    public RelativeLayout pickNrpAlihkan;

    /**
     * Option lists for the site, planning and department pickers. They start empty, and getData
     * replaces them with the server's lists by assigning new lists. The pick views stay hidden
     * until a load succeeds, and the click handlers read these fields when clicked, so each click
     * sees the current list.
     */
    public List<String> lokasiHighriskList = new ArrayList<>();
    public List<String> districtList = new ArrayList<>();
    public List<String> deptInChargeList = new ArrayList<>();
    public RelativeLayout planningContainer;
    public AVLoadingIndicatorView planningLoader;
    public ImageView planningReload;
    public RelativeLayout pickPlanning;

    public RelativeLayout lokasiContainer;
    public AVLoadingIndicatorView lokasiLoader;
    public ImageView lokasiReload;
    public RelativeLayout pickLokasi;

    /**
     * The start picker recreates this with the current time on every click, so each dialog opens
     * on today. The end-date picker also reads it as the minimum for planned work, so it stays
     * null until the start picker has been opened once.
     */
    public Calendar mulaiCalendar;
    public RelativeLayout pickMulai;
    public Calendar selesaiCalendar;
    public RelativeLayout pickSelesai;

    public RelativeLayout deptContainer;
    public AVLoadingIndicatorView deptLoader;
    public ImageView deptReload;
    public RelativeLayout pickDept;

    public RelativeLayout nrpGl1Container;
    public AVLoadingIndicatorView nrpGl1Loader;
    public ImageView nrpGl1Reload;
    public RelativeLayout pickNrpGl1;
    public RelativeLayout nrpGl2Container;
    public AVLoadingIndicatorView nrpGl2Loader;
    public ImageView nrpGl2Reload;
    public RelativeLayout pickNrpGl2;
    public RelativeLayout nrpGl3Container;
    public AVLoadingIndicatorView nrpGl3Loader;
    public ImageView nrpGl3Reload;
    public RelativeLayout pickNrpGl3;
    public RelativeLayout nrpMicContainer;
    public AVLoadingIndicatorView nrpMicLoader;
    public ImageView nrpMicReload;
    public RelativeLayout pickNrpMic;
    public RelativeLayout nrpSh1Container;
    public AVLoadingIndicatorView nrpSh1Loader;
    public ImageView nrpSh1Reload;
    public RelativeLayout pickNrpSh1;
    public RelativeLayout nrpSh2Container;
    public AVLoadingIndicatorView nrpSh2Loader;
    public ImageView nrpSh2Delete;
    public RelativeLayout pickNrpSh2;
    public RelativeLayout nrpDhContainer;
    public AVLoadingIndicatorView nrpDhLoader;
    public ImageView nrpDhReload;
    public RelativeLayout pickNrpDh;

    /**
     * Sub-locations for the location popup. loadLokasiPelaksanaan fills it, and it is restored
     * from saved state under "lokasi_pelaksanaan".
     */
    public List<ClsLokasiPelaksanaan> lokasiPelaksanaanList = new ArrayList<>();

    /**
     * Person lists from loadPicSubcont, one per role. glPicList backs the three GL slots and the
     * MIC transfer slot, micPicList the MIC slot, shPicList both SH slots, and dhPicList the DH
     * slot.
     */
    public List<ClsPicSubCont> glPicList = new ArrayList<>();
    public List<ClsPicSubCont> micPicList = new ArrayList<>();
    public List<ClsPicSubCont> shPicList = new ArrayList<>();
    public List<ClsPicSubCont> dhPicList = new ArrayList<>();

    /**
     * Documents attached to the plan. onCreate passes this same list object to docAdapter, so the
     * code refills it with clear and addAll and then notifies the adapter, instead of assigning a
     * new list. doUpload appends to it, deleteHrDocument removes from it, and submitPlanHr and
     * submitApproval send it.
     */
    public List<ClsHrDocument> hrDocuments = new ArrayList<>();
    public HrDocumentAdapter docAdapter;

    public Button submitButton;

    public SecurePreferences prefs;

    /**
     * The most recent popup opened by showStringPicker, showPicPicker or the location picker. Each
     * new popup overwrites it, so only the latest one can be reached through this field.
     */
    public PopupWindow popup;

    /**
     * onCreate copies these from intent extras. flag is compared without a null check, so the
     * launching intent must supply it. statusDoc must be present whenever the approve or reject
     * controls or submitApproval are used, since it is compared with equals.
     */
    public String header, flag, pidHr, pidTask, statusDoc, extraField3;
    public ClsHighrisk highrisk;
    /**
     * Selected people, as id and name pairs per role. A picker sets a pair together, the matching
     * delete icon clears it together, and submitPlanHr and submitApproval send it as it is. null
     * means no selection.
     */
    public String nrpGl1, nrpGl2, nrpGl3, nrpSh1, nrpSh2, nrpDh, nrpMic, nrpMicAlihkan;
    public String namaGl1, namaGl2, namaGl3, namaSh1, namaSh2, namaDh, namaMic, namaMicAlihkan;
    /**
     * Set to true after a successful upload and sent as doc_has_changes with an approval. Deleting
     * a document does not set it.
     */
    public boolean docHasChanges = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // SplitCompat.install runs right after the base context is attached, so this activity can
        // use code and resources from an installed on-demand feature module.
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);
    }

    /**
     * Fetches the plan identified by pidHr and switches the form into read-only review. A progress
     * message is shown first. Every failure (network error, null body or false status) shows a
     * connection dialog whose confirm button calls loadPlanData again, so a retry repeats the
     * whole request. On success the text fields, the GL, MIC and SH id and name pairs, and
     * hrDocuments are overwritten from the response.
     */
    public final void loadPlanData(){
        progressHelper.showMessage("Mohon Tunggu", "Menyiapkan data...");
        ServiceHighRisk.getClientHighRisk().GetDataPlan(
                prefs.getString("token"),
                pidHr
        ).enqueue(new Callback<ClsHighrisk.ClsHighriskR>() {
            @Override
            public void onFailure(Call<ClsHighrisk.ClsHighriskR> call, Throwable t) {
                ApiContainer.showLostDialog(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        loadPlanData();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsHighrisk.ClsHighriskR> call, Response<ClsHighrisk.ClsHighriskR> response) {
                progressHelper.dismiss();
                if (response.body() != null) {
                    ClsHighrisk.ClsHighriskR r = response.body();
                    if (r.isStatus()) {
                        highrisk = r.getData();
                        // The document id and the plain text fields pass through nullToBlank
                        // before they are shown.
                        idHr.setText(ApiContainer.nullToBlank(highrisk.getId_dokumen()));
                        siteField.setText(ApiContainer.nullToBlank(highrisk.getDistrik()));
                        planningHrField.setText(ApiContainer.nullToBlank(highrisk.getLokasi_hr()));
                        // Server dates carry a time part. reformatDate2 rewrites them from the
                        // yyyy-MM-dd'T'HH:mm:ss pattern to the yyyy-MM-dd form that the date
                        // pickers also write.
                        mulaiField.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", highrisk.getStart_date()));
                        selesaiField.setText(ApiContainer.reformatDate2("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", highrisk.getStop_date()));
                        // Any terencana value other than "Yes", in any letter case, counts as
                        // unplanned. getTerencana is used directly, so the response must carry it.
                        if(highrisk.getTerencana().equalsIgnoreCase("Yes")){
                            jenisHr.setText("HR Terencana");
                        }else{
                            jenisHr.setText("HR Tidak Terencana");
                        }
                        lokasiField.setText(ApiContainer.nullToBlank(highrisk.getLokasi_pelaksanaan()));
                        detailField.setText(ApiContainer.nullToBlank(highrisk.getActivity()));
                        deptInChargeField.setText(ApiContainer.nullToBlank(highrisk.getDept_in_charge()));

                        // Each person field shows the id and the name joined by " - ", after
                        // nullToBlank is applied to each part.
                        nrpGl1Field.setText(ApiContainer.nullToBlank(highrisk.getNrp_gl_1()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_gl_1()));
                        nrpGl2Field.setText(ApiContainer.nullToBlank(highrisk.getNrp_gl_2()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_gl_2()));
                        nrpGl3Field.setText(ApiContainer.nullToBlank(highrisk.getNrp_gl_3()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_gl_3()));
                        nrpMicField.setText(ApiContainer.nullToBlank(highrisk.getNrp_mic_1()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_mic_1()));
                        nrpSh1Field.setText(ApiContainer.nullToBlank(highrisk.getNrp_sh_1()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_sh_1()));
                        nrpSh2Field.setText(ApiContainer.nullToBlank(highrisk.getNrp_sh_2()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_sh_2()));
                        nrpDhField.setText(ApiContainer.nullToBlank(highrisk.getNrp_dh()) + " - " + ApiContainer.nullToBlank(highrisk.getNama_dh()));

                        // The raw values are kept apart from the display text because
                        // submitApproval sends these fields, not the text of the EditTexts.
                        nrpGl1 =  highrisk.getNrp_gl_1();
                        nrpGl2 =  highrisk.getNrp_gl_2();
                        nrpGl3 =  highrisk.getNrp_gl_3();
                        namaGl1 =  highrisk.getNama_gl_1();
                        namaGl2 =  highrisk.getNama_gl_2();
                        namaGl3 =  highrisk.getNama_gl_3();
                        nrpMic =  highrisk.getNrp_mic_1();
                        namaMic =  highrisk.getNama_mic_1();
                        nrpSh1 =  highrisk.getNrp_sh_1();
                        nrpSh2 =  highrisk.getNrp_sh_2();
                        namaSh1 =  highrisk.getNama_sh_1();
                        namaSh2 =  highrisk.getNama_sh_2();

                        // A missing document list leaves hrDocuments as it is. A present one
                        // replaces the contents in place, so docAdapter keeps the same list.
                        if(r.getHrDoc()!=null){
                            hrDocuments.clear();
                            hrDocuments.addAll(r.getHrDoc());
                            docAdapter.notifyDataSetChanged();
                        }

                        // Hiding the loaders, date pickers, person rows and upload card leaves the
                        // loaded values on screen with no way to edit or re-pick them in this
                        // mode.
                        siteLoader.setVisibility(View.GONE);
                        planningLoader.setVisibility(View.GONE);
                        pickMulai.setVisibility(View.GONE);
                        pickSelesai.setVisibility(View.GONE);
                        lokasiLoader.setVisibility(View.GONE);
                        detailField.setEnabled(false);

                        deptLoader.setVisibility(View.GONE);
                        nrpDhContainer.setVisibility(View.GONE);
                        nrpGl1Container.setVisibility(View.GONE);
                        nrpGl2Container.setVisibility(View.GONE);
                        nrpGl3Container.setVisibility(View.GONE);
                        nrpMicContainer.setVisibility(View.GONE);
                        nrpSh1Container.setVisibility(View.GONE);
                        nrpSh2Container.setVisibility(View.GONE);

                        uploadCard.setVisibility(View.GONE);
                    }else{
                        ApiContainer.showLostDialog(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                loadPlanData();
                            }
                        });
                    }
                } else {
                    ApiContainer.showLostDialog(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            loadPlanData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external pictures directory and records
     * its absolute path in filePath. The prefix is the current time as yyyyMMdd_HHmmss followed by
     * "_". File.createTempFile adds a random part before the suffix, so two calls in the same
     * second still get different files. The camera result handler reads filePath back, and the
     * gallery handler relies on this method overwriting it.
     */
    public final File createImageFile()throws IOException {
        // Create an image file name
        String imageFileName = ViewUtils.concatTwo(ViewUtils.formatCurrentDate(new SimpleDateFormat("yyyyMMdd_HHmmss")), "_");
        // getExternalFilesDir can return null when external storage is not available.
        // createTempFile then falls back to the default temporary directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        filePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Path of the file currently being prepared for upload. createImageFile, the result handlers
     * and the PDF copy set it. It is saved under "Path" so a camera capture can finish after the
     * activity is recreated, and it is reset to an empty string after a successful upload.
     */
    public String filePath;
    /**
     * Source chooser for a new attachment. Each option dismisses it before starting its own flow.
     */
    public Dialog uploadDialog;

    /**
     * Static entry point for callers that hold only an activity reference. It repeats the whole
     * loadPlanData request and its read-only setup.
     */
    public static void reloadPlanDataOf(FormPlanningActivity activity) {
        activity.loadPlanData();
    }

    /**
     * Binds views, wires every listener and then starts loading according to flag. The order
     * matters. The layout is set first so findViewById works. prefs and progressHelper are created
     * before any request reads the token or shows progress. Every view that getData, loadPlanData
     * and loadPicSubcont use is bound before those calls at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_planning);

        // Published before any loading starts, so callbacks created later can reach this activity
        // through instance.
        instance = this;
        prefs = new SecurePreferences(this);
        progressHelper = new MessageDialogHelper(this);
        header = getIntent().getStringExtra("header");
        flag = getIntent().getStringExtra("flag");
        pidHr = getIntent().getStringExtra("pid_hr");
        pidTask = getIntent().getStringExtra("pid_task");
        statusDoc = getIntent().getStringExtra("status_doc");
        extraField3 = getIntent().getStringExtra("extra_field3");
        Log.d("TAG", "onCreate: ");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        LinearLayout progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        masterLayout = findViewById(R.id.rtl_master);
        LinearLayout failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);

        siteField = findViewById(R.id.edt_site);
        planningHrField = findViewById(R.id.edt_planning_high_risk);
        detailField = findViewById(R.id.edt_detail_aktivitas);
        lokasiField = findViewById(R.id.edt_lokasi_pelaksanaan);
        mulaiField = findViewById(R.id.edt_mulai_pelaksanaan);
        selesaiField = findViewById(R.id.edt_selesai_pelaksanaan);
        deptInChargeField = findViewById(R.id.edt_dept_in_charge);

        nrpGl1Field = findViewById(R.id.edt_nrp_gl_1);
        nrpGl2Field = findViewById(R.id.edt_nrp_gl_2);
        nrpGl3Field = findViewById(R.id.edt_nrp_gl_3);
        nrpMicField = findViewById(R.id.edt_nrp_mic);
        nrpSh1Field = findViewById(R.id.edt_nrp_sh_1);
        nrpSh2Field = findViewById(R.id.edt_nrp_sh_2);
        nrpDhField = findViewById(R.id.edt_nrp_dh);

        siteContainer = findViewById(R.id.rlt_site);
        siteLoader = findViewById(R.id.prgs_site);
        siteReload = findViewById(R.id.img_reload_site);
        pickSite = findViewById(R.id.pick_site);

        uploadCard = findViewById(R.id.cv_upload);
        buttonLayout = findViewById(R.id.lnr_button);
        approvalLayout = findViewById(R.id.lnr_approval);
        approveLayout = findViewById(R.id.lnr_approve);
        rejectLayout = findViewById(R.id.lnr_reject);

        idHr = findViewById(R.id.tv_id_hr);
        jenisHr = findViewById(R.id.tv_jenis_hr);
        deskripsiUpload = findViewById(R.id.edt_deskripsi_upload);
        uploadButton = findViewById(R.id.btn_upload);
        docList = findViewById(R.id.rv_daftar_file);
        deleteGl1 = findViewById(R.id.img_delete_gl_1);
        deleteGl2 = findViewById(R.id.img_delete_gl_2);
        deleteGl3 = findViewById(R.id.img_delete_gl_3);
        deleteSh1 = findViewById(R.id.img_delete_sh_1);
        deleteSh2 = findViewById(R.id.img_delete_sh_2);
        deleteDh = findViewById(R.id.img_delete_dh);
        deleteMic = findViewById(R.id.img_delete_mic);

        alihkanCard = findViewById(R.id.cv_alihkan_mic);
        alihkanMicLayout = findViewById(R.id.lnr_alihkan_mic);
        alihkanGroup = findViewById(R.id.rg_alihkan);
        tidakRadio = findViewById(R.id.rb_tidak);
        yaRadio = findViewById(R.id.rb_ya);
        alasanField = findViewById(R.id.edt_alasan);
        nrpAlihkanField = findViewById(R.id.edt_nrp_alihkan);
        pickNrpAlihkan = findViewById(R.id.pick_nrp_alihkan);

        // The delete icons start hidden. onRestoreInstanceState is the only place in this class
        // that shows them, one for each role with a non-empty id.
        deleteGl1.setVisibility(View.GONE);
        deleteGl2.setVisibility(View.GONE);
        deleteGl3.setVisibility(View.GONE);
        deleteSh1.setVisibility(View.GONE);
        deleteSh2.setVisibility(View.GONE);
        deleteDh.setVisibility(View.GONE);
        deleteMic.setVisibility(View.GONE);

        // Clearing a person slot blanks the field and sets both id and name to null, so the
        // payload sent carries no person for that role.
        deleteGl1.setOnClickListener(view -> {
            nrpGl1Field.setText("");
            nrpGl1 =  null;
            namaGl1 =  null;
        });

        deleteGl2.setOnClickListener(view -> {
            nrpGl2Field.setText("");
            nrpGl2 =  null;
            namaGl2 =  null;
        });

        deleteGl3.setOnClickListener(view -> {
            nrpGl3Field.setText("");
            nrpGl3 =  null;
            namaGl3 =  null;
        });

        deleteSh1.setOnClickListener(view -> {
            nrpSh1Field.setText("");
            nrpSh1 =  null;
            namaSh1 =  null;
        });

        deleteSh2.setOnClickListener(view -> {
            nrpSh2Field.setText("");
            nrpSh2 =  null;
            namaSh2 =  null;
        });

        deleteDh.setOnClickListener(view -> {
            nrpDhField.setText("");
            nrpDh =  null;
            namaDh = null;
        });

        deleteMic.setOnClickListener(view -> {
            nrpMicField.setText("");
            nrpMic =  null;
            namaMic =  null;
        });

        // The adapter gets the live hrDocuments list. The boolean is true only in the "new" mode,
        // in any letter case.
        docList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        docList.setHasFixedSize(true);
        docAdapter = new HrDocumentAdapter(this, hrDocuments, flag.equalsIgnoreCase("new"), 1);
        docList.setAdapter(docAdapter);

        // The picker gets districtList as it is at click time. getData assigns a new list to this
        // field, so a later click sees the newer list.
        pickSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringPicker(FormPlanningActivity.this, "Select Site", districtList, "site");
            }
        });
        // All three reload icons rerun getData, which refreshes the site, planning and department
        // lists together.
        siteReload.setOnClickListener(v -> getData());

        planningContainer = findViewById(R.id.rlt_planning_high_risk);
        planningLoader = findViewById(R.id.prgs_planning_high_risk);
        planningReload = findViewById(R.id.img_reload_planning_high_risk);
        pickPlanning = findViewById(R.id.pick_planning_high_risk);

        pickPlanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringPicker(FormPlanningActivity.this, "Select Planning High Risk", lokasiHighriskList, "planning_high_risk");
            }
        });
        planningReload.setOnClickListener(v -> getData());

        lokasiContainer = findViewById(R.id.rlt_lokasi_pelaksanaan);
        lokasiLoader = findViewById(R.id.prgs_lokasi_pelaksanaan);
        lokasiReload = findViewById(R.id.img_reload_lokasi_pelaksanaan);
        pickLokasi = findViewById(R.id.pick_lokasi_pelaksanaan);

        // Builds the location popup inline, with the same layout and keyboard handling as
        // showStringPicker. It is backed by a LocationAdapter over lokasiPelaksanaanList and
        // closes through a cancel listener.
        pickLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater = (LayoutInflater) FormPlanningActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(com.calnovik.onepama.R.layout.wnd_dialog_list, null);
                popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView close = popupView.findViewById(com.calnovik.onepama.R.id.close);
                final ImageView search = popupView.findViewById(com.calnovik.onepama.R.id.search);
                final EditText searchText =  popupView.findViewById(com.calnovik.onepama.R.id.searchText);
                TextView txtTitle = popupView.findViewById(com.calnovik.onepama.R.id.txtTitle);
                txtTitle.setText("Select Location");
                RecyclerView recyclerUser = popupView.findViewById(com.calnovik.onepama.R.id.recyclerUser);
                recyclerUser.setLayoutManager(new LinearLayoutManager(FormPlanningActivity.this.getApplicationContext()));
                final LocationAdapter adapter = new LocationAdapter(lokasiPelaksanaanList, FormPlanningActivity.this.getApplicationContext());
                recyclerUser.setAdapter(adapter);

                txtTitle.setVisibility(View.GONE);
                searchText.setVisibility(View.VISIBLE);

                close.setOnClickListener(new FormPlanningCancelClickListener(FormPlanningActivity.this));
                popup.setFocusable(true);
                popup.update();

                searchText.requestFocus();
                InputMethodManager imm = (InputMethodManager) FormPlanningActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
                imm.showSoftInput(popup.getContentView(), InputMethodManager.SHOW_IMPLICIT);

                searchText.addTextChangedListener(new FormPlanningTextFilterWatcher(FormPlanningActivity.this, adapter));

                popup.showAtLocation(masterLayout, Gravity.CENTER, 0,0);
            }
        });
        // Reloading asks the server again with the current site and planning text, so the result
        // matches whatever those fields hold at that moment.
        lokasiReload.setOnClickListener(v -> loadLokasiPelaksanaan());

        pickMulai = findViewById(R.id.rlt_mulai_pelaksanaan);
        pickSelesai = findViewById(R.id.rlt_selesai_pelaksanaan);

        // Opens a date dialog on today. Choosing a date writes it as yyyy-MM-dd in a US locale and
        // clears the end date, so the end has to be picked again against the new start. It then
        // labels the plan: a start equal to today's date string is unplanned, any other date is
        // planned. For example, picking today gives "HR Tidak Terencana" and picking tomorrow
        // gives "HR Terencana".
        pickMulai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mulaiCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(FormPlanningActivity.this,
                        com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mulaiCalendar.set(Calendar.YEAR, year);
                        mulaiCalendar.set(Calendar.MONTH, month);
                        mulaiCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        String inputDate = sdf.format(mulaiCalendar.getTime());
                        mulaiField.setText(inputDate);
                        selesaiField.setText("");
                        if(inputDate.equals(DateFormatter.getCurrentDate("yyyy-MM-dd"))){
                            jenisHr.setText("HR Tidak Terencana");
                        }else{
                            jenisHr.setText("HR Terencana");
                        }

                    }

                }, mulaiCalendar.get(Calendar.YEAR), mulaiCalendar.get(Calendar.MONTH),
                        mulaiCalendar.get(Calendar.DAY_OF_MONTH));

                // Only new plans block past dates. The minimum is the moment the dialog opens, so
                // today can still be chosen.
                if(flag.equalsIgnoreCase("new")){
                    Calendar c = Calendar.getInstance();
                    datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                }
                datePickerDialog.show();
            }
        });

        // Opens a date dialog on today and writes the chosen end date as yyyy-MM-dd. Its limits
        // depend on the label set by the start picker or by loadPlanData. A planned job may not
        // end before the start. An unplanned one gets the limits applied by prepareDatePicker and
        // a maximum taken from selesaiCalendar.
        pickSelesai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selesaiCalendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(FormPlanningActivity.this,
                        com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        selesaiCalendar.set(Calendar.YEAR, year);
                        selesaiCalendar.set(Calendar.MONTH, month);
                        selesaiCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        selesaiField.setText(sdf.format(selesaiCalendar.getTime()));
                    }

                }, selesaiCalendar.get(Calendar.YEAR), selesaiCalendar.get(Calendar.MONTH),
                        selesaiCalendar.get(Calendar.DAY_OF_MONTH));
                // The check compares the label text, ignoring case, so the label strings set
                // elsewhere must keep exactly this wording. If the start picker was never opened,
                // mulaiCalendar is null and the minimum falls back to now.
                if(jenisHr.getText().toString().equalsIgnoreCase("HR Terencana"))
                    datePickerDialog.getDatePicker().setMinDate((mulaiCalendar != null ? mulaiCalendar : Calendar.getInstance()).getTimeInMillis());
                else{
                    // prepareDatePicker runs first in this call chain, so setMaxDate reads
                    // selesaiCalendar as it stands after that call.
                    ViewUtils.prepareDatePicker(selesaiCalendar, datePickerDialog.getDatePicker(), datePickerDialog).setMaxDate(selesaiCalendar.getTimeInMillis());
                }
                datePickerDialog.show();
            }
        });

        deptContainer = findViewById(R.id.rlt_dept_in_charge);
        deptLoader = findViewById(R.id.prgs_dept_in_charge);
        deptReload = findViewById(R.id.img_reload_dept_in_charge);
        pickDept = findViewById(R.id.pick_dept_in_charge);

        pickDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStringPicker(FormPlanningActivity.this, "Select Dept in Charge", deptInChargeList, "dept_in_charge");
            }
        });
        deptReload.setOnClickListener(v -> getData());

        nrpGl1Container = findViewById(R.id.rlt_nrp_gl_1);
        nrpGl1Loader = findViewById(R.id.prgs_nrp_gl_1);
        nrpGl1Reload = findViewById(R.id.img_nrp_gl_1);
        pickNrpGl1 = findViewById(R.id.pick_nrp_gl_1);

        // Each person slot opens the same popup with its role's list and its own field key. The
        // key, not the header text, decides which slot the pick fills.
        pickNrpGl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP GL 1", glPicList, "gl_1");
            }
        });
        // Every person reload icon reruns loadPicSubcont, which refreshes all seven rows and all
        // four lists in one request.
        nrpGl1Reload.setOnClickListener(v -> loadPicSubcont());

        nrpGl2Container = findViewById(R.id.rlt_nrp_gl_2);
        nrpGl2Loader = findViewById(R.id.prgs_nrp_gl_2);
        nrpGl2Reload = findViewById(R.id.img_nrp_gl_2);
        pickNrpGl2 = findViewById(R.id.pick_nrp_gl_2);

        pickNrpGl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP GL 2", glPicList, "gl_2");
            }
        });

        nrpGl2Reload.setOnClickListener(v -> loadPicSubcont());

        nrpGl3Container = findViewById(R.id.rlt_nrp_gl_3);
        nrpGl3Loader = findViewById(R.id.prgs_nrp_gl_3);
        nrpGl3Reload = findViewById(R.id.img_nrp_gl_3);
        pickNrpGl3 = findViewById(R.id.pick_nrp_gl_3);

        pickNrpGl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP GL 3", glPicList, "gl_3");
            }
        });

        nrpGl3Reload.setOnClickListener(v -> loadPicSubcont());

        nrpMicContainer = findViewById(R.id.rlt_nrp_mic);
        nrpMicLoader = findViewById(R.id.prgs_nrp_mic);
        nrpMicReload = findViewById(R.id.img_nrp_mic);
        pickNrpMic = findViewById(R.id.pick_nrp_mic);

        pickNrpMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP MIC", micPicList, "mic");
            }
        });

        nrpMicReload.setOnClickListener(v -> loadPicSubcont());

        nrpSh1Container = findViewById(R.id.rlt_nrp_sh_1);
        nrpSh1Loader = findViewById(R.id.prgs_nrp_sh_1);
        nrpSh1Reload = findViewById(R.id.img_nrp_sh_1);
        pickNrpSh1 = findViewById(R.id.pick_nrp_sh_1);

        pickNrpSh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP MIC", shPicList, "sh_1");
            }
        });

        nrpSh1Reload.setOnClickListener(v -> loadPicSubcont());

        nrpSh2Container = findViewById(R.id.rlt_nrp_sh_2);
        nrpSh2Loader = findViewById(R.id.prgs_nrp_sh_2);
        nrpSh2Delete = findViewById(R.id.img_nrp_sh_2);
        pickNrpSh2 = findViewById(R.id.pick_nrp_sh_2);

        pickNrpSh2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP MIC", shPicList, "sh_2");
            }
        });

        // nrpSh2Delete acts as the reload icon for the second SH row. loadPicSubcont toggles it
        // like the other reload icons, and clicking it reruns that load.
        nrpSh2Delete.setOnClickListener(v -> loadPicSubcont());

        nrpDhContainer = findViewById(R.id.rlt_nrp_dh);
        nrpDhLoader = findViewById(R.id.prgs_nrp_dh);
        nrpDhReload = findViewById(R.id.img_nrp_dh);
        pickNrpDh = findViewById(R.id.pick_nrp_dh);

        pickNrpDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicPicker(FormPlanningActivity.this, "Select NRP MIC", dhPicList, "dh");
            }
        });

        nrpDhReload.setOnClickListener(v -> loadPicSubcont());

        // Asks for confirmation. In the "new" mode it then requires at least two attached
        // documents before calling submitPlanHr; with one document the error dialog shows and
        // nothing is sent. In other modes the confirm does nothing more.
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiContainer.showConfirmation(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        if(flag.equalsIgnoreCase("new")){
                            if(hrDocuments.size() < 2)
                                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon upload minimal 2 dokumen");
                            else
                                submitPlanHr();
                        }
                    }
                });
            }
        });

        // Starts an attachment only when the description is filled in, because doUpload later
        // names the document from deskripsiUpload. An upload can start while fewer than 12
        // documents are attached. At 11 the dialog opens and a success makes 12, after which any
        // further attempt shows the maximum error.
        uploadButton.setOnClickListener(view -> {

            if(ViewUtils.isEmptyE(deskripsiUpload))
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon isi deskripsi file terlebih dahulu");
            else if(hrDocuments.size() < 12){

                uploadDialog = new Dialog(FormPlanningActivity.this);
                // Tapping outside cannot dismiss the dialog. It closes through the close icon or
                // by choosing a source.
                uploadDialog.setCancelable(false);
                uploadDialog.setContentView(R.layout.wnd_hr_doc_upload);

                ImageView close = uploadDialog.findViewById(R.id.close);
                LinearLayout camera = uploadDialog.findViewById(R.id.lnr_camera);
                LinearLayout fileManager = uploadDialog.findViewById(R.id.lnr_file_manager);
                LinearLayout galery = uploadDialog.findViewById(R.id.lnr_galery);

                close.setOnClickListener(new FormPlanningDismissClickListener(FormPlanningActivity.this));

                camera.setOnClickListener(view1 -> {
                    uploadDialog.dismiss();
                    // The camera path needs both camera and write-storage permission. If either is
                    // missing, both are requested with code 125. onRequestPermissionsResult opens
                    // the camera when the first result, the camera permission, is granted.
                    boolean result = androidx.core.content.ContextCompat.checkSelfPermission(FormPlanningActivity.this, android.Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(FormPlanningActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED;
                    if (result)
                        openCamera();
                    else
                        ActivityCompat.requestPermissions(FormPlanningActivity.this, new String[] { android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 125);

                });
                galery.setOnClickListener(view12 -> {
                    uploadDialog.dismiss();
                    // Up to API level 32 the gallery path checks storage permissions through
                    // PermissionRequester and opens the gallery only when checkPermissions returns
                    // true. Newer versions open the picker without that check.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester requester = new PermissionRequester(FormPlanningActivity.this,
                                com.calnovik.onepama.R.drawable.ic_storage_permission,
                                "mengakses media penyimpanan eksternal untuk mengambil file Lampiran",
                                false);
                        if(requester.checkPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                            openGalery();
                        }
                    } else {
                        openGalery();
                    }
                });
                fileManager.setOnClickListener(view13 -> {
                    uploadDialog.dismiss();
                    // Same version split for PDF selection. Up to API 32, read permission is
                    // checked here and requested with code 123 if missing, and
                    // onRequestPermissionsResult maps that code back to openFile.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        boolean result = androidx.core.content.ContextCompat.checkSelfPermission(FormPlanningActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED;
                        if (result)
                            openFile();
                        else
                            ActivityCompat.requestPermissions(FormPlanningActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                    } else {
                        openFile();
                    }
                });

                uploadDialog.show();
            }else{
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Maksimum upload 12 file");
            }
        });

        // The retry button reloads only the person lists.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPicSubcont();
            }
        });

        // Validation runs only for status "300", where the MIC transfer card is shown. A transfer
        // choice is required; choosing "Ya" also requires a picked person and a reason. They are
        // checked in that order, so the first missing item is reported. The confirmation text
        // changes for status "500". The approval is then sent as action 1 with "-" as the note.
        approveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(statusDoc.equals("300") && !yaRadio.isChecked() && !tidakRadio.isChecked())
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon pilih alihkan MIC");
                else if(statusDoc.equals("300") && yaRadio.isChecked() && ViewUtils.isEmptyE(nrpAlihkanField))
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon pilih NRP MIC");
                else if(statusDoc.equals("300") && yaRadio.isChecked() && ViewUtils.isEmptyE(alasanField))
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon isi Alasan");
                else {

                    String message;
                    if(statusDoc.equals("500"))
                        message = "Ingin Menyetujui Permintaan Delete Plan High Risk";
                    else
                        message = "Ingin Menyetujui Plan High Risk ini";

                    ApiContainer.showYesNoDialog(FormPlanningActivity.this,
                            getResources().getString(com.calnovik.onepama.R.string.confirmation),
                            message, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    submitApproval(1, "-");
                                }
                            });
                }
            }
        });

        // Same status "300" checks as approval, then asks for a rejection comment. A comment
        // shorter than five characters after trimming is refused with a snackbar and the flow
        // stops. For example, "abcd" is refused, while "abcde" goes on to a yes-or-no confirmation
        // that sends action 3 with the untrimmed comment.
        rejectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(statusDoc.equals("300") && !yaRadio.isChecked() && !tidakRadio.isChecked())
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon pilih alihkan MIC");
                else if(statusDoc.equals("300") && yaRadio.isChecked() && ViewUtils.isEmptyE(nrpAlihkanField))
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon pilih NRP MIC");
                else if(statusDoc.equals("300") && yaRadio.isChecked() && ViewUtils.isEmptyE(alasanField))
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Mohon isi Alasan");
                else {

                    InputCommentDialog dialog = new InputCommentDialog(FormPlanningActivity.this);
                    dialog.title = "Reject";
                    dialog.onSendListener = new InputCommentDialog.OnCommentSubmitListener() {
                        @Override
                        public void onClick(final String comment) {
                            if (ApiContainer.nullToBlank(comment).trim().length() < 5)
                                new SnackbarHelper(FormPlanningActivity.this, getResources().getString(com.calnovik.onepama.R.string.comment_approval), "merah");
                            else {

                                String message;
                                if(statusDoc.equals("500"))
                                    message = "Ingin Menolak Permintaan Delete Plan High Risk";
                                else
                                    message = "Ingin Menolak Plan High Risk ini";

                                ApiContainer.showYesNoDialog(FormPlanningActivity.this,
                                        getResources().getString(com.calnovik.onepama.R.string.confirmation),
                                        message, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog dialog) {
                                                submitApproval(3, comment);
                                            }
                                        });
                            }
                        }
                    };
                    dialog.show();
                }
            }
        });

        // Checking the button whose text is "Ya" shows the transfer fields. Any other checked
        // button hides them and clears the chosen person, so a hidden selection is never sent.
        alihkanGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton radioButton = radioGroup.findViewById(i);
            if(radioButton.isChecked()){
                if(radioButton.getText().equals("Ya"))
                    alihkanMicLayout.setVisibility(View.VISIBLE);
                else{
                    alihkanMicLayout.setVisibility(View.GONE);
                    nrpAlihkanField.setText("");
                    nrpMicAlihkan = null;
                    namaMicAlihkan = null;
                }
            }
        });

        pickNrpAlihkan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer candidate comes from glPicList, the same list as the GL slots, with
                // the field key "mic_alihkan".
                showPicPicker(FormPlanningActivity.this, "Select NRP MIC", glPicList, "mic_alihkan");
            }
        });

        // The transfer card stays hidden unless the approval branch below finds status "300".
        alihkanCard.setVisibility(View.GONE);

        // flag selects the mode. "new", in any letter case, shows the submit buttons and loads the
        // form options. A flag starting with "Approval" (case-sensitive) shows approve and reject
        // and loads the saved plan. Any other flag leaves both layouts as the layout file sets
        // them. The person lists load in every mode.
        if(flag.equalsIgnoreCase("new")){
            buttonLayout.setVisibility(View.VISIBLE);
            approvalLayout.setVisibility(View.GONE);
            getData();
        }

        else if(flag.startsWith("Approval")){
            buttonLayout.setVisibility(View.GONE);
            approvalLayout.setVisibility(View.VISIBLE);
            loadPlanData();

            if(statusDoc.equals("300"))
                alihkanCard.setVisibility(View.VISIBLE);
        }

        loadPicSubcont();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen without submitting anything.
        if(item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each request code opens the source it was requested for when the first permission result is
     * granted. Any other outcome, including an empty result array from an interrupted request,
     * shows a denial error. Only the first entry is checked, so for code 125 the write-storage
     * result does not change the outcome.
     */
    @Override
    public void onRequestPermissionsResult(int REQUEST_CODE, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(REQUEST_CODE, permissions, grantResults);
        switch (REQUEST_CODE) {
            case 123: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                } else {
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Permission Denied");
                }
            }
            break;

            case 125: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Permission Denied");
                }
            }
            break;

            case 127: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalery();
                } else {
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Permission Denied");
                }
            }
            break;
        }
    }

    /**
     * Android calls this after onCreate, so every view used here is already bound. Both lists are
     * refilled in place, so objects shared with adapters stay the same. Bundle.getString with a
     * default returns that default both for a missing key and for a stored null, so a slot that
     * was null before recreation comes back as an empty string.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {

            filePath = savedInstanceState.getString("Path");
            idHr.setText(savedInstanceState.getString("id_doc", "-"));
            jenisHr.setText(savedInstanceState.getString("jenis_hr", ""));

            this.lokasiPelaksanaanList.clear();
            this.lokasiPelaksanaanList.addAll((List<ClsLokasiPelaksanaan>) savedInstanceState.getSerializable("lokasi_pelaksanaan"));

            // The location picker is shown again only when the restored list is not empty.
            // Otherwise its visibility is left as it is.
            if(lokasiPelaksanaanList.size() > 0){
                lokasiLoader.setVisibility(View.GONE);
                pickLokasi.setVisibility(View.VISIBLE);
            }

            nrpGl1 =  savedInstanceState.getString("nrp_gl_1", "");
            nrpGl2 =  savedInstanceState.getString("nrp_gl_2", "");
            nrpGl3 =  savedInstanceState.getString("nrp_gl_3", "");
            namaGl1 =  savedInstanceState.getString("nama_gl_1", "");
            namaGl2 =  savedInstanceState.getString("nama_gl_2", "");
            namaGl3 =  savedInstanceState.getString("nama_gl_3", "");
            nrpMic =  savedInstanceState.getString("nrp_mic", "");
            namaMic =  savedInstanceState.getString("nama_mic", "");
            nrpSh1 =  savedInstanceState.getString("nrp_sh_1", "");
            nrpSh2 =  savedInstanceState.getString("nrp_sh_2", "");
            namaSh1 =  savedInstanceState.getString("nama_sh_1", "");
            namaSh2 =  savedInstanceState.getString("nama_sh_2", "");
            nrpDh =  savedInstanceState.getString("nrp_dh", "");
            namaDh = savedInstanceState.getString("nama_dh", "");
            nrpMicAlihkan = savedInstanceState.getString("nrp_mic_alihkan", "");
            namaMicAlihkan = savedInstanceState.getString("nama_mic_alihkan", "");

            // A delete icon appears only for a role whose restored id is non-empty.
            // TextUtils.isEmpty treats both null and "" as empty.
            if(!TextUtils.isEmpty(nrpGl1))
                deleteGl1.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpGl2))
                deleteGl2.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpGl3))
                deleteGl3.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpSh1))
                deleteSh1.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpSh2))
                deleteSh2.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpDh))
                deleteDh.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(nrpMic))
                deleteMic.setVisibility(View.VISIBLE);

            this.hrDocuments.clear();
            this.hrDocuments.addAll((List<ClsHrDocument>) savedInstanceState.getSerializable("list_doc"));
        }
    }

    /**
     * Saves what the views do not restore on their own: the pending file path, the two labels, the
     * location list, every person id and name, and the document list. The lists are written with
     * putSerializable, so the list objects must be Serializable at runtime. This holds for the
     * ArrayList instances that this class creates.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Path", filePath);
        outState.putString("id_doc", idHr.getText().toString());
        outState.putString("jenis_hr", jenisHr.getText().toString());

        outState.putSerializable("lokasi_pelaksanaan", (Serializable) lokasiPelaksanaanList);

        outState.putString("nrp_gl_1", nrpGl1);
        outState.putString("nrp_gl_2", nrpGl2);
        outState.putString("nrp_gl_3", nrpGl3);
        outState.putString("nama_gl_1", namaGl1);
        outState.putString("nama_gl_2", namaGl2);
        outState.putString("nama_gl_3", namaGl3);
        outState.putString("nrp_mic", nrpMic);
        outState.putString("nama_mic", namaMic);
        outState.putString("nrp_sh_1", nrpSh1);
        outState.putString("nrp_sh_2", nrpSh2);
        outState.putString("nama_sh_1", namaSh1);
        outState.putString("nama_sh_2", namaSh2);
        outState.putString("nrp_dh", nrpDh);
        outState.putString("nama_dh", namaDh);
        outState.putString("nrp_mic_alihkan", nrpMicAlihkan);
        outState.putString("nama_mic_alihkan", namaMicAlihkan);

        outState.putSerializable("list_doc", (Serializable) hrDocuments);
    }

    /**
     * Starts the camera only when some app can handle the capture intent and a target file was
     * created; otherwise it logs and returns without doing anything. The photo goes through a
     * FileProvider content URI into the file from createImageFile, and the result arrives under
     * code 124, where filePath locates it. The authority string must match the provider declared
     * for the app.
     */
    public final void openCamera(){
        Log.e("TAG", "openCamera: " );
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Log.e("TAG", "openCamera: " + ex.toString() );
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, "com.calnovik.onepama.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 124);
            }
        }
    }

    /**
     * Hands PDF selection to FilePicker with result code 122, limited to the application/pdf MIME
     * type.
     */
    public final void openFile() {
        FilePicker picker = new FilePicker("mengakses media penyimpanan eksternal untuk mengambil File pdf Upload Dokumen");
        picker.pickFile(this, 122, "application/pdf");
    }

    /**
     * Lets the user pick from the device's external image collection. The chosen URI comes back
     * under code 126.
     */
    public final void openGalery(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 126);
    }

    /**
     * Turns each picked source into a local file and hands it to doUpload. Codes 124 and 126 are
     * photos, which get scaled and re-encoded. Code 122 is a PDF, copied as it is and refused
     * above the size limit. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 124 && resultCode == RESULT_OK) {
            // Scaled images are written into the temporary directory given by DateFormatter, which
            // is created here if missing.
            File tmpDir = new File(DateFormatter.getTempDirectory());
            if(!tmpDir.exists())
                tmpDir.mkdir();

            try{
                // filePath still points to the capture target set by createImageFile. If the
                // activity was recreated while the camera app was open, it holds the value
                // restored from saved state.
                File uri = new File(filePath);
                Bitmap.CompressFormat fOut = Bitmap.CompressFormat.JPEG;
                String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String fn = tmpDir.getAbsolutePath() + File.separator + uri.getName();
                File imageFile = new File(fn);
                File dir = imageFile.getParentFile();
                if(!dir.exists()) {
                    dir.mkdirs();
                }
                // scale the photo down and write it as a compressed JPEG
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(fn);
                    // The photo is scaled with the 640 and 480 arguments and compressed to JPEG at
                    // quality 50 into a file of the same name in the temporary directory. The
                    // finally block flushes and closes the stream even if resizing throws.
                    Bitmap bitmap = DateFormatter.resizeBitmap(uri, 640, 480);
                    bitmap.compress(format, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // filePath is moved to the scaled copy before the upload starts. Any exception in
                // this block shows the upload error instead.
                doUpload(filePath = new File(fn).getAbsolutePath());
            }catch (Exception ex){
                Log.e("compressor", ex.toString() );
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Upload Gagal. Silahkan coba kembali !\nError : " + ex.getMessage());
            }

        }else if(requestCode == 126 && resultCode == RESULT_OK && data != null){
            try{
                // The picked image is resolved to a file system path through the MediaStore DATA
                // column. The local array named filePath shadows the field, which is why the field
                // is written through this.filePath below.
                Uri photoUri = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                Cursor cursor = FormPlanningActivity.this.getContentResolver().query(photoUri,filePath, null, null, null);
                String pathPhoto;
                try {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePath[0]);
                    pathPhoto = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null)
                        cursor.close();
                }

                File tmpDir = new File(DateFormatter.getTempDirectory());
                if(!tmpDir.exists())
                    tmpDir.mkdir();

                // copy the picked image into a new image file
                File source=new File(pathPhoto);
                File destination=null;

                destination = createImageFile();

                // When the source path does not exist, nothing is copied and the new file stays
                // empty.
                if (source.exists()) {
                    FileInputStream srcStream = new FileInputStream(source);
                    FileOutputStream dstStream = new FileOutputStream(destination);
                    FileChannel srcChannel = srcStream.getChannel();
                    FileChannel dstChannel = dstStream.getChannel();
                    // Copy file contents from source to destination
                    if (dstChannel != null && srcChannel != null) {
                        dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
                    }
                    if(srcChannel!= null)
                        srcChannel.close();
                    if(dstChannel != null)
                        dstChannel.close();
                }

                Bitmap.CompressFormat fOut = Bitmap.CompressFormat.JPEG;
                String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String fn = tmpDir.getAbsolutePath() + File.separator + destination.getName();
                File imageFile = new File(fn);
                File dir = imageFile.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // scale the image down and write it as a compressed JPEG
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(fn);
                    Bitmap bitmap = DateFormatter.resizeBitmap(destination, 640, 480);
                    bitmap.compress(format, 50, out);
                } finally {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                // Same 640 by 480, quality 50 JPEG step as the camera path, written under the
                // copy's name in the temporary directory and then uploaded.
                this.filePath = new File(fn).getAbsolutePath();
                doUpload(this.filePath);
            }catch (Exception ex){
                ex.printStackTrace();
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Upload Gagal. Silahkan coba kembali !\nError : " + ex.getMessage());
            }
        }else if(requestCode == 122 && resultCode == RESULT_OK){
            // The PDF is copied to the cache under a name built from the current time, eight
            // random digits and the original extension, so the names differ even for the same
            // source file.
            Uri uri = data.getData();
            String fileExtension = ApiContainer.getFileExtension(this, uri);
            String now = DateFormatter.formatNow("yyyyMMddHHmmss");
            String raw = ApiContainer.randomDigits(8);
            String fileName = now + "_" + raw + "." + fileExtension;
            ContentUriCopier resolver = new ContentUriCopier();
            filePath = resolver.copyUriToCache(this, uri, fileName);
            // The size is read from the cached copy at filePath.
            File file = new File(filePath);
            // size in KB
            long fileSize = file.length() / 1024;
            boolean sizeValid = fileSize <= 500;
            if(sizeValid) {
                doUpload(filePath);
            } else {
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Maximal File 500 Kb");
            }
        }
    }

    /**
     * Uploads one local file as multipart data and, on success, records it as a document. A
     * spinner that cannot be cancelled stays up for the whole request. The stored name is a random
     * UUID plus the file's extension, so repeated uploads of the same file never clash. The folder
     * prefix "HrDocument" goes as a separate text part.
     */
    public final void doUpload(String path){

        final ProgressDialog dialog = new ProgressDialog(FormPlanningActivity.this);
        dialog.setMessage("Uploading file...");
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // The tint is applied after show, because the dialog's progress bar view exists only once
        // its layout has been created.
        ProgressBar bar = dialog.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        String filename = UUID.randomUUID().toString() + ApiContainer.fileExtensionOrEmpty(path);
        File file = new File(path);
        String postPath = "HrDocument";

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        ArrayList<MultipartBody.Part> partList = new ArrayList<>();
        // The file goes in a part named "files" under the generated name. deleteHrDocument later
        // uses the same name to remove it.
        partList.add(MultipartBody.Part.createFormData("files", filename, requestBody));

        RequestBody prefix = RequestBody.create(
                MediaType.parse("text/plain"), postPath);

        ApiContainer.createFileService().uploadMultiple(
                prefs.getString("token"),
                prefix,
                partList
        ).enqueue(new Callback<ClsResponse>() {
            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {
                dialog.dismiss();
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Upload Gagal. Silahkan coba kembali !\nError : " + t.getMessage());
            }

            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                dialog.dismiss();
                ClsResponse v =  response.body();
                if(response.isSuccessful() && v != null) {
                    // A successful upload adds a document named by the current description and
                    // linked by the generated name. It then clears the description and filePath
                    // and sets docHasChanges, so an approval reports the change.
                    if(v.isStatus()) {
                        ClsHrDocument doc = new ClsHrDocument();
                        doc.setNama_file(deskripsiUpload.getText().toString());
                        doc.setLink_path(filename);
                        hrDocuments.add(doc);
                        docAdapter.notifyDataSetChanged();
                        deskripsiUpload.setText("");
                        filePath = "";
                        docHasChanges = true;
                    }else{
                        // A false status reports the server's remarks with a fixed code. An HTTP
                        // failure or an empty body reports the HTTP status code.
                        ApiContainer.showErrorDialog(FormPlanningActivity.this, response.body().getRemarks() + "\nError Code: 500");
                    }
                } else {
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Upload Gagal. Silahkan coba kembali !\nError Code: " + response.raw().code());
                }
            }
        });
    }

    /**
     * Loads the site, planning and department option lists in one request. All three rows enter
     * the loading state first, with their pick and reload views hidden. Any failure, including a
     * false status, hides every loader and shows every reload icon, so one tap on any reload icon
     * retries all three. On success the three fields are assigned the server's lists, which the
     * picker click handlers read at click time.
     */
    public void getData(){
        siteContainer.setVisibility(View.VISIBLE);
        siteLoader.setVisibility(View.VISIBLE);
        siteReload.setVisibility(View.GONE);
        pickSite.setVisibility(View.GONE);

        planningContainer.setVisibility(View.VISIBLE);
        planningLoader.setVisibility(View.VISIBLE);
        planningReload.setVisibility(View.GONE);
        pickPlanning.setVisibility(View.GONE);

        deptContainer.setVisibility(View.VISIBLE);
        deptLoader.setVisibility(View.VISIBLE);
        deptReload.setVisibility(View.GONE);
        pickDept.setVisibility(View.GONE);

        ServiceHighRisk.getClientHighRisk().GetNewFormHighrisk(prefs.getString("token")).enqueue(new Callback<ClsNewFormPlanning>() {
            @Override
            public void onFailure(Call<ClsNewFormPlanning> call, Throwable t) {
                siteLoader.setVisibility(View.GONE);
                siteReload.setVisibility(View.VISIBLE);
                planningLoader.setVisibility(View.GONE);
                planningReload.setVisibility(View.VISIBLE);
                deptLoader.setVisibility(View.GONE);
                deptReload.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsNewFormPlanning> call, Response<ClsNewFormPlanning> response) {
                if(response.isSuccessful()){
                    ClsNewFormPlanning newFormPlanning = response.body();
                    if(newFormPlanning.isStatus()){
                        districtList = newFormPlanning.getDistrict();
                        lokasiHighriskList = newFormPlanning.getLokasi_highrisk();
                        deptInChargeList= newFormPlanning.getDept_in_charge();

                        siteLoader.setVisibility(View.GONE);
                        pickSite.setVisibility(View.VISIBLE);
                        planningLoader.setVisibility(View.GONE);
                        pickPlanning.setVisibility(View.VISIBLE);
                        deptLoader.setVisibility(View.GONE);
                        pickDept.setVisibility(View.VISIBLE);

                    }else{
                        new SnackbarHelper(FormPlanningActivity.this, newFormPlanning.getRemarks(), "merah");
                        siteLoader.setVisibility(View.GONE);
                        siteReload.setVisibility(View.VISIBLE);
                        planningLoader.setVisibility(View.GONE);
                        planningReload.setVisibility(View.VISIBLE);
                        deptLoader.setVisibility(View.GONE);
                        deptReload.setVisibility(View.VISIBLE);
                    }
                }else{
                    siteLoader.setVisibility(View.GONE);
                    siteReload.setVisibility(View.VISIBLE);
                    planningLoader.setVisibility(View.GONE);
                    planningReload.setVisibility(View.VISIBLE);
                    deptLoader.setVisibility(View.GONE);
                    deptReload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches sub-locations for the site and planning values currently in the text fields. The
     * response also carries a document id, which is written into idHr on every successful HTTP
     * response, before the status is checked. submitPlanHr later sends that text as id_dokumen. On
     * a true status the list field is replaced and the location picker is shown; otherwise the
     * reload icon is shown.
     */
    public void loadLokasiPelaksanaan(){
        lokasiContainer.setVisibility(View.VISIBLE);
        lokasiLoader.setVisibility(View.VISIBLE);
        lokasiReload.setVisibility(View.GONE);
        pickLokasi.setVisibility(View.GONE);

        String site = siteField.getText().toString();
        String planhr = planningHrField.getText().toString();

        ServiceHighRisk.getClientHighRisk().getLokasiPelaksanaan(prefs.getString("token"), site, planhr).enqueue(new Callback<ClsLokasiPelaksanaan.ClsLokasiPelaksananR>() {
            @Override
            public void onFailure(Call<ClsLokasiPelaksanaan.ClsLokasiPelaksananR> call, Throwable t) {
                lokasiLoader.setVisibility(View.GONE);
                lokasiReload.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsLokasiPelaksanaan.ClsLokasiPelaksananR> call, Response<ClsLokasiPelaksanaan.ClsLokasiPelaksananR> response) {
                if(response.isSuccessful()){
                    ClsLokasiPelaksanaan.ClsLokasiPelaksananR cls = response.body();
                    idHr.setText(cls.getIdHr());
                    if(cls.isStatus()){
                        lokasiPelaksanaanList.clear();
                        // The old list is emptied and the field then points to the server's list,
                        // so later picker clicks use the new object.
                        lokasiPelaksanaanList = cls.getSub_lokasi();
                        lokasiLoader.setVisibility(View.GONE);
                        pickLokasi.setVisibility(View.VISIBLE);
                    }else{
                        new SnackbarHelper(FormPlanningActivity.this, cls.getRemarks(), "merah");
                        lokasiLoader.setVisibility(View.GONE);
                        lokasiReload.setVisibility(View.VISIBLE);
                    }
                }else {
                    lokasiLoader.setVisibility(View.GONE);
                    lokasiReload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Created in onCreate and used by loadPlanData for its progress message. The submit, approval
     * and delete calls use the static progress dialog in DateFormatter instead.
     */
    public MessageDialogHelper progressHelper;

    /**
     * Builds the new plan from the current field text and the selected people, then posts it.
     * Dates go in the yyyy-MM-dd form the pickers write. The planned flag is worked out here from
     * the start date, not read from the label: a start equal to today gives "No", anything else
     * gives "Yes". On success the screen closes after the message. A missing body or a network
     * failure offers a retry, which rebuilds the payload from the form as it is then.
     */
    public void submitPlanHr(){

        ClsHighrisk data = new ClsHighrisk();
        data.setDistrik(siteField.getText().toString());
        data.setLokasi_hr(planningHrField.getText().toString());
        data.setActivity(detailField.getText().toString());
        data.setLokasi_pelaksanaan(lokasiField.getText().toString());
        data.setStart_date(mulaiField.getText().toString());
        data.setStop_date(selesaiField.getText().toString());
        data.setDept_in_charge(deptInChargeField.getText().toString());
        // created_by is the id stored in the secure preferences under "nrp".
        data.setCreated_by(prefs.getString("nrp"));
        data.setNrp_gl_1(nrpGl1);
        data.setNrp_gl_2(nrpGl2);
        data.setNrp_gl_3(nrpGl3);
        data.setNama_gl_1(namaGl1);
        data.setNama_gl_2(namaGl2);
        data.setNama_gl_3(namaGl3);
        data.setNrp_sh_1(nrpSh1);
        data.setNrp_sh_2(nrpSh2);
        data.setNama_sh_1(namaSh1);
        data.setNama_sh_2(namaSh2);
        data.setNrp_dh(nrpDh);
        data.setNama_dh(namaDh);
        data.setId_dokumen(idHr.getText().toString());

        if(mulaiField.getText().toString().equalsIgnoreCase(DateFormatter.formatNow("yyyy-MM-dd")))
            data.setTerencana("No");
        else
            data.setTerencana("Yes");
        // The document list object itself is attached, so the payload posts its entries as they
        // are when the request is sent.
        data.setHrDocuments(hrDocuments);

        DateFormatter.showProgressDialog(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        ServiceHighRisk.getClientHighRisk().CreatePlanHR(prefs.getString("token"), data).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Dismissal is wrapped in try because the shared progress dialog may not be
                // showing any more. Errors there are ignored.
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){ }
                ApiContainer.showLostDialog(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitPlanHr();
                    }
                });
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if(response.body() != null){
                    ReturnValue r = response.body();
                    if(r.isStatus()){

                        ApiContainer.showSuccessWithCallback(FormPlanningActivity.this, r.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                FormPlanningActivity.this.finish();
                            }
                        });
                    }else{
                        ApiContainer.showErrorDialog(FormPlanningActivity.this, r.getRemarks());
                    }
                }else{
                    ApiContainer.showLostDialog(FormPlanningActivity.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitPlanHr();
                        }
                    });
                }
                // The progress dialog is closed after the outcome dialog is shown, on every
                // response path.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Loads every person list in one request and drives the seven person rows together. All rows
     * show a loader first. Any failure, including a false status, ends with every reload icon
     * visible. On success the four list fields are assigned the server's lists after the old lists
     * are cleared, and every pick view is shown.
     */
    public void loadPicSubcont(){
        nrpGl1Container.setVisibility(View.VISIBLE);
        nrpGl1Loader.setVisibility(View.VISIBLE);
        nrpGl1Reload.setVisibility(View.GONE);
        pickNrpGl1.setVisibility(View.GONE);

        nrpGl2Container.setVisibility(View.VISIBLE);
        nrpGl2Loader.setVisibility(View.VISIBLE);
        nrpGl2Reload.setVisibility(View.GONE);
        pickNrpGl2.setVisibility(View.GONE);

        nrpGl3Container.setVisibility(View.VISIBLE);
        nrpGl3Loader.setVisibility(View.VISIBLE);
        nrpGl3Reload.setVisibility(View.GONE);
        pickNrpGl3.setVisibility(View.GONE);

        nrpMicContainer.setVisibility(View.VISIBLE);
        nrpMicLoader.setVisibility(View.VISIBLE);
        nrpMicReload.setVisibility(View.GONE);
        pickNrpMic.setVisibility(View.GONE);

        nrpSh1Container.setVisibility(View.VISIBLE);
        nrpSh1Loader.setVisibility(View.VISIBLE);
        nrpSh1Reload.setVisibility(View.GONE);
        pickNrpSh1.setVisibility(View.GONE);

        nrpSh2Container.setVisibility(View.VISIBLE);
        nrpSh2Loader.setVisibility(View.VISIBLE);
        nrpSh2Delete.setVisibility(View.GONE);
        pickNrpSh2.setVisibility(View.GONE);

        nrpDhContainer.setVisibility(View.VISIBLE);
        nrpDhLoader.setVisibility(View.VISIBLE);
        nrpDhReload.setVisibility(View.GONE);
        pickNrpDh.setVisibility(View.GONE);

        ServiceHighRisk.getClientHighRisk().getPicSubcont(prefs.getString("token")).enqueue(new Callback<ClsPicSubCont.ClsPicSubContR>() {
            @Override
            public void onFailure(Call<ClsPicSubCont.ClsPicSubContR> call, Throwable t) {
                nrpGl1Loader.setVisibility(View.GONE);
                nrpGl1Reload.setVisibility(View.VISIBLE);
                nrpGl2Loader.setVisibility(View.GONE);
                nrpGl2Reload.setVisibility(View.VISIBLE);
                nrpGl3Loader.setVisibility(View.GONE);
                nrpGl3Reload.setVisibility(View.VISIBLE);
                nrpMicLoader.setVisibility(View.GONE);
                nrpMicReload.setVisibility(View.VISIBLE);
                nrpSh1Loader.setVisibility(View.GONE);
                nrpSh1Reload.setVisibility(View.VISIBLE);
                nrpSh2Loader.setVisibility(View.GONE);
                nrpSh2Delete.setVisibility(View.VISIBLE);
                nrpDhLoader.setVisibility(View.GONE);
                nrpDhReload.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ClsPicSubCont.ClsPicSubContR> call, Response<ClsPicSubCont.ClsPicSubContR> response) {
                if(response.isSuccessful()){
                    ClsPicSubCont.ClsPicSubContR cls = response.body();
                    if(cls.isStatus()){
                        glPicList.clear();
                        // glPicList now refers to the server's GL list, which serves the three GL
                        // slots and the MIC transfer picker.
                        glPicList = cls.getData_gl();
                        micPicList.clear();
                        micPicList = cls.getData_mic();
                        shPicList.clear();
                        shPicList = cls.getData_sh();
                        dhPicList.clear();
                        dhPicList = cls.getData_dh();

                        nrpGl1Loader.setVisibility(View.GONE);
                        pickNrpGl1.setVisibility(View.VISIBLE);
                        nrpGl2Loader.setVisibility(View.GONE);
                        pickNrpGl2.setVisibility(View.VISIBLE);
                        nrpGl3Loader.setVisibility(View.GONE);
                        pickNrpGl3.setVisibility(View.VISIBLE);
                        nrpMicLoader.setVisibility(View.GONE);
                        pickNrpMic.setVisibility(View.VISIBLE);
                        nrpSh1Loader.setVisibility(View.GONE);
                        pickNrpSh1.setVisibility(View.VISIBLE);
                        nrpSh2Loader.setVisibility(View.GONE);
                        pickNrpSh2.setVisibility(View.VISIBLE);
                        nrpDhLoader.setVisibility(View.GONE);
                        pickNrpDh.setVisibility(View.VISIBLE);
                    }else{
                        new SnackbarHelper(FormPlanningActivity.this, cls.getRemarks(), "merah");
                        nrpGl1Loader.setVisibility(View.GONE);
                        nrpGl1Reload.setVisibility(View.VISIBLE);
                        nrpGl2Loader.setVisibility(View.GONE);
                        nrpGl2Reload.setVisibility(View.VISIBLE);
                        nrpGl3Loader.setVisibility(View.GONE);
                        nrpGl3Reload.setVisibility(View.VISIBLE);
                        nrpMicLoader.setVisibility(View.GONE);
                        nrpMicReload.setVisibility(View.VISIBLE);
                        nrpSh1Loader.setVisibility(View.GONE);
                        nrpSh1Reload.setVisibility(View.VISIBLE);
                        nrpSh2Loader.setVisibility(View.GONE);
                        nrpSh2Delete.setVisibility(View.VISIBLE);
                        nrpDhLoader.setVisibility(View.GONE);
                        nrpDhReload.setVisibility(View.VISIBLE);
                    }
                }else{
                    nrpGl1Loader.setVisibility(View.GONE);
                    nrpGl1Reload.setVisibility(View.VISIBLE);
                    nrpGl2Loader.setVisibility(View.GONE);
                    nrpGl2Reload.setVisibility(View.VISIBLE);
                    nrpGl3Loader.setVisibility(View.GONE);
                    nrpGl3Reload.setVisibility(View.VISIBLE);
                    nrpMicLoader.setVisibility(View.GONE);
                    nrpMicReload.setVisibility(View.VISIBLE);
                    nrpSh1Loader.setVisibility(View.GONE);
                    nrpSh1Reload.setVisibility(View.VISIBLE);
                    nrpSh2Loader.setVisibility(View.GONE);
                    nrpSh2Delete.setVisibility(View.VISIBLE);
                    nrpDhLoader.setVisibility(View.GONE);
                    nrpDhReload.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Deletes the stored file "HrDocument/" plus the document's link path, using the same folder
     * prefix that doUpload sends. A network failure or a refused delete leaves hrDocuments
     * unchanged and shows an error with a code. Removal from the list uses the equality of
     * ClsHrDocument.
     */
    public final void deleteHrDocument(ClsHrDocument document){
        DateFormatter.showProgress(FormPlanningActivity.this, "Menghapus data..");
        ApiContainer.createFileService().deleteFile(prefs.getString("token"), "HrDocument/" + document.getLink_path()).enqueue(new Callback<ClsResponse>() {
            @Override
            public void onFailure(Call<ClsResponse> call, Throwable t) {
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Gagal menghapus data !\nError Code: 522");

                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}
            }

            @Override
            public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}

                // The progress dialog is closed first, so the error dialog or the refreshed list
                // shows without a spinner over it.
                ClsResponse r = response.body();
                if(r!=null && r.isStatus()){
                    // The document leaves the local list only when the body's status is true.
                    hrDocuments.remove(document);
                    docAdapter.notifyDataSetChanged();
                }else{
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Gagal menghapus data !\nError Code: " + response.raw().code());
                }
            }
        });
    }

    /**
     * Sends the reviewer's decision on the plan: action 1 from the approve control, 3 from reject.
     * It also sends the GL and SH people, the documents, the task and approval ids, the status and
     * docHasChanges. Success shows the server's message and closes the screen. A failure only
     * shows an error, with no automatic retry.
     */
    public void submitApproval(int action, String notes){

        ClsHrApproval approval = new ClsHrApproval();
        approval.setPid(pidHr);
        approval.setNrp_gl_1(nrpGl1);
        approval.setNrp_gl_2(nrpGl2);
        approval.setNrp_gl_3(nrpGl3);
        approval.setNama_gl_1(namaGl1);
        approval.setNama_gl_2(namaGl2);
        approval.setNama_gl_3(namaGl3);
        approval.setNrp_sh_1(nrpSh1);
        approval.setNrp_sh_2(nrpSh2);
        approval.setNama_sh_1(namaSh1);
        approval.setNama_sh_2(namaSh2);
        ArrayList<ClsHrDocument> docs = new ArrayList<>();
        // Each document's link path is rewritten to a bare file name in place. docs holds the same
        // objects as hrDocuments, so the entries on screen change too.
        for(ClsHrDocument doc : hrDocuments){
            doc.setLink_path(ApiContainer.getFileNameFromPath(doc.getLink_path()));
            docs.add(doc);
        }
        approval.setHrDocuments(docs);
        approval.setPid_task(pidTask);
        approval.setUser_action(action);
        approval.setUser_notes(notes);
        approval.setStatus_doc(statusDoc);
        approval.setDoc_has_changes(docHasChanges);
        approval.setId_dokumen(idHr.getText().toString());
        approval.setPid_approval(extraField3);

        // Transfer fields are added only for status "300", the status that shows the transfer
        // card. yaRadio decides is_alihkan, and nrpMicAlihkan stays null when the other option was
        // chosen.
        if(statusDoc.equals("300")){
            approval.setIs_alihkan(yaRadio.isChecked());
            approval.setNrp_mic_alihkan(nrpMicAlihkan);
            approval.setAlasan(alasanField.getText().toString());
        }

        DateFormatter.showProgressDialog(FormPlanningActivity.this,
                getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit data...");

        // The approval payload is posted with the stored token. Both the response and failure
        // paths close the shared progress dialog.
        ServiceHighRisk.getClientHighRisk().ApprovalPlanHR(prefs.getString("token"), approval).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try{
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){ }
                ApiContainer.showErrorDialog(FormPlanningActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n\nError Code: 522");
            }

            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if(response.body() != null){
                    ReturnValue r = response.body();
                    if(r.isStatus()){

                        ApiContainer.showSuccessWithCallback(FormPlanningActivity.this, r.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                FormPlanningActivity.this.finish();
                            }
                        });
                    }else{
                        ApiContainer.showErrorDialog(FormPlanningActivity.this, r.getRemarks());
                    }
                }else{
                    ApiContainer.showErrorDialog(FormPlanningActivity.this, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code: " + response.raw().code());
                }
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ex) { }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still refers to this activity avoids wiping out the
        // reference of a newer instance.
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
