/*
 * Shows and edits the completion details of one daily activity, identified by the "pid" extra.
 * onCreate binds the views and wires the date-then-time pickers for start and end, the enable
 * checkbox and the save button. It then calls loadData, which fetches the record and fills the
 * form. The pickers write start and end into two Calendar fields that calculateDuration reads, and
 * the mode extra decides whether the final score can be edited and is sent. Save checks the form,
 * builds a ClsDailyActivity and posts it with the stored token and gp value, passing the reply to
 * one of two callbacks depending on mode.
 */
package com.calnovik.general.jiep.fl_she.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.text.ViewUtils;
import app.data.remote.api.ApiClient;
import app.cysavia.callback.DailyActivityAltCallback;
import app.cysavia.callback.DailyActivityCallback;
import app.cysavia.callback.EndTimeListener;
import app.cysavia.callback.StartTimeListener;
import app.util.ApiContainer;

import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianDailyActivityDetail extends AppCompatActivity {

    public TextView nameText;
    public TextView nrpText;
    public TextView districtText;
    public TextView positionText;
    public TextView activityDateText;
    public TextView activityText;
    public TextView targetText;
    public TextView finalScoreText;
    public EditText startTimeInput;
    public EditText endTimeInput;
    public EditText durationInput;
    public EditText resultInput;
    public EditText remarksInput;
    public EditText finalScoreInput;
    public View finalScoreLabel;
    public View finalScoreLayout;

    public Toolbar toolbar;
    public ImageView startTimePicker;
    public ImageView endTimePicker;
    public Button tryAgainButton;
    public Button saveButton;
    public CheckBox enableCheckBox;

    public View pageView;
    public View failedConnectView;

    public SecurePreferences prefs;
    /**
     * The date pickers write the chosen date here before opening the time pickers, which receive
     * this activity; calculateDuration subtracts start from end.
     */
    public Calendar startTime;
    public Calendar endTime;
    /**
     * activityId is the record key for both fetch and save; mode "review" turns the final score
     * into an editable input and makes it required.
     */
    public String activityId, mode;

    /**
     * Static entry that re-runs loadData on a given instance, for code that holds only the
     * activity reference.
     */
    public static void reload(PengisianDailyActivityDetail detail) {
        detail.loadData();
    }

    /**
     * Unlike the list screen, this one has no empty state: the result is either the filled page or
     * the failed-connection view.
     */
    public final void loadData() {
        pageView.setVisibility(View.GONE);
        failedConnectView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(PengisianDailyActivityDetail.this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().detailPengisianDaily(prefs.getString("token"), activityId).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                // A present body and its status flag decide between the page and the failed view. A true status
                // with no detail object shows the page without filling it.
                if (response.body() != null && response.body().isStatus()) {
                    pageView.setVisibility(View.VISIBLE);
                    failedConnectView.setVisibility(View.GONE);

                    ClsDailyActivity activityData = response.body().getPengisianDailyDetail();
                    if (activityData != null) {
                        nrpText.setText(activityData.getNRP());
                        nameText.setText(activityData.getNAME());
                        districtText.setText(activityData.getDISTRIK());
                        // When the stored gp flag is "1", the position shown is the logged-in
                        // user's stored title instead of the record's position description; the
                        // same gp value is also sent with every save.
                        if (prefs.getString("gp").equals("1")) {
                            positionText.setText(prefs.getString("jabatan"));
                        } else {
                            positionText.setText(activityData.getPOSITION_DESC());
                        }
                        // The detail date carries a time part, so it is parsed with a T-separated
                        // pattern and shown as a date only.
                        activityDateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", activityData.getACTIVITY_DATE()));
                        activityText.setText(activityData.getACTIVITY());
                        targetText.setText(activityData.getTARGET());
                        // The final score fills both the read-only text and the editable input,
                        // because onCreate shows only one of them depending on mode.
                        finalScoreText.setText(activityData.getNILAI_AKHIR());
                        finalScoreInput.setText(activityData.getNILAI_AKHIR());
                        startTimeInput.setText(activityData.getJAM_MULAI());
                        endTimeInput.setText(activityData.getJAM_SELESAI());
                        durationInput.setText(activityData.getDURASI_JAM());
                        resultInput.setText(activityData.getHASIL());

                        // Only the exact text ENABLE ticks the box; setChecked fires the checkbox
                        // listener when the state changes, so the loaded value also decides which
                        // fields can be edited.
                        if (activityData.getIS_ENABLE().equals("ENABLE")) {
                            enableCheckBox.setChecked(true);
                        } else {
                            enableCheckBox.setChecked(false);
                        }
                        remarksInput.setText(activityData.getKETERANGAN());
                    }
                } else {
                    pageView.setVisibility(View.GONE);
                    failedConnectView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable throwable) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                pageView.setVisibility(View.GONE);
                failedConnectView.setVisibility(View.VISIBLE);
            }
        });
    }

    // Time between start and end as "hours.minutes", or "" on failure
    public static String calculateDuration(PengisianDailyActivityDetail detail) {
        try {
            Date start = detail.startTime.getTime();
            Date end = detail.endTime.getTime();
            // Elapsed milliseconds are split into whole hours and leftover minutes. For 08:00 to
            // 10:05 the difference is 7,500,000 ms, giving 2 hours and 125 % 60 = 5 minutes,
            // returned as "2.05"; the part after the dot counts minutes, not a fraction of an
            // hour.
            long diff = end.getTime() - start.getTime();
            long hours = diff / (60 * 60 * 1000);
            long minutes = ( diff / (60 * 1000) ) % 60;
            String duration = hours + "." + String.format("%02d", minutes);
            return duration;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengisian_daily_detail);

        prefs = new SecurePreferences(this);
        activityId = getIntent().getStringExtra("pid");
        mode = ApiContainer.valueOrEmpty(getIntent().getStringExtra("mode"));
        // Both calendars start at the current time and seed the pickers until the user picks a
        // value; loadData does not parse the loaded start and end texts back into them.
        startTime = Calendar.getInstance();
        endTime = Calendar.getInstance();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("Pengisian Daily Activity Plan");

        nameText = findViewById(R.id.txtNama);
        nrpText = findViewById(R.id.txtNRP);
        districtText = findViewById(R.id.txtDistrik);
        positionText = findViewById(R.id.txtPosisi);
        activityDateText = findViewById(R.id.txtActivityDate);
        activityText = findViewById(R.id.txtActivity);
        targetText = findViewById(R.id.txtTarget);
        finalScoreText = findViewById(R.id.txtNilaiAkhir);
        startTimeInput = findViewById(R.id.edtJamMulai);
        endTimeInput = findViewById(R.id.edtJamSelesai);
        durationInput = findViewById(R.id.edtDurasi);
        resultInput = findViewById(R.id.edtHasil);
        remarksInput = findViewById(R.id.edtKeterangan);
        finalScoreInput = findViewById(R.id.edtNilaiAkhir);
        finalScoreLabel = findViewById(R.id.textNilaiAkhir);
        finalScoreLayout = findViewById(R.id.inputNilaiAkhir);

        startTimePicker = findViewById(R.id.pickJamMulai);
        startTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking takes two steps. The date picker opens at startTime's current date and
                // its result is stored; only then does a time picker open at startTime's hour and
                // minute, following the device's 12/24-hour setting, and the picked time goes to
                // StartTimeListener.
                final DatePickerDialog picker = new DatePickerDialog(PengisianDailyActivityDetail.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startTime.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored without adjustment.
                        startTime.set(Calendar.MONTH, month);
                        startTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        TimePickerDialog timePicker = new TimePickerDialog(PengisianDailyActivityDetail.this, R.style.DatePickerTheme, new StartTimeListener(PengisianDailyActivityDetail.this), startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(PengisianDailyActivityDetail.this));
                        timePicker.show();
                    }
                }, startTime.get(Calendar.YEAR), startTime.get(Calendar.MONTH), startTime.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });
        endTimePicker = findViewById(R.id.pickJamSelesai);
        endTimePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerDialog picker = new DatePickerDialog(PengisianDailyActivityDetail.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endTime.set(Calendar.YEAR, year);
                        endTime.set(Calendar.MONTH, month);
                        endTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Mirrors the start picker, but writes endTime and hands the picked time
                        // to EndTimeListener.
                        TimePickerDialog timePicker = new TimePickerDialog(PengisianDailyActivityDetail.this, R.style.DatePickerTheme, new EndTimeListener(PengisianDailyActivityDetail.this), endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(PengisianDailyActivityDetail.this));
                        timePicker.show();
                    }
                }, endTime.get(Calendar.YEAR), endTime.get(Calendar.MONTH), endTime.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        });
        enableCheckBox = findViewById(R.id.chkEnable);
        enableCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticked makes duration, result, final score and both time pickers usable;
                // unticked locks them, which leaves remarks as the only field that save requires.
                if (isChecked) {
                    durationInput.setEnabled(true);
                    resultInput.setEnabled(true);
                    finalScoreInput.setEnabled(true);
                    startTimePicker.setClickable(true);
                    endTimePicker.setClickable(true);
                } else {
                    durationInput.setEnabled(false);
                    resultInput.setEnabled(false);
                    finalScoreInput.setEnabled(false);
                    startTimePicker.setClickable(false);
                    endTimePicker.setClickable(false);
                }
            }
        });
        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals("review")) {
                    // In review mode with the box ticked, save needs start, end, duration, result,
                    // final score and remarks all filled, and both result and final score at least
                    // 1; a result of 0.5 is refused while 1 passes. Each emptiness test runs
                    // before its parseDouble, so an empty field fails here instead of reaching the
                    // parse. With the box unticked, only remarks is required.
                    if (((enableCheckBox.isChecked()) ? (!ViewUtils.isEditTextEmpty(startTimeInput) && !ViewUtils.isEditTextEmpty(endTimeInput) && !ViewUtils.isEditTextEmpty(durationInput) && !ViewUtils.isEditTextEmpty(resultInput) && !(Double.parseDouble(resultInput.getText().toString()) < 1.0) && !ViewUtils.isEditTextEmpty(finalScoreInput) && !(Double.parseDouble(finalScoreInput.getText().toString()) < 1.0) && !ViewUtils.isEditTextEmpty(remarksInput)) : !ViewUtils.isEditTextEmpty(remarksInput))) {
                        ClsDailyActivity data = new ClsDailyActivity();
                        data.setPID(activityId);
                        data.setJAM_MULAI(startTimeInput.getText().toString());
                        data.setJAM_SELESAI(endTimeInput.getText().toString());
                        data.setDURASI_JAM(durationInput.getText().toString());
                        data.setHASIL(resultInput.getText().toString());
                        data.setKETERANGAN(remarksInput.getText().toString());
                        // The checkbox state is sent as ENABLE or DISABLE, the same texts loadData
                        // reads back; all fields are sent as they stand, even when they are
                        // disabled.
                        data.setIS_ENABLE((!enableCheckBox.isChecked()) ? "DISABLE" : "ENABLE");
                        // Only this review branch sends the final score, and its reply goes to
                        // DailyActivityAltCallback rather than DailyActivityCallback.
                        data.setNILAI_AKHIR(finalScoreInput.getText().toString());
                        ApiContainer.showTitledProgress(PengisianDailyActivityDetail.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveDailyDetail(prefs.getString("token"), data, prefs.getString("gp")).enqueue(new DailyActivityAltCallback(PengisianDailyActivityDetail.this));
                    } else {
                        ApiContainer.showAlertPlain(PengisianDailyActivityDetail.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                    }
                } else {
                    // Same rule as the review branch minus the final score, which is neither
                    // checked nor sent here.
                    if (((enableCheckBox.isChecked()) ? (!ViewUtils.isEditTextEmpty(startTimeInput) && !ViewUtils.isEditTextEmpty(endTimeInput) && !ViewUtils.isEditTextEmpty(durationInput) && !ViewUtils.isEditTextEmpty(resultInput) && !(Double.parseDouble(resultInput.getText().toString()) < 1.0) && !ViewUtils.isEditTextEmpty(remarksInput)) : !ViewUtils.isEditTextEmpty(remarksInput))) {
                        ClsDailyActivity data = new ClsDailyActivity();
                        data.setPID(activityId);
                        data.setJAM_MULAI(startTimeInput.getText().toString());
                        data.setJAM_SELESAI(endTimeInput.getText().toString());
                        data.setDURASI_JAM(durationInput.getText().toString());
                        data.setHASIL(resultInput.getText().toString());
                        data.setKETERANGAN(remarksInput.getText().toString());
                        data.setIS_ENABLE((!enableCheckBox.isChecked()) ? "DISABLE" : "ENABLE");
                        ApiContainer.showTitledProgress(PengisianDailyActivityDetail.this, "Mohon tunggu", "Menyimpan data...");
                        ApiClient.getService().saveDailyDetail(prefs.getString("token"), data, prefs.getString("gp")).enqueue(new DailyActivityCallback(PengisianDailyActivityDetail.this));
                    } else {
                        ApiContainer.showAlertPlain(PengisianDailyActivityDetail.this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
                    }
                }
            }
        });
        // These two views must be found before the loadData call below, because it changes their
        // visibility straight away.
        pageView = findViewById(R.id.page);
        failedConnectView = findViewById(R.id.failled_connect);
        tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // The record is fetched once at creation, with no reload on resume; the try-again button
        // repeats this call.
        loadData();

        // Review mode hides the read-only score text and shows the score input; other modes show
        // the text and hide the input, matching which save branch sends the score.
        if (mode.equals("review")) {
            finalScoreLabel.setVisibility(View.GONE);
            finalScoreLayout.setVisibility(View.VISIBLE);
        } else {
            finalScoreLabel.setVisibility(View.VISIBLE);
            finalScoreLayout.setVisibility(View.GONE);
        }
    }

}
