/*
 * Shows today's assessment rows fetched from the server in a searchable list, with district,
 * department and status filters. onCreate reads the first stored user record, fills the spinners
 * from the local district and department tables, then calls loadData. loadData builds a filter
 * object from the spinners and the user's group code and sends it asynchronously. A successful
 * response replaces the local transaction table, rereads it and attaches a new list adapter, and
 * the search box filters whatever adapter is current. The progress, failed-connection and content
 * layouts are toggled so that exactly one shows for each request state.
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

import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.model.phd_mtbu_ReturnValue;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdUserInfo;

import app.SessionChecker;
import app.util.ApiContainer;
import dashboard.review.adapter.AssessmentAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every field is public and shared by onCreate, the listeners and the network callback, which
 * rewrites adapter and transTodayList after each response.
 */
public class PHDAssesmentResult extends AppCompatActivity {

    public SessionChecker dataLoader;
    public RelativeLayout failedConnectLayout, progressLayout;
    public LinearLayout masterLayout, sectionEmptyLayout;
    public String header;
    public Spinner districtSpinner, departmentSpinner, statusSpinner;
    public LinearLayout districtLayout, departmentLayout;
    public Button showButton, retryButton;
    public EditText searchField;

    /**
     * Backing lists for the three spinners; setupFilters replaces each list with a new one rather
     * than clearing it, so these initial empty lists are never displayed.
     */
    public List<String> statusItems = new ArrayList<>();
    public List<String> departmentItems = new ArrayList<>();
    public List<String> districtItems = new ArrayList<>();

    public ArrayAdapter<String> statusAdapter;
    public ArrayAdapter<String> departmentAdapter;
    public ArrayAdapter<String> districtAdapter;

    public SharedPreferences preferences;
    public RelativeLayout sectionLayout;
    public RecyclerView sectionList;
    /**
     * Current list adapter. It is replaced on every response, and the search listener reads this
     * field on each keystroke, so typing filters the most recently attached rows.
     */
    public AssessmentAdapter adapter;
    /**
     * First row of the local user table; its group code decides which filter rows are shown and
     * which values are sent.
     */
    public phdUserInfo userInfo;

    /**
     * Rows reread from the local table after each successful load; the initial empty list only
     * backs the adapter built in onCreate.
     */
    public List<mtbuphdTransToday> transTodayList = new ArrayList<>();


    /**
     * Order matters here: views must be bound before setupFilters touches the spinners and
     * layouts, and userInfo must be read before setupFilters and loadData, because both
     * dereference it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phdassesment_result);
        header = getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(header);
        }

        // loadData reads the login token from this private preferences file.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        new SecurePreferences(this);

        dataLoader = new SessionChecker(this);
        dataLoader.checkSessionExpired();

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        sectionList = findViewById(R.id.rv_section);
        sectionEmptyLayout = findViewById(R.id.lnr_section_n);
        sectionLayout = findViewById(R.id.lnr_section);

        districtLayout = findViewById(R.id.lnr_spn_district);
        departmentLayout = findViewById(R.id.lnr_departement);


        districtSpinner = findViewById(R.id.spn_district);
        departmentSpinner = findViewById(R.id.spn_departemen);
        statusSpinner = findViewById(R.id.spn_status);
        showButton = findViewById(R.id.btn_tampilkan);
        retryButton = findViewById(R.id.btn_try_again);

        // This adapter is created but not attached to sectionList; the list only gets an adapter
        // once loadData's response arrives.
        adapter = new AssessmentAdapter(this, transTodayList);
        sectionList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(linearLayoutManager);


        searchField = findViewById(R.id.edt_search);
        searchField.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs through the adapter's Filter, and the listener fires after the
                // result is published, so getItemCount reflects the filtered rows. Example: a
                // query matching nothing gives a count of 0 and shows the empty layout.
                adapter.getFilter().filter(charSequence, count -> {
                    if (adapter.getItemCount() > 0) {
                        sectionEmptyLayout.setVisibility(View.GONE);
                    } else {
                        sectionEmptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Reloads with the current spinner selections kept.
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh();
            }
        });

        // Retry rereads the user and rebuilds all three spinners, which resets each selection to
        // its first item before loading.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInfo = SugarRecord.listAll(phdUserInfo.class).get(0);
                setupFilters();
                loadData();

            }
        });
        // get(0) throws when the user table is empty, so a user row must already be stored when
        // this screen starts.
        userInfo = SugarRecord.listAll(phdUserInfo.class).get(0);
        setupFilters();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow finishes the activity, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    void refresh() {
        loadData();
    }

    /**
     * Rebuilds the spinner adapters from the local district and department tables plus a fixed
     * status list, resets each spinner to position 0, then shows or hides the district and
     * department rows by group code.
     */
    public final void setupFilters() {

        List<phdDistrict> districts = SugarRecord.listAll(phdDistrict.class);
        // The district list starts with ALL, so three stored districts give four items, and index
        // 0 means no district filter.
        districtItems = new ArrayList<>();
        districtItems.add("ALL");
        for (phdDistrict d : districts
        ) {
            districtItems.add(d.getDistrik());
        }
        districtAdapter = new ArrayAdapter<String>(PHDAssesmentResult.this, R.layout.temp_item_spinner, districtItems);
        districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setSelection(0);

        List<phdDept> depts = SugarRecord.listAll(phdDept.class);
        // There is no ALL entry here, so position 0 is the first stored department, and that code
        // is what loadData sends for groups that see this spinner.
        departmentItems = new ArrayList<>();

        for (phdDept p :
                depts) {
            departmentItems.add(p.getDept_code());
        }
        departmentAdapter = new ArrayAdapter<String>(PHDAssesmentResult.this, R.layout.temp_item_spinner, departmentItems);
        departmentAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setSelection(0);

        // The selected label itself is sent as the status filter, so renaming an entry changes the
        // request.
        statusItems = new ArrayList<>();
        statusItems.add("ALL");
        statusItems.add("Not Yet");
        statusItems.add("Boleh Bekerja");
        statusItems.add("Dalam Pengawasan");
        statusItems.add("Tidak Boleh Bekerja");
        statusAdapter = new ArrayAdapter<String>(PHDAssesmentResult.this, R.layout.temp_item_spinner, statusItems);
        statusAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);
        statusSpinner.setSelection(0);


