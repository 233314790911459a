/*
 * Drives a screen that marks a maintenance unit ready for use and also records a JSA remark with
 * photos for the same maintenance. onCreate copies the selected maintenance from
 * MaintenanceDetail.instance, then shows or locks fields by submit status, user level and reason
 * type, fills the bay and reason spinners from local SugarRecord tables, and calls loadMasterJsa.
 * The JSA category list and a category's saved JSA data come from ServiceOMP, and the mode field
 * records which of the two loads the retry button repeats. Camera photos are resized into a public
 * Pictures folder and tracked by file name in photoPaths, which uploadPhotos sends before
 * submitData posts the JSA record. The static submitMaintenance builds the maintenance record from
 * the views of a given instance.
 */
package com.calnovik.omp.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.feature.maintenance.adapter.MbaListAdapter;
import app.maintenance.ui.MechanicSearchClickListener;
import app.maintenance.ui.RfuCountdownTimer;
import app.maintenance.ui.RfuJsaSelectedListener;
import app.maintenance.ui.RfuSpinnerListener;
import app.maintenance.ui.RfuSubmitCallback;
import app.maintenance.ui.SubmitClickListener;

import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.ClsJSAData;
import com.calnovik.omp.model.ClsJSADataR;
import com.calnovik.omp.model.ClsMasterJSA;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_r_bays_alloc;
import com.calnovik.onepama.table.omp.tbl_r_reason_pending_mobile;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for making a maintenance unit ready for use (RFU). It also captures and submits its JSA
 * remark with up to four photos. Most state is copied from MaintenanceDetail.instance in onCreate,
 * so that object must be filled before this activity starts.
 */
public class ReadyRFU extends AppCompatActivity {
    /**
     * Set to this activity in onCreate so other classes can reach its views and fields. Nothing in
     * this class clears it, so it keeps pointing at the last created instance.
     */
    public static ReadyRFU instance;
    public Spinner spnBaysAlloc, spnReason, spnReason2,spnReason3,spnJudulJsa;
    public Button btnSimpan,btnSubmitJsa,btnTryAgain;
    public ImageView imgAddPhoto;
    public EditText edtStartRfu, edtEndRfu, edtEstRfu1, edtEstRfu2,edtEstRfu3, edtMechanic, edtHm,edtJudulJsa,edtGenerateJsa,edtRemarksJsa;
    public RelativeLayout pickStart,pickEnd,pickRfu1,pickRfu2,pickRfu3,noDataFoto;
    public RelativeLayout prgsMaster, failledConnect;
    public LinearLayout lnrWaktuAkhir,lnrRfu1,lnrRfu2,lnrRfu3,lnrReason,lnrReason2,lnrReason3,lnrJudulJsa,lnrOtherJsa;
    public RecyclerView rvFoto;
    public RelativeLayout pickMechanic;
    public RelativeLayout rltBaysAlloc;
    public List<String> baysList = new ArrayList<>();
    /**
     * These lists back the spinner adapters. loadReasons may replace reasonList, reason2List and
     * reason3List with new list objects, so the selection listeners read the field at event time
     * and get the list their adapter was built on.
     */
    public List<String> reasonList = new ArrayList<>();
    public List<String> reason2List = new ArrayList<>();
    public List<String> reason3List= new ArrayList<>();
    public List<String> jsaCategories= new ArrayList<>();
    /**
     * Replaced by the server's list object in loadMasterJsa, and index-aligned with jsaCategories
     * except for the trailing "Other" entry.
     */
    public List<ClsMasterJSA.ClsDataJSA> jsaList= new ArrayList<>();
    public ArrayAdapter<String> baysAdapter, reasonAdapter, reason2Adapter,reason3Adapter,jsaAdapter;
    public tbl_t_plant_predictive_maintenance maintenancePlan;
    /**
     * Starts empty, is replaced by the server record in loadJsaData, and is then filled and posted
     * by submitData. Any field that submitData does not set keeps the value the server sent.
     */
    public ClsJSAData jsaData = new ClsJSAData();
    /**
     * The third reason. It is seeded from MaintenanceDetail.instance.reason3 and updated by
     * spnReason3's listener, and it plays the role that reason1 and reason2 play for the first two
     * spinners.
     */
    public String selectedReason3;
    /**
     * Absolute path of the file the camera app writes to. createImageFile sets it before capture,
     * onSaveInstanceState keeps it across recreation, and onActivityResult reads it.
     */
    public String cameraPhotoPath;
    /**
     * Most values are copied once from MaintenanceDetail.instance in onCreate. actionType starts
     * as "non_rfu" and is overwritten with the picker type on each picker click. When jsaCategory
     * is empty, submitData builds the category from the two JSA text fields instead.
     */
    public String title, mechanic, actualStartDate, actualEndDate, operatorNrp, maintenanceId,
            jsaCategory, photoName, photoPath, reason1, reason2, equipNo, egi, nrp,
            actionType, estimatedRfu1Value, estimatedRfu2Value, estimatedRfu3Value,dstrctCode;
    /**
     * status comes from issubmit (3 or more shows the saved start values, 4 locks the form).
     * reasonType comes from docStatus and decides which RFU rows show. userLevel comes from akses,
     * and below 3 the screen is read-only. mode is 1 after loadMasterJsa and 2 after loadJsaData.
     */
    public int hourMeter, status, reasonType, baysAllocation,userLevel,mode = 0,
            reasonStartTime;
    /**
     * Copied from timeLimit. A value above 1,800,000 ms picks the LEAD UP reasons and sets
     * isLongRfu, and any positive value starts the countdown.
     */
    public long durationMillis;
    public boolean isLongRfu;

    public SecurePreferences prefs;
    /**
     * Holds bare file names for photos taken here and server links for loaded ones. The click
     * handler limits it to four entries, matching the four link fields in submitData.
     * MbaListAdapter is built over this same list object, so clear or add followed by
     * notifyDataSetChanged refreshes the view.
     */
    public List<String> photoPaths = new ArrayList<>();
    public MbaListAdapter photoAdapter;

