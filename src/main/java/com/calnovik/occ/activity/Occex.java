/*
 * Runs the observation form for one tbl_occex record, from loading or creating it through local
 * save and upload. onCreate loads the record by the intent's pid or creates a new UUID pid, binds
 * the views, attaches every listener and only then fills the widgets from the record, so the
 * restore goes through the same listeners a tap would. Radio and switch listeners only set
 * activity fields such as shiftNo, materialType and problemId. saveData copies those fields and
 * the text boxes into findingRecord, validates, and saves locally, then for an upload calls
 * uploadPhoto followed by submitData. The camera path runs openCamera, then createImageFile, then
 * onActivityResult, and the static instance field is cleared in onDestroy only if it still points
 * at this activity.
 */
package com.calnovik.occ.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnovik.occ.api.ServiceOcc;
import com.calnovik.onepama.PreviewImage;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.general.model.ClsReturnFoto;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.occ.R;
import com.calnovik.onepama.table.occ.tbl_occ_data_emp;
import com.calnovik.onepama.table.occ.tbl_occ_department;
import com.calnovik.onepama.table.occ.tbl_occ_kategori_temuan;
import com.calnovik.onepama.table.occ.tbl_occ_kode_bahaya;
import com.calnovik.onepama.table.occ.tbl_occ_lokasi;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occposmap;
import com.calnovik.onepama.table.occ.tbl_operator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.orm.SugarRecord;

