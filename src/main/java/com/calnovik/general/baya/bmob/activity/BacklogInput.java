/*
 * Form for creating a backlog entry. It has six text fields and a list of parts shown through
 * PartAdapter. The date comes from a MaterialDatePicker limited to today onward, the section from
 * a two-item dropdown, and parts from an AddPartDialog. Submit needs all six fields filled and at
 * least one part; submitBacklog then builds a ReportEntry and posts it with the stored token.
 * Failures dismiss the progress dialog and offer a retry through retrySubmit. The static instance
 * field points at the live activity from onCreate until onDestroy.
 */
package com.calnovik.general.baya.bmob.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.common.base.Strings;
import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.backlog.ui.AddPartDialog;
import app.ui.adapter2.PartAdapter;
import app.model.PartItem;
import app.model.ReportEntry;
import app.model.SectionItem;
import app.auth.account.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BacklogInput extends AppCompatActivity {

    public TextInputLayout layoutTanggal;
    public TextInputLayout layoutSection;
    public TextInputLayout layoutUnit;
    public TextInputLayout layoutHmUnit;
    public TextInputLayout layoutTrouble;
    public TextInputLayout layoutTingkatKerusakan;
    public Button addPartButton, submitButton;
    public SecurePreferences securePrefs;
    public ArrayAdapter<String> dropdownAdapter;
    /**
     * Backing list for the section dropdown; onCreate fills it with exactly two entries.
     */
    public ArrayList<String> dropdownItems = new ArrayList<>();
    public AddPartDialog addPartDialog;
    public RecyclerView partList;
    /**
     * Passed to PartAdapter at creation. The submit check reads this list's size, so a part counts
     * only if it ends up in this list.
     */
    public List<PartItem> partItems = new ArrayList<>();
    public PartAdapter partAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backlog_input);

        // The activity is published as the static instance so other code can reach it; onDestroy
        // clears it.
        instance = this;


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        securePrefs = new SecurePreferences(this);

        String nrp = getIntent().getStringExtra("nrp");

        DateSelector<Long> datePicker = new SingleDateSelector();
        Long todayInMilis = MaterialDatePicker.todayInUtcMilliseconds();

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // DateValidatorPointForward.now() disables every day before today, so the chosen date can
        // be today or later but never earlier.
        constraintsBuilder.setValidator(DateValidatorPointForward.now());
        CalendarConstraints constraints = constraintsBuilder.build();

        int titleResId = datePicker.getDefaultTitleResId();
        if (todayInMilis != null) {
            // Preselects today, so the picker opens on the current day.
            datePicker.setSelection(todayInMilis);
        }

        // Picker arguments are filled in directly instead of through a builder
        MaterialDatePicker materialDatePicker = new MaterialDatePicker<>();
        // The picker's arguments are placed by key. Input mode 0 is calendar mode. The title text
        // "Pilih Tanggal" is passed along with the selector's default title resource id.
        Bundle pickerArgs = new Bundle();
        pickerArgs.putInt("OVERRIDE_THEME_RES_ID", 0);
        pickerArgs.putParcelable("DATE_SELECTOR_KEY", datePicker);
        pickerArgs.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        pickerArgs.putInt("TITLE_TEXT_RES_ID_KEY", titleResId);
        pickerArgs.putCharSequence("TITLE_TEXT_KEY", "Pilih Tanggal");
        pickerArgs.putInt("INPUT_MODE_KEY", 0);
        materialDatePicker.setArguments(pickerArgs);

        layoutTanggal = findViewById(R.id.otf_tanggal);
        layoutSection = findViewById(R.id.otf_section);
        layoutUnit = findViewById(R.id.otf_unit);
        layoutHmUnit = findViewById(R.id.otf_hmunit);
        layoutTrouble = findViewById(R.id.otf_trouble);
        layoutTingkatKerusakan = findViewById(R.id.otf_tingkatkerusakan);
        addPartButton = findViewById(R.id.btn_add_part);
        submitButton = findViewById(R.id.btn_submit);

        partList = findViewById(R.id.rv_part_item);

        // The item count changes as parts are added, so the list isn't declared fixed-size.
        partList.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        partList.setLayoutManager(linearLayoutManager);
        partAdapter = new PartAdapter(this,partItems);
        partList.setAdapter(partAdapter);
        partAdapter.listener = new BacklogInputListener(this);

        layoutTanggal.setEndIconOnClickListener(view -> {
            materialDatePicker.show(getSupportFragmentManager(), materialDatePicker.toString());
        });

        // The selection is in UTC milliseconds and is formatted as "dd MMM yyyy". submitBacklog
        // parses the field back with the same pattern, so the two patterns must stay identical.
        MaterialPickerOnPositiveButtonClickListener positiveButtonClickListener = (MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            String dateStr = ApiContainer.formatDate(new Date(selection), "dd MMM yyyy");
            layoutTanggal.getEditText().setText(dateStr);
        };
        materialDatePicker.addOnPositiveButtonClickListener(positiveButtonClickListener);

        dropdownItems.add("Wheel");
        dropdownItems.add("Track");

        dropdownAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_item, dropdownItems);
        AutoCompleteTextView autoCompleteSection = (AutoCompleteTextView) layoutSection.getEditText();
        autoCompleteSection.setAdapter(dropdownAdapter);

        addPartButton.setOnClickListener(view -> {
            // Parts can only be added once all six fields hold text.
            boolean valid = validateFields();
            if (!valid) {
                Toast.makeText(this, "Pastikan field terisi",Toast.LENGTH_SHORT).show();
                return;
            }

            // Any earlier dialog is dismissed before a new one is shown, so at most one add-part
            // dialog is open at a time.
            if (addPartDialog != null) {
                addPartDialog.dismiss();
            }

            addPartDialog = new AddPartDialog();
            addPartDialog.show(getSupportFragmentManager(), "add_part");
        });

        submitButton.setOnClickListener(view -> {
            boolean valid = validateFields();
            if (!valid) {
                Toast.makeText(this, "Pastikan field terisi",Toast.LENGTH_SHORT).show();
                return;
            }
            // The fields alone are not enough; with no parts, a toast is shown and nothing is
            // sent.
            if (partItems.size() > 0) {
                // The progress dialog is shown before the asynchronous call; each callback branch
                // dismisses it.
                DateFormatter.showProgress(this, "Loading...");
                submitBacklog();
            } else {
                Toast.makeText(this,"Tambahkan part backlog!",Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points here, so a newer BacklogInput created
        // before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Fields are checked in screen order. The first empty one gets focus and the method returns
     * false; it returns true only when all six contain text. Whitespace-only text counts as
     * filled.
     */
    public final boolean validateFields() {
        if (Strings.isNullOrEmpty(String.valueOf(layoutTanggal.getEditText().getText()))) {
            layoutTanggal.requestFocus();
            return false;
        } else if (Strings.isNullOrEmpty(String.valueOf(layoutSection.getEditText().getText()))) {
            layoutSection.requestFocus();
            return false;
        } else if (Strings.isNullOrEmpty(String.valueOf(layoutUnit.getEditText().getText()))) {
            layoutUnit.requestFocus();
            return false;
        } else if (Strings.isNullOrEmpty(String.valueOf(layoutHmUnit.getEditText().getText()))) {
            layoutHmUnit.requestFocus();
            return false;
        } else if (Strings.isNullOrEmpty(String.valueOf(layoutTrouble.getEditText().getText()))) {
            layoutTrouble.requestFocus();
            return false;
        } else if (Strings.isNullOrEmpty(String.valueOf(layoutTingkatKerusakan.getEditText().getText()))) {
            layoutTingkatKerusakan.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    public final void submitBacklog() {
        // Reads the displayed date back with the same pattern the picker's listener used to write
        // it.
        Date date = DateFormatter.parseDate(layoutTanggal.getEditText().getText().toString(),"dd MMM yyyy");
        // HM unit goes through Integer.parseInt: text like "1200" becomes 1200, while letters or a
        // value past int range throw NumberFormatException here, before any request is made. nrp
        // comes from the launching intent's extra.
        ReportEntry data = new ReportEntry(
                layoutUnit.getEditText().getText().toString(),
                layoutSection.getEditText().getText().toString(),
                Integer.parseInt(String.valueOf(layoutHmUnit.getEditText().getText())),
                layoutTrouble.getEditText().getText().toString(),
                layoutTingkatKerusakan.getEditText().getText().toString(),
                getIntent().getStringExtra("nrp"),
                date
        );

        // Sends the value stored under "token" in SecurePreferences together with the entry.
        Call<SectionItem> call = ApiClient.getBacklogApi().createBacklog(securePrefs.getString("token"), data);

        // Retrofit on Android delivers these callbacks on the main thread, so they can show toasts
        // and dialogs directly.
        call.enqueue(new Callback<SectionItem>() {
            @Override
            public void onFailure(Call<SectionItem> call, Throwable t) {
                // Any exception from dismissing the shared static progressDialog is swallowed, so
                // the retry prompt still appears.
                try {
                    DateFormatter.progressDialog.dismiss();
                } catch (Exception e) {
                }

                // A retry runs submitBacklog again, which re-reads the current field values, so
                // edits made in the meantime are what get sent.
                ApiContainer.showRetryPrompt(BacklogInput.this, view ->{
                    retrySubmit(BacklogInput.this);
                });
            }

            @Override
            public void onResponse(Call<SectionItem> call, Response<SectionItem> response) {
                // Non-successful responses dismiss the progress dialog and offer a retry.
                if (!response.isSuccessful()) {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    ApiContainer.showRetryPrompt(BacklogInput.this, view ->{
                        retrySubmit(BacklogInput.this);
                    });
                } else {
                    try {
                        DateFormatter.progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    // The body is read only after the progress dialog is gone.
                    SectionItem result = response.body();
                    // An empty body on a successful response is reported with a short message.
                    if (result == null) {
                        Toast.makeText(BacklogInput.this, "Respon server kosong", Toast.LENGTH_SHORT).show();
                    }
                    // Runs on every successful response, including right after the empty-body
                    // toast.
                    ApiContainer.showErrorDialog(BacklogInput.this, null);
                }
            }
        });
    }

    /**
     * Static entry for resubmitting a given activity; both retry prompts pass this activity to it.
     */
    public static void retrySubmit(BacklogInput input) {
        input.submitBacklog();
    }

    /**
     * Points at the current activity from onCreate until onDestroy, and is null otherwise.
     */
    public static BacklogInput instance = null;
}
