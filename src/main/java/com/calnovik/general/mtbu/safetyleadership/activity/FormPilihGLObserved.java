/*
 * Lets the user pick a GL by narrowing first by district, then by position title, then searching
 * by name. The district comes from preferences. Only when it is "JIEP" is the district spinner
 * shown and allowed to change it; otherwise the stored district is used throughout.
 * getSpinnerDistrict fills the district spinner and, on success, calls getSpinnerJabatan, which
 * fills the position spinner for the current district field. The show button requests the GL list
 * for the district and position and passes the response to PilihGlCallback. The search box filters
 * employeeAdapter and toggles the no-data layout from the filtered count.
 */
package com.calnovik.general.mtbu.safetyleadership.activity;

import android.content.Context;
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
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsReportResultFTW;
import com.calnovik.general.mtbu.quarotix.model.ClsPilihGL;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.list.adapter2.PilihGlAdapter;
import app.base.core.feature.review.callback.PilihGlCallback;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FormPilihGLObserved extends AppCompatActivity {

    public RelativeLayout failedConnectLayout, progressLayout, noDataLayout;
    public RecyclerView sectionList;
    public SharedPreferences preferences;
    public Button showButton;

    public SessionChecker progressHelper;

    /**
     * jabatanSpinner holds position titles from getSpinnerJabatan. Its selected text is sent as
     * the position filter.
     */
    public Spinner districtSpinner, jabatanSpinner;
    public ArrayAdapter<String> districtAdapter;

    public ArrayAdapter<String> positionAdapter;

    public EditText searchEdit;

    public PilihGlAdapter employeeAdapter;

    public LinearLayout districtLayout;

    /**
     * The district sent with both the position request and the GL list request. It starts as the
     * stored preference and changes only through the visible district spinner.
     */
    public String district;

    /**
     * Static reference to the latest instance, set in onCreate and cleared in onDestroy.
     */
    public static FormPilihGLObserved instance;

    /**
     * The callbacks build their own local lists with the same names, so these fields are not
     * filled by them.
     */
    List<String> districts = new ArrayList<>();
    List<String> positions = new ArrayList<>();
    List<String> jabatans = new ArrayList<>();
    List<String> dropjabatan = new ArrayList<>();
    List<String> drop1 = new ArrayList<>();

    /**
     * glList is passed to PilihGlAdapter in onCreate, so PilihGlCallback can reach the same list
     * through this activity.
     */
    public List<ClsPilihGL> glList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pilih_gl_observed);


        ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Pilih GL");
        }

        Calendar c = Calendar.getInstance();
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        String todayDate = df.format(c.getTime());

        // Set before any request is queued, so outside code reading instance sees this activity
        // while its responses are arriving.
        instance = this;

        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        final String header=getIntent().getStringExtra("header");

        // With no stored district, the empty string is used and the selector stays hidden.
        district = preferences.getString("district", "");

        noDataLayout = findViewById(R.id.no_data);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button retryButton = findViewById(R.id.btn_try_again);

        employeeAdapter = new PilihGlAdapter(this, glList);
        sectionList = findViewById(R.id.rv_section);
        sectionList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(sectionList.getContext(), LinearLayoutManager.VERTICAL, false);
        sectionList.setLayoutManager(layoutManager);
        LinearLayout sectionLayout = findViewById(R.id.lnr_section_n);
        sectionList.setNestedScrollingEnabled(false);

        districtSpinner = findViewById(R.id.spn_district);
        jabatanSpinner = findViewById(R.id.spn_jabatan);
        showButton = findViewById(R.id.btn_tampilkan);

        LinearLayout jabatanLayout = findViewById(R.id.lnr_spn_departemen);
        districtLayout = findViewById(R.id.lnr_spn_district);

        // Only the exact value "JIEP" shows the district selector. Any other district loads
        // positions for the stored district directly.
        if(district.equals("JIEP")) {
            districtLayout.setVisibility(View.VISIBLE);

            getSpinnerDistrict();
        }else {
            districtLayout.setVisibility(View.GONE);

            getSpinnerJabatan();
        }

        searchEdit = findViewById(R.id.edt_cari_karyawan);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new filter pass over employeeAdapter with the full
                // current text.
                employeeAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Filtering finishes asynchronously, so the count is checked once it is done.
                        if(employeeAdapter.filteredItems.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        progressHelper = new SessionChecker(FormPilihGLObserved.this);

        // The session is checked before the extra district requests below are queued.
        progressHelper.checkSessionExpired();

        try {

            getSpinnerDistrict();
        }catch(Exception e) {

        }

        // Each call queues its own district request. Every successful response replaces the
        // district adapter and starts a position load, so the last response to arrive sets the
        // spinners.
        getSpinnerDistrict();

        jabatanSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // When the selector is hidden, a selection event must not overwrite the stored
                // district.
                if (districtLayout.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Setting an adapter normally reports the first entry, "All", as selected.
                // district then becomes "All" and the positions reload for it.
                district = districtSpinner.getSelectedItem().toString();
                getSpinnerJabatan();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        //filter button
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request needs a position, so the loading layouts are left untouched when
                // none is selected.
                if (jabatanSpinner.getSelectedItem() == null) {
                    return;
                }
                noDataLayout.setVisibility(View.GONE);
                sectionList.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);

                // getSelectedItem is null until the position spinner has an adapter, so pressing
                // the button before positions load does nothing.
                ApiContainer.createAuthService().getListGLByDistrictJabatan(preferences.getString("token", ""), district, jabatanSpinner.getSelectedItem().toString()).enqueue(new PilihGlCallback(FormPilihGLObserved.this));
            }
        });
    }

    public final void getSpinnerDistrict() {

        // The district list is derived from FTW report rows; only their district values are used.
        Call<List<ClsReportResultFTW>> call = ApiContainer.createAuthService().getListFTWDistrict(preferences.getString("token", ""));
        call.enqueue(new Callback<List<ClsReportResultFTW>>() {
            @Override
            public void onResponse(Call<List<ClsReportResultFTW>> call, Response<List<ClsReportResultFTW>> response) {
                if(response.isSuccessful()) {

                    List<ClsReportResultFTW> returnedData = response.body();
                    try {
                        List<String> districts = new ArrayList<>();

                        // The list is new and empty here, so "All" is always first. Rows for
                        // districts A, B, A give ["All", "A", "B"] in response order.
                        if(!districts.contains("All")) {
                            districts.add("All");
                        }

                        // An empty response leaves the district spinner as it was and starts no
                        // position load.
                        if(returnedData.size() > 0) {
                            for(ClsReportResultFTW item : returnedData) {
                                if(!districts.contains(item.getDistrict())) {
                                    districts.add(item.getDistrict());
                                }
                            }
                            districtAdapter = new ArrayAdapter<String>(FormPilihGLObserved.this, R.layout.temp_item_spinner3, districts);
                            districtAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            districtSpinner.setAdapter(districtAdapter);
                            // Positions load only after a district adapter is in place, using
                            // whatever district currently holds.
                            getSpinnerJabatan();
                        }
                    }catch(Exception e) {
                        Log.d("error", e.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ClsReportResultFTW>> call, Throwable t) {

            }
        });
    }

    public final void getSpinnerJabatan() {

        // Requests the GL rows for the current district; their position titles become the position
        // choices.
        Call<List<ClsPilihGL>> call = ApiContainer.createAuthService().GetListGL(preferences.getString("token", ""), district);

        call.enqueue(new Callback<List<ClsPilihGL>>() {
            @Override
            public void onResponse(Call<List<ClsPilihGL>> call, Response<List<ClsPilihGL>> response) {
                if(response.isSuccessful()) {

                    List<ClsPilihGL> returnedData = response.body();
                    try {
                        List<String> jabatans = new ArrayList<>();


                        if(returnedData.size() > 0) {
                            for(ClsPilihGL item : returnedData) {
                                // "All" is added on the first row only, so it leads the list.
                                // Titles X, Y, X give ["All", "X", "Y"], and an empty response
                                // leaves the spinner unchanged.
                                if(!jabatans.contains("All")) {
                                    jabatans.add("All");
                                }
                                if(!jabatans.contains(item.getPos_title())) {
                                    jabatans.add(item.getPos_title());
                                }
                            }
                            positionAdapter = new ArrayAdapter<String>(FormPilihGLObserved.this, R.layout.temp_item_spinner3, jabatans);
                            positionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                            jabatanSpinner.setAdapter(positionAdapter);
                        }
                    }catch(Exception e) { Log.d("error", e.toString());}
                }
            }

            @Override
            public void onFailure(Call<List<ClsPilihGL>> call, Throwable t) {
                // Only a failed position request switches to the failed-connection layout. A
                // failed district request changes nothing on screen.
                progressLayout.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clearing only when instance still equals this stops a closing older activity from wiping
        // a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up button closes the activity directly.
            FormPilihGLObserved.this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
