package com.calnovik.general.jiep.fl_she.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calnovik.general.model.ClsDailyActivity;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.cysavia.callback.ValidasiDailyDetailCallback;
import app.cysavia.callback.ValidasiDailyFirstTimeListener;
import app.cysavia.callback.ValidasiDailySecondTimeListener;
import app.data.remote.api.ApiClient;
import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The validator's view of one done daily activity (the row of ValidasiDailyActivity, by its "pid"): the activity is
 * loaded with its start and end time, which the validator may correct through the time pickers (the duration
 * follows), and saved with the validation status and a remark through SaveVerifikasiDaily.
 */
public class ValidasiDailyDetailActivity extends AppCompatActivity {
    private static final String[] STATUS_DESC = {"Valid", "Tidak Valid"};
    private static final String[] STATUS_CODE = {"1", "2"};

    public Calendar startCalendar, endCalendar;
    public EditText jamMulaiEdit, jamSelesaiEdit, durasiEdit;

    private SecurePreferences prefs;
    private String pid;
    private TextView personText, dateText, activityText, resultText;
    private EditText remarkEdit;
    private Spinner statusSpinner;
    private View pageView, failedView;

    /** Time between start and end as "hours.minutes" (as the daily detail shows it), "" when it cannot be read. */
    public static String computeDuration(ValidasiDailyDetailActivity activity) {
        try {
            long diff = activity.endCalendar.getTimeInMillis() - activity.startCalendar.getTimeInMillis();
            return diff / (60 * 60 * 1000) + "." + String.format("%02d", (diff / (60 * 1000)) % 60);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validasi_daily_detail);
        prefs = new SecurePreferences(this);
        pid = getIntent().getStringExtra("pid");
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Validasi Daily Activity");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        toolbar.setNavigationIcon(com.calnovik.onepama.R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        personText = findViewById(R.id.txtPerson);
        dateText = findViewById(R.id.txtActivityDate);
        activityText = findViewById(R.id.txtActivity);
        resultText = findViewById(R.id.txtHasil);
        jamMulaiEdit = findViewById(R.id.edtJamMulai);
        jamSelesaiEdit = findViewById(R.id.edtJamSelesai);
        durasiEdit = findViewById(R.id.edtDurasi);
        remarkEdit = findViewById(R.id.edtKeterangan);
        statusSpinner = findViewById(R.id.spinVerifikasi);
        statusSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, STATUS_DESC));
        pageView = findViewById(R.id.page);
        failedView = findViewById(R.id.failled_connect);

        ((ImageView) findViewById(R.id.pickJamMulai)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(ValidasiDailyDetailActivity.this, R.style.DatePickerTheme, new ValidasiDailyFirstTimeListener(ValidasiDailyDetailActivity.this),
                        startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(ValidasiDailyDetailActivity.this)).show();
            }
        });
        ((ImageView) findViewById(R.id.pickJamSelesai)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(ValidasiDailyDetailActivity.this, R.style.DatePickerTheme, new ValidasiDailySecondTimeListener(ValidasiDailyDetailActivity.this),
                        endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(ValidasiDailyDetailActivity.this)).show();
            }
        });
        ((Button) findViewById(R.id.btn_try_again)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ((Button) findViewById(R.id.btnSave)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        loadData();
    }

    private void loadData() {
        pageView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Mengambil data...");
        ApiClient.getService().detailPengisianDaily(prefs.getString("token"), pid).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                ClsDailyActivity data = response.body() == null ? null : response.body().getPengisianDailyDetail();
                if (data == null) {
                    failedView.setVisibility(View.VISIBLE);
                    return;
                }
                pageView.setVisibility(View.VISIBLE);
                personText.setText(data.getNRP() + " - " + data.getNAME());
                dateText.setText(ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy", data.getACTIVITY_DATE()));
                activityText.setText(data.getACTIVITY() + " - " + data.getTARGET());
                resultText.setText(data.getHASIL());
                jamMulaiEdit.setText(data.getJAM_MULAI());
                jamSelesaiEdit.setText(data.getJAM_SELESAI());
                durasiEdit.setText(data.getDURASI_JAM());
                remarkEdit.setText(data.getKETERANGAN());
                setTime(startCalendar, data.getJAM_MULAI());
                setTime(endCalendar, data.getJAM_SELESAI());
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                try { ApiContainer.secondaryProgress.dismiss(); } catch (Exception e) {}
                failedView.setVisibility(View.VISIBLE);
            }
        });
    }

    /** The loaded "H:m" time on the calendar, so that a picker opens on it and the duration counts from it. */
    private static void setTime(Calendar calendar, String time) {
        String[] parts = time == null ? new String[0] : time.split(":");
        if (parts.length != 2) return;
        try {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        } catch (NumberFormatException ignored) {
        }
    }

    private void save() {
        if (ViewUtils.isEmptyText(jamMulaiEdit) || ViewUtils.isEmptyText(jamSelesaiEdit) || ViewUtils.isEmptyText(remarkEdit)) {
            ApiContainer.showAlertPlain(this, "Info", "Masih ada data yang belum terisi !", com.calnovik.onepama.R.drawable.ic_info);
            return;
        }
        ClsDailyActivity data = new ClsDailyActivity();
        data.setPID(pid);
        data.setJAM_MULAI(jamMulaiEdit.getText().toString());
        data.setJAM_SELESAI(jamSelesaiEdit.getText().toString());
        data.setDURASI_JAM(durasiEdit.getText().toString());
        data.setKETERANGAN(remarkEdit.getText().toString());
        data.setSTATUS_VERIFIKASI_CODE(STATUS_CODE[statusSpinner.getSelectedItemPosition()]);
        data.setSTATUS_VERFIKASI_DESC(STATUS_DESC[statusSpinner.getSelectedItemPosition()]);
        data.setMODIFIED_BY(prefs.getString("nrp"));
        ApiContainer.showTitledProgress(this, "Mohon tunggu", "Menyimpan data...");
        ApiClient.getService().saveDailyValidation(prefs.getString("token"), data).enqueue(new ValidasiDailyDetailCallback(this));
    }
}
