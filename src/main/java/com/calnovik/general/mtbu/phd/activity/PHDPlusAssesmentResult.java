/*
 * Shows a list of assessment results that can be narrowed by status, department and district, plus
 * a search field over the loaded rows. onCreate binds the views, reads the first stored user
 * record, builds the filter spinners with setupFilters and then calls loadData. loadData turns the
 * spinner choices and the user's group into a request parameter and sends it with the stored
 * token. On success it replaces the local result table with the response, reloads it and shows it
 * through a new adapter. The user record must be set before setupFilters and loadData, since both
 * branch on its group code, and setupFilters must run first so the spinners have a selection to
 * read.
 */
package com.calnovik.general.mtbu.phd.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import dashboard.review.adapter.DispatchAssessmentAdapter;
import app.util.ApiContainer;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdUserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PHDPlusAssesmentResult extends AppCompatActivity {
    public SharedPreferences preferences;
    public SessionChecker helper;

    //    spinner
    public Spinner statusSpinner, districtSpinner, departmentSpinner;
    public LinearLayout districtLayout, departmentLayout;
    public ArrayAdapter<String> statusAdapter, districtAdapter, departmentAdapter;
    /**
     * Each list is rebuilt by setupFilters, and index 0 is always "ALL", which is the default
     * selection.
     */
    public List<String> statusItems = new ArrayList<>(), departmentItems = new ArrayList<>(), districtItems = new ArrayList<>();

    public RelativeLayout sectionLayout, failedConnectLayout, loadingLayout;
    public LinearLayout masterLayout, emptyLayout;
    public Button showButton, retryButton;
    /**
     * Taken from the first stored user row; its group code decides which spinners are visible and
     * which values loadData sends.
     */
    public phdUserInfo userInfo;
    public String header;

    public EditText searchField;
    public RecyclerView sectionList;
    public DispatchAssessmentAdapter adapter;
    /**
     * Reassigned on each successful load to whatever the result table holds after the response is
     * saved.
     */
    public List<mtbuphdTransToday> results = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdassesment_result);

        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // The "token" entry of this file is sent with each request in loadData; when it is missing
        // an empty string is sent.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SecurePreferences(this);
        helper = new SessionChecker(this);
        helper.checkSessionExpired();

        failedConnectLayout = findViewById(R.id.failled_connect);
        loadingLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        sectionList = findViewById(R.id.rv_section);
        emptyLayout = findViewById(R.id.lnr_section_n);
        sectionLayout = findViewById(R.id.lnr_section);

        districtLayout = findViewById(R.id.lnr_spn_district);
        departmentLayout = findViewById(R.id.lnr_departement);

        districtSpinner = findViewById(R.id.spn_district);
        departmentSpinner = findViewById(R.id.spn_departemen);
        statusSpinner = findViewById(R.id.spn_status);

        showButton = findViewById(R.id.btn_tampilkan);
        retryButton = findViewById(R.id.btn_try_again);

        // This adapter is not attached to the list; a list adapter is only set by loadData's
        // callback or by showEmptyState, which both replace this field.
        adapter = new DispatchAssessmentAdapter(PHDPlusAssesmentResult.this, results);

        sectionList.setHasFixedSize(true);
        LinearLayoutManager listManager = new LinearLayoutManager(PHDPlusAssesmentResult.this, LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(listManager);

        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // Filtering is delegated to the adapter; once it finishes, its item count
                // toggles the empty view.
                adapter.getFilter().filter(text, count -> {
                    if (adapter.getItemCount() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a new request with whatever the spinners currently show, without
                // rebuilding them.
                requestData(PHDPlusAssesmentResult.this);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying re-reads the user row and rebuilds the spinners, so every filter goes
                // back to "ALL" before the request.
                List<phdUserInfo> arrUserInfo = SugarRecord.listAll(phdUserInfo.class);
                userInfo = arrUserInfo.get(0);
                setupFilters();
                loadData();
            }
        });

        // The order matters: setupFilters reads the user's group code, and loadData reads the
        // spinner selections that setupFilters creates.
        List<phdUserInfo> arrUserInfo = SugarRecord.listAll(phdUserInfo.class);
        userInfo = arrUserInfo.get(0);
        setupFilters();
        loadData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The action bar's up arrow closes the screen; the event is still passed on to the
        // superclass.
        if (itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(menuItem);
    }

    public final void setupFilters() {
        // The district list is "ALL" followed by each stored district name in the order the table
        // returns them.
        List<phdDistrict> arrDistrict = SugarRecord.listAll(phdDistrict.class);
        districtItems = new ArrayList<>();
        districtItems.add("ALL");
        for (phdDistrict district : arrDistrict) {
            districtItems.add(district.getDistrik());
        }
        districtAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, districtItems);
        districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        // Selection is reset to index 0 each time, so rebuilding the filters also clears the
        // user's earlier choice.
        districtSpinner.setSelection(0);

        List<phdDept> arrDepartemen = SugarRecord.listAll(phdDept.class);
        departmentItems = new ArrayList<>();
        departmentItems.add("ALL");
        for (phdDept department : arrDepartemen) {
            departmentItems.add(department.getDept_code());
        }
        departmentAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, departmentItems);
        departmentAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setSelection(0);

        // These labels are fixed in code, and the selected label is sent to the server exactly as
        // shown.
        statusItems = new ArrayList<>();
        statusItems.add("ALL");
        statusItems.add("Not Yet");
        statusItems.add("Boleh Bekerja");
        statusItems.add("Dalam Pengawasan");
        statusItems.add("Tidak Boleh Bekerja");
        statusAdapter = new ArrayAdapter<String>(this, R.layout.temp_item_spinner, statusItems);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setSelection(0);

        // Only group G5 may pick a district
        if (!userInfo.getGp_code().equalsIgnoreCase("G5")) {
            districtLayout.setVisibility(View.GONE);
        } else {
            districtLayout.setVisibility(View.VISIBLE);
        }

        // Groups G1 and G2 are bound to their own department
        if ("G1 G2".contains(userInfo.getGp_code())) {
            departmentLayout.setVisibility(View.GONE);
        } else {
            departmentLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Static entry point used by the show button; it only forwards to loadData on the given
     * screen.
     */
    public static void requestData(PHDPlusAssesmentResult subject) {
        subject.loadData();
    }

    public final void loadData() {
        // The loading view replaces both the list and the retry view until the callback decides
        // which one to show.
        failedConnectLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);

        phd_param_filter_hasil param = new phd_param_filter_hasil();
        // Mirrors setupFilters: when the department spinner is hidden, the user's own department
        // code is sent instead, e.g. a G1 user always sends their own dept_code whatever the
        // hidden spinner holds.
        if (!"G1 G2".contains(userInfo.getGp_code())) {
            param.setDept(departmentSpinner.getSelectedItem().toString());
        } else {
            param.setDept(userInfo.getDept_code());
        }

        // Only G5 users send their chosen district; all other groups send "ALL", matching the
        // hidden district spinner.
        if (userInfo.getGp_code().equalsIgnoreCase("G5")) {
            param.setDistrict(districtSpinner.getSelectedItem().toString());
        } else {
            param.setDistrict("ALL");
        }
        // Status is always read from the spinner, since it is shown for every group.
        param.setStatus(statusSpinner.getSelectedItem().toString());

        Log.i("PHD",  "getDataFromServer: "+ param.getDept() + " " + param.getDistrict() + " " + param.getStatus());

        // Retrofit runs these callbacks on the Android main thread by default, which is why they
        // can change view visibility directly.
        Call<phd_mtbu_ReturnValue> call = ApiContainer.createAuthService().doGetListAssesemetBerangkatDinas(preferences.getString("token", ""), param);
        call.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                // The body is null for non-2xx responses; that and a false status show the retry
                // view.
                phd_mtbu_ReturnValue resObject = response.body();
                if (resObject != null && resObject.isStatus()) {
                    List<mtbuphdTransToday> responseData = resObject.getStatus_hari_ini();

                    if (responseData != null) {
                        // Clearing the table before saving makes it hold only the latest response;
                        // the list is then read back from the table, so the screen shows what was
                        // stored rather than the raw response list.
                        SugarRecord.deleteAll(mtbuphdTransToday.class);
                        SugarRecord.saveInTx(responseData);

                        results = SugarRecord.listAll(mtbuphdTransToday.class);
                        if (results.size() > 0) {
                            // A fresh adapter is built over the reloaded rows and stored in the
                            // field that the search listener reads.
                            adapter = new DispatchAssessmentAdapter(PHDPlusAssesmentResult.this, results);
                            sectionList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            failedConnectLayout.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                            sectionLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            // showEmptyState attaches an empty adapter, so the search does not
                            // filter the old rows.
                            showEmptyState(PHDPlusAssesmentResult.this);
                            adapter.notifyDataSetChanged();
                        }

                    } else {
                        // A missing result list is handled the same way as an empty one.
                        showEmptyState(PHDPlusAssesmentResult.this);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Reached when the body is null or the server reports a false status; the
                    // retry button re-runs setupFilters and loadData.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                // Called on network errors or when the response cannot be converted; it shows the
                // same retry view as a failed status.
                failedConnectLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Static helper that shows the "no data" state: the master layout stays visible with the empty
     * view in place of the section, which keeps it distinct from the failed-connection view.
     */
    public static void showEmptyState(PHDPlusAssesmentResult subject) {
        subject.adapter = new DispatchAssessmentAdapter(subject, new ArrayList<mtbuphdTransToday>());
        subject.sectionList.setAdapter(subject.adapter);
        subject.loadingLayout.setVisibility(View.GONE);
        subject.failedConnectLayout.setVisibility(View.GONE);
        subject.masterLayout.setVisibility(View.VISIBLE);
        subject.sectionLayout.setVisibility(View.GONE);
        subject.emptyLayout.setVisibility(View.VISIBLE);
    }
}
