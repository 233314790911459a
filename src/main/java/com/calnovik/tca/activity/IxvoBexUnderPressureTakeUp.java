/*
 * Shows one tyre's under-pressure check screen and sends the filled-in check to the TCA service.
 * onCreate takes the tyre's serial, unit, position and status from the launching intent, wires the
 * views, and starts loadSerialNumberDetail, which fetches the tyre's current record and fills the
 * form. Pressure and the two luka values are edited in a bottom-sheet dialog whose watchers and
 * listeners get this activity. On submit the form is checked field by field, copied into
 * pressureRecord and posted with the saved token. Loading, content, no-data and connection-failed
 * layouts are toggled so one of them is visible at a time.
 */
package com.calnovik.tca.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_tyre_pressure;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsReturnGetSerialNumberDetail;
import com.calnovik.tca.model.ClsUnderPressureDetail;

import app.ixvobex.listener.ShowKeyboardRunnable;
import app.ixvobex.listener.PressureTextWatcher;
import app.ixvobex.listener.LukaXTextWatcher;
import app.ixvobex.listener.LukaXXTextWatcher;
import app.ixvobex.listener.SavePressureClickListener;
import app.ixvobex.listener.PressureDialogDismissListener;
import app.ixvobex.listener.SubmitCallback;
import app.auth.account.SnackbarHelper;
import app.auth.account.DateFormatter;
import app.util.message.MessageHelper;

