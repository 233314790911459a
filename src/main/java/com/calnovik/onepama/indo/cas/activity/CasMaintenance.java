/*
 * Form for entering or editing one maintenance record. onCreate binds the views and reads the
 * record's existing values from intent extras. It then starts a request for the category list and
 * wires the date, time and unit pickers. The "update" extra chooses the mode: "UPDATE" pre-fills
 * the form from the extras, and any other value leaves it empty. The save button leads to onClick,
 * which checks the fields in a fixed order and asks for confirmation; only after that does it
 * build a ClsCasMaintenance and enqueue the create request. Each network call sends the stored
 * "token" preference and hands this activity to its callback object.
 */
package com.calnovik.onepama.indo.cas.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.cas.model.ClsCasMaintenance;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.util.ApiContainer;
import app.cas.callback.MaintenanceCategoryCallback;
import app.cas.callback.MaintenanceSaveCallback;
import app.cas.callback.MaintenanceUnitCallback;
import app.auth.account.DateFormatter;
import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class CasMaintenance extends AppCompatActivity implements View.OnClickListener {

    /**
     * These strings are filled from intent extras in onCreate. The original* values seed the form
     * in update mode, and pid becomes the record id when an existing record is saved.
     * formattedDate is written by the date picker as yyyyMMdd text.
     */
    public String pid,updateMode,originalEquipNo,originalLocation,originalCategory,originalStatus,originalProblem,originalIdentification,originalCorrectiveAction,originalPic,originalDate,originalStartTime,originalEndTime,formattedDate;
    public EditText dateInput,startTimeInput,endTimeInput,unitInput,locationInput,egiInput,problemInput,identificationInput,actionInput,picInput;
    public String title;
    public Spinner categorySpinner, statusSpinner;
    /**
     * Each picker has its own calendar, so a dialog reopens on the last value chosen in it. All
     * three start at the current date and time.
     */
    public Calendar dateCalendar,startTimeCalendar,endTimeCalendar;
    public SecurePreferences preferences;
    public ArrayAdapter<String> spinnerAdapter,statusAdapter;
    public RelativeLayout dateLayout,startTimeLayout,endTimeLayout,unitLayout,masterLayout;
    public LinearLayout progressLayout;
    public Button saveButton,cancelButton;
    public MessageDialogHelper loadingDialog;
    public List<String> statusList = new ArrayList<>(),tempList = new ArrayList<>();
    public List<ClsItemGeneral> unitItems = new ArrayList<>();

    @Override
    public void attachBaseContext(Context paramContext) {
        super.attachBaseContext(paramContext);
        // SplitCompat.installActivity makes the installed split modules' code and resources
        // available to this activity. It runs right after the base context is attached, so they
        // can be reached from onCreate on.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        setContentView(R.layout.activity_cas_maintenance);
        preferences = new SecurePreferences(this);
        title = "Input Maintenance";
        DateFormatter.formatDate(new Date(),"yyyy-MM-dd");
        dateCalendar = Calendar.getInstance();
        startTimeCalendar = Calendar.getInstance();
        endTimeCalendar = Calendar.getInstance();
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
        }

        categorySpinner = this.findViewById(R.id.spn_jeniskerusakan);
        statusSpinner = this.findViewById(R.id.spn_Status);
        unitInput = this.findViewById(R.id.edt_unit);
        egiInput = this.findViewById(R.id.edt_egi);
        dateInput = this.findViewById(R.id.edt_tanggal);
        startTimeInput = this.findViewById(R.id.edt_awal);
        endTimeInput = this.findViewById(R.id.edt_akhir);
        locationInput = this.findViewById(R.id.edt_Lokasi);
        startTimeLayout = this.findViewById(R.id.pickWktAwal);
        endTimeLayout = this.findViewById(R.id.pickWktAkhir);

        problemInput = this.findViewById(R.id.edt_Problem);
        identificationInput = this.findViewById(R.id.edt_Identifikasi);
        actionInput = this.findViewById(R.id.edt_Action);
        picInput = this.findViewById(R.id.edt_pic);
        progressLayout = this.findViewById(R.id.lnr_prgs_master);
        masterLayout = this.findViewById(R.id.rlt_master);
        dateLayout = this.findViewById(R.id.rlt_tgl);

        loadingDialog = new MessageDialogHelper(this);
        unitLayout = this.findViewById(R.id.pickUnit);

        saveButton = this.findViewById(R.id.btn_save);
        cancelButton = this.findViewById(R.id.btn_cancel);

        // The order of this fixed list sets the spinner index of each status, for example "Open"
        // is 0 and "Closed" is 3.
        List<String> statusOptions = java.util.Arrays.asList("Open","Pending","Continue","Closed");

        // getStringExtra returns null for an absent key, and updateMode.equals is called on this
        // value further down. Every caller must therefore pass "update"; CasMenu passes "INPUT".
        updateMode = this.getIntent().getStringExtra("update");
        pid = this.getIntent().getStringExtra("pid");
        originalEquipNo = this.getIntent().getStringExtra("equip_no");
        originalDate = this.getIntent().getStringExtra("tanggal");
        originalStartTime = this.getIntent().getStringExtra("jam_awal");
        originalEndTime =  this.getIntent().getStringExtra("jam_akhir");
        originalCategory = this.getIntent().getStringExtra("category");
        originalLocation = this.getIntent().getStringExtra("lokasi");
        originalProblem = this.getIntent().getStringExtra("problem");
        originalIdentification = this.getIntent().getStringExtra("identification");
        originalCorrectiveAction = this.getIntent().getStringExtra("corrective_action");
        originalStatus = this.getIntent().getStringExtra("status_pica");
        originalPic = this.getIntent().getStringExtra("pic");

        // The progress panel is shown before the category request is enqueued.
        progressLayout.setVisibility(View.VISIBLE);

        // The category list is fetched asynchronously. MaintenanceCategoryCallback receives this
        // activity, so the result is handled outside onCreate.
        DateFormatter.api().getCategory(preferences.getString("token")).enqueue(new MaintenanceCategoryCallback(this));

        // The status adapter is attached before the update block below. It has to be in place so
        // that getPosition can find the stored status.
        statusAdapter = new ArrayAdapter<>(this, R.layout.item_spinner3, statusOptions);
        statusAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        // Update mode copies every stored value into its field, so saving unchanged input sends
        // the same values back.
        if(updateMode.equals("UPDATE")){
            unitInput.setText(originalEquipNo);
            dateInput.setText(originalDate);
            problemInput.setText(originalProblem);
            identificationInput.setText(originalIdentification);
            actionInput.setText(originalCorrectiveAction);
            picInput.setText(originalPic);
            locationInput.setText(originalLocation);
            startTimeInput.setText(originalStartTime);
            endTimeInput.setText(originalEndTime);
            // getPosition returns the index of the matching string in statusOptions, so "Pending"
            // selects position 1.
            ArrayAdapter<String> yourAdap = (ArrayAdapter<String>) statusSpinner.getAdapter(); //cast to an ArrayAdapter
            statusSpinner.setSelection(yourAdap.getPosition(originalStatus));
        }

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        dateLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // The dialog opens on dateCalendar's current date. On confirm, it stores the
                // chosen day in that calendar and shows it as yyyy-MM-dd. Locale.US keeps the
                // digits and separators fixed whatever the device language is.
                DatePickerDialog datePickerDialog = new DatePickerDialog(CasMaintenance.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        dateCalendar.set(Calendar.YEAR, year);
                        dateCalendar.set(Calendar.MONTH, monthOfYear);
                        dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        dateInput.setText(sdf.format(dateCalendar.getTime()));
                        // formattedDate holds the same day re-parsed into yyyyMMdd, so it has the
                        // dashes removed.
                        formattedDate = DateFormatter.convertFormat("yyyy-MM-dd","yyyyMMdd",sdf.format(dateCalendar.getTime()));
                    }

                }, dateCalendar
                        .get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                        dateCalendar.get(Calendar.DAY_OF_MONTH));

                // The earliest selectable date is 100 days before today. It is computed on a
                // separate calendar so dateCalendar keeps the date the dialog opens on.
                Calendar minCalendar = Calendar.getInstance();
                minCalendar.add(Calendar.DAY_OF_YEAR,-100);
                DatePicker dp = datePickerDialog.getDatePicker();
                dp.setMinDate(minCalendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        startTimeLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // The dialog starts at the last chosen start time and uses a 24-hour clock if the
                // device does. The field text is always HH:mm, so hour 9 and minute 5 become
                // "09:05".
                TimePickerDialog timePickerDialog = new TimePickerDialog(CasMaintenance.this,R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        startTimeCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
                        startTimeCalendar.set(Calendar.MINUTE,minute);
                        startTimeInput.setText(new SimpleDateFormat("HH:mm", Locale.US).format(startTimeCalendar.getTime()));

                    }
                },startTimeCalendar.get(Calendar.HOUR_OF_DAY),startTimeCalendar.get(Calendar.MINUTE),DateFormat.is24HourFormat(CasMaintenance.this));
                timePickerDialog.show();
            }
        });

        endTimeLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // Works like the start-time picker but keeps its own calendar. The end time is
                // never compared with the start time.
                TimePickerDialog timePickerDialog = new TimePickerDialog(CasMaintenance.this,R.style.DatePickerTheme,new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        endTimeCalendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
                        endTimeCalendar.set(Calendar.MINUTE,minute);
                        endTimeInput.setText(new SimpleDateFormat("HH:mm", Locale.US).format(endTimeCalendar.getTime()));

                    }
                },endTimeCalendar.get(Calendar.HOUR_OF_DAY),endTimeCalendar.get(Calendar.MINUTE),DateFormat.is24HourFormat(CasMaintenance.this));
                timePickerDialog.show();
            }
        });

        this.unitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The loading dialog is shown before the unit request is enqueued.
                // MaintenanceUnitCallback receives this activity to deal with the response.
                loadingDialog.show("Mohon Tunggu", "Mengambil data Unit...");

                DateFormatter.api().getCasLastUploadAll(preferences.getString("token")).enqueue(new MaintenanceUnitCallback(CasMaintenance.this));
            }
        });
    }

    @Override
    public void onClick(View paramView) {
        String errMsg = "";
        switch (paramView.getId()) {
            case R.id.btn_save:
                // Only the first empty field, checked in this order, is reported and focused.
                // Because the text is trimmed, a field holding only spaces counts as empty.
                if (TextUtils.isEmpty(unitInput.getText().toString().trim())) {
                    unitInput.requestFocus();
                    errMsg = "Please input Unit";
                } else if (TextUtils.isEmpty(dateInput.getText().toString().trim())) {
                    dateInput.requestFocus();
                    errMsg = "Please input Tanggal";
                } else if (TextUtils.isEmpty(problemInput.getText().toString().trim())) {
                    problemInput.requestFocus();
                    errMsg = "Please input Problem";
                } else if (TextUtils.isEmpty(identificationInput.getText().toString().trim())) {
                    identificationInput.requestFocus();
                    errMsg = "Please input Identifikasi";
                } else if (TextUtils.isEmpty(actionInput.getText().toString().trim())) {
                    actionInput.requestFocus();
                    errMsg = "Please input Action";
                } else if (TextUtils.isEmpty(picInput.getText().toString().trim())) {
                    picInput.requestFocus();
                    errMsg = "Please input pic";
                }else if(TextUtils.isEmpty(locationInput.getText().toString().trim())) {
                    locationInput.requestFocus();
                    errMsg = "Please input lokasi";
                }else if(TextUtils.isEmpty(startTimeInput.getText().toString().trim())) {
                    startTimeInput.requestFocus();
                    errMsg = "Please input jam awal";
                }else if(TextUtils.isEmpty(endTimeInput.getText().toString().trim())) {
                    endTimeInput.requestFocus();
                    errMsg = "Please input jam akihr";
                }

                // Any message stops the save here, so the confirmation dialog never appears while
                // a required field is blank.
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String alertMsg = "Are you sure the data is correct?";

                    // This runs only when the user confirms. All field values are read at that
                    // moment, not when the save button was pressed.
                    SweetAlertDialog.OnSweetClickListener dialogClickListener = new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            progressLayout.setVisibility(View.VISIBLE);
                            ClsCasMaintenance newData = new ClsCasMaintenance();
                            // A new record gets a random UUID as its id. In update mode that id is
                            // replaced by the pid extra, so the request carries the existing
                            // record's id.
                            newData.setPid(UUID.randomUUID().toString());
                            if(updateMode.equals("UPDATE")){
                                newData.setPid(pid);
                            }
                            newData.setTanggal(dateInput.getText().toString());
                            newData.setJam_awal(startTimeInput.getText().toString());
                            newData.setJam_akhir(endTimeInput.getText().toString());
                            newData.setEquip_no(unitInput.getText().toString());
                            newData.setLokasi(locationInput.getText().toString());
                            // Category and status take whatever each spinner currently has
                            // selected.
                            newData.setCategory(categorySpinner.getSelectedItem().toString());
                            newData.setStatus_pica(statusSpinner.getSelectedItem().toString());
                            newData.setProblem(problemInput.getText().toString());
                            newData.setIdentification(identificationInput.getText().toString());
                            newData.setCorrective_action(actionInput.getText().toString());
                            newData.setPic(picInput.getText().toString());

                            // The create request is used for both new and updated records.
                            // MaintenanceSaveCallback receives this activity.
                            DateFormatter.api().createCasMaintenance(preferences.getString("token"),newData).enqueue(new MaintenanceSaveCallback(CasMaintenance.this));
                        }
                    };
                    ApiContainer.showConfirmDialog(this, "Confirm", alertMsg
                            , "Yes", "No", dialogClickListener);
                    // The if branch returns and this break ends the else branch. Neither path
                    // falls into the cancel case, which would close the screen.
                    break;
                }

            case R.id.btn_cancel:
                // Cancel closes the screen without saving.
                finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        // The Up arrow in the action bar closes this screen the same way cancel does.
        if (paramMenuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
}
