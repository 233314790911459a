/*
 * Shows a screen for filtering assessment transactions by department, district and the single
 * status "Tidak Boleh Bekerja". onCreate binds the views, checks the session, loads the first
 * stored phdUserInfo row and calls setupFilters. setupFilters fills the district and status
 * spinners from local data and requests the department list, which SectionListCallback receives.
 * The show and retry buttons call fetchFilteredData, which builds a phd_param_filter_hasil from
 * the user's group code and the spinner choices and sends it with the stored token to
 * FilteredDataCallback. The static helpers take the activity as a parameter and work directly on
 * its public view fields.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.util.ApiContainer;
import dashboard.review.adapter.AssessmentAdapter;
import app.base.core.phd.list.callback.FilteredDataCallback;
import app.base.core.phd.list.callback.SectionListCallback;
import com.orm.SugarRecord;
import com.calnovik.general.mtbu.phd.model.phd_param_filter_hasil;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdUserInfo;

import java.util.ArrayList;
import java.util.List;

public class PHDListTidakBolehBekerjaSubcont extends AppCompatActivity {

    public SharedPreferences prefs;
    public AssessmentAdapter adapter;
    public List<String> statusItems = new ArrayList<>();
    public List<String> departmentItems = new ArrayList<>();
    public List<String> districtItems = new ArrayList<>();
    /**
     * The adapter is built over this same list instance, so the list and the adapter share their
     * data.
     */
    public List<mtbuphdTransToday> transList = new ArrayList<>();
    public ArrayAdapter<String> adapterSpnDis;
    public ArrayAdapter<String> adapterSpnDept;
    public ArrayAdapter<String> adapterSpnStatus;
    public LinearLayout masterLayout;
    public RelativeLayout progressLayout, failedConnectLayout;
    public RelativeLayout sectionLayout;
    public LinearLayout emptyLayout;
    public LinearLayout districtLayout, departmentLayout;
    public RecyclerView sectionList;
    public Spinner districtSpinner, departmentSpinner, statusSpinner;
    public Button showButton, retryButton;
    public EditText searchEdit;
    public String headerTitle;
    public phdUserInfo userInfo;
    public SessionChecker apiHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_tidak_boleh_bekerja);
        // This extra becomes the action bar title, so the calling screen decides the heading.
        headerTitle = getIntent().getStringExtra("header");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(headerTitle);
        }

        // These preferences hold the "token" sent with every request here; a missing token is sent
        // as an empty string.
        prefs = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        new SecurePreferences(this);
        apiHelper = new SessionChecker(PHDListTidakBolehBekerjaSubcont.this);

        // The session check runs before any view is bound or any request is made.
        apiHelper.checkSessionExpired();

        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        masterLayout = findViewById(R.id.lnr_master);
        // The main content stays hidden until a fetch result or the empty state makes it visible.
        masterLayout.setVisibility(View.GONE);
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

        // The search box filters this adapter, so it must exist before the text watcher fires.
        adapter = new AssessmentAdapter(PHDListTidakBolehBekerjaSubcont.this, transList);

        sectionList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(PHDListTidakBolehBekerjaSubcont.this, LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(llm);
        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter on each keystroke; the empty view follows once it finishes.
                adapter.getFilter().filter(s, resultCount -> {
                    // Visibility is decided from the adapter's item count after filtering, not
                    // from the count passed to the callback.
                    if (adapter.getItemCount() > 0) {
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // submit filter ==============================================================================================
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchFilteredData(PHDListTidakBolehBekerjaSubcont.this);

            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the user row and rebuilds the filters before fetching. get(0)
                // needs at least one stored phdUserInfo row; an empty table throws
                // IndexOutOfBoundsException.
                userInfo = SugarRecord.listAll(phdUserInfo.class).get(0);
                setupFilters();
                fetchFilteredData(PHDListTidakBolehBekerjaSubcont.this);

            }
        });
        // The first load only prepares the filters and fetches nothing; data is requested only
        // when the show button is pressed.
        userInfo = SugarRecord.listAll(phdUserInfo.class).get(0);
        setupFilters();
    }

    //first setup===============================================================================
    public void setupFilters() {
        //setup before connect to endpoint =================================================
        //setup district spinner===================================================
        List<phdDistrict> stggtList = SugarRecord.listAll(phdDistrict.class);
        // A fresh list is created on each call, so a retry does not add duplicate entries. "ALL"
        // is placed at index 0 and selected by default; for example, districts A and B give ALL,
        // A, B.
        districtItems = new ArrayList<String>();
        districtItems.add("ALL");
        for (phdDistrict item : stggtList) {
            districtItems.add(item.getDistrik());
        }
        adapterSpnDis = new ArrayAdapter<String>(PHDListTidakBolehBekerjaSubcont.this, R.layout.temp_item_spinner, districtItems);

        adapterSpnDis.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        districtSpinner.setAdapter(adapterSpnDis);
        districtSpinner.setSelection(0);

        // fetch sections

        ApiContainer.createAuthService().getDepartments(prefs.getString("token", ""))
                .enqueue(new SectionListCallback(PHDListTidakBolehBekerjaSubcont.this));
        //setup status spinner======================================================
        statusItems = new ArrayList<String>();
        // The status list has only this one entry, so every request carries this status.
        statusItems.add("Tidak Boleh Bekerja");
        adapterSpnStatus = new ArrayAdapter<String>(PHDListTidakBolehBekerjaSubcont.this, R.layout.temp_item_spinner, statusItems);
        adapterSpnStatus.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(adapterSpnStatus);
        statusSpinner.setSelection(0);
        //end of setup before connect to endpoint =================================================


    }


    /**
     * Hides the failure view and shows progress before the request, so only the progress view is
     * visible until the callback answers.
     */
    public static void fetchFilteredData(PHDListTidakBolehBekerjaSubcont activity) {
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.masterLayout.setVisibility(View.GONE);

        phd_param_filter_hasil param = new phd_param_filter_hasil();

        // This is a substring test on the literal "G1 G2". G1 or G2 sends the user's own
        // department code. Any other code, such as G3, sends the department spinner's current
        // choice.
        if (!"G1 G2".contains(activity.userInfo.getGp_code())) {
            // getSelectedItem is null until the department spinner has items, so this branch
            // depends on the department request having filled it.
            param.setDept(activity.departmentSpinner.getSelectedItem().toString());

        } else {
            param.setDept(activity.userInfo.getDept_code());
        }

        // Only group G5 may pick a district; every other group sends "ALL".
        if (activity.userInfo.getGp_code().equalsIgnoreCase("G5")) {
            param.setDistrict(activity.districtSpinner.getSelectedItem().toString());

        } else {
            param.setDistrict("ALL");

        }

        // With one status entry this is always "Tidak Boleh Bekerja".
        param.setStatus(activity.statusSpinner.getSelectedItem().toString());
        Log.i("PHD", "getDataFromServer: " + param.getDept() + " " + param.getDistrict() + " " + param.getStatus());
        // The filter goes to the same token-authenticated service as the department request, and
        // FilteredDataCallback gets the activity so it can update these views.
        ApiContainer.createAuthService().submitAssessmentMtbu(activity.prefs.getString("token", ""), param)
                .enqueue(new FilteredDataCallback(activity));

    }

    /**
     * The master container is shown while the list section is swapped for the empty view, so the
     * filters stay usable when nothing is found.
     */
    public static void showEmptyState(PHDListTidakBolehBekerjaSubcont activity) {
        activity.failedConnectLayout.setVisibility(View.GONE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.masterLayout.setVisibility(View.VISIBLE);
        activity.sectionLayout.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up button closes this screen instead of moving to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
