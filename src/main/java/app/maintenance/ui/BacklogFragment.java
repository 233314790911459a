/*
 * Shows the backlog entries of the maintenance chosen in MaintenanceDetail as a searchable list
 * with a "handled/total" counter. onCreateView binds the views and wires the search box. Every
 * onResume reloads both queries from the local Sugar ORM tables, swaps in a fresh BacklogAdapter
 * and re-applies any search text still in the box. The text watcher and the resume path both
 * filter through BacklogFilter and then toggle the empty-state layout from the adapter's
 * displayedItems, so the adapter field must always point at the adapter the RecyclerView is
 * showing.
 */
package app.maintenance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.backlog.list.BacklogAdapter;
import app.backlog.list.BacklogFilter;
import com.calnovik.omp.activity.MaintenanceDetail;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_predictive_maintenance_backlog;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class BacklogFragment extends Fragment {

    public List<tbl_t_plant_predictive_maintenance_backlog> backlogs = new ArrayList<>();
    public String maintenanceId;
    public int backlogCount;


    public BacklogAdapter adapter;

    public RelativeLayout noDataLayout;
    public EditText searchInput;

    /**
     * Set in onCreateView to the fragment whose view was created last, so other code can reach it
     * statically; it is null until the first view is created.
     */
    public static BacklogFragment instance;

    public RecyclerView recyclerView;
    public TextView countText;

    public BacklogFragment() {
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backlog, container, false);
        SecurePreferences prefs = new SecurePreferences(getActivity());
        instance = this;
        // Read from MaintenanceDetail's static instance, so that activity must exist before this
        // view is built; both onResume queries take this id as their parameter.
        maintenanceId = MaintenanceDetail.instance.maintenanceId;

        countText = view.findViewById(R.id.tv_count);
        recyclerView = view.findViewById(R.id.rv_list_data);
        searchInput = view.findViewById(R.id.edt_search);
        noDataLayout = view.findViewById(R.id.no_data);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new BacklogAdapter(getActivity(), backlogs);
        recyclerView.setAdapter(adapter);
        // On first creation backlogs is still the empty initial list, so the no-data layout shows
        // until onResume loads rows.
        no_data(backlogs.size());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The anonymous watcher reads the adapter field at each keystroke, so it filters
                // whichever adapter onResume last installed rather than the one created above.
                new BacklogFilter(adapter).filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        no_data(adapter.displayedItems.size());
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // The select statement comes from a string resource and takes maintenanceId as its only
        // parameter.
        backlogs = SugarRecord.findWithQuery(tbl_t_plant_predictive_maintenance_backlog.class,
                getResources().getString(R.string.query_backlog), maintenanceId);

        // Counts the distinct backlog numbers treated as handled: action code 0 with a first photo
        // link, or code 2, 3 or 4. Grouping by nobacklog makes several rows of one backlog count
        // once.
        backlogCount = SugarRecord.findWithQuery(tbl_t_plant_predictive_maintenance_backlog.class,
        "select * from tbltplantpredictivemaintenancebacklog where maintenanceid = ? and ((actiontaken = 0 and linkphoto1 is not null) or actiontaken = 4 or actiontaken = 3 or actiontaken = 2) " +
                "group by nobacklog ", maintenanceId).size();
        // For example, 3 handled backlogs out of 7 loaded rows gives "3/7".
        countText.setText(String.valueOf(backlogCount) + "/" + String.valueOf(backlogs.size()));

        // A new adapter is built because backlogs now refers to the new list returned by the
        // query.
        adapter = new BacklogAdapter(getActivity(), backlogs);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        no_data(backlogs.size());
        // The new adapter starts unfiltered, so a query left in the search box is applied again
        // and the empty state is recomputed from the filtered result.
        if (searchInput.getText().length() > 0) {
            new BacklogFilter(adapter).filter(searchInput.getText(), new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    no_data(adapter.displayedItems.size());
                }
            });
        }
    }

    /**
     * Any positive size shows the list and hides the placeholder; zero or a negative value does
     * the reverse.
     */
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
