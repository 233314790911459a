/*
 * Shows a searchable list of repair-order summaries fetched from the repair-order web service.
 * onCreate wires the views and the search box, shows the progress view and starts an employee
 * request whose reply goes to RepairOrderEmployeeCallback along with this activity. loadDeptData
 * and GetData each reset the screen to its progress state and enqueue a summary request with the
 * stored token. On the main thread they then either attach a new RepairOrderListAdapter or show
 * the empty or failure view. The search box filters whichever adapter is current, and onRestart
 * reloads the summaries for the dept field.
 */
package com.calnovik.onepama.indo.ro.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repairorder.adapter.RepairOrderListAdapter;
import app.repairorder.callback.RepairOrderEmployeeCallback;
import app.auth.account.DateFormatter;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.indo.ro.api.ServiceRo;
import com.calnovik.onepama.indo.caroline.model.ClsEmployee;
import com.calnovik.onepama.indo.ro.model.ClsListRepairOrder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoRepairOrderActivity extends AppCompatActivity {

    /**
     * Backs only the placeholder adapter built in onCreate; fetched results are handed to new
     * adapters instead of being copied into this list.
     */
    public List<ClsListRepairOrder> repairOrders = new ArrayList<>();

    public SecurePreferences preferences;
    public RecyclerView unitList;
    /**
     * Replaced by each successful non-empty response; the search watcher reads this field on every
     * keystroke, so it filters the adapter most recently built.
     */
    public RepairOrderListAdapter adapter;
    public EditText searchInput;
    public LinearLayout progressLayout, failedConnectLayout, noDataLayout;

    /**
     * Department sent as the dept query by loadDeptData when onRestart runs; no code in this class
     * assigns it, so it holds whatever other code set, or null.
     */
    public String dept;

    /**
     * SplitCompat.install runs after super so that the attached context can load code and
     * resources from split-installed feature modules for this activity.
     */
    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(newBase);
        SplitCompat.install(this);
    }

    /**
     * Hides the list, empty and failure views and shows progress before the request, so every
     * call, including the one from onRestart, starts from the same screen state.
     */
    public void loadDeptData(final String dept) {

        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceRo.InterfaceRo roService = ServiceRo.getClientRo();
        // The stored token goes unchanged into the Authorization header, and dept becomes the dept
        // query parameter of GetSummaryRODept.
        Call<List<ClsListRepairOrder>> rspRepairOrder = roService.GetSummaryRODept(preferences.getString("token"), dept);
        // enqueue returns at once; Retrofit later delivers onResponse or onFailure on the Android
        // main thread, which is why the callbacks can change view visibility directly.
        rspRepairOrder.enqueue(new Callback<List<ClsListRepairOrder>>() {
            @Override
            public void onResponse(Call<List<ClsListRepairOrder>> call, Response<List<ClsListRepairOrder>> response) {
            // Only 2xx status codes count as success; a 401 or 500 reply, for example, goes to the
            // else branch and shows the failure view.
            if (response.isSuccessful()) {

                try{
                    // When the body is null, size() throws and the catch below shows the
                    // failure view.
                    List<ClsListRepairOrder> listRo = response.body();

                    new ArrayList<ClsListRepairOrder>();

                    if (listRo.size() > 0) {
                        if (listRo.size() > 0) {
                            // A new adapter is built over the response list itself and attached,
                            // instead of refilling the placeholder adapter from onCreate.
                            adapter = new RepairOrderListAdapter(RoRepairOrderActivity.this, listRo);
                            unitList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            unitList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            unitList.setVisibility(View.GONE);
                        }


                    } else {
                        // With zero orders only the empty view is shown; the list is still hidden
                        // from the reset at the top of the method.
                        noDataLayout.setVisibility(View.VISIBLE);
                    }

                    // Reached after either branch, so a successful reply, empty or not, ends with
                    // both the progress and failure views hidden.
                    failedConnectLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                } catch (Exception ex){
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }
            } else {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            }

            @Override
            public void onFailure(Call<List<ClsListRepairOrder>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same flow and view handling as loadDeptData, but it calls GetSummaryRO, which takes only the
     * token and sends no dept parameter.
     */
    public void GetData() {
        unitList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        failedConnectLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        ServiceRo.InterfaceRo roService = ServiceRo.getClientRo();
        Call<List<ClsListRepairOrder>> rspRepairOrder = roService.GetSummaryRO(preferences.getString("token"));
        rspRepairOrder.enqueue(new Callback<List<ClsListRepairOrder>>() {
            @Override
            public void onResponse(Call<List<ClsListRepairOrder>> call, Response<List<ClsListRepairOrder>> response) {
                if (response.isSuccessful()) {

                    try{
                        List<ClsListRepairOrder> listRo = response.body();

                        new ArrayList<ClsListRepairOrder>();

                        // An empty result shows the empty view while the list stays hidden; a null
                        // body ends in the catch, which shows the failure view.
                        if (listRo.size() > 0) {
                            if (listRo.size() > 0) {
                                adapter = new RepairOrderListAdapter(RoRepairOrderActivity.this, listRo);
                                unitList.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                unitList.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                            } else {
                                noDataLayout.setVisibility(View.VISIBLE);
                                unitList.setVisibility(View.GONE);
                            }


                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // Runs on both the empty and the non-empty path, clearing the progress and
                        // failure views once the list or empty view is decided.
                        failedConnectLayout.setVisibility(View.GONE);
                        progressLayout.setVisibility(View.GONE);
                    } catch (Exception ex){
                        failedConnectLayout.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);
                    }
                } else {
                    failedConnectLayout.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<ClsListRepairOrder>> call, Throwable t) {
                failedConnectLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The views must be looked up before the search watcher and the employee request are set up,
     * because both later touch noDataLayout, adapter and progressLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ro_repair_order);

        // Created before any request, since every request reads its token from it.
        preferences = new SecurePreferences(this);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Repair Order");
        }

        String strDate = DateFormatter.format(new Date(), "yyyy-MM-dd");

        final Calendar c = Calendar.getInstance();
        noDataLayout = findViewById(R.id.lnr_no_data);
        failedConnectLayout = findViewById(R.id.lnr_failed_connect);
        progressLayout = findViewById(R.id.lnr_prgs_master);
        // This adapter over the empty repairOrders list is not attached to unitList here; it only
        // gives the search watcher something to filter before the first summary arrives.
        adapter = new RepairOrderListAdapter(this, repairOrders);
        unitList = findViewById(R.id.rv_unit);
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes, and nested
        // scrolling is turned off for this list.
        unitList.setHasFixedSize(true);
        unitList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        unitList.setNestedScrollingEnabled(false);

        searchInput = findViewById(R.id.edt_search);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int sta, int before, int count) {}

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Filtering can run asynchronously, so the empty view is toggled once the
                // filter has completed.
                final RepairOrderListAdapter filtering = adapter;
                filtering.getFilter().filter(cs, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Goes by the adapter's filteredOrders list, not the count argument: zero
                        // entries after filtering shows the empty view, and one or more hides it.
                        if(filtering.filteredOrders.size() > 0) {
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable cs) {
            }
        });

        // Progress is shown before the employee request; in this class only loadDeptData, GetData
        // and their callbacks hide it again.
        progressLayout.setVisibility(View.VISIBLE);
        ServiceRo.InterfaceRo roService = ServiceRo.getClientRo();
        // At start-up only the employee list is requested; RepairOrderEmployeeCallback receives
        // this activity to act on the reply, and onCreate itself makes no summary request.
        Call<List<ClsEmployee>> employeeCallback = roService.GetDataEmployee(preferences.getString("token"));
        employeeCallback.enqueue(new RepairOrderEmployeeCallback(this));
    }


    @Override
    public void onRestart() {
        super.onRestart();  // Always call the superclass method first
        // Activity being restarted from stopped state

        Log.d("INPRO ", "onRestart");
        // Reloads the department summaries each time the activity comes back from the stopped
        // state, for example after returning from another screen, using whatever dept holds then.
        loadDeptData(dept);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the action-bar Up button enabled in onCreate; it finishes this
        // activity, and the event is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
