/*
 * Looks up the registered device IDs on the server that match the text typed in the search field,
 * and lists them. Nothing loads when the screen opens: loadDevices runs only when the add button
 * or the try-again button is pressed, and each passes the current search text. A static field
 * holds the latest instance, and onDestroy clears it only if it still refers to the instance being
 * destroyed, so destroying an older screen does not clear a newer one.
 */
package com.calnovik.general.mtbu.fpt.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsDeviceIDRegistered;
import com.calnovik.onepama.general.R;

import app.SessionChecker;
import app.text.ViewUtils;
import app.util.ApiContainer;
import app.ui.list.DeviceIdAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetDeviceId extends AppCompatActivity {
    // Last created instance of this screen
    public static ResetDeviceId instance;
    public RecyclerView recyclerView;
    public DeviceIdAdapter deviceAdapter;
    public EditText searchField;
    public RelativeLayout progressLayout, noDataLayout, connectionFailedLayout;
    public SessionChecker activityHelper;
    public SharedPreferences prefs;
    public Button addButton;
    public LinearLayout extraLayout;

    /**
     * imei is sent unchanged, so an empty search field sends an empty string. A non-empty list is
     * shown; an empty list or an error status shows the no-data layout; a transport failure shows
     * the connection-failed layout. The progress layout is hidden in each of these cases.
     */
    public void loadDevices(String imei) {
        // Each query starts by hiding the results of the previous one, so no stale list stays
        // visible during a new search.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        connectionFailedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        Call<List<ClsDeviceIDRegistered>> paramClass2Call = ApiContainer.createAuthService()
                .GetDeviceIDRegistered(prefs.getString("token", ""),imei);
        paramClass2Call.enqueue(new Callback<List<ClsDeviceIDRegistered>>() {
            @Override
            public void onResponse(Call<List<ClsDeviceIDRegistered>> param2Call, Response<List<ClsDeviceIDRegistered>> param2Response) {
                if (param2Response.isSuccessful()) {
                    List<ClsDeviceIDRegistered> registereds = param2Response.body();
                    if (registereds.size() > 0) {
                        if (registereds.size() > 0) {
                            // The listener is an empty anonymous implementation, so nothing the
                            // adapter reports has any effect on this screen.
                            deviceAdapter = new DeviceIdAdapter(registereds,
                                    new DeviceIdAdapter.DeviceIdListener() {});
                            recyclerView.setAdapter(deviceAdapter);
                            deviceAdapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            extraLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }else {
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                    progressLayout.setVisibility(View.GONE);
                }else {
                    // An error status shows no data rather than a connection problem, so the
                    // try-again button stays hidden.
                    noDataLayout.setVisibility(View.VISIBLE);
                    connectionFailedLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsDeviceIDRegistered>> param2Call, Throwable param2Throwable) {
                // Only a transport failure shows the retry layout, and its try-again button
                // repeats the query with whatever text is then in the search field.
                connectionFailedLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_device);
        addButton = findViewById(R.id.btn_add);

        // Set before the views are looked up, so the static reference points at this screen from
        // the start of onCreate.
        instance = this;
        prefs = getApplicationContext().getSharedPreferences(
                "opage", Context.MODE_PRIVATE);
        getIntent().getStringExtra("header");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ViewUtils.configureActionBarWithTitle(supportActionBar, true, true,
                    "Reset Device ID");
        }

        noDataLayout = findViewById(R.id.no_data);
        LinearLayout lnrLayout = findViewById(R.id.lnr_bantuan_kacamata_n);
        connectionFailedLayout = findViewById(R.id.failled_connect);
        progressLayout = findViewById(R.id.prgs_master);
        Button tryAgainButton = findViewById(R.id.btn_try_again);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the search field at click time, not the text used by the query that
                // failed.
                loadDevices(searchField.getText().toString());
            }
        });

        recyclerView = findViewById(R.id.rv_pkh);
        LinearLayoutManager layoutManager = ViewUtils.configureLinearLayoutManager(recyclerView, true, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        activityHelper = new SessionChecker(this);
        activityHelper.checkSessionExpired();

        searchField = findViewById(R.id.edt_search);

        // Together with try-again, this is the only place a query starts; onResume does not
        // reload.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchField.getText().toString();
                loadDevices(keyword);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button closes the screen and still passes the event on to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The comparison keeps a newer instance that has already replaced this one from being
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
