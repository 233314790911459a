/*
 * Shows two lists fetched from a remote API for a chosen district and month: section entries and
 * GL instructor entries. onCreate wires the views, fills the district spinner from the local
 * tbl_sl_district table and the period spinner with the current and previous month, and hands each
 * spinner a listener built with this activity. onResume resets the district and period to defaults
 * and calls GetData, but only when both pending counters are zero. GetData toggles the progress,
 * content and failure layouts around an asynchronous Retrofit call, and on success builds new
 * adapters for both lists. The search box filters only the section list and reports matches
 * against the full count.
 */
package com.calnovik.general.jiep.flds.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.auth.account.DateFormatter;
import app.safety.adapter.GlAdapter;
import app.safety.adapter.ShAdapter;
import app.flds.listeners.GoShMappingFirstListener;
import app.flds.listeners.GoShMappingSecondListener;
import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.flds.model.ClsGoSHData;
import com.calnovik.general.jiep.flds.model.ClsGoSHGL;
import com.calnovik.general.jiep.flds.model.ClsGoSHSect;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_sl_district;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoShMapping extends AppCompatActivity {

    /**
     * period holds the display text in "MMM yyyy" form, the same form the period spinner shows;
     * GetData converts it before sending.
     */
    public String header, district, period = "";
    public LinearLayout progressLayout, failedLayout, masterLayout;
    public TextView countView, totalView;
    public RecyclerView shList, unpaidList;
    public EditText searchField;
    public Spinner districtSpinner, periodSpinner;
    public List<ClsGoSHSect> shItems = new ArrayList<>();
    public List<ClsGoSHGL> glItems = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter, periodAdapter;
    /**
     * Static handle set in onCreate, so it refers to the most recently created screen of this
     * type.
     */
    public static GoShMapping instance;
    public View noShView, noGlView;
    public Button tryAgainButton;
    /**
     * onResume fetches only while both of these are zero; in any other case the previously shown
     * data stays in place.
     */
    public int pendingSh, pendingGl;

    public List<String> districts = new ArrayList<>();
    public List<String> periods = new ArrayList<>();
    public ShAdapter shAdapter;
    public GlAdapter glAdapter;
    public SecurePreferences prefs;
    public SessionChecker sessionHelper;

    // Reloads the mapping data of the given screen
    public static void reloadData(GoShMapping mapping){
        mapping.GetData();
    }

    /**
     * Shows only the progress layout until the callback runs. It reads the token from prefs and
     * the current district and period fields at call time, so those must be set first.
     */
    public final void GetData(){
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        Call<ClsGoSHData> call = ApiClient.getInstance()
                .getListGoSH(prefs.getString("token"), district, DateFormatter.convert("MMM yyyy", "yyyyMM", period));
        call.enqueue(new Callback<ClsGoSHData>() {
            @Override
            public void onResponse(Call<ClsGoSHData> call, Response<ClsGoSHData> response) {
                // Progress is hidden on any HTTP response. The content layout appears only for a
                // successful response whose status flag is true; every other outcome shows the
                // failure layout with its retry button.
                progressLayout.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    ClsGoSHData resp = response.body();
                    if (resp.isStatus()){
                        masterLayout.setVisibility(View.VISIBLE);
                        // Both lists are replaced whole. New adapters are built so that the search
                        // watcher, which reads the shAdapter field each time, filters the fresh
                        // data.
                        shItems = resp.getGosh();
                        glItems = resp.getGl_instructor();
                        if (shItems.size() > 0){
                            shAdapter = new ShAdapter(GoShMapping.this, shItems);
                            shList.setAdapter(shAdapter);
                            shAdapter.notifyDataSetChanged();
                            shList.setVisibility(View.VISIBLE);
                            noShView.setVisibility(View.GONE);
                        }else {
                            shList.setVisibility(View.GONE);
                            noShView.setVisibility(View.VISIBLE);
                        }
                        // totalView shows the instructor count, for example "3" for three entries,
                        // and "0" when the list is empty.
                        if (glItems.size() > 0){
                            totalView.setText(String.valueOf(glItems.size()));
                            glAdapter= new GlAdapter(GoShMapping.this, glItems);
                            unpaidList.setAdapter(glAdapter);
                            glAdapter.notifyDataSetChanged();
                            unpaidList.setVisibility(View.VISIBLE);
                            noGlView.setVisibility(View.GONE);
                        }else {
                            totalView.setText("0");
                            unpaidList.setVisibility(View.GONE);
                            noGlView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        // When the status flag is false, the server's remarks text is shown in a
                        // snackbar before the failure layout appears.
                        new SnackbarHelper(GoShMapping.this, resp.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ClsGoSHData> call, Throwable t) {
                // Network or parsing failures end the same way as an unsuccessful response:
                // progress hidden, failure layout shown.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gosh_mapping);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        instance = this;
        sessionHelper = new SessionChecker(this);
        // The session check runs before any view is looked up or data is requested.
        sessionHelper.checkSessionExpired();

        progressLayout = findViewById(R.id.lnr_prgs_master);
        failedLayout = findViewById(R.id.lnr_failed_connect);
        masterLayout = findViewById(R.id.lnr_master);
        LinearLayout header1 = findViewById(R.id.lnr_header);
        View header2 = findViewById(R.id.v_header);
        noShView = findViewById(R.id.v_no_data_sh);
        noGlView = findViewById(R.id.v_no_data_gl);
        periodSpinner = findViewById(R.id.spn_periode);
        districtSpinner = findViewById(R.id.spn_distrik);
        TextView districtLabel = findViewById(R.id.tv_distrik);
        totalView = findViewById(R.id.tv_total);
        countView = findViewById(R.id.tv_count);
        searchField = findViewById(R.id.edt_search);
        tryAgainButton = findViewById(R.id.btn_try_again);

        shList = findViewById(R.id.rv_list_sh);
        shList.setHasFixedSize(true);
        shList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager lm1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shList.setLayoutManager(lm1);
        // An empty adapter is attached up front, so the search watcher has a non-null shAdapter
        // before the first response arrives.
        shAdapter = new ShAdapter(this, shItems);
        shList.setAdapter(shAdapter);

        unpaidList = findViewById(R.id.rv_list_belum);
        unpaidList.setHasFixedSize(true);
        unpaidList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager lm2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // unpaidList gets no adapter here; it receives one only after a successful response with
        // at least one instructor.
        unpaidList.setLayoutManager(lm2);


        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData(GoShMapping.this);
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the section list is filtered; the instructor list and totalView are
                // unaffected by the search text.
                shAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int matches) {
                        showFilterResult();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            private void showFilterResult() {
                if (shAdapter.filtered.size() > 0){
                    noShView.setVisibility(View.GONE);
                    shList.setVisibility(View.VISIBLE);
                }else {
                    noShView.setVisibility(View.VISIBLE);
                    shList.setVisibility(View.GONE);
                }
                // Shows matches over the full list size, for example "2/5" when two of five
                // sections match.
                countView.setText(new StringBuilder().append(shAdapter.filtered.size()).append("/").append(String.valueOf(shItems.size())).toString());
            }
        });

        // The list is cleared before filling, so the spinner holds exactly the stored districts,
        // in the order listAll returns them.
        districts.clear();
        for (tbl_sl_district item : SugarRecord.listAll(tbl_sl_district.class)){
            districts.add(item.getDistrict());
        }
        districtAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new GoShMappingFirstListener(this));

        periods.clear();
        // The period choices are exactly two: the current month first, then the month before it,
        // both formatted as "MMM yyyy".
        Calendar calendar = Calendar.getInstance();
        periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));
        calendar.add(Calendar.MONTH, -1);
        periods.add(DateFormatter.format(calendar.getTime(), "MMM yyyy"));
        periodAdapter = new ArrayAdapter<>(this, R.layout.temp_item_spinner3, periods);
        periodAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periodAdapter);
        periodSpinner.setOnItemSelectedListener(new GoShMappingSecondListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingSh == 0 && pendingGl == 0){
            // Defaults are the current month and the first stored district, or the empty string
            // when the table has no rows. The spinner selections are not read here, so each
            // qualifying resume fetches with these defaults.
            period = DateFormatter.format(Calendar.getInstance().getTime(), "MMM yyyy");
            if (SugarRecord.listAll(tbl_sl_district.class).size() > 0){
                district = SugarRecord.listAll(tbl_sl_district.class).get(0).getDistrict();
            }else {
                district = "";
            }
            GetData();
        }
    }
}
