/*
 * Lets the user fill in a Welneza recommendation for one competency recommendation. The text is
 * the recommendation, the certifier is NRP plus name, and a start date-time comes from a date
 * picker followed by a time picker. After validation and a confirmation dialog, saveRekomendasi
 * builds a ClsUpdatePrasetiaPIC and sends it through the API to WelnezaCallback. The certifier
 * list is fetched by loadSertifikator and handled in SertifikatorListCallback. Several listener
 * classes receive this activity and use its public fields and static methods.
 */
package com.calnovik.general.jiep.pertama_online.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.calnovik.general.jiep.pertama_online.model.ClsUpdatePrasetiaPIC;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.data.remote.api.ApiClient;
import app.util.ApiContainer;
import app.activity.listener.CompetenceRadioListener;
import app.activity.listener.WelnezaCallback;
import app.activity.listener.WelnezaCancelListener;
import app.activity.listener.SertifikatorListCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.MessageDialogHelper;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DetailPendaftaranWelnezaActivity extends AppCompatActivity
implements TimePickerDialog.OnTimeSetListener{

    public Calendar calendar;
    public EditText nrpField, namaField, tanggalField, masalahField;
    public RelativeLayout sertifikatorLayout, dateLayout;
    public Button btnSave, btnCancle;
    public String recommendationId, activityName;
    public PopupWindow popup;
    /**
     * Set to the newest instance in onCreate, giving static access to the most recently created
     * screen.
     */
    public static DetailPendaftaranWelnezaActivity current;
    public Calendar dateCalendar;
    public String pickerTitle, selectedDate;
    /**
     * Sent as status_final_pic. It starts true, and this class only reads it.
     */
    public boolean finalPicStatus=true;
    public SecurePreferences preferences;
    public LinearLayout master;
    public RadioGroup sifatGroup;
    public MessageDialogHelper progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pendaftaran_welneza);
        preferences = new SecurePreferences(this);
        // The pid extra becomes the recommendation ID in the update request, and the name extra
        // becomes the title.
        recommendationId = getIntent().getStringExtra("pid");
        activityName = getIntent().getStringExtra("name");
        DetailPendaftaranWelnezaActivity.current = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(activityName);
        }
        sertifikatorLayout = findViewById(R.id.rlSertifikator);
        dateLayout = findViewById(R.id.date_mulai);
        nrpField = findViewById(R.id.edtNrp);
        namaField = findViewById(R.id.edtNama);
        tanggalField = findViewById(R.id.edt_tanggal_mulai);
        masalahField = findViewById(R.id.edt_masalah);
        master = findViewById(R.id.lnr_master);
        dateCalendar = Calendar.getInstance();
        btnSave = findViewById(R.id.btn_save);
        btnCancle = findViewById(R.id.btn_cancel);
        sifatGroup = findViewById(R.id.rgSifat);
        calendar = Calendar.getInstance();
        // Selection changes in the radio group are handled by CompetenceRadioListener, which is
        // given this activity.
        sifatGroup.setOnCheckedChangeListener(new CompetenceRadioListener(this));
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is kept as yyyy-MM-dd in Locale.US, so the digits stay Western whatever
                // the device locale.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DatePickerDialog datePickerDialog = new DatePickerDialog(DetailPendaftaranWelnezaActivity.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // The picker's month is zero-based, like Calendar.MONTH, so it is stored
                        // unchanged. selectedDate waits until the time picker completes the text.
                        dateCalendar.set(Calendar.YEAR, i);
                        dateCalendar.set(Calendar.MONTH, i1);
                        dateCalendar.set(Calendar.DAY_OF_MONTH, i2);
                        selectedDate = dateFormat.format(dateCalendar.getTime());
                        showTimeDialog(calendar);
                    }
                }, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH), dateCalendar.get(Calendar.DAY_OF_MONTH));
                // Dates before the current moment cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
            }
        });
        sertifikatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pickerTitle is set before the fetch so that the certifier list shown afterwards
                // can use it.
                pickerTitle = "Select Sertifikator";
                loadSertifikator(DetailPendaftaranWelnezaActivity.this);
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order: recommendation text, then certifier name, then
                // date. Only the first empty field's message is shown, and the confirmation
                // appears only when all three are filled.
                String msg = "";
                if (DetailPendaftaranWelnezaActivity.this.masalahField.getText().toString().isEmpty()) {
                    msg = "Rekomendasi Welneza Belum diisi";
                } else if (namaField.getText().toString().isEmpty()) {
                    msg = "Sertifikator belum diisi";
                } else if (tanggalField.getText().toString().isEmpty()) {
                    msg = "tanggal belum diisi";
                }
                if (msg.isEmpty()) {
                    ApiContainer.showProblemBanner(DetailPendaftaranWelnezaActivity.this, "Konfirmasi", "Apakah Anda yakin untuk save data ini?", "", "Tidak", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // Saving runs only after the user confirms in the dialog.
                            DetailPendaftaranWelnezaActivity.saveRekomendasi(DetailPendaftaranWelnezaActivity.this);
                        }
                    });
                    return;
                }
                ApiContainer.showErrorDialog(DetailPendaftaranWelnezaActivity.this, msg);
            }
        });
    }

    private void showTimeDialog(Calendar calendar) {
        // The picker opens at the hour and minute of the calendar created in onCreate, using a
        // 24-hour face.
        TimePickerDialog tpd = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        tpd.setThemeDark(false);
        tpd.setTitle("");
        tpd.setAccentColor(Color.parseColor(""));
        // Cancelling the time picker is handled by WelnezaCancelListener.
        tpd.setOnCancelListener(new WelnezaCancelListener(this));
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    public static void saveRekomendasi(final DetailPendaftaranWelnezaActivity activity) {
        // The progress dialog is stored on the activity rather than in a local, so other code
        // holding the activity can reach it.
        activity.progressDialog = new MessageDialogHelper(activity);
        activity.progressDialog.showMessage("Loading", "Getting Data..");
        ClsUpdatePrasetiaPIC updatePrasetiaPIC = new ClsUpdatePrasetiaPIC();
        updatePrasetiaPIC.setPid_idp_rekomendasi_kompetensi(activity.recommendationId);
        updatePrasetiaPIC.setStatus_final_pic(activity.finalPicStatus);
        updatePrasetiaPIC.setRekomendasi_welneza_pic(activity.masalahField.getText().toString());
        updatePrasetiaPIC.setTanggal_pelaksanaan(activity.tanggalField.getText().toString());
        // Sertifikator is sent as "<nrp>-<nama>"
        StringBuilder builder = new StringBuilder();
        builder.append(activity.nrpField.getText().toString());
        builder.append("-");
        builder.append(activity.namaField.getText().toString());
        updatePrasetiaPIC.setSertifikator(builder.toString());
        // Sent with the stored token, and the response is handled by WelnezaCallback.
        ApiClient.getService().UpdatePrasetiaPIC(activity.preferences.getString("token"), updatePrasetiaPIC).enqueue(new WelnezaCallback(activity));
    }

    public static void loadSertifikator(final DetailPendaftaranWelnezaActivity t) {
        // Fetches all certifiers with the stored token and passes the response and this activity
        // to SertifikatorListCallback.
        ApiClient.getService().getAllSertifikator(t.preferences.getString( "token")).enqueue(new SertifikatorListCallback(t));
    }

    public static String intToString(int axtendTheResult, int operator) {
      // Both branches produce the plain decimal text of operator without padding, so 5 gives "5"
      // and 14 gives "14".
      return operator <= axtendTheResult ? "" + operator : String.valueOf(operator);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hour, int hourOfDay, int minute) {
        tanggalField.setText(selectedDate+" "+MessageFormat.format("{0}:{1}:{2}", intToString(9, hour), intToString(9, hourOfDay), intToString(9, minute)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
