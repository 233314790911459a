/*
 * Lists the mechanics rostered for one district on one chosen date. onCreate requests the district
 * list through RosterDistrictCallback. Each date picked in the picker sends a request built from
 * the selected district and that date, and RosterMekanikListCallback handles the result with this
 * activity. A text box filters adapterRosterDate, which this class never assigns, and toggles the
 * no-data layout from the filtered count. The shared calendar field carries the last picked date
 * from one opening of the picker to the next.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.util.ApiContainer;
import app.dashboard.adapter.RosterDateAdapter;
import app.quarotix.callback.RosterDistrictCallback;
import app.quarotix.callback.RosterMekanikListCallback;
import app.text.ViewUtils;

import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FormRosterPerTanggal extends AppCompatActivity {

    public SharedPreferences sp;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionChecker checker;
    public RelativeLayout layoutNoData;
    public LinearLayout lnrBantuanKacamata;
    public RelativeLayout layoutFailled;
    public RelativeLayout prgsdialog;
    public RosterDateAdapter adapterRosterDate;
    public RecyclerView recyclerView;
    public EditText edt_carimekanik;
    public Spinner districtSpinner;
    public EditText edt_Tanggal;
    public RelativeLayout dateStartRelativeLayout;

    public ArrayAdapter<String> spinnerAdapter;
    public final List<String> itemList = new ArrayList<>();
    /**
     * Starts at the current time and keeps the last picked day; the picker opens on it.
     */
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formrosterpertanggal);
        sp = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        String startDate = getIntent().getStringExtra("header");
        String startApiDate = getIntent().getStringExtra("list");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Form Roster Per Tanggal");
        }

        layoutNoData = findViewById(R.id.no_data);
        lnrBantuanKacamata = findViewById(R.id.lnr_bantuan_kacamata_n);
        layoutFailled = findViewById(R.id.failled_connect);
        prgsdialog = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        edt_carimekanik = findViewById(R.id.edt_carimekanik);
        edt_Tanggal = findViewById(R.id.edt_tanggal);
        districtSpinner = findViewById(R.id.spn_district);
        calendar = Calendar.getInstance();
        // The first text shows the month as an abbreviated name (dd-MMM-yyyy), while dates picked
        // later use numeric months (dd-MM-yyyy).
        String today = ViewUtils.formatNowString("dd-MMM-yyyy");
        edt_Tanggal.setText(today);
        dateStartRelativeLayout = findViewById(R.id.datestart);
        dateStartRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(Calendar.YEAR, year);
                        // The month arrives zero-based, matching Calendar.MONTH, so it is set as
                        // is; the MM patterns below print it one-based and zero-padded.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String selectedDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
                        // The same calendar instant gives two strings: the display form and the
                        // compact yyyyMMdd form sent to the server. Locale.US keeps the digits
                        // ASCII whatever the device locale.
                        String selectedApiDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                        layoutNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        layoutFailled.setVisibility(View.GONE);
                        prgsdialog.setVisibility(View.VISIBLE);
                        String district = (String) districtSpinner.getSelectedItem();
                        // With no district selected, the date is still shown but no request is
                        // sent, and the overlay shown just above is hidden again.
                        if (district == null) {
                            prgsdialog.setVisibility(View.GONE);
                            edt_Tanggal.setText(selectedDate);
                            return;
                        }
                        String token = sp.getString("token", "");
                        // The response goes to RosterMekanikListCallback with this activity; the
                        // date text is updated right after queuing, without waiting for the reply.
                        ApiContainer.createAuthService().getMechanicListByDistrictDate(token, district, selectedApiDate)
                                .enqueue(new RosterMekanikListCallback(FormRosterPerTanggal.this));

                        edt_Tanggal.setText(selectedDate);
                    }
                };
                // Opens on the calendar's current day, so each later opening shows the date picked
                // before.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FormRosterPerTanggal.this, R.style.DatePickerTheme, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // Picking a date sends no request while the district spinner has no selection. This class
        // installs no adapter on that spinner; RosterDistrictCallback receives this activity along
        // with the district reply.
        ApiContainer.createAuthService().getListFTWDistrict(sp.getString("token", "")).enqueue(new RosterDistrictCallback(this));


        edt_carimekanik.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapterRosterDate is assigned only outside this class; typing before a result
                // has arrived finds it null, and nothing is filtered.
                if (adapterRosterDate == null) {
                    return;
                }
                adapterRosterDate.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Read once the filter has published its results for this query.
                        if (adapterRosterDate.visibleItems.size() > 0) {
                            layoutNoData.setVisibility(View.GONE);
                        } else {
                            layoutNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation,
                R.color.financial,
                R.color.human_resource,
                R.color.safety);

        checker = new SessionChecker(this);
        checker.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow (home) finishes this screen; other items fall through to the default
        // handling.
        switch (menuItem.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
