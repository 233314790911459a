package com.calnovik.general.mtbu.quarotix.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.dashboard.adapter.OrderAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.util.DateFormatter;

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

/**
 * QuarotixMenu's "Review" tile (in no file; written from its callers): the work order details of all mechanics, of a
 * picked day (ApiService's GetViewListWODetailByDateAll) or all of them (GetListQUAROTIXAll), open (no ready-for-use
 * time) or closed, in OrderAdapter's rows with its search. Its intent carries "kirimkkeadapter" = "listreview", the
 * value OrderOpenListener reads to open a row in QuarotixWOMechanicReview (with the title "Review Job Mechanic")
 * instead of the mechanic's own QuarotixWOMechanic.
 */
public class QuarotixFormListReview extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    public RelativeLayout pickDateLayout, errorLayout, progressLayout, emptyLayout;
    public LinearLayout dateLayout;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public OrderAdapter adapter;
    public SessionChecker helper;
    public EditText searchField, startDateField;
    public Calendar calendar = Calendar.getInstance();
    public RadioButton dateRadio, allRadio;
    public List<ClsVwQuarotixWODetail> orders = new ArrayList<>();
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /** Handed to OrderAdapter, whose OrderOpenListener reads "kirimkkeadapter" from it. */
    public Intent intent = new Intent();

    /** The reviewed orders of the day in startDateField (yyyyMMdd). */
    public void loadByDate() {
        load(ApiContainer.createAuthService().GetViewListWODetailByDateAll(preferences.getString("token", ""),
                startDateField.getText().toString()));
    }

    /** All the reviewed orders. */
    public void loadAll() {
        load(ApiContainer.createAuthService().GetListQUAROTIXAll(preferences.getString("token", "")));
    }

    /** Reloads in the mode the radio buttons pick. */
    public void reload() {
        if (dateRadio.isChecked()) loadByDate();
        else loadAll();
    }

    private void load(Call<List<ClsVwQuarotixWODetail>> call) {
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<ClsVwQuarotixWODetail>>() {
            @Override
            public void onResponse(Call<List<ClsVwQuarotixWODetail>> call, Response<List<ClsVwQuarotixWODetail>> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                if (!response.isSuccessful() || response.body() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Open: no ready-for-use time yet; Close: ready for use (as the mechanic's own list splits them).
                boolean open = ViewUtils.spinnerTextEquals(statusSpinner, "Open");
                List<ClsVwQuarotixWODetail> filtered = new ArrayList<>();
                for (ClsVwQuarotixWODetail item : response.body()) {
                    if ((item.getRfuat() == null) == open) filtered.add(item);
                }
                orders = filtered;
                if (orders.isEmpty()) {
                    adapter = null;
                    emptyLayout.setVisibility(View.VISIBLE);
                    return;
                }
                adapter = new OrderAdapter(intent, QuarotixFormListReview.this, orders, new OrderAdapter.OrderListener() {
                    @Override
                    public void onOrderSelected(ClsVwQuarotixWODetail order) {
                    }
                });
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                if (searchField.getText().length() > 0) adapter.getFilter().filter(searchField.getText());
            }

            @Override
            public void onFailure(Call<List<ClsVwQuarotixWODetail>> call, Throwable t) {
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
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Review Job Mechanic");
        }
        intent = getIntent().putExtra("kirimkkeadapter", "listreview");

        emptyLayout = findViewById(R.id.no_data);
        errorLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        refreshLayout = findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeResources(R.color.operation, R.color.financial, R.color.human_resource, R.color.safety);
        refreshLayout.setOnRefreshListener(this::reload);
        findViewById(R.id.btn_try_again).setOnClickListener(v -> reload());

        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        dateLayout = findViewById(R.id.linear_tampil_date);
        dateRadio = findViewById(R.id.rb_date);
        allRadio = findViewById(R.id.rb_all);
        dateRadio.setChecked(true);
        startDateField = findViewById(R.id.start_date);
        startDateField.setText(DateFormatter.format(calendar.getTime(), "yyyyMMdd"));

        statusSpinner = findViewById(R.id.spn_status);
        spinnerAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, ViewUtils.listOfTwo("Open", "Close"));
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                reload();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        dateRadio.setOnClickListener(v -> {
            dateLayout.setVisibility(View.VISIBLE);
            loadByDate();
        });
        allRadio.setOnClickListener(v -> {
            dateLayout.setVisibility(View.GONE);
            loadAll();
        });
        pickDateLayout = findViewById(R.id.pickStartDate);
        pickDateLayout.setOnClickListener(v -> new DatePickerDialog(QuarotixFormListReview.this, R.style.DatePickerTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        calendar.set(year, month, day);
                        startDateField.setText(new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime()));
                        loadByDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Read again on each return, so a step taken in the review shows. */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }
}