import java.util.Calendar;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxvoBexUnderPressureTakeUp extends AppCompatActivity {

    /**
     * Record that is sent on submit. The same instance is reused, and each submit overwrites every
     * field set in the submit handler, including a fresh pid.
     */
    public Tbl_m_tyre_pressure pressureRecord = new Tbl_m_tyre_pressure();
    /**
     * Tyre record from the last successful detail load. Until then it is the default-constructed
     * one, so submit reads its life distance and hours from that default.
     */
    public Tbl_m_tyre_pressure tyreDetail = new Tbl_m_tyre_pressure();
    /**
     * Replaced in onCreate by the intent extra. Serial, unit, district, position and local tyre
     * status are read from it rather than from the server record.
     */
    public ClsUnderPressureDetail underPressureDetail = new ClsUnderPressureDetail();

    public SecurePreferences SecurePref;
    /**
     * Read once in onCreate and passed as the first argument of both service calls.
     */
    public String Token;

    public LinearLayout contentLayout;
    public RelativeLayout failedConnectLayout, noDataLayout, progressLayout;
    public Button retryButton;

    public MultiAutoCompleteTextView unitNumberInput;

    public EditText hmInput, kmInput;
    public RadioButton coolRadio, hotRadio;
    public CheckBox leftEjectorCheck, rightEjectorCheck, leftStopperCheck, rightStopperCheck;

    public TextView serialCodeText, positionText, tyreLifeHoursText, tyreLifeDistanceText, pressureText, lukaXText, lukaXXText;
    public CheckBox rimCheck, tambahAnginCheck, lockDriverCheck, lockGeserCheck, valveCapCheck, valveProtectorCheck, studNutCheck;
    public Button submitButton;

    public BottomSheetBehavior bottomSheetBehavior;
    public View bottomSheetView;
    public BottomSheetDialog pressureDialog;
    /**
     * Reassigned each time the pressure dialog opens, so they always point at the layouts of the
     * most recent dialog.
     */
    public TextInputLayout pressureInputLayout, lukaXInputLayout, lukaXXInputLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tyre_check_under_pressure_take_up);

        // The launching intent must carry a ClsUnderPressureDetail under "tyre_sn"; the next lines
        // dereference it straight away.
        underPressureDetail = (ClsUnderPressureDetail) getIntent().getSerializableExtra("tyre_sn");
        SecurePref = new SecurePreferences(this);
        SecurePref.getString("district_tca");
        Token = SecurePref.getString("token");
        String SerialNumber = underPressureDetail.getSerial_number();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The action bar shows the serial number from the intent, not the code later returned
            // by the server.
            actionBar.setTitle(SerialNumber);
        }

        contentLayout = findViewById(R.id.lnr_content);
        failedConnectLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        retryButton = findViewById(R.id.btn_try_again);

        unitNumberInput = findViewById(R.id.multiAutoCompleteNomerUnitPressure);
        hmInput = findViewById(R.id.etDistanceHm_presure);
        kmInput = findViewById(R.id.etKmInput);
        coolRadio = findViewById(R.id.radio_cool_status);
        hotRadio = findViewById(R.id.radio_hot_status);
        leftEjectorCheck = findViewById(R.id.radio_left_ejector);
        rightEjectorCheck = findViewById(R.id.radio_right_ejector);
        leftStopperCheck = findViewById(R.id.radio_left_stropper_re);
        rightStopperCheck = findViewById(R.id.radio_right_stropper_re);

        serialCodeText = findViewById(R.id.row_title_bck);
        positionText = findViewById(R.id.tv_position);
        tyreLifeHoursText = findViewById(R.id.tv_tyre_life_hours);
        tyreLifeDistanceText = findViewById(R.id.tv_tyre_life_distance);
        pressureText = findViewById(R.id.etPressure);
        lukaXText = findViewById(R.id.etLukaX);
        lukaXXText = findViewById(R.id.etLukaXX);
        rimCheck = findViewById(R.id.filter_status_1);
        tambahAnginCheck = findViewById(R.id.filter_status_2);
        lockDriverCheck = findViewById(R.id.filter_status_3);
        lockGeserCheck = findViewById(R.id.filter_status_4);
        valveCapCheck = findViewById(R.id.filter_status_5);
        valveProtectorCheck = findViewById(R.id.filter_status_6);
        studNutCheck = findViewById(R.id.filter_status_7);
        submitButton = findViewById(R.id.button_submit);

        bottomSheetView = findViewById(R.id.bottom_sheet);
        // The in-layout sheet's behavior is kept so the pressure click can expand it. Value entry
        // itself happens in a separate BottomSheetDialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        // The pressure field is a TextView used as a button. Each click builds a new dialog
        // pre-filled from the three displayed values rather than editing in place.
        pressureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String currentPressure = pressureText.getText().toString();
                String currentLukaX = lukaXText.getText().toString();
                String currentLukaXX = lukaXXText.getText().toString();

                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.bottomsheet_input_pressure,null);

                EditText inputPressure = dialogView.findViewById(R.id.et_pressure_bottomsheet);
                EditText inputLukaX = dialogView.findViewById(R.id.et_bottomsheet_luka_x);
                EditText inputLukaXX = dialogView.findViewById(R.id.et_bottomsheet_luka_xx);

                pressureInputLayout = dialogView.findViewById(R.id.til_pressure_bottomsheet);
                lukaXInputLayout = dialogView.findViewById(R.id.til_luka_x_bottomsheet);
                lukaXXInputLayout = dialogView.findViewById(R.id.til_luka_xx_bottomsheet);

                inputPressure.setText(currentPressure);
                // Moving the cursor to the text length places it after the copied value, so typing
                // appends instead of inserting at the start. The same is done for both luka
                // fields.
                inputPressure.setSelection(currentPressure.length());
                inputPressure.addTextChangedListener(new PressureTextWatcher(IxvoBexUnderPressureTakeUp.this));

                inputLukaX.setText(currentLukaX);
                inputLukaX.setSelection(currentLukaX.length());
                inputLukaX.addTextChangedListener(new LukaXTextWatcher(IxvoBexUnderPressureTakeUp.this));

                inputLukaXX.setText(currentLukaXX);
                inputLukaXX.setSelection(currentLukaXX.length());
                inputLukaXX.addTextChangedListener(new LukaXXTextWatcher(IxvoBexUnderPressureTakeUp.this));

                // The save listener gets the three dialog EditTexts, so it reads their values when
                // pressed rather than the values copied in at open.
                dialogView.findViewById(R.id.button_save_pressure).setOnClickListener(
                        new SavePressureClickListener(IxvoBexUnderPressureTakeUp.this, inputPressure, inputLukaX, inputLukaXX));

                // A new dialog is created on every click and stored in pressureDialog, replacing
                // the reference to any earlier one.
                pressureDialog = new BottomSheetDialog(IxvoBexUnderPressureTakeUp.this, R.style.tcaPressureBottomSheet);

                pressureDialog.setContentView(dialogView);
                // getWindow() is used only after setContentView. SOFT_INPUT_ADJUST_RESIZE lets the
                // window shrink when the keyboard is up, which keeps the save button reachable.
                pressureDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                pressureDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                pressureDialog.show();
                // The dismiss listener is attached after show() and also receives the pressure
                // EditText.
                pressureDialog.setOnDismissListener(new PressureDialogDismissListener(IxvoBexUnderPressureTakeUp.this, inputPressure));
                // ShowKeyboardRunnable is posted 10 ms after show() instead of being run inline,
                // so it runs after the dialog has been shown.
                new Handler().postDelayed(new ShowKeyboardRunnable(IxvoBexUnderPressureTakeUp.this, inputPressure), 10);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the whole load, including resetting the layouts to the loading
                // state.
                loadSerialNumberDetail();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failing one shows a message. For example,
                // with both HM and KM empty, only the HM message appears and nothing is sent.
                if(hmInput.getText().toString().length() < 1){
                    MessageHelper.showMessage(IxvoBexUnderPressureTakeUp.this, "Silahkan isi HM terlebih dahulu");
                } else if(kmInput.getText().toString().length() < 1) {
                    MessageHelper.showMessage(IxvoBexUnderPressureTakeUp.this, "Silahkan isi KM terlebih dahulu");
                } else if(!(coolRadio.isChecked() || hotRadio.isChecked())){
                    MessageHelper.showMessage(IxvoBexUnderPressureTakeUp.this, "Silahkan isi Status Tyre terlebih dahulu");
                } else if(pressureText.getText().toString().length() < 1 ){
                    MessageHelper.showMessage(IxvoBexUnderPressureTakeUp.this, "Silahkan isi Pressure terlebih dahulu");
                } else {
                    // A random UUID gives each submission its own pid, even though pressureRecord
                    // is the same object each time.
                    String uuid = UUID.randomUUID().toString();
                    // Pattern yyyy-MM-dd HH:mm:ss gives a zero-padded, 24-hour local timestamp
                    // with no time zone.
                    String datetime = DateFormatter.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm:ss");
                    String stTyre = "";

                    pressureRecord.setPid(uuid);
                    pressureRecord.setSerial_code(underPressureDetail.getSerial_number());
                    pressureRecord.setUnit_number(underPressureDetail.getUnit_number());
                    pressureRecord.setDstrct_code(underPressureDetail.getDstrct_code());
                    // parseInt needs each of these three fields to hold a whole number; the checks
                    // above only ensure they are non-empty.
                    pressureRecord.setPressure(Integer.parseInt(pressureText.getText().toString()));
                    pressureRecord.setKm(Integer.parseInt(kmInput.getText().toString()));
                    pressureRecord.setHm(Integer.parseInt(hmInput.getText().toString()));
                    // Life distance and hours come from the server record loaded earlier, not from
                    // anything the user typed; distance is narrowed with an int cast.
                    pressureRecord.setCurrent_life_distance((int) tyreDetail.getCurrent_life_distance());
                    pressureRecord.setCurrent_left_hours(tyreDetail.getCurrent_left_hours());

                    // Validation guarantees at least one radio is checked. If both were, Hot would
                    // win because it is assigned last.
                    if(coolRadio.isChecked()) { stTyre = "Cold"; }
                    if(hotRadio.isChecked()) { stTyre = "Hot"; }
                    pressureRecord.setStatus_tyre(stTyre);

                    pressureRecord.setRim(rimCheck.isChecked());
                    pressureRecord.setTambah_angin(tambahAnginCheck.isChecked());
                    pressureRecord.setLock_driver(lockDriverCheck.isChecked());
                    pressureRecord.setLock_geser(lockGeserCheck.isChecked());
                    pressureRecord.setValve_cap(valveCapCheck.isChecked());
                    pressureRecord.setValve_protector(valveProtectorCheck.isChecked());
                    pressureRecord.setStud_nut(studNutCheck.isChecked());
                    String lukaX = lukaXText.getText().toString();
                    String lukaXX = lukaXXText.getText().toString();
                    // An empty luka field is sent as 0, so both values are optional while pressure
                    // is required.
                    pressureRecord.setLuka_x(lukaX.isEmpty() ? 0 : Integer.parseInt(lukaX));
                    pressureRecord.setLuka_xx(lukaXX.isEmpty() ? 0 : Integer.parseInt(lukaXX));
                    // Position comes from the intent detail, matching what positionText displays.
                    pressureRecord.setPosition(underPressureDetail.getPosition());
                    pressureRecord.setUpdate_detail_saving(1);
                    pressureRecord.setDate_created(datetime);

                    String dTitle = "Submit Data...";

                    DateFormatter.showProgressDialog(IxvoBexUnderPressureTakeUp.this, dTitle);

                    Gson gson = new Gson();
                    // The JSON string is built only for the log call. The Retrofit call below is
                    // given the record object itself.
                    String jsonIns = gson.toJson(pressureRecord);
                    IxvoBexPressureLocalActivity.logLong("tcaSinglePressure", jsonIns);

                    // The progress dialog opened above is not closed in this method; the request
                    // result is handed to SubmitCallback with this activity.
                    ServiceTCA.getClientTCA().postSinglePressure(Token, pressureRecord).enqueue(new SubmitCallback(IxvoBexUnderPressureTakeUp.this));

                }
            }
        });

        loadSerialNumberDetail();

    }

    /**
     * Fetches the tyre by the intent's serial number and shows the loading layout first. Each
     * outcome then leaves one layout visible: content on success with status true, no-data when
     * status is false, and connection-failed for a null body, an HTTP error or a network failure.
     */
    public void loadSerialNumberDetail() {

        noDataLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        failedConnectLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        ServiceTCA.getClientTCA().getSerialNumberDetail(Token, underPressureDetail.getSerial_number()).enqueue(
                new Callback<ClsReturnGetSerialNumberDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ClsReturnGetSerialNumberDetail> call, @NonNull Response<ClsReturnGetSerialNumberDetail> response) {
                        // isSuccessful covers HTTP 2xx only. Other codes fall to the last else and
                        // show the same failure state as a missing body.
                        if(response.isSuccessful()){
                            ClsReturnGetSerialNumberDetail dataTyre = response.body();
                            if(dataTyre != null){

                                // A 2xx reply can still carry status false. That case shows the
                                // no-data layout with the server's remarks rather than the
                                // connection error.
                                if(dataTyre.isStatus()) {

                                    // Stored in the field so the submit handler can later read the
                                    // life distance and hours from it.
                                    tyreDetail = response.body().getData();
                                    unitNumberInput.setText(tyreDetail.getUnit_number());
                                    hmInput.setText(String.valueOf(tyreDetail.getHm()));
                                    kmInput.setText(String.valueOf(tyreDetail.getKm()));

                                    // Tyre status comes from the intent detail, not the server
                                    // record. Any value other than "cool", compared in lower case,
                                    // checks the hot radio.
                                    String TyreStatusLocal = underPressureDetail.getStatus_tyre();
                                    if(TyreStatusLocal.toLowerCase().equals("cool")){
                                        coolRadio.setChecked(true);
                                    } else {
                                        hotRadio.setChecked(true);
                                    }

                                    // These boxes are only ever set to checked here, never
                                    // cleared, so a box checked by an earlier load stays checked
                                    // after a retry.
                                    if(tyreDetail.isIs_rock_ejector_left()) { leftEjectorCheck.setChecked(true); }
                                    if(tyreDetail.isIs_rock_ejector_right()) { rightEjectorCheck.setChecked(true); }
                                    if(tyreDetail.isIs_stopper_left()) { leftStopperCheck.setChecked(true); }
                                    if(tyreDetail.isIs_stopper_right()) { rightStopperCheck.setChecked(true); }
                                    // Made non-clickable so the ejector and stopper boxes only
                                    // display the server values; none of them is read on submit.
                                    leftStopperCheck.setClickable(false);
                                    rightStopperCheck.setClickable(false);
                                    leftEjectorCheck.setClickable(false);
                                    rightEjectorCheck.setClickable(false);

                                    // The header shows the server's serial code, while the action
                                    // bar title keeps the serial from the intent.
                                    serialCodeText.setText(response.body().getData().getSerial_code());
                                    positionText.setText(underPressureDetail.getPosition());
                                    tyreLifeHoursText.setText(String.valueOf(response.body().getData().getCurrent_left_hours()));
                                    tyreLifeDistanceText.setText(String.valueOf(response.body().getData().getCurrent_life_distance()));

                                    failedConnectLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.GONE);
                                    progressLayout.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.VISIBLE);

                                } else {

                                    failedConnectLayout.setVisibility(View.GONE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    progressLayout.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.GONE);
                                    // Shows the server's remarks in a snackbar with the "merah"
                                    // style argument.
                                    new SnackbarHelper(IxvoBexUnderPressureTakeUp.this,
                                            response.body().getRemarks(), "merah");
                                }



                            } else {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.GONE);
                                new SnackbarHelper(IxvoBexUnderPressureTakeUp.this,
                                        "Gagal mengambil data Tyre", "merah");
                            }
                        } else {
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            new SnackbarHelper(IxvoBexUnderPressureTakeUp.this,
                                    "Gagal mengambil data Tyre", "merah");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ClsReturnGetSerialNumberDetail> call, @NonNull Throwable t) {
                        // Network or parsing errors land here. The stack trace is printed and the
                        // user gets the generic system-problem message with the retry layout.
                        t.printStackTrace();
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        new SnackbarHelper(IxvoBexUnderPressureTakeUp.this,
                                "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
                    }
                }
        );

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) button closes this screen. The event still goes to super, and the return
        // value is whatever super gives.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so it works for any activity passed in, not only this one.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View on the activity stands in so there is a view to take
        // the window token from and clear focus on.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }
}
