/*
 * Lists repair orders fetched from the INPRO service with Retrofit and lets the user search them
 * by text. GetData hides every state view, shows loading, and sends an asynchronous request
 * authorised by the "token" stored in SecurePreferences. The callback then shows exactly one of
 * the list, the no-data view or the failed view. GetData runs in onCreate and again in onRestart,
 * so the list is refetched whenever the user comes back to this screen. The search watcher always
 * filters whatever adapter orderAdapter holds at the time.
 */
package com.calnovik.inpro.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.inpro.adapter.RepairOrderEquipAdapter;
import app.inpro.adapter.RepairOrderFilter;

import com.calnovik.inpro.api.ServiceInpro;
import com.calnovik.inpro.model.ClsListRO;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InproRepairOrderActivity extends AppCompatActivity {

    /**
     * An empty starting list for the placeholder adapter made in onCreate. Successful responses
     * build a new adapter around the response list instead.
     */
    public List<ClsListRO> orders = new ArrayList<>();
    public RepairOrderEquipAdapter orderAdapter;
    public EditText searchEdit;
    public RecyclerView orderList;
    public LinearLayout noDataLayout, failedLayout, loadingLayout;
    public SecurePreferences preferences;

    @Override
    public void attachBaseContext(android.content.Context newBase) {
        super.attachBaseContext(newBase);
        com.google.android.play.core.splitcompat.SplitCompat.installActivity(this);
    }


    /**
     * Refetches when the activity comes back from being stopped, for example after returning from
     * another screen.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("INPRO ","onRestart");
        GetData();
    }

    /**
     * onCreate must have assigned the views and preferences before this runs, since it uses them
     * straight away. The call is asynchronous, so the loading view stays up until one of the
     * callbacks runs.
     */
    public void GetData() {
        orderList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        Call<List<ClsListRO>> panggil = ServiceInpro.getClientInpro().GetSummaryRO(preferences.getString("token"));
        // On Android, Retrofit delivers these callbacks on the main thread, so they can change
        // views directly.
        panggil.enqueue(new Callback<List<ClsListRO>>() {
            @Override
            public void onResponse(Call<List<ClsListRO>> call, Response<List<ClsListRO>> response) {
                if (response.isSuccessful()) {
                    try {
                        // This is the parsed body; if it is null, size() throws and the catch
                        // shows the failed view.
                        List<ClsListRO> GP_hasil = response.body();
                        List<ClsListRO> items = new ArrayList<>();

                        if (GP_hasil.size() > 0) {

                            if (GP_hasil.size() > 0) {

                                // Replacing the field means later searches filter the new adapter,
                                // because the watcher reads orderAdapter on each keystroke.
                                orderAdapter = new RepairOrderEquipAdapter(InproRepairOrderActivity.this, GP_hasil);
                                orderList.setAdapter(orderAdapter);
                                orderAdapter.notifyDataSetChanged();

                                orderList.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);

                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                orderList.setVisibility(View.GONE);
                            }

                        } else {
                            // orderList stays GONE here because GetData hid it before the request.
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        failedLayout.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);

                    } catch (Exception e) {
                        failedLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP status outside 2xx is treated the same as a network failure.
                    failedLayout.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ClsListRO>> call, Throwable t) {
// gagal
                failedLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inpro_repair_order);

        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Repair Order");
        }

        String date_now = DateFormatter.format(new Date(), "yyyy-MM-dd");
        Calendar date = Calendar.getInstance();

        noDataLayout = findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        failedLayout = findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        loadingLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);


        // This adapter is not attached to the RecyclerView. It only gives the search watcher a
        // target until the first successful response replaces it.
        orderAdapter = new RepairOrderEquipAdapter(this, orders);
        orderList = findViewById(R.id.rv_unit);
        orderList.setHasFixedSize(true);
        RecyclerView.LayoutManager gridLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        orderList.setLayoutManager(gridLayout);
        orderList.setNestedScrollingEnabled(false);

        searchEdit = findViewById(R.id.edt_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Typing before the response arrives filters the empty placeholder adapter.
                RepairOrderFilter filter = new RepairOrderFilter(orderAdapter);
                filter.filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty query that matches nothing, or filtering the empty placeholder, shows
                // the no-data view.
                if (orderAdapter.filteredItems.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Called last because GetData needs the views and preferences assigned above.
        GetData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
