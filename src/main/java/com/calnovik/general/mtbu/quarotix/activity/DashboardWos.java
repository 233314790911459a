/*
 * Shows a searchable list of WOS dashboard rows for a district and period. onCreate builds the
 * views and the search listener, then requests the district list and passes the response to
 * DashboardWosDistrictCallback along with this activity. loadWosData reads the current district
 * and period spinner selections, switches the screen to its loading state and enqueues the
 * dashboard request with DashboardWosCallback. Both responses are handled in those callback
 * classes.
 */
package com.calnovik.general.mtbu.quarotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.adapter.WosAdapter;
import app.quarotix.callback.DashboardWosDistrictCallback;
import app.quarotix.callback.DashboardWosCallback;
import app.util.ApiContainer;
import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardWOS;
import com.calnovik.onepama.general.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashboardWos extends AppCompatActivity {

    /**
     * Empty list backing the adapter built in onCreate.
     */
    public List<ClsDashboardWOS> items = new ArrayList<>();
    public EditText edt_search;
    public RelativeLayout no_data, failled_connect, prgs_master;

    public WosAdapter adapter;
    public RecyclerView rv_section;
    public SharedPreferences prefs;
    public Spinner spn_district, spn_period;
    /**
     * Final references: the contents can change, but the same list objects serve the whole life of
     * the activity.
     */
    public final List<String> districtNames = new ArrayList<>();

    public ArrayAdapter<String> statusAdapter;
    public final List<String> periodNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_wos);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true, "Dashboard WOS");
        }

        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        String formattedDate = dateFormat.format(c.getTime());

        spn_district = findViewById(R.id.spn_district);
        spn_period = findViewById(R.id.spn_period);

        prefs = this.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        String header = getIntent().getStringExtra("header");
        String district = prefs.getString("district", "");

        no_data = findViewById(R.id.no_data);
        failled_connect = findViewById(R.id.failled_connect);
        prgs_master = findViewById(R.id.prgs_master);

        Button btn_try_again = findViewById(R.id.btn_try_again);

        // Initial adapter over the empty items list; nothing in this class attaches it to
        // rv_section.
        adapter = new WosAdapter(this, items);

        rv_section = findViewById(R.id.rv_section);
        LinearLayoutManager manager = ViewUtils.configureLinearLayoutManager(rv_section, true, RecyclerView.VERTICAL, false);
        rv_section.setLayoutManager(manager);
        rv_section.setNestedScrollingEnabled(false);

        // search
        edt_search = findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filter.filter works asynchronously, so the check in afterTextChanged runs
                // against the adapter before this filter pass publishes its result.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The empty view follows the adapter's allItems list as it stands at the moment
                // the text changes.
                if (adapter.allItems.size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }

            }
        });

        // This district request is the only network call made here; the dashboard rows come
        // through loadWosData.
        ApiContainer.createAuthService().getListFTWDistrict(prefs.getString("token", ""))
                .enqueue(new DashboardWosDistrictCallback(this));
    }

    /**
     * Static and given the activity explicitly, so code holding a reference to the activity can
     * trigger a load. Both spinners must already have a selected item: getSelectedItem() returns
     * null when there is none, and the toString call then throws.
     */
    public static void loadWosData(DashboardWos activity) {

        activity.no_data.setVisibility(View.GONE);
        activity.rv_section.setVisibility(View.GONE);
        activity.failled_connect.setVisibility(View.GONE);
        activity.prgs_master.setVisibility(View.VISIBLE);

        // The district and period are sent as the strings the selected spinner items produce.
        ApiContainer.createAuthService().ReadDataDashboardWOS(activity.prefs.getString("token", ""), activity.spn_district.getSelectedItem().toString(), activity.spn_period.getSelectedItem().toString())
                .enqueue(new DashboardWosCallback(activity));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The Up arrow closes the screen, and the superclass still handles the event afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