        // only group G5 can pick a district
        if (!userInfo.getGp_code().equalsIgnoreCase("G5")) {
            districtLayout.setVisibility(View.GONE);
        } else {
            districtLayout.setVisibility(View.VISIBLE);

        }

        // groups G1 and G2 are bound to their own department
        if ("G1 G2".contains(userInfo.getGp_code())) {
            departmentLayout.setVisibility(View.GONE);
        } else {
            departmentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress layout, builds the request from the spinners and userInfo, and enqueues
     * it; the views change again only in the callback.
     */
    public final void loadData() {
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        masterLayout.setVisibility(View.GONE);


        phd_param_filter_hasil phdParamFilterHasil = new phd_param_filter_hasil();

        // This is a substring test on a fixed string, so G1 or G2 match. A G1 user sends its own
        // dept_code and the hidden spinner is ignored, while a G5 or G3 user sends the spinner's
        // selection. This test is case-sensitive, unlike the G5 test below.
        if (!"G1 G2".contains(userInfo.getGp_code())) {
            phdParamFilterHasil.setDept(departmentSpinner.getSelectedItem().toString());
        }else {
            phdParamFilterHasil.setDept(userInfo.getDept_code());
        }

        // Example: a G5 user with district index 2 selected sends that district's name; every
        // other group sends ALL whatever the hidden spinner holds.
        if (userInfo.getGp_code().equalsIgnoreCase("G5")) {
            phdParamFilterHasil.setDistrict(districtSpinner.getSelectedItem().toString());
        } else {
            phdParamFilterHasil.setDistrict("ALL");
        }


        phdParamFilterHasil.setStatus(statusSpinner.getSelectedItem().toString());

        Log.i("PHD", "getDataFromServer: " + phdParamFilterHasil.getDept() + " " + phdParamFilterHasil.getDistrict() + " " + phdParamFilterHasil.getStatus());

        // The stored token and the filter object go to the submitAssessmentMtbu call.
        Call<phd_mtbu_ReturnValue> call = ApiContainer.createAuthService().submitAssessmentMtbu(preferences.getString("token", ""), phdParamFilterHasil);

        // Retrofit delivers these callbacks on the Android main thread, so they can change views
        // directly.
        call.enqueue(new Callback<phd_mtbu_ReturnValue>() {
            @Override
            public void onResponse(Call<phd_mtbu_ReturnValue> call, Response<phd_mtbu_ReturnValue> response) {
                // A missing body or a false status flag is handled like a transport failure and
                // shows the retry layout.
                if (response.body() != null && response.body().isStatus()) {
                    List<mtbuphdTransToday> transToday = response.body().getStatus_hari_ini();

                    if (transToday != null) {
                        // The local table is cleared and refilled in one transaction, then reread,
                        // so the list shows the stored rows rather than the response objects.
                        SugarRecord.deleteAll(mtbuphdTransToday.class);
                        SugarRecord.saveInTx(transToday);
                        transTodayList = SugarRecord.listAll(mtbuphdTransToday.class);
                        if (transTodayList.size() > 0) {
                            // A new adapter is created so the search filters the fresh rows. In
                            // the empty branches an empty adapter is attached instead.
                            adapter = new AssessmentAdapter(PHDAssesmentResult.this, transTodayList);
                            sectionList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            failedConnectLayout.setVisibility(View.GONE);
                            progressLayout.setVisibility(View.GONE);
                            masterLayout.setVisibility(View.VISIBLE);
                            sectionLayout.setVisibility(View.VISIBLE);
                            sectionEmptyLayout.setVisibility(View.GONE);
                        } else {
                            // showEmptyState has already swapped in a new empty adapter, so this
                            // notify targets that one.
                            showEmptyState();
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null row list with a true status is shown as an empty result, not as
                        // an error.
                        showEmptyState();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    masterLayout.setVisibility(View.GONE);
                }


            }

            // Transport failures, such as no connection, show the retry layout and hide the
            // content.
            @Override
            public void onFailure(Call<phd_mtbu_ReturnValue> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                masterLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Attaches an empty adapter so later searches filter nothing, and shows the empty-result
     * layout inside the visible master layout.
     */
    private void showEmptyState() {
        adapter = new AssessmentAdapter(this, new ArrayList<mtbuphdTransToday>());
        sectionList.setAdapter(adapter);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
        masterLayout.setVisibility(View.VISIBLE);
        sectionLayout.setVisibility(View.GONE);
        sectionEmptyLayout.setVisibility(View.VISIBLE);
    }
}
