/*
 * Runs a checklist form whose whole state is one tbl_occhd record. onCreate loads the row named by
 * the pid extra, or starts a new one under a random UUID, wires the widgets, and then setData and
 * loadFormData copy the record into them. saveData copies the widgets back, validates with
 * isFormComplete, isDraftComplete or isFormEmpty depending on statusCutiSwitch, and saves the row.
 * Uploading chains uploadPhoto into submitData, which marks the row finished. Photos flow through
 * openCamera, createImageFile and onActivityResult, which writes a compressed copy into a public
 * pictures subfolder that later steps find by photoName alone.
 */
package com.calnovik.occ.activity;

import android.Manifest.permission;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occposmap;
import com.calnovik.onepama.table.occ.tbl_operator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.orm.SugarRecord;

import app.util.ApiContainer;
import app.occ.adapter.OperatorAdapter;
import app.listener.OccHdDismissListener;
import app.listener.OccHdSearchWatcher;
import app.listener.ShowOccHdEditListener;
import app.callbacks.ServerConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.GpsLocator;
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

/**
 * Every widget and every form value is a public field, so any class holding this activity can read
 * or change them. That includes the listener objects handed this activity in userTap and any code
 * that goes through the static instance field.
 */
public class Occhd extends AppCompatActivity {
    /**
     * Set to the new activity in onCreate and cleared in onDestroy only while it still points
     * here. An older activity destroyed after a newer one has started therefore does not wipe the
     * newer reference.
     */
    public static Occhd instance;
    /**
     * photoImage shows the current photo and opens PreviewImage when tapped; cancelPhotoImage
     * deletes the photo files and clears photoName.
     */
    public ImageView photoImage, cancelPhotoImage, helpImage;
    public TextView photoNameText;
    public LinearLayout pilihProblemLayout;
    public RadioGroup problemGroup;
    public RadioButton problemAttitude, problemEnvironment, problemUnit;

    /**
     * The record being edited. The initializer gives a blank row, and onCreate swaps in the stored
     * row when a pid extra is given. saveData writes into it, createImageFile and saveData persist
     * it, and submitData sends it.
     */
    public tbl_occhd formData = new tbl_occhd();
    /**
     * Replaced in onCreate by the first tbl_occ_data_emp row. Its district, nrp, name and position
     * feed the ticket id, the edit-access check in onCreate and the pic and input fields written
     * by saveData.
     */
    public tbl_occ_data_emp employee = new tbl_occ_data_emp();

    /**
     * Widgets of the finding and repair section inside sapExpandable; loadFormData fills them from
     * the record and fillTemuanData copies them back.
     */
    public TextView ticketIdText, districtText, jenisTemuanText, koordinatText;
    public EditText tglTemuanEdit, wktTemuanEdit, deskripsiTemuanEdit, keteranganLokasiEdit, tglSelesaiEdit, wktSelesaiEdit, deskripsiPerbaikanEdit;
    public Spinner kodeBahayaSpinner, kategoriSpinner, lokasiSpinner, departmentSpinner;
    public SwitchCompat koordinatSwitch, tindakanLangsungSwitch;
    public Button submitButton, cancelButton;
    public RelativeLayout pickTglTemuanLayout, pickWktTemuanLayout, pickTglSelesaiLayout, pickWktSelesaiLayout;
    /**
     * Created fresh in loadFormData on every call. Each date and time picker therefore opens at
     * the current moment, or at the last value picked since then, rather than at the stored
     * finding or repair date.
     */
    public Calendar temuanDateCalendar, perbaikanDateCalendar;
    public Calendar temuanTimeCalendar, perbaikanTimeCalendar;
    public LinearLayout perbaikanLayout;
    /**
     * Holds the finding section. It opens for Environment and closes for Attitude, Unit, an
     * unchecked resultSwitch or the cancel button.
     */
    public ExpandableLayout sapExpandable;
    /**
     * Track the problemGroup choice: 1 with Attitude, 2 with Environment, 3 with Unit, and 0 with
     * null once cleared. saveData copies them into the record only while resultSwitch is checked.
     */
    public int problemId;
    public String problemDesc;
    public LinearLayout environmentLayout;

    public LinearLayout nameLayout, nrpLayout, dateLayout, deptCodeLayout;

    public EditText deptCodeEdit, nrpEdit, nameEdit, dateEdit;
    public Calendar dateCalendar;
    /**
     * shiftNo and totalShift stay 0 until a shift radio fires its listener, and the completeness
     * and emptiness checks read 0 as unanswered. environmentCount counts Environment selections.
     * For a record already stored with problem id 2, the first selection, made by setData at
     * startup, is skipped so the section does not expand on opening.
     */
    public int shiftNo, totalShift, environmentCount;
    public RadioButton shiftNo1, shiftNo2, shiftNo3;
    public RadioButton totalShiftNo2, totalShiftNo3;
    public EditText cnUnitEdit, egiEdit, locationEdit, remarksEdit;
    /**
     * Each checklist item is a pair of OK and NOT OK buttons. getRadioStatus and setRadioByStatus
     * map a pair to and from the text stored in one record field.
     */
    public RadioButton kelengkapanPengisianOk, kelengkapanPengisianNotOk, pengetahuanUnitOk, pengetahuanUnitNotOk, pengetahuanInstrumenOk, pengetahuanInstrumenNotOk,
            pengambilanHaluanOk, pengambilanHaluanNotOk, posisiUnitOk, posisiUnitNotOk,
            posisiUnitAntriOk, posisiUnitAntriNotOk, perhatianBebanOk, perhatianBebanNotOk, kelengkapanPengisianLoadOk, kelengkapanPengisianLoadNotOk,
            penggunaanSpeedOk, penggunaanSpeedNotOk, penggunaanShiftOk, penggunaanShiftNotOk,
            penyesuaianKecepatanOk, penyesuaianKecepatanNotOk, penggunaanBrakeOk, penggunaanBrakeNotOk,
            penggunaanSwitchOk, penggunaanSwitchNotOk, jarakBeriringanOk, jarakBeriringanNotOk,
            pengambilanHaluanBelokOk, pengambilanHaluanBelokNotOk, keterampilanMengemudiOk, keterampilanMengemudiNotOk,
            perhatianKondisiSekitarOk, perhatianKondisiSekitarNotOk, cycleTimeOk, cycleTimeNotOk,
            pengambilanHaluanDumpingOk, pengambilanHaluanDumpingNotOk, posisiUnitDumpingOk, posisiUnitDumpingNotOk,
            penggunaanBrakeDumpingOk, penggunaanBrakeDumpingNotOk, jarakDumpingOk, jarakDumpingNotOk,
            penggunaanRpmOk, penggunaanRpmNotOk,
            prosedurMenurunkanVeselOk, prosedurMenurunkanVeselNotOk, memakaiSafetyOk, memakaiSafetyNotOk,
            memakaiPakaianKerjaOk, memakaiPakaianKerjaNotOk, merawatApdOk, merawatApdNotOk,
            naikTurunUnitOk, naikTurunUnitNotOk, menggunakanTitikTumpuOk, menggunakanTitikTumpuNotOk,
            menggunakanPeganganOk, menggunakanPeganganNotOk, menggunakanSafetyBeltOk, menggunakanSafetyBeltNotOk,
            memberikanTandaKlaksonOk, memberikanTandaKlaksonNotOk, memperhatikanAreaOk, memperhatikanAreaNotOk,
            mengidentifikasiDeviasiOk, mengidentifikasiDeviasiNotOk, posisiUnitRataOk, posisiUnitRataNotOk,
            levelTransmisiOk, levelTransmisiNotOk, parkirBrakeOk, parkirBrakeNotOk;
    /**
     * statusCutiSwitch decides whether saving demands a complete form or an empty one;
     * resultSwitch chooses between Competent and the other result values.
     */
    public SwitchCompat statusCutiSwitch, resultSwitch;
    public LinearLayout ambilFotoLayout,preFotoLayout,buttonLayout;
    /**
     * Visible only while a stored photo is being downloaded in setData.
     */
    public ShimmerFrameLayout photoShimmer;
    public Button saveDraftButton, uploadButton;
    /**
     * tempPhotoPath is the full-size file the camera writes into, kept across recreation through
     * onSaveInstanceState; photoPath is the compressed copy in the public subfolder.
     */
    public String photoPath, tempPhotoPath;
    /**
     * Intent extra. With 1, the name, nrp, date and dept code rows are shown, createImageFile
     * leaves the inspection date alone, and saveData takes the inspection date from dateEdit
     * instead.
     */
    public int flag;
    /**
     * photoName is a bare file name inside the public subfolder. saveData writes it to photourl,
     * and upload, preview and deletion use it to rebuild the full path; an empty string means no
     * photo.
     */
    public String pid, photoName;
    /**
     * Intent extra, 0 when absent. When it is 1, a checked resultSwitch shows the problem picker,
     * and the completeness checks refuse a Competent result with problem id 0. saveData mirrors it
     * into isRecommendation as 1 or 0.
     */
    public int isRekomendasi;
    public String location, loader;
    /**
     * Maps each category text to its MANDATORY_GPS value. The category spinner listener forces the
     * coordinate switch on when the value equals yes, ignoring case.
     */
    public Map<String, String> mandatoryGpsByCategory = new HashMap<>();
    /**
     * These lists back the four spinners in the order the tables return rows. loadFormData finds a
     * stored value by indexOf on the same text, so a department entry must match the exact CODE -
     * DESC form built in onCreate.
     */
    public List<String> hazardCodes = new ArrayList<>();
    public List<String> categories = new ArrayList<>();
    public List<String> locations = new ArrayList<>();
    public List<String> departments = new ArrayList<>();
    /**
     * Created in onCreate so unchecking the coordinate switch always has a locator to stop;
     * requestLocation replaces it after permission is granted.
     */
    public GpsLocator gpsLocator;
    /**
     * Counts category selections. The first callback, such as the one a Spinner delivers when
     * first laid out, skips the reset branch so coordinates restored from a stored record survive;
     * later picks of a non-mandatory category clear them.
     */
    public int categorySelectCount = 0, isRecommendation;
    public String deptCode;
    /**
     * Operator identity and screen title come from the intent. When nrpOperator, nameOperator or
     * deptCode are empty, saveData falls back to the matching edit fields.
     */
    public String nrpOperator, nameOperator, header;
    /**
     * Source of the token string that uploadPhoto and submitData send with each request.
     */
    public SecurePreferences securePreferences;
    public RelativeLayout masterLayout;
    public RadioGroup shiftGroup, totalShiftGroup;
    /**
     * Rebuilt by the operator branch of userTap on each tap; the search and dismiss listeners are
     * given this activity, through which these public fields are reachable.
     */
    public PopupWindow operatorPopup;
    public List<tbl_operator> operators = new ArrayList<>();
    public OperatorAdapter operatorAdapter;

    /**
     * Returns OK when the first button is checked, NOT OK when only the second is, and an empty
     * string when neither is. The completeness and emptiness checks treat the empty string as an
     * unanswered item.
     */
    public String getRadioStatus(RadioButton ok,RadioButton notOk){
        return ok.isChecked() ? "OK" : notOk.isChecked() ? "NOT OK" : "";
    }