import app.occ.adapter.OperatorAdapter;
import app.listener.OccexDismissListener;
import app.listener.OccexEditListener;
import app.listener.OccexImageLoader;
import app.listener.OccexSearchWatcher;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.callbacks.ServerConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.GpsLocator;
import com.squareup.picasso.Picasso;
import app.auth.account.PermissionRequester;
import app.auth.account.SnackbarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.cachapa.expandablelayout.ExpandableLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Occex extends AppCompatActivity {
    /**
     * Assigned twice in onCreate and reset in onDestroy only while it still refers to the activity
     * being destroyed, so a newer instance created before an older one is destroyed keeps its
     * reference.
     */
    public static Occex instance;
    public EditText deptCodeEdit, nrpEdit, nameEdit, dateEdit;
    public GpsLocator locationHelper;
    public RadioGroup shiftNoGroup, totalShiftGroup, typeMaterialGroup, specificGroup, loadingMethodGroup, tinggiGroup,
            machineGroup, problemGroup;
    public RadioButton shiftNo1Button, shiftNo2Button, shiftNo3Button, totalShift2Button, totalShift3Button, buttonOB,
            buttonON, buttonMUD, buttonOLD, buttonCUTBACK, buttonLembek,
            buttonNormal, buttonSingleBench, buttonSingleSide, buttonDoubleBench, buttonDoubleSide, buttonTopLoading,
            buttonLebarFrontYes, buttonLebarFrontNo, buttonBelow, buttonEqual, buttonAbove, buttonMachineHP, buttonMachineLP,
            buttonAttitude, buttonEnvironmet, buttonUnit, buttonHeap, buttonNotHeap,
            buttonAccurateSwing, buttonNotAccurateSwing, buttonContinueDigging, buttonNotContinueDigging,
            buttonMaintainPos, buttonNotMaintainPos, buttonArahPenggalianYes, buttonArahPenggalianNo, btnFront1, btnFront2;
    public EditText startTimeEdit, endTimeEdit, diggingTimeEdit, cycleTimeEdit,
            cnUnitEdit, egiEdit, locationEdit, remarksEdit;
    public SwitchCompat switchStatus, switchResult;
    public RelativeLayout pickDiggingTime, pickCycleTime, masterLayout;
    public LinearLayout deptLayout, nameLayout, nrpLayout, dateLayout, startTimeLayout, endTimeLayout,
            buttonLayout, envLayout, problemLayout;
    public SecurePreferences prefs;
    /**
     * Reloaded from the whole tbl_operator table each time the operator popup opens in userTap,
     * then handed to a new OperatorAdapter.
     */
    public List<tbl_operator> operatorList = new ArrayList<>();
    public OperatorAdapter operatorAdapter;
    /**
     * materialType, materialSpecific, loadingMethod, tinggiJenjang and machineType hold the exact
     * labels set by their radio group listeners and stay null until a button in the group is
     * checked, whether by the user or by the restore block in onCreate. photoName is the bare file
     * name inside the public 1Pama/Occ folder and becomes the record's photo url; photoFilePath is
     * the full path of the camera's temporary file.
     */
    public String header, nameOperator, nrpOperator, deptCode, location, loader, materialType, materialSpecific,
            loadingMethod, tinggiJenjang, machineType, photoPath, photoName, pid, photoFilePath;
    /**
     * startCal and endCal keep the day they were created and only hour and minute are changed by
     * the pickers, so an end time has to fall later on that same day. The finding and repair
     * calendars are replaced with the current time on every populateForm call.
     */
    public Calendar dateCal, startCal, endCal, findingDateCal, findingTimeCal, repairDateCal, repairTimeCal;

    public ImageView photoImg, cancelPhotoImg;
    public LinearLayout photoLayout, prevPhotoLayout;
    public Button saveDraft, uploadBtn, submitButton, cancelButton;
    /**
     * shiftNo and totalShift stay 0 until a radio is checked, and 0 is what the validators treat
     * as missing. problemId is 1, 2 or 3 for Attitude, Environment and Unit, and 0 for none.
     * categorySelectCount and environmentCount count listener calls so the first call of each can
     * be handled differently from later ones.
     */
    public int flag, action, shiftNo, totalShift,
            recommendValue, isRecommendation, problemId, categorySelectCount = 0, environmentCount;

    public TextView coordinateText, ticketIdText, districtText, jenisText, photoNameText;
    public ShimmerFrameLayout shimmerLayout;
    public PopupWindow dataPopup;
    public SwitchCompat coordSwitch, immediateRepairSwitch;
    public Spinner hazardCodeSpinner, categorySpinner, locationSpinner, picDeptSpinner;
    /**
     * Filled once in onCreate from local tables in row order. populateForm selects spinner items
     * with indexOf on these lists, so a stored value must match an entry exactly to be found.
     */
    public List<String> hazardCodes = new ArrayList<>(), categoryList = new ArrayList<>(), locationList = new ArrayList<>(), deptList = new ArrayList<>();
    public EditText findingDateEdit, findingTimeEdit, findingDescEdit, locationNoteEdit, repairDateEdit, repairTimeEdit, repairDescEdit;
    public RelativeLayout pickFindingDateLayout, pickFindingTimeLayout, pickRepairDateLayout, pickRepairTimeLayout;
    public LinearLayout repairLayout;
    public String problemDesc;
    public ExpandableLayout sapExpandable;
    /**
     * Maps each category label to its MANDATORY_GPS text. The category spinner listener reads it
     * to force the coordinate switch on when the text equals yes, ignoring case. When two rows
     * share a label, the later row's flag wins.
     */
    public Map<String, String> mandatoryGpsMap = new HashMap<>();

    /**
     * The one record this screen edits. It is replaced by the stored row when the intent carries a
     * pid; otherwise this fresh object is first saved by createImageFile or saveData.
     */
    public tbl_occex findingRecord = new tbl_occex();
    /**
     * Replaced in onCreate by the first row of tbl_occ_data_emp. Its nrp, district, name and
     * position feed the PIC fields, the default ticket id and the check that decides whether the
     * form is editable.
     */
    public tbl_occ_data_emp dataEmp = new tbl_occ_data_emp();

    public ImageView helpImg;

    /**
     * Static so the switch listener can pass the activity in. With fine location granted, it
     * builds a new GpsLocator and, when canGetLocation is set, writes the coordinates as
     * "latitude, longitude", for example 1.5 and 2.25 give "1.5, 2.25". Otherwise it asks the
     * locator for a location and turns the coordinate switch off. Without the permission it turns
     * the switch off first and then shows the request for fine and coarse location.
     */
    public static void requestLocation(Occex instance) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (instance.getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", instance.getPackageName())
                == 0) {
            instance.locationHelper = new GpsLocator(instance);
            if (instance.locationHelper.canGetLocation) {
                double latitude = instance.locationHelper.getLatitude();
                double longitude = instance.locationHelper.getLongitude();
                instance.coordinateText.setText(MessageFormat.format("{0}, {1}", latitude, longitude));
            } else {
                instance.locationHelper.getLocation();
                // Unchecking fires the coordSwitch listener, which stops GPS use and clears
                // coordinateText, so the user has to switch it on again to retry.
                instance.coordSwitch.setChecked(false);
            }
        } else {
            instance.coordSwitch.setChecked(false);
            PermissionRequester Req_Code = new PermissionRequester(instance, com.calnovik.onepama.R.drawable.ic_location_permission,
                    "mengambil lokasi device untuk isian data. Data yang diambil adalah koordinat longitude dan latitude.", true);
            Req_Code.requestPermissions(new String[]{
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
    }

    /**
     * Appends File.separator and 1Pama/Occ to the public pictures path built by ViewUtils.
     * onActivityResult uses the result both as the target folder and as the prefix it strips to
     * get photoName.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, builder);
        return ViewUtils.appendTwo(builder, File.separator, "1Pama/Occ");
    }

    /**
     * Click handler that dispatches on the view id to the date picker or the operator popup; any
     * other id does nothing.
     */
    public void userTap(View v) {
        int id = v.getId();
        if (id == R.id.pick_date) {
            // Opens on dateCal's current day, writes the chosen day back into dateCal, and shows
            // it in dateEdit through DateFormatter.format.
            new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                    dateCal.set(Calendar.YEAR, y);
                    dateCal.set(Calendar.MONTH, m);
                    dateCal.set(Calendar.DAY_OF_MONTH, d);
                    dateEdit.setText(DateFormatter.format(dateCal.getTime()));
                }
            }, this.dateCal.get(Calendar.YEAR), this.dateCal.get(Calendar.MONTH), this.dateCal.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.pick_opr) {
            // Rereads every operator on each opening, so rows added since the last opening appear.
            this.operatorList = SugarRecord.listAll(tbl_operator.class);
            View layout = ((LayoutInflater) getSystemService("layout_inflater")).inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
            this.dataPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layout.findViewById(com.calnovik.onepama.R.id.close).setOnClickListener(new OccexDismissListener(this));
            ImageView img_search = layout.findViewById(com.calnovik.onepama.R.id.search);
            EditText speSearch = layout.findViewById(com.calnovik.onepama.R.id.searchText);
            TextView title = layout.findViewById(com.calnovik.onepama.R.id.txtTitle);
            RelativeLayout no_list = layout.findViewById(com.calnovik.onepama.R.id.no_data);
            title.setText("Data Operator");
            RecyclerView rv_gl = layout.findViewById(com.calnovik.onepama.R.id.rv_gl);
            rv_gl.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter's visibleOperators list decides below whether the list or the no-data
            // view is shown.
            this.operatorAdapter = new OperatorAdapter(this, this.operatorList, 2);
            rv_gl.setAdapter(this.operatorAdapter);
            if (this.operatorAdapter.visibleOperators.size() > 0) {
                rv_gl.setVisibility(View.VISIBLE);
                no_list.setVisibility(View.GONE);
            } else {
                rv_gl.setVisibility(View.GONE);
                no_list.setVisibility(View.VISIBLE);
            }
            // The search icon and the text watcher both get this activity; how they search is
            // handled inside those listener classes.
            img_search.setOnClickListener(new OccexEditListener(this, title, speSearch));
            speSearch.addTextChangedListener(new OccexSearchWatcher(this));
            // Anchored on masterLayout, which onCreate assigns, so this only works after onCreate
            // has run.
            this.dataPopup.showAtLocation(this.masterLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Inverse of getRadioValue. "YA" checks the first button, "TIDAK" checks the second, and null
     * or empty unchecks both. Any other text leaves both buttons as they are.
     */
    public void setRadioFromValue(String radioValue, RadioButton yesBtn, RadioButton noBtn) {
        if (TextUtils.isEmpty(radioValue)) {
            yesBtn.setChecked(false);
            noBtn.setChecked(false);
        } else if (radioValue.equals("YA")) {
            yesBtn.setChecked(true);
        } else if (radioValue.equals("TIDAK")) {
            noBtn.setChecked(true);
        }
    }

    /**
     * True only when every observation field of findingRecord is blank or zero, photo url
     * included. saveData requires this when switchStatus is on. It does not look at result,
     * because saveData stores an empty result in that case unless switchResult is on. It reads the
     * record, not the widgets, so saveData must copy the widgets first.
     */
    public boolean isCutiFormEmpty() {
        return TextUtils.isEmpty(findingRecord.getLocationname()) &&
                TextUtils.isEmpty(findingRecord.getCnunit()) &&
                findingRecord.getShiftno() == 0 &&
                findingRecord.getTotalshift() == 0 &&
                TextUtils.isEmpty(findingRecord.getEgi()) &&
                TextUtils.isEmpty(findingRecord.getStarttime()) &&
                TextUtils.isEmpty(findingRecord.getEndtime()) &&
                findingRecord.getDiggingtime() == 0 &&
                findingRecord.getCycletime() == 0 &&
                TextUtils.isEmpty(findingRecord.getMaterialtype()) &&
                TextUtils.isEmpty(findingRecord.getMaterialspesifik()) &&
                TextUtils.isEmpty(findingRecord.getMachinetype()) &&
                TextUtils.isEmpty(findingRecord.getMethodetype()) &&
                TextUtils.isEmpty(findingRecord.getOver25m()) &&
                TextUtils.isEmpty(findingRecord.getTinggijenjang()) &&
                TextUtils.isEmpty(findingRecord.getHeaped()) &&
                TextUtils.isEmpty(findingRecord.getDiggingsequence()) &&
                TextUtils.isEmpty(findingRecord.getSudutswing()) &&
                TextUtils.isEmpty(findingRecord.getPositioning()) &&
                TextUtils.isEmpty(findingRecord.getArahpenggalian()) &&
                TextUtils.isEmpty(findingRecord.getKerapianfront()) &&
                TextUtils.isEmpty(findingRecord.getRemarks()) &&
                TextUtils.isEmpty(findingRecord.getPhotourl());
    }

    /**
     * Creates the file the camera app writes to and, as a side effect, stamps and saves
     * findingRecord. The current time is formatted as yyyyMMdd_HHmmss, parsed back with the US
     * locale and reformatted as yyyy-MM-dd HH:mm:ss for the inspection date. That date is set only
     * when flag is not 1, because with flag 1 saveData takes it from dateEdit.
     */
    public final File createImageFile() throws IOException {
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = ViewUtils.formatCurrentDate(formatDate);
        String imageFileName = ViewUtils.concatTwo(timeStamp, "_");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date dateTime = null;
        try {
            dateTime = format2.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String inspecDate = format3.format(dateTime);
        if (flag != 1) {
            findingRecord.setInspectiondate(inspecDate);
        }
        // Saving here gives the record a stored row before the camera app runs, even when saveData
        // has not been called yet.
        findingRecord.save();
        // createTempFile puts random characters between the time-stamp prefix and .jpg, so two
        // captures within the same second still get different names. The file is placed in the
        // app's own pictures folder, which openCamera passes to the camera through FileProvider.
        File image = File.createTempFile(imageFileName, ".jpg", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        // Kept in a field, and saved by onSaveInstanceState, because the camera result only
        // reports success, not where the image went.
        photoFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Required-field check for uploads. Every field that isCutiFormEmpty looks at must be filled
     * and non-zero, result must be set, and a Competent result with isRecommendation 1 must carry
     * a problem id. The isEmpty test on result comes before the equals call, so a null result ends
     * the chain before it is dereferenced. Unlike isValidForSave, this check also requires the
     * photo url.
     */
    public boolean isFormComplete() {
        return !(TextUtils.isEmpty(findingRecord.getLocationname()) ||
                TextUtils.isEmpty(findingRecord.getCnunit()) ||
                findingRecord.getShiftno() == 0 ||
                findingRecord.getTotalshift() == 0 ||
                TextUtils.isEmpty(findingRecord.getEgi()) ||
                TextUtils.isEmpty(findingRecord.getStarttime()) ||
                TextUtils.isEmpty(findingRecord.getEndtime()) ||
                findingRecord.getDiggingtime() == 0 ||
                findingRecord.getCycletime() == 0 ||
                TextUtils.isEmpty(findingRecord.getMaterialtype()) ||
                TextUtils.isEmpty(findingRecord.getMaterialspesifik()) ||
                TextUtils.isEmpty(findingRecord.getMachinetype()) ||
                TextUtils.isEmpty(findingRecord.getMethodetype()) ||
                TextUtils.isEmpty(findingRecord.getOver25m()) ||
                TextUtils.isEmpty(findingRecord.getTinggijenjang()) ||
                TextUtils.isEmpty(findingRecord.getHeaped()) ||
                TextUtils.isEmpty(findingRecord.getDiggingsequence()) ||
                TextUtils.isEmpty(findingRecord.getSudutswing()) ||
                TextUtils.isEmpty(findingRecord.getPositioning()) ||
                TextUtils.isEmpty(findingRecord.getArahpenggalian()) ||
                TextUtils.isEmpty(findingRecord.getKerapianfront()) ||
                TextUtils.isEmpty(findingRecord.getResult()) ||
                (findingRecord.getResult().equals("Competent") && findingRecord.getProblem_id() == 0 && isRecommendation == 1) ||
                TextUtils.isEmpty(findingRecord.getRemarks()) ||
                TextUtils.isEmpty(findingRecord.getPhotourl()));
    }

    /**
     * Fills the expandable finding section from findingRecord and uses defaults for blank values:
     * the ticket id is district + "OCC" + pid (district ABC and pid p1 give ABCOCCp1), the
     * district comes from dataEmp, the type is "KONDISI TIDAK AMAN", and dates and times are now.
     * It runs at the end of onCreate and again whenever the environment problem is chosen or its
     * row is tapped. Each run resets the four calendars and overwrites edits that
     * collectFindingData has not yet copied.
     */
    public void populateForm() {
        findingDateCal = Calendar.getInstance();
        repairDateCal = Calendar.getInstance();
        findingTimeCal = Calendar.getInstance();
        repairTimeCal = Calendar.getInstance();


        // The department spinner shows "CODE - DESC", so the stored code is looked up in
        // tbl_occ_department to rebuild that label; code D1 with description Mining gives "D1 -
        // Mining". When no row matches, the spinner keeps its current selection.
        List<tbl_occ_department> listDept = new ArrayList<>();
        if (!TextUtils.isEmpty(findingRecord.getTemuan_pic_dept())) {
            listDept = SugarRecord.findWithQuery(tbl_occ_department.class,
                    "select * from tbloccdepartment where DEPTCODE = ?", findingRecord.getTemuan_pic_dept());
        }
        if (listDept.size() > 0) {
            picDeptSpinner.setSelection(deptList.indexOf(listDept.get(0).getDEPT_CODE() + " - " + listDept.get(0).getDEPT_DESC()));
        }
        // Blank stored values are looked up as the empty string, so they select an item only if a
        // table row holds an empty label.
        hazardCodeSpinner.setSelection(hazardCodes.indexOf(
                TextUtils.isEmpty(findingRecord.getTemuan_kode_bahaya())
                        ? "" : findingRecord.getTemuan_kode_bahaya()));
        locationSpinner.setSelection(locationList.indexOf(
                TextUtils.isEmpty(findingRecord.getTemuan_lokasi_id()) ? "" : findingRecord.getTemuan_lokasi_id()));
        categorySpinner.setSelection(categoryList.indexOf(
                TextUtils.isEmpty(findingRecord.getTemuan_kategori()) ? "" : findingRecord.getTemuan_kategori()));
        // Only the exact text Yes turns the switch on. Its listener then expands or collapses
        // repairLayout.
        immediateRepairSwitch.setChecked(
                !TextUtils.isEmpty(findingRecord.getIs_perbaikan_sendiri())
                        && findingRecord.getIs_perbaikan_sendiri().equals("Yes") ? true : false);

        ticketIdText.setText(TextUtils.isEmpty(findingRecord.getId_ticket_sap()) ? dataEmp.getDistrict() + "OCC" + pid : findingRecord.getId_ticket_sap());
        districtText.setText(TextUtils.isEmpty(findingRecord.getDstrctcode()) ? dataEmp.getDistrict() : findingRecord.getDstrctcode());
        jenisText.setText(TextUtils.isEmpty(findingRecord.getTemuan_jenis()) ? "KONDISI TIDAK AMAN" : findingRecord.getTemuan_jenis());

        // Stored dates use yyyy-MM-dd and are shown as dd MMM yyyy; collectFindingData converts
        // them back the other way.
        findingDateEdit.setText(TextUtils.isEmpty(findingRecord.getTemuan_tanggal())
                ? ApiContainer.formatDate(findingDateCal.getTime(), "dd MMM yyyy")
                : DateFormatter.convertFormat(
                "yyyy-MM-dd", "dd MMM yyyy", findingRecord.getTemuan_tanggal()));

        findingTimeEdit.setText(TextUtils.isEmpty(findingRecord.getTemuan_jam()) ?
                ApiContainer.formatDate(findingTimeCal.getTime(), "HH:mm") :
                findingRecord.getTemuan_jam());
        repairDateEdit.setText(TextUtils.isEmpty(findingRecord.getPerbaikan_tanggal())
                ? ApiContainer.formatDate(repairDateCal.getTime(), "dd MMM yyyy")
                : DateFormatter.convertFormat(
                "yyyy-MM-dd", "dd MMM yyyy", findingRecord.getPerbaikan_tanggal()));

        repairTimeEdit.setText(TextUtils.isEmpty(findingRecord.getPerbaikan_jam()) ?
                ApiContainer.formatDate(repairTimeCal.getTime(), "HH:mm") :
                findingRecord.getPerbaikan_jam());

        findingDescEdit.setText(TextUtils.isEmpty(findingRecord.getTemuan_deskripsi()) ? "" : findingRecord.getTemuan_deskripsi());
        locationNoteEdit.setText(TextUtils.isEmpty(findingRecord.getTemuan_keterangan_lokasi()) ? "" : findingRecord.getTemuan_keterangan_lokasi());
        repairDescEdit.setText(TextUtils.isEmpty(findingRecord.getPerbaikan_deskripsi()) ? "" : findingRecord.getPerbaikan_deskripsi());
        // Checking coordSwitch fires its listener, which calls requestLocation and may write the
        // current position. The next line then puts the stored coordinates back. When the switch
        // goes off, the listener clears the text instead.
        coordSwitch.setChecked(!TextUtils.isEmpty(findingRecord.getTemuan_koordinat_gps()));
        coordinateText.setText(!TextUtils.isEmpty(findingRecord.getTemuan_koordinat_gps()) ? findingRecord.getTemuan_koordinat_gps() : "");
    }

    /**
     * Copies the finding section's widgets into findingRecord, but only when the environment
     * button is checked and problemId is 2; otherwise it does nothing. It does not save. saveData
     * persists the record, and it clears these fields again unless the result is Competent and
     * environment is still the chosen problem.
     */
    public void collectFindingData() {
        if (buttonEnvironmet.isChecked() && problemId == 2) {
            findingRecord.setId_ticket_sap(ticketIdText.getText().toString());
            findingRecord.setTemuan_tanggal(
                    DateFormatter.convertFormat("dd MMM yyyy",
                            "yyyy-MM-dd",
                            findingDateEdit.getText().toString()
                    ));
            findingRecord.setTemuan_jam(findingTimeEdit.getText().toString());
            findingRecord.setTemuan_jenis(jenisText.getText().toString());
            findingRecord.setTemuan_deskripsi(findingDescEdit.getText().toString());
            findingRecord.setTemuan_kode_bahaya(hazardCodeSpinner.getSelectedItem().toString());
            findingRecord.setTemuan_kategori(categorySpinner.getSelectedItem().toString());
            findingRecord.setTemuan_lokasi_id(locationSpinner.getSelectedItem().toString());
            findingRecord.setTemuan_koordinat_gps(coordinateText.getText().toString());
            findingRecord.setTemuan_keterangan_lokasi(locationNoteEdit.getText().toString());
            findingRecord.setTemuan_pelaku_nrp(dataEmp.getNrp());
            // Keeps only the code in front of " - ", so "D1 - Mining" is stored as D1.
            findingRecord.setTemuan_pic_dept(picDeptSpinner.getSelectedItem().toString().split(" - ")[0]);
            findingRecord.setIs_perbaikan_sendiri(immediateRepairSwitch.isChecked() ? "Yes" : "No");
            // The repair date, time and description are written only while the immediate-repair
            // switch is on; otherwise they are set to null.
            findingRecord.setPerbaikan_tanggal(immediateRepairSwitch.isChecked() ?
                    DateFormatter.convertFormat("dd MMM yyyy", "yyyy-MM-dd",
                            repairDateEdit.getText().toString()) : null);
            findingRecord.setPerbaikan_jam(immediateRepairSwitch.isChecked() ? repairTimeEdit.getText().toString() : null);
            findingRecord.setPerbaikan_deskripsi(immediateRepairSwitch.isChecked() ? repairDescEdit.getText().toString() : null);
            findingRecord.setSource_data("OCC EX");
        }

    }

    /**
     * First network step of an upload. It sends the compressed photo as the multipart part
     * "files", with the token as a text part, and continues to submitData when the returned status
     * is true. A false status shows the server remarks in red. An HTTP error or a network failure
     * shows a dialog whose button retries the photo upload. A successful response with a null body
     * ends the chain without a message.
     */
    public void uploadPhoto() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        StringBuilder pathBuilder = new StringBuilder();
        ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
        // Points at the compressed copy that onActivityResult wrote, not at the camera's temporary
        // file.
        String imagePath = pathBuilder.append(File.separator).append("1Pama/Occ/").append(photoName).toString();
        File actualImage = new File(imagePath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"), actualImage);
        ViewUtils.addFilePart(actualImage, "files", requestFile, parts);
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), prefs.getString("token"));

        ServiceOcc.getClientFile().UploadOCC(tokenBody, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                ClsReturnFoto body = response.body();
                try {
                    // Any exception from dismissing the shared progress dialog is swallowed, so
                    // the response is still handled.
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                if (response.isSuccessful()) {
                    if (body != null) {
                        if (body.isStatus()) {
                            submitData();
                        } else
                            new SnackbarHelper(Occex.this, body.getRemarks(), "merah");

                    }
                } else {
                    ApiContainer.showLostDialog(Occex.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dlog) {
                            uploadPhoto();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                ApiContainer.showLostDialog(Occex.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dlog) {
                        uploadPhoto();
                    }
                });
            }
        });


    }

    /**
     * Handles only request code 111 from openCamera with RESULT_OK. It decodes the camera file
     * through DateFormatter.decodeSampledBitmap with a 640 by 480 target, writes it as JPEG at
     * quality 50 into the public 1Pama/Occ folder under the same file name, and shows the result.
     * The camera file in app storage stays; the cancel icon deletes both copies.
     */
    @Override
    public void onActivityResult(int rq, int rs, Intent data) {
        super.onActivityResult(rq, rs, data);
        if (rq == 111 && rs == Activity.RESULT_OK) {
            File folder = new File(getImagePath());
            if (!folder.exists()) {
                // mkdir creates only the last folder level; the mkdirs call on the destination's
                // parent below also creates any missing folders above it.
                folder.mkdir();
            }

            try {
                File file = new File(photoFilePath);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cacheDir = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;

                String filePath = folder.getAbsolutePath() + File.separator + file.getName();
                File dest = new File(filePath);
                File parent = dest.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                FileOutputStream os = null;
                try {
                    os = new FileOutputStream(filePath);
                    Bitmap bitmap = DateFormatter.decodeSampledBitmap(file, 640, 480);
                    bitmap.compress(compressFormat2, 50, os);
                } finally {
                    // Flushing and closing in finally releases the stream even when decoding or
                    // compressing throws. The exception then reaches the outer catch, where it is
                    // only logged and the preview is not shown.
                    if (os != null) {
                        os.flush();
                        os.close();
                    }
                }

                photoPath = new File(filePath).getAbsolutePath();
                prevPhotoLayout.setVisibility(View.VISIBLE);
                // Stripping the folder prefix and slash leaves the bare name, so
                // .../1Pama/Occ/x_1.jpg becomes x_1.jpg. saveData stores that name as the photo
                // url, and uploadPhoto and the preview rebuild full paths from it.
                photoName = photoPath.replace(getImagePath() + "/", "");
                photoNameText.setText(photoName);
                Glide.with(getApplicationContext()).load("file://" + photoPath).into(photoImg);

            } catch (Exception ex) {
                Log.e("compressor", ex.toString());
            }
        }
    }

    /**
     * Only photoFilePath is kept, because onActivityResult needs it if the activity is recreated
     * while the camera app is open. The rest of the form is rebuilt from the database in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoFilePath", photoFilePath);
    }

    @Override
    protected void onDestroy() {
        // Leaves the static field alone when another instance has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the intent extras, loads or creates the record, binds every view and attaches all
     * listeners before restoring saved values. Because of that order, restoring through setChecked
     * runs the same listeners a tap would, and fields such as shiftNo and materialType, which
     * saveData reads, are filled again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path first, for the case where the activity was recreated
        // during a capture.
        if (savedInstanceState != null) {
            photoFilePath = savedInstanceState.getString("photoFilePath");
        }
        setContentView(R.layout.activity_occex);

        this.prefs = new SecurePreferences(this);
        this.header = getIntent().getStringExtra("header");
        nrpOperator = getIntent().getStringExtra("nrpoperator");
        nameOperator = getIntent().getStringExtra("nameoperator");
        // isRekomendasi equal to 1 makes the problem choice visible for Competent results and
        // required by the validators.
        isRecommendation = getIntent().getIntExtra("isRekomendasi", 0);
        deptCode = getIntent().getStringExtra("deptcode");
        location = getIntent().getStringExtra("location");
        loader = getIntent().getStringExtra("loader");
        action = getIntent().getIntExtra("action", 0);
        // flag 1 shows the operator, NRP, date and department inputs and makes saveData take the
        // inspection date from dateEdit instead of createImageFile.
        flag = getIntent().getIntExtra("flag", 0);
        instance = this;
        this.pid = getIntent().getStringExtra("pid");
        // With a pid the stored row is loaded and the pid is reused. Without one, a random UUID
        // becomes the pid that saveData writes and the stopwatch screens receive.
        if (!TextUtils.isEmpty(this.pid)) {
            List<tbl_occex> findingList = SugarRecord.findWithQuery(tbl_occex.class,
                    "SELECT * FROM TBLOCCEX WHERE pid=?", this.pid);
            findingRecord = findingList.get(0);
        } else {
            this.pid = UUID.randomUUID().toString();
        }
        dataEmp = SugarRecord.listAll(tbl_occ_data_emp.class).get(0);
        String title = this.header;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, title);
        }
        instance = this;

        deptCodeEdit = findViewById(R.id.edit_deptcode);
        nrpEdit = findViewById(R.id.edit_nrp);
        nameEdit = findViewById(R.id.edit_name);
        dateEdit = findViewById(R.id.edit_tanggal);
        RelativeLayout pickDate = findViewById(R.id.pick_date);
        RelativeLayout pickOpr = findViewById(R.id.pick_opr);
        this.dateCal = Calendar.getInstance();
        // dateEdit starts at today in yyyy-MM-dd, the format saveData expects when it derives the
        // hive period and the inspection date.
        String toalnDate = ViewUtils.formatDate("yyyy-MM-dd", this.dateCal.getTime());
        this.dateEdit.setText(toalnDate);

        nameLayout = findViewById(R.id.lnr_name);
        nrpLayout = findViewById(R.id.lnr_nrp);
        dateLayout = findViewById(R.id.lnr_date);
        deptLayout = findViewById(R.id.lnr_deptcode);
        if (flag == 1) {
            nameLayout.setVisibility(View.VISIBLE);
            nrpLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            deptLayout.setVisibility(View.VISIBLE);
        }

        startCal = Calendar.getInstance();
        endCal = Calendar.getInstance();

        startTimeLayout = findViewById(R.id.lnr_start_time);
        endTimeLayout = findViewById(R.id.lnr_end_time);

        LinearLayout detailLayout = findViewById(R.id.lnr_detail);
        LinearLayout shiftLayout = findViewById(R.id.lnr_shift);
        LinearLayout timeLayout = findViewById(R.id.lnr_time);
        LinearLayout metodeLayout = findViewById(R.id.lnr_metode_loading);
        LinearLayout lebarfrontLayout = findViewById(R.id.lnr_lebar_front);
        LinearLayout tingkiJenjangLayout = findViewById(R.id.lnr_tinggi_jenjang);
        LinearLayout machineLayout = findViewById(R.id.lnr_machine);
        LinearLayout pengamatanLayout = findViewById(R.id.lnr_pengamatan);
        LinearLayout diggingLayout = findViewById(R.id.lnr_digging);
        LinearLayout cycleLayout = findViewById(R.id.lnr_cycle);
        LinearLayout caraPengambilanLayout = findViewById(R.id.lnr_cara_pengambilan);
        LinearLayout pengaturanLayout = findViewById(R.id.lnr_pengaturan);
        LinearLayout positionLayout = findViewById(R.id.lnr_position);
        LinearLayout arahLayout = findViewById(R.id.lnr_arah);
        LinearLayout kerapianLayout = findViewById(R.id.lnr_kerapian_front);
        photoLayout = findViewById(R.id.lnr_ambil_foto);
        prevPhotoLayout = findViewById(R.id.lnr_pre_foto);
        buttonLayout = findViewById(R.id.lnr_button);
        masterLayout = findViewById(R.id.rlt_master);
        RelativeLayout pickStartTime = findViewById(R.id.pick_start_time);
        RelativeLayout pickEndTime = findViewById(R.id.pick_end_time);
        pickDiggingTime = findViewById(R.id.pick_digging_time);
        pickCycleTime = findViewById(R.id.pick_cycle_time);

        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        egiEdit = findViewById(R.id.edt_egi);
        locationEdit = findViewById(R.id.edt_location);
        startTimeEdit = findViewById(R.id.edt_start_time);
        endTimeEdit = findViewById(R.id.edt_end_time);
        diggingTimeEdit = findViewById(R.id.edt_digging_time);
        cycleTimeEdit = findViewById(R.id.edt_cycle_time);
        remarksEdit = findViewById(R.id.remarks);

        this.shiftNoGroup = findViewById(R.id.rg_shift_no);
        totalShiftGroup = findViewById(R.id.rg_total_shift);
        typeMaterialGroup = findViewById(R.id.rg_type);
        specificGroup = findViewById(R.id.rg_spesifik);
        loadingMethodGroup = findViewById(R.id.rg_metode_loading);
        RadioGroup frontGroup = findViewById(R.id.rg_lebar_front);
        tinggiGroup = findViewById(R.id.rg_tinggi_jenjang);
        machineGroup = findViewById(R.id.rg_machine);
        RadioGroup digGroup = findViewById(R.id.rg_cara_digging);
        RadioGroup freqGroup = findViewById(R.id.rg_cara_pengambilan);
        RadioGroup angleGroup = findViewById(R.id.rg_pengaturan_sudut_swing);
        RadioGroup aroundGroup = findViewById(R.id.rg_positioning);
        RadioGroup frontGroup2 = findViewById(R.id.rg_arah_penggalian);
        RadioGroup kerapianGroup = findViewById(R.id.rg_kerapian_front);

        this.shiftNo1Button = findViewById(R.id.rb_shift_no1);
        this.shiftNo2Button = findViewById(R.id.rb_shift_no2);
        shiftNo3Button = findViewById(R.id.rb_shift_no3);
        this.totalShift2Button = findViewById(R.id.rb_total_shift_no2);
        this.totalShift3Button = findViewById(R.id.rb_total_shift_no3);
        buttonOB = findViewById(R.id.rb_material_ob);
        buttonON = findViewById(R.id.rb_material_on);
        buttonMUD = findViewById(R.id.rb_material_mud);
        buttonOLD = findViewById(R.id.rb_material_old);
        buttonCUTBACK = findViewById(R.id.rb_material_cut);
        buttonLembek = findViewById(R.id.rb_spesifik_lembek);
        buttonNormal = findViewById(R.id.rb_spesifik_normal);
        buttonSingleBench = findViewById(R.id.rb_sngl_bench_loading);
        buttonSingleSide = findViewById(R.id.rb_sngl_side_loading);
        buttonDoubleBench = findViewById(R.id.rb_double_bench);
        buttonDoubleSide = findViewById(R.id.rb_double_side_loading);
        buttonTopLoading = findViewById(R.id.rb_top_loading);
        buttonLebarFrontYes = findViewById(R.id.rb_lebar_front_yes);
        buttonLebarFrontNo = findViewById(R.id.rb_lebar_front_no);
        buttonBelow = findViewById(R.id.rb_tj_dibawah_vdt);
        buttonEqual = findViewById(R.id.rb_tj_sejajar_vdt);
        buttonAbove = findViewById(R.id.rb_tj_diatas_vdt);
        buttonMachineHP = findViewById(R.id.rb_machine_hp);
        buttonMachineLP = findViewById(R.id.rb_machine_lp);
        buttonHeap = findViewById(R.id.rb_cara_digging_yes);
        buttonNotHeap = findViewById(R.id.rb_cara_digging_no);
        buttonContinueDigging = findViewById(R.id.rb_cara_pengambilan_yes);
        buttonNotContinueDigging = findViewById(R.id.rb_cara_pengambilan_no);
        buttonAccurateSwing = findViewById(R.id.rb_pengaturan_sudut_swing_yes);
        buttonNotAccurateSwing = findViewById(R.id.rb_pengaturan_sudut_swing_no);
        buttonMaintainPos = findViewById(R.id.rb_positioning_yes);
        buttonNotMaintainPos = findViewById(R.id.rb_positioning_no);
        buttonArahPenggalianYes = findViewById(R.id.rb_arah_penggalian_yes);
        buttonArahPenggalianNo = findViewById(R.id.rb_arah_penggalian_no);
        btnFront1 = findViewById(R.id.rb_kerapian_front_yes);
        btnFront2 = findViewById(R.id.rb_kerapian_front_no);
        switchStatus = findViewById(R.id.switch_status_cuti);
        switchResult = findViewById(R.id.switch_result);
        this.photoImg = findViewById(R.id.hasilFoto);
        cancelPhotoImg = findViewById(R.id.cancelFoto);
        photoNameText = findViewById(R.id.tv_nama_foto);
        saveDraft = findViewById(R.id.btn_save_draft);
        uploadBtn = findViewById(R.id.btn_upload);
        shimmerLayout = findViewById(R.id.shmrf_foto);

        problemLayout = findViewById(R.id.lnr_pilih_problem);
        problemGroup = findViewById(R.id.rg_pilih_problem);
        buttonAttitude = findViewById(R.id.rb_pb_attitude);
        buttonEnvironmet = findViewById(R.id.rb_pb_environment);
        buttonUnit = findViewById(R.id.rb_pb_unit);

        sapExpandable = findViewById(R.id.exp_sap);
        ticketIdText = findViewById(R.id.ticket_id);
        districtText = findViewById(R.id.district);
        jenisText = findViewById(R.id.jenis_temuan);
        coordinateText = findViewById(R.id.koordinat_position);
        findingDateEdit = findViewById(R.id.tgl_temuan);
        findingTimeEdit = findViewById(R.id.wkt_temuan);
        findingDescEdit = findViewById(R.id.deskripsi_temuan);
        locationNoteEdit = findViewById(R.id.keterangan_lokasi);
        repairDateEdit = findViewById(R.id.tgl_selesai);
        repairTimeEdit = findViewById(R.id.wkt_selesai);
        repairDescEdit = findViewById(R.id.deskripsi_tindakan_perbaikan);

        pickFindingDateLayout = findViewById(R.id.pickTglTemuan);
        pickFindingTimeLayout = findViewById(R.id.pickWktTemuan);
        pickRepairDateLayout = findViewById(R.id.pickTglSelesai);
        pickRepairTimeLayout = findViewById(R.id.pickWktSelesai);
        hazardCodeSpinner = findViewById(R.id.spn_kode_bahaya);
        categorySpinner = findViewById(R.id.spn_kategori_temuan);
        locationSpinner = findViewById(R.id.spn_lokasi);
        picDeptSpinner = findViewById(R.id.spn_dprt_pic_perbaikan);
        coordSwitch = findViewById(R.id.switch_koordinat);
        immediateRepairSwitch = findViewById(R.id.switch_tindakan_langsung);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        LinearLayout repairActionLayout = findViewById(R.id.tindakan_perbaikan);
        repairLayout = findViewById(R.id.lnr_perbaikan);
        LinearLayout picRepairLayout = findViewById(R.id.lnr_pic_perbaikan);
        LinearLayout riskCodeLayout = findViewById(R.id.lnr_kode_resiko);
        helpImg = findViewById(R.id.img_help);
        envLayout = findViewById(R.id.lnr_environment);

        // Maps the checked button to shift 1, 2 or 3; any other id leaves shiftNo unchanged.
        this.shiftNoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_shift_no1) {
                    shiftNo = 1;
                } else if (checkedId == R.id.rb_shift_no2) {
                    shiftNo = 2;
                } else if (checkedId == R.id.rb_shift_no3) {
                    shiftNo = 3;
                }
            }
        });

        // Only 2 or 3 total shifts can be chosen; until one is checked totalShift stays 0, which
        // the validators reject.
        totalShiftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_total_shift_no2) {
                    totalShift = 2;
                } else if (checkedId == R.id.rb_total_shift_no3) {
                    totalShift = 3;
                }
            }
        });

        // Picking a start time also copies its hour and minute into endCal and clears endTimeEdit.
        // The end picker then opens at the start time, and every change of start requires a new
        // end time.
        this.startTimeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int hour = startCal.get(Calendar.HOUR_OF_DAY);
                int minute = startCal.get(Calendar.MINUTE);

                ViewUtils.setDialogBackground(new TimePickerDialog(
                        Occex.this, com.calnovik.onepama.R.style.TimePickerTheme,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                startCal.set(Calendar.HOUR_OF_DAY, hour);
                                startCal.set(Calendar.MINUTE, minute);
                                endCal.set(Calendar.HOUR_OF_DAY, hour);
                                endCal.set(Calendar.MINUTE, minute);
                                startTimeEdit.setText(String.format("%02d:%02d", hour, minute));
                                endTimeEdit.getText().clear();
                            }
                        }, hour, minute, true), android.R.color.transparent);
            }
        });

        // Refuses to open before a start time exists.
        this.endTimeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ViewUtils.isEmptyText(startTimeEdit)) {

                    int hour = endCal.get(Calendar.HOUR_OF_DAY);
                    int minute = endCal.get(Calendar.MINUTE);
                    ViewUtils.setDialogBackground(new TimePickerDialog(Occex.this, com.calnovik.onepama.R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                        public void onTimeSet(TimePicker view, int hour, int minute) {
                            endCal.set(Calendar.HOUR_OF_DAY, hour);
                            endCal.set(Calendar.MINUTE, minute);
                            // The end time is accepted only when endCal is later than startCal.
                            // For example, start 08:30 and end 08:15 fails, shows the red message
                            // and leaves endTimeEdit as it was. endCal still keeps the rejected
                            // time, so the next opening starts from it.
                            if (endCal.getTimeInMillis() > startCal.getTimeInMillis()) {
                                endTimeEdit.setText(String.format("%02d:%02d", hour, minute));
                            } else {
                                new SnackbarHelper(Occex.this, "End Time tidak boleh kurang dari atau sama dengan Start Time", "merah");
                            }
                        }
                    }, hour, minute, true), android.R.color.transparent);
                } else {
                    new SnackbarHelper(Occex.this, "Please enter Start Time", "merah");
                }
            }
        });

        // Opens OccStopwatch with type 1 for digging time (type 2 is used for cycle time below),
        // passing action and pid. It is started without a request code, so onActivityResult never
        // sees its outcome.
        pickDiggingTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Occex.this, OccStopwatch.class);
                intent.putExtra("header", "Stopwatch Digging Time");
                intent.putExtra("action", action);
                intent.putExtra("pid", pid);
                intent.putExtra("type_stopwatch", 1);
                Occex.this.startActivity(intent);
            }
        });

        pickCycleTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Occex.this, OccStopwatch.class);
                intent.putExtra("header", "Stopwatch Cycle Time");
                intent.putExtra("action", Occex.this.action);
                intent.putExtra("pid", Occex.this.pid);
                intent.putExtra("type_stopwatch", 2);
                Occex.this.startActivity(intent);
            }
        });

        // These labels are the exact strings the restore block in onCreate compares against, so
        // the two places must stay in step.
        typeMaterialGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_material_ob) {
                    Occex.this.materialType = "OB";
                } else if (checkedId == R.id.rb_material_on) {
                    Occex.this.materialType = "ON";
                } else if (checkedId == R.id.rb_material_mud) {
                    Occex.this.materialType = "MUD";
                } else if (checkedId == R.id.rb_material_old) {
                    Occex.this.materialType = "Old Dump";
                } else if (checkedId == R.id.rb_material_cut) {
                    Occex.this.materialType = "Cut Back";
                }
            }
        });

        specificGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_spesifik_lembek) {
                    Occex.this.materialSpecific = "Lembek";
                } else if (checkedId == R.id.rb_spesifik_normal) {
                    Occex.this.materialSpecific = "Normal";
                }
            }
        });

        loadingMethodGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_sngl_bench_loading) {
                    Occex.this.loadingMethod = "Single Bench";
                } else if (checkedId == R.id.rb_sngl_side_loading) {
                    Occex.this.loadingMethod = "Single Side";
                } else if (checkedId == R.id.rb_double_bench) {
                    Occex.this.loadingMethod = "Double Bench";
                } else if (checkedId == R.id.rb_double_side_loading) {
                    Occex.this.loadingMethod = "Double Side";
                } else if (checkedId == R.id.rb_top_loading) {
                    Occex.this.loadingMethod = "Top Loading";
                }
            }
        });

        // Like the material labels, these strings must match the restore block exactly.
        tinggiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_tj_dibawah_vdt) {
                    Occex.this.tinggiJenjang = "Di Bawah Vesel DT";
                } else if (checkedId == R.id.rb_tj_sejajar_vdt) {
                    Occex.this.tinggiJenjang = "Sejajar Vesel DT";
                } else if (checkedId == R.id.rb_tj_diatas_vdt) {
                    Occex.this.tinggiJenjang = "Di Atas Vesel DT";
                }
            }
        });

        machineGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_machine_hp) {
                    Occex.this.machineType = "High Performance";
                } else if (checkedId == R.id.rb_machine_lp) {
                    Occex.this.machineType = "Low Performance";
                }
            }
        });


        // Attitude is 1 and Unit is 3, and both collapse the finding section. Environment is 2 and
        // opens and refills it, subject to the first-check rule below.
        problemGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_pb_attitude) {
                    problemId = 1;
                    problemDesc = "Attitude";
                    sapExpandable.collapse();
                } else if (checkedId == R.id.rb_pb_environment) {
                    problemDesc = "Environment";
                    problemId = 2;
                    // a saved environment problem is checked once while restoring the form; only later checks expand it
                    if (findingRecord.getProblem_id() == 2) {
                        if (environmentCount > 0) {
                            sapExpandable.setExpanded(true, true);
                            populateForm();
                        }
                    } else {
                        sapExpandable.setExpanded(true, true);
                        populateForm();
                    }
                    // Counted after the check, so the restore call sees 0 and every later
                    // selection sees at least 1.
                    environmentCount++;
                } else if (checkedId == R.id.rb_pb_unit) {
                    problemDesc = "Unit";
                    problemId = 3;
                    sapExpandable.collapse();
                }
            }
        });

        // Only relabels the switch. saveData reads isChecked to set statuscuti and to choose which
        // validation rule applies.
        switchStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /** Handle switch status change*/
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchStatus.setText(isChecked ? "Ya" : "Tidak");
            }
        });

        // When on, the result is Competent and the problem choice is shown only if
        // isRecommendation is 1. When off, the result is Need Improvement, and the problem choice
        // is cleared, reset to 0 and null, hidden, and the finding section collapsed. This matches
        // saveData, which stores problem id 0 for any result other than Competent.
        switchResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchResult.setText("Competent");
                    if (isRecommendation == 1) {
                        problemLayout.setVisibility(View.VISIBLE);
                    } else {
                        problemLayout.setVisibility(View.GONE);
                    }
                } else {
                    switchResult.setText("Need Improvement");
                    problemGroup.clearCheck();
                    problemId = 0;
                    problemDesc = null;
                    problemLayout.setVisibility(View.GONE);
                    sapExpandable.collapse();
                }
            }
        });

        // Opens the camera right away only when requestPermissions returns true; otherwise the
        // user has to tap again after the permission dialog.
        photoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // S_V2 is API 32. Up to that level external storage write is requested together
                // with the camera; above it only the camera is requested.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    PermissionRequester camReq_Code = new PermissionRequester(Occex.this, com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,
                            "mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto", true);
                    if (camReq_Code.requestPermissions(new String[]{
                            "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
                        openCamera(Occex.this);
                    }
                } else {
                    PermissionRequester camReq_Code = new PermissionRequester(Occex.this, com.calnovik.onepama.R.drawable.ic_photo_camera_permission,
                            "mengakses kamera untuk mengunggah file foto", true);
                    if (camReq_Code.requestPermissions(new String[]{
                            "android.permission.CAMERA"})) {
                        openCamera(Occex.this);
                    }
                }
            }
        });


        photoImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoName)) {
                    StringBuilder pathBuilder = new StringBuilder();
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
                    File file = new File(pathBuilder.append(File.separator).append("1Pama/Occ/").append(photoName).toString());
                    if (file.exists()) {
                        photoPath = file.getAbsolutePath();
                        Intent intent = new Intent(Occex.this, PreviewImage.class);
                        ViewUtils.appendToIntentExtra(ViewUtils.newBuilder("file://"),
                                photoPath, intent, "urls");
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        // Deletes both the private camera file and the public compressed copy, and clears
        // photoName.
        cancelPhotoImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoName)) {
                    StringBuilder imagePath = ViewUtils.deleteFileReturn(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoName);
                    ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, imagePath);
                    ViewUtils.deleteFile(imagePath.append(File.separator).append("1Pama/Occ/").append(photoName).toString());
                    // An empty photoName makes the next saveData store an empty photo url, which
                    // isFormComplete rejects until a new photo is taken.
                    photoName = "";
                    prevPhotoLayout.setVisibility(View.GONE);
                    photoLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // saveData(true) applies the strict upload rules and starts the network chain. The draft
        // button below calls saveData(false), which uses isValidForSave and only saves locally.
        this.uploadBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveData(true);
            }
        });

        this.saveDraft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveData(false);
            }
        });


        // Looks up this employee's EX mappings in their own district; together with position INST,
        // at least one row is needed before the form can be edited.
        String nrpPos = dataEmp.getNrp();
        String distrPos = dataEmp.getDistrict();
        List<tbl_occposmap> occPosMapDet = SugarRecord.findWithQuery(tbl_occposmap.class,
                "SELECT * FROM TBLOCCPOSMAP WHERE nrp=? AND pos='EX' AND dstrctcode=?",
                String.valueOf(nrpPos), String.valueOf(distrPos));
        // taskstatus 2 is set by submitData after a successful submit. Such a record is read-only
        // unless statuscuti is 1: buttons and the photo picker are hidden, the stopwatches are
        // disabled and the preview is shown.
        if (findingRecord.getTaskstatus() == 2 && findingRecord.getStatuscuti() != 1) {
            buttonLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            photoLayout.setVisibility(View.GONE);
            prevPhotoLayout.setVisibility(View.VISIBLE);
            pickDiggingTime.setEnabled(false);
            pickCycleTime.setEnabled(false);
            cancelPhotoImg.setVisibility(View.GONE);
        } else {
            pickDiggingTime.setEnabled(true);
            pickCycleTime.setEnabled(true);
            // Both alternatives require position INST and at least one mapping row.
            if ((dataEmp.getPosition().equals("INST") && occPosMapDet.size() > 0)
                    || (dataEmp.getPosition().equals("INST") && occPosMapDet.size() > 0 && findingRecord.getStatuscuti() == 1)) {
                buttonLayout.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                // With a stored photo the picker is replaced by the preview and the cancel icon,
                // so the old photo has to be removed before another can be taken.
                if (!TextUtils.isEmpty(findingRecord.getPhotourl())) {
                    photoLayout.setVisibility(View.GONE);
                    prevPhotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoImg.setVisibility(View.VISIBLE);
                } else {
                    photoLayout.setVisibility(View.VISIBLE);
                    prevPhotoLayout.setVisibility(View.GONE);
                }
            } else {
                buttonLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                photoLayout.setVisibility(View.GONE);
                prevPhotoLayout.setVisibility(View.VISIBLE);
                cancelPhotoImg.setVisibility(View.GONE);
            }
        }


        // The picker opens at findingDateCal's day. populateForm resets that calendar to now, so
        // after a refill the picker opens on today even when the box shows a stored date.
        this.pickFindingDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(Occex.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        findingDateCal.set(Calendar.YEAR, y);
                        findingDateCal.set(Calendar.MONTH, m);
                        findingDateCal.set(Calendar.DAY_OF_MONTH, d);
                        String formattedDate = ApiContainer.formatDate(findingDateCal.getTime(), "dd MMM yyyy");
                        findingDateEdit.setText(formattedDate);
                    }
                }, findingDateCal.get(Calendar.YEAR), findingDateCal.get(Calendar.MONTH), findingDateCal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Follows the device's 24-hour setting, while the start and end pickers always use 24-hour
        // mode. setDateText writes HH:mm in both cases.
        this.pickFindingTimeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ViewUtils.setDialogBackground(new TimePickerDialog(Occex.this, com.calnovik.onepama.R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        findingTimeCal.set(Calendar.HOUR_OF_DAY, hour);
                        findingTimeCal.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(findingTimeCal, "HH:mm", findingTimeEdit);
                    }
                }, findingTimeCal.get(Calendar.HOUR_OF_DAY), findingTimeCal.get(Calendar.MINUTE), DateFormat.is24HourFormat(Occex.this)), android.R.color.transparent);
            }
        });

        this.pickRepairDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(Occex.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        repairDateCal.set(Calendar.YEAR, y);
                        repairDateCal.set(Calendar.MONTH, m);
                        repairDateCal.set(Calendar.DAY_OF_MONTH, d);
                        String formattedDate = ApiContainer.formatDate(repairDateCal.getTime(), "dd MMM yyyy");
                        repairDateEdit.setText(formattedDate);
                    }
                }, repairDateCal.get(Calendar.YEAR), repairDateCal.get(Calendar.MONTH), repairDateCal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The spinner holds the raw KODE_BAHAYA values, which are also what collectFindingData
        // stores and what populateForm looks up.
        for (tbl_occ_kode_bahaya kode : SugarRecord.listAll(tbl_occ_kode_bahaya.class)) {
            hazardCodes.add(kode.getKODE_BAHAYA());
        }

        ArrayAdapter<String> arrayHazardCodeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                hazardCodes);
        hazardCodeSpinner.setAdapter(arrayHazardCodeAdapter);

        List<tbl_occ_kategori_temuan> kategoriTemuanList = SugarRecord.listAll(tbl_occ_kategori_temuan.class);
        // Cleared before filling, so the map holds only the categories loaded in this pass.
        mandatoryGpsMap.clear();
        for (tbl_occ_kategori_temuan kategoriTemuan : kategoriTemuanList) {
            categoryList.add(kategoriTemuan.getKATEGORI_TEMUAN());
            mandatoryGpsMap.put(kategoriTemuan.getKATEGORI_TEMUAN(), kategoriTemuan.getMANDATORY_GPS());
        }

        ArrayAdapter<String> arrayCategoryAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                categoryList);
        categorySpinner.setAdapter(arrayCategoryAdapter);
        // A category whose flag is yes forces the coordinate switch on and locks it. Checking the
        // switch runs its listener, which reads the location through requestLocation.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String categoryName = parent.getItemAtPosition(position).toString();
                if (mandatoryGpsMap.get(categoryName).equalsIgnoreCase("yes")) {
                    coordSwitch.setChecked(true);
                    coordSwitch.setEnabled(false);
                } else {
                    // the first selection comes from filling the spinner, not from the user
                    if (categorySelectCount > 0) {
                        coordSwitch.setChecked(false);
                        coordSwitch.setEnabled(true);
                        coordinateText.setText("");
                    }
                }
                // Counted on every call, including calls caused by setSelection in populateForm.
                // After the first call, choosing a category without the flag unlocks the switch,
                // turns it off and clears the coordinates.
                categorySelectCount++;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        for (tbl_occ_lokasi lokasi : SugarRecord.listAll(tbl_occ_lokasi.class)) {
            locationList.add(lokasi.getDESKRIPSI());
        }

        ArrayAdapter<String> arrayLocationAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                locationList);
        locationSpinner.setAdapter(arrayLocationAdapter);

        // Labels use the "CODE - DESC" format that populateForm rebuilds and collectFindingData
        // splits.
        for (tbl_occ_department department : SugarRecord.listAll(tbl_occ_department.class)) {
            deptList.add(department.getDEPT_CODE() + " - " + department.getDEPT_DESC());
        }

        ArrayAdapter<String> arrayDepartmentAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                deptList);
        picDeptSpinner.setAdapter(arrayDepartmentAdapter);

        pickRepairTimeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ViewUtils.setDialogBackground(new TimePickerDialog(Occex.this, com.calnovik.onepama.R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        repairTimeCal.set(Calendar.HOUR_OF_DAY, hour);
                        repairTimeCal.set(Calendar.MINUTE, minute);
                        ViewUtils.setDateText(repairTimeCal, "HH:mm", repairTimeEdit);
                    }
                }, repairTimeCal.get(Calendar.HOUR_OF_DAY), repairTimeCal.get(Calendar.MINUTE), DateFormat.is24HourFormat(Occex.this)), android.R.color.transparent);
            }
        });

        // Only shows or hides the repair fields. collectFindingData decides from isChecked whether
        // their values are stored.
        immediateRepairSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ApiContainer.expandView(repairLayout);
                } else {
                    ApiContainer.collapseView(repairLayout);
                }
            }
        });

        // Created here so the switch listener can always call stopUsingGps. requestLocation
        // replaces it with a new locator each time it reads a position.
        locationHelper = new GpsLocator(this);
        coordSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    requestLocation(Occex.this);
                } else {
                    locationHelper.stopUsingGps();
                    coordinateText.setText("");
                }
            }
        });

        helpImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Checks the finding section before copying it. With immediate repair on, the repair
        // date-time must be no earlier than the finding date-time and no later than now, and both
        // descriptions must be filled. Without immediate repair only the finding description is
        // needed. When the checks pass, the data goes into findingRecord and the section stays
        // expanded; nothing is saved until saveData runs.
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (immediateRepairSwitch.isChecked()) {
                    StringBuilder findDateTime = new StringBuilder();
                    ViewUtils.appendEditTextValue(findingDateEdit, findDateTime, " ");
                    // The date and time boxes are joined with a space and parsed with the pattern
                    // dd MMM yyyy HH:mm.
                    Date findingDateTime = ViewUtils.parseDateText(findingTimeEdit, findDateTime, "dd MMM yyyy HH:mm");

                    StringBuilder repairDateTime = new StringBuilder();
                    ViewUtils.appendEditTextValue(repairDateEdit, repairDateTime, " ");
                    Date tgjam = ViewUtils.parseDateText(repairTimeEdit, repairDateTime, "dd MMM yyyy HH:mm");

                    // Now is formatted and parsed back to seconds. A repair entered in the current
                    // minute has zero seconds, so it never counts as later than now.
                    String currentDate = ApiContainer.formatNow("dd MMM yyyy HH:mm:ss");
                    Date currentTime = ApiContainer.parseDate(currentDate, "dd MMM yyyy HH:mm:ss");

                    if (tgjam.before(findingDateTime)) {
                        new SnackbarHelper(Occex.this, "Tanggal Perbaikan harus lebih besar atau sama dengan Tanggal Temuan !", "merah");
                    } else if (tgjam.after(currentTime)) {
                        new SnackbarHelper(Occex.this, "Tanggal Perbaikan tidak boleh lebih dari tanggal sekarang !", "merah");
                    } else if (ViewUtils.isEmptyText(findingDescEdit)) {
                        new SnackbarHelper(Occex.this, "Mohon isi deskripsi temuan !", "merah");
                    } else if (ViewUtils.isEmptyText(repairDescEdit)) {
                        new SnackbarHelper(Occex.this, "Mohon isi deskripsi perbaikan !", "merah");
                    } else {
                        collectFindingData();
                        sapExpandable.expand();
                    }
                } else {
                    if (ViewUtils.isEmptyText(findingDescEdit)) {
                        new SnackbarHelper(Occex.this, "Mohon isi deskripsi temuan !", "merah");
                    } else {
                        collectFindingData();
                        sapExpandable.expand();
                    }
                }
            }
        });

        // Discards unsaved problem changes by checking the problem stored in findingRecord again,
        // or clearing the group when none is stored, and then collapses the section. Values
        // already copied by collectFindingData stay in findingRecord.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (findingRecord.getProblem_id() == 0) {
                    problemGroup.clearCheck();
                    problemId = 0;
                    problemDesc = null;
                } else if (findingRecord.getProblem_id() == 1) {
                    buttonAttitude.setChecked(true);
                } else if (findingRecord.getProblem_id() == 2) {
                    // Checking environment again while another button is checked fires its
                    // listener, which can expand and refill the section just before the collapse
                    // below.
                    buttonEnvironmet.setChecked(true);
                } else if (findingRecord.getProblem_id() == 3) {
                    buttonUnit.setChecked(true);
                }
                sapExpandable.collapse();
            }
        });

        // setChecked(true) on a button that is already checked fires no listener, so this path
        // opens and refills the section itself. Otherwise it checks the button and lets the
        // problem listener do that work.
        envLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (buttonEnvironmet.isChecked()) {
                    sapExpandable.setExpanded(true, true);
                    populateForm();
                } else {
                    buttonEnvironmet.setChecked(true);
                }
            }
        });

        // From here the widgets are filled from findingRecord; a new record leaves them blank or
        // unchecked.
        cnUnitEdit.setText(TextUtils.isEmpty(findingRecord.getCnunit())
                ? "" : findingRecord.getCnunit());
        egiEdit.setText(TextUtils.isEmpty(findingRecord.getEgi())
                ? "" : findingRecord.getEgi());
        locationEdit.setText(TextUtils.isEmpty(findingRecord.getLocationname())
                ? "" : findingRecord.getLocationname());

        // Checking a button fires the group listener, which sets shiftNo. A stored 0 leaves all
        // three buttons unchecked and shiftNo at 0.
        if (findingRecord.getShiftno() == 1) {
            shiftNo1Button.setChecked(true);
        } else if (findingRecord.getShiftno() == 2) {
            shiftNo2Button.setChecked(true);
        } else if (findingRecord.getShiftno() == 3) {
            shiftNo3Button.setChecked(true);
        } else {
            shiftNo1Button.setChecked(false);
            shiftNo2Button.setChecked(false);
            shiftNo3Button.setChecked(false);
        }

        if (findingRecord.getTotalshift() == 2) {
            totalShift2Button.setChecked(true);
        } else if (findingRecord.getTotalshift() == 3) {
            totalShift3Button.setChecked(true);
        } else {
            totalShift2Button.setChecked(false);
            totalShift3Button.setChecked(false);
        }

        startTimeEdit.setText(TextUtils.isEmpty(findingRecord.getStarttime())
                ? "" : findingRecord.getStarttime());

        endTimeEdit.setText(TextUtils.isEmpty(findingRecord.getEndtime())
                ? "" : findingRecord.getEndtime());

        // An unknown stored label matches no branch, so every button stays unchecked and
        // materialType stays null.
        if (TextUtils.isEmpty(findingRecord.getMaterialtype())) {
            buttonOB.setChecked(false);
            buttonON.setChecked(false);
            buttonMUD.setChecked(false);
            buttonOLD.setChecked(false);
            buttonCUTBACK.setChecked(false);
        } else if (findingRecord.getMaterialtype().equals("OB")) {
            buttonOB.setChecked(true);
        } else if (findingRecord.getMaterialtype().equals("ON")) {
            buttonON.setChecked(true);
        } else if (findingRecord.getMaterialtype().equals("MUD")) {
            buttonMUD.setChecked(true);
        } else if (findingRecord.getMaterialtype().equals("Old Dump")) {
            buttonOLD.setChecked(true);
        } else if (findingRecord.getMaterialtype().equals("Cut Back")) {
            buttonCUTBACK.setChecked(true);
        }

        if (TextUtils.isEmpty(findingRecord.getMaterialspesifik())) {
            buttonLembek.setChecked(false);
            buttonNormal.setChecked(false);
        } else if (findingRecord.getMaterialspesifik().equals("Lembek")) {
            buttonLembek.setChecked(true);
        } else if (findingRecord.getMaterialspesifik().equals("Normal")) {
            buttonNormal.setChecked(true);
        }

        if (TextUtils.isEmpty(findingRecord.getMethodetype())) {
            buttonSingleBench.setChecked(false);
            buttonSingleSide.setChecked(false);
            buttonDoubleBench.setChecked(false);
            buttonDoubleSide.setChecked(false);
            buttonTopLoading.setChecked(false);
        } else if (findingRecord.getMethodetype().equals("Single Bench")) {
            buttonSingleBench.setChecked(true);
        } else if (findingRecord.getMethodetype().equals("Single Side")) {
            buttonSingleSide.setChecked(true);
        } else if (findingRecord.getMethodetype().equals("Double Bench")) {
            buttonDoubleBench.setChecked(true);
        } else if (findingRecord.getMethodetype().equals("Double Side")) {
            buttonDoubleSide.setChecked(true);
        } else if (findingRecord.getMethodetype().equals("Top Loading")) {
            buttonTopLoading.setChecked(true);
        }

        if (TextUtils.isEmpty(findingRecord.getTinggijenjang())) {
            buttonBelow.setChecked(false);
            buttonEqual.setChecked(false);
            buttonAbove.setChecked(false);
        } else if (findingRecord.getTinggijenjang().equals("Di Bawah Vesel DT")) {
            buttonBelow.setChecked(true);
        } else if (findingRecord.getTinggijenjang().equals("Sejajar Vesel DT")) {
            buttonEqual.setChecked(true);
        } else if (findingRecord.getTinggijenjang().equals("Di Atas Vesel DT")) {
            buttonAbove.setChecked(true);
        }

        if (TextUtils.isEmpty(findingRecord.getMachinetype())) {
            buttonMachineHP.setChecked(false);
            buttonMachineLP.setChecked(false);
        } else if (findingRecord.getMachinetype().equals("High Performance")) {
            buttonMachineHP.setChecked(true);
        } else if (findingRecord.getMachinetype().equals("Low Performance")) {
            buttonMachineLP.setChecked(true);
        }

        // Runs before switchResult is restored below, so problemId and problemDesc are set first,
        // and the result listener then decides whether the problem choice is visible.
        if (findingRecord.getProblem_id() == 1) {
            buttonAttitude.setChecked(true);
        } else if (findingRecord.getProblem_id() == 2) {
            buttonEnvironmet.setChecked(true);
        } else if (findingRecord.getProblem_id() == 3) {
            buttonUnit.setChecked(true);
        } else {
            buttonAttitude.setChecked(false);
            buttonEnvironmet.setChecked(false);
            buttonUnit.setChecked(false);
        }

        // A new record shows "0.0". saveData parses these boxes back with Double.parseDouble, and
        // non-numeric text would throw there before anything is saved.
        diggingTimeEdit.setText(String.valueOf(findingRecord.getDiggingtime()));
        cycleTimeEdit.setText(String.valueOf(findingRecord.getCycletime()));

        // Each yes/no pair is restored from its stored "YA" or "TIDAK" text.
        setRadioFromValue(findingRecord.getOver25m(), buttonLebarFrontYes, buttonLebarFrontNo);
        setRadioFromValue(findingRecord.getHeaped(), buttonHeap, buttonNotHeap);
        setRadioFromValue(findingRecord.getDiggingsequence(), buttonContinueDigging, buttonNotContinueDigging);
        setRadioFromValue(findingRecord.getSudutswing(), buttonAccurateSwing, buttonNotAccurateSwing);
        setRadioFromValue(findingRecord.getPositioning(), buttonMaintainPos, buttonNotMaintainPos);
        setRadioFromValue(findingRecord.getArahpenggalian(), buttonArahPenggalianYes, buttonArahPenggalianNo);
        setRadioFromValue(findingRecord.getKerapianfront(), btnFront1, btnFront2);

        this.switchStatus.setChecked(findingRecord.getStatuscuti() == 1);

        if (!TextUtils.isEmpty(findingRecord.getResult())) {
            // Restoring Competent fires the result listener, which shows the problem choice when
            // isRecommendation is 1.
            switchResult.setChecked(findingRecord.getResult().equals("Competent"));
        } else {
            switchResult.setChecked(false);
        }
        remarksEdit.setText(TextUtils.isEmpty(findingRecord.getRemarks())
                ? "" : findingRecord.getRemarks());

        // photoName becomes the stored url. When the compressed copy is missing locally, the image
        // is fetched from the server with Picasso into an OccexImageLoader. That target is kept in
        // the view's tag so it stays referenced while the load runs.
        if (!TextUtils.isEmpty(findingRecord.getPhotourl())) {
            photoName = findingRecord.getPhotourl();
            photoNameText.setText(findingRecord.getPhotourl());
            StringBuilder pathBuilder = new StringBuilder();
            ViewUtils.appendPublicStoragePath(Environment.DIRECTORY_PICTURES, pathBuilder);
            String localPath = pathBuilder.append(File.separator).append("1Pama/Occ/").append(findingRecord.getPhotourl()).toString();
            File lokasi = new File(localPath);
            if (!lokasi.exists()) {
                String url = ServerConfig.fileBaseUrl + "UploadOCC/" + findingRecord.getPhotourl();
                OccexImageLoader imageCallback = new OccexImageLoader(this);
                Picasso.with(this).load(url).into(imageCallback);
                photoImg.setTag(imageCallback);
            } else {
                RequestBuilder requestBuilder = Glide.with(getApplicationContext()).load(lokasi);
                requestBuilder.into(photoImg);
            }
        } else {
            // Without a photo, photoName is reset to empty and a broken-image icon is shown.
            photoName = "";
            photoNameText.setText("Tidak ada foto");
            photoImg.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);
        }

        // Runs last, so the spinners already have their adapters and the lists are filled when the
        // finding section is populated.
        populateForm();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        // The home button only closes the screen; nothing is saved.
        if (menu.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public void onRequestPermissionsResult(int request_code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(request_code, permissions, grantResults);
        // Hands the results to a new PermissionRequester only when both arrays are non-empty,
        // which is not the case for a cancelled request. It does not reopen the camera or read the
        // location itself.
        if (permissions.length > 0 && grantResults.length > 0) {
            PermissionRequester Req_Code = new PermissionRequester(this);
            Req_Code.handleResult(permissions, grantResults);
        }

    }

    /**
     * Second network step of an upload. saveData also calls it directly when switchStatus is on,
     * since no photo is needed then. It posts the whole findingRecord with the token. A retry from
     * the error dialog repeats only this step, not the photo upload.
     */
    public void submitData() {
        DateFormatter.showProgress(this, getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit Data...");
        Call<ClsReturnValue> postData = ServiceOcc.getClient().SubmitOCCEX(
                this.prefs.getString("token"),
                this.findingRecord);
        postData.enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                if (response.isSuccessful()) {
                    ClsReturnValue body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            // taskstatus 2 is what makes onCreate show this record read-only the
                            // next time it is opened.
                            findingRecord.setTaskstatus(2);
                            findingRecord.setIssubmitted(3);
                            findingRecord.save();
                            new SnackbarHelper(Occex.this, body.getRemarks(), "hijau");
                            finish();
                        } else {
                            new SnackbarHelper(Occex.this, body.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(Occex.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dlog) {
                            submitData();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable t) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                ApiContainer.showLostDialog(Occex.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dlog) {
                        submitData();
                    }
                });
            }
        });
    }


    /**
     * Returns "YA" or "TIDAK" for the checked button, or the empty string when neither is checked,
     * which the validators treat as missing.
     */
    public String getRadioValue(RadioButton yesBtn, RadioButton noBtn) {
        if (yesBtn.isChecked()) {
            return "YA";
        } else if (noBtn.isChecked()) {
            return "TIDAK";
        } else {
            return "";
        }
    }

    /**
     * Proceeds only when some app can handle the capture intent. createImageFile then saves
     * findingRecord and returns the target file. An IOException leaves photoFile null, and nothing
     * is started. Request code 111 is the value onActivityResult checks.
     */
    public static void openCamera(Occex occex) {
        File photoFile = null;
        if (occex == null)
            throw null;
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (cameraIntent.resolveActivity(occex.getPackageManager()) != null) {
            try {
                photoFile = occex.createImageFile();
            } catch (IOException e1) {

            }
            if (photoFile != null) {
                // "output" is the capture intent's output extra, so the camera writes the full
                // image to this FileProvider uri.
                cameraIntent.putExtra("output",
                        FileProvider.getUriForFile(occex,
                                "com.calnovik.onepama.fileprovider",
                                photoFile));
                occex.startActivityForResult(cameraIntent, 111);
            }
        }
    }

    /**
     * Copies every widget and activity field into findingRecord, then validates and saves. With
     * isUpload it needs isFormComplete, or an empty form when switchStatus is on, and continues to
     * uploadPhoto, or straight to submitData when switchStatus is on. Without isUpload it uses
     * isValidForSave, saves and closes the screen. When validation fails, the copied values stay
     * in the in-memory record but nothing is saved.
     */
    public void saveData(boolean isUpload) {
        // Missing location or loader extras are stored as "-".
        if (!TextUtils.isEmpty(location)) {
            findingRecord.setLocation(location);
        } else {
            findingRecord.setLocation("-");
        }
        if (!TextUtils.isEmpty(loader)) {
            findingRecord.setLoader(loader);
        } else {
            findingRecord.setLoader("-");
        }

        if (isRecommendation == 1) {
            recommendValue = 1;
        } else {
            recommendValue = 0;
        }
        // Operator NRP, name and department prefer the intent extras and fall back to the input
        // boxes that flag 1 shows.
        if (!TextUtils.isEmpty(nrpOperator)) {
            findingRecord.setOprnrp(nrpOperator);
        } else {
            findingRecord.setOprnrp(nrpEdit.getText().toString());
        }

        if (!TextUtils.isEmpty(nameOperator)) {
            findingRecord.setOperatorname(nameOperator);
        } else {
            findingRecord.setOperatorname(nameEdit.getText().toString());
        }
        if (!TextUtils.isEmpty(deptCode)) {
            findingRecord.setDeptcode(deptCode);
        } else {
            findingRecord.setDeptcode(deptCodeEdit.getText().toString());
        }
        // Reformats dateEdit's yyyy-MM-dd text as yyyyMMdd, which is why dateEdit must keep that
        // format.
        findingRecord.setHiveperiod(DateFormatter.convertFormat("yyyy-MM-dd", "yyyyMMdd", this.dateEdit.getText().toString()));
        if (flag == 1) {
            findingRecord.setInspectiondate(DateFormatter.convertFormat("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", this.dateEdit.getText().toString()));
        }
        findingRecord.setDstrctcode(dataEmp.getDistrict());
        findingRecord.setPid(pid);
        findingRecord.setIsrecommendation(recommendValue);
        findingRecord.setPicnrp(dataEmp.getNrp());
        findingRecord.setPicname(dataEmp.getName());

        findingRecord.setLocationname(locationEdit.getText().toString());
        findingRecord.setCnunit(cnUnitEdit.getText().toString());
        findingRecord.setShiftno(shiftNo);
        findingRecord.setTotalshift(totalShift);
        findingRecord.setEgi(egiEdit.getText().toString());
        findingRecord.setStarttime(startTimeEdit.getText().toString());
        findingRecord.setEndtime(endTimeEdit.getText().toString());
        findingRecord.setDiggingtime(Double.parseDouble(diggingTimeEdit.getText().toString()));
        findingRecord.setCycletime(Double.parseDouble(cycleTimeEdit.getText().toString()));
        findingRecord.setMaterialtype(materialType);
        findingRecord.setMaterialspesifik(materialSpecific);
        findingRecord.setMachinetype(machineType);
        findingRecord.setMethodetype(loadingMethod);
        findingRecord.setOver25m(getRadioValue(buttonLebarFrontYes, buttonLebarFrontNo));
        findingRecord.setTinggijenjang(tinggiJenjang);
        findingRecord.setHeaped(getRadioValue(buttonHeap, buttonNotHeap));
        findingRecord.setDiggingsequence(getRadioValue(buttonContinueDigging, buttonNotContinueDigging));
        findingRecord.setSudutswing(getRadioValue(buttonAccurateSwing, buttonNotAccurateSwing));
        findingRecord.setPositioning(getRadioValue(buttonMaintainPos, buttonNotMaintainPos));
        findingRecord.setArahpenggalian(getRadioValue(buttonArahPenggalianYes, buttonArahPenggalianNo));
        findingRecord.setKerapianfront(getRadioValue(btnFront1, btnFront2));
        // Competent wins when switchResult is on. Otherwise an active switchStatus stores an empty
        // result, which isCutiFormEmpty ignores and the other validators reject, and an inactive
        // one stores Need Improvement.
        String result;
        if (switchResult.isChecked()) {
            result = "Competent";
        } else if (switchStatus.isChecked()) {
            result = "";
        } else {
            result = "Need Improvement";
        }
        findingRecord.setResult(result);
        findingRecord.setRemarks(remarksEdit.getText().toString());
        findingRecord.setStatusdata(null);
        findingRecord.setInputdate(DateFormatter.now());
        findingRecord.setInputby(dataEmp.getNrp());
        findingRecord.setFlowstatus(2);
        findingRecord.setStatuscuti((switchStatus.isChecked()) ? 1 : 0);
        // Latitude and longitude are written as 0.0 here; captured coordinates are kept in the
        // finding's GPS text instead.
        findingRecord.setLatitude(0.0);
        findingRecord.setLongitude(0.0);
        findingRecord.setTaskstatus(1);
        findingRecord.setIssubmitted(2);
        // Problem data is kept only for a Competent result; every other result stores id 0 and a
        // null description.
        if (switchResult.isChecked()) {
            findingRecord.setProblem_id(problemId);
            findingRecord.setProblem_desc(problemDesc);
        } else {
            findingRecord.setProblem_id(0);
            findingRecord.setProblem_desc(null);
        }
        // Unless the result is Competent and environment is the chosen problem, every finding
        // field is cleared, so a section filled earlier is dropped when the problem changes.
        if (!switchResult.isChecked() || !buttonEnvironmet.isChecked() || problemId != 2) {
            findingRecord.setId_ticket_sap(null);
            findingRecord.setTemuan_tanggal(null);
            findingRecord.setTemuan_jam(null);
            findingRecord.setTemuan_jenis(null);
            findingRecord.setTemuan_deskripsi(null);
            findingRecord.setTemuan_kode_bahaya(null);
            findingRecord.setTemuan_kategori(null);
            findingRecord.setTemuan_lokasi_id(null);
            findingRecord.setTemuan_koordinat_gps(null);
            findingRecord.setTemuan_keterangan_lokasi(null);
            findingRecord.setTemuan_pelaku_nrp(null);
            findingRecord.setTemuan_pic_dept(null);
            findingRecord.setIs_perbaikan_sendiri(null);
            findingRecord.setPerbaikan_tanggal(null);
            findingRecord.setPerbaikan_jam(null);
            findingRecord.setPerbaikan_deskripsi(null);
            findingRecord.setSource_data(null);
        }
        findingRecord.setLastupdated(DateFormatter.now());
        // An empty photoName, for example after the cancel icon, stores an empty url.
        findingRecord.setPhotourl(photoName);

        if (isUpload) {
            // Two cases pass: statuscuti 0 with a complete form, or statuscuti 1 with an empty
            // one. Any other combination shows the matching red message and saves nothing.
            if ((findingRecord.getStatuscuti() == 0 && isFormComplete()) ||
                    (findingRecord.getStatuscuti() == 1 && isCutiFormEmpty())) {
                findingRecord.save();
                // With statuscuti 1 there is no photo to send, so the upload step is skipped.
                if (findingRecord.getStatuscuti() == 1) {
                    submitData();
                } else {
                    uploadPhoto();
                }
            } else if (findingRecord.getStatuscuti() == 1 && !isCutiFormEmpty()) {
                new SnackbarHelper(this,
                        "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi",
                        "merah");
            } else if (findingRecord.getStatuscuti() == 0 && !isFormComplete()) {
                new SnackbarHelper(this, "Mohon untuk mengisi semua data!", "merah");
            }
        } else {
            // Drafts follow the same rules except that the photo is not required. A passing draft
            // is saved and the screen closes.
            if ((findingRecord.getStatuscuti() == 0 && isValidForSave()) ||
                    (findingRecord.getStatuscuti() == 1 && isCutiFormEmpty())) {
                findingRecord.save();
                finish();
            } else if (findingRecord.getStatuscuti() == 1 && !isCutiFormEmpty()) {
                new SnackbarHelper(this,
                        "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi",
                        "merah");
            } else if (findingRecord.getStatuscuti() == 0 && !isValidForSave()) {
                new SnackbarHelper(this, "Mohon untuk mengisi semua data!", "merah");
            }
        }
    }

    /**
     * Applies the same rules as isFormComplete except for the photo url and is used for drafts. A
     * record with every field set but no photo passes here and fails isFormComplete.
     */
    public boolean isValidForSave() {
        return (!(TextUtils.isEmpty(findingRecord.getLocationname()) ||
                TextUtils.isEmpty(findingRecord.getCnunit()) ||
                findingRecord.getShiftno() == 0 ||
                findingRecord.getTotalshift() == 0 ||
                TextUtils.isEmpty(findingRecord.getEgi()) ||
                TextUtils.isEmpty(findingRecord.getStarttime()) ||
                TextUtils.isEmpty(findingRecord.getEndtime()) ||
                findingRecord.getDiggingtime() == 0 ||
                findingRecord.getCycletime() == 0 ||
                TextUtils.isEmpty(findingRecord.getMaterialtype()) ||
                TextUtils.isEmpty(findingRecord.getMaterialspesifik()) ||
                TextUtils.isEmpty(findingRecord.getMachinetype()) ||
                TextUtils.isEmpty(findingRecord.getMethodetype()) ||
                TextUtils.isEmpty(findingRecord.getOver25m()) ||
                TextUtils.isEmpty(findingRecord.getTinggijenjang()) ||
                TextUtils.isEmpty(findingRecord.getHeaped()) ||
                TextUtils.isEmpty(findingRecord.getDiggingsequence()) ||
                TextUtils.isEmpty(findingRecord.getSudutswing()) ||
                TextUtils.isEmpty(findingRecord.getPositioning()) ||
                TextUtils.isEmpty(findingRecord.getArahpenggalian()) ||
                TextUtils.isEmpty(findingRecord.getKerapianfront()) ||
                TextUtils.isEmpty(findingRecord.getResult()) ||
                (findingRecord.getResult().equals("Competent") &&
                        (findingRecord.getProblem_id() == 0 && isRecommendation == 1)) ||
                TextUtils.isEmpty(findingRecord.getRemarks())));
    }
}
