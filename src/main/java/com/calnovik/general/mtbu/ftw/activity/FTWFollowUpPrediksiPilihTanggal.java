/*
 * Lets the user pick a date and an Open or Closed status, then opens
 * FormListFollowUpPrediksiFatigue with both. A picked date goes into myCalendar, and updateLabel
 * turns it into the shown text and into tglintent, the eight-digit yyyyMMdd value that submit
 * sends as "tanggal". Submit also adds a fixed header, the spinner's status through
 * ViewUtils.putSpinnerExtra, and the site read from pref under "district".
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FTWFollowUpPrediksiPilihTanggal extends AppCompatActivity {

    public SessionChecker getToken;
    public View datePick1;
    public Button btn_submit;

    public EditText edttglawal;
    public LinearLayout lnr_filter;

    /**
     * Preferences are read through SecurePreferences here, and only the "district" entry is used,
     * at submit time.
     */
    public SecurePreferences pref;

    public Calendar myCalendar;

    public Spinner spn_status;
    /**
     * Starts from ViewUtils.formatNowString("yyyyMMdd") and is replaced by updateLabel after each
     * pick. Submit sends whatever value it holds at the moment of the tap.
     */
    public String tglintent;
    /**
     * Backs the status spinner and is filled once in onCreate with the two fixed choices.
     */
    public final List<String> liststatus = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_followup_prediksi_pilihtanggal);
        pref = new SecurePreferences(this);
        setupActionBar();

        datePick1 = findViewById(R.id.datePick1);
        edttglawal = findViewById(R.id.edttglawal);
        btn_submit = findViewById(R.id.btn_submit);
        myCalendar = Calendar.getInstance();
        lnr_filter = findViewById(R.id.lnr_filter);
        spn_status = findViewById(R.id.spn_status);

        String tgglmasuk = "", tanggal = "";

        tgglmasuk = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggal = ViewUtils.formatNowString("yyyyMMdd");

        edttglawal.setText(tgglmasuk);
        tglintent = tanggal.toString();

        // This listener is set before the spinner has an adapter. That does no harm, because no
        // tap can be handled until onCreate has returned and the adapter is in place.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(getApplicationContext(), FormListFollowUpPrediksiFatigue.class);

                i.putExtra("header", "Followup Fatigue OPA");

                ViewUtils.putSpinnerExtra(spn_status, i, "status");
                i.putExtra("tanggal", tglintent);
                // The site is read from preferences at each tap, so it reflects the "district"
                // value stored at that moment.
                i.putExtra("site", pref.getString("district"));

                startActivity(i);
            }
        });

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on myCalendar's current day: today at first, and the last
                // picked date after that.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FTWFollowUpPrediksiPilihTanggal.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Months arrive zero-based, matching Calendar.MONTH, so they are
                                // stored as given. updateLabel runs only after year, month and day
                                // are all set.
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                updateLabel();
                            }
                        },
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        // The order here sets the spinner positions: Open at 0, shown first and selected by
        // default, and Closed at 1.
        liststatus.add("Open");
        liststatus.add("Closed");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, liststatus);
        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spn_status.setAdapter(dataAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateLabel() {

        // Both patterns use Locale.US so the month abbreviation stays in English in any device
        // language. The second pattern gives the eight digits sent with the request.
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttglawal.setText(sdf.format(myCalendar.getTime()));

        String myFormat2 = "yyyyMMdd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        tglintent = ViewUtils.formatCalendar(myCalendar, sdf2);
    }

    public void setupActionBar() {
        ActionBar ac = getSupportActionBar();
        if (ac != null) {
            ViewUtils.configureActionBarWithTitle(ac, true, true, "Dashboard Follow Up");
        }
    }
}
