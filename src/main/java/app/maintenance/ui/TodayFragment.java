/*
 * Shows today's maintenance list fetched from the server, with a summary counter, pull-to-refresh
 * and search. onCreateView binds the views, stores the fragment in the static instance field and
 * starts loadData at once. On success, loadData builds a new MaintenanceAdapter and a new
 * TodaySearchWatcher; every failure path shows the failed-connection layout instead. The refresh
 * gesture clears the empty and failed states and calls loadData again, and no_data switches
 * between the list and the empty layout for both loads and searches.
 */
package app.maintenance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.backlog.list.MaintenanceAdapter;

import com.orm.SugarRecord;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.Clsdatadt;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class TodayFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Replaced by the server list on every successful load.
     */
    public List<tbl_t_plant_predictive_maintenance> items = new ArrayList<>();
    public RelativeLayout emptyLayout, loadingLayout, failedLayout;
    public TextView countText;

    public MaintenanceAdapter adapter;
    public EditText searchInput;
    private TodaySearchWatcher searchWatcher;

    public CustomSwipeToRefresh swipeRefresh;

    public SecurePreferences prefs;

    /**
     * Holds the fragment whose view was most recently created, so code elsewhere can reach the
     * fragment on screen.
     */
    public static TodayFragment instance;

    public void loadData(){
        // The list stays hidden until a result arrives; no_data or a failure path then decides
        // what is shown.
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        // The first stored employee record supplies the district code, so the employee table must
        // hold at least one row or get(0) throws.
        tbl_data_employee employee = SugarRecord.listAll(tbl_data_employee.class).get(0);
        String districtCode = employee.getDstrct_code();
        prefs.getString("user_dept_omp");

        // The "Today" argument selects which day's maintenance the server returns; the same label
        // is passed to the adapter below.
        ServiceOMP.getClientOMP().getMaintenance(prefs.getString("token"), "Today", districtCode, prefs.getString("user_dept_omp")).enqueue(new Callback<Clsdatadt>() {
            @Override
            public void onResponse(Call<Clsdatadt> call, Response<Clsdatadt> response) {
                if (response.isSuccessful()) {
                    Clsdatadt data = response.body();
                    // A successful HTTP response can still carry a false status, which is handled
                    // like a failure.
                    if (data.isStatus()) {
                        items = response.body().getDatadt();
                        // The counter shows the summary text from the server rather than a count
                        // computed here.
                        countText.setText(data.getSummary());
                        swipeRefresh.setRefreshing(false);
                        loadingLayout.setVisibility(View.GONE);
                        adapter = new MaintenanceAdapter(TodayFragment.this.getActivity(), items, "Today");
                        recyclerView.setAdapter(adapter);
                        no_data(items.size());
                        // Each successful load, including refreshes, replaces the previous watcher
                        // on the search field.
                        if (searchWatcher != null) {
                            searchInput.removeTextChangedListener(searchWatcher);
                        }
                        searchWatcher = new TodaySearchWatcher(TodayFragment.this);
                        searchInput.addTextChangedListener(searchWatcher);
                        if (searchInput.getText().length() > 0) {
                            // Reapplying the query keeps a search typed before a refresh in force
                            // on the new list.
                            searchWatcher.onTextChanged(searchInput.getText(), 0, 0, 0);
                        }
                    } else {
                        // Each failure path stops the refresh spinner, so the gesture can be
                        // repeated.
                        swipeRefresh.setRefreshing(false);
                        recyclerView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        failedLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                    recyclerView.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    failedLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<Clsdatadt> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A count of zero or less shows the empty layout; any positive count shows the list.
     */
    public void no_data(int data){
        if(data>0){
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today, container, false);
        prefs = new SecurePreferences(getActivity());
        instance = this;
        recyclerView = view.findViewById(R.id.rv_list_data);
        searchInput = view.findViewById(R.id.edt_search);
        countText = view.findViewById(R.id.tv_count);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        emptyLayout = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.csr_master);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // loadData runs before the refresh listener is attached, and its callbacks may run after
        // onCreateView returns, since enqueue is asynchronous.
        loadData();

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau),
                                        getResources().getColor(R.color.color_merah),
                                        getResources().getColor(R.color.color_kuning),
                                        getResources().getColor(R.color.color_biru));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the empty and failed layouts first leaves only the loading view shown
                // while the new request runs.
                emptyLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadData();
            }
        });

        return view;
    }
}
