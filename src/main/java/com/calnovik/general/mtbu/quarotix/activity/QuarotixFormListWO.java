/*
 * Shows a searchable list of work-order headers fetched from an authenticated service: either
 * every header, or only those for one yyyyMMdd date set through a date picker. Radio buttons
 * choose between the two queries. A spinner chooses Open (no approve remark) or Close (has one),
 * and the search box filters the adapter built from the result. loadAllData and loadByDate share
 * one flow: hide the result views, show progress, enqueue a call stored in currentCall, then on
 * reply filter by status, rebuild the adapter and switch layouts. Because onCreate, onResume, the
 * spinner, pull-to-refresh and clicks can each start a load, only the reply to the latest call is
 * applied.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.general.mtbu.quarotix.model.ClsQuarotixWOHeader;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.dashboard.adapter.WoMechanicAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuarotixFormListWO extends AppCompatActivity {

    public SharedPreferences prefs;
    public RecyclerView recyclerView;
    /**
     * Holds the result of the last applied reply after status filtering. It is replaced rather
     * than cleared, so a spinner text that matches neither status keeps the previous list.
     */
    public List<ClsQuarotixWOHeader> woHeaders = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;

    public WoMechanicAdapter adapter;

    /**
     * Holds the most recently started request. Each load overwrites it, and the callbacks compare
     * against it so that a slower, older reply cannot overwrite the screen.
     */
    private Call<List<ClsQuarotixWOHeader>> currentCall;

    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    public LinearLayout listEmptyLayout;

    public EditText edtSearch, edtStartDate;
    public Spinner spinnerStatus;
    public ArrayAdapter<String> spinnerAdapter;

    public RelativeLayout pickStartDate;
    /**
     * Keeps the last picked date. It starts at the current time, so the first picker opens on
     * today, and later pickers reopen on the previous choice.
     */
    public Calendar calendar = Calendar.getInstance();

    public RadioButton rbByDate, rbAll;
    public LinearLayout dateLayout;

    public SessionChecker sessionChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_wo);
        // The token read from these preferences is sent with every request; a missing token is
        // sent as an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        getIntent().getStringExtra("tanggal");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "My Job GL");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout btnBantuan = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries whichever query the radio buttons select now, which may differ from the
                // one that failed.
                if (rbAll.isChecked()) loadAllData(); else loadByDate();
            }
        });
        edtSearch = findViewById(R.id.edt_search);

        recyclerView = findViewById(R.id.rv_pkh);

        LinearLayoutManager mLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        sessionChecker = new SessionChecker(QuarotixFormListWO.this);
        sessionChecker.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the query for the current mode; both load methods clear
                // the refresh indicator when the latest call answers or fails.
                if(rbByDate.isChecked()) {
                    Log.d("TANGGAL AKTIF: ", "BERDASARKAN TANGGAL");
                    loadByDate();
                } else {
                    Log.d("TANGGAL NON AKTIF: ", "TANPA TANGGAL");
                    loadAllData();
                }

            }
        });

        spinnerStatus = findViewById(R.id.spn_status);
        // The two labels are compared by text in the load callbacks, so renaming one here means
        // changing those comparisons too.
        List<String> statusList = ViewUtils.listOfTwo("Open", "Close");
        spinnerAdapter  = new ArrayAdapter<>(QuarotixFormListWO.this, R.layout.temp_item_spinner3, statusList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        spinnerStatus.setAdapter(spinnerAdapter);


        rbByDate = findViewById(R.id.rb_bydate);
        // Date mode is the starting mode, which is why the date row is made visible just below.
        rbByDate.setChecked(true);

        rbAll = findViewById(R.id.rb_all);

        dateLayout = findViewById(R.id.linear_tampil_date);

        if (rbByDate.isChecked()) {
            dateLayout.setVisibility(View.VISIBLE);
        }

        if (rbAll.isChecked()) {
            dateLayout.setVisibility(View.GONE);

            loadAllData();
        }


        // Clicking a radio button both toggles the date row and reloads with the matching query.
        rbByDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dateLayout.setVisibility(View.VISIBLE);

                loadByDate();
            }
        });


        rbAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dateLayout.setVisibility(View.GONE);

                loadAllData();
            }
        });

        // A status change reloads from the server instead of refiltering woHeaders, because the
        // headers filtered out earlier are not kept anywhere.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(rbByDate.isChecked()) {
                    Log.d("TANGGAL AKTIF: ", "BERDASARKAN TANGGAL");
                    loadByDate();
                } else {
                    Log.d("TANGGAL NON AKTIF: ", "TANPA TANGGAL");
                    loadAllData();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 0);
        // Today's date as yyyyMMdd fills the date box before the first loadByDate, which reads the
        // box as its query parameter.
        String KIRIM_TANGGALAWAL = DateFormatter.format(c.getTime(), "yyyyMMdd");

        edtStartDate = findViewById(R.id.start_date);
        edtStartDate.setText(KIRIM_TANGGALAWAL);

        // onResume follows onCreate and starts another load; since that call replaces currentCall,
        // only its reply is shown.
        loadByDate();

        pickStartDate = findViewById(R.id.pickStartDate);
        pickStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in calendar, not on the text currently in the
                // date box.
                new DatePickerDialog(QuarotixFormListWO.this,R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // DatePicker months count from zero like Calendar.MONTH, so monthOfYear is
                        // stored as given; the formatter prints months from one, so a picker month
                        // of 2 becomes "03".
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "yyyyMMdd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        // Locale.US keeps the formatted digits in ASCII whatever the device locale
                        // is.
                        String  KIRIM_TANGGALAWAL = sdf.format(calendar.getTime()); // Save the date in a string
                        edtStartDate.setText(KIRIM_TANGGALAWAL);
                        kirimTanggalAwal();

                        // The box must be updated first, because its text is what loadByDate
                        // sends.
                        loadByDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Filtering runs asynchronously; once it finishes, the listener chooses the
                    // no-data layout from the size of the adapter's items list.
                    adapter.getFilter().filter(s, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // A load may replace or clear adapter while the filter runs, so
                            // adapter is checked again here.
                            if (adapter != null && adapter.items.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Without an adapter the no-data layout is shown; otherwise the filter listener
                // updates it once filtering completes, so a search with no matches looks the same
                // as an empty result.
                if(adapter == null) {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads each time the activity returns to the foreground, using the query the radio buttons
     * currently select.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (rbAll.isChecked()) {
            loadAllData();
        } else {
            loadByDate();
        }
    }

    /**
     * Fetches all headers with no date argument. The list, no-data and failure views are hidden
     * and the progress view is shown before the request, so no old list stays visible while
     * waiting.
     */
    public void loadAllData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // enqueue returns at once; the reply arrives in one of the callbacks below.
        currentCall = ApiContainer.createAuthService().getQuarotixWoHeaders(prefs.getString("token",""));
        currentCall.enqueue(new Callback<List<ClsQuarotixWOHeader>>() {
                    @Override
                    public void onResponse(Call<List<ClsQuarotixWOHeader>> call, Response<List<ClsQuarotixWOHeader>> response) {
                        // Replies to calls superseded by a later load are dropped, leaving the
                        // progress and refresh state to that later call.
                        if (call != currentCall) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            List<ClsQuarotixWOHeader> body = response.body();

                            // Open keeps headers with no approve remark and Close keeps those with
                            // one. For example, three headers of which one has a remark give two
                            // rows under Open and one under Close.
                            if (ViewUtils.spinnerTextEquals(spinnerStatus, "Open")) {
                                List<ClsQuarotixWOHeader> filtered = new ArrayList<>();
                                for (ClsQuarotixWOHeader item : body) {
                                    if (item.getApproveremark() == null) {
                                        filtered.add(item);
                                    }
                                }
                                woHeaders = filtered;
                            } else if (ViewUtils.spinnerTextEquals(spinnerStatus, "Close")) {
                                List<ClsQuarotixWOHeader> filtered = new ArrayList<>();
                                for (ClsQuarotixWOHeader item : body) {
                                    if (item.getApproveremark() != null) {
                                        filtered.add(item);
                                    }
                                }
                                woHeaders = filtered;
                            }

                            if(woHeaders.size() > 0) {
                                if (woHeaders.size() > 0) {
                                    // A new adapter is built for each result; the search text
                                    // still shown is applied to it again.
                                    adapter = new WoMechanicAdapter(QuarotixFormListWO.this,
                                            woHeaders, new WoMechanicAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ClsQuarotixWOHeader item) {
                                        }
                                    });

                                    adapter.notifyDataSetChanged();
                                    recyclerView.setAdapter(adapter);
                                    // Passing the current search text keeps the user's search
                                    // applied after a reload.
                                    adapter.getFilter().filter(edtSearch.getText());

                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    listEmptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // With adapter cleared, typing in the search box shows the no-data
                                // layout instead of filtering a list that is no longer current.
                                adapter = null;
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            // A reply with an unsuccessful HTTP status is shown as no data; the
                            // connection-failure layout is shown only from onFailure.
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<ClsQuarotixWOHeader>> call, Throwable t) {
                        if (call != currentCall) {
                            return;
                        }
                        // Only a failure of the latest call reaches this point, so an old request
                        // failing after a newer one succeeded does not hide good results.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }


    /**
     * Follows the same flow as loadAllData, but the request carries the date box text as its date
     * argument, sent unchanged.
     */
    public void loadByDate() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Log.d("TAMPIL",kirimTanggalAwal());

        // The token and the date box text are read when the call is created, so a date picked
        // afterwards needs a new load.
        currentCall = ApiContainer.createAuthService().getQuarotixWoHeadersByDate(prefs.getString("token",""), kirimTanggalAwal());
        currentCall.enqueue(new Callback<List<ClsQuarotixWOHeader>>() {
                    @Override
                    public void onResponse(Call<List<ClsQuarotixWOHeader>> call, Response<List<ClsQuarotixWOHeader>> response) {
                        if (call != currentCall) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            List<ClsQuarotixWOHeader> body = response.body();

                            // Status filtering here matches loadAllData; the two callbacks differ
                            // only in which request produced the body.
                            if (ViewUtils.spinnerTextEquals(spinnerStatus, "Open")) {
                                List<ClsQuarotixWOHeader> filtered = new ArrayList<>();
                                for (ClsQuarotixWOHeader item : body) {
                                    if (item.getApproveremark() == null) {
                                        filtered.add(item);
                                    }
                                }
                                woHeaders = filtered;
                            } else if (ViewUtils.spinnerTextEquals(spinnerStatus, "Close")) {
                                List<ClsQuarotixWOHeader> filtered = new ArrayList<>();
                                for (ClsQuarotixWOHeader item : body) {
                                    if (item.getApproveremark() != null) {
                                        filtered.add(item);
                                    }
                                }
                                woHeaders = filtered;
                            }

                            // An empty filtered list drops the adapter, leaves the list hidden and
                            // shows only the no-data layout.
                            if(woHeaders.size() > 0) {
                                if (woHeaders.size() > 0) {
                                    adapter = new WoMechanicAdapter(QuarotixFormListWO.this,
                                            woHeaders, new WoMechanicAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ClsQuarotixWOHeader item) {
                                        }
                                    });

                                    adapter.notifyDataSetChanged();
                                    recyclerView.setAdapter(adapter);
                                    // The filter is applied after the adapter is attached, so its
                                    // completion updates the list the user sees.
                                    adapter.getFilter().filter(edtSearch.getText());

                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                    listEmptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                adapter = null;
                                noDataLayout.setVisibility(View.VISIBLE);
                            }

                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        } else {
                            // As in loadAllData, an unsuccessful status shows the no-data layout
                            // and stops both progress indicators.
                            noDataLayout.setVisibility(View.VISIBLE);
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsQuarotixWOHeader>> call, Throwable t) {
                        if (call != currentCall) {
                            return;
                        }
                        // The failure layout stays visible until the next load hides it at its
                        // start.
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Returns the date box text unchanged; after onCreate or a pick it is an eight-digit yyyyMMdd
     * string, and both the request and the log read it through here.
     */
    public String kirimTanggalAwal() {

        String kirimTanggal;

        kirimTanggal = edtStartDate.getText().toString();

        return kirimTanggal;

    }


}
