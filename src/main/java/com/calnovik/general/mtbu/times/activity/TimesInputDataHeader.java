/*
 * Collects a timesheet header (date, unit, shift and starting hour-meter values) and sends it as a
 * production record. When the launching intent has no date, the date defaults to yesterday for
 * hours 0–7 and to today otherwise. The Next button calls fetchLastHm, which enqueues a check
 * handled by HeaderFtwCallback. saveProduksi builds a production code, updates the local timesheet
 * tables through SugarRecord and posts a ClsTimesTProduksi, with HeaderSaveCallback handling the
 * reply. Picking a date fills HM awal with the unit's last end reading. The static entry points
 * take the activity, and the static instance field exposes the live activity, so listeners and
 * callbacks in other classes drive the screen through its public fields.
 */
package com.calnovik.general.mtbu.times.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.times.adapter.UnitPickAdapter;
import app.core.feature.general.times.listener.ApprovalTaskAdapter;
import app.times.listener.HeaderFtwCallback;
import app.times.listener.HeaderSaveCallback;
import app.core.feature.general.times.listener.HeaderSearchListener;
import app.times.listener.HeaderSpinnerListener;
import app.times.listener.InputHeaderDismissListener;
import app.times.listener.InputHeaderSearchWatcher;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import com.orm.SugarRecord;
import com.calnovik.general.model.ClsFTWReturnValue;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.model.ClsTimesDefaultValue;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksi;
import com.calnovik.general.mtbu.times.model.ClsTimesTProduksiDetail;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_produksi;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;
import com.calnovik.onepama.table.general.tbl_times_r_shift;
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesInputDataHeader extends AppCompatActivity {

    public View datePickView;
    public Calendar calendar;
    /**
     * Holds "1" from the moment the unit popup is opened; while it is "1", onBackPressed ignores
     * the Back key.
     */
    public String pickerState;
    public EditText tanggalEdit;
    public EditText hmAwalEdit;
    public EditText hmtAwalEdit;
    public EditText hmdAwalEdit;
    public Button nextButton;

    public RelativeLayout masterLayout,pickUnitLayout;

    /**
     * Kept in a field so that the dismiss listener, which is given this activity, can reach the
     * popup.
     */
    public PopupWindow unitPopup;

    public EditText unitEdit;
    public Spinner shiftSpinner;
    /**
     * Loaded from the local shift table in onCreate and used to build the shift spinner's entries.
     */
    public List<tbl_times_r_shift> shiftList = new ArrayList<>();

    /**
     * Reloaded from the local unit table each time the unit popup opens.
     */
    public List<tbl_times_r_unit> unitList = new ArrayList<>();

    public ArrayAdapter<String> shiftAdapter;

    public LinearLayout drillLayout;
    public ProgressDialog progressDialog;

    public SharedPreferences prefs;

    /**
     * Reloaded from the local table inside saveProduksi before any comparison, so its earlier
     * contents are not used.
     */
    public List<tbl_times_my_timesheet> timesheetList = new ArrayList<>();

    /**
     * Built in saveProduksi from the first two characters of the district, tanggalValue, the shift
     * and the unit; it is stored on both the local row and the server record.
     */
    public String produksiKode;

    public String pendingValue;

    public String extraValue;

    @Override
    public void onBackPressed() {
        // Needs pickerState to be non-null; onCreate sets it to "0" before the user can press
        // Back.
        if (!pickerState.equals("1")) {
            super.onBackPressed();
        }
    }

    public ClsTimesTProduksiDetail produksiDetail = new ClsTimesTProduksiDetail();

    /**
     * Shift name taken from the intent and used only to preselect the spinner.
     */
    public String shift;

    /**
     * Computed when the object is constructed, as a value from 0 to 23, and used to choose the
     * default date.
     */
    public Integer currentHour = Integer.parseInt(DateFormatter.format(new Date(), "HH"));
    public String tanggalValue;

    /**
     * Static reference to the live activity. onDestroy clears it only when it still points at this
     * object, so an older instance being destroyed does not clear a newer one.
     */
    public static TimesInputDataHeader instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_input_data_header);

        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        instance = this;

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
            ViewUtils.configureActionBarWithTitle(actionBar,true,true,"Input Data IM Times");
        }

        // Initiate components
        masterLayout= findViewById(R.id.rlt_master);

        datePickView = findViewById(R.id.datePick1);
        tanggalEdit = findViewById(R.id.edttglawal);
        hmAwalEdit = findViewById(R.id.edt_hm_awal);
        hmtAwalEdit = findViewById(R.id.edt_hmt_awal);
        hmdAwalEdit = findViewById(R.id.edt_hmd_awal);
        nextButton = findViewById(R.id.btn_next);
        unitEdit = findViewById(R.id.edt_unit);
        pickUnitLayout= findViewById(R.id.pick_unit);

        shiftSpinner = findViewById(R.id.spn_shift);
        drillLayout = findViewById(R.id.lnr_drill);

        calendar = Calendar.getInstance();
        // Back navigation is allowed until the unit popup is opened.
        pickerState = "0";

        // Hidden at start; the unit watcher decides whether it is shown again after each edit of
        // the unit text.
        drillLayout.setVisibility(View.GONE);

        unitEdit.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (unitEdit.getText().toString().toLowerCase().contains("")) {
                                                    drillLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    drillLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        }
        );

        //Default Date
        String defaultDateDisp = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        // The second format is the one kept in tanggalValue; the dd-MMM-yyyy string is only for
        // display.
        String defaultDate = DateFormatter.format(new Date(), "");

        try{
            // Hours 0 to 7 count toward the previous day. For example, at hour 3 the default is
            // yesterday, and at hour 8 it is today.
            if (currentHour >= 0 && currentHour <= 7) {
                Date today = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);
                // Calendar.add rolls months and years over, so the first day of a month goes back
                // to the last day of the previous month.
                cal.add(Calendar.DATE, -1);
                Date yesterday= cal.getTime();
                defaultDateDisp = DateFormatter.format(yesterday, "dd-MMM-yyyy");
                defaultDate = DateFormatter.format(yesterday, "");
            } else {
                defaultDateDisp =DateFormatter.format(new Date(), "dd-MMM-yyyy");
                defaultDate=DateFormatter.format(new Date(), "");
            }
        } catch (Exception e){
            defaultDateDisp = ViewUtils.formatNowString("dd-MMM-yyyy");
            defaultDate=ViewUtils.formatNowString("");
        }

        progressDialog = new ProgressDialog(this);


        Intent intntIsi = null;
        // Prefills the form from the intent. The hmt and hmd values are read in a separate try
        // block, so a failure here does not stop them from loading.
        try{
            intntIsi = getIntent();
            tanggalEdit.setText(intntIsi.getStringExtra("tanggal"));
            tanggalValue=intntIsi.getStringExtra("tanggal");
            unitEdit.setText(intntIsi.getStringExtra("unit"));
            hmAwalEdit.setText(intntIsi.getStringExtra("hmawal"));
            shift=intntIsi.getStringExtra("shift");
        }
        catch (Exception e){

        }
        try{
            intntIsi = getIntent();
            hmtAwalEdit.setText(intntIsi.getStringExtra("hmtawal"));
            hmdAwalEdit.setText(intntIsi.getStringExtra("hmdawal"));
        }
        catch (Exception e){

        }

        // The default date is used only when the intent left the date field empty; otherwise
        // tanggalValue keeps the intent's value.
        if(ViewUtils.textEquals(tanggalEdit,"")){
            tanggalEdit.setText(defaultDateDisp);
            tanggalValue=defaultDate.toString();
        }


        // The dialog opens on calendar, which starts at the current time and not at the default
        // date shown in the field.
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(TimesInputDataHeader.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        updateLabel();
                        // Runs after updateLabel, once the new date has been applied, and replaces
                        // HM awal with the server's last end reading for the unit.
                        loadHmAkhir();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });





        // Spinner shift
        shiftList = SugarRecord.listAll(tbl_times_r_shift.class);
        // When the local shift table is empty, no adapter or listener is attached and the spinner
        // has no items.
        if(shiftList.size()>0){
            ArrayList<String> spinnerArray = new ArrayList<String>();
            for(tbl_times_r_shift shift : shiftList){
                spinnerArray.add(shift.getShift());
            }

            shiftAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, spinnerArray);
            shiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            shiftSpinner.setAdapter(shiftAdapter);
            try{
                // indexOf gives -1 when shift is null or not in the list; any exception from
                // setSelection is ignored.
                shiftSpinner.setSelection(spinnerArray.indexOf(shift));
            }catch (Exception e){
            }

            // HeaderSpinnerListener receives the activity, so it can reach all of the form's
            // public fields.
            shiftSpinner.setOnItemSelectedListener(new HeaderSpinnerListener(this));

        }


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Next button does not save directly; it first starts the server check in
                // fetchLastHm.
                fetchLastHm(TimesInputDataHeader.this);
            }
        });

        pickUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the Back key while the popup is shown.
                pickerState="1";
                unitList = SugarRecord.listAll(tbl_times_r_unit.class);

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // The popup fills the whole window, covering the form.
                unitPopup = new PopupWindow(
                        layout,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);


                ImageView closeImageView = layout.findViewById(R.id.close);
                // The close icon and the check icon use the same dismiss listener.
                closeImageView.setOnClickListener(new InputHeaderDismissListener(TimesInputDataHeader.this));

                ImageView iconImg = layout.findViewById(R.id.search);
                EditText pickUnitEdit = layout.findViewById(R.id.searchText);
                ImageView checkImg = layout.findViewById(R.id.check);
                TextView txtJudul = layout.findViewById(R.id.txtTitle);
                txtJudul.setText("Pilih Unit");

                RecyclerView unitRecycler = layout.findViewById(R.id.rv_gl);
                LinearLayoutManager layoutManager = new LinearLayoutManager(TimesInputDataHeader.this, RecyclerView.VERTICAL, false);
                unitRecycler.setLayoutManager(layoutManager);

                // Shows the unit rows just loaded; the search watcher narrows this same adapter.
                UnitPickAdapter unitPickAdapter = new UnitPickAdapter(TimesInputDataHeader.this, unitList);
                unitRecycler.setAdapter(unitPickAdapter);
                iconImg.setOnClickListener(new HeaderSearchListener(TimesInputDataHeader.this, txtJudul, pickUnitEdit));
                checkImg.setOnClickListener(new InputHeaderDismissListener(TimesInputDataHeader.this));

                pickUnitEdit.addTextChangedListener(new InputHeaderSearchWatcher(TimesInputDataHeader.this, unitPickAdapter));

                // Shown centred over masterLayout, which is used only as the anchor window.
                unitPopup.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);
            }
        });
    }

    /**
     * Reads the unit text and enqueues the server check with the stored token. Any exception while
     * building or enqueuing the call is swallowed, so pressing Next then does nothing visible.
     */
    public static void fetchLastHm(TimesInputDataHeader activity) {
        try {
            String unit = activity.unitEdit.getText().toString();
            Call<ClsFTWReturnValue> headers = ApiContainer.createAuthService().isHasHMNullTimesAzure(activity.prefs.getString("token", ""), unit);
            headers.enqueue(new HeaderFtwCallback(activity));
        } catch (Exception e) {
        }
    }

    /**
     * Saves locally and remotely only when HM awal is not empty; otherwise it shows an alert and
     * returns. It needs a selected shift, so the shift table must have had rows.
     */
    public static void saveProduksi(TimesInputDataHeader activity){


        if (ViewUtils.textEquals(activity.hmAwalEdit, "")){
            ApiContainer.showAlertPlain(activity,"Info","Pastikan HM awal diisi!",R.drawable.ic_alert_outline);
        }  else {

            // The district must have at least two characters, or substring throws before the
            // progress dialog appears.
            activity.produksiKode = ViewUtils.concatFourD(activity.prefs.getString("district", "").substring(0, 2),
                    activity.tanggalValue, activity.shiftSpinner.getSelectedItem().toString(), activity.unitEdit.getText().toString());
            activity.progressDialog.setMessage("Please Wait....");
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setCanceledOnTouchOutside(false);
            // The dialog is not dismissed in this method.
            activity.progressDialog.show();
            //Save Timesheet To Local
            activity.timesheetList = SugarRecord.listAll(tbl_times_my_timesheet.class);
            Double hmAwal;
            String uuid;
            List<tbl_times_my_timesheet> tr = new ArrayList<>();

            //Tr Timesheet Finish
            tbl_times_my_timesheet ts = new tbl_times_my_timesheet();
            ts.setUnit(activity.unitEdit.getText().toString());
            ts.setTanggal(activity.tanggalValue);
            ts.setShift(activity.shiftSpinner.getSelectedItem().toString());
            // One id links the local timesheet row and the server record, which are both given it
            // as pid.
            uuid = UUID.randomUUID().toString();

            // ts is never saved; it only makes tr non-empty when the local table has no rows, so
            // the first save always writes a row.
            if(activity.timesheetList.size()<1){
                tr.add(ts);
            }

            // tr collects the stored rows where any of the unit, date or shift comparisons fails.
            // A new row is written only when tr is non-empty. For example, a table holding one row
            // for another unit gives tr size 1 and a save, while a table holding only this unit,
            // date and shift gives size 0 and no new row.
            for(tbl_times_my_timesheet t : activity.timesheetList){
                String unit=t.getUnit();
                // Each stored row must have a non-null date, or equals throws.
                if(!(ViewUtils.textEqualsReversed(activity.unitEdit,unit))||!(t.getTanggal().equals(activity.tanggalValue))||!(ViewUtils.spinnerEqualsReversed(activity.shiftSpinner,t.getShift()))){
                    tr.add(t);
                }
            }

            if(tr.size()>0){
                tbl_times_my_timesheet Timesheet = new tbl_times_my_timesheet();
                Timesheet.setPid(uuid);
                Timesheet.setDistrict(activity.prefs.getString("district",""));
                Timesheet.setSync_flag(0);
                Timesheet.setSync_remark("Local");
                Timesheet.setProduksiKode(activity.produksiKode);

                Timesheet.setTanggal(activity.tanggalValue);
                Timesheet.setUnit(activity.unitEdit.getText().toString());
                Timesheet.setShift(activity.shiftSpinner.getSelectedItem().toString());

                // Text that is not a number, such as "12a", throws here, and nothing in this
                // method catches it.
                hmAwal= Double.valueOf(activity.hmAwalEdit.getText().toString());
                Timesheet.setHm_awal(hmAwal);

                // After the save, the rows are reloaded (now including the new one), the new
                // object is appended again, the produksi table is cleared, and the whole list is
                // saved in one transaction.
                Timesheet.save();

                activity.timesheetList = SugarRecord.listAll(tbl_times_my_timesheet.class);
                activity.timesheetList.add(Timesheet);

                SugarRecord.deleteAll(tbl_times_my_produksi.class);
                SugarRecord.saveInTx(activity.timesheetList);
            }


            ClsTimesTProduksi produksi = new ClsTimesTProduksi();
            produksi.setPid(uuid);
            produksi.setTanggal(activity.tanggalValue);
            produksi.setUnit(activity.unitEdit.getText().toString());
            produksi.setShift(activity.shiftSpinner.getSelectedItem().toString());
            // Each value stays at 0.0 if its field fails to parse.
            Double hmAKhir = 0.0, hmdAkhir = 0.0,hmtAkhir=0.0;
            try {
                // Each parse has its own try block, so bad text in one field zeroes only that
                // value; for example, hmd "abc" gives 0.0 while the others still parse.
                hmAKhir = Double.valueOf(activity.hmAwalEdit.getText().toString());
            }catch (Exception e){
            }
            produksi.setHm_awal(hmAKhir);

            try {
                hmdAkhir = Double.valueOf(activity.hmdAwalEdit.getText().toString());
            }catch (Exception e){
            }
            produksi.setHm_awal(hmAKhir);
            try {
                hmtAkhir = Double.valueOf(activity.hmtAwalEdit.getText().toString());
            }catch (Exception e){
            }
            produksi.setHm_awal(hmAKhir);

            try {
                produksi.setHmd_awal(hmdAkhir);
                produksi.setHmt_awal(hmtAkhir);
            } catch (Exception e){

            }

            produksi.setProduksiKode(activity.produksiKode);

            // The reply is handled by HeaderSaveCallback, which receives the activity.
            Call<ReturnValue> callSaveHeader = ApiContainer.createAuthService().saveProduksi(activity.prefs.getString("token", ""), produksi);
            callSaveHeader.enqueue(new HeaderSaveCallback(activity));
        }
    }

    /**
     * Shows the picked date as dd-MMM-yyyy in English and stores a second formatting of it in
     * tanggalValue, which is the value sent to the server and used in the production code.
     */
    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        tanggalEdit.setText(sdf.format(calendar.getTime()));
        myFormat = "";
        sdf = new SimpleDateFormat(myFormat, Locale.US);
        tanggalValue=ViewUtils.formatCalendar(calendar,sdf);
    }

    /**
     * Shows a progress dialog, clears HM awal and asks the server for the unit's last production
     * end. Every failure, non-success and success path dismisses the dialog.
     */
    public void loadHmAkhir() {
        progressDialog.setMessage("Please Wait....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        hmAwalEdit.setText("");
        try {
            hmAwalEdit.setText("");
            Call<ClsTimesTProduksi> callSaveHeader = ApiContainer.createAuthService().getProduksiEndTime(prefs.getString("token", ""), unitEdit.getText().toString());
            callSaveHeader.enqueue(new Callback<ClsTimesTProduksi>() {
                @Override
                public void onFailure(Call<ClsTimesTProduksi> call, Throwable t) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ClsTimesTProduksi> call, Response<ClsTimesTProduksi> response) {
                    if (response.isSuccessful()) {
                        try {
                            ClsTimesTProduksi hmMe = response.body();
                            try{
                                hmAwalEdit.setText(hmMe.getHm_akhir().toString());
                                progressDialog.dismiss();
                            } catch (Exception e){
                            }

                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    } else {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Static so that callbacks holding the activity can warn that the unit's previous timesheet is
     * still open.
     */
    public static void showOpenWarning(TimesInputDataHeader instance) {
        ApiContainer.showAlertPlain(
                instance,
                "Perhatian",
                "Timeshet Sebelumnya di unit ini masih open !.",
                R.drawable.ic_alert_outline);
    }

    /**
     * Requests default values for the current unit and selected shift and hands the reply to
     * ApprovalTaskAdapter. The call is built outside the try block, so an empty shift spinner
     * makes getSelectedItem return null and throw before any request is made.
     */
    public static void loadDefaultValue(TimesInputDataHeader activity) {
        Call<ClsTimesDefaultValue> call = ApiContainer.createAuthService()
                .readDefaultValueAzure(activity.prefs.getString("token", ""),
                        activity.unitEdit.getText().toString(),activity.shiftSpinner.getSelectedItem().toString());
        try {
            call.enqueue(new ApprovalTaskAdapter(activity));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points to this activity.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
