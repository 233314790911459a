/*
 * Shows the grade records for one day in a list that can be searched and reloaded by date, with
 * the title set by road or by front. onCreate reads the road name and a yyyyMMdd period from the
 * intent and uses that period for both dateKey and the calendar. It then sends a first
 * ReadListGrade request, whose result goes to GradeDailyCallback together with this activity.
 * Later loads go through loadGrades, which runs from the retry button and from the date picker.
 * Before the picker calls loadGrades, updateLabel rewrites dateKey, so the new request uses the
 * picked day. The search box filters whichever adapter is current and shows or hides the empty
 * view by that adapter's list size.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.fpt.model.ClsListGrade;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.fpt.adapter.GradeListAdapter2;
import app.fleet.GradeDailyCallback;
import app.util.ApiContainer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FPTGradeDaily extends AppCompatActivity {

    /**
     * Backing list for the first adapter only; loadGrades swaps in an adapter built on the
     * filtered response, so reloads never write into this list.
     */
    public List<ClsListGrade> grades = new ArrayList<>();
    public GradeListAdapter2 adapter;
    public Spinner locationSpinner;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout failedConnectLayout, loadingLayout, noDataLayout, pickDateLayout;
    public LinearLayout listLayout;
    public SessionChecker loader;
    public String segment;
    public String namaJalan;
    public SharedPreferences prefs;
    public TextView periodeText;
    public String periode;
    public EditText dateText;
    public Calendar calendar;
    public String defaultFilter = "0";
    /**
     * Selected day as an eight-digit yyyyMMdd string; it is sent with each request and compared
     * with each record's tanggal.
     */
    public String dateKey;
    public EditText searchEdit;
    public LinearLayout tanggalLayout, shiftLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_grade);

        // Every request reads its token from these preferences; if no token is stored, an empty
        // string is sent.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        noDataLayout = findViewById(R.id.no_data);

        getIntent().getStringExtra("loader");
        namaJalan = getIntent().getStringExtra("namajalan");
        periode = getIntent().getStringExtra("periode");

        ActionBar actionBar;
        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // namaJalan comes from the intent with no default, so the extra must be present or
            // contains throws; any value containing FRONT selects the front title.
            if (namaJalan.contains("FRONT")) {
                actionBar.setTitle("Grade By Front");
            } else {
                actionBar.setTitle("Grade By Road");
            }
        }

        LinearLayout btnHelp;
        btnHelp = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        Button btnRefresh = findViewById(R.id.btn_try_again);
        // Retry reruns loadGrades with the current spinner selection and dateKey.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGrades();
            }
        });

        periodeText = findViewById(R.id.periode);
        periodeText.setText("Nama Jalan");
        // Built before any data arrives so the search watcher always has an adapter to filter; it
        // is not attached to the RecyclerView here.
        adapter = new GradeListAdapter2(this, grades);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        locationSpinner = findViewById(R.id.spn_lokasi);
        Spinner typeSpinner = findViewById(R.id.spn_shift);

        tanggalLayout = findViewById(R.id.lnr_tanggal);
        shiftLayout = findViewById(R.id.lnr_shift);
        LinearLayout lokasiLayout = findViewById(R.id.lnr_lokasi);
        // Only the date row is shown on this screen; the shift row stays hidden.
        tanggalLayout.setVisibility(View.VISIBLE);
        shiftLayout.setVisibility(View.GONE);

        dateText = findViewById(R.id.tgl);
        // periode must be yyyyMMdd; reformatDate turns it into the dd-MMM-yyyy form shown in the
        // date box, while dateKey keeps the raw form.
        String currDate = ApiContainer.reformatDate("yyyyMMdd", "dd-MMM-yyyy", periode);

        dateKey = periode;
        dateText.setText(currDate);

        pickDateLayout = findViewById(R.id.pickTgl);
        // The dialog opens on the calendar's current day; calendar is assigned later in onCreate,
        // which finishes before any click can be handled.
        pickDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(FPTGradeDaily.this, R.style.DatePickerTheme,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The picker's month and Calendar.MONTH are both zero-based, so
                                // the value is passed through unchanged.
                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // set Date Text box
                                updateLabel(dateText);

                                // updateLabel has already written the new dateKey, so this reload
                                // asks for the picked day.
                                loadGrades();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                ).show();
            }
        });
        // Starts at the current time and then moves to the intent's day; if parsing fails (null or
        // malformed period), the exception is swallowed, the calendar stays at today and dateKey
        // keeps the raw value.
        calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateKey));
        } catch (Exception e) {
        }

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs asynchronously through the adapter's Filter. afterTextChanged
                // below can still see the previous result size, so the empty view is set again
                // once the filter completes.
                adapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        noDataLayout.setVisibility(adapter.gradeList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs right after the filter has been started, so it reflects the list size
                // before filtering; the filter listener above corrects it.
                if (adapter.gradeList.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation,R.color.financial,R.color.human_resource,R.color.safety);

        // The session check runs before the first request is sent.
        loader = new SessionChecker(this);
        loader.checkSessionExpired();

        // Pull-to-refresh only stops the indicator; it sends no request.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // The first load uses ReadListGrade with the token and dateKey only, ignoring the location
        // spinner; GradeDailyCallback gets this activity and can reach its public fields.
        Call<List<ClsListGrade>> call = ApiContainer.createAuthService().ReadListGrade(prefs.getString("token",""), dateKey);
        call.enqueue(new GradeDailyCallback(this));

    }

    /**
     * Requests grades for the selected location and dateKey through getGradeDaily. It first hides
     * the list, empty and error views and shows the loading view; every callback path hides
     * loading again. locationSpinner must have a selected item, because toString on a null
     * selection throws.
     */
    public void loadGrades() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<List<ClsListGrade>> call = ApiContainer.createAuthService().getGradeDaily(prefs.getString("token",""), locationSpinner.getSelectedItem().toString(), dateKey);
        call.enqueue(new Callback<List<ClsListGrade>>() {
            @Override
            public void onResponse(Call<List<ClsListGrade>> call, Response<List<ClsListGrade>> response) {
                if (response.isSuccessful()) {
                    try {
                        List<ClsListGrade> lists = response.body();

                        // With "All" selected the server list is used as is; otherwise only
                        // records whose tanggal contains dateKey and whose namajalan equals the
                        // selection are kept. A record for another road on the same day is
                        // dropped.
                        List<ClsListGrade> listsX = new ArrayList<>();
                        if (!locationSpinner.getSelectedItem().toString().equals("All")) {
                            listsX = new ArrayList<>();
                            for (ClsListGrade gradeData : lists) {
                                // contains, not equals, so a tanggal with extra text around the
                                // yyyyMMdd key still matches.
                                if (gradeData.getTanggal().contains(dateKey) &&
                                        gradeData.getNamajalan().equals(locationSpinner.getSelectedItem().toString())) {
                                    listsX.add(gradeData);
                                }
                            }
                        } else {
                            listsX = lists;
                        }

                        if (listsX.size() > 0) {
                            if (listsX.size() > 0) {
                                // A fresh adapter over the filtered list replaces the field, and
                                // the search watcher filters this one from the next keystroke on,
                                // because it reads the field each time. The click callback does
                                // nothing.
                                adapter = new GradeListAdapter2(FPTGradeDaily.this, listsX, segment, new GradeListAdapter2.GradeClickCallback() {
                                    @Override
                                    public void onItemClick(ClsListGrade grade) {
                                    }
                                });
                                adapter.notifyDataSetChanged();
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        // Reached only after the list or empty view is settled, so loading and
                        // refresh end together.
                        failedConnectLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    } catch (Exception e) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    // A non-success status shows the error view; the refresh indicator is not
                    // reset on this path.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListGrade>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Writes the display date into edt and sets dateKey from the same calendar, keeping the two in
     * step; it must run before loadGrades.
     */
    private void updateLabel(EditText edt) {
        String myFormat = "dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edt.setText(sdf.format(calendar.getTime()));

        dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up/Home closes the activity; the item is still passed to the superclass
                // afterwards.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
