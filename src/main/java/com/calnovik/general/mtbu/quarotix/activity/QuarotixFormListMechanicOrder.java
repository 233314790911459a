/*
 * Lists mechanic work-order details fetched from the server, either for one day or all at once,
 * narrowed by an Open/Close spinner and by free-text search. Two radio buttons pick the mode: with
 * dateRadio checked a reload goes to loadByDate, which sends the text of the date field, and
 * otherwise to loadAll. Both loaders handle a response the same way: split it on whether getRfuat
 * is null, store the result in orders and build a new OrderAdapter. Spinner changes,
 * pull-to-refresh, retry and onResume all read dateRadio to choose the loader, while typing only
 * re-filters the current adapter.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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

import app.dashboard.adapter.OrderAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;
import app.SessionChecker;

import com.calnovik.general.mtbu.quarotix.model.ClsVwQuarotixWODetail;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuarotixFormListMechanicOrder extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout pickDateLayout, errorLayout, progressLayout, emptyLayout;
    public LinearLayout dateLayout, contentLayout;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public OrderAdapter adapter;
    public SessionChecker helper;
    public EditText searchField, startDateField;
    /**
     * Holds the date last picked in the dialog, starting at the moment the activity object is
     * created. It only sets where the picker opens; the loaded day comes from startDateField.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * dateRadio sets the load mode for the whole screen. onCreate checks it, and the refresh,
     * retry, spinner and onResume handlers read it, so it must be assigned before any of them
     * runs.
     */
    public RadioButton dateRadio, allRadio;
    /**
     * The Open or Close subset of the latest successful response, handed to each new adapter. It
     * starts empty.
     */
    public List<ClsVwQuarotixWODetail> orders = new ArrayList<>();
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Passed into every OrderAdapter. It starts as a new empty Intent and is replaced at the end
     * of onCreate by the launching intent with an extra added.
     */
    public Intent intent = new Intent();

    /**
     * Loads the orders for the day in startDateField and sends the field's text exactly as shown.
     * The field must therefore hold the yyyyMMdd form, which is what onCreate and the date picker
     * write there. View handling matches loadAll: loading state first, then empty, error or list,
     * with progress and refresh always stopped.
     */
    public void loadByDate() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // If no token is stored, an empty string is sent in its place.
        ApiContainer.createAuthService().getQuarotixWODetailByDate(preferences.getString("token",""),  startDateField.getText().toString()).enqueue(new Callback<List<ClsVwQuarotixWODetail>>() {

            @Override
            public void onResponse(Call<List<ClsVwQuarotixWODetail>> call, Response<List<ClsVwQuarotixWODetail>> response) {
                if(response.isSuccessful()) {
                    List<ClsVwQuarotixWODetail> responseList = response.body();

                    // Open keeps orders with no getRfuat value and Close keeps those with one, so
                    // the two choices split every response with no overlap. Of three orders where
                    // one has getRfuat set, Open shows two and Close shows one.
                    if (ViewUtils.spinnerTextEquals(statusSpinner, "Open")) {
                        List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
                        for(ClsVwQuarotixWODetail item : responseList) {
                            if(item.getRfuat() == null ){
                                filteredList.add(item);
                            }
                        }
                        orders = filteredList;
                    } else if(ViewUtils.spinnerTextEquals(statusSpinner, "Close")) {
                        List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
                        for(ClsVwQuarotixWODetail item : responseList) {
                            if(item.getRfuat() != null){
                                filteredList.add(item);
                            }
                        }
                        orders = filteredList;
                    }

                    if(orders.size() > 0) {
                        //Everything Went Great!!
                        if(orders.size() > 0) {
                            // A new adapter is built for every response, so search filtering
                            // always works on the latest orders. The selection callback passed in
                            // does nothing.
                            adapter = new OrderAdapter(intent, QuarotixFormListMechanicOrder.this, orders, new OrderAdapter.OrderListener() {
                                @Override
                                public void onOrderSelected(ClsVwQuarotixWODetail clsVwQuarotixWODetail) {

                                }
                            });
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            // Applies the search text already typed to the new adapter, so the
                            // visible list still matches the search field after a reload.
                            adapter.getFilter().filter(searchField.getText());
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        //Successful response from server
                        //But the orders may be Empty
                        emptyLayout.setVisibility(View.VISIBLE);

                    }
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                } else {
                    // A server error response is shown as an empty list, with the error view
                    // hidden. Only onFailure shows the error view and its retry button.
                    emptyLayout.setVisibility(View.VISIBLE);
                    //Unsuccessful response from server
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            // The list was already hidden when the load began, so after a failure only the error
            // view remains on screen.
            @Override
            public void onFailure(Call<List<ClsVwQuarotixWODetail>> call, Throwable t) {
                //Failed to get response from server
                errorLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Follows the same steps and view handling as loadByDate, but requests every order without a
     * date, so the date field plays no part.
     */
    public void loadAll() {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ApiContainer.createAuthService().getQuarotixWoDetailView(preferences.getString("token","")).enqueue(new Callback<List<ClsVwQuarotixWODetail>>() {

            @Override
            public void onResponse(Call<List<ClsVwQuarotixWODetail>> call, Response<List<ClsVwQuarotixWODetail>> response) {
                if(response.isSuccessful()) {
                    List<ClsVwQuarotixWODetail> responseList = response.body();

                    // Applies the same Open/Close split on getRfuat as loadByDate.
                    if (ViewUtils.spinnerTextEquals(statusSpinner, "Open")) {
                        List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
                        for(ClsVwQuarotixWODetail item : responseList) {
                            if(item.getRfuat() == null ){
                                filteredList.add(item);
                            }
                        }
                        orders = filteredList;
                    } else if(ViewUtils.spinnerTextEquals(statusSpinner, "Close")) {
                        List<ClsVwQuarotixWODetail> filteredList = new ArrayList<>();
                        for(ClsVwQuarotixWODetail item : responseList) {
                            if(item.getRfuat() != null){
                                filteredList.add(item);
                            }
                        }
                        orders = filteredList;
                    }

                    if(orders.size() > 0) {
                        //Everything Went Great!!
                        if(orders.size() > 0) {
                            // As in loadByDate, a new adapter is built so that search filtering
                            // and the intent extra apply to this response.
                            adapter = new OrderAdapter(intent, QuarotixFormListMechanicOrder.this, orders, new OrderAdapter.OrderListener() {
                                @Override
                                public void onOrderSelected(ClsVwQuarotixWODetail clsVwQuarotixWODetail) {

                                }
                            });
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);
                            adapter.getFilter().filter(searchField.getText());
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        //Successful response from server
                        //But the orders may be Empty
                        emptyLayout.setVisibility(View.VISIBLE);

                    }
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    //Unsuccessful response from server
                    errorLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVwQuarotixWODetail>> call, Throwable t) {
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
        setContentView(R.layout.activity_form_list_mechanic_order);
        // The loaders read their token from this preferences file under the key token.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        String title = getIntent().getStringExtra("header");
        String target = getIntent().getStringExtra("tanggal");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar,
                    true, true, "My Job Mechanic");
        }

        emptyLayout = findViewById(R.id.no_data);
        LinearLayout glassesLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btn_try_again = findViewById(R.id.btn_try_again);
        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        searchField = findViewById(R.id.edt_search);
        // inputFilter attaches its watcher to searchField, so it must be called after the line
        // above has found that field.
        inputFilter();
        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);

        //SessionChecker
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        // A pull-to-refresh, like the retry button, reloads in the mode the radio buttons select.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (dateRadio.isChecked()) loadByDate(); else loadAll();
            }
        });
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateRadio.isChecked()) loadByDate(); else loadAll();
            }
        });

        //Spinner
        statusSpinner = findViewById(R.id.spn_status);
        // The spinner offers only two choices, and each loader has a branch for both. These texts
        // must match the strings the loaders compare against.
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, ViewUtils.listOfTwo("Open", "Close"));
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);
        // Each new choice reloads from the server in the current mode, because orders holds only
        // the subset kept by the previous choice.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(dateRadio.isChecked()){
                    Log.d("TANGGAL AKTIF: " , "BERDASARKAN TANGGAL");
                    loadByDate();
                } else {
                    Log.d("TANGGAL NON AKTIF: " , "TANPA TANGGAL");
                    loadAll();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //Date Picker
        dateLayout = findViewById(R.id.linear_tampil_date);
        dateRadio = findViewById(R.id.rb_date);
        allRadio = findViewById(R.id.rb_all);
        // Date mode is the starting mode, which matches the loadByDate call below and the check in
        // onResume.
        dateRadio.setChecked(true);
        //Get current date
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        // The field shows yyyyMMdd directly, not a display form, because loadByDate sends its text
        // to the server.
        String startDate = DateFormatter.format(c.getTime(), "yyyyMMdd");

        startDateField = findViewById(R.id.start_date);
        startDateField.setText(startDate);

        // The activity lifecycle calls onResume after onCreate, and onResume reloads again, so
        // opening the screen starts two requests.
        loadByDate();

        dateRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date row is shown only in date mode and is hidden by the All radio button
                // below.
                dateLayout.setVisibility(View.VISIBLE);
                loadByDate();
            }
        });

        allRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateLayout.setVisibility(View.GONE);
                loadAll();
            }
        });

        pickDateLayout = findViewById(R.id.pickStartDate);
        pickDateLayout.setOnClickListener(v -> {

            // The dialog opens on the calendar field's date: the last pick, or today before any
            // pick.
            new DatePickerDialog(QuarotixFormListMechanicOrder.this, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    // DatePicker months count from zero, as Calendar.MONTH does, so month goes in
                    // unchanged. The fifth day of the third month arrives as month 2 and formats
                    // to a string ending in 0305.
                    calendar.set(Calendar.DAY_OF_MONTH, day);

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    String formattedDate = sdf.format(calendar.getTime());
                    String startDate = formattedDate;
                    // Writing the field is what changes the loaded day, since loadByDate reads the
                    // field rather than calendar.
                    startDateField.setText(startDate);

                    // This call loads by date directly and does not consult dateRadio.
                    loadByDate();
                    String startDatetxt = startDateField.getText().toString();
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        // putExtra returns the intent it was called on, so the field becomes the launching intent
        // carrying this string extra. Retrofit delivers responses on the main thread after
        // onCreate returns, so the adapters built by the loaders receive this intent rather than
        // the empty one.
        intent = getIntent().putExtra("kirimkkeadapter", "jangandihapus");
    }

    /**
     * Connects search typing to the current adapter's filter.
     */
    private void inputFilter() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No adapter exists until a non-empty list has been loaded
                if (adapter == null) {
                    return;
                }
                // The filter runs in the background and reports back through the listener, which
                // updates the empty view from the adapter's displayed items once filtering ends.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        if (adapter != null && adapter.displayedItems.size() > 0)
                            emptyLayout.setVisibility(View.GONE);
                        else
                            emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An adapter is built only for a non-empty list, so without one the empty view
                // stays visible whatever is typed.
                if (adapter == null)
                    emptyLayout.setVisibility(View.VISIBLE);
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
        // Reloads every time the activity resumes, including right after onCreate, using the mode
        // the radio buttons select.
        super.onResume();
        if(dateRadio.isChecked()){
            Log.d("TANGGAL AKTIF: " , "BERDASARKAN TANGGAL");
            loadByDate();
        } else {
            Log.d("TANGGAL NON AKTIF: " , "TANPA TANGGAL");
            loadAll();
        }
    }
}
