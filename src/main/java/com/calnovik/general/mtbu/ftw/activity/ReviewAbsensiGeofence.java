/*
 * Lets the user choose a district, a company and a start and end date, then opens WebViewActivity
 * on a report address built from those choices. onCreate binds the views, puts today's date in
 * both date fields, wires a date picker to each field and starts two asynchronous requests, one
 * for districts and one for companies. Both requests send the token saved in the "opage"
 * preferences. Each response fills its own spinner. The view button reads the spinners and date
 * fields at the moment it is clicked, so a click before a response has filled a spinner sends an
 * empty selection for it.
 */
package com.calnovik.general.mtbu.ftw.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.calnovik.general.WebViewActivity;
import com.calnovik.general.model.ClsFTWSubconListPerusahaan;
import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterPeriod;
import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedoFilterSection;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.SessionChecker;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.dashboard.adapter.DashboardRedoAdapter;
import app.mapping.adapter2.ProggListAdapter;
import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewAbsensiGeofence extends AppCompatActivity {

    public SessionChecker getToken;
    public String header,statuswo,statusaps;
    public RelativeLayout prgs_master;

    public ProggListAdapter AdapterWosGLPSVs;

    public LinearLayout lnr_filter;
    public RelativeLayout rlt_master,failled_connect,no_data;
    public Button btn_try_again,viewAbsensi;
    public EditText edt_search,start_date,tProgGLPSV,end_date,tClosedGLPSV,txtPlanGlpsv;
    public View v_search,v_filter;
    public ImageView img_expand;
    public RelativeLayout pickStartDate,pickEndDate;
    public Calendar myCalendar;
    public String myFormat,tgl;
    public DashboardRedoAdapter AdapterDashboardRedo;
    /**
     * District names collected from the server. The list keeps its order and drops duplicates. It
     * is final so that the spinner adapter and later responses share the same instance.
     */
    public final List<String> field_namejalan = new ArrayList<String>();
    public final List<String> field_nameSect = new ArrayList<String>();

    /**
     * Company names for spn_company, filled the same way as field_namejalan, with duplicates
     * dropped.
     */
    public final List<String> field_namePerusahaan = new ArrayList<String>();
    public Spinner spn_district, spn_company;
    /**
     * Used by both spinners. After both responses arrive it points at whichever adapter was built
     * last.
     */
    public ArrayAdapter<String> dataAdapterdistrict;
    public List<ClsDashboardRedoFilterSection> section = new ArrayList<>();
    public List<ClsDashboardRedoFilterPeriod> period = new ArrayList<>();
    public List<String> shift_l = new ArrayList<>();
    public List<ClsDashboardRedo> iList = new ArrayList<>();

    public ArrayAdapter<String> periodAdapter;
    public ArrayAdapter<String> sectionAdapter;
    public ArrayAdapter<String> kode_unitAdapter;

    public String[] arr;
    public String shifts;
    public String districts;

    public List<String> kode_unit = new ArrayList<>();
    public int district_i, list_i, shift_i, kode_unit_i;
    public int load = 1;
    /**
     * Assigned in onCreate before either request starts. Both requests read "token" from it, and
     * the district request also reads "district".
     */
    public SharedPreferences pref;

    /**
     * Loads the company list into spn_company. Both error views are hidden before the request, so
     * a repeated call does not leave an old error showing.
     */
    public void getPerusahaan() {
        no_data.setVisibility(View.GONE);
        failled_connect.setVisibility(View.GONE);

        // When no token is stored, an empty string is sent in its place.
        ApiContainer.createAuthService().getSubconCompanies(pref.getString("token", "")).enqueue(new Callback<List<ClsFTWSubconListPerusahaan>>() {
            @Override
            public void onFailure(Call<List<ClsFTWSubconListPerusahaan>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
            @Override
            public void onResponse(Call<List<ClsFTWSubconListPerusahaan>> call, Response<List<ClsFTWSubconListPerusahaan>> response) {
                // A response that is not successful changes nothing: the spinner stays as it is
                // and no error view is shown.
                if (response.isSuccessful()) {
                    List<ClsFTWSubconListPerusahaan> GroupCodeList = response.body();
                    // An empty or null body leaves the spinner unchanged. An exception from the
                    // body or the adapter is only logged.
                    try {
                        if (GroupCodeList.size() > 0) {
                            for (ClsFTWSubconListPerusahaan ftw : GroupCodeList) {
                                // Names already in the list are skipped. For example, a response
                                // of A, B, A gives the spinner A, B, and calling the method again
                                // adds nothing new.
                                if (field_namePerusahaan.contains(ftw.getCOMPANY()) && field_namePerusahaan != null)
                                    continue;

                                field_namePerusahaan.add(ftw.getCOMPANY());
                            }
                            // The adapter wraps the shared list itself, so the spinner shows
                            // exactly what the list holds.
                            dataAdapterdistrict = new ArrayAdapter<String>(ReviewAbsensiGeofence.this, R.layout.temp_item_spinner3, field_namePerusahaan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_company.setAdapter(dataAdapterdistrict);
                            kirimSpinnerPerusahaan();


                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e,"error");
                    }



                }
            }
        });
    }
    /**
     * Fills the district spinner. A network failure leaves it empty and shows the connection error view.
     */
    public void getSpinnerDistrict() {


        // The stored token is sent the same way as in getPerusahaan.
        ApiContainer.createAuthService().getListFTWDistrict(pref.getString("token", "")).enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if (response.isSuccessful()) {
                    List<ClsReportResultFTW> GroupCodeList = response.body();
                    try {
                        if (GroupCodeList.size() > 0) {
                            // When the value stored under "district" is "JIEP", every district from
                            // the server is listed. Otherwise only the district equal to the value
                            // stored under "district" is kept, so the user cannot pick another
                            // one.
                            if(pref.getString("district","").toString().equals("JIEP")) {
                                for (ClsReportResultFTW ftw : GroupCodeList) {
                                    if (field_namejalan.contains(ftw.getDistrict()) && field_namejalan != null)
                                        continue;

                                    field_namejalan.add(ftw.getDistrict());
                                }
                            }else{
                                for (ClsReportResultFTW ftw : GroupCodeList) {
                                    if(field_namejalan.contains(ftw.getDistrict()) && field_namejalan != null )
                                        continue;

                                    // Each server value is compared with the stored district. For
                                    // example, a stored X and a response of X, Y, X leave only X
                                    // in the list.
                                    if(ftw.getDistrict().equals(pref.getString("district","").toString()))
                                        field_namejalan.add(ftw.getDistrict());

                                }
                            }

                            // This replaces the company adapter held in the same field, if that
                            // one was built first.
                            dataAdapterdistrict = new ArrayAdapter<String>(ReviewAbsensiGeofence.this, R.layout.temp_item_spinner3, field_namejalan);
                            dataAdapterdistrict.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                            spn_district.setAdapter(dataAdapterdistrict);

                            kirimSpinnerDistrict();


                        }
                    } catch (Exception e) {
                        ViewUtils.logDebugException(e,"error");
                    }
                }
            }
            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {
                failled_connect.setVisibility(View.VISIBLE);
                prgs_master.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Returns null when the spinner has no adapter or no items yet, for example before the
     * district response arrives.
     */
    public String kirimSpinnerDistrict(){
        String text = (String) spn_district.getSelectedItem();
        return text;
    }
    public String kirimSpinnerPerusahaan(){
        String text = (String) spn_company.getSelectedItem();
        return text;
    }
    /**
     * A toast with the end date appears on every call. A click on the view button calls this
     * twice, once for the address and once for the log, and picking an end date calls it once
     * more.
     */
    public String kirimTanggalAkhir(){
        String text = end_date.getText().toString();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        return text;
    }
    /**
     * Returns whatever the field holds. The code fills it as yyyy/MM/dd, but any text typed in by
     * the user is returned unchanged.
     */
    public String kirimTanggalAwal(){
        return start_date.getText().toString();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_absensi_geofence);
        // Must be assigned before getSpinnerDistrict and getPerusahaan run, because both read the
        // token from it.
        pref = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);
        // Must be read before setupActionBar runs, because that method uses it as the action bar
        // title.
        header = getIntent().getStringExtra("header");
        statusaps = getIntent().getStringExtra("status");
        setupActionBar();
        rlt_master = findViewById(R.id.rlt_master);
        failled_connect = findViewById(R.id.failled_connect);
        no_data = findViewById(R.id.no_data);
        prgs_master = findViewById(R.id.prgs_master);
        btn_try_again = findViewById(R.id.btn_try_again);
        edt_search = findViewById(R.id.edt_search);
        v_filter = findViewById(R.id.v_filter);
        lnr_filter = findViewById(R.id.lnr_filter);
        img_expand = findViewById(R.id.img_expand);
        v_search = findViewById(R.id.v_search);
        spn_district = findViewById(R.id.spn_district);
        spn_company = findViewById(R.id.spn_company);
        viewAbsensi = findViewById(R.id.btn_view_absensi);
        // The address is rebuilt from the current selections on every click, so later changes to
        // the spinners or dates are picked up.
        viewAbsensi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WebViewActivity receives two extras: "header", set through the builder helper,
                // and "urls", the finished address.
                Intent LaunchIntent = new Intent(ReviewAbsensiGeofence.this, WebViewActivity.class);
                                // The district and company are URL encoded. A null
                                // selection is appended as the text "null" by StringBuilder, and
                                // dates keep their slashes.
                                StringBuilder urls = ViewUtils.putExtraReturnBuilder(LaunchIntent,"header","Review Detail Absensi")
                                .append(ServerConfig.reportUrl)
                                .append("DashboardFptAbsensi/Index?district=").append(Uri.encode(kirimSpinnerDistrict()))
                                .append("&department=").append(Uri.encode(kirimSpinnerPerusahaan()))
                                .append("&datein=").append(kirimTanggalAwal())
                                .append("&dateout=").append(kirimTanggalAkhir());

                LaunchIntent.putExtra("urls", urls.toString());
                Log.d("BERHASIL", kirimSpinnerDistrict()+" "+kirimSpinnerPerusahaan()+" "+kirimTanggalAwal()+" "+kirimTanggalAkhir());
                startActivity(LaunchIntent);
            }
        });

        tgl = "ayam";
        // Both date pickers share this Calendar. After a start date is chosen, the end picker
        // opens on that same date, and the reverse also holds.
        myCalendar = Calendar.getInstance();

        //region SetTextTanggal
        Calendar cal = Calendar.getInstance();
        // Adding zero days keeps today's date, so both fields start on today, with a four-digit
        // year and zero-padded month and day.
        cal.add(Calendar.DATE, 0);
        String shiftKemarin = DateFormatter.format(cal.getTime(), "yyyy/MM/dd");
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        start_date.setText(shiftKemarin);
        end_date.setText(shiftKemarin);
        pickStartDate    = findViewById(R.id.pickStartDate);
        // tgl start
        pickEndDate    = findViewById(R.id.pickEndDate);
        // tgl end

        //DatePickerDialog start date
        pickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ReviewAbsensiGeofence.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                        // The picker's month is zero based, like Calendar.MONTH, so it is stored
                        // without any offset.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        myFormat = "yyyy/MM/dd";
                        // Locale.US makes the digits ASCII whatever the device language is, which
                        // keeps the date usable in the address.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        start_date.setText(sdf.format(myCalendar.getTime()));
                        kirimTanggalAwal();
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //DatePickerDialog end date
        pickEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ReviewAbsensiGeofence.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                        // tgl keeps the last end date the user picked.
                        tgl = sdf.format(myCalendar.getTime());
                        end_date.setText(tgl);
                        kirimTanggalAkhir();
                    }

                }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar
                        .get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        //endregion
        getSpinnerDistrict();
        getPerusahaan();
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (load) {
                }
            }
        });
    }

    // activate back button actionbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupActionBar closes this screen and returns to the previous
        // one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts how many times the activity has been resumed, starting from the first resume
        // after creation.
        list_i++;
    }

    public void setupActionBar() {
        // The action bar can be null when the theme has none. In that case the back arrow and the
        // title are skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // show the Back button in actionBar
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
    }
}
