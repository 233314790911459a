/*
 * Lets the user pick one date and opens a report page for it in WebViewActivity. onCreate fills
 * the date field and the request date with the same two patterns that updateLabel uses, then wires
 * up the picker and the submit button. A picked date goes into myCalendar, and updateLabel turns
 * it into the shown text and into tglintent. Submit reads tglintent and the stored token to build
 * the report URL. The filter row of the layout is hidden on this screen.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.SessionChecker;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.calnovik.general.WebViewActivity;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FTWFollowUpBandaraPilihTanggal extends AppCompatActivity {

    public SessionChecker getToken;
    public View datePick1;
    public Button btn_submit;

    public EditText edttglawal;
    public LinearLayout lnr_filter;

    public SharedPreferences pref;

    /**
     * The picker opens on this calendar's day and writes the chosen day back into it. It starts at
     * the current time, so reopening the dialog shows the last picked date.
     */
    public Calendar myCalendar;

    /**
     * Date sent with the request as eight digits in yyyyMMdd form; updateLabel keeps it in step
     * with the text in edttglawal.
     */
    public String tglintent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_followup_prediksi_pilihtanggal);
        // Submit reads the "token" entry from these preferences on every tap, with an empty string
        // if none is stored.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode
        setupActionBar();

        datePick1 = findViewById(R.id.datePick1);
        edttglawal =  findViewById(R.id.edttglawal);
        btn_submit =  findViewById(R.id.btn_submit);
        lnr_filter =  findViewById(R.id.lnr_filter);

        myCalendar = Calendar.getInstance();

        String tgglmasuk ="",tanggal ="";

        tgglmasuk = ViewUtils.formatNowString("dd-MMM-yyyy");
        tanggal = ViewUtils.formatNowString("yyyyMMdd");

        edttglawal.setText(tgglmasuk);
        tglintent = tanggal.toString();

        // View.GONE removes the filter row from the layout so it takes no space, rather than only
        // making it invisible.
        lnr_filter.setVisibility(View.GONE);

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(FTWFollowUpBandaraPilihTanggal.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker reports months from 0, as Calendar.MONTH does, so the
                                // values are copied unchanged. updateLabel must run only after all
                                // three fields are set.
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

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The URL is rebuilt on every tap, so it uses the latest picked date and token:
                // the report base, then DashboardFTWSite/FollowupBandara?token=, the token,
                // &tanggal= and the eight-digit date.
                final String url = ServerConfig.ApiUrls.reportUrl + "DashboardFTWSite/FollowupBandara?token="
                        + pref.getString("token", "")
                        +"&tanggal="+tglintent;

                // WebViewActivity is given the address under "urls" and the page title under
                // "header".
                Intent detailpage = new Intent(getApplicationContext(), WebViewActivity.class);
                detailpage.putExtra("urls", url);
                detailpage.putExtra("header", "Dashboard FU Bandara");
                startActivity(detailpage);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateLabel() {

        // Locale.US keeps the three-letter month abbreviation in English whatever the device
        // language is.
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
            ViewUtils.configureActionBarWithTitle(ac, true, true, "Review Follow Up Bandara");
        }
    }
}
