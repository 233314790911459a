/*
 * Lists fleet front substandard records from the server, with text search, a date picker and
 * pull-to-refresh. It also offers a static method that sends the HapusPredator request for a
 * lost-time entry's pid while a progress dialog is shown. loadData hides the panels, requests the
 * list with the stored token and, on success, attaches a new SubstandardListAdapter, which the
 * search box then filters. The static instance field holds the most recently created screen, and
 * onDestroy clears it. Picking a date rewrites the date field from the shared calendar and reloads
 * the list.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.fpt.adapter.SubstandardListAdapter;
import app.fleet.SubstandardDeleteCallback;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.fpt.model.ClsVwFrontSubstandard;
import com.calnovik.general.mtbu.times.model.ClsTimesTLostTime;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FormListSelisihSubstandard extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SessionChecker activityHelper;
    public String header;
    /**
     * Replaced on each successful load; the search watcher reads this field at every keystroke, so
     * it always filters the current adapter.
     */
    public SubstandardListAdapter adapter;
    /**
     * Backs only the empty adapter made in onCreate; loaded rows go straight into the new adapter
     * built in loadData.
     */
    public List<ClsVwFrontSubstandard> substandards = new ArrayList<>();
    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public LinearLayout listLayout, dateLayout;
    public EditText searchEditText;
    public EditText dateEditText;
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the most recently created instance, set in onCreate. It is cleared when that
     * activity is destroyed.
     */
    public static FormListSelisihSubstandard instance;
    /**
     * Today's date in yyyy-MM-dd form, written into the date field when the screen opens.
     */
    public String currentDate;
    public SharedPreferences preferences;

    public RelativeLayout datePickerLayout;
    /**
     * Holds the date the picker opens on; it starts at the current date and keeps the last picked
     * day, so reopening the picker starts there.
     */
    public Calendar calendar;


    /**
     * Puts the screen into its loading state before the request, so stale rows or an old error
     * stay hidden while waiting; every callback path below hides the progress panel and stops the
     * swipe spinner again.
     */
    public void loadData() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService()
                .GetListFrontSubstandard(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsVwFrontSubstandard>>() {
                    @Override
                    public void onResponse(Call<List<ClsVwFrontSubstandard>> call,
                                           Response<List<ClsVwFrontSubstandard>> response)
                    {
                        if (response.isSuccessful()) {
                            try {
                                // A successful status with a null body makes size() throw, and the
                                // catch below then shows the failed-connection panel.
                                List<ClsVwFrontSubstandard> requestList = response.body();

                                if (requestList.size() > 0) {
                                    if (requestList.size() > 0) {
                                        // Built fresh for each load from the response list; the
                                        // selection callback is empty, so any row action comes
                                        // from the adapter.
                                        adapter = new SubstandardListAdapter(FormListSelisihSubstandard.this, requestList,header,new SubstandardListAdapter.SubstandardSelectListener() {
                                            @Override
                                            public void onSubstandardSelected(ClsVwFrontSubstandard substandard) {
                                            }
                                        });
                                        // Called while the adapter has no recycler attached yet;
                                        // it is setAdapter on the next line that makes the
                                        // recycler lay out all rows.
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataLayout.setVisibility(View.VISIBLE);
                                        listLayout.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                } else {
                                    // Empty result: the recycler is still hidden from the reset at
                                    // the top of loadData, so only the no-data panel shows.
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }

                                failedConnectLayout.setVisibility(View.GONE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                failedConnectLayout.setVisibility(View.VISIBLE);
                                progressLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // Any non-2xx status is shown the same way as a connection failure.
                            failedConnectLayout.setVisibility(View.VISIBLE);
                            progressLayout.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClsVwFrontSubstandard>> call, Throwable t) {
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Static, so any caller holding a live screen, such as the one in instance, can use it. The
     * activity supplies the context for the dialog and the stored token, and must not be null.
     */
    public static void fetchForTime(FormListSelisihSubstandard activity, ClsTimesTLostTime entry) {
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Loading...");
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();

        // The dialog's views only exist after show() has run, so this lookup must stay after it;
        // the spinner is then tinted with a fixed color.
        ProgressBar bar = progress.findViewById(android.R.id.progress);
        bar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Sends the stored token with the entry's pid. Nothing here dismisses the progress dialog;
        // it is passed, together with the activity, to SubstandardDeleteCallback, which receives
        // the response.
        ApiContainer.createAuthService()
            .HapusPredator(activity.preferences.getString("token", ""), entry.getPid())
            .enqueue(new SubstandardDeleteCallback(activity, progress));
    }
    /*** KETIKA DIPANGGIL ***/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_excon_selisih_prodty);
        preferences = this.getApplicationContext()
                .getSharedPreferences("opage", Context.MODE_PRIVATE);

        // Assigned before any view field is looked up, so until onCreate finishes, the static
        // reference points at a screen whose view fields are still null.
        instance = this;

        // Konfigurasi ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "List Fleet Front Substandard");

        /*** INISIALISASI RESOURCES ***/
        noDataLayout = this.findViewById(R.id.no_data); // masuk jika respon server kosong
        String loader = getIntent().getStringExtra("loader");

        dateLayout = this.findViewById(R.id.lnr_tanggal); // bagian date picker
        dateLayout.setVisibility(View.GONE);

        LinearLayout listContainer = this.findViewById(R.id.lnr_bantuan_kacamata_n); // masuk jika list tidak kosong
        failedConnectLayout = this.findViewById(R.id.failled_connect); // masuk jika gagal terhubung dengan server

        progressLayout = this.findViewById(R.id.prgs_master); // bagian progress bar
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });


        /** GLOBAL RESOURCES **/
        adapter = new SubstandardListAdapter(FormListSelisihSubstandard.this,substandards);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);
        Spinner shiftSpinner = findViewById(R.id.spn_shift);
        dateEditText = findViewById(R.id.tgl);

        // The date field first shows today as yyyy-MM-dd; after a pick it switches to dd-MMM-yyyy,
        // so anything reading this text must accept both forms.
        currentDate = ViewUtils.formatNowString("yyyy-MM-dd");
        String dateFormatResultServer = DateFormatter.format(new Date(), "yyyyMMdd");
        dateEditText.setText(currentDate);

        // Queued before swipeRefreshLayout is looked up further down; the handlers use that field,
        // which works only because the response arrives after onCreate has finished.
        loadData();


        datePickerLayout = findViewById(R.id.pickTgl);
        calendar = Calendar.getInstance();

        // Set the on-click listener for the date picker button
        datePickerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog();
            }
        });


        // Status
        List<String> statusList = new ArrayList<>();
        // The spinner shows these four entries in this order, so position 0 is All and positions 1
        // to 3 follow the list.
        statusList.add("All");
        statusList.add("Master Gauge");
        statusList.add("Torque Wrench");
        statusList.add("Over Inflator");

        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, statusList);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Searching EditTExt action
        searchEditText = findViewById(R.id.edt_search);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs off the UI thread, and the listener fires on it once the filtered
                // rows are published.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Shows the no-data panel when the adapter's substandardList is empty
                        // after filtering.
                        if (adapter.substandardList.size()>0){
                            noDataLayout.setVisibility(View.GONE);
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs straight after onTextChanged, before the asynchronous filter has published,
                // so it sees the previous result; onFilterComplete above then corrects the panel
                // for the new text.
                if (adapter.substandardList.size()>0){
                    noDataLayout.setVisibility(View.GONE);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }


        });

        swipeRefreshLayout = this.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        activityHelper = new SessionChecker(this);activityHelper.checkSessionExpired();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * Opens on the calendar's current day and writes the choice back into that same calendar, so
     * the next opening starts from the last pick.
     */
    void showDatePickerDialog(){
        // Create a DatePickerDialog and set listener
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                FormListSelisihSubstandard.this,
                R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Set the selected date to the Calendar object
                        calendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar.MONTH, so the value is
                        // stored without adjustment; March arrives as 2.
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateSelectedDate();
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Show the DatePickerDialog
        datePickerDialog.show();
    }

    private void updateSelectedDate() {
        // Locale.US keeps month abbreviations in English whatever the device language; picking the
        // 5th of March shows 05-Mar followed by the four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateEditText.setText(dateFormat.format(calendar.getTime()));
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String uploadDate = dateFormat2.format(calendar.getTime());

        // Every date pick reloads the whole list.
        loadData();
    }

    /*** SAAT ACTIONBAR DI KLIK ***/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // No reload here, so the list is refreshed only on create, retry, swipe and date pick.
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only while it still points at this object, so destroying an older
        // screen after a newer one was created keeps the newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows msg in a modal dialog titled Info; setCancelable(false) blocks back-press and
     * outside-tap dismissal, leaving the Ok button, whose listener is null.
     */
    public void showDialogIfo(String msg){
        LovelyStandardDialog dialog = new LovelyStandardDialog(FormListSelisihSubstandard.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }


}
