package com.calnovik.general.mtbu.wos.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.SessionChecker;
import app.mapping.adapter2.ProggListAdapter;
import app.mapping.adapter2.WosApprvAdapter;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.wos.callback.ListAllApprCallback;
import com.calnovik.general.model.ClsSpinnerShiftFatigueCheck;
import com.calnovik.general.mtbu.wos.model.ClsWosListApprv;
import com.calnovik.general.mtbu.wos.model.ClsWosListProgg;
import com.calnovik.onepama.general.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The WOs of one day, live and expired together, of the list picked in the status spinner ("WO Need Approval": those
 * waiting for the DH, "WO Need Assign": those waiting for the SC-PSV, "WO GL": those with a GL), of a shift and an EGI.
 * Written from its callback ListAllApprCallback (the MTBU units' EGIs into egiSpinner, whose pick is locationCode, then
 * loadList of the status it was handed) and its sisters WosListExpired (the expired WOs only) and WosListApprActivity
 * (the "withexpired" lists of ApiService: readPendingDhEngnewWithExpired, getPendingScPSVExp, readWosListProgA). Rows
 * of another day are left out, as the sisters do; a row opens what its adapter opens.
 */
public class WosListAllApprActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public String header;
    public RecyclerView unitList;
    public WosApprvAdapter approvalAdapter;
    public ProggListAdapter proggAdapter;
    public LinearLayout filterLayout;
    public RelativeLayout connectFailedLayout, noDataLayout, progressLayout;
    public EditText searchEdit, dateEdit;
    public View searchView, filterToggle;
    public ImageView expandIcon;
    public Spinner shiftSpinner, statusSpinner, egiSpinner;
    public ArrayAdapter<String> spinnerAdapter;
    /** the list's EGI ("All" for every one), set by ListAllApprCallback */
    public String locationCode;
    /** the list read last: dh, shpsv or glpsv */
    public String currentStatus;
    /** the day shown, yyyyMMdd as the rows' tanggal */
    public String dateKey;
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wos_list_expired);
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        header = getIntent().getStringExtra("header");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }
        connectFailedLayout = findViewById(R.id.failled_connect);
        noDataLayout = findViewById(R.id.no_data);
        progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);
        searchEdit = findViewById(R.id.edt_search);
        filterToggle = findViewById(R.id.v_filter);
        filterLayout = findViewById(R.id.lnr_filter);
        expandIcon = findViewById(R.id.img_expand);
        searchView = findViewById(R.id.v_search);
        shiftSpinner = findViewById(R.id.spn_shift);
        statusSpinner = findViewById(R.id.spn_status);
        egiSpinner = findViewById(R.id.spn_egi);
        unitList = findViewById(R.id.rv_unit);
        unitList.setLayoutManager(ViewUtils.configureLinearLayoutManager(unitList, true, LinearLayoutManager.VERTICAL, false));
        dateEdit = findViewById(R.id.tgl);
        dateEdit.setText(ViewUtils.formatNowString("yyyy-MM-dd"));
        dateKey = ViewUtils.formatNowString("yyyyMMdd");

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3,
                ViewUtils.listOfThree("WO Need Approval", "WO Need Assign", "WO GL"));
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadShifts();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Filter.FilterListener showNoData = filtered -> {
                    RecyclerView.Adapter<?> shown = unitList.getAdapter();
                    if (shown != null) noDataLayout.setVisibility(shown.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                };
                if ("glpsv".equals(currentStatus)) {
                    if (proggAdapter != null) proggAdapter.getFilter().filter(s, showNoData);
                } else if (approvalAdapter != null) {
                    approvalAdapter.getFilter().filter(s, showNoData);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        retryButton.setOnClickListener(view -> loadShifts());
        filterToggle.setOnClickListener(view -> {
            boolean shown = filterLayout.isShown();
            filterLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
            searchView.setVisibility(shown ? View.GONE : View.VISIBLE);
            expandIcon.setImageResource(shown ? com.calnovik.onepama.R.drawable.ic_expand_more : com.calnovik.onepama.R.drawable.ic_expand_less);
        });
        new SessionChecker(this).checkSessionExpired();

        findViewById(R.id.pickTgl).setOnClickListener(view -> new DatePickerDialog(this, R.style.DatePickerTheme,
                (picker, year, month, day) -> {
                    calendar.set(year, month, day);
                    dateEdit.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
                    dateKey = new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
                    loadShifts();
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /** The status spinner's list as its code: dh, shpsv, or glpsv for "WO GL". */
    public String statusCode() {
        if (ViewUtils.spinnerTextEquals(statusSpinner, "WO Need Approval")) return "dh";
        if (ViewUtils.spinnerTextEquals(statusSpinner, "WO Need Assign")) return "shpsv";
        return "glpsv";
    }

    /** The mapped shifts, each once, into the shift spinner; its pick reads the MTBU units' EGIs, then the list. */
    public final void loadShifts() {
        ApiContainer.createAuthService().GetSpinnerShiftFatigueCheck(preferences.getString("token", ""))
                .enqueue(new Callback<List<ClsSpinnerShiftFatigueCheck>>() {
            @Override
            public void onResponse(Call<List<ClsSpinnerShiftFatigueCheck>> call, Response<List<ClsSpinnerShiftFatigueCheck>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    connectFailedLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (response.body().isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<String> shifts = new ArrayList<>();
                for (ClsSpinnerShiftFatigueCheck shift : response.body()) {
                    if (shift.getMapping() && !shifts.contains(shift.getShift())) shifts.add(shift.getShift());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(WosListAllApprActivity.this, R.layout.temp_item_spinner3, shifts);
                adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                shiftSpinner.setAdapter(adapter);
                shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ApiContainer.createAuthService().WosGetUnitLocActual(preferences.getString("token", ""), "MTBU")
                                .enqueue(new ListAllApprCallback(WosListAllApprActivity.this, statusCode()));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) { }
                });
            }

            @Override
            public void onFailure(Call<List<ClsSpinnerShiftFatigueCheck>> call, Throwable t) {
                connectFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows the answer's rows of the day shown, or no data; a refused or failed call shows the retry. */
    private abstract class RowsCallback<T> implements Callback<List<T>> {
        abstract String tanggal(T row);

        abstract RecyclerView.Adapter<?> adapter(List<T> rows);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            progressLayout.setVisibility(View.GONE);
            if (!response.isSuccessful() || response.body() == null) {
                connectFailedLayout.setVisibility(View.VISIBLE);
                return;
            }
            List<T> rows = new ArrayList<>();
            for (T row : response.body()) if (dateKey.equals(tanggal(row))) rows.add(row);
            if (rows.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            unitList.setAdapter(adapter(rows));
            unitList.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            progressLayout.setVisibility(View.GONE);
            connectFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Reads the list of the status (dh, shpsv, glpsv) for the shift and locationCode picked, live and expired WOs. */
    public void loadList(String filter) {
        currentStatus = filter;
        unitList.setAdapter(null);
        unitList.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        connectFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        String token = preferences.getString("token", "");
        String user = preferences.getString("pid_user", "");
        String shift = shiftSpinner.getSelectedItem().toString();
        ApiContainer.ApiService service = ApiContainer.createAuthService();
        if (filter.equals("glpsv")) {
            service.readWosListProgA(token, user, shift, null, locationCode).enqueue(new RowsCallback<ClsWosListProgg>() {
                String tanggal(ClsWosListProgg row) { return row.getTanggal(); }

                RecyclerView.Adapter<?> adapter(List<ClsWosListProgg> rows) {
                    return proggAdapter = new ProggListAdapter(WosListAllApprActivity.this, rows, filter);
                }
            });
            return;
        }
        Call<List<ClsWosListApprv>> call = filter.equals("dh")
                ? service.readPendingDhEngnewWithExpired(token, user, shift, "0", locationCode)
                : service.getPendingScPSVExp(token, user, shift, "0", locationCode);
        call.enqueue(new RowsCallback<ClsWosListApprv>() {
            String tanggal(ClsWosListApprv row) { return row.getTanggal(); }

            RecyclerView.Adapter<?> adapter(List<ClsWosListApprv> rows) {
                return approvalAdapter = new WosApprvAdapter(WosListAllApprActivity.this, rows, filter);
            }
        });
    }
}
