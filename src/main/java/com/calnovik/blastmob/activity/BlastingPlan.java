/*
 * Shows the blasting plan headers for one district and date as a list, loaded from the blastmob
 * service with the token kept in SecurePreferences. Choosing a district calls getMasterData, whose
 * response goes to MasterBlastingPlanCallback. Choosing a date, pulling to refresh, or coming back
 * to the screen calls GetData for the plan list. Both load paths hide the list, empty and failure
 * panels and show the progress panel first, and loadState records which path ran last so the retry
 * button can repeat it. The add button opens BlastingPlanForm for the current district, and its
 * visibility comes from the first locally stored employee row.
 */
package com.calnovik.blastmob.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orm.SugarRecord;
import com.calnovik.blastmob.api.ServiceBlastmob;
import com.calnovik.blastmob.model.ClsBlastingPlan;
import com.calnovik.onepama.blastmob.R;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.blastmob.tbl_blasting_data_emp;
import com.calnovik.onepama.table.blastmob.tbl_blasting_distrik;
import com.calnovik.onepama.table.blastmob.tbl_blasting_header;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;

import app.text.ViewUtils;
import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import app.core.blasting.listener.MasterBlastingPlanCallback;
import app.blasting.ui.BlastingPlanAdapter;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingPlan extends AppCompatActivity {

    /**
     * header is the title passed in the intent. district is the spinner's current value. period is
     * rebuilt from the picked date, and both are sent with every request.
     */
    public String header, district, period;
    public List<tbl_blasting_header> headers = new ArrayList<>();
    /**
     * Static handle to the running screen, set in onCreate and cleared in onDestroy.
     */
    public static BlastingPlan instance;
    public LinearLayout progressLayout, noDataLayout, failedLayout, dateLayout;
    public RecyclerView recyclerView;
    public FloatingActionButton addButton;
    public BlastingPlanAdapter planAdapter;
    public Spinner districtSpinner;
    public ArrayAdapter<String> districtAdapter;
    public List<String> districts = new ArrayList<>();
    public List<tbl_blasting_iup> iupList = new ArrayList<>();
    public List<tbl_blasting_location_pit> pitLocations = new ArrayList<>();
    public List<tbl_blasting_location_drill> drillLocations = new ArrayList<>();
    public TextView dateText;
    public Calendar calendar;
    public Button tryAgainButton;
    public CustomSwipeToRefresh refreshLayout;
    public SecurePreferences prefs;
    /**
     * resumeCount counts onResume calls so the first resume can be skipped. loadState is 1 after
     * getMasterData and 2 after GetData, and the retry button reads it.
     */
    public int resumeCount, loadState;

    /**
     * Loads the plan list for district and period. The callback turns off the progress panel and
     * the refresh spinner in every outcome, so exactly one result panel ends up visible.
     */
    public final void GetData() {
        loadState = 2;
        progressLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().GetBlastingPlan(prefs.getString("token"), district, period).enqueue(new Callback<ClsBlastingPlan>() {
            @Override
            public void onResponse(Call<ClsBlastingPlan> call, Response<ClsBlastingPlan> response) {
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                final ClsBlastingPlan resource = response.body();
                // A non-2xx reply or an empty body shows the failure panel. A body whose status is
                // false also shows its remarks in an alert before falling back to the failure
                // panel.
                if (response.isSuccessful() && resource != null) {
                    if (resource.isStatus()) {
                        // headers is replaced by the server list, and a new adapter is built on
                        // each load rather than updating the old one. An empty list shows the
                        // no-data panel instead.
                        headers = resource.getHeader();
                        if (headers.size() > 0) {
                            planAdapter = new BlastingPlanAdapter(BlastingPlan.this, headers);
                            recyclerView.setAdapter(planAdapter);
                            planAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        new AlertHelper(BlastingPlan.this, resource.getRemarks(), "merah");
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else failedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ClsBlastingPlan> call, Throwable t) {
                // Network or parsing errors end here. The list stays hidden from the start of the
                // call, so only the failure panel shows.
                failedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Static, taking the activity explicitly. It prepares the panels the same way as GetData, and
     * handling of the reply belongs entirely to MasterBlastingPlanCallback, which gets the
     * activity.
     */
    public static void getMasterData(BlastingPlan activity) {
        activity.loadState = 1;
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.failedLayout.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        ServiceBlastmob.getClientBlastmob().GetMasterBlastingPlan(activity.prefs.getString("token"), activity.district).enqueue(new MasterBlastingPlanCallback(activity));
    }

    /**
     * Always reloads the plan list, even when the last load was master data; only the retry button
     * looks at loadState.
     */
    public static void refreshData(BlastingPlan activity) {
        activity.GetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_fleet);

        prefs = new SecurePreferences(this);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, header);

        instance = this;
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        tryAgainButton = findViewById(com.calnovik.onepama.R.id.btn_try_again);
        dateLayout = findViewById(R.id.lnr_tgl);
        districtSpinner = findViewById(R.id.spn_distrik);
        dateText = findViewById(R.id.tv_tgl);
        refreshLayout = findViewById(R.id.csr_master);
        addButton = findViewById(R.id.fab_add_inventory);

        recyclerView = findViewById(R.id.rv_list_data);
        LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Repeats whichever load ran last: loadState 1 means master data, anything else means the
        // plan list.
        tryAgainButton.setOnClickListener(view -> {
            if (loadState == 1) getMasterData(this);
            else GetData();
        });

        ApiContainer.setRefreshColors(refreshLayout);
        refreshLayout.setOnRefreshListener(() -> refreshData(BlastingPlan.this));

        // When the employee table is empty, the add button keeps its layout visibility. Otherwise
        // only the first row's flag decides, with 1 showing the button.
        int ruleResultSize = SugarRecord.listAll(tbl_blasting_data_emp.class).size();
        if (ruleResultSize > 0) {
            tbl_blasting_data_emp mEmployee = SugarRecord.listAll(tbl_blasting_data_emp.class).get(0);
            if (mEmployee.getIs_blasting_plan() == 1) addButton.show();
            else addButton.hide();
        }

        addButton.setOnClickListener(view -> {
            Intent i = new Intent(BlastingPlan.this, BlastingPlanForm.class);
            i.putExtra("header", "Form Plan Blasting");
            i.putExtra("distrik", district);
            i.putExtra("action", 1);
            startActivity(i);
        });

        // calendar holds the picked date and starts at today, so the date picker opens on the last
        // chosen day.
        calendar = Calendar.getInstance();
        dateText.setText(DateFormatter.formatNow("yyyy-MM-dd"));
        period = DateFormatter.formatNow("");
        // Calendar months are zero-based, and the picker passes month in the same form, so picking
        // the 5th of March stores month 2 and the label shows -03-05. The label and period are
        // both rebuilt before the list reloads.
        DatePickerDialog.OnDateSetListener date = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            dateText.setText(DateFormatter.formatDate(calendar.getTime(), "yyyy-MM-dd"));
            period = DateFormatter.formatDate(calendar.getTime(), "");
            GetData();
        };
        dateLayout.setOnClickListener(view -> ViewUtils.setBackgroundAndShow(new DatePickerDialog(this, com.calnovik.onepama.R.style.DatePickerTheme2, date, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)), android.R.color.transparent));

        // Districts come from the local table in listAll order. List positions match spinner
        // positions, which lets onItemSelected index districts directly.
        for (tbl_blasting_distrik mDistrict : SugarRecord.listAll(tbl_blasting_distrik.class))
            districts.add(mDistrict.getDistrict());
        districtAdapter = new ArrayAdapter<>(this, com.calnovik.onepama.R.layout.item_spinner3, districts);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A district change loads master data, not the plan list. Android fires this once
                // when the adapter is first attached, which gives the screen its first load.
                district = districts.get(position);
                getMasterData(BlastingPlan.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this screen, so a newer instance that
        // has replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onCreate, when the spinner selection supplies the
        // load, so it is skipped. For example, resumeCount 0 skips and becomes 1, and a later
        // return from the form sees 1 and reloads.
        if (resumeCount > 0) GetData();
        resumeCount += 1;
    }
}
