/*
 * Shows tomorrow's maintenance list from the server with a summary counter, pull-to-refresh and
 * search. onCreateView binds the views and calls loadData straight away. loadData requests the
 * "Tomorrow" list and, on success, installs a fresh MaintenanceAdapter and a
 * TomorrowSearchWatcher. A false status, an HTTP error or a network failure each show the
 * failed-connection layout. Refreshing clears the empty and failed states and loads again, and
 * no_data picks between the list and the empty layout for loads and searches.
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

public class TomorrowFragment extends Fragment {
    public RecyclerView recyclerView;
    public List<tbl_t_plant_predictive_maintenance> items = new ArrayList<>();
    public RelativeLayout emptyLayout, loadingLayout, failedLayout;
    public MaintenanceAdapter adapter;
    public EditText searchInput;
    public TextView countText;
    public CustomSwipeToRefresh swipeRefresh;
    public SecurePreferences prefs;
    /**
     * Kept so each successful load can detach the previous watcher before adding a new one.
     */
    private TomorrowSearchWatcher searchWatcher;

    public TomorrowFragment() {
        new tbl_data_employee();
    }

    /**
     * Hides the list and shows loading before the request, so one of the callback paths must
     * restore a visible state.
     */
    public final void loadData() {
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // Needs at least one stored employee row; the first one gives the district code sent with
        // the request.
        tbl_data_employee employee = SugarRecord.listAll(tbl_data_employee.class).get(0);
        String districtCode = employee.getDstrct_code();
        prefs.getString("user_dept_omp");

        // The token and department come from SecurePreferences, and "Tomorrow" chooses the day on
        // the server side.
        ServiceOMP.getClientOMP().getMaintenance(prefs.getString("token"), "Tomorrow", districtCode, prefs.getString("user_dept_omp")).enqueue(new Callback<Clsdatadt>() {
            @Override
            public void onResponse(Call<Clsdatadt> call, Response<Clsdatadt> response) {
                if (response.isSuccessful()) {
                    Clsdatadt data = response.body();
                    // A false status in a successful HTTP response leads to the same failed layout
                    // as a transport error.
                    if (data.isStatus()) {
                        items = response.body().getDatadt();
                        // The counter text is the server's summary string.
                        countText.setText(data.getSummary());
                        swipeRefresh.setRefreshing(false);

                        // The "Tomorrow" label given to the adapter matches the one sent in the
                        // request.
                        adapter = new MaintenanceAdapter(TomorrowFragment.this.getActivity(), items, "Tomorrow");
                        recyclerView.setAdapter(adapter);
                        no_data(items.size());
                        // Every successful load replaces the previous search watcher.
                        if (searchWatcher != null) {
                            searchInput.removeTextChangedListener(searchWatcher);
                        }
                        searchWatcher = new TomorrowSearchWatcher(TomorrowFragment.this);
                        // The new watcher only acts on later edits; text already in the search
                        // field is not passed to the filter after a load.
                        searchInput.addTextChangedListener(searchWatcher);
                        // The loading view is hidden only after the list and the watcher are in
                        // place.
                        loadingLayout.setVisibility(View.GONE);
                    } else {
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
     * Zero or negative counts show the empty layout; positive counts show the list.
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
        View view = inflater.inflate(R.layout.fragment_tomorrow, container, false);
        prefs = new SecurePreferences(getActivity());
        recyclerView = view.findViewById(R.id.rv_list_data);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        emptyLayout = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.csr_master);
        countText = view.findViewById(R.id.tv_count);
        searchInput = view.findViewById(R.id.edt_search);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load starts here, as soon as the views are bound; its callbacks may run after
        // onCreateView returns.
        loadData();

        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau),
                getResources().getColor(R.color.color_merah),
                getResources().getColor(R.color.color_kuning),
                getResources().getColor(R.color.color_biru));

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing these states leaves only the loading view visible during the reload.
                emptyLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadData();
            }
        });

        return view;
    }
}
