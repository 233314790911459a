/*
 * Shows the maintenance list for the "Yesterday" period, fetched from the server rather than from
 * local tables. loadData reads the district from the local employee table and the token and
 * department from SecurePreferences, shows the loading layout and calls the maintenance service.
 * The callback either installs a new MaintenanceAdapter with the server's summary and re-registers
 * the search watcher, or shows the failed-connection layout. Swipe-to-refresh clears the empty and
 * failed layouts and runs loadData again, so every reload replaces both items and the adapter.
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
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.omp.api.ServiceOMP;
import com.calnovik.omp.model.Clsdatadt;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_data_employee;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public class YesterdayFragment extends Fragment {

    // Replaced by the server's list on every successful load.
    public List<tbl_t_plant_predictive_maintenance> items = new ArrayList<>();

    public RelativeLayout loadingLayout;
    public RelativeLayout failedLayout;
    public RelativeLayout noDataLayout;

    public MaintenanceAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchInput;
    // Kept so that a reload can remove the previous watcher before adding a new one.
    private YesterdaySearchWatcher searchWatcher;

    public CustomSwipeToRefresh swipeRefresh;
    public TextView countText;

    public SecurePreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yesterday, container, false);
        prefs = new SecurePreferences(getActivity());
        recyclerView = view.findViewById(R.id.rv_list_data);
        loadingLayout = view.findViewById(R.id.prgs_master);
        failedLayout = view.findViewById(R.id.failled_connect);
        noDataLayout = view.findViewById(R.id.no_data);
        swipeRefresh = view.findViewById(R.id.csr_master);
        countText = view.findViewById(R.id.tv_count);
        searchInput = view.findViewById(R.id.edt_search);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs before the refresh listener is attached, so the fragment opens in the loading
        // state.
        loadData();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_hijau), getResources().getColor(R.color.color_merah), getResources().getColor(R.color.color_kuning), getResources().getColor(R.color.color_biru));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both status layouts are hidden first, so only the loading layout shows while the
                // new request runs.
                noDataLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.GONE);
                loadData();
            }
        });

        return view;
    }

    public final void loadData(){
        // Called from onCreateView and from each pull-to-refresh; the list stays hidden until the
        // callback decides what to show.
        recyclerView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);

        // Requires at least one employee row, since get(0) on an empty list throws
        // IndexOutOfBoundsException. The district comes from the first row, which ProfileDialog
        // updates along with all the others.
        List<tbl_data_employee> dte = SugarRecord.listAll(tbl_data_employee.class);
        final String distrik = dte.get(0).getDstrct_code();
        prefs.getString("user_dept_omp");
        String tokens =  prefs.getString("token");
        String dept_omp =  prefs.getString("user_dept_omp");
        // "Yesterday" selects the period, while district and department choose whose maintenance
        // is returned.
        Call<Clsdatadt> call = ServiceOMP.getClientOMP().getMaintenance(tokens, "Yesterday", distrik, dept_omp);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, so the views below can be changed directly.
        call.enqueue(new Callback<Clsdatadt>() {
            @Override
            public void onResponse(Call<Clsdatadt> call, Response<Clsdatadt> response) {
                if (response.isSuccessful()) {
                    Clsdatadt clsdatadt = response.body();
                    if (clsdatadt.isStatus()) {
                        items = response.body().getDatadt();

                        // The counter shows the server's summary text as given, not a count
                        // computed here.
                        countText.setText(clsdatadt.getSummary());
                        swipeRefresh.setRefreshing(false);

                        adapter = new MaintenanceAdapter(getActivity(), items, "Yesterday");
                        // no_data then chooses between the list and the placeholder from the new
                        // item count.
                        recyclerView.setAdapter(adapter);

                        no_data(items.size());

                        // Without removing the old watcher, each refresh would add another one and
                        // every keystroke would filter several times.
                        if (searchWatcher != null) {
                            searchInput.removeTextChangedListener(searchWatcher);
                        }
                        // The watcher is attached only after a successful load, so typing before
                        // the first load completes filters nothing.
                        searchWatcher = new YesterdaySearchWatcher(YesterdayFragment.this);
                        searchInput.addTextChangedListener(searchWatcher);

                        loadingLayout.setVisibility(View.GONE);
                        // Returning here skips the shared handling below, which runs for an HTTP
                        // error or a false status.
                        return;
                    }
                }

                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);

            }
            @Override
            public void onFailure(Call<Clsdatadt> call, Throwable t) {
                // A transport failure ends in the same state as a rejected reply: refresh stopped,
                // list and loading hidden, failed layout shown.
                swipeRefresh.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    // Zero shows the placeholder and hides the list; any positive count does the reverse.
    public void no_data(int size){
        if (size > 0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }



}
