/*
 * Lists the task rows whose TABLIST column is 3 from the local Sugar ORM database and lets the
 * user narrow them with a search box. onCreateView must run first to bind the views and register
 * the search listener. onResume then calls loadTasks, which queries the table, wraps the rows in a
 * fresh TaskListAdapter and shows either the list or the no-data panel. Each keystroke is passed
 * to the adapter's Filter, and the filter callback updates that panel from the adapter's items
 * list.
 */
package app.daywork.tasklist;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import com.orm.SugarRecord;

import app.daywork.adapter.TaskListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskListTab3Fragment extends Fragment {

    /**
     * Holds the rows on screen; it is empty before the first load and replaced wholesale by each
     * query.
     */
    public List<tbl_dw_list_tasklist> tasks = new ArrayList<>();
    public LinearLayout noDataLayout, progressLayout, failedLayout;
    public RecyclerView taskRecyclerView;
    public EditText searchEdit;
    /**
     * Null until loadTasks first runs.
     */
    public TaskListAdapter adapter;

    /**
     * With 0 rows in tasks the no-data panel is shown and the list hidden; with 1 or more the list
     * is shown instead.
     */
    public void updateEmptyState() {
        if (tasks.size() > 0){
            noDataLayout.setVisibility(View.GONE);
            taskRecyclerView.setVisibility(View.VISIBLE);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            taskRecyclerView.setVisibility(View.GONE);
        }
    }

    public void loadTasks (){
        // == is SQLite equality, so the query keeps rows whose TABLIST equals 3.
        String sqlQuery = "select * from TBLDWLISTTASKLIST where TABLIST" + " == " + 3;
        this.tasks = SugarRecord.findWithQuery(tbl_dw_list_tasklist.class, sqlQuery);

        // A fresh adapter per load means the list reflects the database each time the fragment
        // resumes.
        adapter = new TaskListAdapter(getActivity(),tasks);
        taskRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Both extra panels are hidden because the synchronous query has already finished when
        // this line runs.
        progressLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        updateEmptyState();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate (R.layout.fragment_daywork_tasklist2_tugasku, container, false);
        new SecurePreferences(getContext());

        noDataLayout=rootView.findViewById(R.id.lnr_no_data);
        progressLayout = rootView.findViewById(R.id.lnr_prgs_master);
        failedLayout = rootView.findViewById(R.id.lnr_failed_connect);
        taskRecyclerView = rootView.findViewById(R.id.rv_task_tasklist_tugasku);
        searchEdit=rootView.findViewById(R.id.edt_search);

        // Lets RecyclerView skip re-measuring its own size when the adapter's contents change.
        taskRecyclerView.setHasFixedSize(true);

        // A LinearLayoutManager with only a context lays the rows out in a vertical scrolling
        // list.
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set before onResume has run finds adapter null and is skipped; a search only
                // works once loadTasks has set it.
                if (adapter == null) {
                    return;
                }
                // Filtering runs on a worker thread; onFilterComplete comes back on the thread
                // that called filter, so the views can be changed directly.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        // Uses the adapter's items list instead of tasks, so the panel tracks what
                        // the adapter holds after the search.
                        if (adapter.items.size() > 0){
                            noDataLayout.setVisibility(View.GONE);
                            taskRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            taskRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying on resume rather than at view creation refreshes the list whenever the user
        // comes back to this fragment.
        loadTasks();
    }
}
