/*
 * Shows and submits a PPM header form for one unit, identified by the "header" intent extra.
 * onCreate binds the views and wires the two time pickers, the two mechanic search dialogs and the
 * submit button, then calls loadData. loadData fetches the reference lists and any saved header,
 * and switches between the loading, content and failure panels. Each spinner is fed from a shared
 * list field whose first entry is a placeholder, and the submit check compares against that
 * placeholder. Submitting goes through a confirmation dialog to the static submitData, which reads
 * the view state back into a ClsHeaderMeasurement and hands the server reply to
 * MeasurementSubmitCallback.
 */
package com.calnovik.onepama.jiep.measurement.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.ApiContainer;
import measurement.callback.MeasurementSubmitCallback;
import measurement.callback.MeasurementUsersCallback;
import app.auth.account.DateFormatter;
import app.auth.account.ListDialog;
import app.auth.account.SnackbarHelper;
import app.text.ViewUtils;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsHeaderMeasurement;
import com.calnovik.onepama.model.ClsResponseMeasurement;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FormEGIPPMActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ActionBar actionBar;
    public SecurePreferences securePrefs;
    /**
     * headerData is used three ways: as the toolbar suffix, as the request key for reference data
     * and as the initial model unit text. pidPpm stays empty unless the loaded header supplies
     * one, and it is sent unchanged on submit.
     */
    public String headerData, pidPpm = "";
    public LinearLayout loadingLayout, contentLayout, failedConnectLayout;
    public Button retryButton, submitButton;
    public TextView failedCodeText;
    public EditText hmUnitInput, modelUnitInput, serialNoInput, attachFrontInput, attachRearInput,
            districtInput, mechanicInput, dateInput, startTimeInput, stopTimeInput, otherMechanicInput;
    public RelativeLayout pickStartTimeLayout, pickStopTimeLayout, pickMechanicLayout, pickOtherMechanicLayout;
    public Spinner jenisPpmSpinner, tipePpmSpinner, cnUnitSpinner, locationSpinner, plantGlSpinner;
    /**
     * Each list backs one spinner adapter and is filled only in loadData's success branch,
     * placeholder first and then the server values. As a result, a spinner position is always one
     * more than the value's index in the server list.
     */
    public List<String> jenisPpmList = new ArrayList<>();
    public List<String> tipePpmList = new ArrayList<>();
    public List<String> cnUnitList = new ArrayList<>();
    public List<String> locationList = new ArrayList<>();
    public List<String> plantGlList = new ArrayList<>();
    public ArrayAdapter<String> jenisPpmAdapter, tipePpmAdapter, cnUnitAdapter, locationAdapter, plantGlAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_egippmactivity);

        // getStringExtra returns null when the extra is absent, and that null is then passed on to
        // the toolbar, the reference request and the model field.
        headerData = getIntent().getStringExtra("header");
        securePrefs = new SecurePreferences(FormEGIPPMActivity.this);
        loadingLayout = findViewById(R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        contentLayout = findViewById(R.id.lnr_master);
        retryButton = findViewById(R.id.btn_try_again);
        // Retry reruns the whole load, which first hides the failure panel and shows the loading
        // panel again.
        retryButton.setOnClickListener(view -> {
            loadData();
        });
        failedCodeText = findViewById(R.id.tv_failed_code);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            ViewUtils.appendToActionBar(ViewUtils.newBuilder("PPM "), headerData, actionBar);
        }

        jenisPpmSpinner = findViewById(R.id.spn_jenis_ppm);
        tipePpmSpinner = findViewById(R.id.spn_tipe_ppm);
        cnUnitSpinner = findViewById(R.id.spn_cn_unit);
        locationSpinner = findViewById(R.id.spn_pit_location);
        plantGlSpinner = findViewById(R.id.spn_plant_gl);
        hmUnitInput = findViewById(R.id.edt_hm_unit);
        modelUnitInput = findViewById(R.id.edt_model_unit);
        serialNoInput = findViewById(R.id.edt_serial_no);
        attachFrontInput = findViewById(R.id.edt_attach_front);
        attachRearInput = findViewById(R.id.edt_attach_rear);
        districtInput = findViewById(R.id.edt_district);
        mechanicInput = findViewById(R.id.edt_mechanic);
        dateInput = findViewById(R.id.edt_date);
        otherMechanicInput = findViewById(R.id.edt_other_mechanic);
        pickStartTimeLayout = findViewById(R.id.pick_start_time);
        startTimeInput = findViewById(R.id.edt_start_time);
        pickStopTimeLayout = findViewById(R.id.pick_stop_time);
        stopTimeInput = findViewById(R.id.edt_stop_time);
        pickMechanicLayout = findViewById(R.id.pick_mechanic);
        pickOtherMechanicLayout = findViewById(R.id.pick_other_mechanic);

        // Both pickers share one Calendar, so a time set in one becomes the starting time of the
        // next dialog opened. For example, picking 09:05 as start makes the stop picker open at
        // 09:05. Before any pick, it holds the time at which onCreate ran.
        final Calendar calendar = Calendar.getInstance();
        pickStartTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // The shared calendar is updated only while the picker view is shown, but
                        // the field text is written in every case.
                        if (view.isShown()) {
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                        }
                        // The picked time is zero padded to "HH:mm" ("09:05"), the same shape as
                        // the loaded values in the field that is submitted.
                        startTimeInput.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                    }
                };

                TimePickerDialog timePickerDialog = new TimePickerDialog(FormEGIPPMActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar, onTimeSetListener, hour, minute, true);
                timePickerDialog.setTitle("Pilih Start Time:");
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });
        pickStopTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        if (view.isShown()) {
                            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            calendar.set(Calendar.MINUTE, minute);
                        }
                        // Same HH:mm shape as the start field, so submitData sends both times in
                        // one format.
                        stopTimeInput.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                    }
                };

                TimePickerDialog timePickerDialog = new TimePickerDialog(FormEGIPPMActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_NoActionBar, onTimeSetListener, hour, minute, true);
                timePickerDialog.setTitle("Pilih Stop Time:");
                timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                timePickerDialog.show();
            }
        });
        // The integer decides which field the chosen entry fills; the title is only what the
        // dialog shows.
        pickMechanicLayout.setOnClickListener(view -> showMechanicDialog(1, "Pilih Mechanic"));
        pickOtherMechanicLayout.setOnClickListener(view -> showMechanicDialog(2, "Pilih Other Mechanic"));
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first missing value, so only one
                // message is shown at a time. A spinner counts as unset while "-Pilih-" is
                // selected. Location, stop time, both mechanic fields and the unit detail fields
                // other than HM unit are not checked.
                String message = "";
                if (ViewUtils.spinnerTextEquals(jenisPpmSpinner, "-Pilih-"))
                    message = getResources().getString(R.string.silahkan_pilih) + " " + getResources().getString(R.string.jenis_ppm);
                else if (ViewUtils.spinnerTextEquals(tipePpmSpinner, "-Pilih-"))
                    message = getResources().getString(R.string.silahkan_pilih) + " " + getResources().getString(R.string.tipe_ppm);
                else if (ViewUtils.spinnerTextEquals(cnUnitSpinner, "-Pilih-"))
                    message = getResources().getString(R.string.silahkan_pilih) + " " + getResources().getString(R.string.cn_unit);
                else if (ViewUtils.isEmptyText(hmUnitInput))
                    message = getResources().getString(R.string.silahkan_masukkan) + " " + getResources().getString(R.string.hm_unit);
                else if (ViewUtils.spinnerTextEquals(plantGlSpinner, "-Pilih-"))
                    message = getResources().getString(R.string.silahkan_pilih) + " " + getResources().getString(R.string.plant_gl);
                else if (ViewUtils.isEmptyText(startTimeInput))
                    message = getResources().getString(R.string.silahkan_masukkan) + " " + getResources().getString(R.string.start_time);

                // An empty message means every check passed. Otherwise a snackbar shows it and
                // nothing is sent.
                if (!TextUtils.isEmpty(message)) {
                    new SnackbarHelper(FormEGIPPMActivity.this, message, "merah");
                } else {
                    // The button is disabled before the dialog opens, so a second tap cannot start
                    // another confirmation. No re-enables it, while Yes leaves it disabled and
                    // submits.
                    submitButton.setEnabled(false);
                    com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(FormEGIPPMActivity.this, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                    ViewUtils.styleMessageDialog(messageDialog, R.color.colorPrimary, R.color.colorPrimary, R.drawable.ic_not_filled);
                    // Back and outside taps cannot dismiss the dialog, so it closes only through
                    // its two buttons, and one of them always decides the button state.
                    messageDialog.setCancelable(false);
                    messageDialog.setTitle(R.string.konfirmasi);
                    messageDialog.setMessage(getResources().getString(R.string.anda_yakin));
                    messageDialog.setPositiveButton(getString(R.string.ya), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitData(FormEGIPPMActivity.this);
                        }
                    });
                    messageDialog.setNegativeButton(getString(R.string.tidak), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitButton.setEnabled(true);
                        }
                    });
                    messageDialog.show();
                }
            }
        });
        loadData();
    }

    public final void loadData() {
        // Panels go to the loading state first. Each callback branch then shows exactly one of the
        // content or failure panels and hides loading.
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The request carries the stored token and headerData. The result is handled
        // asynchronously in the callback below, after onCreate has returned.
        DateFormatter.getPpmApi().getDataRef(securePrefs.getString("token"), headerData).enqueue(new Callback<ClsResponseMeasurement>() {
            @Override
            public void onResponse(Call<ClsResponseMeasurement> call, Response<ClsResponseMeasurement> response) {
                // A body with a true status fills the form. A body with a false status shows the
                // failure panel with code 500. A missing body, as on an HTTP error, reports the
                // raw HTTP status instead.
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        failedConnectLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        // These defaults (model from the extra, district from preferences, today's
                        // date) are written before the header is applied. A returned header
                        // overwrites all three.
                        modelUnitInput.setText(headerData);
                        districtInput.setText(securePrefs.getString("district"));
                        dateInput.setText(ApiContainer.formatNow("yyyy-MM-dd"));
                        jenisPpmList.add("-Pilih-");
                        jenisPpmList.addAll(response.body().getJenisPPM());
                        jenisPpmAdapter = new ArrayAdapter<>(FormEGIPPMActivity.this, R.layout.item_spinner, jenisPpmList);
                        jenisPpmAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        jenisPpmSpinner.setAdapter(jenisPpmAdapter);

                        tipePpmList.add("-Pilih-");
                        tipePpmList.addAll(response.body().getTipePPM());
                        tipePpmAdapter = new ArrayAdapter<>(FormEGIPPMActivity.this, R.layout.item_spinner, tipePpmList);
                        tipePpmAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        tipePpmSpinner.setAdapter(tipePpmAdapter);

                        cnUnitList.add("-Pilih-");
                        cnUnitList.addAll(response.body().getCnUnit());
                        cnUnitAdapter = new ArrayAdapter<>(FormEGIPPMActivity.this, R.layout.item_spinner, cnUnitList);
                        cnUnitAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        cnUnitSpinner.setAdapter(cnUnitAdapter);

                        // The location placeholder text differs from the others, and the submit
                        // check never compares against it, so it can be submitted as is.
                        locationList.add("-Pilih Lokasi-");
                        locationList.addAll(response.body().getLocation());
                        locationAdapter = new ArrayAdapter<>(FormEGIPPMActivity.this, R.layout.item_spinner, locationList);
                        locationAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        locationSpinner.setAdapter(locationAdapter);

                        plantGlList.add("-Pilih-");
                        plantGlList.addAll(response.body().getPlantGL());
                        plantGlAdapter = new ArrayAdapter<>(FormEGIPPMActivity.this, R.layout.item_spinner, plantGlList);
                        plantGlAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
                        plantGlSpinner.setAdapter(plantGlAdapter);

                        // With a null header, the defaults and placeholders stay in place and
                        // pidPpm stays empty.
                        ClsHeaderMeasurement header = response.body().getHeader();
                        if (header != null) {
                            pidPpm = header.pid_ppm;
                            // indexOf searches the list that includes the placeholder, so a value
                            // at server position 0 selects spinner item 1. nullToBlank turns a
                            // missing value into an empty string before the lookup.
                            jenisPpmSpinner.setSelection(jenisPpmList.indexOf(ApiContainer.nullToBlank(header.getJenis_ppm())));
                            tipePpmSpinner.setSelection(tipePpmList.indexOf(ApiContainer.nullToBlank(header.getTipe_ppm())));
                            cnUnitSpinner.setSelection(cnUnitList.indexOf(ApiContainer.nullToBlank(header.getCn_unit())));
                            hmUnitInput.setText(ApiContainer.nullToBlank(header.getHm_unit()));
                            modelUnitInput.setText(ApiContainer.nullToBlank(header.getUnit_model()));
                            serialNoInput.setText(ApiContainer.nullToBlank(header.getUnit_serial_no()));
                            attachFrontInput.setText(ApiContainer.nullToBlank(header.getAttch_front()));
                            attachRearInput.setText(ApiContainer.nullToBlank(header.getAttch_rear()));
                            districtInput.setText(ApiContainer.nullToBlank(header.getDistrik()));
                            locationSpinner.setSelection(locationList.indexOf(ApiContainer.nullToBlank(header.getLocation())));
                            // Mechanic fields hold NRP and name joined with " - ". submitData
                            // splits on the same separator, so both sides must use the same
                            // format.
                            mechanicInput.setText(ApiContainer.nullToBlank(header.getMcn_nrp()) + " - " + ApiContainer.nullToBlank(header.getMcn_name()));
                            // Server timestamps use the pattern with a literal T. The form keeps
                            // only the date part here and only HH:mm for the times; for example, a
                            // time part of 14:30:00 shows as 14:30.
                            dateInput.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", ApiContainer.nullToBlank(header.getDates())));
                            plantGlSpinner.setSelection(plantGlList.indexOf(header.getPlant_gl()));
                            otherMechanicInput.setText(ApiContainer.nullToBlank(header.getMcn_other_nrp()) + " - " + ApiContainer.nullToBlank(header.getMcn_other_name()));
                            startTimeInput.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", ApiContainer.nullToBlank(header.getStart_time())));
                            stopTimeInput.setText(DateFormatter.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss", "HH:mm", ApiContainer.nullToBlank(header.getStop_time())));
                        }
                    } else {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        ApiContainer.setErrorCode(FormEGIPPMActivity.this, 500, failedCodeText);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    ApiContainer.setErrorCode(FormEGIPPMActivity.this, response.raw().code(), failedCodeText);
                }
            }

            @Override
            public void onFailure(Call<ClsResponseMeasurement> call, Throwable throwable) {
                // This path runs when no HTTP response arrived at all and reports code 522.
                failedConnectLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                ApiContainer.setErrorCode(FormEGIPPMActivity.this, 522, failedCodeText);
            }
        });
    }

    // type 1 fills the mechanic field, type 2 the other mechanic field
    public final void showMechanicDialog(int type, String title) {
        // Each call builds a new dialog. A selection dismisses its popup and writes
        // model.getValue() into the field chosen by type; any type other than 1 or 2 only
        // dismisses.
        ListDialog mListDialog = new ListDialog(this);
        mListDialog.selectListener = (dialog, model) -> {
            dialog.popupWindow.dismiss();
            if (type == 1) {
                mechanicInput.setText(model.getValue());
            } else if (type == 2) {
                otherMechanicInput.setText(model.getValue());
            }
        };
        // Every search keyword sends an employee lookup with the stored token, filtered by the
        // district stored in preferences. MeasurementUsersCallback receives the dialog so it can
        // show the results there.
        mListDialog.searchListener = (dialog, keyword) -> DateFormatter.getPpmApi().GetEmployeeByDistrik(securePrefs.getString("token"), keyword, securePrefs.getString("district")).enqueue(new MeasurementUsersCallback(this, dialog));
        mListDialog.autoFocusSearch = true;
        mListDialog.show(title, R.drawable.ic_person_black_24dp);
    }

    /**
     * The method is static and takes the activity explicitly, reading every field and view value
     * at the moment it is called. Spinner values come from getSelectedItem, which depends on the
     * adapters that loadData sets.
     */
    public static void submitData(FormEGIPPMActivity activity) {
        // The progress indicator is shown before the model is built. The request outcome goes to
        // MeasurementSubmitCallback together with the activity.
        DateFormatter.showProgress(activity, "Submit data..");

        ClsHeaderMeasurement headerModel = new ClsHeaderMeasurement();
        headerModel.setPid_ppm(activity.pidPpm);
        headerModel.setJenis_ppm(activity.jenisPpmSpinner.getSelectedItem().toString());
        headerModel.setTipe_ppm(activity.tipePpmSpinner.getSelectedItem().toString());
        headerModel.setCn_unit(activity.cnUnitSpinner.getSelectedItem().toString());
        headerModel.setHm_unit(activity.hmUnitInput.getText().toString());
        headerModel.setUnit_model(activity.modelUnitInput.getText().toString());
        headerModel.setUnit_serial_no(activity.serialNoInput.getText().toString());
        headerModel.setAttch_front(activity.attachFrontInput.getText().toString());
        headerModel.setAttch_rear(activity.attachRearInput.getText().toString());
        headerModel.setDistrik(activity.districtInput.getText().toString());
        headerModel.setLocation(activity.locationSpinner.getSelectedItem().toString());
        // Inspector identity comes from preferences, not from the form, so the logged-in user is
        // always recorded as inspector.
        headerModel.setInspector_nrp(activity.securePrefs.getString("nrp"));
        headerModel.setInspector_name(activity.securePrefs.getString("name"));


        // The mechanic is set only when the split gives exactly two parts, NRP then name; any
        // other count leaves both mechanic fields unset on the model.
        String[] exec = ViewUtils.splitEditText(activity.mechanicInput, " - ");
        if (exec.length == 2) {
            headerModel.setMcn_nrp(exec[0]);
            headerModel.setMcn_name(exec[1]);
        }
        String[] other = ViewUtils.splitEditText(activity.otherMechanicInput, " - ");
        if (other.length == 2) {
            headerModel.setMcn_other_nrp(other[0]);
            headerModel.setMcn_other_name(other[1]);
        }
        headerModel.setPlant_gl(activity.plantGlSpinner.getSelectedItem().toString());
        // The date is sent as yyyy-MM-dd and the times as HH:mm, the formats the form shows rather
        // than the T pattern received in loadData.
        headerModel.setDates(activity.dateInput.getText().toString());
        headerModel.setStart_time(activity.startTimeInput.getText().toString());
        headerModel.setStop_time(activity.stopTimeInput.getText().toString());
        // Created and modified stamps are both set to now and to the current nrp on every submit,
        // even when pidPpm refers to a loaded header.
        headerModel.setCreate_date(ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss"));
        headerModel.setCreate_by(activity.securePrefs.getString("nrp"));
        headerModel.setModified_date(ApiContainer.formatNow("yyyy-MM-dd HH:mm:ss"));
        headerModel.setModified_by(activity.securePrefs.getString("nrp"));

        DateFormatter.getPpmApi().submitHeader(activity.securePrefs.getString("token"), headerModel).enqueue(new MeasurementSubmitCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the form without saving; super is still called for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
