/*
 * Shows the OPA wearable list for the user whose token is stored in preferences. onResume and the
 * retry button both reset the screen to its loading state and send readDataWearable with that
 * token. The reply goes to an OpaListCallback that receives this activity. The views, item list
 * and adapter are public fields of the activity. The search box filters the current adapter and
 * toggles the empty view from the adapter's item count.
 */
package com.calnovik.omas.activity;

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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.omas.ui.ListOPAAdapter;
import app.omas.ui.OpaListCallback;

import com.calnovik.omas.api.ServiceMtbu;
import com.calnovik.omas.model.ClsListOPAOmas;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ListOPAWearableOmas extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout, failedConnectLayout, progressLayout;
    /**
     * Empty starting list handed to the adapter built in onCreate.
     */
    public List<ClsListOPAOmas> items = new ArrayList<>();
    public ListOPAAdapter adapter;

    public EditText searchField;
    public TextView staffText, optionText, transText, totalText;
    public ArrayAdapter<String> spinnerAdapter;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_opa_wearable_omas);
        // The "token" entry in this private "opage" preferences file is what each request sends.
        preferences = getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        getIntent().getStringExtra("header");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when the theme has no action bar, so the title and up arrow
        // are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle("List OPA Wearable");
        }
        noDataLayout = findViewById(R.id.no_data);
        optionText = findViewById(R.id.txt_opt);
        staffText = findViewById(R.id.txt_staff);
        transText = findViewById(R.id.txt_trans);
        totalText = findViewById(R.id.txt_total);


        failedConnectLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);

        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same reset as in onResume: the empty, list and failure views are hidden and
                // progress is shown before the request, so the old failure view does not stay on
                // screen.
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                failedConnectLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                Call<List<ClsListOPAOmas>> retryCall = ServiceMtbu.getClientMtbu().readDataWearable(preferences.getString("token",""));
                // Retrofit runs the request off the main thread; OpaListCallback is given this
                // activity, so its response handling can reach the public views and adapter.
                retryCall.enqueue(new OpaListCallback(ListOPAWearableOmas.this));
            }
        });
        //Recycler view
        adapter = new ListOPAAdapter(ListOPAWearableOmas.this, items);
        recyclerView = findViewById(R.id.rv_pkh);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<String> spinnerValues = new ArrayList<>(); // For the spinner data
        spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.temp_item_spinner3_omas, spinnerValues);
        spinnerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item_omas);
        searchField = findViewById(R.id.edt_search);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty-state check reads adapter.items rather than a filtered list, so whether it
                // follows the search result depends on the adapter. It runs once the filter has
                // published its results.
                adapter.getFilter().filter(charSequence, count -> {
                    if (adapter.items.size() > 0){
                        noDataLayout.setVisibility(View.GONE);

                    }
                    else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });






    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the screen, so the list is requested again
        // each time; the views are already bound because onCreate comes first.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // A missing stored token is sent as an empty string.
        Call<List<ClsListOPAOmas>> changeCall = ServiceMtbu.getClientMtbu().readDataWearable(preferences.getString("token",""));
        changeCall.enqueue(new OpaListCallback(ListOPAWearableOmas.this));

    }
}