    /**
     * Fetches the saved JSA for maintenanceId and jsaCategory, then fills the remark field and the
     * photo list. mode is set to 2 first so the retry button repeats this call. The body is hidden
     * while the request runs and is shown again only for a successful HTTP response. An error
     * response or a network failure shows the failed-connection view instead.
     */
    public void loadJsaData() {
        mode = 2;
        prgsMaster.setVisibility(View.VISIBLE);
        failledConnect.setVisibility(View.GONE);
        lnrBody.setVisibility(View.GONE);

        ServiceOMP.getClientOMP().getDataJSA(prefs.getString("token"), maintenanceId, jsaCategory)
                .enqueue(new Callback<ClsJSADataR>() {
                    @Override
                    public void onResponse(Call<ClsJSADataR> call, Response<ClsJSADataR> response) {
                        if (response.isSuccessful()) {
                            ClsJSADataR resultData = response.body();
                            jsaData = new ClsJSAData();
                            // For a successful response the submit controls start visible; the
                            // checks below hide them only for another user's record, for
                            // reasonType 4, or for userLevel below 3.
                            submitButtonsView.setVisibility(View.VISIBLE);
                            btnSubmitJsa.setVisibility(View.VISIBLE);

                            if (resultData != null) {
                                if (resultData.isStatus()) {
                                    jsaData = resultData.getData_jsa();
                                    edtRemarksJsa.setText(jsaData.getRemark_gl());

                                    // Only non-empty links are added, in order 1 to 4. For
                                    // example, a record with photos 1 and 3 gives a two-entry
                                    // list, which submitData later writes back as photo1 and
                                    // photo2.
                                    photoPaths.clear();
                                    if (!TextUtils.isEmpty(jsaData.getLink_photo1()))
                                        photoPaths.add(jsaData.getLink_photo1());
                                    if (!TextUtils.isEmpty(jsaData.getLink_photo2()))
                                        photoPaths.add(jsaData.getLink_photo2());
                                    if (!TextUtils.isEmpty(jsaData.getLink_photo3()))
                                        photoPaths.add(jsaData.getLink_photo3());
                                    if (!TextUtils.isEmpty(jsaData.getLink_photo4()))
                                        photoPaths.add(jsaData.getLink_photo4());

                                    // Only the user whose stored nrp wrote the remark keeps the
                                    // submit controls; for anyone else they are hidden.
                                    if (jsaData.getRemark_gl_by().equals(prefs.getString("nrp"))) {
                                        submitButtonsView.setVisibility(View.VISIBLE);
                                        btnSubmitJsa.setVisibility(View.VISIBLE);
                                    } else {
                                        submitButtonsView.setVisibility(View.GONE);
                                        btnSubmitJsa.setVisibility(View.GONE);
                                    }
                                } else {
                                    // When there is no saved JSA, the remark and the photos are
                                    // cleared, so entries from an earlier load or category do not
                                    // remain on screen.
                                    edtRemarksJsa.getText().clear();
                                    photoPaths.clear();
                                }
                            }

                            // A fresh adapter is built over the same photoPaths list, and
                            // no_data_foto switches between the list and the empty placeholder.
                            photoAdapter = new MbaListAdapter(ReadyRFU.this, photoPaths, "jsa_action");
                            rvFoto.setAdapter(photoAdapter);
                            photoAdapter.notifyDataSetChanged();
                            no_data_foto();

                            lnrBody.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);

                            // Applied after the response so it overrides the visibility set above.
                            // It turns off clicks on the three JSA text fields and hides add-photo
                            // and submit.
                            if (reasonType == 4 || userLevel < 3) {
                                edtRemarksJsa.setClickable(false);
                                edtJudulJsa.setClickable(false);
                                edtGenerateJsa.setClickable(false);
                                imgAddPhoto.setVisibility(View.GONE);
                                btnSubmitJsa.setVisibility(View.GONE);
                            }


                        } else {
                            failledConnect.setVisibility(View.VISIBLE);
                            prgsMaster.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsJSADataR> call, Throwable t) {
                        failledConnect.setVisibility(View.VISIBLE);
                        prgsMaster.setVisibility(View.GONE);
                    }
                });
    }

