/*
 * Runs a single equipment inspection form: a header step (unit, HM, pit, GL, a stopwatch for the
 * inspection) followed by a detail step where deviations are collected into a list. On creation
 * the reference lists are fetched from ServiceBriderex, and every picker then copies one of those
 * lists into the shared selector. The expected order is: start the stopwatch, which enables the
 * header submit; submit the header to switch to detail mode; add deviations through the editor;
 * then submit all. Submitting all stops the stopwatch, builds a ClsBriderexInspectionHeader from
 * the header fields and posts it with a SubmitHeaderCallback. Mode and stopwatch state live in
 * plain boolean fields that the click handlers and startStopResume read and flip.
 */
package com.calnovik.plant_briderex.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.plant_briderex.R;
import com.calnovik.plant_briderex.api.ServiceBriderex;
import com.calnovik.plant_briderex.model.ClsBriderexDeviation;
import com.calnovik.plant_briderex.model.ClsBriderexInspectionHeader;
import com.calnovik.plant_briderex.model.ClsHeaderReference;
import com.calnovik.plant_briderex.model.ClsHeaderReference.ClsEgi;
import com.calnovik.plant_briderex.model.ClsHeaderReference.ClsGl;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.ui.adapter.ProblemAdapter;
import app.ui.adapter.SelectorAdapter;
import app.util.ApiContainer;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import briderex.inspection.InspectionTimerTask;
import briderex.inspection.SubmitHeaderCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InspectionFormActivity extends AppCompatActivity {

    public SecurePreferences preferences;
    public LinearLayout progressLayout, failedConnectLayout, contentLayout, headerLayout, detailLayout;
    public NestedScrollView contentScrollView;
    public EditText hmUnitInput, searchInput, pitLocationInput, problemDescriptionInput, remarkInput;
    public Button submitHeaderButton, tryAgainButton, startStopButton, resetButton,
            addDetailButton, submitDetailButton, submitAllButton;
    public TextView dateText, cnUnitText, plannedGlText, mechanicText,
            startInspectionText, stopInspectionText, startRefuelingText, stopRefuelingText,
            componentText, componentSectionText, subComponentText, symptomText, planRepairDateText,
            closeEditorText;
    public RecyclerView selectorRecyclerView, deviationRecyclerView;
    /**
     * The pickers are tappable rows that open the shared selector overlay, each under its own key.
     * selectorLayout is that overlay and deviationFormLayout is the deviation editor.
     */
    public RelativeLayout componentPicker, componentSectionPicker, subComponentPicker,
            symptomPicker, cnUnitPicker, glPicker, selectorLayout, deviationFormLayout;
    public LinearLayout planRepairDatePicker;
    public Spinner statusSpinner;
    public NestedScrollView detailScrollView;
    public Calendar calendar;

    public SelectorAdapter selectorAdapter;
    /**
     * Only this list is bound to the selector adapter. openSelector refills it from one of the
     * source lists below, so the sources themselves are never shown or filtered directly.
     */
    public List<String> selectorItems = new ArrayList<>();
    public List<String> symptomItems = new ArrayList<>();
    public List<String> componentItems = new ArrayList<>();
    public List<String> componentSectionItems = new ArrayList<>();
    public List<String> subComponentItems = new ArrayList<>();
    public List<String> cnUnitItems = new ArrayList<>();
    public List<String> glItems = new ArrayList<>();
    /**
     * Kept in the same order as cnUnitItems, so a selector position on the unit list can index
     * straight into this list to read the unit's location.
     */
    public List<ClsEgi> cnUnitEntries = new ArrayList<>();
    /**
     * Shared with deviationAdapter. The detail submit appends to it and then notifies the adapter.
     */
    public List<ClsBriderexDeviation> deviations = new ArrayList<>();
    /**
     * Full GL records matched by name on submit-all to get the nrp. glItems holds only their
     * names, for display.
     */
    public List<ClsGl> glEntries = new ArrayList<>();
    /**
     * pickerType holds the key from the last openSelector call. The selector callback reads it to
     * decide which text view receives the chosen name, so the key strings in both places must
     * match exactly, including "Sympton".
     */
    public String pickerType, pendingSelection;

    /**
     * Together with isPaused this encodes three stopwatch states: idle (false, false), running
     * (true, false) and paused (false, true). startStopResume moves between them and reset returns
     * to idle.
     */
    public boolean isRunning = false;
    public boolean isPaused = false;
    public boolean isDetailMode = false;
    public Timer stopwatchTimer;
    public long elapsedMillis = 0;
    public TextView minutesSecondsText, millisecondsText;
    public RadioGroup engineRadioGroup, greaseTankRadioGroup, hydraulicOilRadioGroup,
            suspensionOilRadioGroup, transmissionOilRadioGroup, oilBrakeRadioGroup, coolantRadioGroup;
    public ProblemAdapter deviationAdapter;

    /**
     * In detail mode Back returns to the header step instead of closing, so the entered header and
     * the deviations list stay in memory.
     */
    @Override
    public void onBackPressed() {
        if (isDetailMode) {
            showHeaderView();
        } else {
            finish();
        }
    }

    /**
     * Cancels the stopwatch Timer so its background thread does not keep running the task after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (stopwatchTimer != null) {
            stopwatchTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Binds all views, starts the reference download and wires every listener. The selector and
     * deviation adapters are created after loadReferenceData is called, but Retrofit delivers its
     * callback later on the main thread, so onCreate has finished by the time the lists are
     * filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_form);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Briderex");
        }

        calendar = Calendar.getInstance();
        // Supplies the mechanic name shown in the header and the token sent with every request.
        preferences = new SecurePreferences(this);

        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedConnectLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        contentScrollView = findViewById(R.id.nestedScrollView);
        contentLayout = findViewById(R.id.lnr_content);
        headerLayout = findViewById(R.id.lnr_header);
        detailLayout = findViewById(R.id.lnr_detail);

        hmUnitInput = findViewById(R.id.edt_hmunit);
        mechanicText = findViewById(R.id.txv_mechanic);
        dateText = findViewById(R.id.txv_date);
        TextView timerText = findViewById(R.id.txv_timer);
        LinearLayout datePickerLayout = findViewById(R.id.lnr_datepicker);
        submitHeaderButton = findViewById(R.id.btn_submit_header);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        cnUnitText = findViewById(R.id.txv_cnunit);
        plannedGlText = findViewById(R.id.txv_plangl);
        startRefuelingText = findViewById(R.id.txv_start_refueling);
        stopRefuelingText = findViewById(R.id.txv_stop_refueling);
        startInspectionText = findViewById(R.id.txv_start_inspection);
        stopInspectionText = findViewById(R.id.txv_stop_inspection);
        cnUnitPicker = findViewById(R.id.rlt_pick_cnunit);
        glPicker = findViewById(R.id.rlt_pick_gl);
        minutesSecondsText = findViewById(R.id.stopwatchMinutesSecondsTextView);
        millisecondsText = findViewById(R.id.stopwatchMillisecondsTextView);
        startStopButton = findViewById(R.id.btn_startStopResume);
        pitLocationInput = findViewById(R.id.edt_pit);
        detailScrollView = findViewById(R.id.nestedScrollViewDetail);
        engineRadioGroup = findViewById(R.id.rg_engine);
        greaseTankRadioGroup = findViewById(R.id.rg_grasetank);
        hydraulicOilRadioGroup = findViewById(R.id.rg_hydraulicoil);
        suspensionOilRadioGroup = findViewById(R.id.rg_suspensionoil);
        transmissionOilRadioGroup = findViewById(R.id.rg_transmissionoil);
        oilBrakeRadioGroup = findViewById(R.id.rg_oilbrake);
        coolantRadioGroup = findViewById(R.id.rg_coolant);

        RadioButton engineLow = findViewById(R.id.rb_engine2);
        RadioButton engineMid = findViewById(R.id.rb_engine1);
        RadioButton engineHigh = findViewById(R.id.rb_engine0);
        RadioButton coolantLow = findViewById(R.id.rb_coolant2);
        RadioButton coolantMid = findViewById(R.id.rb_coolant1);
        RadioButton coolantHigh = findViewById(R.id.rb_coolant0);
        RadioButton brakeLow = findViewById(R.id.rb_oilbrake2);
        RadioButton brakeMid = findViewById(R.id.rb_oilbrake1);
        RadioButton brakeHigh = findViewById(R.id.rb_oilbrake0);
        RadioButton transmissionLow = findViewById(R.id.rb_transmissionoil2);
        RadioButton transmissionMid = findViewById(R.id.rb_transmissionoil1);
        RadioButton transmissionHigh = findViewById(R.id.rb_transmissionoil0);
        RadioButton suspensionLow = findViewById(R.id.rb_suspensionoil2);
        RadioButton suspensionMid = findViewById(R.id.rb_suspensionoil1);
        RadioButton suspensionHigh = findViewById(R.id.rb_suspensionoil0);
        RadioButton hydraulicLow = findViewById(R.id.rb_hydraulicoil2);
        RadioButton hydraulicMid = findViewById(R.id.rb_hydraulicoil1);
        RadioButton hydraulicHigh = findViewById(R.id.rb_hydraulicoil0);
        RadioButton greaseLow = findViewById(R.id.rb_grasetank2);
        RadioButton greaseMid = findViewById(R.id.rb_grasetank1);
        RadioButton greaseHigh = findViewById(R.id.rb_grasetank0);

        problemDescriptionInput = findViewById(R.id.edt_problemdescription);
        remarkInput = findViewById(R.id.edt_remark);
        planRepairDatePicker = findViewById(R.id.lnr_datepicker_planrepair);
        componentPicker = findViewById(R.id.rlt_pick_component);
        componentSectionPicker = findViewById(R.id.rlt_pick_componensection);
        subComponentPicker = findViewById(R.id.rlt_pick_subcomponen);
        symptomPicker = findViewById(R.id.rlt_pick_symptom);
        selectorLayout = findViewById(R.id.rlt_selector);
        searchInput = findViewById(R.id.edt_search);
        selectorRecyclerView = findViewById(R.id.rcv_selector);
        deviationRecyclerView = findViewById(R.id.rv_list_datadeviation);
        componentText = findViewById(R.id.txv_component);
        componentSectionText = findViewById(R.id.txv_componentsection);
        subComponentText = findViewById(R.id.txv_subcomponent);
        symptomText = findViewById(R.id.txv_symptom);
        statusSpinner = findViewById(R.id.spn_status);
        submitDetailButton = findViewById(R.id.btn_submit_detail);
        planRepairDateText = findViewById(R.id.txv_dateplanrepair);
        addDetailButton = findViewById(R.id.btn_add_detail);
        deviationFormLayout = findViewById(R.id.rlt_deviationform);
        submitAllButton = findViewById(R.id.btn_submit_all);
        closeEditorText = findViewById(R.id.txv_closeeditor);
        resetButton = findViewById(R.id.btn_reset);

        // The mechanic is read from stored preferences under "name", not entered on the form.
        mechanicText.setText(preferences.getString("name"));

        // The list is still empty on a fresh instance, so the reference load runs here. After a
        // failure it is retried only through tryAgainButton.
        if (cnUnitItems.size() < 1) {
            loadReferenceData();
        }

        componentPicker.setOnClickListener(v -> openSelector("Component"));
        componentSectionPicker.setOnClickListener(v -> openSelector("ComponentSection"));
        subComponentPicker.setOnClickListener(v -> openSelector("SubComponent"));
        symptomPicker.setOnClickListener(v -> openSelector("Sympton"));
        cnUnitPicker.setOnClickListener(v -> openSelector("CnUnit"));
        glPicker.setOnClickListener(v -> openSelector("Gl"));

        // The shared calendar carries the last chosen date, so the dialog reopens on it. Locale.US
        // keeps the yyyy-MM-dd digits ASCII, e.g. 2024-03-05, regardless of the device locale.
        planRepairDatePicker.setOnClickListener(v -> {
            DatePickerDialog dateDialog = new DatePickerDialog(
                    InspectionFormActivity.this,
                    com.calnovik.onepama.R.style.DatePickerTheme,
                    (view, year, month, day) -> {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, formatter, planRepairDateText);
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            dateDialog.show();
        });

        // Checks unit, HM, pit and GL in that order and reports only the first one missing; only
        // the HM field also gets an inline error. When all four are filled it switches to detail
        // mode. Nothing is sent to the server at this step.
        submitHeaderButton.setOnClickListener(v -> {
            String unit = cnUnitText.getText().toString();
            String pit = pitLocationInput.getText().toString();
            String gl = plannedGlText.getText().toString();
            String hm = hmUnitInput.getText().toString();

            if (TextUtils.isEmpty(unit)) {
                ApiContainer.showTitledDialog(InspectionFormActivity.this,
                        "Info", "Pilih Unit terlebih dulu");
            } else if (TextUtils.isEmpty(hm)) {
                hmUnitInput.setError("Harus diisi");
                ApiContainer.showTitledDialog(InspectionFormActivity.this,
                        "Info", "HM harus diisi");
            } else if (TextUtils.isEmpty(pit)) {
                ApiContainer.showTitledDialog(InspectionFormActivity.this,
                        "Info", "Pilih Lokasi terlebih dulu");
            } else if (TextUtils.isEmpty(gl)) {
                ApiContainer.showTitledDialog(InspectionFormActivity.this,
                        "Info", "Pilih GL terlebih dulu");
            } else {
                isDetailMode = true;
                headerLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                contentScrollView.scrollTo(0, 0);
                // The action bar title becomes the selected unit while in detail mode.
                // showHeaderView restores "Briderex".
                getSupportActionBar().setTitle(cnUnitText.getText().toString());
            }
        });

        // Errors from an earlier attempt are cleared first, so at most one field, the first empty
        // one, carries an error. Example: description filled but component empty means
        // componentText gets "Wajib diisi" and the dialog shows "Component harus diisi".
        submitDetailButton.setOnClickListener(v -> {
            String errorMessage = "";
            problemDescriptionInput.setError(null);
            componentText.setError(null);
            componentSectionText.setError(null);
            subComponentText.setError(null);
            symptomText.setError(null);
            planRepairDateText.setError(null);

            if (ViewUtils.isEditTextEmpty(problemDescriptionInput)) {
                problemDescriptionInput.setError("Wajib diisi");
                errorMessage = "Problem description harus diisi";
            } else if (ViewUtils.isTextEmpty(componentText)) {
                componentText.setError("Wajib diisi");
                errorMessage = "Component harus diisi";
            } else if (ViewUtils.isTextEmpty(componentSectionText)) {
                componentSectionText.setError("Wajib diisi");
                errorMessage = "Component Section harus diisi";
            } else if (ViewUtils.isTextEmpty(subComponentText)) {
                subComponentText.setError("Wajib diisi");
                errorMessage = "Sub Component harus diisi";
            } else if (ViewUtils.isTextEmpty(symptomText)) {
                symptomText.setError("Wajib diisi");
                errorMessage = "Symptom harus diisi";
            } else if (ViewUtils.isTextEmpty(planRepairDateText)) {
                planRepairDateText.setError("Wajib diisi");
                errorMessage = "Plan Repair harus diisi";
            }

            if (TextUtils.isEmpty(errorMessage)) {
                // Field values are read when the user confirms, not when the button was pressed.
                // The editor is then hidden while its fields keep their text until addDetailButton
                // clears them.
                SweetAlertDialog.OnSweetClickListener confirmListener = dialog -> {
                    ClsBriderexDeviation deviation = new ClsBriderexDeviation();
                    deviation.setProblem_desc(problemDescriptionInput.getText().toString());
                    deviation.setComponent(componentText.getText().toString());
                    deviation.setComponent_section(componentSectionText.getText().toString());
                    deviation.setSub_component(subComponentText.getText().toString());
                    deviation.setSymptom(symptomText.getText().toString());
                    deviation.setPlan_repair(planRepairDateText.getText().toString());
                    // Status is stored as a boolean: false when the helper reports the spinner is
                    // on "Open", true otherwise, which with this two-item spinner means "Close".
                    deviation.setStatus(!ViewUtils.spinnerEqualsIgnoreCase(statusSpinner, "Open"));
                    deviation.setRemark(remarkInput.getText().toString());
                    deviations.add(deviation);
                    deviationAdapter.notifyDataSetChanged();
                    deviationFormLayout.setVisibility(View.GONE);
                };
                ApiContainer.showConfirmation(InspectionFormActivity.this, confirmListener);
            } else {
                ApiContainer.showErrorDialog(InspectionFormActivity.this, errorMessage);
            }
        });

        // After confirmation this stops the stopwatch, which also records the stop-inspection
        // timestamp, shows a progress dialog and posts the header. The response is handled by
        // SubmitHeaderCallback, which receives this activity.
        submitAllButton.setOnClickListener(v -> {
            SweetAlertDialog.OnSweetClickListener confirmListener = dialog -> {
                stopTimer();
                DateFormatter.showProgress(InspectionFormActivity.this,
                        getResources().getString(com.calnovik.onepama.R.string.please_wait),
                        getResources().getString(com.calnovik.onepama.R.string.submit_data));

                // The GL is looked up by exact name among glEntries and the first match wins, so
                // two GLs with the same name resolve to the earlier one.
                String selectedGlName = plannedGlText.getText().toString();
                ClsGl selectedGl = null;
                for (int i = 0; i < glEntries.size(); i++) {
                    if (selectedGlName.equals(glEntries.get(i).nama)) {
                        selectedGl = glEntries.get(i);
                        break;
                    }
                }

                ClsBriderexInspectionHeader header = new ClsBriderexInspectionHeader();
                header.setCn_unit(cnUnitText.getText().toString());

                // HM is sent as an int parsed from the text field; the header step already
                // required it to be non-empty.
                header.setHm_unit(Integer.parseInt(hmUnitInput.getText().toString()));

                header.setPit_location(pitLocationInput.getText().toString());
                header.setPlant_gl(selectedGl.nrp);
                header.setPlant_gl_name(selectedGl.nama);
                // The four timestamps are sent exactly as they are displayed in their text views.
                header.setStart_inspection(startInspectionText.getText().toString());
                header.setStop_inspection(stopInspectionText.getText().toString());
                header.setStart_refueling(startRefuelingText.getText().toString());
                header.setStop_refueling(stopRefuelingText.getText().toString());

                ServiceBriderex
                        .getClientBriderex()
                        .insertHeaderAsync(preferences.getString("token"), header)
                        .enqueue(new SubmitHeaderCallback(InspectionFormActivity.this));
            };
            ApiContainer.showConfirmation(InspectionFormActivity.this, confirmListener);
        });

        // Re-runs the whole reference fetch, including the progress and failure layout toggling.
        tryAgainButton.setOnClickListener(v -> loadReferenceData());

        // Opens a blank deviation editor: every field is cleared and the status goes back to
        // position 0, "Open", so values from the previous deviation never carry over.
        addDetailButton.setOnClickListener(v -> {
            deviationFormLayout.setVisibility(View.VISIBLE);
            detailScrollView.scrollTo(0, 0);
            submitDetailButton.setEnabled(true);
            submitDetailButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg6);
            problemDescriptionInput.setText("");
            componentText.setText("");
            componentSectionText.setText("");
            subComponentText.setText("");
            symptomText.setText("");
            planRepairDateText.setText("");
            remarkInput.setText("");
            statusSpinner.setSelection(0);
        });

        closeEditorText.setOnClickListener(v -> deviationFormLayout.setVisibility(View.GONE));

        // Returns the stopwatch to idle and clears the start and stop times. stopTimer first
        // writes a stop timestamp, which is then blanked two lines later. The header submit is
        // disabled until the stopwatch is started again.
        resetButton.setOnClickListener(v -> {
            stopTimer();
            submitHeaderButton.setEnabled(false);
            submitHeaderButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg6_disable);
            isRunning = false;
            isPaused = false;
            elapsedMillis = 0L;
            stopInspectionText.setText("");
            startInspectionText.setText("");
            minutesSecondsText.setText("00:00");
            millisecondsText.setText("000");
            startStopButton.setText("Start");
        });

        selectorRecyclerView.setHasFixedSize(true);
        LinearLayoutManager selectorLayoutManager = ViewUtils.configureNestedLinearLayout(selectorRecyclerView, false, LinearLayoutManager.VERTICAL, false);
        selectorRecyclerView.setLayoutManager(selectorLayoutManager);

        // The callback routes the picked name by pickerType. For a unit it also fills the pit
        // location from cnUnitEntries at the given position, which relies on cnUnitItems and
        // cnUnitEntries sharing one order. Every pick closes the overlay.
        this.selectorAdapter = new SelectorAdapter(selectorItems, this, (pName, position) -> {
            if (pickerType.equalsIgnoreCase("Component")) {
                componentText.setText(pName);
            } else if (pickerType.equalsIgnoreCase("ComponentSection")) {
                componentSectionText.setText(pName);
            } else if (pickerType.equalsIgnoreCase("SubComponent")) {
                subComponentText.setText(pName);
            } else if (pickerType.equalsIgnoreCase("Sympton")) {
                symptomText.setText(pName);
            } else if (pickerType.equalsIgnoreCase("CnUnit")) {
                cnUnitText.setText(pName);
                pitLocationInput.setText(cnUnitEntries.get(position).location);
            } else if (pickerType.equalsIgnoreCase("Gl")) {
                plannedGlText.setText(pName);
            }
            selectorLayout.setVisibility(View.GONE);
        });
        selectorRecyclerView.setAdapter(selectorAdapter);
        selectorAdapter.notifyDataSetChanged();

        deviationRecyclerView.setHasFixedSize(true);
        LinearLayoutManager deviationLayoutManager = ViewUtils.configureNestedLinearLayout(deviationRecyclerView, false, LinearLayoutManager.VERTICAL, false);
        deviationRecyclerView.setLayoutManager(deviationLayoutManager);
        // The adapter wraps the same deviations list that the detail submit appends to, so adding
        // an item plus notifyDataSetChanged is enough to show it.
        this.deviationAdapter = new ProblemAdapter(deviations, null);
        deviationRecyclerView.setAdapter(this.deviationAdapter);
        this.deviationAdapter.notifyDataSetChanged();
        // Each keystroke re-filters the selector adapter. openSelector's setText("") also fires
        // this watcher, so a new picker starts unfiltered.
        searchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectorAdapter.getFilter().filter(s);
            }
        });

        // The header date is today's date, taken from the calendar before any plan-repair pick
        // changes it.
        dateText.setText(ApiContainer.formatDate(calendar.getTime(), "yyyy-MM-dd"));

        // The order matters: addDetailButton resets the spinner to index 0, which makes "Open" the
        // default status.
        List<String> statusList = new ArrayList<>();
        statusList.add("Open");
        statusList.add("Close");
        ArrayAdapter<String> statusAdapter =
                new ArrayAdapter(this,
                        android.R.layout.simple_spinner_dropdown_item, statusList);
        statusSpinner.setAdapter(statusAdapter);
    }

    /**
     * In detail mode any menu item, not only Up, returns to the header step. In header mode only
     * the home item closes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (isDetailMode) {
            showHeaderView();
        } else if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the stopwatch button, called from the layout. In idle it records the start
     * timestamp and starts a new Timer. In running it pauses, disables the header submit and calls
     * stopTimer, which writes a stop timestamp. In paused it resumes with a fresh Timer, because a
     * cancelled java.util.Timer cannot schedule again. The start time is set only from idle, so a
     * resume keeps the original start.
     */
    public void startStopResume(View view) {
        if (!isRunning && !isPaused) {
            startInspectionText.setText(ApiContainer.getTimestampInGmt7());
            isRunning = true;
            startStopButton.setText("Stop");
            submitHeaderButton.setEnabled(true);
            submitHeaderButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg6);
            stopwatchTimer = new Timer();
            // Schedules InspectionTimerTask on the Timer's background thread to run at once and
            // then repeatedly with a 1 ms delay between runs.
            stopwatchTimer.schedule(new InspectionTimerTask(this), 0L, 1L);
        } else if (isRunning && !isPaused) {
            isRunning = false;
            isPaused = true;
            startStopButton.setText("Resume");
            submitHeaderButton.setEnabled(false);
            submitHeaderButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg6_disable);
            stopTimer();
        } else if (!isRunning && isPaused) {
            isRunning = true;
            isPaused = false;
            startStopButton.setText("Stop");
            submitHeaderButton.setEnabled(true);
            submitHeaderButton.setBackgroundResource(com.calnovik.onepama.R.drawable.btn_bg6);
            stopwatchTimer = new Timer();
            stopwatchTimer.schedule(new InspectionTimerTask(this), 0L, 1L);
        }
    }

    /**
     * The reverse of the header submit's switch to detail mode. The entered header values and the
     * deviations list are left untouched.
     */
    public final void showHeaderView() {
        isDetailMode = false;
        headerLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        contentScrollView.scrollTo(0, 0);
        getSupportActionBar().setTitle("Briderex");
    }

    /**
     * Writes the stop timestamp on every call, so each pause overwrites it and submit-all finally
     * records the latest time. The null check covers a stop or reset before any start.
     */
    public final void stopTimer() {
        stopInspectionText.setText(ApiContainer.getTimestampInGmt7());
        if (stopwatchTimer != null) {
            stopwatchTimer.cancel();
        }
    }

    /**
     * The caller's key selects the source list. An unknown key leaves the selector empty but still
     * shows it. Clearing the search text before copying removes any filter left from the previous
     * picker.
     */
    public final void openSelector(String type) {
        pickerType = type;
        selectorItems.clear();
        searchInput.setText("");
        if (type.equalsIgnoreCase("Component")) {
            selectorItems.addAll(componentItems);
        } else if (type.equalsIgnoreCase("ComponentSection")) {
            selectorItems.addAll(componentSectionItems);
        } else if (type.equalsIgnoreCase("SubComponent")) {
            selectorItems.addAll(subComponentItems);
        } else if (type.equalsIgnoreCase("Sympton")) {
            selectorItems.addAll(symptomItems);
        } else if (type.equalsIgnoreCase("CnUnit")) {
            selectorItems.addAll(cnUnitItems);
        } else if (type.equalsIgnoreCase("Gl")) {
            selectorItems.addAll(glItems);
        }
        selectorAdapter.notifyDataSetChanged();
        selectorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns -1 when no button in the group is checked; otherwise it parses the checked button's
     * label as an int, e.g. a button labelled "2" gives 2.
     */
    public final int radioGroupValue(RadioGroup radioGroup) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        return checkedId != -1 ? Integer.parseInt(((RadioButton) findViewById(checkedId)).getText().toString()) : checkedId;
    }

    /**
     * Shows only the progress layout while the request runs. A network failure or a non-2xx
     * response shows the retry layout. A successful response whose status flag is false shows its
     * remarks and finishes the activity when the dialog is closed.
     */
    public final void loadReferenceData() {
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        ServiceBriderex.getClientBriderex()
                .getHeaderReference(preferences.getString("token"))
                .enqueue(new Callback<ClsHeaderReference>() {
                    @Override
                    public void onFailure(Call<ClsHeaderReference> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        failedConnectLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<ClsHeaderReference> call, Response<ClsHeaderReference> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (!response.isSuccessful()) {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (!response.body().isStatus()) {
                            ApiContainer.showTitledDialogWithCallback(InspectionFormActivity.this,
                                    "Terjadi kesalahan", response.body().getRemarks(),
                                    dialog -> finish());
                            return;
                        }
                        // Content is shown before the lists are filled. That is harmless because
                        // the selector reads them only when a picker is opened.
                        contentLayout.setVisibility(View.VISIBLE);
                        final InspectionFormActivity parent = InspectionFormActivity.this;

                        // glItems is rebuilt from the GL names in response order, which is also
                        // the order the names are shown in the GL picker.
                        parent.glItems.clear();
                        if (response.body().gl.size() > 0) {
                            for (ClsGl gl : response.body().gl) {
                                parent.glItems.add(gl.nama);
                            }
                        }
                        parent.glEntries.addAll(response.body().gl);

                        // Both unit lists are cleared together and rebuilt in one pass, which
                        // keeps position i of cnUnitItems pointing at entry i of cnUnitEntries.
                        parent.cnUnitEntries.clear();
                        parent.cnUnitItems.clear();
                        if (response.body().egi.size() > 0) {
                            parent.cnUnitEntries.addAll(response.body().egi);
                            for (ClsEgi egi : parent.cnUnitEntries) {
                                parent.cnUnitItems.add(egi.equip_no);
                            }
                        }

                        parent.symptomItems.clear();
                        if (response.body().data_symtom.size() > 0) {
                            parent.symptomItems.addAll(response.body().data_symtom);
                        }

                        parent.componentItems.clear();
                        if (response.body().data_component.size() > 0) {
                            parent.componentItems.addAll(response.body().data_component);
                        }

                        parent.componentSectionItems.clear();
                        if (response.body().data_component_section.size() > 0) {
                            parent.componentSectionItems.addAll(response.body().data_component_section);
                        }

                        parent.subComponentItems.clear();
                        if (response.body().data_sub_component.size() > 0) {
                            parent.subComponentItems.addAll(response.body().data_sub_component);
                        }
                    }
                });
    }
}
