/*
 * Shows the additional activities stored locally for one maintenance id in a searchable list with
 * a submitted/total counter. onCreateView only binds the views. onResume re-reads the local
 * database each time the fragment returns, rebuilds the adapter and reattaches an
 * ActivitySearchWatcher. That watcher calls back into no_data to switch between the list and the
 * empty-state layout.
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

import app.backlog.list.ActivityAdapter;

import com.orm.SugarRecord;
import com.calnovik.omp.activity.MaintenanceDetail;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.omp.R;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment extends Fragment {
    public String maintenanceId;
    public List<tbl_t_plant_additional_activity> activities = new ArrayList<>();
    public ActivityAdapter adapter;
    public TextView countText;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public EditText searchInput;
    /**
     * Number of records for this maintenance id whose submitcode is above 2, recomputed on every
     * resume.
     */
    public int submittedCount;
    private ActivitySearchWatcher searchWatcher;

    /**
     * Shows the list for any count above zero and the empty-state layout for zero or a negative
     * count; the search watcher also calls this with the filtered size.
     */
    public void no_data(int data){
        if(data>0){
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act, container, false);
        new SecurePreferences(getActivity());
        // Reads the id from the static MaintenanceDetail.instance, so that object must be set
        // before this fragment is created.
        maintenanceId = MaintenanceDetail.instance.maintenanceId;
        countText = view.findViewById(R.id.tv_count);
        recyclerView = view.findViewById(R.id.rv_list_data);
        searchInput = view.findViewById(R.id.edt_search);
        noDataLayout = view.findViewById(R.id.no_data);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        String query = "select * from tbltplantadditionalactivity where maintenanceid = ?";
        // Querying in onResume rather than onCreateView means changes made on other screens show
        // up when the user comes back.
        activities = SugarRecord.findWithQuery(tbl_t_plant_additional_activity.class, query, maintenanceId);
        String queryCount = "select * from tbltplantadditionalactivity where maintenanceid = ? and submitcode > 2";
        submittedCount = SugarRecord.findWithQuery(tbl_t_plant_additional_activity.class, queryCount, maintenanceId).size();
        // The counter reads submitted over total, e.g. 3 records with submitcode above 2 among 5
        // records gives "3/5".
        countText.setText(String.valueOf(submittedCount) + "/" + String.valueOf(activities.size()));
        // A new adapter is built on each resume so it holds the freshly queried list.
        adapter = new ActivityAdapter(getActivity(), activities);
        recyclerView.setAdapter(adapter);
        no_data(activities.size());
        adapter.notifyDataSetChanged();

        // Search
        if (searchWatcher != null) {
            searchInput.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new ActivitySearchWatcher(this);
        searchInput.addTextChangedListener(searchWatcher);
        // Text left in the field from before is fed to the new watcher, so the fresh list is
        // filtered again instead of showing every record under an old query.
        if (searchInput.getText().length() > 0) {
            searchWatcher.onTextChanged(searchInput.getText(), 0, 0, 0);
        }
    }
}
