/*
 * Shows the LKM records for one day. The records are fetched with the stored token and the chosen
 * date, then narrowed by a status spinner and by free-text search. onCreate wires the views, sets
 * today as the date and starts the first load. loadList is the one path that requests data,
 * filters it by the spinner's text and builds a new adapter. Picking a date, choosing a spinner
 * entry, pulling to refresh, pressing retry and every onResume call loadList again, while typing
 * in the search field only re-filters the current adapter. The date is kept in two forms: the
 * visible field shows dd MMM yyyy and selectedDate holds the yyyyMMdd value sent to the server.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard.adapter.LkmFormListAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.SessionChecker;

import com.calnovik.general.mtbu.quarotix.model.ClsListLKM;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuarotixFormListLKM extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout pickDateLayout, errorLayout, progressLayout, emptyLayout;
    public LinearLayout contentLayout;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public LkmFormListAdapter listAdapter;
    public SessionChecker helper;
    public EditText searchField, startDateField;
    /**
     * Holds the date last picked in the dialog. It starts at the moment the activity object is
     * created, so the picker reopens on the previous pick, or on today before any pick.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * The yyyyMMdd form of the chosen day and the only date value loadList sends. onCreate sets it
     * before its first loadList call.
     */
    public String selectedDate;
    /**
     * The spinner-filtered records from the latest successful response, handed to each new
     * adapter. It starts empty. If the spinner text matches none of the four choices, it keeps the
     * previous list.
     */
    public List<ClsListLKM> items = new ArrayList<>();
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;

    /**
     * Puts the screen in the loading state and asks the server for the day's list. The callback
     * then decides which of the empty, error or content views is shown. Every path through the
     * callback hides the progress view and stops the refresh spinner, so a pull-to-refresh always
     * ends. Calls can overlap, and the response that arrives last sets items and the adapter.
     */
    public void loadList() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The logged text is the display form (dd MMM yyyy), while the request below sends
        // selectedDate.
        Log.d("TAMPIL", startDateField.getText().toString());
        // If no token is stored, an empty string is sent in its place.
        ApiContainer.createAuthService().getListLkm(preferences.getString("token",""),selectedDate).enqueue(new Callback<List<ClsListLKM>>() {

            @Override
            public void onResponse(Call<List<ClsListLKM>> call, Response<List<ClsListLKM>> response) {
                if(response.isSuccessful()) {
                    List<ClsListLKM> responseList = response.body();

                    // Each spinner entry maps to a field test. All keeps everything, Waiting
                    // Validation keeps records with no adjusted duration, Waiting LWO keeps
                    // statuses containing lwo, and Valid keeps records with an approver. The tests
                    // are independent, so one record can match several: a record with status
                    // Waiting LWO and an approver set appears under both Waiting LWO and Valid.
                    if (ViewUtils.spinnerTextEquals(statusSpinner, "All")) {
                        // All stores the response list itself rather than a filtered copy.
                        items = responseList;
                    } else if(ViewUtils.spinnerTextEquals(statusSpinner, "Waiting Validation")) {
                        List<ClsListLKM> filteredList = new ArrayList<>();
                        for(ClsListLKM item : responseList) {
                            if(item.getLKM_ADJ_DURATION() == null){
                                filteredList.add(item);
                            }
                        }
                        items = filteredList;
                    } else if(ViewUtils.spinnerTextEquals(statusSpinner, "Waiting LWO")) {
                        List<ClsListLKM> filteredList = new ArrayList<>();
                        for(ClsListLKM item : responseList) {
                            // A record with no status is left out. The match ignores case, so
                            // "LWO" and "Lwo" both count.
                            if(item.getSTATUS() != null && item.getSTATUS().toLowerCase().contains("lwo")){
                                filteredList.add(item);
                            }
                        }
                        items = filteredList;
                    } else if(ViewUtils.spinnerTextEquals(statusSpinner, "Valid")){
                        List<ClsListLKM> filteredList = new ArrayList<>();
                        for(ClsListLKM item : responseList) {
                            if(item.getApprove_by() != null){
                                filteredList.add(item);
                            }
                        }
                        items = filteredList;
                    }

                    if(items.size() > 0) {
                        //Everything Went Great!!
                        if(items.size() > 0) {
                            // A new adapter is built on every load, so the search filter always
                            // sees the latest filtered list; the search text still shown is applied
                            // to it again. The listener passed in has no methods overridden.
                            listAdapter = new LkmFormListAdapter(QuarotixFormListLKM.this, items, new LkmFormListAdapter.LkmItemListener() {
                            });
                            listAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(listAdapter);
                            listAdapter.new LkmListFilter().filter(searchField.getText());
                            recyclerView.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        //Successful response from server
                        //But the items may be Empty
                        emptyLayout.setVisibility(View.VISIBLE);
                        // On an empty result the content layout is hidden; a later non-empty
                        // result shows it again.
                        contentLayout.setVisibility(View.GONE);
                    }
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                } else {
                    // A server error response is shown as an empty list, with the error view
                    // hidden. Only onFailure, when no response arrives at all, shows the error
                    // view and its retry button.
                    emptyLayout.setVisibility(View.VISIBLE);
                    //Unsuccessful response from server
                    errorLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            // The list was already hidden when the load began, so after a failure only the error
            // view remains on screen.
            @Override
            public void onFailure(Call<List<ClsListLKM>> call, Throwable t) {
                //Failed to get response from server
                errorLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list_lkm);
        // loadList reads its token from this preferences file under the key token.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String title = getIntent().getStringExtra("header");
        String target = getIntent().getStringExtra("tanggal");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,
                    true, true, "Form List LKM");
        }

        emptyLayout = findViewById(R.id.no_data);
        LinearLayout glassesLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        // Retry and pull-to-refresh both reload with the current spinner choice and selectedDate.
        btn_try_again.setOnClickListener(v -> loadList());
        searchField = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        contentLayout = findViewById(R.id.lnr_tunjangan_n);
        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(() -> loadList());

        //SessionChecker
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        //Spinner
        statusSpinner = findViewById(R.id.spn_status);
        // These texts must match the strings loadList compares against exactly. For a choice that
        // matches none of them, loadList leaves items unchanged.
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner3, ViewUtils.listOfFour("All", "Waiting Validation", "Waiting LWO", "Valid"));
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);

        //Get current date
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        // The same instant is formatted twice: dd MMM yyyy for the visible field and yyyyMMdd for
        // the request.
        String startDate = DateFormatter.format(c.getTime(), "dd MMM yyyy");
        String selectDate = DateFormatter.format(c.getTime(), "yyyyMMdd");

        startDateField = findViewById(R.id.start_date);
        startDateField.setText(startDate);

        // selectedDate has to be set before the loadList call below, which sends it.
        selectedDate = selectDate;

        // The activity lifecycle calls onResume after onCreate, and onResume calls loadList again,
        // so opening the screen starts two requests.
        loadList();

        pickDateLayout = findViewById(R.id.pickStartDate);
        pickDateLayout.setOnClickListener(v -> {

            new DatePickerDialog(QuarotixFormListLKM.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    // DatePicker months count from zero, as Calendar.MONTH does, so month goes in
                    // unchanged. The fifth day of the third month arrives as month 2 and formats
                    // to a string ending in 0305.
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    String startDate = new SimpleDateFormat("dd MMM yyyy", Locale.US).format(calendar.getTime());
                    startDateField.setText(startDate);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    String formattedDate = sdf.format(calendar.getTime());
                    // Both forms are updated before loadList, so the request and the visible field
                    // name the same day.
                    selectedDate = formattedDate;
                    String startDatetxt = startDateField.getText().toString();
                    loadList();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        // inputFilter uses searchField and statusSpinner, so it must run after both are found
        // above.
        inputFilter();
    }

    /**
     * Connects search typing to the adapter's filter and spinner changes to a full reload.
     */
    private void inputFilter() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No adapter exists until a non-empty list has been loaded
                if (listAdapter == null) {
                    return;
                }
                LkmFormListAdapter.LkmListFilter filter = listAdapter.new LkmListFilter();
                filter.filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // The empty view follows the filtered count once filtering has finished.
                        if (listAdapter != null && listAdapter.displayedItems.size() > 0)
                            emptyLayout.setVisibility(View.GONE);
                        else
                            emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An adapter is only built for a non-empty list, so with none the empty view stays
                // visible.
                if (listAdapter == null)
                    emptyLayout.setVisibility(View.VISIBLE);
            }
        });

        // A spinner change fetches from the server again rather than re-filtering items, because
        // items holds only the records kept by the previous choice.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                loadList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }

}