    /**
     * Static and given the activity so the switch listener can call it. A permission status of 0
     * is PackageManager.PERMISSION_GRANTED, and on success a fresh GpsLocator replaces the field.
     */
    public static void requestLocation(Occhd occhd) {
        int permissionStatus = occhd.getPackageManager().checkPermission(permission.ACCESS_FINE_LOCATION, occhd.getPackageName());
        if (permissionStatus == 0) {
            GpsLocator locator = new GpsLocator(occhd);
            occhd.gpsLocator = locator;
            if (locator.canGetLocation) {
                double latitude = locator.getLatitude();
                double longitude = occhd.gpsLocator.getLongitude();
                // MessageFormat passes each double through the default locale's NumberFormat,
                // which rounds to three decimals and may group digits or use a comma. For example,
                // a latitude of 1.2345678 is written as 1.235 in an English locale.
                occhd.koordinatText.setText(MessageFormat.format("{0}, {1}", latitude, longitude));
            } else {
                // With no fix available, the user is pointed to settings and the switch is turned
                // off; that fires its listener, which stops the locator and clears the text.
                locator.showSettingsAlert();
                occhd.koordinatSwitch.setChecked(false);
            }
        } else {
            // The switch is turned off before asking, so after granting, the user flips it on
            // again to get a reading; the request asks for both fine and coarse location.
            occhd.koordinatSwitch.setChecked(false);
            new PermissionRequester(occhd,com.calnovik.onepama.R.drawable.ic_location_permission,"mengambil lokasi device untuk isian data. Data yang diambil adalah koordinat longitude dan latitude.",true).requestPermissions(new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION
            });
        }
    }

    /**
     * Returns the public pictures folder plus the fixed subfolder, with no trailing separator.
     * onActivityResult strips this value plus a slash from a full path to get photoName, so both
     * must keep the same form.
     */
    public static String getImagePath() {
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        return builder.append(File.separator).append("1Pama/Occ").toString();
    }

    /**
     * Inverse of getRadioStatus. An empty note clears both buttons, OK or NOT OK checks one, and
     * checking a button in a RadioGroup unchecks its partner; any other text leaves both buttons
     * as they were.
     */
    public void setRadioByStatus(String note, RadioButton radioOk, RadioButton radioNot){
        if (TextUtils.isEmpty(note)) {
            radioOk.setChecked(false);
            radioNot.setChecked(false);
        } else if (note.equals("OK")) {
            radioOk.setChecked(true);
        } else if (note.equals("NOT OK")) {
            radioNot.setChecked(true);
        }
    }

    /**
     * True only when the unit, EGI and location texts, both shift numbers, every checklist item,
     * remarks and photo name are blank or 0. It ignores result and problem fields, since saveData
     * writes an empty result for a leave record whose resultSwitch is off. Used when statuscuti is
     * 1, which demands a blank form.
     */
    public boolean isFormEmpty() {
        return TextUtils.isEmpty(formData.getCnunit()) && TextUtils.isEmpty(formData.getEgi()) && TextUtils.isEmpty(formData.getLocationname()) &&
                formData.getShiftno() == 0 && formData.getTotalshift() == 0 &&
                TextUtils.isEmpty(formData.getP2h01()) && TextUtils.isEmpty(formData.getP2h02()) && TextUtils.isEmpty(formData.getP2h03()) &&
                TextUtils.isEmpty(formData.getLoading01()) && TextUtils.isEmpty(formData.getLoading02()) && TextUtils.isEmpty(formData.getLoading03()) &&
                TextUtils.isEmpty(formData.getLoading04()) && TextUtils.isEmpty(formData.getLoading05()) &&
                TextUtils.isEmpty(formData.getHauling01()) && TextUtils.isEmpty(formData.getHauling02()) && TextUtils.isEmpty(formData.getHauling03()) &&
                TextUtils.isEmpty(formData.getHauling04()) && TextUtils.isEmpty(formData.getHauling05()) && TextUtils.isEmpty(formData.getHauling06()) &&
                TextUtils.isEmpty(formData.getHauling07()) && TextUtils.isEmpty(formData.getHauling08()) && TextUtils.isEmpty(formData.getHauling09()) &&
                TextUtils.isEmpty(formData.getHauling10()) &&
                TextUtils.isEmpty(formData.getDumping01()) && TextUtils.isEmpty(formData.getDumping02()) && TextUtils.isEmpty(formData.getDumping03()) &&
                TextUtils.isEmpty(formData.getDumping04()) && TextUtils.isEmpty(formData.getDumping05()) && TextUtils.isEmpty(formData.getDumping06()) &&
                TextUtils.isEmpty(formData.getApd01()) && TextUtils.isEmpty(formData.getApd02()) && TextUtils.isEmpty(formData.getApd03()) &&
                TextUtils.isEmpty(formData.getNaikturun01()) && TextUtils.isEmpty(formData.getNaikturun02()) && TextUtils.isEmpty(formData.getNaikturun03()) &&
                TextUtils.isEmpty(formData.getSaatoperasi01()) && TextUtils.isEmpty(formData.getSaatoperasi02()) &&
                TextUtils.isEmpty(formData.getSaatoperasi03()) && TextUtils.isEmpty(formData.getSaatoperasi04()) &&
                TextUtils.isEmpty(formData.getParkir01()) && TextUtils.isEmpty(formData.getParkir02()) && TextUtils.isEmpty(formData.getParkir03()) &&
                TextUtils.isEmpty(formData.getRemarks()) && TextUtils.isEmpty(formData.getPhotourl());
    }

    /**
     * Called by openCamera before the camera starts. The timestamp is formatted as
     * yyyyMMdd_HHmmss, parsed back and written as yyyy-MM-dd HH:mm:ss, giving an inspection date
     * at the second the capture began.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        SimpleDateFormat dateFormatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = null;
        try {
            date = simpleDateFormat.parse(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateFormat = dateFormatted.format(date);

        // With flag 1, saveData takes the inspection date from dateEdit, so it is left alone here.
        if (flag != 1) {
            formData.setInspectiondate(dateFormat);
        }
        // Saves the whole record now, so opening the camera persists the row with whatever values
        // it already holds, before saveData ever runs.
        formData.save();

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds random digits between the timestamp prefix and .jpg, so two captures
        // in the same second still get distinct names in the app-specific pictures folder.
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );

        // onActivityResult reads this path to find the full-size capture.
        tempPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Same checks as isDraftComplete plus a non-empty photo name; used only for upload. The empty
     * check on result comes first, so the equals call never sees null. A Competent result with
     * problem id 0 fails when isRekomendasi is 1: result Competent, problem id 0 and isRekomendasi
     * 1 gives false, while Need Improvement passes whatever the problem id.
     */
    public boolean isFormComplete() {
        return !TextUtils.isEmpty(formData.getCnunit()) && !TextUtils.isEmpty(formData.getEgi()) && !TextUtils.isEmpty(formData.getLocationname()) &&
                formData.getShiftno() != 0 && formData.getTotalshift() != 0 &&
                !TextUtils.isEmpty(formData.getP2h01()) && !TextUtils.isEmpty(formData.getP2h02()) && !TextUtils.isEmpty(formData.getP2h03()) &&
                !TextUtils.isEmpty(formData.getLoading01()) && !TextUtils.isEmpty(formData.getLoading02()) && !TextUtils.isEmpty(formData.getLoading03()) &&
                !TextUtils.isEmpty(formData.getLoading04()) && !TextUtils.isEmpty(formData.getLoading05()) &&
                !TextUtils.isEmpty(formData.getHauling01()) && !TextUtils.isEmpty(formData.getHauling02()) && !TextUtils.isEmpty(formData.getHauling03()) &&
                !TextUtils.isEmpty(formData.getHauling04()) && !TextUtils.isEmpty(formData.getHauling05()) && !TextUtils.isEmpty(formData.getHauling06()) &&
                !TextUtils.isEmpty(formData.getHauling07()) && !TextUtils.isEmpty(formData.getHauling08()) && !TextUtils.isEmpty(formData.getHauling09()) &&
                !TextUtils.isEmpty(formData.getHauling10()) &&
                !TextUtils.isEmpty(formData.getDumping01()) && !TextUtils.isEmpty(formData.getDumping02()) && !TextUtils.isEmpty(formData.getDumping03()) &&
                !TextUtils.isEmpty(formData.getDumping04()) && !TextUtils.isEmpty(formData.getDumping05()) && !TextUtils.isEmpty(formData.getDumping06()) &&
                !TextUtils.isEmpty(formData.getApd01()) && !TextUtils.isEmpty(formData.getApd02()) && !TextUtils.isEmpty(formData.getApd03()) &&
                !TextUtils.isEmpty(formData.getNaikturun01()) && !TextUtils.isEmpty(formData.getNaikturun02()) && !TextUtils.isEmpty(formData.getNaikturun03()) &&
                !TextUtils.isEmpty(formData.getSaatoperasi01()) && !TextUtils.isEmpty(formData.getSaatoperasi02()) && !TextUtils.isEmpty(formData.getSaatoperasi03()) &&
                !TextUtils.isEmpty(formData.getSaatoperasi04()) &&
                !TextUtils.isEmpty(formData.getParkir01()) && !TextUtils.isEmpty(formData.getParkir02()) && !TextUtils.isEmpty(formData.getParkir03()) &&
                !TextUtils.isEmpty(formData.getResult()) &&
                !(formData.getResult().equals("Competent") && (formData.getProblem_id() == 0 && isRekomendasi == 1)) &&
                !TextUtils.isEmpty(formData.getRemarks()) && !TextUtils.isEmpty(formData.getPhotourl());
    }

    /**
     * Copies the finding and repair part of the record into its widgets, using defaults where a
     * field is empty. It runs at the end of onCreate and again whenever the Environment section is
     * opened, so it replaces unsaved edits in that section with the stored or default values.
     */
    public void loadFormData() {
        temuanDateCalendar = Calendar.getInstance();
        perbaikanDateCalendar = Calendar.getInstance();
        temuanTimeCalendar = Calendar.getInstance();
        perbaikanTimeCalendar = Calendar.getInstance();

        List<tbl_occ_department> departmentList = new ArrayList<>();
        // The record stores only a department code, so the row is looked up to rebuild the CODE -
        // DESC text the departments list holds. With no code or no matching row, the spinner is
        // left where it is.
        if (!TextUtils.isEmpty(formData.getTemuan_pic_dept())) {
            departmentList = SugarRecord.findWithQuery(tbl_occ_department.class, "select * from tbloccdepartment where DEPTCODE = ?", formData.getTemuan_pic_dept());
        }

        if (departmentList.size() > 0)
            departmentSpinner.setSelection(departments.indexOf(departmentList.get(0).getDEPT_CODE() + " - " + departmentList.get(0).getDEPT_DESC()));

        // indexOf returns -1 when the stored text is not in the list, as happens for an empty
        // value whenever no entry is an empty string.
        kodeBahayaSpinner.setSelection(hazardCodes.indexOf(TextUtils.isEmpty(formData.getTemuan_kode_bahaya()) ? "" : formData.getTemuan_kode_bahaya()));
        lokasiSpinner.setSelection(locations.indexOf(TextUtils.isEmpty(formData.getTemuan_lokasi_id()) ? "" : formData.getTemuan_lokasi_id()));
        kategoriSpinner.setSelection(categories.indexOf(TextUtils.isEmpty(formData.getTemuan_kategori()) ? "" : formData.getTemuan_kategori()));

        // Changing this switch fires its listener, which expands or collapses the repair layout to
        // match.
        tindakanLangsungSwitch.setChecked(!TextUtils.isEmpty(formData.getIs_perbaikan_sendiri()) && formData.getIs_perbaikan_sendiri().equals("Yes"));
        // A new ticket id joins the employee district, OCC and the pid. For example, district D1
        // and pid abc give D1OCCabc.
        ticketIdText.setText(TextUtils.isEmpty(formData.getId_ticket_sap()) ? employee.getDistrict() + "OCC" + pid : formData.getId_ticket_sap());
        districtText.setText(TextUtils.isEmpty(formData.getDstrctcode()) ? employee.getDistrict() : formData.getDstrctcode());
        jenisTemuanText.setText(TextUtils.isEmpty(formData.getTemuan_jenis()) ? "KONDISI TIDAK AMAN" : formData.getTemuan_jenis());
        // Stored dates use yyyy-MM-dd and are shown as dd MMM yyyy; fillTemuanData converts them
        // back. Empty dates and times show the current moment from the fresh calendars.
        tglTemuanEdit.setText(TextUtils.isEmpty(formData.getTemuan_tanggal()) ? ApiContainer.formatDate(temuanDateCalendar.getTime(), "dd MMM yyyy") : DateFormatter.convertDate("yyyy-MM-dd", "dd MMM yyyy", formData.getTemuan_tanggal()));
        wktTemuanEdit.setText(TextUtils.isEmpty(formData.getTemuan_jam()) ? ApiContainer.formatDate(temuanTimeCalendar.getTime(), "HH:mm") : formData.getTemuan_jam());
        tglSelesaiEdit.setText(TextUtils.isEmpty(formData.getPerbaikan_tanggal()) ? ApiContainer.formatDate(perbaikanDateCalendar.getTime(), "dd MMM yyyy") : DateFormatter.convertDate("yyyy-MM-dd", "dd MMM yyyy", formData.getPerbaikan_tanggal()));
        wktSelesaiEdit.setText(TextUtils.isEmpty(formData.getPerbaikan_jam()) ? ApiContainer.formatDate(perbaikanTimeCalendar.getTime(), "HH:mm") : formData.getPerbaikan_jam());
        deskripsiTemuanEdit.setText(TextUtils.isEmpty(formData.getTemuan_deskripsi()) ? "" : formData.getTemuan_deskripsi());
        keteranganLokasiEdit.setText(TextUtils.isEmpty(formData.getTemuan_keterangan_lokasi()) ? "" : formData.getTemuan_keterangan_lokasi());
        deskripsiPerbaikanEdit.setText(TextUtils.isEmpty(formData.getPerbaikan_deskripsi()) ? "" : formData.getPerbaikan_deskripsi());
        // Checking the switch fires its listener and requestLocation, which may write a fresh
        // reading. The next statement runs after that and puts the stored coordinates back, so the
        // saved value wins. Unchecking clears the text and stops the locator.
        koordinatSwitch.setChecked(!TextUtils.isEmpty(formData.getTemuan_koordinat_gps()));
        koordinatText.setText(!TextUtils.isEmpty(formData.getTemuan_koordinat_gps()) ? formData.getTemuan_koordinat_gps() : "");
    }

    /**
     * Copies the finding and repair widgets into the record, but only while Environment is checked
     * and problemId is 2. It does not save, and saveData keeps these values only for a Competent
     * result with Environment checked.
     */
    public void fillTemuanData(){
        if (problemEnvironment.isChecked() && problemId == 2) {
            formData.setId_ticket_sap(ticketIdText.getText().toString());
            formData.setTemuan_tanggal(DateFormatter.convertDate("dd MMM yyyy", "yyyy-MM-dd", tglTemuanEdit.getText().toString()));
            formData.setTemuan_jam(wktTemuanEdit.getText().toString());
            formData.setTemuan_jenis(jenisTemuanText.getText().toString());
            formData.setTemuan_deskripsi(deskripsiTemuanEdit.getText().toString());
            formData.setTemuan_kode_bahaya(kodeBahayaSpinner.getSelectedItem().toString());
            formData.setTemuan_kategori(kategoriSpinner.getSelectedItem().toString());
            // The value stored through setTemuan_lokasi_id is the location description text shown
            // in the spinner, which is also what loadFormData searches for.
            formData.setTemuan_lokasi_id(lokasiSpinner.getSelectedItem().toString());
            formData.setTemuan_koordinat_gps(koordinatText.getText().toString());
            formData.setTemuan_keterangan_lokasi(keteranganLokasiEdit.getText().toString());
            formData.setTemuan_pelaku_nrp(employee.getNrp());
            // Keeps only the text before the first ' - ', which is the department code that
            // loadFormData later looks up.
            formData.setTemuan_pic_dept(departmentSpinner.getSelectedItem().toString().split(" - ")[0]);
            formData.setIs_perbaikan_sendiri(tindakanLangsungSwitch.isChecked() ? "Yes" : "No");
            // Repair date, time and description are set to null when the direct-action switch is
            // off, so no earlier repair values stay on the record.
            formData.setPerbaikan_tanggal(tindakanLangsungSwitch.isChecked() ? DateFormatter.convertDate("dd MMM yyyy", "yyyy-MM-dd", tglSelesaiEdit.getText().toString()) : null);
            formData.setPerbaikan_jam(tindakanLangsungSwitch.isChecked() ? wktSelesaiEdit.getText().toString() : null);
            formData.setPerbaikan_deskripsi(tindakanLangsungSwitch.isChecked() ? deskripsiPerbaikanEdit.getText().toString() : null);
            formData.setSource_data("OCC HD");
        }

    }

    /**
     * Sends the compressed photo named by photoName as a multipart part called files, with the
     * token as a plain-text part. Only a response with status true goes on to submitData, and a
     * false status shows the server remarks. A transport failure or non-2xx code offers a retry
     * dialog that calls uploadPhoto again, while a successful response with no body only closes
     * the progress dialog.
     */
    public void uploadPhoto() {
        DateFormatter.showProgress(this, this.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Upload Foto...");

        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        sb.append(File.separator);
        sb.append("1Pama/Occ/");
        sb.append(photoName);
        File file = new File(sb.toString());
        // RequestBody.create on a File reads the file when the request is written, so the file has
        // to exist at that moment; cancelling the photo deletes it.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("files", file.getName(), fileBody));
        RequestBody create = RequestBody.create(MediaType.parse("text/plain"), securePreferences.getString("token"));

        ServiceOcc.getClientFile().UploadOCC(create, parts).enqueue(new Callback<ClsReturnFoto>() {
            @Override
            public void onFailure(Call<ClsReturnFoto> call, Throwable throwable) {
                // The progress dialog is a static field on DateFormatter; any exception while
                // dismissing it is swallowed so the response is still handled.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }

                ApiContainer.showLostDialog(Occhd.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        uploadPhoto();
                    }
                });
            }

            @Override
            public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                ClsReturnFoto body = response.body();
                if (response.isSuccessful()) {
                    if (body != null) {
                        if (body.isStatus()) {
                            submitData();
                        } else {
                            new SnackbarHelper(Occhd.this, body.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(Occhd.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            uploadPhoto();
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles the camera result. 111 is the request code openCamera uses and -1 is
     * Activity.RESULT_OK, so a cancelled capture changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 111 && resultCode == -1) {
            // mkdir creates only the last folder level; the mkdirs below, on the same folder, also
            // creates any missing parents.
            File file = new File(getImagePath());
            if (!file.exists()) {
                file.mkdir();
            }
            try {
                File finalFile = new File(tempPhotoPath);

                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                String cachePath = getCacheDir().getPath() + File.separator + "images";
                Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;

                // The compressed copy takes the capture's file name, so the private original and
                // the public copy share a name; the cancel handler relies on that to delete both.
                String filePath = file.getAbsolutePath() + File.separator + finalFile.getName();

                File file3 = new File(filePath).getParentFile();
                if (!file3.exists()) {
                    file3.mkdirs();
                }
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(filePath);
                    // Passes the full-size capture with 640 and 480 to
                    // DateFormatter.decodeSampledBitmap and writes the result as JPEG at quality
                    // 50. The finally block flushes and closes the stream even when compressing
                    // throws.
                    DateFormatter.decodeSampledBitmap(finalFile, 640, 480).compress(outputFormat, 50, outputStream);
                } finally {
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                }

                // The preview appears only after the copy is written. Stripping the folder path
                // leaves the bare name: a copy at the subfolder path plus /X_1.jpg yields
                // photoName X_1.jpg.
                photoPath = new File(filePath).getAbsolutePath();
                preFotoLayout.setVisibility(View.VISIBLE);
                photoName = photoPath.replace(getImagePath() + "/", "");

                photoNameText.setText(photoName);
                Glide.with(getApplicationContext()).load("file://" + photoPath).into(photoImage);
            } catch (Exception e) {
                Log.e("compressor", e.toString());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tempPhotoPath", tempPhotoPath);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            tempPhotoPath = bundle.getString("tempPhotoPath");
        }
        setContentView(R.layout.activity_occhd);

        securePreferences = new SecurePreferences(this);
        // All extras are optional: missing strings stay null and missing ints default to 0.
        header = getIntent().getStringExtra("header");
        nrpOperator = getIntent().getStringExtra("nrpoperator");
        nameOperator = getIntent().getStringExtra("nameoperator");
        deptCode = getIntent().getStringExtra("deptcode");
        isRekomendasi = getIntent().getIntExtra("isRekomendasi", 0);

        location = getIntent().getStringExtra("location");
        loader = getIntent().getStringExtra("loader");
        flag = getIntent().getIntExtra("flag", 0);

        instance = this;

        pid = getIntent().getStringExtra("pid");
        // With a pid, the stored row is loaded and get(0) expects at least one match. Without one,
        // a random UUID becomes the pid that saveData writes into the record.
        if (!TextUtils.isEmpty(pid)) {
            formData = SugarRecord.findWithQuery(tbl_occhd.class, "SELECT * FROM TBLOCCHD WHERE pid=?", pid).get(0);
        } else {
            pid = UUID.randomUUID().toString();
        }

        nameLayout = findViewById(R.id.lnr_name);
        nrpLayout = findViewById(R.id.lnr_nrp);
        dateLayout = findViewById(R.id.lnr_date);
        deptCodeLayout = findViewById(R.id.lnr_deptcode);

        // Only flag 1 changes these rows; otherwise their visibility stays as the layout defines
        // it.
        if (flag == 1) {
            nameLayout.setVisibility(View.VISIBLE);
            nrpLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            deptCodeLayout.setVisibility(View.VISIBLE);
        }

        deptCodeEdit = findViewById(R.id.edit_deptcode);
        nrpEdit = findViewById(R.id.edit_nrp);
        nameEdit = findViewById(R.id.edit_name);
        dateEdit = findViewById(R.id.edit_tanggal);
        RelativeLayout pickDate = findViewById(R.id.pick_date);
        RelativeLayout pickOperator = findViewById(R.id.pick_opr);

        // dateEdit starts as today in yyyy-MM-dd, the pattern saveData parses for hiveperiod and,
        // with flag 1, for the inspection date.
        dateCalendar = Calendar.getInstance();
        String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(dateCalendar.getTime());
        dateEdit.setText(dateFormat);
        // Reads the first employee row; with an empty table, get(0) throws
        // IndexOutOfBoundsException and onCreate stops there.
        employee = SugarRecord.listAll(tbl_occ_data_emp.class).get(0);

        String title = header;
        // The title comes from the header extra; onOptionsItemSelected handles the home button
        // enabled here.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setTitle(title);
        }
        LinearLayout detailLayout = findViewById(R.id.lnr_detail);
        LinearLayout kelengkapanP2hPoLayout = findViewById(R.id.lnr_kelengkapan_pengisian_p2h_po);
        LinearLayout pengetahuanUnitLayout = findViewById(R.id.lnr_pengetahuan_unit);
        LinearLayout pengetahuanInstrumenLayout = findViewById(R.id.lnr_pengetahuan_instrumen);
        LinearLayout pengambilanHaluanLayout = findViewById(R.id.lnr_pengambilan_haluan);
        LinearLayout posisiUnitLayout = findViewById(R.id.lnr_posisi_unit);
        LinearLayout posisiUnitLoadingLayout = findViewById(R.id.lnr_posisi_unit_loading);
        LinearLayout perhatianLoadingBebanLayout = findViewById(R.id.lnr_perhatian_loading_beban);
        LinearLayout kelengkapanP2hMtoLayout = findViewById(R.id.lnr_kelengkapan_pengisian_p2h_mto);
        LinearLayout penggunaanSpeedLayout = findViewById(R.id.lnr_penggunaan_speed);
        LinearLayout penggunaanShiftLayout = findViewById(R.id.lnr_penggunaan_shift);
        LinearLayout penyesuaianKecepatanLayout = findViewById(R.id.lnr_penyesuaian_kecepatan);
        LinearLayout penggunaanBrakeLayout = findViewById(R.id.lnr_penggunaan_brake);
        LinearLayout penggunaanSwitchLayout = findViewById(R.id.lnr_penggunaan_switch);
        LinearLayout jarakBeriringanLayout = findViewById(R.id.lnr_jarak_beriringan);
        LinearLayout pengambilanHaluanBelokLayout = findViewById(R.id.lnr_pengambilan_haluan_belok);
        LinearLayout keterampilanMengemudiLayout = findViewById(R.id.lnr_keterampilan_mengemudi);
        LinearLayout perhatianKondisiSekitarLayout = findViewById(R.id.lnr_perhatian_kondisi_sekitar);
        LinearLayout cycleTimeLayout = findViewById(R.id.lnr_cycle_time);
        LinearLayout pengambilanHaluanDumpingLayout = findViewById(R.id.lnr_pengambilan_haluan_dumping);
        LinearLayout posisiDumpingLayout = findViewById(R.id.lnr_posisi_dumping);
        LinearLayout penggunaanBrakeDumpingLayout = findViewById(R.id.lnr_penggunaan_brake_dumping);
        LinearLayout jarakDumpingLayout = findViewById(R.id.lnr_jarak_dumping);
        LinearLayout penggunaanRpmLayout = findViewById(R.id.lnr_penggunaan_rpm);
        LinearLayout prosedurVeselLayout = findViewById(R.id.lnr_prosedur_vesel);
        LinearLayout memakaiSafetyLayout = findViewById(R.id.lnr_memakai_safety);
        LinearLayout memakaiPakaianKerjaLayout = findViewById(R.id.lnr_memakai_pakaian_kerja);
        LinearLayout merawatMenjagaApdLayout = findViewById(R.id.lnr_merawat_menjaga_apd);
        LinearLayout naikTurunLayout = findViewById(R.id.lnr_naik_turun);
        LinearLayout menggunakanTitikTumpuLayout = findViewById(R.id.lnr_menggunakan_titik_tumpu);
        LinearLayout menggunakanPeganganLayout = findViewById(R.id.lnr_menggunakan_pegangan);
        LinearLayout menggunakanSafetyBeltLayout = findViewById(R.id.lnr_menggunakan_safety_belt);
        LinearLayout memberikanTandaKlaksonLayout = findViewById(R.id.lnr_memberikan_tanda_klakson);
        LinearLayout memperhatikanAreaLayout = findViewById(R.id.lnr_memperhatikan_area);
        LinearLayout mengidentifikasiDeviasiLayout = findViewById(R.id.lnr_mengidentifikasi_deviasi);
        LinearLayout posisiUnitRataAmanLayout = findViewById(R.id.lnr_posisi_unit_rata_aman);
        LinearLayout levelTransmisiLayout = findViewById(R.id.lnr_level_transmisi);
        LinearLayout parkirBrakeLayout = findViewById(R.id.lnr_parkir_brake);
        ambilFotoLayout = findViewById(R.id.lnr_ambil_foto);
        preFotoLayout = findViewById(R.id.lnr_pre_foto);
        buttonLayout = findViewById(R.id.lnr_button);
        masterLayout = findViewById(R.id.rlt_master);
        cnUnitEdit = findViewById(R.id.edt_cn_unit);
        egiEdit = findViewById(R.id.edt_egi);
        locationEdit = findViewById(R.id.edt_location);
        remarksEdit = findViewById(R.id.remarks);
        shiftGroup = findViewById(R.id.rg_shift_no);
        totalShiftGroup = findViewById(R.id.rg_total_shift);
        RadioGroup kelengkapanPengisianGroup = findViewById(R.id.rg_kelengkapan_pengisian);
        RadioGroup pengetahuanUnitGroup = findViewById(R.id.rg_pengetahuan_unit);
        RadioGroup pengetahuanInstrumenGroup = findViewById(R.id.rg_pengetahuan_instrumen);
        RadioGroup pengambilanHaluanGroup = findViewById(R.id.rg_pengambilan_haluan);
        RadioGroup posisiUnitGroup = findViewById(R.id.rg_posisi_unit);
        RadioGroup posisiUnitAntriGroup = findViewById(R.id.rg_posisi_unit_antri);
        RadioGroup perhatianBebanGroup = findViewById(R.id.rg_perhatian_beban);
        RadioGroup kelengkapanPengisianLoadGroup = findViewById(R.id.rg_kelengkapan_pengisian_load);
        RadioGroup penggunaanSpeedGroup = findViewById(R.id.rg_penggunaan_speed);
        RadioGroup penggunaanShiftGroup = findViewById(R.id.rg_penggunaan_shift);
        RadioGroup penyesuaianKecepatanGroup = findViewById(R.id.rg_penyesuaian_kecepatan);
        RadioGroup penggunaanBrakeGroup = findViewById(R.id.rg_penggunaan_brake);
        RadioGroup penggunaanSwitchGroup = findViewById(R.id.rg_penggunaan_switch);
        RadioGroup pengambilanHaluanBelokGroup = findViewById(R.id.rg_pengambilan_haluan_belok);
        RadioGroup keterampilanMengemudiGroup = findViewById(R.id.rg_keterampilan_mengemudi);
        RadioGroup perhatianKondisiSekitarGroup = findViewById(R.id.rg_perhatian_kondisi_sekitar);
        RadioGroup cycleTimeGroup = findViewById(R.id.rg_cycle_time);
        RadioGroup pengambilanHaluanDumpingGroup = findViewById(R.id.rg_pengambilan_haluan_dumping);
        RadioGroup posisiUnitDumpingGroup = findViewById(R.id.rg_posisi_unit_dumping);
        RadioGroup penggunaanBrakeDumpingGroup = findViewById(R.id.rg_penggunaan_brake_dumping);
        RadioGroup jarakDumpingGroup = findViewById(R.id.rg_jarak_dumping);
        RadioGroup penggunaanRpmGroup = findViewById(R.id.rg_penggunaan_rpm);
        RadioGroup prosedurMenurunkanVeselGroup = findViewById(R.id.rg_prosedur_menurunkan_vesel);
        RadioGroup memakaiSafetyGroup = findViewById(R.id.rg_memakai_safety);
        RadioGroup memakaiPakaianKerjaGroup = findViewById(R.id.rg_memakai_pakaian_kerja);
        RadioGroup merawatApdGroup = findViewById(R.id.rg_merawat_apd);
        RadioGroup naikTurunUnitGroup = findViewById(R.id.rg_naik_turun_unit);
        RadioGroup menggunakanTitikTumpuGroup = findViewById(R.id.rg_menggunakan_titik_tumpu);
        RadioGroup menggunakanPeganganGroup = findViewById(R.id.rg_menggunakan_pegangan);
        RadioGroup menggunakanSafetyBeltGroup = findViewById(R.id.rg_menggunakan_safety_belt);
        RadioGroup memberikanTandaKlaksonGroup = findViewById(R.id.rg_memberikan_tanda_klakson);
        RadioGroup memperhatikanAreaGroup = findViewById(R.id.rg_memperhatikan_area);
        RadioGroup mengidentifikasiDeviasiGroup = findViewById(R.id.rg_mengidentifikasi_deviasi);
        RadioGroup posisiUnitRataGroup = findViewById(R.id.rg_posisi_unit_rata);
        RadioGroup levelTransmisiGroup = findViewById(R.id.rg_level_transmisi);
        RadioGroup parkirBrakeGroup = findViewById(R.id.rg_parkir_brake);
        shiftNo1 = findViewById(R.id.rb_shift_no1);
        shiftNo2 = findViewById(R.id.rb_shift_no2);
        shiftNo3 = findViewById(R.id.rb_shift_no3);
        totalShiftNo2 = findViewById(R.id.rb_total_shift_no2);
        totalShiftNo3 = findViewById(R.id.rb_total_shift_no3);
        kelengkapanPengisianOk = findViewById(R.id.rb_kelengkapan_pengisian_ok);
        kelengkapanPengisianNotOk = findViewById(R.id.rb_kelengkapan_pengisian_not_ok);
        pengetahuanUnitOk = findViewById(R.id.rb_pengetahuan_unit_ok);
        pengetahuanUnitNotOk = findViewById(R.id.rb_pengetahuan_unit_not_ok);
        pengetahuanInstrumenOk = findViewById(R.id.rb_pengetahuan_instrumen_ok);
        pengetahuanInstrumenNotOk = findViewById(R.id.rb_pengetahuan_instrumen_not_ok);
        pengambilanHaluanOk = findViewById(R.id.rb_pengambilan_haluan_ok);
        pengambilanHaluanNotOk = findViewById(R.id.rb_pengambilan_haluan_not_ok);
        posisiUnitOk = findViewById(R.id.rb_posisi_unit_ok);
        posisiUnitNotOk = findViewById(R.id.rb_posisi_unit_not_ok);
        posisiUnitAntriOk = findViewById(R.id.rb_posisi_unit_antri_ok);
        posisiUnitAntriNotOk = findViewById(R.id.rb_posisi_unit_antri_not_ok);
        perhatianBebanOk = findViewById(R.id.rb_perhatian_beban_ok);
        perhatianBebanNotOk = findViewById(R.id.rb_perhatian_beban_not_ok);
        kelengkapanPengisianLoadOk = findViewById(R.id.rb_kelengkapan_pengisian_load_ok);
        kelengkapanPengisianLoadNotOk = findViewById(R.id.rb_kelengkapan_pengisian_load_not_ok);
        penggunaanSpeedOk = findViewById(R.id.rb_penggunaan_speed_ok);
        penggunaanSpeedNotOk = findViewById(R.id.rb_penggunaan_speed_not_ok);
        penggunaanShiftOk = findViewById(R.id.rb_penggunaan_shift_ok);
        penggunaanShiftNotOk = findViewById(R.id.rb_penggunaan_shift_not_ok);
        penyesuaianKecepatanOk = findViewById(R.id.rb_penyesuaian_kecepatan_ok);
        penyesuaianKecepatanNotOk = findViewById(R.id.rb_penyesuaian_kecepatan_not_ok);
        penggunaanBrakeOk = findViewById(R.id.rb_penggunaan_brake_ok);
        penggunaanBrakeNotOk = findViewById(R.id.rb_penggunaan_brake_not_ok);
        penggunaanSwitchOk = findViewById(R.id.rb_penggunaan_switch_ok);
        penggunaanSwitchNotOk = findViewById(R.id.rb_penggunaan_switch_not_ok);
        jarakBeriringanOk = findViewById(R.id.rb_jarak_beriringan_ok);
        jarakBeriringanNotOk = findViewById(R.id.rb_jarak_beriringan_not_ok);
        pengambilanHaluanBelokOk = findViewById(R.id.rb_pengambilan_haluan_belok_ok);
        pengambilanHaluanBelokNotOk = findViewById(R.id.rb_pengambilan_haluan_belok_not_ok);
        keterampilanMengemudiOk = findViewById(R.id.rb_keterampilan_mengemudi_ok);
        keterampilanMengemudiNotOk = findViewById(R.id.rb_keterampilan_mengemudi_not_ok);
        perhatianKondisiSekitarOk = findViewById(R.id.rb_perhatian_kondisi_sekitar_ok);
        perhatianKondisiSekitarNotOk = findViewById(R.id.rb_perhatian_kondisi_sekitar_not_ok);
        cycleTimeOk = findViewById(R.id.rb_cycle_time_ok);
        cycleTimeNotOk = findViewById(R.id.rb_cycle_time_not_ok);
        pengambilanHaluanDumpingOk = findViewById(R.id.rb_pengambilan_haluan_dumping_ok);
        pengambilanHaluanDumpingNotOk = findViewById(R.id.rb_pengambilan_haluan_dumping_not_ok);
        posisiUnitDumpingOk = findViewById(R.id.rb_posisi_unit_dumping_ok);
        posisiUnitDumpingNotOk = findViewById(R.id.rb_posisi_unit_dumping_not_ok);
        penggunaanBrakeDumpingOk = findViewById(R.id.rb_penggunaan_brake_dumping_ok);
        penggunaanBrakeDumpingNotOk = findViewById(R.id.rb_penggunaan_brake_dumping_not_ok);
        jarakDumpingOk = findViewById(R.id.rb_jarak_dumping_ok);
        jarakDumpingNotOk = findViewById(R.id.rb_jarak_dumping_not_ok);
        penggunaanRpmOk = findViewById(R.id.rb_penggunaan_rpm_ok);
        penggunaanRpmNotOk = findViewById(R.id.rb_penggunaan_rpm_not_ok);
        prosedurMenurunkanVeselOk = findViewById(R.id.rb_prosedur_menurunkan_vesel_ok);
        prosedurMenurunkanVeselNotOk = findViewById(R.id.rb_prosedur_menurunkan_vesel_not_ok);
        memakaiSafetyOk = findViewById(R.id.rb_memakai_safety_ok);
        memakaiSafetyNotOk = findViewById(R.id.rb_memakai_safety_not_ok);
        memakaiPakaianKerjaOk = findViewById(R.id.rb_memakai_pakaian_kerja_ok);
        memakaiPakaianKerjaNotOk = findViewById(R.id.rb_memakai_pakaian_kerja_not_ok);
        merawatApdOk = findViewById(R.id.rb_merawat_apd_ok);
        merawatApdNotOk = findViewById(R.id.rb_merawat_apd_not_ok);
        naikTurunUnitOk = findViewById(R.id.rb_naik_turun_unit_ok);
        naikTurunUnitNotOk = findViewById(R.id.rb_naik_turun_unit_not_ok);
        menggunakanTitikTumpuOk = findViewById(R.id.rb_menggunakan_titik_tumpu_ok);
        menggunakanTitikTumpuNotOk = findViewById(R.id.rb_menggunakan_titik_tumpu_not_ok);
        menggunakanPeganganOk = findViewById(R.id.rb_menggunakan_pegangan_ok);
        menggunakanPeganganNotOk = findViewById(R.id.rb_menggunakan_pegangan_not_ok);
        menggunakanSafetyBeltOk = findViewById(R.id.rb_menggunakan_safety_belt_ok);
        menggunakanSafetyBeltNotOk = findViewById(R.id.rb_menggunakan_safety_belt_not_ok);
        memberikanTandaKlaksonOk = findViewById(R.id.rb_memberikan_tanda_klakson_ok);
        memberikanTandaKlaksonNotOk = findViewById(R.id.rb_memberikan_tanda_klakson_not_ok);
        memperhatikanAreaOk = findViewById(R.id.rb_memperhatikan_area_ok);
        memperhatikanAreaNotOk = findViewById(R.id.rb_memperhatikan_area_not_ok);
        mengidentifikasiDeviasiOk = findViewById(R.id.rb_mengidentifikasi_deviasi_ok);
        mengidentifikasiDeviasiNotOk = findViewById(R.id.rb_mengidentifikasi_deviasi_not_ok);
        posisiUnitRataOk = findViewById(R.id.rb_posisi_unit_rata_ok);
        posisiUnitRataNotOk = findViewById(R.id.rb_posisi_unit_rata_not_ok);
        levelTransmisiOk = findViewById(R.id.rb_level_transmisi_ok);
        levelTransmisiNotOk = findViewById(R.id.rb_level_transmisi_not_ok);
        parkirBrakeOk = findViewById(R.id.rb_parkir_brake_ok);
        parkirBrakeNotOk = findViewById(R.id.rb_parkir_brake_not_ok);
        statusCutiSwitch = findViewById(R.id.switch_status_cuti);
        resultSwitch = findViewById(R.id.switch_result);
        photoImage = findViewById(R.id.hasilFoto);
        cancelPhotoImage = findViewById(R.id.cancelFoto);
        photoNameText = findViewById(R.id.tv_nama_foto);
        saveDraftButton = findViewById(R.id.btn_save_draft);
        uploadButton = findViewById(R.id.btn_upload);
        photoShimmer = findViewById(R.id.shmrf_foto);

        pilihProblemLayout = findViewById(R.id.lnr_pilih_problem);
        problemGroup = findViewById(R.id.rg_pilih_problem);
        problemAttitude = findViewById(R.id.rb_pb_attitude);
        problemEnvironment = findViewById(R.id.rb_pb_environment);
        problemUnit = findViewById(R.id.rb_pb_unit);

        sapExpandable = findViewById(R.id.exp_sap);
        ticketIdText = findViewById(R.id.ticket_id);
        districtText = findViewById(R.id.district);
        jenisTemuanText = findViewById(R.id.jenis_temuan);
        koordinatText = findViewById(R.id.koordinat_position);
        tglTemuanEdit = findViewById(R.id.tgl_temuan);
        wktTemuanEdit = findViewById(R.id.wkt_temuan);
        deskripsiTemuanEdit = findViewById(R.id.deskripsi_temuan);
        keteranganLokasiEdit = findViewById(R.id.keterangan_lokasi);
        tglSelesaiEdit = findViewById(R.id.tgl_selesai);
        wktSelesaiEdit = findViewById(R.id.wkt_selesai);
        deskripsiPerbaikanEdit = findViewById(R.id.deskripsi_tindakan_perbaikan);

        pickTglTemuanLayout = findViewById(R.id.pickTglTemuan);
        pickWktTemuanLayout = findViewById(R.id.pickWktTemuan);
        pickTglSelesaiLayout = findViewById(R.id.pickTglSelesai);
        pickWktSelesaiLayout = findViewById(R.id.pickWktSelesai);

        kodeBahayaSpinner = findViewById(R.id.spn_kode_bahaya);
        kategoriSpinner = findViewById(R.id.spn_kategori_temuan);
        lokasiSpinner = findViewById(R.id.spn_lokasi);
        departmentSpinner = findViewById(R.id.spn_dprt_pic_perbaikan);

        koordinatSwitch = findViewById(R.id.switch_koordinat);
        tindakanLangsungSwitch = findViewById(R.id.switch_tindakan_langsung);

        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);

        LinearLayout tindakanPerbaikanLayout = findViewById(R.id.tindakan_perbaikan);
        perbaikanLayout = findViewById(R.id.lnr_perbaikan);
        LinearLayout perbaikanCode = findViewById(R.id.lnr_pic_perbaikan);
        LinearLayout kodeResikoLayout = findViewById(R.id.lnr_kode_resiko);
        helpImage = findViewById(R.id.img_help);

        environmentLayout = findViewById(R.id.lnr_environment);

        // Each listener maps its radio id to the number saveData stores. Clearing the group
        // delivers -1, which matches no branch and keeps the old value.
        shiftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_shift_no1) {
                    shiftNo = 1;
                } else if (i == R.id.rb_shift_no2) {
                    shiftNo = 2;
                } else if (i == R.id.rb_shift_no3) {
                    shiftNo = 3;
                }
            }
        });

        totalShiftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_total_shift_no2) {
                    totalShift = 2;
                } else if (i == R.id.rb_total_shift_no3) {
                    totalShift = 3;
                }
            }
        });

        // Selecting Attitude or Unit collapses the finding section. Selecting Environment expands
        // it and reloads it through loadFormData, except for the first selection on a record
        // already stored with problem id 2.
        problemGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_pb_attitude) {
                    problemId = 1;
                    problemDesc = "Attitude";
                    sapExpandable.collapse();
                } else if (i == R.id.rb_pb_environment) {
                    problemDesc = "Environment";
                    problemId = 2;
                    // Worked case: a stored record with problem id 2 makes setData check
                    // Environment at startup while environmentCount is 0, so nothing expands. The
                    // count becomes 1, and any later selection expands the section.
                    if (formData.getProblem_id() == 2) {
                        if (environmentCount > 0) {
                            sapExpandable.setExpanded(true, true);
                            loadFormData();
                        }
                    } else {
                        sapExpandable.setExpanded(true, true);
                        loadFormData();
                    }
                    environmentCount++;

                } else if (i == R.id.rb_pb_unit) {
                    problemDesc = "Unit";
                    problemId = 3;
                    sapExpandable.collapse();
                }
            }
        });

        // Only the label changes here. saveData reads isChecked into statuscuti, which decides
        // whether the form must be complete or empty.
        statusCutiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    statusCutiSwitch.setText("Ya");
                } else {
                    statusCutiSwitch.setText("Tidak");
                }
            }
        });

        // Checking shows the problem picker only when isRekomendasi is 1. Unchecking clears the
        // problem choice and collapses the finding section. clearCheck calls the problemGroup
        // listener with -1, which matches no branch, so problemId and problemDesc are reset here
        // instead.
        resultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    resultSwitch.setText("Competent");
                    if (isRekomendasi == 1) {
                        pilihProblemLayout.setVisibility(View.VISIBLE);
                    } else {
                        pilihProblemLayout.setVisibility(View.GONE);
                    }

                } else {
                    resultSwitch.setText("Need Improvement");
                    problemGroup.clearCheck();
                    problemId = 0;
                    problemDesc = null;
                    pilihProblemLayout.setVisibility(View.GONE);
                    sapExpandable.collapse();
                }
            }
        });

        // Up to API 32 the request also asks for external storage write access; newer versions ask
        // only for the camera. The camera opens during this tap only when requestPermissions
        // returns true.
        ambilFotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if(new PermissionRequester(Occhd.this,com.calnovik.onepama.R.drawable.ic_photo_camera_and_storage_permission,"mengakses kamera dan media penyimpanan eksternal untuk mengunggah file foto",true).requestPermissions(new String[]{permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE
                    })) {
                        openCamera(Occhd.this);
                    }
                } else {
                    if (new PermissionRequester(Occhd.this,com.calnovik.onepama.R.drawable.ic_photo_camera_permission,"mengakses kamera untuk mengunggah file foto",true).requestPermissions(new String[]{permission.CAMERA})) {
                        openCamera(Occhd.this);
                    }
                }
            }
        });

        // Opens PreviewImage with a file URL, but only when a photo name is set and the copy
        // exists in the public subfolder.
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(photoName)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    sb.append(File.separator);
                    sb.append("1Pama/Occ/");
                    sb.append(photoName);
                    File file = new File(sb.toString());
                    if (file.exists()) {
                        photoPath = file.getAbsolutePath();
                        Intent intent = new Intent(Occhd.this, PreviewImage.class);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("file://");
                        sb2.append(photoPath);
                        intent.putExtra("urls", sb2.toString());
                        intent.putExtra("header", "Preview");
                        startActivity(intent);
                    }
                }
            }
        });

        cancelPhotoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(photoName)) {
                    // The same name is deleted from both the private capture folder and the public
                    // folder. photoName is then cleared, so a later save stores no photo.
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + photoName).delete();
                    StringBuilder sb = new StringBuilder();
                    sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    sb.append(File.separator);
                    sb.append("1Pama/Occ/");
                    sb.append(photoName);

                    new File(sb.toString()).delete();
                    photoName = "";

                    preFotoLayout.setVisibility(View.GONE);
                    ambilFotoLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both buttons run saveData: upload validates with isFormComplete and sends the record,
        // while draft validates with isDraftComplete and closes the screen.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData(true);
            }
        });

        saveDraftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData(false);
            }
        });

        String nrp = employee.getNrp();
        String district = employee.getDistrict();

        // Finds mapping rows with pos HD for this employee's nrp and district; at least one row,
        // together with position INST, allows editing below.
        List<tbl_occposmap> pos = SugarRecord.findWithQuery(tbl_occposmap.class, "SELECT * FROM TBLOCCPOSMAP WHERE nrp=? AND pos='HD' AND dstrctcode=?", nrp, district);

        // A record with taskstatus 2, the value submitData writes after success, is read-only
        // unless statuscuti is 1. Its buttons and capture area are hidden, and only the photo
        // preview remains.
        if (formData.getTaskstatus() == 2 && formData.getStatuscuti() != 1) {
            buttonLayout.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            ambilFotoLayout.setVisibility(View.GONE);
            preFotoLayout.setVisibility(View.VISIBLE);
            cancelPhotoImage.setVisibility(View.GONE);
        } else {
            // Since && binds tighter than ||, the test is true exactly when position is INST and
            // at least one mapping row exists; the statuscuti clause cannot change the outcome.
            // Any other user gets the same read-only layout as a submitted record.
            if (employee.getPosition().equals("INST") && pos.size() > 0 || employee.getPosition().equals("INST") && pos.size() > 0 && formData.getStatuscuti() == 1) {
                buttonLayout.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                // With a stored photo, the preview and its cancel button show in place of the
                // capture area.
                if (!TextUtils.isEmpty(formData.getPhotourl())) {
                    ambilFotoLayout.setVisibility(View.GONE);
                    preFotoLayout.setVisibility(View.VISIBLE);
                    cancelPhotoImage.setVisibility(View.VISIBLE);
                } else {
                    ambilFotoLayout.setVisibility(View.VISIBLE);
                    preFotoLayout.setVisibility(View.GONE);
                }
            } else {
                buttonLayout.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
                ambilFotoLayout.setVisibility(View.GONE);
                preFotoLayout.setVisibility(View.VISIBLE);
                cancelPhotoImage.setVisibility(View.GONE);
            }
        }

        // The picked day goes into temuanDateCalendar and is shown as dd MMM yyyy. The time comes
        // from its own picker and field, so only the date part matters here.
        pickTglTemuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(Occhd.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        temuanDateCalendar.set(Calendar.YEAR, year);
                        temuanDateCalendar.set(Calendar.MONTH, month);
                        temuanDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateFormat = ApiContainer.formatDate(temuanDateCalendar.getTime(), "dd MMM yyyy");
                        tglTemuanEdit.setText(dateFormat);
                    }
                }, temuanDateCalendar.get(Calendar.YEAR), temuanDateCalendar.get(Calendar.MONTH), temuanDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The picker follows the device's 12 or 24 hour setting, but the field is always written
        // as HH:mm, the form the submit check parses.
        pickWktTemuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(Occhd.this, com.calnovik.onepama.R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                        temuanTimeCalendar.set(Calendar.HOUR_OF_DAY, hours);
                        temuanTimeCalendar.set(Calendar.MINUTE, minutes);
                        EditText editText = wktTemuanEdit;
                        editText.setText(ApiContainer.formatDate(temuanTimeCalendar.getTime(), "HH:mm"));
                    }
                }, temuanTimeCalendar.get(Calendar.HOUR_OF_DAY), temuanTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(Occhd.this));
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        pickTglSelesaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(Occhd.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        perbaikanDateCalendar.set(Calendar.YEAR, year);
                        perbaikanDateCalendar.set(Calendar.MONTH, month);
                        perbaikanDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String dateFormat = ApiContainer.formatDate(perbaikanDateCalendar.getTime(), "dd MMM yyyy");
                        tglSelesaiEdit.setText(dateFormat);
                    }
                }, perbaikanDateCalendar.get(Calendar.YEAR), perbaikanDateCalendar.get(Calendar.MONTH), perbaikanDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Each spinner list is filled from every row of its table, and its adapter shows those
        // strings unchanged.
        List<tbl_occ_kode_bahaya> kodeBahaya = SugarRecord.listAll(tbl_occ_kode_bahaya.class);
        for (tbl_occ_kode_bahaya kode : kodeBahaya) {
            hazardCodes.add(kode.getKODE_BAHAYA());
        }

        ArrayAdapter<String> kodeBahayaAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, hazardCodes
        );

        kodeBahayaSpinner.setAdapter(kodeBahayaAdapter);

        // The map is cleared before filling; if a category appears twice in the table, the
        // MANDATORY_GPS value of its last row wins.
        List<tbl_occ_kategori_temuan> kategoriTemuan = SugarRecord.listAll(tbl_occ_kategori_temuan.class);
        mandatoryGpsByCategory.clear();
        for (tbl_occ_kategori_temuan kategori : kategoriTemuan) {
            categories.add(kategori.getKATEGORI_TEMUAN());
            mandatoryGpsByCategory.put(kategori.getKATEGORI_TEMUAN(), kategori.getMANDATORY_GPS());
        }

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, categories
        );

        kategoriSpinner.setAdapter(categoryAdapter);
        kategoriSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Looks up the chosen category's rule. A yes forces the switch on and locks it.
                // Any other value, after the first callback, unlocks the switch, turns it off and
                // clears the coordinate text.
                String category = parent.getItemAtPosition(i).toString();
                if (mandatoryGpsByCategory.get(category).equalsIgnoreCase("yes")) {
                    koordinatSwitch.setChecked(true);
                    koordinatSwitch.setEnabled(false);
                } else {
                    if (categorySelectCount > 0) {
                        koordinatSwitch.setChecked(false);
                        koordinatSwitch.setEnabled(true);
                        koordinatText.setText("");
                    }
                }

                // The counter rises on every callback, whether the category is mandatory or not.
                categorySelectCount++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        List<tbl_occ_lokasi> lokasi = SugarRecord.listAll(tbl_occ_lokasi.class);
        for (tbl_occ_lokasi lok : lokasi) {
            locations.add(lok.getDESKRIPSI());
        }

        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, locations
        );

        lokasiSpinner.setAdapter(locationAdapter);

        // Entries are built as CODE - DESC; fillTemuanData splits that text on ' - ', and
        // loadFormData rebuilds it from the stored code.
        List<tbl_occ_department> department = SugarRecord.listAll(tbl_occ_department.class);
        for (tbl_occ_department dept : department) {
            departments.add(dept.getDEPT_CODE() + " - " + dept.getDEPT_DESC());
        }

        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item, departments
        );

        departmentSpinner.setAdapter(departmentAdapter);

        // Same as the finding time picker, but writing perbaikanTimeCalendar and wktSelesaiEdit.
        pickWktSelesaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog timePickerDialog = new TimePickerDialog(Occhd.this, com.calnovik.onepama.R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                        perbaikanTimeCalendar.set(Calendar.HOUR_OF_DAY, hours);
                        perbaikanTimeCalendar.set(Calendar.MINUTE, minutes);
                        EditText editText = wktSelesaiEdit;
                        editText.setText(ApiContainer.formatDate(perbaikanTimeCalendar.getTime(), "HH:mm"));
                    }
                }, perbaikanTimeCalendar.get(Calendar.HOUR_OF_DAY), perbaikanTimeCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(Occhd.this));
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });

        // Shows the repair date, time and description only while direct action is on;
        // fillTemuanData and the submit check read those fields only in that state.
        tindakanLangsungSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ApiContainer.expandView(perbaikanLayout);
                } else {
                    ApiContainer.collapseView(perbaikanLayout);
                }
            }
        });

        gpsLocator = new GpsLocator(this);
        koordinatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking runs requestLocation, which may turn the switch back off. Unchecking
                // stops updates and empties the coordinate text, which fillTemuanData would then
                // store as empty.
                if (b) {
                    requestLocation(Occhd.this);
                } else {
                    gpsLocator.stopUsingGps();
                    koordinatText.setText("");
                }
            }
        });

        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Confirms the finding section rather than sending anything: it validates, copies the
        // widgets into the record through fillTemuanData and keeps the section expanded. The
        // record is saved only later, by saveData.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tindakanLangsungSwitch.isChecked()) {

                    StringBuilder date1 = new StringBuilder();
                    date1.append(tglTemuanEdit.getText().toString()).append(" ");
                    date1.append(wktTemuanEdit.getText().toString());
                    // Date and time texts are joined and parsed as dd MMM yyyy HH:mm, so both
                    // fields must keep the formats the pickers and loadFormData write.
                    Date tempTglWaktuTemuan = ApiContainer.parseDate(date1.toString(), "dd MMM yyyy HH:mm");

                    StringBuilder date2 = new StringBuilder();
                    date2.append(tglSelesaiEdit.getText().toString()).append(" ");
                    date2.append(wktSelesaiEdit.getText().toString());
                    Date tempTglWaktuPerbaikan = ApiContainer.parseDate(date2.toString(), "dd MMM yyyy HH:mm");

                    // The current time, formatted and parsed back, is the upper bound: a repair
                    // time later than now is refused.
                    Date date = ApiContainer.parseDate(DateFormatter.getCurrentDate("dd MMM yyyy HH:mm:ss"), "dd MMM yyyy HH:mm:ss");
                    // Example: a finding at 10:00 and a repair at 09:30 on the same day are
                    // refused here. A repair at 10:00 passes, since before is strict.
                    if (tempTglWaktuPerbaikan.before(tempTglWaktuTemuan)) {
                        new SnackbarHelper(Occhd.this, "Tanggal Perbaikan harus lebih besar atau sama dengan Tanggal Temuan !", "merah");
                    } else if (tempTglWaktuPerbaikan.after(date)) {
                        new SnackbarHelper(Occhd.this, "Tanggal Perbaikan tidak boleh lebih dari tanggal sekarang !", "merah");
                    } else {
                        if (TextUtils.isEmpty(deskripsiTemuanEdit.getText().toString())) {
                            new SnackbarHelper(Occhd.this, "Mohon isi deskripsi temuan !", "merah");
                        } else {
                            if (TextUtils.isEmpty(deskripsiPerbaikanEdit.getText().toString())) {
                                new SnackbarHelper(Occhd.this, "Mohon isi deskripsi perbaikan !", "merah");
                            } else {
                                fillTemuanData();
                                sapExpandable.expand();
                            }
                        }
                    }

                } else {
                    // Without direct action, only the finding description is required and no dates
                    // are compared.
                    if (TextUtils.isEmpty(deskripsiTemuanEdit.getText().toString())) {
                        new SnackbarHelper(Occhd.this, "Mohon isi deskripsi temuan !", "merah");
                    } else {
                        fillTemuanData();
                        sapExpandable.expand();
                    }
                }
            }
        });

        // Restores the problem radio to what the record stored, or clears it for 0, then collapses
        // the section. Re-checking Environment can fire its listener and expand and reload the
        // section first, but the collapse here runs afterwards.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (formData.getProblem_id() == 0) {
                    problemGroup.clearCheck();
                    problemId = 0;
                    problemDesc = null;
                } else {
                    if (formData.getProblem_id() == 1) {
                        problemAttitude.setChecked(true);
                    } else if (formData.getProblem_id() == 2) {
                        problemEnvironment.setChecked(true);
                    } else if (formData.getProblem_id() == 3) {
                        problemUnit.setChecked(true);
                    }
                }

                sapExpandable.collapse();
            }
        });

        // Tapping the Environment row reopens the section directly when the radio is already
        // checked, since checking it again fires no change. Otherwise it checks the radio and lets
        // the group listener open the section.
        environmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (problemEnvironment.isChecked()) {
                    sapExpandable.setExpanded(true,true);
                    loadFormData();
                } else {
                    problemEnvironment.setChecked(true);
                }
            }
        });

        // setData fills the checklist and may check Environment; loadFormData then fills the
        // finding section, so it runs last.
        setData();
        loadFormData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button closes the screen without saving.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Empty arrays come back when a request is interrupted and are ignored; otherwise the
        // result goes to a new PermissionRequester.
        if (permissions.length <= 0 || grantResults.length <= 0){
            return;
        }

        new PermissionRequester(this).handleResult(permissions,grantResults);
    }

    /**
     * Copies the stored record into the checklist widgets, the reverse of saveData. Checking
     * radios fires the shift and problem listeners, which is how shiftNo, totalShift and problemId
     * get their stored values. A listener fires only when a state actually changes, so setting a
     * radio or switch to the state it already has runs nothing.
     */
    public void setData(){
        locationEdit.setText(TextUtils.isEmpty(formData.getLocationname()) ? "" : formData.getLocationname());
        cnUnitEdit.setText(TextUtils.isEmpty(formData.getCnunit()) ? "" : formData.getCnunit());

        // Shift values outside 1 to 3 leave all three unchecked, and shiftNo stays 0.
        if (formData.getShiftno() == 1) {
            shiftNo1.setChecked(true);
        } else if (formData.getShiftno() == 2) {
            shiftNo2.setChecked(true);
        } else if (formData.getShiftno() == 3) {
            shiftNo3.setChecked(true);
        } else {
            shiftNo1.setChecked(false);
            shiftNo2.setChecked(false);
            shiftNo3.setChecked(false);
        }

        if (formData.getTotalshift() == 2) {
            totalShiftNo2.setChecked(true);
        } else if (formData.getTotalshift() == 3) {
            totalShiftNo3.setChecked(true);
        } else {
            totalShiftNo2.setChecked(false);
            totalShiftNo3.setChecked(false);
        }

        egiEdit.setText(TextUtils.isEmpty(formData.getEgi()) ? "" : formData.getEgi());

        setRadioByStatus(formData.getP2h01(),kelengkapanPengisianOk,kelengkapanPengisianNotOk);
        setRadioByStatus(formData.getP2h02(),pengetahuanUnitOk, pengetahuanUnitNotOk);
        setRadioByStatus(formData.getP2h03(),pengetahuanInstrumenOk, pengetahuanInstrumenNotOk);
        setRadioByStatus(formData.getLoading01(),pengambilanHaluanOk, pengambilanHaluanNotOk);
        setRadioByStatus(formData.getLoading02(),posisiUnitOk, posisiUnitNotOk);
        setRadioByStatus(formData.getLoading03(),posisiUnitAntriOk, posisiUnitAntriNotOk);
        setRadioByStatus(formData.getLoading04(),perhatianBebanOk, perhatianBebanNotOk);
        setRadioByStatus(formData.getLoading05(),kelengkapanPengisianLoadOk, kelengkapanPengisianLoadNotOk);
        setRadioByStatus(formData.getHauling01(),penggunaanSpeedOk, penggunaanSpeedNotOk);
        setRadioByStatus(formData.getHauling02(),penggunaanShiftOk, penggunaanShiftNotOk);
        setRadioByStatus(formData.getHauling03(),penyesuaianKecepatanOk, penyesuaianKecepatanNotOk);
        setRadioByStatus(formData.getHauling04(),penggunaanBrakeOk, penggunaanBrakeNotOk);
        setRadioByStatus(formData.getHauling05(),penggunaanSwitchOk, penggunaanSwitchNotOk);
        setRadioByStatus(formData.getHauling06(),jarakBeriringanOk, jarakBeriringanNotOk);
        setRadioByStatus(formData.getHauling07(),pengambilanHaluanBelokOk, pengambilanHaluanBelokNotOk);
        setRadioByStatus(formData.getHauling08(),keterampilanMengemudiOk, keterampilanMengemudiNotOk);
        setRadioByStatus(formData.getHauling09(),perhatianKondisiSekitarOk, perhatianKondisiSekitarNotOk);
        setRadioByStatus(formData.getHauling10(),cycleTimeOk, cycleTimeNotOk);
        setRadioByStatus(formData.getDumping01(),pengambilanHaluanDumpingOk, pengambilanHaluanDumpingNotOk);
        setRadioByStatus(formData.getDumping02(),posisiUnitDumpingOk, posisiUnitDumpingNotOk);
        setRadioByStatus(formData.getDumping03(),penggunaanBrakeDumpingOk, penggunaanBrakeDumpingNotOk);
        setRadioByStatus(formData.getDumping04(),jarakDumpingOk, jarakDumpingNotOk);
        setRadioByStatus(formData.getDumping05(),penggunaanRpmOk, penggunaanRpmNotOk);
        setRadioByStatus(formData.getDumping06(),prosedurMenurunkanVeselOk, prosedurMenurunkanVeselNotOk);
        setRadioByStatus(formData.getApd01(),memakaiSafetyOk, memakaiSafetyNotOk);
        setRadioByStatus(formData.getApd02(),memakaiPakaianKerjaOk, memakaiPakaianKerjaNotOk);
        setRadioByStatus(formData.getApd03(),merawatApdOk, merawatApdNotOk);
        setRadioByStatus(formData.getNaikturun01(),naikTurunUnitOk, naikTurunUnitNotOk);
        setRadioByStatus(formData.getNaikturun02(),menggunakanTitikTumpuOk, menggunakanTitikTumpuNotOk);
        setRadioByStatus(formData.getNaikturun03(),menggunakanPeganganOk, menggunakanPeganganNotOk);
        setRadioByStatus(formData.getSaatoperasi01(),menggunakanSafetyBeltOk, menggunakanSafetyBeltNotOk);
        setRadioByStatus(formData.getSaatoperasi02(),memberikanTandaKlaksonOk, memberikanTandaKlaksonNotOk);
        setRadioByStatus(formData.getSaatoperasi03(),memperhatikanAreaOk, memperhatikanAreaNotOk);
        setRadioByStatus(formData.getSaatoperasi04(),mengidentifikasiDeviasiOk, mengidentifikasiDeviasiNotOk);
        setRadioByStatus(formData.getParkir01(),posisiUnitRataOk, posisiUnitRataNotOk);
        setRadioByStatus(formData.getParkir02(),levelTransmisiOk, levelTransmisiNotOk);
        setRadioByStatus(formData.getParkir03(),parkirBrakeOk, parkirBrakeNotOk);

        // Any problem id other than 1, 2 or 3 unchecks all three buttons.
        if (formData.getProblem_id() == 1) {
            problemAttitude.setChecked(true);
        } else {
            if (formData.getProblem_id() == 2) {
                problemEnvironment.setChecked(true);
            } else {
                if (formData.getProblem_id() == 3) {
                    problemUnit.setChecked(true);
                } else {
                    problemAttitude.setChecked(false);
                    problemEnvironment.setChecked(false);
                    problemUnit.setChecked(false);
                }
            }
        }

        // statuscuti 1 checks the switch; any other value leaves it off.
        statusCutiSwitch.setChecked(formData.getStatuscuti() == 1);

        // Only the exact text Competent checks the switch; an empty result, Need Improvement or
        // any other text leaves it off.
        if(!TextUtils.isEmpty(formData.getResult())) {
            resultSwitch.setChecked(formData.getResult().equals("Competent"));
        }else {
            resultSwitch.setChecked(false);
        }

        remarksEdit.setText(TextUtils.isEmpty(formData.getRemarks()) ? "" : formData.getRemarks());

        // With a stored photo name, the bare name is kept in photoName. A local copy is shown when
        // present; otherwise the photo is fetched from UploadOCC under ServerConfig.baseUrl.
        if (!TextUtils.isEmpty(formData.getPhotourl())) {
            photoName = formData.getPhotourl();

            photoNameText.setText(formData.getPhotourl());

            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            sb.append(File.separator);
            sb.append("1Pama/Occ/");
            sb.append(formData.getPhotourl());
            File file = new File(sb.toString());
            if (!file.exists()) {
                String url = ServerConfig.baseUrl + "UploadOCC/" + formData.getPhotourl();

                // Downloads the photo, stores a local copy and then shows it
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        try {
                            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "1Pama/Occ/");
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            // The download is saved under the same bare name as JPEG quality 50,
                            // so later openings find it locally and skip the network.
                            File file3 = new File(file2, formData.getPhotourl());
                            FileOutputStream fileOutputStream = new FileOutputStream(file3);
                            try {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                                fileOutputStream.flush();
                            } finally {
                                fileOutputStream.close();
                            }
                            Picasso.with(Occhd.this).load(file3).into(photoImage, null);
                            photoShimmer.setVisibility(View.GONE);
                        } catch (Exception e) {
                            photoShimmer.setVisibility(View.GONE);
                            photoImage.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);
                        }
                    }

                    @Override
                    public void onPrepareLoad(Drawable drawable) {
                        // The shimmer runs until the load succeeds or fails.
                        photoShimmer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBitmapFailed(Drawable drawable) {
                        photoShimmer.setVisibility(View.GONE);
                        photoImage.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);
                    }
                };

                Picasso.with(this).load(url).into(target);
                // Picasso holds Target objects only weakly, so storing it as the view's tag keeps
                // it alive until the download ends.
                photoImage.setTag(target);

            } else {
                RequestBuilder requestBuilder = Glide.with(getApplicationContext()).load(file);
                requestBuilder.into(photoImage);
            }
        } else {
            // With no stored photo, photoName becomes empty, which saveData writes as an empty
            // photourl.
            photoName = "";
            photoNameText.setText("Tidak ada foto");
            photoImage.setImageResource(com.calnovik.onepama.R.drawable.ic_broken_image);
        }
    }

    /**
     * Posts the token and the whole record. On status true the record gets taskstatus 2 and
     * issubmitted 3, is saved, and the screen closes; taskstatus 2 is what onCreate reads to show
     * a record read-only. A false status shows the server remarks and leaves the row as saveData
     * saved it, with taskstatus 1. Transport failures and non-2xx codes offer a retry dialog.
     */
    public void submitData() {
        DateFormatter.showProgress(this, this.getResources().getString(com.calnovik.onepama.R.string.please_wait), "Submit Data...");
        ServiceOcc.getClient().SubmitOCCHD(securePreferences.getString("token"), formData).enqueue(new Callback<ClsReturnValue>() {
            @Override
            public void onFailure(Call<ClsReturnValue> call, Throwable throwable) {
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception ignored) {

                }
                ApiContainer.showLostDialog(Occhd.this, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        submitData();
                    }
                });
            }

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
                            formData.setTaskstatus(2);
                            formData.setIssubmitted(3);
                            formData.save();

                            new SnackbarHelper(Occhd.this, body.getRemarks(), "hijau");
                            finish();
                        } else {
                            new SnackbarHelper(Occhd.this, body.getRemarks(), "merah");
                        }
                    }
                } else {
                    ApiContainer.showLostDialog(Occhd.this, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            submitData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Dispatches on the tapped view's id; ids other than pick_date and pick_opr are ignored.
     */
    public void userTap(View view){
        int id = view.getId();
        if (id == R.id.pick_date) {
            new DatePickerDialog(Occhd.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    dateCalendar.set(Calendar.YEAR, year);
                    dateCalendar.set(Calendar.MONTH, month);
                    dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // saveData parses dateEdit with the yyyy-MM-dd pattern, so the text
                    // DateFormatter.format produces here must keep that pattern.
                    dateEdit.setText(DateFormatter.format(dateCalendar.getTime()));
                }
            }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.pick_opr) {
            // Each tap reloads every operator row and builds a new full-screen popup shown over
            // masterLayout.
            operators = SugarRecord.listAll(tbl_operator.class);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View inflate = layoutInflater.inflate(com.calnovik.onepama.R.layout.daftar_gl, null);
            operatorPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView closeButton = inflate.findViewById(com.calnovik.onepama.R.id.close);
            closeButton.setOnClickListener(new OccHdDismissListener(this));
            ImageView searchButton = inflate.findViewById(com.calnovik.onepama.R.id.search);
            EditText searchText = inflate.findViewById(com.calnovik.onepama.R.id.searchText);
            TextView titleText = inflate.findViewById(com.calnovik.onepama.R.id.txtTitle);
            RelativeLayout noData = inflate.findViewById(com.calnovik.onepama.R.id.no_data);
            titleText.setText("Data Operator");
            RecyclerView rvOprList = inflate.findViewById(com.calnovik.onepama.R.id.rv_gl);
            rvOprList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            // The list or the no-data view is chosen from the adapter's visibleOperators size
            // right after it is created; the adapter is given the number 3 as its third argument.
            operatorAdapter = new OperatorAdapter(this, operators, 3);
            rvOprList.setAdapter(operatorAdapter);
            if (operatorAdapter.visibleOperators.size() > 0) {
                rvOprList.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
            } else {
                rvOprList.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
            // The search button listener and the text watcher receive this activity, whose adapter
            // and popup are public fields.
            searchButton.setOnClickListener(new ShowOccHdEditListener(this, titleText, searchText));
            searchText.addTextChangedListener(new OccHdSearchWatcher(this));
            operatorPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Launches the camera only when some app handles the capture intent; otherwise nothing
     * happens. createImageFile runs first, saving the record and setting tempPhotoPath, and its
     * IOException is rethrown unchecked.
     */
    public static void openCamera(Occhd occhd) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(occhd.getPackageManager()) != null) {
            File file;
            try {
                file = occhd.createImageFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // output is the MediaStore.EXTRA_OUTPUT key. The FileProvider URI lets the camera app
            // write into this app's private pictures folder, and onActivityResult matches 111
            // again.
            intent.putExtra("output", FileProvider.getUriForFile(occhd, "com.calnovik.onepama.fileprovider", file));
            occhd.startActivityForResult(intent, 111);
        }
    }

    /**
     * Copies every widget into formData, then validates against the statuscuti rules and saves.
     * The record changes in memory before validation, so a refused save still leaves those values
     * in formData for the next attempt.
     */
    public void saveData(boolean isSubmit){

        // Missing location and loader extras are stored as a single dash.
        formData.setLocation(!TextUtils.isEmpty(location) ? location : "-");
        formData.setLoader(!TextUtils.isEmpty(loader) ? loader : "-");
        isRecommendation = isRekomendasi == 1 ? 1 : 0;

        // Intent extras take priority; the edit fields are read only when the matching extra is
        // null or empty.
        formData.setOprnrp(!TextUtils.isEmpty(nrpOperator) ? nrpOperator : nrpEdit.getText().toString());
        formData.setOperatorname(!TextUtils.isEmpty(nameOperator) ? nameOperator : nameEdit.getText().toString());
        formData.setDeptcode(!TextUtils.isEmpty(deptCode) ? deptCode : deptCodeEdit.getText().toString());
        // hiveperiod drops the dashes from dateEdit, turning yyyy-MM-dd into yyyyMMdd.
        formData.setHiveperiod(DateFormatter.convertDate("yyyy-MM-dd", "yyyyMMdd",dateEdit.getText().toString()));
        if (flag == 1) {
            formData.setInspectiondate(DateFormatter.convertDate("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss",dateEdit.getText().toString()));
        }

        formData.setDstrctcode(employee.getDistrict());
        formData.setPid(pid);

        formData.setIsrecommendation(isRecommendation);

        formData.setPicnrp(employee.getNrp());
        formData.setPicname(employee.getName());
        formData.setLocationname(locationEdit.getText().toString());
        formData.setCnunit(cnUnitEdit.getText().toString());

        formData.setShiftno(shiftNo);
        formData.setTotalshift(totalShift);

        formData.setEgi(egiEdit.getText().toString());

        formData.setP2h01(getRadioStatus(kelengkapanPengisianOk,kelengkapanPengisianNotOk));
        formData.setP2h02(getRadioStatus(pengetahuanUnitOk, pengetahuanUnitNotOk));
        formData.setP2h03(getRadioStatus(pengetahuanInstrumenOk, pengetahuanInstrumenNotOk));
        formData.setLoading01(getRadioStatus(pengambilanHaluanOk, pengambilanHaluanNotOk));
        formData.setLoading02(getRadioStatus(posisiUnitOk, posisiUnitNotOk));
        formData.setLoading03(getRadioStatus(posisiUnitAntriOk, posisiUnitAntriNotOk));
        formData.setLoading04(getRadioStatus(perhatianBebanOk, perhatianBebanNotOk));
        formData.setLoading05(getRadioStatus(kelengkapanPengisianLoadOk, kelengkapanPengisianLoadNotOk));
        formData.setHauling01(getRadioStatus(penggunaanSpeedOk, penggunaanSpeedNotOk));
        formData.setHauling02(getRadioStatus(penggunaanShiftOk, penggunaanShiftNotOk));
        formData.setHauling03(getRadioStatus(penyesuaianKecepatanOk, penyesuaianKecepatanNotOk));
        formData.setHauling04(getRadioStatus(penggunaanBrakeOk, penggunaanBrakeNotOk));
        formData.setHauling05(getRadioStatus(penggunaanSwitchOk, penggunaanSwitchNotOk));
        formData.setHauling06(getRadioStatus(jarakBeriringanOk, jarakBeriringanNotOk));
        formData.setHauling07(getRadioStatus(pengambilanHaluanBelokOk, pengambilanHaluanBelokNotOk));
        formData.setHauling08(getRadioStatus(keterampilanMengemudiOk, keterampilanMengemudiNotOk));
        formData.setHauling09(getRadioStatus(perhatianKondisiSekitarOk, perhatianKondisiSekitarNotOk));
        formData.setHauling10(getRadioStatus(cycleTimeOk, cycleTimeNotOk));
        formData.setDumping01(getRadioStatus(pengambilanHaluanDumpingOk, pengambilanHaluanDumpingNotOk));
        formData.setDumping02(getRadioStatus(posisiUnitDumpingOk, posisiUnitDumpingNotOk));
        formData.setDumping03(getRadioStatus(penggunaanBrakeDumpingOk, penggunaanBrakeDumpingNotOk));
        formData.setDumping04(getRadioStatus(jarakDumpingOk, jarakDumpingNotOk));
        formData.setDumping05(getRadioStatus(penggunaanRpmOk, penggunaanRpmNotOk));
        formData.setDumping06(getRadioStatus(prosedurMenurunkanVeselOk, prosedurMenurunkanVeselNotOk));
        formData.setApd01(getRadioStatus(memakaiSafetyOk, memakaiSafetyNotOk));
        formData.setApd02(getRadioStatus(memakaiPakaianKerjaOk, memakaiPakaianKerjaNotOk));
        formData.setApd03(getRadioStatus(merawatApdOk, merawatApdNotOk));
        formData.setNaikturun01(getRadioStatus(naikTurunUnitOk, naikTurunUnitNotOk));
        formData.setNaikturun02(getRadioStatus(menggunakanTitikTumpuOk, menggunakanTitikTumpuNotOk));
        formData.setNaikturun03(getRadioStatus(menggunakanPeganganOk, menggunakanPeganganNotOk));
        formData.setSaatoperasi01(getRadioStatus(menggunakanSafetyBeltOk, menggunakanSafetyBeltNotOk));
        formData.setSaatoperasi02(getRadioStatus(memberikanTandaKlaksonOk, memberikanTandaKlaksonNotOk));
        formData.setSaatoperasi03(getRadioStatus(memperhatikanAreaOk, memperhatikanAreaNotOk));
        formData.setSaatoperasi04(getRadioStatus(mengidentifikasiDeviasiOk, mengidentifikasiDeviasiNotOk));
        formData.setParkir01(getRadioStatus(posisiUnitRataOk, posisiUnitRataNotOk));
        formData.setParkir02(getRadioStatus(levelTransmisiOk, levelTransmisiNotOk));
        formData.setParkir03(getRadioStatus(parkirBrakeOk, parkirBrakeNotOk));
        // Three outcomes: a checked resultSwitch gives Competent; unchecked with statusCutiSwitch
        // on gives an empty result, which isFormEmpty ignores; unchecked otherwise gives Need
        // Improvement.
        formData.setResult(resultSwitch.isChecked() ? "Competent" : (statusCutiSwitch.isChecked() ? "" : "Need Improvement"));
        formData.setRemarks(remarksEdit.getText().toString());

        formData.setStatusdata(null);

        formData.setInputdate(DateFormatter.getCurrentDateTime());
        formData.setInputby(employee.getNrp());

        formData.setFlowstatus(2);
        formData.setStatuscuti(statusCutiSwitch.isChecked() ? 1 : 0);
        // saveData sets both record coordinates to 0.0; the finding's GPS text travels separately
        // in the temuan coordinate field.
        formData.setLatitude(0.0);
        formData.setLongitude(0.0);

        // taskstatus 1 and issubmitted 2 mark a locally saved record; submitData overwrites them
        // with 2 and 3 once the server accepts it.
        formData.setTaskstatus(1);
        formData.setIssubmitted(2);

        // The problem is kept only for a Competent result; otherwise it is reset to 0 and null.
        if (resultSwitch.isChecked()){
            formData.setProblem_id(problemId);
            formData.setProblem_desc(problemDesc);
        }else {
            formData.setProblem_id(0);
            formData.setProblem_desc(null);
        }

        // Finding and repair fields survive only for a Competent result with Environment checked
        // and problemId 2, filled earlier by fillTemuanData. In every other case all of them are
        // nulled, so the record carries no finding left from an earlier choice.
        if (!(resultSwitch.isChecked() && problemEnvironment.isChecked() && problemId == 2)) {
            formData.setId_ticket_sap(null);
            formData.setTemuan_tanggal(null);
            formData.setTemuan_jam(null);
            formData.setTemuan_jenis(null);
            formData.setTemuan_deskripsi(null);
            formData.setTemuan_kode_bahaya(null);
            formData.setTemuan_kategori(null);
            formData.setTemuan_lokasi_id(null);
            formData.setTemuan_koordinat_gps(null);
            formData.setTemuan_keterangan_lokasi(null);
            formData.setTemuan_pelaku_nrp(null);
            formData.setTemuan_pic_dept(null);
            formData.setIs_perbaikan_sendiri(null);
            formData.setPerbaikan_tanggal(null);
            formData.setPerbaikan_jam(null);
            formData.setPerbaikan_deskripsi(null);
            formData.setSource_data(null);
        }

        formData.setLastupdated(DateFormatter.getCurrentDateTime());
        // An empty photoName stores an empty photourl, which isFormComplete refuses and
        // isFormEmpty accepts.
        formData.setPhotourl(photoName);

        formData.setFlowstatus(2);

        // && binds tighter than ||, so the record is accepted when statuscuti is 0 and the form is
        // complete, or when it is 1 and the form is empty. A leave record goes straight to
        // submitData with no photo; otherwise uploadPhoto runs and calls submitData on success.
        if (isSubmit){
            if (formData.getStatuscuti() == 0 && isFormComplete() || formData.getStatuscuti() == 1 && isFormEmpty()) {
                formData.save();
                if (formData.getStatuscuti() == 1) {
                    submitData();
                } else {
                    uploadPhoto();
                }
            } else if (formData.getStatuscuti() == 1 && !isFormEmpty()) {
                // A leave record with anything filled in is refused, and the message states both
                // rules.
                new SnackbarHelper(this, "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi", "merah");
            } else if (formData.getStatuscuti() == 0 && !isFormComplete()) {
                new SnackbarHelper(this, "Mohon untuk mengisi semua data!", "merah");
            }
        }else {
            // Drafts follow the same rules but use isDraftComplete, which skips the photo; an
            // accepted draft is saved and the screen closes.
            if (formData.getStatuscuti() == 0 && isDraftComplete() || formData.getStatuscuti() == 1 && isFormEmpty()) {
                formData.save();
                finish();
            } else if (formData.getStatuscuti() == 1 && !isFormEmpty()) {
                new SnackbarHelper(this, "Data terisi namun status operator cuti. Cek kembali status cuti.\nJika status cuti YA maka data tidak boleh diisi\nJika status cuti TIDAK maka data harus diisi", "merah");
            } else if (formData.getStatuscuti() == 0 && !isDraftComplete()) {
                new SnackbarHelper(this, "Mohon untuk mengisi semua data!", "merah");
            }
        }
    }

    /**
     * Requires unit, EGI and location text, both shift numbers, every checklist item, a result and
     * remarks, and refuses a Competent result with problem id 0 when isRekomendasi is 1. Unlike
     * isFormComplete, it does not require a photo.
     */
    public boolean isDraftComplete() {
        return !TextUtils.isEmpty(formData.getCnunit()) && !TextUtils.isEmpty(formData.getEgi()) && !TextUtils.isEmpty(formData.getLocationname()) &&
                formData.getShiftno() != 0 && formData.getTotalshift() != 0 &&
                !TextUtils.isEmpty(formData.getP2h01()) && !TextUtils.isEmpty(formData.getP2h02()) && !TextUtils.isEmpty(formData.getP2h03()) &&
                !TextUtils.isEmpty(formData.getLoading01()) && !TextUtils.isEmpty(formData.getLoading02()) && !TextUtils.isEmpty(formData.getLoading03()) &&
                !TextUtils.isEmpty(formData.getLoading04()) && !TextUtils.isEmpty(formData.getLoading05()) &&
                !TextUtils.isEmpty(formData.getHauling01()) && !TextUtils.isEmpty(formData.getHauling02()) && !TextUtils.isEmpty(formData.getHauling03()) &&
                !TextUtils.isEmpty(formData.getHauling04()) && !TextUtils.isEmpty(formData.getHauling05()) && !TextUtils.isEmpty(formData.getHauling06()) &&
                !TextUtils.isEmpty(formData.getHauling07()) && !TextUtils.isEmpty(formData.getHauling08()) && !TextUtils.isEmpty(formData.getHauling09()) &&
                !TextUtils.isEmpty(formData.getHauling10()) &&
                !TextUtils.isEmpty(formData.getDumping01()) && !TextUtils.isEmpty(formData.getDumping02()) && !TextUtils.isEmpty(formData.getDumping03()) &&
                !TextUtils.isEmpty(formData.getDumping04()) && !TextUtils.isEmpty(formData.getDumping05()) && !TextUtils.isEmpty(formData.getDumping06()) &&
                !TextUtils.isEmpty(formData.getApd01()) && !TextUtils.isEmpty(formData.getApd02()) && !TextUtils.isEmpty(formData.getApd03()) &&
                !TextUtils.isEmpty(formData.getNaikturun01()) && !TextUtils.isEmpty(formData.getNaikturun02()) && !TextUtils.isEmpty(formData.getNaikturun03()) &&
                !TextUtils.isEmpty(formData.getSaatoperasi01()) && !TextUtils.isEmpty(formData.getSaatoperasi02()) && !TextUtils.isEmpty(formData.getSaatoperasi03()) &&
                !TextUtils.isEmpty(formData.getSaatoperasi04()) &&
                !TextUtils.isEmpty(formData.getParkir01()) && !TextUtils.isEmpty(formData.getParkir02()) && !TextUtils.isEmpty(formData.getParkir03()) &&
                !TextUtils.isEmpty(formData.getResult()) &&
                !(formData.getResult().equals("Competent") && (formData.getProblem_id() == 0 && isRekomendasi == 1)) &&
                !TextUtils.isEmpty(formData.getRemarks());
    }

}
