/*
 * Lists ClsRdpi.ClsRdpiList entries fetched from the server for one date and the user's district,
 * with a local text filter over the loaded rows. onCreate wires the views, sets the date to today
 * and calls GetList. The submit button, the try-again button and every resume after the first call
 * GetList again with the current selectedDate. Each response replaces items and adapter, and the
 * search watcher filters whichever adapter is current at the time.
 */
package com.calnovik.general.jiep.three_ci.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.three_ci.model.ClsRdpi;
import com.calnovik.general.jiep.three_ci.model.ClsResponseRdpi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import app.data.remote.api.ApiClient;
import app.ui.common.jiep.listener.adapter.RdpiAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Rdpi extends AppCompatActivity {

    /**
     * Assigned the most recently created Rdpi in onCreate. Nothing in this class clears it.
     */
    public static Rdpi instance;
    public LinearLayout loadingLayout;
    public LinearLayout failedLayout;
    public LinearLayout noDataLayout;
    public Button tryAgainButton;
    public EditText searchField;
    public LinearLayout dateLayout;
    public TextView dateText;
    public RecyclerView recyclerView;
    public SecurePreferences preferences;
    public List<ClsRdpi.ClsRdpiList> items = new ArrayList<>();
    public RdpiAdapter adapter;
    public Calendar calendar;
    /**
     * Held as a yyyy-MM-dd string and sent as the date of each request. Only the date picker
     * changes it.
     */
    public String selectedDate;
    public String district;
    public TextView districtText;
    public Button submitButton;
    public String header;
    /**
     * Counts onResume calls, so the first resume, which follows onCreate's own GetList, can be
     * told apart from later ones.
     */
    public int resumeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rdpi);
        preferences = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");
        // Read once at creation, then shown on screen and sent unchanged with every request.
        district = preferences.getString("district");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(header);
        }

        instance = this;
        // Locale.US keeps the date digits and format the same whatever the device locale, because
        // this string goes to the server.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        calendar = Calendar.getInstance();
        RelativeLayout masterLayout = findViewById(R.id.rlt_master);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        searchField = findViewById(R.id.edt_search);
        LinearLayout filterLayout = findViewById(R.id.lnr_filter);
        ImageView expandIcon = findViewById(R.id.img_expand);
        View searchView = findViewById(R.id.v_search);
        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePickLayout = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);
        districtText = findViewById(R.id.tv_dstrct_code);
        Spinner siteSpinner = findViewById(R.id.spn_site);
        submitButton = findViewById(R.id.btn_submit);

        recyclerView = findViewById(R.id.rv_loader);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        dateText.setText(selectedDate);
        districtText.setText(district);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke re-filters the current adapter. No new request is sent. The
                // adapter only exists once a load has returned at least one row.
                if (adapter == null) return;
                final RdpiAdapter current = adapter;
                current.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's filtered list once the filter has published it.
                        if (current.filteredItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at the calendar's current value. That starts at today and then
                // keeps the last date picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Rdpi.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker's month is zero-based like Calendar.MONTH, so it is passed
                        // through without adjustment.
                        calendar.set(Calendar.YEAR, i);
                        calendar.set(Calendar.MONTH, i1);
                        calendar.set(Calendar.DAY_OF_MONTH, i2);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        dateText.setText(sdf.format(calendar.getTime()));
                        // Picking a date does not reload the list. The new date is used on the
                        // next submit, retry or resume.
                        selectedDate = dateText.getText().toString();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetList();
            }
        });
        GetList();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload when coming back to the screen, not on the first resume
        resumeCount++;
        if (resumeCount > 1) {
            GetList();
        }
    }

    /**
     * Resets the views to the loading state and requests the entries for the token, selectedDate
     * and district. The response decides between the list, the no-data view and the failure view.
     */
    public void GetList() {
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        Call<ClsResponseRdpi> call = ApiClient.getService().getRdpi(preferences.getString("token"),selectedDate, district);
        call.enqueue(new Callback<ClsResponseRdpi>() {
            @Override
            public void onResponse(Call<ClsResponseRdpi> call, Response<ClsResponseRdpi> response) {
                if (response.isSuccessful()) {
                    ClsResponseRdpi resp = response.body();
                    items = resp.getRdpi();
                    // On an empty result the earlier adapter stays attached but is no longer
                    // filtered; the list stays hidden and the no-data view shows.
                    if (items.size() > 0){
                        adapter = new RdpiAdapter(Rdpi.this, items);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        adapter = null;
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-success HTTP code shows the failure view, and the adapter from the
                    // previous load is kept.
                    failedLayout.setVisibility(View.VISIBLE);
                }
                // The loading view is hidden on every response, whichever branch ran.
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ClsResponseRdpi> call, Throwable t) {
                // A network failure leaves items and adapter as they were, so typing in the search
                // field still filters the last loaded rows.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }
}