    // Returns the LEAD UP list when it contains the given reason, otherwise the LEAD DOWN list
    public List<String> reasonsFor(String selectedReason){
        List<String> leadUpReasons = new ArrayList<>();
        List<String> leadDownReasons = new ArrayList<>();

        // Both reason types are read for this unit's egi on every call, each list headed by the
        // placeholder entry.
        List<tbl_r_reason_pending_mobile> leadUp = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class,
                "select*from tblrreasonpendingmobile where typereasonpending = 'LEAD UP'  and EGI = '" + egi + "'");
        List<tbl_r_reason_pending_mobile> leadDown = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class,
                "select*from tblrreasonpendingmobile where typereasonpending = 'LEAD DOWN'  and EGI = '" + egi + "'");

        leadUpReasons.add("- Pilih Reason -");
        for (tbl_r_reason_pending_mobile each : leadUp) {
            leadUpReasons.add(String.valueOf(each.getDesc_reason_pending()));
        }
        leadDownReasons.add("- Pilih Reason -");
        for (tbl_r_reason_pending_mobile each : leadDown) {
            leadDownReasons.add(String.valueOf(each.getDesc_reason_pending()));
        }

        // Because both lists start with the placeholder, a selected "- Pilih Reason -" matches
        // LEAD UP and returns that list. A null or unknown reason matches neither, so it falls
        // through to LEAD DOWN.
        if (leadUpReasons.contains(selectedReason)){
            return leadUpReasons;
        } else {
            return leadDownReasons;
        }
    }

    /**
     * Fetches the JSA categories for maintenanceId and fills spnJudulJsa with each entry's
     * category plus a final "Other". mode is set to 1 so the retry button repeats this call.
     * lnrBody stays hidden after this method, and only loadJsaData's success path shows it again.
     * The title row reappears only when the server returns status true.
     */
    public void loadMasterJsa() {
        mode = 1;
        prgsMaster.setVisibility(View.VISIBLE);
        failledConnect.setVisibility(View.GONE);
        lnrBody.setVisibility(View.GONE);
        lnrJudulJsa.setVisibility(View.GONE);
        edtJudulJsa.setVisibility(View.GONE);

        ServiceOMP.getClientOMP().getMasterJSA(prefs.getString("token"),maintenanceId).enqueue(new Callback<ClsMasterJSA>() {
            @Override
            public void onResponse(Call<ClsMasterJSA> call, Response<ClsMasterJSA> response) {
                if(response.isSuccessful()){
                    ClsMasterJSA resultData = response.body();

                    if (resultData != null) {
                        if (resultData.isStatus()) {
                            jsaCategories.clear();
                            jsaList.clear();
                            jsaList = resultData.getData_jsa();

                            // systemIndex ends at the last entry created by "SYSTEM", or 0 when
                            // there is none. For example, creators [user, SYSTEM, SYSTEM] give
                            // index 2, which becomes the preselected category.
                            int x =0;
                            int systemIndex = 0;
                            for (ClsMasterJSA.ClsDataJSA entry : jsaList) {
                                if(entry.getCreate_by().equals("SYSTEM")){
                                    systemIndex = x; // Index of the entry that matches the filter
                                }
                                jsaCategories.add(entry.getJsa_category());
                                x++;
                            }

                            // "Other" is appended after all server categories, so its position
                            // equals jsaList.size() and every earlier index maps to the same index
                            // in jsaList.
                            jsaCategories.add("Other");

                            jsaAdapter = new ArrayAdapter<String>(ReadyRFU.this,com.calnovik.onepama.R.layout.item_spinner, jsaCategories);
                            jsaAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
                            spnJudulJsa.setAdapter(jsaAdapter);
                            // The listener is attached before setSelection, so the preselected
                            // category is reported to RfuJsaSelectedListener.
                            spnJudulJsa.setOnItemSelectedListener(new RfuJsaSelectedListener(ReadyRFU.this));
                            spnJudulJsa.setSelection(systemIndex);

                            lnrJudulJsa.setVisibility(View.VISIBLE);
                            edtJudulJsa.setVisibility(View.VISIBLE);
                        } else {
                            // A status-false reply shows the failed-connection view; the progress
                            // view is then hidden by the shared line below.
                            failledConnect.setVisibility(View.VISIBLE);
                        }
                    }

                    prgsMaster.setVisibility(View.GONE);
                }else{
                    failledConnect.setVisibility(View.VISIBLE);
                    prgsMaster.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ClsMasterJSA> call, Throwable t) {
                failledConnect.setVisibility(View.VISIBLE);
                prgsMaster.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Fills the three reason spinners and restores their saved selections. isLD picks LEAD UP when
     * true and LEAD DOWN when false. That list is used for any spinner whose MaintenanceDetail
     * reason is null, while a spinner with a saved reason gets whichever list reasonsFor finds
     * containing it. New adapters and listeners are created on every call.
     */
    public void loadReasons(boolean isLD) {
        List<tbl_r_reason_pending_mobile> listReason;

            if (isLD) {
                listReason = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class,
                        "select*from tblrreasonpendingmobile where typereasonpending = 'LEAD UP' and EGI = '" + egi + "'");
            } else {
                listReason = SugarRecord.findWithQuery(tbl_r_reason_pending_mobile.class,
                        "select*from tblrreasonpendingmobile where typereasonpending = 'LEAD DOWN' and EGI = '" + egi + "'");
            }
            reasonList.clear();
            // The null checks read MaintenanceDetail.instance, but reasonsFor is passed this
            // activity's copies. onCreate sets the two to the same values, so they agree on first
            // load.
            if(MaintenanceDetail.instance.reason1 == null){
                reasonList.add("- Pilih Reason -");
                for (tbl_r_reason_pending_mobile each : listReason) {
                    reasonList.add(String.valueOf(each.getDesc_reason_pending()));
                }
            } else {
                // reasonsFor returns a new list, so the field now points at a different object
                // than the one cleared above; the adapter below is built on this replacement.
                reasonList = reasonsFor(reason1);
            }



            reason2List.clear();
            if(MaintenanceDetail.instance.reason2 == null){
                reason2List.add("- Pilih Reason -");
                for (tbl_r_reason_pending_mobile each : listReason) {
                    reason2List.add(String.valueOf(each.getDesc_reason_pending()));
                }
            } else {
                reason2List = reasonsFor(reason2);
            }


            reason3List.clear();
            if(MaintenanceDetail.instance.reason3 == null){
                reason3List.add("- Pilih Reason -");
                for (tbl_r_reason_pending_mobile each : listReason) {
                    reason3List.add(String.valueOf(each.getDesc_reason_pending()));
                }
            } else {
                reason3List = reasonsFor(selectedReason3);
            }


            // All three adapters share the same item and dropdown layouts and are bound to their
            // spinners right after.
            reasonAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, reasonList);
            reasonAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
            reason2Adapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, reason2List);
            reason2Adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
            reason3Adapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, reason3List);
            reason3Adapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
            spnReason.setAdapter(reasonAdapter);
            spnReason2.setAdapter(reason2Adapter);
            spnReason3.setAdapter(reason3Adapter);

            spnReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Selecting the placeholder stores "- Pilih Reason -" as reason1.
                    // submitMaintenance sends reason1 as the first RFU remark whenever the first
                    // estimate field has text.
                    reason1 = reasonList.get(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnReason2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    reason2 = reason2List.get(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            spnReason3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    selectedReason3 = reason3List.get(i);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // String.valueOf turns a null reason into the text "null" before the lookup, and
            // indexOf gives -1 unless an entry has exactly that text.
            int reason1Position = reasonList.indexOf(String.valueOf(reason1));
            int reason2Position = reason2List.indexOf(String.valueOf(reason2));
            int reason3Position = reason3List.indexOf(String.valueOf(selectedReason3));
            spnReason.setSelection(reason1Position);
            spnReason2.setSelection(reason2Position);
            spnReason3.setSelection(reason3Position);

    }
    /**
     * Main form body. It is hidden while a JSA request runs and shown again by loadJsaData's
     * success path.
     */
    public LinearLayout lnrBody;
    /**
     * Bar holding the JSA submit button. loadJsaData shows it or hides it depending on who wrote
     * the saved remark.
     */
    public View submitButtonsView;
    /**
     * Binds a click on relativeLayout that lets the user pick a date and time, and writes the text
     * "yyyy-MM-dd HH:mm" into editText. Each click stores type in actionType, so actionType names
     * the picker opened last. The "end" picker is refused with a dialog while reasonStartTime is
     * 0. Setting an end time relabels btnSimpan as "Ready For Use" with the finish background.
     */
    public void setupTimePicker(RelativeLayout relativeLayout, EditText editText, String type) {
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionType = type;

                if(actionType.equals("end") && reasonStartTime == 0) {
                    ViewUtils.showTitledDialog(ReadyRFU.this, "Reason Start Time", "Reason akurasi Start Time masih kosong! Hubungi CCR/OCR/MIO/MOCO untuk isi reason terlebih dahulu kemudian unit dapat di-ready-kan");
                    return;
                }

                // One calendar, starting at the current moment, is shared by both dialogs. The
                // date dialog writes year, month and day into it, and the time listener writes
                // hour and minute and then formats the whole calendar.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(ReadyRFU.this, R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfDay) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minuteOfDay);
                                // The time part is zero-padded, so hour 7 and minute 5 give
                                // "07:05" after the date.
                                editText.setText(MessageFormat.format("{0} {1}", DateFormatter.formatDate(calendar.getTime(), "yyyy-MM-dd"), String.format(Locale.US, "%02d:%02d", hourOfDay, minuteOfDay)));

                                if (type.equals("end")) {
                                    Drawable drawable = getResources().getDrawable(R.drawable.btn_finish);
                                    btnSimpan.setText("Ready For Use");
                                    btnSimpan.setBackground(drawable);
                                }
                            }
                        }, hour, minute, true);

                Window window = timePickerDialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);

                timePickerDialog.show();

                // The date dialog is shown after the time dialog and so sits over it. The date
                // chosen there only updates the calendar, and the field text is written only when
                // the time is set. If no date is chosen, today's date is kept.
                DatePickerDialog datePickerDialog = new DatePickerDialog(ReadyRFU.this, R.style.DatePickerTheme2,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, month);
                                calendar.set(Calendar.DAY_OF_MONTH, day);
                            }
                        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialog.show();
            }
        });
    }

    /**
     * Builds a path in the app's external Pictures folder from "JSA_", the district code, the
     * equipment number and a yyyyMMdd_HHmmss timestamp, and records it in cameraPhotoPath for
     * onActivityResult. It only creates the File object, and the camera app writes the file. Two
     * calls within the same second produce the same name.
     */
    public final File createImageFile() throws IOException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String imageFileName = "JSA_" + dstrctCode + "_" + equipNo + "_"+ simpleDateFormat.format(new Date());
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir, imageFileName + ".jpg");
        cameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Shows the photo list when photoPaths has entries and the empty placeholder otherwise. Call
     * it after every change to photoPaths.
     */
    public void no_data_foto() {
        if (photoPaths.size() > 0) {
            rvFoto.setVisibility(View.VISIBLE);
            noDataFoto.setVisibility(View.GONE);
        } else {
            rvFoto.setVisibility(View.GONE);
            noDataFoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress dialog, then sends each photo that exists locally as a "files" multipart
     * part together with the token. When no part is built it goes straight to submitData, and when
     * the server reports success it also calls submitData, which dismisses the dialog. HTTP errors
     * and network failures dismiss the dialog and offer a retry that reruns this whole method.
     */
    public void uploadPhotos() {
        DateFormatter.showProgress(this, "Mohon tunggu", "Submit data...");

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        int i = 0;
        while (i < photoPaths.size()) {
            // Only the file name after the last '/' is used, resolved against Pictures/1Pama/OMP.
            // Server links loaded by loadJsaData are therefore looked up there by name too, and
            // names with no local file are skipped because they are already on the server.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/OMP/" + photoPaths.get(i).substring(photoPaths.get(i).lastIndexOf('/') + 1));
            if (file.exists()) {
                RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileReqBody));
            }
            i++;
        }

        // With nothing to upload, the progress dialog stays open and submitData dismisses it when
        // its own request ends.
        if (parts.isEmpty()) {
            submitData();
            return;
        }

        // The token travels as a text/plain part alongside the file parts.
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        ApiContainer.createFileService()
                .uploadMaintenance(token, parts)
                .enqueue(new Callback<ClsReturnValue>() {
                    @Override
                    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                        if (response.isSuccessful()) {
                            ClsReturnValue resultData = response.body();

                            if (resultData != null) {
                                if (resultData.isStatus()) {
                                    submitData();
                                } else {
                                    // A status-false reply shows the server's remark in a red
                                    // snackbar and closes the dialog without offering a retry.
                                    new SnackbarHelper(ReadyRFU.this, resultData.getRemarks(), "merah");
                                    // The static progress dialog is closed inside try so that any
                                    // exception from dismiss is swallowed and the callback carries
                                    // on.
                                    try {
                                        DateFormatter.progressDialog.dismiss();
                                    } catch (Exception e) {
                                    }
                                }
                            }

                        } else {
                            try {
                                DateFormatter.progressDialog.dismiss();
                            } catch (Exception e) {
                            }
                            ViewUtils.showUploadRetry(ReadyRFU.this, "Upload Foto", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    uploadPhotos();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                        try {
                            DateFormatter.progressDialog.dismiss();
                        } catch (Exception e) {
                        }
                        ViewUtils.showUploadRetry(ReadyRFU.this, "Upload Foto", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                uploadPhotos();
                            }
                        });
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // mkdir creates only the last folder level, and the mkdirs below also creates any
            // missing parents.
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "1Pama/OMP");
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdir();
            }
            try {
                File originalFile = new File(cameraPhotoPath);

                int width = 640;
                int height = 480;
                int quality = 50;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                String destinationPath = getCacheDir().getPath() + File.separator + "images";

                String resizedPath = mediaStorageDir.getAbsolutePath() + File.separator + originalFile.getName();
                File parentFile = new File(resizedPath).getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // The stream is flushed and closed in finally so a compress failure does not leak
                // the file handle. Any error falls to the outer catch, which prints it and tells
                // the user, and no photo is added.
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(resizedPath);
                    DateFormatter.resizeBitmap(originalFile, width, height).compress(format, quality, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                photoPath=new File(resizedPath).getAbsolutePath();
                // Only the name after the last '/' is kept, the same form uploadPhotos and
                // submitData cut every entry down to.
                photoName = photoPath.substring(photoPath.lastIndexOf('/') + 1);
                photoPaths.add(photoName);
                photoAdapter.notifyDataSetChanged();

                no_data_foto();
            } catch (Exception e) {
                e.printStackTrace();
                new SnackbarHelper(ReadyRFU.this, "Gagal menyimpan foto!", "merah");
            }

        }

    }

    /**
     * Used as the request code for the camera intent and matched as 102 in onActivityResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 102;


    /**
     * Starts the camera app and has it write into the file from createImageFile, shared through
     * FileProvider under the given authority. Nothing happens when no app handles
     * ACTION_IMAGE_CAPTURE, and an IOException from createImageFile is rethrown unchecked.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File photoFile;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Uri photoUri = FileProvider.getUriForFile(this,"com.calnovik.onepama.fileprovider",photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAMERA_PERMISSION);
        }

    }

    /**
     * Copies the selected maintenance from MaintenanceDetail.instance, binds the views, and applies
     * the visibility rules for status, user level and reason type. It then loads the spinners,
     * starts the countdown, and requests the JSA master list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ready_rfu);
        // Restoring the path lets onActivityResult find the photo when the activity was recreated
        // while the camera app was open.
        if (savedInstanceState != null) cameraPhotoPath = savedInstanceState.getString("camera_photo_path");

        title = MaintenanceDetail.instance.maintenanceId;
        hourMeter = MaintenanceDetail.instance.hourmeter;
        mechanic = MaintenanceDetail.instance.mechanic;
        actualStartDate = MaintenanceDetail.instance.actualStartTime;
        actualEndDate = MaintenanceDetail.instance.actualEndTime;
        status = MaintenanceDetail.instance.issubmit;
        operatorNrp = MaintenanceDetail.instance.modifiedBy;
        reasonType = MaintenanceDetail.instance.docStatus;
        maintenanceId = title;
        estimatedRfu1Value = MaintenanceDetail.instance.rfu1;
        estimatedRfu2Value = MaintenanceDetail.instance.rfu2;
        estimatedRfu3Value = MaintenanceDetail.instance.rfu3;
        baysAllocation = MaintenanceDetail.instance.bays;
        reason1 = MaintenanceDetail.instance.reason1;
        reason2 = MaintenanceDetail.instance.reason2;
        selectedReason3 = MaintenanceDetail.instance.reason3;
        equipNo = MaintenanceDetail.instance.unitId;
        durationMillis = MaintenanceDetail.instance.timeLimit;
        reasonStartTime = MaintenanceDetail.instance.statusReasonStartTime;
        egi = MaintenanceDetail.instance.egi;
        actionType = "non_rfu";
        userLevel = MaintenanceDetail.instance.akses;

        // nrp and district code come from the first tbl_data_employee row, so the table must hold
        // at least one row.
        nrp = SugarRecord.listAll(tbl_data_employee.class).get(0).getNrp();
        dstrctCode = SugarRecord.listAll(tbl_data_employee.class).get(0).getDstrct_code();

        lnrWaktuAkhir = findViewById(R.id.lnr_waktu_akhir);
        lnrRfu1 = findViewById(R.id.lnr_rfu_1);
        lnrRfu2 = findViewById(R.id.lnr_rfu_2);
        lnrRfu3 = findViewById(R.id.lnr_rfu_3);
        lnrReason = findViewById(R.id.lnr_reason);
        lnrReason2 = findViewById(R.id.lnr_reason2);
        lnrReason3 = findViewById(R.id.lnr_reason3);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);

            actionBar.setTitle(maintenanceId);
        }
        instance = ReadyRFU.this;

        spnBaysAlloc = findViewById(R.id.spn_bays_alloc);
        spnReason = findViewById(R.id.spn_reason);
        spnReason2 = findViewById(R.id.spn_reason2);
        spnReason3 = findViewById(R.id.spn_reason3);
        spnJudulJsa = findViewById(R.id.spn_judul_jsa);
        prefs = new SecurePreferences(this);

        pickStart = findViewById(R.id.pick_start);
        pickEnd = findViewById(R.id.pick_end);
        pickRfu1 = findViewById(R.id.pick_rfu1);
        pickRfu2 = findViewById(R.id.pick_rfu2);
        pickRfu3 = findViewById(R.id.pick_rfu3);
        edtMechanic = findViewById(R.id.edt_mechanic);
        pickMechanic = findViewById(R.id.pick_mechanic);
        btnSimpan = findViewById(R.id.btn_simpan);
        edtStartRfu = findViewById(R.id.edt_start_rfu);
        edtEndRfu = findViewById(R.id.edt_end_rfu);
        edtEstRfu1 = findViewById(R.id.edt_est_rfu1);
        edtEstRfu2 = findViewById(R.id.edt_est_rfu2);
        edtEstRfu3 = findViewById(R.id.edt_est_rfu3);
        edtHm = findViewById(R.id.edt_hm);
        edtJudulJsa = findViewById(R.id.edt_judul_jsa);

        prgsMaster = findViewById(R.id.prgs_master);
        failledConnect = findViewById(R.id.failled_connect);
        lnrBody = findViewById(R.id.lnr_body);
        lnrJudulJsa = findViewById(R.id.lnr_judul_jsa);
        edtGenerateJsa = findViewById(R.id.edt_generate_jsa);
        lnrOtherJsa= findViewById(R.id.lnr_other_jsa);
        edtRemarksJsa = findViewById(R.id.edt_remarks_jsa);
        btnTryAgain = findViewById(R.id.btn_try_again);
        btnSubmitJsa = findViewById(R.id.btn_submit_jsa);
        submitButtonsView = findViewById(R.id.v_button);
        rltBaysAlloc = findViewById(R.id.rlt_bays_alloc);
        noDataFoto = findViewById(R.id.no_data_foto);
        rvFoto = findViewById(R.id.rv_foto);
        imgAddPhoto = findViewById(R.id.img_add_photo);
        imgAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four-photo cap matches the four link fields filled by submitData.
                if (photoPaths.size() < 4) {
                    // Up to Android 12L (S_V2) storage write permission is requested along with
                    // the camera permission; newer versions request the camera only. openCamera
                    // runs only when request returns true.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        PermissionRequester requester = new PermissionRequester(ReadyRFU.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission, "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", false);
                        if (requester.request(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            openCamera();
                        }
                    } else {
                        PermissionRequester requester = new PermissionRequester(ReadyRFU.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission, "mengakses kamera untuk mengunggah file foto", false);
                        if (requester.request(new String[]{
                                Manifest.permission.CAMERA})) {
                            openCamera();
                        }
                    }
                } else {
                    new SnackbarHelper(ReadyRFU.this, "Melebihi Jumlah Photo!", "merah");
                }
            }
        });

        // The adapter is built over photoPaths itself, so later list changes only need
        // notifyDataSetChanged.
        photoAdapter = new MbaListAdapter(ReadyRFU.this, photoPaths, "jsa_action");
        rvFoto.setAdapter(photoAdapter);
        rvFoto.setNestedScrollingEnabled(false);
        rvFoto.setHasFixedSize(true);
        rvFoto.setLayoutManager(new LinearLayoutManager(rvFoto.getContext(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter.notifyDataSetChanged();

        no_data_foto();

        // Hour meter and bay start locked and are unlocked below only for the operator.
        edtHm.setEnabled(false);
        spnBaysAlloc.setEnabled(false);
        // With status 3 or more, the start picker is hidden and the saved hour meter, start time
        // and mechanic are shown. The bay selection made here is replaced once the adapter is
        // attached at the end of onCreate.
        if (status >= 3) {
            pickStart.setVisibility(View.GONE);
            edtHm.setText(String.valueOf(hourMeter));
            edtStartRfu.setText(actualStartDate);
            edtMechanic.setText(mechanic);
            spnBaysAlloc.setSelection(1);
        }

        // Editing is allowed when the stored nrp equals the operator who last modified the record,
        // or when no operator is recorded, provided status is not 4.
        if (nrp.equals(operatorNrp) || TextUtils.isEmpty(operatorNrp)) {
            if (status != 4) {
                edtHm.setEnabled(true);
                spnBaysAlloc.setEnabled(true);
            }
        }

        // status 4 or userLevel below 3 makes the whole form read-only and fills the end field
        // with the saved end time. This runs after the operator check, so it overrides that
        // unlock.
        if (status == 4 || userLevel < 3) {
            btnSimpan.setVisibility(View.GONE);
            pickStart.setVisibility(View.GONE);
            pickRfu1.setVisibility(View.GONE);
            pickRfu2.setVisibility(View.GONE);
            pickRfu3.setVisibility(View.GONE);
            pickEnd.setVisibility(View.GONE);
            pickMechanic.setVisibility(View.GONE);
            spnReason.setEnabled(false);
            spnReason2.setEnabled(false);
            spnReason3.setEnabled(false);
            spnBaysAlloc.setEnabled(false);
            edtHm.setEnabled(false);
            edtMechanic.setEnabled(false);
            edtEndRfu.setEnabled(false);
            edtEndRfu.setText(actualEndDate);
        }

        // Users below level 3 also cannot add JSA photos or submit the JSA.
        if (userLevel < 3){
            edtRemarksJsa.setClickable(false);
            imgAddPhoto.setVisibility(View.GONE);
            btnSubmitJsa.setVisibility(View.GONE);
        }

        // reasonType 6 or 4 shows the end-time row.
        if (reasonType == 6 || reasonType == 4) {
            lnrWaktuAkhir.setVisibility(View.VISIBLE);
        }

        // reasonType 5 shows the first RFU row and its reason in the same way as type 1.
        if (reasonType == 5) {
            edtEstRfu1.setText(estimatedRfu1Value);
            lnrRfu1.setVisibility(View.VISIBLE);
            lnrReason.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(estimatedRfu1Value)) {
                pickRfu1.setVisibility(View.GONE);
            }
        }
        // Rows accumulate: any saved estimate keeps its row visible and hides its picker, and
        // types 2 and 3 disable the earlier reason spinner. For example, reasonType 3 with RFU1
        // and RFU2 saved shows all three rows, hides pickers 1 and 2, and disables spinners 1 and
        // 2.
        if (reasonType == 1 || !TextUtils.isEmpty(estimatedRfu1Value)) {
            edtEstRfu1.setText(estimatedRfu1Value);
            lnrRfu1.setVisibility(View.VISIBLE);
            lnrReason.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(estimatedRfu1Value)) {
                pickRfu1.setVisibility(View.GONE);
            }
        }
        if (reasonType == 2 || !TextUtils.isEmpty(estimatedRfu2Value)) {
            spnReason.setEnabled(false);
            edtEstRfu2.setText(estimatedRfu2Value);
            lnrRfu2.setVisibility(View.VISIBLE);
            lnrReason2.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(estimatedRfu2Value)) {
                pickRfu2.setVisibility(View.GONE);
            }
        }
        if (reasonType == 3 || !TextUtils.isEmpty(estimatedRfu3Value)) {
            spnReason2.setEnabled(false);
            edtEstRfu3.setText(estimatedRfu3Value);
            lnrRfu3.setVisibility(View.VISIBLE);
            lnrReason3.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(estimatedRfu3Value)) {
                pickRfu3.setVisibility(View.GONE);
            }
        }
        // Equipment numbers starting with "EX" or "SH" hide the bay allocation, and
        // submitMaintenance sends bay 0 for them. substring(0, 2) needs at least two characters.
        if (equipNo.substring(0, 2).equals("EX") || equipNo.substring(0, 2).equals("SH")) {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_edit_disable);
            rltBaysAlloc.setBackground(drawable);
            spnBaysAlloc.setEnabled(false);
            spnBaysAlloc.setVisibility(View.GONE);
        }

        // Each picker sets its own type in actionType, and only the "end" picker checks
        // reasonStartTime.
        setupTimePicker(pickStart, edtStartRfu, "start");
        setupTimePicker(pickEnd, edtEndRfu, "end");
        setupTimePicker(pickRfu1, edtEstRfu1, "rfu1");
        setupTimePicker(pickRfu2, edtEstRfu2, "rfu2");
        setupTimePicker(pickRfu3, edtEstRfu3, "rfu3");
        pickMechanic.setOnClickListener(new MechanicSearchClickListener(this));
        btnSimpan.setOnClickListener(new SubmitClickListener(this));

        // Bay choices come from the local table, and the saved bay number is preselected by
        // matching its text.
        List<tbl_r_bays_alloc> baysAlloc = SugarRecord.findWithQuery(tbl_r_bays_alloc.class, "select*from TBLRBAYSALLOC");
        baysList.clear();
        for (tbl_r_bays_alloc each : baysAlloc) {
            baysList.add(String.valueOf(each.getBays_alloc_type()));
        }
        baysAdapter = new ArrayAdapter<String>(this, com.calnovik.onepama.R.layout.item_spinner, baysList);
        baysAdapter.setDropDownViewResource(com.calnovik.onepama.R.layout.spinner_dropdown_item);
        spnBaysAlloc.setAdapter(baysAdapter);
        spnBaysAlloc.setOnItemSelectedListener(new RfuSpinnerListener(ReadyRFU.this));
        spnBaysAlloc.setSelection(baysList.indexOf(String.valueOf(baysAllocation)));


        // Longer than 30 minutes uses the LEAD UP reasons
        if (durationMillis > 1800000L) {
            actionType = "non_rfu";
            isLongRfu = true;
            loadReasons(true);
        } else {
            isLongRfu = false;
            loadReasons(false);
        }

        // The countdown ticks every 1000 ms and starts only for a positive duration.
        if (durationMillis > 0) {
            new RfuCountdownTimer(ReadyRFU.this, durationMillis, 1000L).start();
        }

        loadMasterJsa();

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mode picks which load to repeat; while it is still 0 the button does nothing.
                if (mode == 1){
                    loadMasterJsa();
                } else if (mode == 2) {
                    loadJsaData();
                }
            }
        });

        btnSubmitJsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first missing item is reported, in this order: the title when the
                // "Other" row is visible, then the remark, then at least one photo. The field hint
                // is used as the name with any "*" removed.
                StringBuilder errorMessageBuilder = new StringBuilder();
                    if (TextUtils.isEmpty(edtJudulJsa.getText().toString())  && lnrOtherJsa.getVisibility() == View.VISIBLE) {
                        errorMessageBuilder.append("Please enter ").append(edtJudulJsa.getHint().toString().replace("*", ""));
                    } else if (TextUtils.isEmpty(edtRemarksJsa.getText().toString())) {
                        errorMessageBuilder.append("Please enter ").append(edtRemarksJsa.getHint().toString().replace("*", ""));
                    }else if (photoPaths.size()<=0){
                        errorMessageBuilder.append("Please add Photo");
                    }

                    if (!TextUtils.isEmpty(errorMessageBuilder)) {
                        new SnackbarHelper(ReadyRFU.this, errorMessageBuilder.toString(), "merah");
                    } else {
                        // After confirmation, uploadPhotos runs and ends in submitData.
                        ViewUtils.showConfirmation(ReadyRFU.this, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                uploadPhotos();
                            }
                        });
                    }
                }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it after recreation.
        outState.putString("camera_photo_path", cameraPhotoPath);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fills jsaData from the screen, posts it with submitJSA, and dismisses the progress dialog
     * when the request ends. The server's status shows as a green or red snackbar with its remark.
     * An HTTP error or a network failure offers a retry that reposts only this record and does not
     * upload the photos again.
     */
    public void submitData(){

        jsaData.setDstrct_code(dstrctCode);
        jsaData.setEquip_no(equipNo);
        jsaData.setMaintenance_id(maintenanceId);
        jsaData.setIs_jsa_other(lnrOtherJsa.getVisibility() == View.VISIBLE);
        // For example, an empty jsaCategory with generate text "A" and title "B" gives the
        // category "A/B".
        jsaData.setJsa_category(TextUtils.isEmpty(jsaCategory) ? edtGenerateJsa.getText().toString() + "/" + edtJudulJsa.getText().toString() : jsaCategory);
        jsaData.setRemark_gl(edtRemarksJsa.getText().toString());
        jsaData.setRemark_gl_by(prefs.getString("nrp"));
        jsaData.setRemark_gl_at(DateFormatter.currentTimestamp());
        // Every submission from this screen sends submit code 2 and action taken 0.
        jsaData.setSubmit_code(2);
        jsaData.setAction_taken(0);
        // Links 1 to 4 take the photoPaths entries in order, cut to the name after the last '/',
        // or null when the entry does not exist. The uploader is set to the current nrp even for
        // null links.
        jsaData.setLink_photo1(photoPaths.size() > 0 ? photoPaths.get(0).substring(photoPaths.get(0).lastIndexOf('/') + 1) : null);
        jsaData.setPhoto1_uploaded_by(prefs.getString("nrp"));
        jsaData.setLink_photo2(photoPaths.size() > 1 ? photoPaths.get(1).substring(photoPaths.get(1).lastIndexOf('/') + 1) : null);
        jsaData.setPhoto2_uploaded_by(prefs.getString("nrp"));
        jsaData.setLink_photo3(photoPaths.size() > 2 ? photoPaths.get(2).substring(photoPaths.get(2).lastIndexOf('/') + 1): null);
        jsaData.setPhoto3_uploaded_by(prefs.getString("nrp"));
        jsaData.setLink_photo4(photoPaths.size() > 3 ? photoPaths.get(3).substring(photoPaths.get(3).lastIndexOf('/') + 1): null);
        jsaData.setPhoto4_uploaded_by(prefs.getString("nrp"));



        ServiceOMP.getClientOMP().submitJSA(prefs.getString("token"), jsaData).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                if (response.isSuccessful()) {
                    ReturnValue resultData = response.body();

                    if (resultData != null) {
                        if (resultData.isStatus()) {
                            new SnackbarHelper(ReadyRFU.this, resultData.getRemarks(), "hijau");
                        } else {
                            new SnackbarHelper(ReadyRFU.this, resultData.getRemarks(), "merah");
                        }
                    }
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch (Exception ex){}

                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    }catch (Exception ex){}
                    // The retry reruns submitData, which rebuilds jsaData from the current screen
                    // values.
                    ViewUtils.showUploadRetry(ReadyRFU.this, "Upload Foto", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                }catch (Exception ex){}
                ViewUtils.showUploadRetry(ReadyRFU.this, "Upload Foto", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        submitData();
                    }
                });
            }
        });

    }

    /**
     * Builds a tbl_t_plant_predictive_maintenance from instance's views and fields, keeps it in
     * instance.maintenancePlan, and posts it with submitDataDT, leaving the reply to
     * RfuSubmitCallback. An empty hour meter is sent as 0, and non-numeric text makes parseInt
     * throw. Each RFU reason is sent only when its estimate field has text.
     */
    public static void submitMaintenance(ReadyRFU instance) {

        // The district comes from the first employee row, the same source onCreate uses for
        // dstrctCode.
        String organization = SugarRecord.listAll(tbl_data_employee.class).get(0).getDstrct_code();
        int hmValue = TextUtils.isEmpty(instance.edtHm.getText().toString()) ? 0 : Integer.parseInt(instance.edtHm.getText().toString());
        // Uses the default locale and a comma after the date, unlike the "yyyy-MM-dd HH:mm" text
        // the pickers write.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd, HH:mm").format(new Date());

        instance.maintenancePlan = new tbl_t_plant_predictive_maintenance();
        instance.maintenancePlan.setMaintenance_id(instance.maintenanceId);
        instance.maintenancePlan.setActual_start_date(instance.edtStartRfu.getText().toString());
        instance.maintenancePlan.setActual_finish_date(instance.edtEndRfu.getText().toString());
        instance.maintenancePlan.setActual_start_date_modified_date(currentTime);
        instance.maintenancePlan.setDstrct_code(organization);
        instance.maintenancePlan.setUpdate_estimated_rfu_1(instance.edtEstRfu1.getText().toString());
        if (!TextUtils.isEmpty(instance.maintenancePlan.getUpdate_estimated_rfu_1())) {
            instance.maintenancePlan.setRemarks_estimated_rfu_1(instance.reason1);
        }
        instance.maintenancePlan.setUpdate_estimated_rfu_2(instance.edtEstRfu2.getText().toString());
        if (!TextUtils.isEmpty(instance.maintenancePlan.getUpdate_estimated_rfu_2())) {
            instance.maintenancePlan.setRemarks_estimated_rfu_2(instance.reason2);
        }
        instance.maintenancePlan.setUpdate_estimated_rfu_3(instance.edtEstRfu3.getText().toString());
        if (!TextUtils.isEmpty(instance.maintenancePlan.getUpdate_estimated_rfu_3())) {
            instance.maintenancePlan.setRemarks_estimated_rfu_3(instance.selectedReason3);
        }
        // Units starting with "EX" or "SH" always send bay 0, matching the bay spinner hidden for
        // them in onCreate.
        if (instance.equipNo.substring(0, 2).equals("EX") || instance.equipNo.substring(0, 2).equals("SH")) {
            instance.maintenancePlan.setBays_alocation(0);
        } else {
            instance.maintenancePlan.setBays_alocation(instance.baysAllocation);
        }
        instance.maintenancePlan.setAssigned_mechanics(instance.edtMechanic.getText().toString());
        instance.maintenancePlan.setActual_hm(hmValue);

        tbl_t_plant_predictive_maintenance maintenancePlanModel = instance.maintenancePlan;
        ServiceOMP.getClientOMP().submitDataDT(instance.prefs.getString("token"), maintenancePlanModel).enqueue(new RfuSubmitCallback(instance));
    }
}
