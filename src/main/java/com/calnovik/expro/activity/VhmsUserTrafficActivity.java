/*
 * Lets the user pick a day and, on submit, loads that day's users into a list that a search field
 * can narrow. The yyyyMMdd date field is set by the date picker and read by the submit and retry
 * buttons; picking a day alone sends no request, and nothing is loaded when the screen opens. Each
 * successful load replaces userAdapter with one built on the fetched list, and the search watcher
 * filters whichever adapter is current when the user types. The no-data, failure and loading
 * panels are switched by the load callback and by the filter's completion listener.
 */
package com.calnovik.expro.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.expro.api.ServiceExpro;
import com.calnovik.expro.model.ClsVhmsUser;
import com.calnovik.onepama.expro.R;
import com.calnovik.onepama.helper.SecurePreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;
import vhms.adapter.UserAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsUserTrafficActivity extends AppCompatActivity {
    /**
     * Backs the first adapter, built in onCreate before any load.
     */
    public List<ClsVhmsUser> allUsers = new ArrayList<>();
    /**
     * Holds the last non-empty response body.
     */
    public List<ClsVhmsUser> fetchedUsers = new ArrayList<>();
    public Calendar calendar;
    public LinearLayout dateLayout;
    public TextView dateText;
    public Button submitButton;
    public LinearLayout noDataLayout;
    public LinearLayout failedLayout;
    public LinearLayout loadingLayout;
    public Button retryButton;
    public EditText searchField;
    public RecyclerView recyclerView;
    public UserAdapter userAdapter;
    public SecurePreferences prefs;
    public String headerTitle;
    /**
     * Request date as yyyyMMdd, starting at today.
     */
    public String date;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Makes installed split module code and resources reachable from this activity, after
        // super has attached the base context.
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }

    /**
     * Fetches users for the given date and swaps in a fresh adapter built on the result. Unlike
     * the draratix screen, a non-success response is shown as "no data" rather than as a failure.
     */
    public void loadUsers(String date){
        // Every panel is reset before the call so an older list or message is not shown while
        // loading.
        recyclerView.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        ServiceExpro.getClientExpro().GetPengguna(prefs.getString("token"),date).enqueue(new Callback<List<ClsVhmsUser>>() {
            @Override
            public void onResponse(Call<List<ClsVhmsUser>> call, Response<List<ClsVhmsUser>> response) {
                // Retrofit gives a null body for non-success responses; that and an empty list
                // both end in the no-data panel, not the failure panel.
                if (response.body() != null && response.body().size() > 0) {
                    fetchedUsers = response.body();
                    if (fetchedUsers.size() > 0) {
                        // From here on the search watcher filters this adapter over the fetched
                        // users.
                        userAdapter = new UserAdapter(VhmsUserTrafficActivity.this, fetchedUsers);
                        recyclerView.setAdapter(userAdapter);
                        userAdapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsVhmsUser>> call, Throwable t) {
                // Only a network or conversion failure shows the failure panel, whose retry button
                // repeats the load for the stored date.
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle saveInstanceState){
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_vhms_user_traffic);
        prefs = new SecurePreferences(this);
        headerTitle = getIntent().getStringExtra("header");
        // Today, e.g. 20240315; used when the user submits without picking a day.
        date = ViewUtils.formatNowDefault("yyyyMMdd");
        calendar = Calendar.getInstance();
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        retryButton =findViewById(com.calnovik.onepama.R.id.btn_try_again);

        // This adapter over the empty allUsers is never attached to the list, so searching before
        // the first load filters only it and shows the no-data panel.
        userAdapter = new UserAdapter(this,allUsers);
        recyclerView = findViewById(R.id.rv_draratix);
        LinearLayoutManager llm = ViewUtils.configureLinearLayoutManager(recyclerView,true,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);

        dateLayout = findViewById(R.id.lnr_tgl);
        RelativeLayout datePick = findViewById(R.id.datePick);
        dateText = findViewById(R.id.txt_tgl);
        submitButton = findViewById(R.id.btn_submit);

        // Shows 20240315 as 2024-03-15.
        dateText.setText(DateFormatter.convert("yyyyMMdd","yyyy-MM-dd",date));

        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's Filter. With Android's Filter, results are
                // published asynchronously, so the no-data panel is updated once they are.
                userAdapter.getFilter().filter(charSequence, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Reads the adapter's shown list, not count; userAdapter is read when the
                        // listener fires, so a load that swaps the adapter in between changes
                        // which list is checked.
                        if (userAdapter.shown.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The no-data panel is updated when the filter completes, not here.
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit loads for whatever day is stored, picked or not.
                loadUsers(date);
            }
        });

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on the calendar's current day; months are zero-based, as in
                // Calendar.MONTH.
                new DatePickerDialog(VhmsUserTrafficActivity.this, com.calnovik.onepama.R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Picking 15 March 2024 gives year 2024, monthOfYear 2, dayOfMonth 15.
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        ViewUtils.setFormattedDateView(calendar, sdf, dateText);
                        // Only the stored date changes, e.g. to 20240315; the list on screen stays
                        // until the next submit or retry.
                        date = DateFormatter.convert("yyyy-MM-dd","yyyyMMdd",sdf.format(calendar.getTime()));
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            // Title comes from the "header" intent extra and may be null.
            actionbar.setTitle(headerTitle);
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the user load for the stored date.
                loadUsers(date);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow closes the screen; the item still goes to super, whose result is
            // returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        // Nothing is reloaded on resume; loading only follows submit or retry.
        super.onResume();
    }
}
