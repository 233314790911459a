/*
 * Collects one unit entry (an LV or bus category, passenger list, passenger count, destination and
 * departure time) and sends it as a ClsAlter to the authenticated service. onCreate reads the
 * intent extras, binds the views and starts two asynchronous loads, the passenger list and the
 * unit list, each using the token saved in shared preferences. The add button checks the fields
 * and asks for confirmation; the "Yes" handler receives the activity, and the static submitAlter
 * reads the widgets back from it. The static instance and the public fields let the helper
 * listeners and callbacks work on the live screen. popupShown is "1" once the passenger popup has
 * been opened, and back presses are ignored while it holds that value.
 */
package com.calnovik.general.mtbu.alter.activity;

import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import h.x.i.q6.alter.ClearFieldsClick;
import h.x.i.q6.alter.FlagTakeCallback;
import h.x.i.q6.alter.PenumpangCallback;
import h.x.i.q6.alter.RestoreTextClick;
import h.x.i.q6.alter.SearchTextWatcher;
import h.x.i.q6.alter.ToggleEditClick;
import h.x.i.q6.alter.UnitActionClick;
import h.x.i.q6.alter.UnitSpinnerCallback;
import app.ui.list.PassengerAdapter;
import app.meeting.adapter.AbsenceAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.presensi_mobile.model.ClsAbsen;
import com.calnovik.general.model.ClsAlter;
import com.calnovik.general.model.ClsAlterListPenumpang;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class InputUnitAlter extends AppCompatActivity {

    public static InputUnitAlter instance;

    public EditText passengerField, passengerCountField, destinationField, departureTimeField, nameField, institutionField;
    public Spinner statusSpinner, categorySpinner;
    public TextView infoText, locationText;
    public RecyclerView memberRecyclerView;
    public Button addPassengerButton, removePassengerButton, addButton;
    public AbsenceAdapter memberAdapter;
    public String meetingId, detailId;

    public String location;
    public String flag;
    public List<ClsAbsen> members = new ArrayList<>();
    public ClsAbsen member = new ClsAbsen();
    /**
     * Holds the string "0" or "1" rather than a boolean; onBackPressed compares it to "1", so it
     * must be non-null before the first back press.
     */
    public String popupShown;

    public SessionChecker loader;
    public ArrayAdapter<String> statusAdapter, dropdownAdapter;
    public RelativeLayout masterLayout;
    public PopupWindow popupWindow;
    public SharedPreferences preferences;

    public Calendar calendar;
    public View datePickView;
    /**
     * Intent extra "action", 0 when absent; the value 2 switches the screen to update mode for an
     * existing member.
     */
    public int action;

    /**
     * Not assigned anywhere in this class; each opening of the passenger popup hands its current
     * value to a new PassengerAdapter.
     */
    public List<ClsAlterListPenumpang> passengerList;

    public InputUnitAlter() {
        new ArrayList<>();
        new ClsAbsen();
    }

    /**
     * Builds the request from whatever the widgets show at call time. If the status spinner shows
     * "LV", the category goes into nama_lv, otherwise into nama_bus, so the other name is left
     * unset. For example, status "Bus" with category X calls setNama_bus(X) only. The bendera
     * value is taken from infoText, which onCreate fills from the "bendera" extra.
     */
    public static void submitAlter(InputUnitAlter activity) {
        ClsAlter modelAlter = new ClsAlter();
        if (activity.statusSpinner.getSelectedItem().toString().equals("LV")) {
            modelAlter.setNama_lv(String.valueOf(activity.categorySpinner.getSelectedItem().toString()));
        } else {
            modelAlter.setNama_bus(String.valueOf(activity.categorySpinner.getSelectedItem().toString()));
        }
        modelAlter.setLokasi(String.valueOf(activity.locationText.getText().toString()));
        modelAlter.setJumlahpenumpang(String.valueOf(activity.passengerCountField.getText().toString()));
        modelAlter.setEstkeluar(String.valueOf(activity.departureTimeField.getText().toString()));
        modelAlter.setListpenumpang(String.valueOf(activity.passengerField.getText().toString()));
        modelAlter.setBendera(String.valueOf(activity.infoText.getText().toString()));
        modelAlter.setTujuan(String.valueOf(activity.destinationField.getText().toString()));
        // The dialog is handed to FlagTakeCallback, so closing it is left to that callback once
        // the request finishes.
        ProgressDialog loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        ((ProgressBar) loadingDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // Reads the token from shared preferences and sends an empty string when none is stored.
        ApiContainer.createAuthService().AddAlterno(activity.preferences.getString("token", ""), modelAlter)
                .enqueue(new FlagTakeCallback(activity, loadingDialog));
    }

    @Override
    public void onBackPressed() {
        // Pressing back while the passenger popup flag is "1" does nothing, so the popup stays
        // open and the activity is not finished.
        if (popupShown.equals("1")) {

        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_unit_alter);

        // The static instance is set here and set again below, so other classes can reach the live
        // activity. It is cleared in onDestroy if it still points at this activity.
        instance = this;
        calendar = Calendar.getInstance();
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String header = getIntent().getStringExtra("header");
        String parent_id = getIntent().getStringExtra("pid_meeting");
        String parent_id_detail = getIntent().getStringExtra("pid_detail");
        int isCreator = getIntent().getIntExtra("is_creator", 0);
        action = getIntent().getIntExtra("action", 0);
        // Replaces the default ClsAbsen with the one passed in the intent; it is read only by the
        // action-2 branch below.
        member = (ClsAbsen) getIntent().getSerializableExtra("clsAbsen");
        location = getIntent().getStringExtra("lokasi");
        flag = getIntent().getStringExtra("bendera");
        // Set before any back press can reach onBackPressed, which calls equals on this value.
        popupShown = "0";

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Input Detail Unit");
        }

        datePickView = findViewById(R.id.datePick2);
        departureTimeField = findViewById(R.id.edtjampulang);
        categorySpinner = findViewById(R.id.spn_kategori);
        passengerField = findViewById(R.id.edtpenumpang);
        detailId = "";
        meetingId = "";
        masterLayout = findViewById(R.id.rlt_master);
        addPassengerButton = findViewById(R.id.btn_tambahpenumpang);
        removePassengerButton = findViewById(R.id.btn_hapuspenumpang);
        infoText = findViewById(R.id.tv_info);
        locationText = findViewById(R.id.txtlokasi);
        nameField = findViewById(R.id.edt_nama);
        institutionField = findViewById(R.id.edt_institusi);
        instance = this;
        addButton = findViewById(R.id.btn_add);
        passengerCountField = findViewById(R.id.edtjumlahpenumpang);
        destinationField = findViewById(R.id.edttujuan);
        statusSpinner = findViewById(R.id.spn_status);

        // The adapter is given the same members list object, so later changes to that list are
        // what the RecyclerView displays once the adapter is notified.
        memberRecyclerView = findViewById(R.id.rv_member_absen);
        memberRecyclerView.setNestedScrollingEnabled(false);
        memberRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        memberRecyclerView.setLayoutManager(layoutManager);
        memberAdapter = new AbsenceAdapter(this, members);
        memberRecyclerView.setAdapter(memberAdapter);

        // Fixed choices, "LV" first and then "Bus". submitAlter matches the selected text against
        // "LV" exactly, so renaming that entry would send every unit as a bus.
        List<String> spinnerData = new ArrayList<>();
        spinnerData.add("LV");
        spinnerData.add("Bus");
        statusAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, spinnerData);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        // Update mode fills the name and institution fields from the passed member and relabels
        // the add button as "Update".
        if (action == 2) {
            nameField.setText(member.getName());
            institutionField.setText(member.getInstitusi());
            infoText.setText("Update nama dan institusi orang external");
            addButton.setText("Update");
        }
        locationText.setText(location);
        // Runs after the action-2 branch, so infoText ends up holding the flag extra in every
        // mode.
        infoText.setText(flag);

        removePassengerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole passenger text at once, not a single entry.
                passengerField.setText("");
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Any empty text field, a spinner with no selection yet, or the "- Pilih Unit -"
                // placeholder shows a warning and sends nothing. For example, an empty destination
                // shows the warning even when every other field is filled.
                if (passengerCountField.getText().toString().equals("") || passengerCountField.getText().toString() == null
                        || passengerField.getText().toString().equals("") || passengerCountField.getText().toString() == null //validasi is passenger empty
                        || destinationField.getText().toString().equals("") || destinationField.getText().toString() == null
                        || departureTimeField.getText().toString().equals("") || departureTimeField.getText().toString() == null
                        || categorySpinner.getSelectedItem() == null
                        || categorySpinner.getSelectedItem().toString().equals("- Pilih Unit -")) {
                    String text1 = "Pastikan semua kolom diisi!";
                    ApiContainer.showAlertPlain(InputUnitAlter.this, "Warning", text1, com.calnovik.onepama.R.drawable.ic_info);
                } else {
                    // Asks for confirmation before sending. Only "Yes" starts the submit, through
                    // UnitActionClick; "No" has no listener and only dismisses the dialog.
                    com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(InputUnitAlter.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    confirmDialog.setTopColorRes(R.color.colorPrimary);
                    confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                    confirmDialog.setTitle("Confirmation");
                    confirmDialog.setMessage("Ambil bendera ini?");
                    confirmDialog.setPositiveButton("Yes", new UnitActionClick(InputUnitAlter.this));
                    confirmDialog.setNegativeButton("No", null);
                    confirmDialog.show();
                }
            }
        });

        loader = new SessionChecker(this);
        // Checks the session when the screen is created, before the list requests below are
        // started.
        loader.checkSessionExpired();

        ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        ((ProgressBar) loadingDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
        // The loading dialog is passed to PenumpangCallback, which is responsible for it once the
        // passenger list request returns.
        ApiContainer.createAuthService().GetListPenumpang(preferences.getString("token", "")).enqueue(new PenumpangCallback(this, loadingDialog));
        addPassengerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //load popup penumpang
                popupShown = "1";
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.temp_daftar_ganti_gl, null);
                // A new full-screen popup is created on each press, replacing the reference held
                // in popupWindow; the handlers below get the activity and reach the popup through
                // that field.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ImageView noteBtn = popupView.findViewById(R.id.close);
                noteBtn.setOnClickListener(new ClearFieldsClick(InputUnitAlter.this));

                ImageView searchBtn = popupView.findViewById(R.id.search);
                EditText editText = popupView.findViewById(R.id.searchText);
                ImageView backBtn = popupView.findViewById(R.id.check);
                TextView txtTitle = popupView.findViewById(R.id.txtTitle);
                txtTitle.setText("Masukan Penumpang");

                RecyclerView listDaftarMalti = popupView.findViewById(R.id.rv_gl);
                listDaftarMalti.setLayoutManager(new LinearLayoutManager(InputUnitAlter.this, LinearLayoutManager.VERTICAL, false));
                // Uses passengerList as it stands at the moment of the press, so the popup shows
                // whatever the passenger request has stored by then.
                PassengerAdapter listDaftarAdapter = new PassengerAdapter(InputUnitAlter.this, passengerList);
                listDaftarMalti.setAdapter(listDaftarAdapter);

                searchBtn.setOnClickListener(new ToggleEditClick(InputUnitAlter.this, txtTitle, editText));
                backBtn.setOnClickListener(new RestoreTextClick(InputUnitAlter.this));
                editText.addTextChangedListener(new SearchTextWatcher(InputUnitAlter.this, listDaftarAdapter));

                InputUnitAlter.this.popupWindow.showAtLocation(masterLayout, Gravity.CENTER, 0, 0);

            }
        });
        // The passenger field cannot be edited by hand; its text changes only from code, such as
        // the clear button above.
        passengerField.setEnabled(false);
        // Fills the unit category spinner asynchronously. Until that happens the spinner may have
        // no selection, which the add button check treats as nothing chosen.
        ApiContainer.createAuthService().GetListSarana(preferences.getString("token", "")).enqueue(new UnitSpinnerCallback(this));
        datePickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts at the hour and minute last stored in the shared calendar, and uses the
                // device's 12- or 24-hour setting.
                TimePickerDialog timePickerDialog = new TimePickerDialog(InputUnitAlter.this, R.style.DatePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int min) {
                        // Writes the chosen time back into the same calendar, so the next opening
                        // starts at that time. The date part of the calendar is left unchanged.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, min);
                        // Formats as two-digit hours and minutes, so hour 7 and minute 5 show as
                        // "07:05".
                        departureTimeField.setText(ApiContainer.formatDateText(calendar.getTime(), "HH:mm").toString());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(InputUnitAlter.this));
                timePickerDialog.show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points to this activity, so a newer
        // instance that already replaced it is not wiped out.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow finishes the activity; the call still falls through to the superclass and
        // returns its result.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Shows a non-cancelable info dialog; because the "Ok" button has no listener, pressing it
     * only closes the dialog.
     */
    public void showDialogIfo(String message) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }

}
