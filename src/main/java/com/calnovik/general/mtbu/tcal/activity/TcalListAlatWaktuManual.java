/*
 * Fetches the active tools with the saved token and shows them in a RecyclerView that the user
 * narrows with a category spinner and with search text. Every trigger, whether onCreate, onResume,
 * retry, a spinner selection or a swipe, calls loadData. loadData hides the state views, sends the
 * request, and on success keeps the rows whose name matches the chosen label, then attaches a new
 * AlatCalibrationAdapter. The text watcher calls getFilter on whatever adapter the field holds at
 * that moment, so searches follow each reload.
 */
package com.calnovik.general.mtbu.tcal.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.SessionChecker;
import app.tcal.adapter.AlatCalibrationAdapter;
import app.tcal.adapter.AlatCalibrationAdapter.CalibrationItemListener;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Same screen as TcalListAlatOld, but it reads the active tools (getActiveTools) and shows rows through
 * AlatCalibrationAdapter.
 */
public class TcalListAlatWaktuManual extends AppCompatActivity {
    /** The row tap that ManualWaktuClickListener hands the bound tool to. */
    public interface AlatListHandler {
        /**
         * Adds a per-tool click callback on top of CalibrationItemListener, so an implementation
         * also satisfies the adapter's listener type.
         */
        interface AlatClickHandler extends CalibrationItemListener {
            void onItemClick(ClsTcalListAlat alat);
        }
    }

    public SharedPreferences preferences;
    /**
     * Backs only the adapter made in onCreate; successful loads build adapters from the response
     * body rather than filling this list.
     */
    public List<ClsTcalListAlat> items = new ArrayList<ClsTcalListAlat>();

    /**
     * loadData replaces this on each non-empty successful load, and the search listener reads it
     * only when it fires.
     */
    public AlatCalibrationAdapter recyclerAdapter;
    public RecyclerView recyclerView;
    public String header;
    public RelativeLayout noDataLayout,progressLayout,failedConnectLayout;
    public LinearLayout listLayout;
    public EditText searchEdit;
    public SessionChecker activityHelper;
    public SwipeRefreshLayout swipeRefresh;
    public Spinner statusSpinner;
    public ArrayAdapter<String> spinnerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below expect this layout to hold these ids; findViewById returns null for a
        // missing one, and the first use of that view then fails.
        setContentView(R.layout.activity_form_tcal_list_tyre);
        preferences = getApplicationContext().getSharedPreferences("opage", MODE_PRIVATE);

