/*
 * Lets the user pick a date and a subcontractor company, then opens a report page for them in
 * WebViewActivity. onCreate reads the district and sets up the submit button, the date field and
 * the picker. It then calls getListPerusahaan, which fetches the company names in the background
 * and fills the company spinner when they arrive. A picked date goes into myCalendar, and
 * updateLabel turns it into the shown text and tglintent. Submit combines the token, tglintent and
 * a district_company value into the report URL.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import app.SessionChecker;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FTWFollowUpPrediksiSubcontPilihTanggal extends AppCompatActivity {
    public SessionChecker getToken;
    public View datePick1;
    public Button btn_submit;
    /**
     * distrik is read once in onCreate from preferences under "district", and is empty if that
     * entry is absent. company is rebuilt on each submit from distrik and the chosen spinner item.
     */
    public String distrik, company;
    public Spinner spn_perusahaan;
    public EditText edttglawal;
    public SharedPreferences pref;
    public Calendar myCalendar;
    public String tglintent;

    /**
     * Created only when the server returns at least one company; until then the spinner has no
     * adapter.
     */
    public ArrayAdapter<String> dataAdapterListPerusahaan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ftw_followup_prediksi_pilihtanggal);
        // These preferences supply the district once here, and the token on every company request
        // and every submit.
        pref = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE); // 0 - for private mode

        distrik = "";
        company = "";
        // An empty district still gives a value such as _Y for company Y, because the underscore
        // is always added.
        distrik = pref.getString("district", "");

        setupActionBar();

        datePick1 = findViewById(R.id.datePick1);
        edttglawal = findViewById(R.id.edttglawal);
        btn_submit = findViewById(R.id.btn_submit);
        spn_perusahaan = findViewById(R.id.spn_perusahaan);
        myCalendar = Calendar.getInstance();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // company is sent as district_company, e.g. district X and company Y give X_Y.
                // Until the company list loads the spinner has no adapter, so getSelectedItem()
                // returns null and the tap is ignored; an empty list from the server leaves it the
                // same way.
                if (spn_perusahaan.getSelectedItem() == null) {
                    return;
                }
                company = distrik + "_" + spn_perusahaan.getSelectedItem().toString();
                Intent detailpage = new Intent(getApplicationContext(), WebViewActivity.class);

                // The base URL, which ends in "&company=", goes to ViewUtils.appendToIntentExtra
                // together with company, the intent and the key "urls". Only the header is set
                // directly on the intent.
                ViewUtils.appendToIntentExtra(new StringBuilder(ServerConfig.ApiUrls.reportUrl + "DashboardFTWSite/PrediksiFatigueSubcont?token="
                        + pref.getString("token", "")
                        + "&tanggal=" + tglintent
                        + "&company="), company, detailpage, "urls");

                detailpage.putExtra("header", "Dashboard Fatigue Di Jam Kerja");
                startActivity(detailpage);
            }
        });

        // These starting values are set after the submit listener, which is fine because a tap
        // cannot be handled until onCreate has returned.
        String tgglmasuk = "", tanggal = "";
        tgglmasuk = DateFormatter.format(new Date(), "dd-MMM-yyyy");
        tanggal = ViewUtils.formatNowString("yyyyMMdd");
        edttglawal.setText(tgglmasuk);
        tglintent = tanggal.toString();

        datePick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog opens on myCalendar's day: today at first, and the last picked date
                // after that.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FTWFollowUpPrediksiSubcontPilihTanggal.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // Months come zero-based, as Calendar.MONTH expects, and
                                // updateLabel runs after all three fields are set.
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
        // Called last, after the spinner has been found, so the asynchronous reply can fill it.
        // The reply arrives after onCreate has returned, possibly after a submit tap has already
        // been ignored.
        getListPerusahaan();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateLabel() {

        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edttglawal.setText(sdf.format(myCalendar.getTime()));

        // Locale.US keeps the month abbreviation in English, and the yyyyMMdd pattern gives the
        // eight digits sent as tanggal.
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

    public void getListPerusahaan() {
        // The token is sent with the request. Retrofit's enqueue runs the call off the main thread
        // and, on Android, delivers the callback on the main thread, so the spinner can be changed
        // inside it.
        Call<List<ClsFTWSubconListPerusahaan>> call = ApiContainer.createAuthService().getSubconCompanies(pref.getString("token", ""));
        call.enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                // Only a successful reply that holds at least one company installs an adapter.
                // Unsuccessful replies, and failures that reach onFailure, change nothing.
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListPerusahaan> res = response.body();
                    List<String> categories = new ArrayList<>();
                    if (res.size() > 0) {
                        ClsFTWSubconListPerusahaan first = res.get(0);

                        // Company names keep the server's order, so the first one is selected by
                        // default and is sent if the user never changes the spinner.
                        for (ClsFTWSubconListPerusahaan it:res) {
                            categories.add(it.getCOMPANY());
                        }

                        dataAdapterListPerusahaan = new ArrayAdapter<String>(FTWFollowUpPrediksiSubcontPilihTanggal.this, R.layout.temp_item_spinner3, categories);
                        dataAdapterListPerusahaan.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                        spn_perusahaan.setAdapter(dataAdapterListPerusahaan);
                        spn_perusahaan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                       int position, long id) {

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
            }
        });
    }
}