        // Get data from intent
        header = getIntent().getStringExtra("header");

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Tampilkan tombol panah (Up Arrow)
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Aktifkan navigasi ke atas
            actionBar.setDisplayShowHomeEnabled(true);
            // Atur judul di actionbar
            actionBar.setTitle(header);

        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout layout = findViewById(R.id.lnr_bantuan_kacamata_n);
        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button btnTryAgain = findViewById(R.id.btn_try_again);
        // Retry repeats the full load, with the current spinner choice and search text applied
        // again.
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Set up adapters
        recyclerAdapter = new AlatCalibrationAdapter(this,items);

        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setLayoutManager(ViewUtils.configureLinearLayoutManager(recyclerView, true, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        statusSpinner = findViewById(R.id.spn_status);
        // These exact strings are matched in loadData, and any label without a branch there, such
        // as "Kalibrator", ends up as an empty list.
        List<String> listKalibrasi = ViewUtils.listOfFive("All","Master Gauge","Torque Wrench","Over Inflator","Kalibrator");
        spinnerAdapter = new ArrayAdapter<String>(TcalListAlatWaktuManual.this, R.layout.temp_item_spinner3, listKalibrasi);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        statusSpinner.setAdapter(spinnerAdapter);
        // Spinner also reports its first selection, so startup can send this request alongside the
        // ones from onCreate and onResume; whichever response arrives last sets the adapter.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        searchEdit = findViewById(R.id.edt_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // getFilter is called on the adapter the field holds when the text changes, so
                // typing after a reload searches the newly fetched tools.
                recyclerAdapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int resultCount) {
                        // Reads the shown list after the asynchronous filter has published.
                        if (recyclerAdapter.alatList.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Load data
        loadData();

        // Found after the first loadData call. The Retrofit callback runs on the main thread only
        // once onCreate has returned, so setRefreshing never sees a null field.
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeResources(R.color.operation, R.color.financial,R.color.human_resource,R.color.safety);

        activityHelper=new SessionChecker(TcalListAlatWaktuManual.this);
        activityHelper.checkSessionExpired();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //Dibawah ini method untuk hit service atau loadData
    public void loadData(){

        // While the request runs, the progress view is the only state view shown and the old rows
        // are hidden.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        // The token comes from the same preference file opened in onCreate, with the empty string
        // as default when none is saved.
        Call<List<ClsTcalListAlat>> call = ApiContainer.createAuthService().getActiveTools(
                preferences.getString("token", "")
        );

        call.enqueue(new Callback<List<ClsTcalListAlat>>() {
            @Override
            public void onResponse(Call<List<ClsTcalListAlat>> call, Response<List<ClsTcalListAlat>> response) {
                if (response.isSuccessful()){
                    try {
                        List<ClsTcalListAlat> controllerArrayList = response.body();
                        List<ClsTcalListAlat> tempControllerArrayList = new ArrayList<>();

                        // The spinner is read when the response arrives, so a category changed
                        // during the request applies to this body.
                        if (!statusSpinner.getSelectedItem().toString().equals("All")) {
                            if (statusSpinner.getSelectedItem().toString().equals("Master Gauge")) {
                                tempControllerArrayList = new ArrayList<>();
                                for (ClsTcalListAlat controller : controllerArrayList) {
                                    // Matching is a case-sensitive substring: "TORQUE WRENCH 5"
                                    // passes the Torque Wrench branch, but "Torque wrench" would
                                    // not. A null name throws into the catch.
                                    if (controller.getNama_alat().toString().contains("MASTER")) {
                                        tempControllerArrayList.add(controller);
                                    }
                                }

                            } else if (statusSpinner.getSelectedItem().toString().equals("Torque Wrench")) {
                                tempControllerArrayList = new ArrayList<>();
                                for (ClsTcalListAlat controller : controllerArrayList) {
                                    if (controller.getNama_alat().toString().contains("WRENCH")) {
                                        tempControllerArrayList.add(controller);
                                    }
                                }

                            } else if(statusSpinner.getSelectedItem().toString().equals("Over Inflator")) {

                                tempControllerArrayList = new ArrayList<>();
                                for (ClsTcalListAlat controller : controllerArrayList) {
                                    if (controller.getNama_alat().toString().contains("INFLATOR")) {
                                        tempControllerArrayList.add(controller);
                                    }
                                }

                            }
                            // For "Kalibrator" no branch ran, so this assigns the empty temp list
                            // and the screen shows no data.
                            controllerArrayList = tempControllerArrayList;
                        }


                        // Zero rows shows the no-data view. The previous adapter stays attached
                        // but hidden, because recyclerView was hidden at the start of loadData.
                        if (controllerArrayList.size()>0){
                            if (controllerArrayList.size()>0) {
                                // The anonymous listener overrides nothing, so row events get only
                                // what CalibrationItemListener itself provides.
                                recyclerAdapter = new AlatCalibrationAdapter(TcalListAlatWaktuManual.this, controllerArrayList, new CalibrationItemListener() {
                                });
                                recyclerAdapter.notifyDataSetChanged();
                                recyclerView.setAdapter(recyclerAdapter);
                                // Applies the text already typed to the fresh list. Without a
                                // FilterListener here, noDataLayout is not updated if the search
                                // matches nothing.
                                recyclerAdapter.getFilter().filter(searchEdit.getText());
                                recyclerView.setVisibility(View.VISIBLE);
                            }else{
                                noDataLayout.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }else{
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }catch (Exception e){
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                    }

                }else{
                    // Refreshing is turned off on an unsuccessful response, as in
                    // onFailure.
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<List<ClsTcalListAlat>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground fetches again; on first launch this comes right after the
        // onCreate load.
        loadData();
    }
}
